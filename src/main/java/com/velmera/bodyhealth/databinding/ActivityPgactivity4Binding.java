/*
 * Gives typed access to the views of the activity_pgactivity4 layout. Both inflate methods build
 * the view tree and pass its root to bind, which looks up six required children and throws if any
 * is absent; the object then only holds those references.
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

/**
 * Instances come only from bind, so each field is non-null and points into the same tree as
 * rootView.
 */
public final class ActivityPgactivity4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar horiProgress;

  @NonNull
  public final BooheeRuler ruller;

  @NonNull
  public final BooheeRuler ruller2;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvWeightNew;

  @NonNull
  public final TextView tvWeightOld;

  private ActivityPgactivity4Binding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar horiProgress, @NonNull BooheeRuler ruller,
      @NonNull BooheeRuler ruller2, @NonNull TextView tvNext, @NonNull TextView tvWeightNew,
      @NonNull TextView tvWeightOld) {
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
  public static ActivityPgactivity4Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPgactivity4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params; attaching is
    // done below instead, and parent must be non-null whenever attachToParent is true or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pgactivity4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPgactivity4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still holding that view's id, so only the earliest missing
    // view in this order is reported even when several are absent.
    missingId: {
      id = R.id.hori_progress;
      ProgressBar horiProgress = rootView.findViewById(id);
      if (horiProgress == null) {
        break missingId;
      }

      id = R.id.ruller;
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

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivityPgactivity4Binding((FrameLayout) rootView, horiProgress, ruller, ruller2,
          tvNext, tvWeightNew, tvWeightOld);
    }
    // getResourceName turns the numeric id into a readable name; if ruller2 is missing, the
    // message ends with a name of the form package:id/ruller2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
