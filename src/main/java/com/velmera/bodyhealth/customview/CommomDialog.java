/*
 * Confirmation dialog configured by chaining setters before it is shown. The setters only store
 * text, a colour resource and visibilities, and onCreate applies them once to the views of
 * dialog_commom. Clicks reach the OnCloseListener with confirm true for submit and false for
 * cancel. Cancel also dismisses the dialog, while submit leaves closing to the listener. Touching
 * outside cancels the dialog without calling the listener.
 */
package com.velmera.bodyhealth.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velmera.bodyhealth.R;

/**
 * 消息提示框
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String content;
    private String positiveName;
    private String negativeName;
    private TextView contentTxt;
    private TextView submitTxt;
    private TextView cancelTxt;
    private TextView titleTxt;
    private View line;
    private OnCloseListener listener;
    private String title;
    private int posicolor = R.color.text_color_333;
    private int visible = View.VISIBLE;
    private int title_visible = View.VISIBLE;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.content = content;
        this.listener = listener;
    }

    /**
     * An overload taking a String that returns the dialog for chaining, unlike Dialog's own
     * setTitle. Like every setter here, it only takes effect if called before the first show,
     * because initView reads the fields once.
     */
    public CommomDialog setTitle(String tit) {
        title = tit;
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        positiveName = name;
        return this;
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and applies it to both the cancel button and the
     * divider line.
     */
    public CommomDialog setNegativeButtonVisible(int isVisible) {
        visible = isVisible;
        return this;
    }

    /**
     * 弹窗 是否显示 标题
     */
    public CommomDialog setTitleVisible(int visible) {
        title_visible = visible;
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        negativeName = name;
        return this;
    }

    /**
     * Takes a colour resource id, not a colour value; initView resolves it.
     */
    public CommomDialog setPosiButtonTextColor(int colorRes) {
        posicolor = colorRes;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        setCanceledOnTouchOutside(true);
        // A colour of 0 is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        initView();
    }

    private void initView() {
        contentTxt = findViewById(R.id.content);
        titleTxt = findViewById(R.id.title);
        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.cancel);
        line = findViewById(R.id.line);
        cancelTxt.setOnClickListener(this);
        cancelTxt.setVisibility(visible);
        line.setVisibility(visible);
        titleTxt.setVisibility(title_visible);
        contentTxt.setText(content);
        // A null or empty name keeps the text the layout gives the button; the same holds for the
        // cancel text and the title below.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        submitTxt.setTextColor(mContext.getResources().getColor(posicolor));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                // The listener runs before dismiss, so it can still read the dialog's views.
                dismiss();
                break;
            case R.id.submit:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                // Submit does not dismiss, so a listener that wants the dialog gone on confirm
                // must call dismiss on the dialog it receives.
                break;
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
