// Stand-in for MPAndroidChart's Legend (v3.1 API); this chart draws no legend.
package com.github.mikephil.charting.components;

/**
 * Unlike MPAndroidChart's Legend, this stub has no form, position or entries.
 */
public class Legend extends ComponentBase {
}
