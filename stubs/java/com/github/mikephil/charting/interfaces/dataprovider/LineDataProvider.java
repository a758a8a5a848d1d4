// Stand-in for MPAndroidChart's LineDataProvider (v3.1 API): the chart as seen by a fill formatter.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
}
