/*
 * Data-binding model for the home page: at construction it reads the status bar height from the
 * given context into a public field, and it exposes a bindable text value through getGladValue.
 */
package com.velmera.bodyhealth.fragment.home;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.lanrivo.lionel.z.util.UiStyleUtil;

public class ZDataBindingHome extends BaseObservable {

    public int statusBarHeight;
    private final ObservableField<String> gladValue = new ObservableField<>("0");

    public ZDataBindingHome(Context context) {
        super();
        statusBarHeight = 24;
        statusBarHeight = UiStyleUtil.INSTANCE.getStatusBarHeight(context);
    }

    @Bindable
    public String getGladValue() {
        return "信噪比";
    }

    public void setGladValue(String s) {
    }
}
