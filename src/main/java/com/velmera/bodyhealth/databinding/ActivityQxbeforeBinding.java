/*
 * Gives typed access to seven views of the activity_qxbefore layout, a LinearLayout and six
 * TextViews, under a FrameLayout root. Both inflate methods end in bind, which resolves each id in
 * a fixed order and stops at the first one that is missing. Ids here mix camel case such as
 * tvClick with snake case such as tv_next, and each field uses the camel-case form.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

/**
 * Holds no state beyond the eight view references set in the constructor.
 */
public final class ActivityQxbeforeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPeople;

  private ActivityQxbeforeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout ll1,
      @NonNull TextView topText, @NonNull TextView tvClick, @NonNull TextView tvDesc,
      @NonNull TextView tvImage, @NonNull TextView tvNext, @NonNull TextView tvPeople) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.topText = topText;
    this.tvClick = tvClick;
    this.tvDesc = tvDesc;
    this.tvImage = tvImage;
    this.tvNext = tvNext;
    this.tvPeople = tvPeople;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQxbeforeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is not attached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQxbeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps root pointing at the layout's own root in
    // both cases, which bind depends on.
    View root = inflater.inflate(R.layout.activity_qxbefore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQxbeforeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id at the failing lookup; e.g. a missing tvDesc with everything before it
    // present leaves id equal to R.id.tvDesc.
    missingId: {
      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.tvClick;
      TextView tvClick = rootView.findViewById(id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPeople;
      TextView tvPeople = rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even when all seven lookups
      // succeed.
      return new ActivityQxbeforeBinding((FrameLayout) rootView, ll1, topText, tvClick, tvDesc,
          tvImage, tvNext, tvPeople);
    }
    // Reporting stops at one id, so fixing it may reveal another missing view on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
