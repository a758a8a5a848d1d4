/*
 * Binds one tab's layout, an ImageView and a TextView inside a LinearLayout, to typed fields.
 * inflate loads R.layout.activity_main_tab and calls bind. bind looks up both children by id and
 * builds the binding only when both exist; otherwise it throws a NullPointerException naming the
 * missing id.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class ActivityMainTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMainTab;

  @NonNull
  public final TextView tvMainTab;

  private ActivityMainTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMainTab,
      @NonNull TextView tvMainTab) {
    this.rootView = rootView;
    this.ivMainTab = ivMainTab;
    this.tvMainTab = tvMainTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params fitted to that
    // parent. addView below then attaches it only on request, and requires a non-null parent when
    // it does.
    View root = inflater.inflate(R.layout.activity_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTabBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // iv_main_tab is checked first, so if both children are missing the error names iv_main_tab.
      id = R.id.iv_main_tab;
      ImageView ivMainTab = rootView.findViewById(id);
      if (ivMainTab == null) {
        break missingId;
      }

      id = R.id.tv_main_tab;
      TextView tvMainTab = rootView.findViewById(id);
      if (tvMainTab == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
      return new ActivityMainTabBinding((LinearLayout) rootView, ivMainTab, tvMainTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
