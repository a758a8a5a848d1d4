/*
 * Binds the dialog_active_layout layout, rooted in a LinearLayout, to its three ImageView
 * children: adbutton, adclose and adimg. inflate builds the view tree and hands it to bind. bind
 * resolves each id and either returns a binding that holds all three views or throws, naming the
 * first id it could not find.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class DialogActiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adbutton;

  @NonNull
  public final ImageView adclose;

  @NonNull
  public final ImageView adimg;

  /**
   * Only bind calls this, and only after confirming that none of the three views is null.
   */
  private DialogActiveLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView adbutton,
      @NonNull ImageView adclose, @NonNull ImageView adimg) {
    this.rootView = rootView;
    this.adbutton = adbutton;
    this.adclose = adclose;
    this.adimg = adimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is what bind checks and what getRoot later returns.
    View root = inflater.inflate(R.layout.dialog_active_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.adbutton;
      ImageView adbutton = (ImageView) rootView.findViewById(id);
      if (adbutton == null) {
        break missingId;
      }

      id = R.id.adclose;
      ImageView adclose = (ImageView) rootView.findViewById(id);
      if (adclose == null) {
        break missingId;
      }

      id = R.id.adimg;
      ImageView adimg = (ImageView) rootView.findViewById(id);
      if (adimg == null) {
        break missingId;
      }

      return new DialogActiveLayoutBinding((LinearLayout) rootView, adbutton, adclose, adimg);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // package:id/adclose when only adclose is missing. That name reads better in the exception
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
