/*
 * Exposes one top-level read-only Boolean, land, always set to true.
 */
package com.lanrivo.lionel.util

val land = true
