/*
 * Wraps the about-screen layout so callers get typed, non-null handles to its nine child views and
 * the root LinearLayout. Either inflate overload builds the view tree from R.layout.activity_about
 * and passes it to bind. bind can also be called directly on a tree that is already inflated. It
 * looks up each child by id in a fixed order and either returns a fully populated binding or
 * throws on the first id it cannot find, so no instance ever holds a null field.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBanben;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llWX;

  @NonNull
  public final LinearLayout llYQ;

  @NonNull
  public final LinearLayout llYinsi;

  @NonNull
  public final LinearLayout llYonghuxieyi;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvWXZH;

  /**
   * Private so that instances are made only by bind, after every view has been found.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBanben,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llWX, @NonNull LinearLayout llYQ,
      @NonNull LinearLayout llYinsi, @NonNull LinearLayout llYonghuxieyi,
      @NonNull TextView tvPhone, @NonNull TextView tvVersionName, @NonNull TextView tvWXZH) {
    this.rootView = rootView;
    this.llBanben = llBanben;
    this.llPhone = llPhone;
    this.llWX = llWX;
    this.llYQ = llYQ;
    this.llYinsi = llYinsi;
    this.llYonghuxieyi = llYonghuxieyi;
    this.tvPhone = tvPhone;
    this.tvVersionName = tvVersionName;
    this.tvWXZH = tvWXZH;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can derive layout params for the root
    // from it, while attaching is left to the explicit addView below. Passing attachToParent as
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id still set to the view that was not
    // found; only a run where all nine lookups succeed reaches the return inside.
    missingId: {
      id = R.id.ll_banben;
      LinearLayout llBanben = rootView.findViewById(id);
      if (llBanben == null) {
        break missingId;
      }

      id = R.id.ll_Phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_WX;
      LinearLayout llWX = rootView.findViewById(id);
      if (llWX == null) {
        break missingId;
      }

      id = R.id.ll_YQ;
      LinearLayout llYQ = rootView.findViewById(id);
      if (llYQ == null) {
        break missingId;
      }

      id = R.id.ll_yinsi;
      LinearLayout llYinsi = rootView.findViewById(id);
      if (llYinsi == null) {
        break missingId;
      }

      id = R.id.ll_yonghuxieyi;
      LinearLayout llYonghuxieyi = rootView.findViewById(id);
      if (llYonghuxieyi == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.tvWXZH;
      TextView tvWXZH = rootView.findViewById(id);
      if (tvWXZH == null) {
        break missingId;
      }

      // The root is cast without a check, so a tree whose root is not a LinearLayout fails here
      // with a ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, llBanben, llPhone, llWX, llYQ,
          llYinsi, llYonghuxieyi, tvPhone, tvVersionName, tvWXZH);
    }
    // Turns the numeric id into its resource name so the message names the missing view; a layout
    // lacking ll_WX reports that name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
