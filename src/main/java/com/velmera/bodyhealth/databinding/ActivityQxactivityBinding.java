/*
 * Gives typed access to the activity_qxactivity layout: a LinearLayout, a RelativeLayout and a
 * TextView under a FrameLayout root. Inflation and binding share one path, with bind checking all
 * three ids before any field is set.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class ActivityQxactivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvNext;

  /**
   * Stores references only; no views are created or changed here.
   */
  private ActivityQxactivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llImage,
      @NonNull RelativeLayout rlImg, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.llImage = llImage;
    this.rlImg = rlImg;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQxactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQxactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below when asked, and
    // the returned root is never the parent itself.
    View root = inflater.inflate(R.layout.activity_qxactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQxactivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Because the ids are checked in the order llImage, rl_img, tv_next, a missing llImage hides
    // any later missing view from the message.
    missingId: {
      id = R.id.llImage;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the layout root is not a FrameLayout.
      return new ActivityQxactivityBinding((FrameLayout) rootView, llImage, rlImg, tvNext);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
