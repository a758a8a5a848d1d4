/*
 * Turns a layout id and its root view's tag into the binding for fragment_home or fragment_psy,
 * maps tags back to layout ids, and names binding property ids.
 */
package com.velmera.bodyhealth;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmera.bodyhealth.databinding.FragmentHomeBindingImpl;
import com.velmera.bodyhealth.databinding.FragmentPsyBindingImpl;

/**
 * Maps the app's databinding layouts to their bindings, in the form the databinding processor generates.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // A root without a tag can't be bound and throws at once.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.fragment_home) {
      // Layout and tag must both match; a known layout with another tag throws instead of falling
      // through.
      if ("layout/fragment_home_0".equals(tag)) {
        return new FragmentHomeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_psy) {
      if ("layout/fragment_psy_0".equals(tag)) {
        return new FragmentPsyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_psy is invalid. Received: " + tag);
    }
    // Unknown layouts return null, so the merged mapper can ask its other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_home_0".equals(tag)) {
      return R.layout.fragment_home;
    }
    if ("layout/fragment_psy_0".equals(tag)) {
      return R.layout.fragment_psy;
    }
    // 0 means no layout for that tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Builds the lookup on every call; an id other than 0 or 2 returns null.
    SparseArray<String> keys = new SparseArray<>();
    keys.put(BR._all, "_all");
    keys.put(BR.homeData, "homeData");
    return keys.get(localId);
  }
}
