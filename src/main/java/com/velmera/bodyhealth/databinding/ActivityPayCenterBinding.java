/*
 * Wraps the inflated activity_pay_center layout: a LinearLayout root holding a
 * NavitationFollowScrollLayout and a CustomViewPager. Both inflate overloads pass the inflated
 * root to bind. bind finds the two views by id and builds the binding only if both are present;
 * otherwise it throws with the missing id's name.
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
import com.velmera.bodyhealth.customview.NavitationFollowScrollLayout;

public final class ActivityPayCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's own view class; bind assigns findViewById's generic result to it, so a
   * view of another class under R.id.bar fails with ClassCastException.
   */
  @NonNull
  public final NavitationFollowScrollLayout bar;

  @NonNull
  public final CustomViewPager viewpager;

  private ActivityPayCenterBinding(@NonNull LinearLayout rootView,
      @NonNull NavitationFollowScrollLayout bar, @NonNull CustomViewPager viewpager) {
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
  public static ActivityPayCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, comes back for bind. Attaching is done
    // separately, and only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pay_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCenterBinding bind(@NonNull View rootView) {
    int id;
    // bar is checked before viewpager, so when both are missing the exception names bar.
    missingId: {
      id = R.id.bar;
      NavitationFollowScrollLayout bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityPayCenterBinding((LinearLayout) rootView, bar, viewpager);
    }
    // Reached only after a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
