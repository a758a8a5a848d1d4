/*
 * Binds R.layout.dialog_view to a LoopView from the com.weigan.loopview library and three
 * TextViews. bind finds each by ID and builds the binding only when all four exist, so callers can
 * use the fields without null checks. getRoot returns the LinearLayout root.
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

import com.weigan.loopview.LoopView;
import com.velmera.bodyhealth.R;

public final class DialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guanbi;

  @NonNull
  public final LoopView loopView;

  @NonNull
  public final TextView queren;

  @NonNull
  public final TextView tvTitle;

  private DialogViewBinding(@NonNull LinearLayout rootView, @NonNull TextView guanbi,
      @NonNull LoopView loopView, @NonNull TextView queren, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guanbi = guanbi;
    this.loopView = loopView;
    this.queren = queren;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind's cast needs the returned view to be the layout root, hence attach false. With
    // attachToParent true, the root is added afterward and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guanbi;
      TextView guanbi = (TextView) rootView.findViewById(id);
      if (guanbi == null) {
        break missingId;
      }

      id = R.id.loopView;
      // A view with ID loopView that is not a LoopView makes this cast throw ClassCastException
      // instead of reaching the missing-ID path.
      LoopView loopView = (LoopView) rootView.findViewById(id);
      if (loopView == null) {
        break missingId;
      }

      id = R.id.queren;
      TextView queren = (TextView) rootView.findViewById(id);
      if (queren == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogViewBinding((LinearLayout) rootView, guanbi, loopView, queren, tvTitle);
    }
    // Only the first absent ID is reported, e.g. queren when guanbi and loopView were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
