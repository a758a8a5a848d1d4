// Stand-in for MPAndroidChart's Description (v3.1 API); this chart draws no description text.
package com.github.mikephil.charting.components;

/**
 * Unlike MPAndroidChart's Description, this stub holds no text or position.
 */
public class Description extends ComponentBase {
}
