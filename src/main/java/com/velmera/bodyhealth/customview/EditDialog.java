/*
 * Shows a text-entry dialog with a prefilled value, a title and two buttons. As in the message
 * dialog, the setters store fields that initView applies once in onCreate, so they must be called
 * before the first show. Both buttons pass the EditText itself to the listener, which reads the
 * current text from it. Cancel dismisses after the callback, while submit leaves closing to the
 * listener.
 */
package com.velmera.bodyhealth.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velmera.bodyhealth.R;

/**
 * 输入框
 */
public class EditDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String editName;
    private EditText edit;
    private String positiveName;
    private String negativeName;
    private TextView submitTxt;
    private TextView cancelTxt;
    private TextView titleTxt;
    private OnCloseListener listener;
    private String title;
    /**
     * visible affects only the cancel button; this layout has no divider to hide with it.
     */
    private int visible = View.VISIBLE;
    private int title_visible = View.VISIBLE;

    /**
     * With no prefill and no listener, the field starts empty and a click does nothing more than
     * close the dialog on cancel.
     */
    public EditDialog(Context context) {
        super(context);
        mContext = context;

    }

    public EditDialog(Context context, int themeResId, String editName) {
        super(context, themeResId);
        mContext = context;
        this.editName = editName;
    }

    public EditDialog(Context context, int themeResId, String editName, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.editName = editName;
        this.listener = listener;
    }

    protected EditDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public EditDialog setTitle(String tit) {
        title = tit;
        return this;
    }

    public EditDialog setPositiveButton(String name) {
        positiveName = name;
        return this;
    }

    public EditDialog setNegativeButtonVisible(int isVisible) {
        visible = isVisible;
        return this;
    }

    /**
     * 弹窗 是否显示 标题
     */
    public EditDialog setTitleVisible(int visible) {
        title_visible = visible;
        return this;
    }


    public EditDialog setNegativeButton(String name) {
        negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        initView();
    }

    private void initView() {
        titleTxt = findViewById(R.id.title);
        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        cancelTxt.setVisibility(visible);
        titleTxt.setVisibility(title_visible);
        edit = findViewById(R.id.edit_name);
        // The prefill is set once here, so later changes to editName do not reach the field.
        edit.setText(editName);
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
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    // The EditText is passed on cancel too, holding whatever the user typed before
                    // cancelling.
                    listener.onClick(this, false, v, edit);
                }
                dismiss();
                break;
            case R.id.submit:
                if (listener != null) {
                    listener.onClick(this, true, v, edit);
                }
                break;
        }

    }

    public interface OnCloseListener {
        /**
         * v is the clicked button, so one listener can tell the buttons apart by id as well as by
         * confirm.
         */
        void onClick(Dialog dialog, boolean confirm, View v, EditText edit);
    }
}
