/*
 * Binds the sixth pager page, a LinearLayout root holding two TextViews, tvClose and xiayibu6. The
 * inflate overloads inflate pager_item_six and call bind, which finds tv_close first and xiayibu6
 * second. The private constructor runs only when both are present, so neither field is null
 * afterward.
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

public final class PagerItemSixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView xiayibu6;

  private PagerItemSixBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView xiayibu6) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.xiayibu6 = xiayibu6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the return value is always the page root that bind expects.
    // attachToParent is applied by hand below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.pager_item_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemSixBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // Checked after tv_close, so a page missing both views reports tv_close only.
      id = R.id.xiayibu6;
      TextView xiayibu6 = rootView.findViewById(id);
      if (xiayibu6 == null) {
        break missingId;
      }

      return new PagerItemSixBinding((LinearLayout) rootView, tvClose, xiayibu6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
