// Stand-in for MPAndroidChart's ValueFormatter (v3.1 API): turns an axis value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        // Rounds to one decimal; MPAndroidChart returns String.valueOf(value).
        float rounded = Math.round(value * 10f) / 10f;
        return rounded == (int) rounded ? String.valueOf((int) rounded) : String.valueOf(rounded);
    }
}
