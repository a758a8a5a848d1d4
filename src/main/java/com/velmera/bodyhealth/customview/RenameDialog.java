/*
 * A chainable dialog with title, content, submit, cancel, rename and delete views. The setters
 * only store labels and visibility flags in fields. onCreate inflates the layout and sizes the
 * window, then initView copies those fields onto the views, so setters take effect only if called
 * before the dialog is first created. Clicks on submit, rename and delete reach OnCloseListener
 * with confirm set to true and leave the dialog open. Cancel reports false and then dismisses
 * itself.
 */
package com.velmera.bodyhealth.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velmera.bodyhealth.R;

/**
 * 用于三个按钮的对话框
 */

public class RenameDialog extends Dialog implements View.OnClickListener{

    /**
     * May stay null when a constructor without a listener is used, so every click path checks it
     * before calling.
     */
    private OnCloseListener listener;
    private String positiveName, negativeName;
    private TextView contentTxt, cancelTxt, submitTxt,deleteTxt,renameTxt;
    private View divider;
    private TextView titleTxt;
    private Context mContext;
    private String title;
    private String content;
    /**
     * Applied to the cancel view. Like the other visibility fields, it holds a View visibility
     * constant (VISIBLE, INVISIBLE or GONE) that initView passes straight to setVisibility.
     */
    private int visible = View.VISIBLE;
    private int title_visible = View.VISIBLE;
    private int rename_visible = View.VISIBLE;
    private int divider_visible = View.VISIBLE;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, View view);
    }

    public RenameDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The string gou becomes the content text, which initView sets and then hides with GONE.
     */
    public RenameDialog(Context context, int themeResId, String gou) {
        super(context, themeResId);
        mContext = context;
        this.content = gou;
    }

    public RenameDialog(Context context, int themeResId, String gou, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.content = gou;
        this.listener = listener;
    }

    protected RenameDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /**
     * This overloads Dialog's setTitle with a String parameter and does not call it; the value is
     * shown only through the title view in initView.
     */
    public RenameDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public RenameDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public  RenameDialog setNegativeButtonVisible(int visible){
        this.visible = visible;
        return this;
    }
    public  RenameDialog setTitleVisible(int visible){
        this.title_visible = visible;
        return this;
    }
    public  RenameDialog setRenameVisible(int visible){
        this.rename_visible = visible;
        return this;
    }
    /**
     * Controls the divider view.
     */
    public  RenameDialog setDividerVisible(int visible){
        this.divider_visible = visible;
        return this;
    }
    public RenameDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rename);

        Window window = getWindow();
        // ColorDrawable(0) is fully transparent, so only the layout's own background is visible
        // around the content.
        window.setBackgroundDrawable(new ColorDrawable(0));

        setCanceledOnTouchOutside(true);

        // Only the width is changed: on a display 1080 pixels wide, params.width becomes
        // (int)(1080 * 0.8) = 864; the cast truncates any fraction.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);
        params.width = (int) (size.x * 0.8);
        getWindow().setAttributes(params);

        // Must come after setContentView, because findViewById finds the dialog's views only once
        // the layout is set.
        initView();
    }

    private void initView() {
        contentTxt = (TextView) findViewById(R.id.content);
        titleTxt = findViewById(R.id.title);
        submitTxt = (TextView) findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        cancelTxt.setVisibility(visible);
        titleTxt.setVisibility(title_visible);
        renameTxt = findViewById(R.id.rename);
        divider = findViewById(R.id.viewwwwwwwwwwwwwww);
        deleteTxt = findViewById(R.id.delete);
        renameTxt.setOnClickListener(this);
        deleteTxt.setOnClickListener(this);
        renameTxt.setVisibility(rename_visible);
        divider.setVisibility(divider_visible);
        contentTxt.setText(content);
        // The content and submit views are hidden whatever the setters stored, so a positive
        // button label lands on a hidden view.
        contentTxt.setVisibility(View.GONE);
        submitTxt.setVisibility(View.GONE);

        // A null or empty label leaves the text defined in the layout in place.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }

        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }

        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        // The three confirm paths all pass true, so the listener tells them apart by view.getId()
        // and must dismiss the dialog itself if needed.
        switch (v.getId()) {
            case R.id.submit:
                if (listener != null) {
                    listener.onClick(this, true, v);
                }
                break;
            case R.id.cancel:
                if (listener != null) {
                    listener.onClick(this, false, v);
                }
                dismiss();
                break;
            case R.id.rename:
                if (listener != null) {
                    listener.onClick(this, true, v);
                }

                break;
            case R.id.delete:
                if (listener != null) {
                    listener.onClick(this, true, v);
                }
                break;
        }
    }


}
