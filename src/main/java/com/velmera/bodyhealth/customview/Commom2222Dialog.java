/*
 * Shows a message dialog with a title, a main text, an optional second line and two buttons. The
 * chained setters only record values in fields; initView copies them onto the views inside
 * onCreate, which runs once when the dialog is first shown, so setters called after that have no
 * visible effect. Clicks go to OnCloseListener with confirm true for submit and false for cancel.
 * Cancel also dismisses the dialog, but submit leaves it open, so the listener has to dismiss it
 * on confirm.
 */
package com.velmera.bodyhealth.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.utils.StringUtil;

/**
 * 消息提示框
 */
public class Commom2222Dialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String content;
    private String content2;
    private String positiveName;
    private String negativeName;
    private TextView contentTxt;
    private TextView contentTxt2;
    private TextView submitTxt;
    private TextView cancelTxt;
    private TextView titleTxt;
    private View line;
    private OnCloseListener listener;
    private String title;
    /**
     * posicolor and content2color hold color resource ids, not ARGB values, because initView
     * resolves them through getResources().getColor; passing a raw color int there throws
     * Resources.NotFoundException.
     */
    private int posicolor = R.color.text_color_333;
    private int content2color = R.color.text_color_333;
    /**
     * visible controls both the cancel button and the divider line, so hiding cancel also removes
     * the separator.
     */
    private int visible = View.VISIBLE;
    private int posVisible = View.VISIBLE;
    private int title_visible = View.VISIBLE;

    /**
     * This constructor leaves content and listener null, so the main text shows empty and a click
     * does nothing more than close the dialog on cancel.
     */
    public Commom2222Dialog(Context context) {
        super(context);
        mContext = context;

    }

    public Commom2222Dialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        mContext = context;
        this.content = content;
    }

    public Commom2222Dialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.content = content;
        this.listener = listener;
    }

    public Commom2222Dialog(Context context, int themeResId, String content, String content2, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.content = content;
        this.content2 = content2;
        this.listener = listener;
    }

    protected Commom2222Dialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public Commom2222Dialog setTitle(String tit) {
        title = tit;
        return this;
    }

    public Commom2222Dialog setPositiveButton(String name) {
        positiveName = name;
        return this;
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE; it is applied to both cancel and the line in
     * initView.
     */
    public Commom2222Dialog setNegativeButtonVisible(int isVisible) {
        visible = isVisible;
        return this;
    }

    public Commom2222Dialog setPosiButtonVisible(int posiButtonVisible) {
        posVisible = posiButtonVisible;
        return this;
    }

    /**
     * 弹窗 是否显示 标题
     */
    public Commom2222Dialog setTitleVisible(int visible) {
        title_visible = visible;
        return this;
    }


    public Commom2222Dialog setNegativeButton(String name) {
        negativeName = name;
        return this;
    }

    public Commom2222Dialog setPosiButtonTextColor(int colorRes) {
        posicolor = colorRes;
        return this;
    }

    public Commom2222Dialog setContent2TextColor(int color) {
        content2color = color;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom2222);
        setCanceledOnTouchOutside(true);
        // A zero ColorDrawable makes the window background fully transparent, so only what the
        // layout draws itself is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        initView();
    }

    private void initView() {
        contentTxt = findViewById(R.id.content);
        contentTxt2 = findViewById(R.id.content2);
        titleTxt = findViewById(R.id.title);
        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        submitTxt.setVisibility(posVisible);
        cancelTxt = findViewById(R.id.cancel);
        line = findViewById(R.id.line);
        cancelTxt.setOnClickListener(this);
        cancelTxt.setVisibility(visible);
        line.setVisibility(visible);
        titleTxt.setVisibility(title_visible);
        contentTxt.setText(content);
        // A blank second line is set to GONE so it takes no space; otherwise it is shown in
        // content2color.
        if (StringUtil.isBlank(content2)) {
            contentTxt2.setVisibility(View.GONE);
        } else {
            contentTxt2.setVisibility(View.VISIBLE);
            contentTxt2.setTextColor(mContext.getResources().getColor(content2color));
            contentTxt2.setText(content2);
        }
        // Null or empty names keep the button and title texts that the layout already defines.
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
        // Only the two button ids are handled; clicks from any other view fall through with no
        // effect.
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                dismiss();
                break;
            // Unlike cancel, nothing here calls dismiss, so with no listener the submit button
            // does nothing.
            case R.id.submit:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;
        }

    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
