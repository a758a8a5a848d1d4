/*
 * Provides final, non-null references to the views of R.layout.dialog_verifycode_layout: two
 * ImageViews, a TextView and the app's ClickVerifyCode view. Both inflate overloads end in bind,
 * which resolves each ID under the root. It stops at the first missing ID with a
 * NullPointerException and otherwise builds the binding. getRoot then returns the LinearLayout
 * root.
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
import com.velmera.bodyhealth.customview.verifyCode.ClickVerifyCode;

public final class DialogVerifycodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adclose;

  @NonNull
  public final ClickVerifyCode cf;

  @NonNull
  public final ImageView imgggggg;

  @NonNull
  public final TextView tv;

  private DialogVerifycodeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adclose, @NonNull ClickVerifyCode cf,
      @NonNull ImageView imgggggg, @NonNull TextView tv) {
    this.rootView = rootView;
    this.adclose = adclose;
    this.cf = cf;
    this.imgggggg = imgggggg;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifycodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifycodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view equal to the layout root so bind can cast it.
    // attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_verifycode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifycodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run adclose, cf, imgggggg, then tv. If imgggggg is missing, for example, id already
    // holds its ID when the break fires, and tv is never searched.
    missingId: {
      id = R.id.adclose;
      ImageView adclose = (ImageView) rootView.findViewById(id);
      if (adclose == null) {
        break missingId;
      }

      id = R.id.cf;
      ClickVerifyCode cf = (ClickVerifyCode) rootView.findViewById(id);
      if (cf == null) {
        break missingId;
      }

      id = R.id.imgggggg;
      ImageView imgggggg = (ImageView) rootView.findViewById(id);
      if (imgggggg == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, or the cast throws ClassCastException.
      return new DialogVerifycodeLayoutBinding((LinearLayout) rootView, adclose, cf,
          imgggggg, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
