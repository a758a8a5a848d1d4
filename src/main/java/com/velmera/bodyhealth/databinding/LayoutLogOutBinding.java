/*
 * Binds the layout_log_out layout, whose root is an XRoundConstraintLayout holding two
 * XRoundButton instances, a ConstraintLayout Guideline and two TextViews. inflate builds the tree
 * and passes it to bind. bind finds btnCancel, btnSure, gl, tvHint and tvTitle by id and only then
 * casts the root to XRoundConstraintLayout. There is no container field, so callers reach the root
 * through getRoot().
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

import talrania.widget.XRoundButton;
import talrania.widget.XRoundConstraintLayout;

public final class LayoutLogOutBinding implements ViewBinding {
  @NonNull
  private final XRoundConstraintLayout rootView;

  @NonNull
  public final XRoundButton btnCancel;

  @NonNull
  public final XRoundButton btnSure;

  /**
   * A Guideline positions constraints and draws nothing, but bind still requires it, so a layout
   * without gl makes bind throw.
   */
  @NonNull
  public final Guideline gl;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private LayoutLogOutBinding(@NonNull XRoundConstraintLayout rootView,
      @NonNull XRoundButton btnCancel, @NonNull XRoundButton btnSure, @NonNull Guideline gl,
      @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.gl = gl;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public XRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind receives the layout's own root. The parent only
    // contributes layout params, and the root is added to it explicitly below.
    View root = inflater.inflate(R.layout.layout_log_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogOutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      XRoundButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      XRoundButton btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline gl = rootView.findViewById(id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not an XRoundConstraintLayout fails with
      // ClassCastException only after all five lookups pass.
      return new LayoutLogOutBinding((XRoundConstraintLayout) rootView, btnCancel, btnSure, gl,
          tvHint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
