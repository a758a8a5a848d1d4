/*
 * Binds R.layout.dialog_updata, whose root is a LinearLayout, to final references to two TextViews
 * and an ImageView. The IDs and lookup order match DialogUpdata2Binding; only the layout resource
 * and root type differ. Callers inflate or bind once, then read the fields directly instead of
 * calling findViewById again.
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

public final class DialogUpdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView UpDataMessage;

  @NonNull
  public final ImageView ivUpdateClose;

  @NonNull
  public final TextView updatanew;

  private DialogUpdataBinding(@NonNull LinearLayout rootView, @NonNull TextView UpDataMessage,
      @NonNull ImageView ivUpdateClose, @NonNull TextView updatanew) {
    this.rootView = rootView;
    this.UpDataMessage = UpDataMessage;
    this.ivUpdateClose = ivUpdateClose;
    this.updatanew = updatanew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout root itself, which bind expects. A parent,
    // when given, still sets the root's layout params.
    View root = inflater.inflate(R.layout.dialog_updata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdataBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup returns null, the break skips construction, so a binding never holds a null
    // field. id keeps the failed ID for the message.
    missingId: {
      id = R.id.UpData_message;
      TextView UpDataMessage = (TextView) rootView.findViewById(id);
      if (UpDataMessage == null) {
        break missingId;
      }

      id = R.id.iv_update_close;
      ImageView ivUpdateClose = (ImageView) rootView.findViewById(id);
      if (ivUpdateClose == null) {
        break missingId;
      }

      id = R.id.updatanew;
      TextView updatanew = (TextView) rootView.findViewById(id);
      if (updatanew == null) {
        break missingId;
      }

      return new DialogUpdataBinding((LinearLayout) rootView, UpDataMessage, ivUpdateClose,
          updatanew);
    }
    // The NullPointerException carries the full resource name, such as package:id/updatanew if
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
