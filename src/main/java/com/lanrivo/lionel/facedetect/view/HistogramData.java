/*
 * Empty data type passed to histogram observers; it declares no fields.
 */
package com.lanrivo.lionel.facedetect.view;

class HistogramData
{}
