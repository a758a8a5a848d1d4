/*
 * Gives typed access to the activity_qxlist layout, a ListView and a TextView under a LinearLayout
 * root. Inflation funnels into bind, which requires both views before any binding exists.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

/**
 * All fields are set once by the private constructor, so a binding never holds a partly resolved
 * layout.
 */
public final class ActivityQxlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView tvNoData;

  private ActivityQxlistBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.listview = listview;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQxlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQxlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_qxlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQxlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // listview is checked first, so if both views are absent the exception names listview, not
    // tv_noData.
    missingId: {
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_noData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityQxlistBinding((LinearLayout) rootView, listview, tvNoData);
    }
    // The message carries the resource name of the missing id, for example one ending in
    // id/tv_noData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
