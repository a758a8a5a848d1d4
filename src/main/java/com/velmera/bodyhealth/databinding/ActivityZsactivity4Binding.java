/*
 * Binds the activity_zsactivity4 layout to typed references for its progress bar, its upload image
 * and its next label. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated view to bind. Both paths end in bind, which looks up each id once and
 * stores the results in final fields. A layout that lacks any of the three ids cannot produce a
 * binding, because bind throws instead.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class ActivityZsactivity4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar horiProgress;

  @NonNull
  public final ImageView imgUploadPic;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so bind is the only way in, and every view it receives has already been checked for
   * null.
   */
  private ActivityZsactivity4Binding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar horiProgress, @NonNull ImageView imgUploadPic,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.horiProgress = horiProgress;
    this.imgUploadPic = imgUploadPic;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZsactivity4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZsactivity4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, but passing parent still lets it build layout params for
    // the root from the parent's type. When attachToParent is true, parent must not be null, or
    // the addView call below fails.
    View root = inflater.inflate(R.layout.activity_zsactivity4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZsactivity4Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.hori_progress;
      ProgressBar horiProgress = (ProgressBar) rootView.findViewById(id);
      if (horiProgress == null) {
        break missingId;
      }

      id = R.id.imgUploadPic;
      ImageView imgUploadPic = (ImageView) rootView.findViewById(id);
      if (imgUploadPic == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityZsactivity4Binding((FrameLayout) rootView, horiProgress, imgUploadPic,
          tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
