/*
 * Chart marker that writes the highlighted point's y value, followed by "kg", into the layout's
 * text view before the base class lays it out.
 */
package com.velmera.bodyhealth.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.velmera.bodyhealth.R;

/**
 * 折线图点击时显示所选点的数值（layout_markerview）
 */
public class MyMarkersView extends MarkerView {

    private TextView tvContent;

    public MyMarkersView(Context context) {
        super(context, R.layout.layout_markerview);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The float is concatenated directly, so 72.5 shows as "72.5kg" and 70 as "70.0kg".
        tvContent.setText(e.getY() + "kg");
        super.refreshContent(e, highlight);
    }
}
