/*
 * Wraps the inflated activity_pgactivity3 layout: a FrameLayout root with a ProgressBar, an
 * ImageView, a SlidingRuleView, a TextView and a plain View. Both inflate overloads pass the new
 * root to bind. bind checks each of the five ids in a fixed order and builds the binding only when
 * none is missing. Otherwise it throws, naming the first missing id.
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
import com.velmera.bodyhealth.view.SlidingRuleView;

public final class ActivityPgactivity3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar horiProgress;

  @NonNull
  public final ImageView imgHeight;

  /**
   * The field name comes from the id rulerView_vertical: the underscore is dropped and the
   * following letter capitalised.
   */
  @NonNull
  public final SlidingRuleView rulerViewVertical;

  @NonNull
  public final TextView tvNext;

  /**
   * Held as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View xuxian;

  private ActivityPgactivity3Binding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar horiProgress, @NonNull ImageView imgHeight,
      @NonNull SlidingRuleView rulerViewVertical, @NonNull TextView tvNext, @NonNull View xuxian) {
    this.rootView = rootView;
    this.horiProgress = horiProgress;
    this.imgHeight = imgHeight;
    this.rulerViewVertical = rulerViewVertical;
    this.tvNext = tvNext;
    this.xuxian = xuxian;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPgactivity3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must place getRoot in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPgactivity3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent, which bind
    // requires. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pgactivity3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPgactivity3Binding bind(@NonNull View rootView) {
    int id;
    // The order is hori_progress, img_height, rulerView_vertical, tv_next, xuxian. With
    // rulerView_vertical absent, id is left as R.id.rulerView_vertical and the last two lookups
    // never run.
    missingId: {
      id = R.id.hori_progress;
      ProgressBar horiProgress = rootView.findViewById(id);
      if (horiProgress == null) {
        break missingId;
      }

      id = R.id.img_height;
      ImageView imgHeight = rootView.findViewById(id);
      if (imgHeight == null) {
        break missingId;
      }

      id = R.id.rulerView_vertical;
      // findViewById's generic return is assigned to SlidingRuleView, so a view of another class
      // under this id throws ClassCastException here rather than returning null.
      SlidingRuleView rulerViewVertical = rootView.findViewById(id);
      if (rulerViewVertical == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.xuxian;
      View xuxian = rootView.findViewById(id);
      if (xuxian == null) {
        break missingId;
      }

      // Reached only after all five views are found. The root must be a FrameLayout for the cast
      // to succeed.
      return new ActivityPgactivity3Binding((FrameLayout) rootView, horiProgress, imgHeight,
          rulerViewVertical, tvNext, xuxian);
    }
    // id still holds the lookup that returned null, and getResourceName converts it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
