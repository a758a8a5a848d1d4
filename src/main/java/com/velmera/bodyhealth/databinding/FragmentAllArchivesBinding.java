/*
 * Wraps R.layout.fragment_all_archives, holding its NavitationLayout and CustomViewPager, both app
 * custom views, as final fields. bind checks bar first and viewpager second, and throws naming
 * whichever is missing first. Otherwise the LinearLayout root and both views go into the binding,
 * and getRoot returns that root.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.customview.CustomViewPager;
import com.velmera.bodyhealth.customview.NavitationLayout;

public final class FragmentAllArchivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavitationLayout bar;

  @NonNull
  public final CustomViewPager viewpager;

  private FragmentAllArchivesBinding(@NonNull LinearLayout rootView,
      @NonNull NavitationLayout bar, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.bar = bar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root that bind casts. The optional attach
    // step follows and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_archives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllArchivesBinding bind(@NonNull View rootView) {
    int id;
    // If bar and viewpager are both missing, only bar is reported, because the first failed check
    // breaks out.
    missingId: {
      id = R.id.bar;
      // The cast assumes the bar ID marks a NavitationLayout; another view type throws
      // ClassCastException.
      NavitationLayout bar = (NavitationLayout) rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = (CustomViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentAllArchivesBinding((LinearLayout) rootView, bar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
