/*
 * Binds the dialog_pictureselect layout to a LinearLayout root with four text views: camera,
 * picture, title and titleClose. inflate builds the tree and passes its root to bind, and bind
 * also works on trees inflated elsewhere. Either way the four ids are resolved in a fixed order,
 * and a binding exists only if all of them are found.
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

public final class DialogPictureselectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView picture;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleClose;

  /**
   * Private, so no caller can build a binding with unchecked or null views.
   */
  private DialogPictureselectBinding(@NonNull LinearLayout rootView, @NonNull TextView camera,
      @NonNull TextView picture, @NonNull TextView title, @NonNull TextView titleClose) {
    this.rootView = rootView;
    this.camera = camera;
    this.picture = picture;
    this.title = title;
    this.titleClose = titleClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPictureselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout's own root, which
    // bind needs. If the inflater attached it, the return value would be the parent.
    View root = inflater.inflate(R.layout.dialog_pictureselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureselectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.camera;
      TextView camera = (TextView) rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.picture;
      TextView picture = (TextView) rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // titleClose is checked last, so its absence is reported only when the other three ids were
      // found.
      id = R.id.titleClose;
      TextView titleClose = (TextView) rootView.findViewById(id);
      if (titleClose == null) {
        break missingId;
      }

      return new DialogPictureselectBinding((LinearLayout) rootView, camera, picture, title,
          titleClose);
    }
    // The id variable, as last assigned, supplies the name, which takes the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
