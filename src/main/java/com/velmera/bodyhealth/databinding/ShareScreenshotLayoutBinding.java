/*
 * Binds the screenshot-sharing layout, a scroll view holding one image view, to typed fields.
 * Inflate builds the tree, and bind looks up the image by id, throwing a NullPointerException
 * naming the id if it is absent.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class ShareScreenshotLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView iv;

  private ShareScreenshotLayoutBinding(@NonNull ScrollView rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareScreenshotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareScreenshotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here only shapes layout params; the false flag defers attachment to the
    // addView call.
    View root = inflater.inflate(R.layout.share_screenshot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareScreenshotLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the view that could not be found.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // The root must be a ScrollView, as the cast throws ClassCastException for any other type.
      return new ShareScreenshotLayoutBinding((ScrollView) rootView, iv);
    }
    // Reached only when the image lookup fails; getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
