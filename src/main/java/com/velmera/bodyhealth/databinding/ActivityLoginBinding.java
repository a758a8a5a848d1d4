/*
 * Holds typed references to the login screen's views: a CheckBox, two ClearEditText inputs, six
 * TextViews and a plain View, all under a LinearLayout root. inflate creates the tree from
 * R.layout.activity_login and passes it to bind, which fetches each view by id in a fixed order.
 * bind constructs the binding only when all nine views are found. It may also be called on a tree
 * inflated elsewhere, with the same all-or-nothing result. The first missing id becomes a
 * NullPointerException naming that resource.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.customview.ClearEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkAgree;

  @NonNull
  public final ClearEditText etInputCode;

  @NonNull
  public final ClearEditText etPhoneNumber;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvUserPrivacy;

  @NonNull
  public final TextView tvUserProtocal;

  /**
   * Typed as plain View, so callers get only View methods; bind applies no narrower cast to it.
   */
  @NonNull
  public final View view2;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkAgree,
      @NonNull ClearEditText etInputCode, @NonNull ClearEditText etPhoneNumber,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvGetCode, @NonNull TextView tvLogin,
      @NonNull TextView tvUserPrivacy, @NonNull TextView tvUserProtocal, @NonNull View view2) {
    this.rootView = rootView;
    this.chkAgree = chkAgree;
    this.etInputCode = etInputCode;
    this.etPhoneNumber = etPhoneNumber;
    this.tvDisclaimer = tvDisclaimer;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvUserPrivacy = tvUserPrivacy;
    this.tvUserProtocal = tvUserProtocal;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching, so the root is returned without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added afterwards
    // with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a null result the error reports that view. If
      // chk_agree is found but et_input_code is not, the message names et_input_code and the
      // remaining seven lookups never run.
      id = R.id.chk_agree;
      CheckBox chkAgree = rootView.findViewById(id);
      if (chkAgree == null) {
        break missingId;
      }

      id = R.id.et_input_code;
      // If the view carrying this id is not a ClearEditText, the assignment fails with
      // ClassCastException instead of the missing-view error.
      ClearEditText etInputCode = rootView.findViewById(id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      ClearEditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = rootView.findViewById(id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_user_privacy;
      TextView tvUserPrivacy = rootView.findViewById(id);
      if (tvUserPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_user_protocal;
      TextView tvUserProtocal = rootView.findViewById(id);
      if (tvUserProtocal == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must itself be a LinearLayout or this
      // cast throws.
      return new ActivityLoginBinding((LinearLayout) rootView, chkAgree, etInputCode, etPhoneNumber,
          tvDisclaimer, tvGetCode, tvLogin, tvUserPrivacy, tvUserProtocal, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
