/*
 * Exposes the imgCode image view of the activity_yq layout under a LinearLayout root. The inflate
 * methods create the view tree and call bind. bind finds the one required child, and if it is
 * absent, throws with that child's resource name.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class ActivityYqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCode;

  private ActivityYqBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCode) {
    this.rootView = rootView;
    this.imgCode = imgCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only. A null parent with attachToParent true fails at
    // addView below.
    View root = inflater.inflate(R.layout.activity_yq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYqBinding bind(@NonNull View rootView) {
    // The required view is looked up; if it is missing, this breaks out with its ID.
    int id;
    missingId: {
      id = R.id.imgCode;
      // If a view with ID imgCode exists but is not an ImageView, this assignment throws
      // ClassCastException rather than taking the missing-view path.
      ImageView imgCode = rootView.findViewById(id);
      if (imgCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityYqBinding((LinearLayout) rootView, imgCode);
    }
    // The only way here is the break above, so id is R.id.imgCode and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
