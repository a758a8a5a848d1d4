/*
 * Wraps the inflated activity_pgactivity2 layout: a FrameLayout root with a ProgressBar, two
 * ImageViews and a TextView. Both inflate overloads end in bind. bind looks up each of the four
 * ids in order and constructs the binding only when all are found. The first absent id is reported
 * by name in a NullPointerException.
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

public final class ActivityPgactivity2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * R.id constants are shared across all layouts, so the same hori_progress id also appears in
   * other bindings. The lookup is confined to this binding's rootView, so it finds only this
   * layout's view.
   */
  @NonNull
  public final ProgressBar horiProgress;

  @NonNull
  public final ImageView imageBoy;

  @NonNull
  public final ImageView imageGirl;

  @NonNull
  public final TextView tvNext;

  private ActivityPgactivity2Binding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar horiProgress, @NonNull ImageView imageBoy, @NonNull ImageView imageGirl,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.horiProgress = horiProgress;
    this.imageBoy = imageBoy;
    this.imageGirl = imageGirl;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPgactivity2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachment off, yielding a root that is not yet in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPgactivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned View is the layout root; the optional addView
    // below attaches it, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pgactivity2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPgactivity2Binding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order hori_progress, image_boy, image_girl, tv_next. If
    // image_girl is missing, the block exits with id set to R.id.image_girl, and tv_next is never
    // looked up.
    missingId: {
      id = R.id.hori_progress;
      ProgressBar horiProgress = rootView.findViewById(id);
      if (horiProgress == null) {
        break missingId;
      }

      id = R.id.image_boy;
      ImageView imageBoy = rootView.findViewById(id);
      if (imageBoy == null) {
        break missingId;
      }

      id = R.id.image_girl;
      ImageView imageGirl = rootView.findViewById(id);
      if (imageGirl == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Only reached when all four views exist; the root is cast to FrameLayout, so a different
      // root type throws ClassCastException.
      return new ActivityPgactivity2Binding((FrameLayout) rootView, horiProgress, imageBoy,
          imageGirl, tvNext);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
