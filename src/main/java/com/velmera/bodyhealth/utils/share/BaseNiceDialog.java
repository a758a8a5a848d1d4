/*
 * Dialog fragment shell: onCreateView inflates the subclass's layout and hands its root, wrapped
 * in a ViewHolder, to convertView. onStart then applies the window settings held in the fields
 * that the chained setters fill. Because those fields are read only in onStart, a setter called
 * after the dialog has started takes effect the next time onStart runs. show adds the fragment
 * under a tag built from the current time in milliseconds.
 */
package com.velmera.bodyhealth.utils.share;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's dialog fragments: the subclass gives the layout and binds its views in
 * convertView; width (dp, or a LayoutParams constant), dim, bottom placement, animation and
 * outside-cancel are set through the setters before or while the dialog is shown.
 */
public abstract class BaseNiceDialog extends DialogFragment {

    /**
     * A positive width is in dp and is converted in onStart. Zero or negative values, such as
     * WRAP_CONTENT (-2) or MATCH_PARENT (-1), pass through unchanged as layout constants.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private float dimAmount = 0.5f;
    private boolean showBottom;
    private boolean outCancel = true;
    private int animStyle;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = dimAmount;
        if (showBottom) {
            lp.gravity = Gravity.BOTTOM;
        }
        // For example, setWidth(300) becomes 900 px on a density-3.0 screen, while WRAP_CONTENT
        // stays -2.
        lp.width = width > 0 ? Utils.dp2px(getActivity(), width) : width;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
        window.setAttributes(lp);
        setCancelable(outCancel);
    }

    public BaseNiceDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        // commitAllowingStateLoss lets show run after the activity has saved its state without
        // throwing; the added fragment is then not part of that saved state.
        manager.beginTransaction().add(this, String.valueOf(System.currentTimeMillis())).commitAllowingStateLoss();
        return this;
    }
}
