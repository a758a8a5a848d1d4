/*
 * Popup with a wheel of text options. The constructor loads the items and the starting index, and
 * setML moves the wheel to the item whose text is the number plus "ml". The confirm button parses
 * the selected item back to an int for the listener. The close button and outside taps only
 * dismiss the popup, without a callback.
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
import com.weigan.loopview.LoopView;

import java.util.List;

/**
 * 底部滚轮选择弹窗（dialog_view），选项形如"200ml"，确认时回调所选的毫升数
 */
public class PopMenuAndWeelview extends PopupWindow implements View.OnClickListener {

    private OnMenuItemClickListener listener;
    private List<String> items;
    private LoopView loopView;

    /**
     * @param bgColor  弹窗背景色，0为透明
     * @param gravity  内容的对齐方式
     * @param position 默认选中项
     * @param ml       默认选中项的毫升数（与position对应的选项）
     */
    public PopMenuAndWeelview(Context context, int animStyle, int bgColor, int gravity, int height, int width,
                              OnMenuItemClickListener listener, List<String> items, String title, int position, int ml) {
        super(LayoutInflater.from(context).inflate(R.layout.dialog_view, null), width, height, true);
        this.listener = listener;
        this.items = items;
        View view = getContentView();
        ((LinearLayout) view).setGravity(gravity);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        loopView = view.findViewById(R.id.loopView);
        loopView.setItems(items);
        loopView.setInitPosition(position);
        view.findViewById(R.id.guanbi).setOnClickListener(this);
        view.findViewById(R.id.queren).setOnClickListener(this);
        setAnimationStyle(animStyle);
        setBackgroundDrawable(new ColorDrawable(bgColor));
        setOutsideTouchable(true);
    }

    /**
     * 将滚轮定位到指定毫升数
     */
    public void setML(int ml) {
        // Matching is exact on the text, so setML(250) finds "250ml". A value with no matching
        // item leaves the wheel where it is.
        int index = items.indexOf(ml + "ml");
        if (index >= 0) {
            loopView.setCurrentPosition(index);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.queren && listener != null) {
            // Stripping "ml" and parsing requires every item to be an integer followed by ml; for
            // example, "200ml" gives 200. Any other text throws NumberFormatException.
            listener.onItemClick(Integer.parseInt(items.get(loopView.getSelectedItem()).replace("ml", "")));
        }
        dismiss();
    }

    public interface OnMenuItemClickListener {
        void onItemClick(int ml);
    }
}
