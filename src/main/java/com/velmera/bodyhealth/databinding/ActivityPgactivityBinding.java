/*
 * Gives typed access to the views of the activity_pgactivity layout: two ClearEditText fields, a
 * ProgressBar and a TextView. Inflating routes through bind, which checks all four ids before
 * building the object, so a layout that lacks one of them fails at bind time rather than at first
 * use.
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
import com.velmera.bodyhealth.customview.ClearEditText;

/**
 * Fields are public and final; callers read views straight from them after one bind call.
 */
public final class ActivityPgactivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClearEditText etAge;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ProgressBar horiProgress;

  @NonNull
  public final TextView tvNext;

  private ActivityPgactivityBinding(@NonNull FrameLayout rootView, @NonNull ClearEditText etAge,
      @NonNull ClearEditText etName, @NonNull ProgressBar horiProgress, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etAge = etAge;
    this.etName = etName;
    this.horiProgress = horiProgress;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPgactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPgactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root here means bind always receives the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_pgactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPgactivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run et_age, et_name, hori_progress, tv_next; the first null one jumps past the
    // return with id set to it.
    missingId: {
      id = R.id.et_age;
      ClearEditText etAge = rootView.findViewById(id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_name;
      ClearEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.hori_progress;
      ProgressBar horiProgress = rootView.findViewById(id);
      if (horiProgress == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityPgactivityBinding((FrameLayout) rootView, etAge, etName, horiProgress,
          tvNext);
    }
    // For example, if both et_name and tv_next are missing, id still holds et_name when the block
    // is left, so only et_name is named in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
