/*
 * Wraps one view so that BaseNiceDialog subclasses receive their inflated layout root through a
 * holder object, which can be made only through the static factory.
 */
package com.velmera.bodyhealth.utils.share;

import android.view.View;

/**
 * Holds the root view of a BaseNiceDialog's layout for convertView.
 */
public class ViewHolder {

    private final View convertView;

    private ViewHolder(View view) {
        convertView = view;
    }

    public static ViewHolder create(View view) {
        return new ViewHolder(view);
    }

    public View getConvertView() {
        return convertView;
    }
}
