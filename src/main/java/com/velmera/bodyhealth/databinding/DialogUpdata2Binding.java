/*
 * Wraps R.layout.dialog_updata2 and exposes its two TextViews and one ImageView as final fields.
 * It looks up the same three IDs as DialogUpdataBinding but expects a FrameLayout root, so the two
 * bindings cannot stand in for each other on one layout. inflate builds the tree and hands it to
 * bind, which either returns a complete binding or throws with the missing ID.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class DialogUpdata2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView UpDataMessage;

  @NonNull
  public final ImageView ivUpdateClose;

  @NonNull
  public final TextView updatanew;

  private DialogUpdata2Binding(@NonNull FrameLayout rootView, @NonNull TextView UpDataMessage,
      @NonNull ImageView ivUpdateClose, @NonNull TextView updatanew) {
    this.rootView = rootView;
    this.UpDataMessage = UpDataMessage;
    this.ivUpdateClose = ivUpdateClose;
    this.updatanew = updatanew;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdata2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdata2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root rather than parent. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_updata2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdata2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID the exception reports when several are missing: the first
      // absent one in this sequence wins.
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

      // Casting to FrameLayout throws ClassCastException if bind is given a tree whose root is
      // another type.
      return new DialogUpdata2Binding((FrameLayout) rootView, UpDataMessage, ivUpdateClose,
          updatanew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
