/*
 * Shows a bottom sheet offering camera, album and close. onCreate pins the window to the bottom
 * edge with a slide animation before initView wires the three options. Every option reports
 * confirm as true, so the listener can only tell them apart by v.getId(). None of them dismisses
 * the dialog, so the listener must close it, even for the close option.
 */
package com.velmera.bodyhealth.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.velmera.bodyhealth.R;

/**
 * 选择图片
 */
public class PicSelectDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView cameraTxt;
    private TextView albumTxt;
    private OnCloseListener listener;
    private String titleText;
    private TextView title;
    private TextView titleClose;

    public PicSelectDialog(Context context) {
        super(context);
        mContext = context;

    }

    /**
     * The one-argument constructor leaves the listener and title null, so the options do nothing
     * and only an outside touch or back press closes the dialog.
     */
    public PicSelectDialog(Context context, String title, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        titleText = title;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pictureselect);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The gravity and animation go on the window in onCreate, which runs before the dialog is
        // first drawn, so they apply from the first show.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialog_bottom_animation);
        initView();
    }

    private void initView() {
        cameraTxt = findViewById(R.id.camera);
        albumTxt = findViewById(R.id.picture);
        title = findViewById(R.id.title);
        titleClose = findViewById(R.id.titleClose);
        cameraTxt.setOnClickListener(this);
        albumTxt.setOnClickListener(this);
        titleClose.setOnClickListener(this);
        title.setText(titleText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera:
                if (listener != null) {
                    listener.onClick(this, true, v);
                }
                break;
            case R.id.picture:
                if (listener != null) {
                    listener.onClick(this, true, v);
                }
                break;
            // Close also sends confirm as true, so confirm cannot separate it from a real choice.
            case R.id.titleClose:
                if (listener != null) {
                    listener.onClick(this, true, v);
                }
                break;
        }

    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, View v);
    }
}
