/*
 * Binds the update progress layout, a LinearLayout root holding two ImageViews, a ProgressBarWode
 * and two TextViews. Both inflate overloads inflate progress_updata and hand the root to bind.
 * bind resolves the five ids in field order and constructs the binding only when every one is
 * found. The ProgressBarWode lookup casts whatever view has id progress_updata to that type, so a
 * view of another class under that id fails with ClassCastException rather than the missing-view
 * error.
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
import com.velmera.bodyhealth.utils.versionup.ProgressBarWode;

public final class ProgressUpdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivUpdateClose;

  @NonNull
  public final ProgressBarWode progressUpdata;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvHasUpdate;

  private ProgressUpdataBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivUpdateClose, @NonNull ProgressBarWode progressUpdata,
      @NonNull TextView textView, @NonNull TextView tvHasUpdate) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivUpdateClose = ivUpdateClose;
    this.progressUpdata = progressUpdata;
    this.textView = textView;
    this.tvHasUpdate = tvHasUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return is the layout root. A true attachToParent adds it
    // afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_updata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressUpdataBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Lookups stop at the first null. If imageView is present but iv_update_close and textView
      // are not, id is left at iv_update_close and that name is reported.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_update_close;
      ImageView ivUpdateClose = rootView.findViewById(id);
      if (ivUpdateClose == null) {
        break missingId;
      }

      id = R.id.progress_updata;
      ProgressBarWode progressUpdata = rootView.findViewById(id);
      if (progressUpdata == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_hasUpdate;
      TextView tvHasUpdate = rootView.findViewById(id);
      if (tvHasUpdate == null) {
        break missingId;
      }

      return new ProgressUpdataBinding((LinearLayout) rootView, imageView, ivUpdateClose,
          progressUpdata, textView, tvHasUpdate);
    }
    // Reached only through a break, with id still holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
