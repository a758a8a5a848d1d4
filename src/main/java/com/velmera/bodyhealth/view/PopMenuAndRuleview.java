/*
 * Popup holding a weight ruler. The ruler callback rewrites the weight label as the scale moves,
 * and setCurrentKg moves both the ruler and the label. A tap on either confirm button passes the
 * label's current text to the listener, so the listener receives formatted text rather than the
 * raw float. Cancel only closes the popup.
 */
package com.velmera.bodyhealth.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velmera.bodyhealth.R;

import yanzhikai.ruler.BooheeRuler;
import yanzhikai.ruler.RulerCallback;
import yanzhikai.ruler.Utils.RulerStringUtil;

/**
 * 底部体重刻度尺弹窗（dialog_rule_view），刻度以0.1kg为单位，确认时回调所选体重
 */
public class PopMenuAndRuleview extends PopupWindow implements View.OnClickListener {

    private OnMenuItemClickListener listener;
    private BooheeRuler ruler;
    private TextView tvWeight;

    public PopMenuAndRuleview(Context context, int animStyle, int bgColor, int gravity, int height, int width,
                              OnMenuItemClickListener listener, String title) {
        // The final true makes the popup focusable, so it receives key events such as back.
        super(LayoutInflater.from(context).inflate(R.layout.dialog_rule_view, null), width, height, true);
        this.listener = listener;
        // The gravity cast below requires the root of dialog_rule_view to be a LinearLayout, or
        // construction throws ClassCastException.
        View view = getContentView();
        ((LinearLayout) view).setGravity(gravity);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        tvWeight = view.findViewById(R.id.tvWeight);
        ruler = view.findViewById(R.id.ruller);
        ruler.setCallback(new RulerCallback() {
            @Override
            public void onScaleChanging(float scale) {
                // The label is rebuilt from the raw scale on every change, using the same 0.1 step
                // as setCurrentKg so that both paths format the value alike.
                tvWeight.setText(RulerStringUtil.resultValueOf(scale, 0.1f));
            }
        });
        view.findViewById(R.id.quxiao).setOnClickListener(this);
        view.findViewById(R.id.queding).setOnClickListener(this);
        view.findViewById(R.id.queren).setOnClickListener(this);
        setAnimationStyle(animStyle);
        setBackgroundDrawable(new ColorDrawable(bgColor));
        setOutsideTouchable(true);
    }

    /**
     * @param scale 当前体重，单位0.1kg
     */
    public void setCurrentKg(float scale) {
        ruler.setCurrentScale(scale);
        tvWeight.setText(RulerStringUtil.resultValueOf(scale, 0.1f));
    }

    @Override
    public void onClick(View v) {
        // Every button except quxiao reports the label, so queding and queren both confirm. The
        // popup is dismissed whichever button was tapped, and a null listener just skips the
        // callback.
        if (v.getId() != R.id.quxiao && listener != null) {
            listener.onItemClick(tvWeight.getText().toString());
        }
        dismiss();
    }

    public interface OnMenuItemClickListener {
        void onItemClick(String menuKG);
    }
}
