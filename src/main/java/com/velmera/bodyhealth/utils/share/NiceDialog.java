/*
 * Binds a subclass's ButterKnife fields and click handlers to the dialog's inflated view in
 * convertView, and releases that binding in onDestroyView after the base class tears down the
 * view.
 */
package com.velmera.bodyhealth.utils.share;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class NiceDialog extends BaseNiceDialog {


    private Unbinder mBind;


    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        mBind = ButterKnife.bind(this, holder.getConvertView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mBind is assigned only in convertView, so this relies on convertView having run for the
        // current view.
        mBind.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }
}
