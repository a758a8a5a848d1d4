/*
 * Gives typed access to the activity_report layout, a NavitationLayout, a TextView and a
 * CustomViewPager under a LinearLayout root. Each inflate call ends in bind, which resolves the
 * three ids in turn and throws on the first one absent.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.customview.CustomViewPager;
import com.velmera.bodyhealth.customview.NavitationLayout;

/**
 * A binding is only produced when all three views were found, so its fields can be used without
 * null checks.
 */
public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavitationLayout bar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final CustomViewPager viewpager;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull NavitationLayout bar,
      @NonNull TextView tv, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.bar = bar;
    this.tv = tv;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run bar, tv, viewpager; a missing bar stops the search before the other two are
    // tried.
    missingId: {
      id = R.id.bar;
      NavitationLayout bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityReportBinding((LinearLayout) rootView, bar, tv, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
