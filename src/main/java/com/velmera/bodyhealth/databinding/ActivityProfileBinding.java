/*
 * Gives typed access to the eight views of the activity_profile layout, four ClearEditText inputs
 * and four TextViews, under a LinearLayout root. Either inflate method hands the new root to bind,
 * which resolves every id in turn and either returns a fully filled binding or throws naming the
 * first id it could not find.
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
import com.velmera.bodyhealth.customview.ClearEditText;

/**
 * No setters exist; the references are fixed once bind succeeds.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etAge;

  @NonNull
  public final ClearEditText etHeight;

  @NonNull
  public final ClearEditText etNickName;

  @NonNull
  public final ClearEditText etWeight;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvGirl;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvZx;

  /**
   * Called only from bind, after each view argument has been checked for null.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etAge,
      @NonNull ClearEditText etHeight, @NonNull ClearEditText etNickName,
      @NonNull ClearEditText etWeight, @NonNull TextView tvBoy, @NonNull TextView tvGirl,
      @NonNull TextView tvSave, @NonNull TextView tvZx) {
    this.rootView = rootView;
    this.etAge = etAge;
    this.etHeight = etHeight;
    this.etNickName = etNickName;
    this.etWeight = etWeight;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
    this.tvSave = tvSave;
    this.tvZx = tvZx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout to match the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // findViewById searches the root and all its descendants, so these views may sit at any depth
    // in the layout.
    missingId: {
      id = R.id.et_age;
      ClearEditText etAge = rootView.findViewById(id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_height;
      ClearEditText etHeight = rootView.findViewById(id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      ClearEditText etNickName = rootView.findViewById(id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.et_weight;
      ClearEditText etWeight = rootView.findViewById(id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.tv_boy;
      TextView tvBoy = rootView.findViewById(id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tv_girl;
      TextView tvGirl = rootView.findViewById(id);
      if (tvGirl == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_zx;
      TextView tvZx = rootView.findViewById(id);
      if (tvZx == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException even
      // though every lookup succeeded.
      return new ActivityProfileBinding((LinearLayout) rootView, etAge, etHeight, etNickName,
          etWeight, tvBoy, tvGirl, tvSave, tvZx);
    }
    // Reached only by a break; for a missing tv_zx the message ends with a name of the form
    // package:id/tv_zx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
