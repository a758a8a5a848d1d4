/*
 * Exposes a progress bar, two BooheeRuler views and three text views from the activity_zsactivity3
 * layout under a FrameLayout root. The inflate methods create the view tree and call bind. bind
 * finds the six children in a fixed order and throws with the name of the first one that is
 * absent. Otherwise it builds a binding whose fields are all non-null.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

import yanzhikai.ruler.BooheeRuler;

public final class ActivityZsactivity3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar horiProgress;

  @NonNull
  public final BooheeRuler ruller;

  /**
   * ruller and ruller2 share the type BooheeRuler and differ only by the ID bind uses to find
   * them.
   */
  @NonNull
  public final BooheeRuler ruller2;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvWeightNew;

  @NonNull
  public final TextView tvWeightOld;

  private ActivityZsactivity3Binding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar horiProgress, @NonNull BooheeRuler ruller, @NonNull BooheeRuler ruller2,
      @NonNull TextView tvNext, @NonNull TextView tvWeightNew, @NonNull TextView tvWeightOld) {
    this.rootView = rootView;
    this.horiProgress = horiProgress;
    this.ruller = ruller;
    this.ruller2 = ruller2;
    this.tvNext = tvNext;
    this.tvWeightNew = tvWeightNew;
    this.tvWeightOld = tvWeightOld;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZsactivity3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZsactivity3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attachment happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_zsactivity3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZsactivity3Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // The lookup order is hori_progress, ruller, ruller2, tv_next, tv_weight_new, then
      // tv_weight_old. A layout missing both ruller2 and tv_weight_old makes the exception name
      // ruller2.
      id = R.id.hori_progress;
      ProgressBar horiProgress = rootView.findViewById(id);
      if (horiProgress == null) {
        break missingId;
      }

      id = R.id.ruller;
      // If the view with ID ruller is not a BooheeRuler, this assignment throws ClassCastException
      // instead of taking the missing-view path.
      BooheeRuler ruller = rootView.findViewById(id);
      if (ruller == null) {
        break missingId;
      }

      id = R.id.ruller2;
      BooheeRuler ruller2 = rootView.findViewById(id);
      if (ruller2 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_weight_new;
      TextView tvWeightNew = rootView.findViewById(id);
      if (tvWeightNew == null) {
        break missingId;
      }

      id = R.id.tv_weight_old;
      TextView tvWeightOld = rootView.findViewById(id);
      if (tvWeightOld == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout. The two BooheeRuler
      // arguments must stay in this order, since swapping them would still compile.
      return new ActivityZsactivity3Binding((FrameLayout) rootView, horiProgress, ruller, ruller2,
          tvNext, tvWeightNew, tvWeightOld);
    }
    // Resolves the first missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
