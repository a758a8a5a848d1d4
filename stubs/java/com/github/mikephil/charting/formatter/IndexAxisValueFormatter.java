// Stand-in for MPAndroidChart's IndexAxisValueFormatter (v3.1 API): labels an axis value by its index into a list.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter() {
        this(new String[0]);
    }

    public IndexAxisValueFormatter(String[] values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value) {
        // Rounds 1.6 to index 2; MPAndroidChart returns empty text.
        int index = Math.round(value);
        return index >= 0 && index < values.length ? values[index] : "";
    }
}
