/*
 * Binds the activity_zsactivity layout to typed fields for two ClearEditText inputs, a progress
 * bar and a next label. The one-argument inflate forwards to the three-argument one, which
 * inflates the layout and passes the root to bind. bind can also be called on a view inflated
 * elsewhere. Every field is final and set once, so a binding describes the view tree it was built
 * from for its whole life.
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

public final class ActivityZsactivityBinding implements ViewBinding {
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

  private ActivityZsactivityBinding(@NonNull FrameLayout rootView, @NonNull ClearEditText etAge,
      @NonNull ClearEditText etName, @NonNull ProgressBar horiProgress,
      @NonNull TextView tvNext) {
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
  public static ActivityZsactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from one, so whoever later adds
    // getRoot to a container has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZsactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zsactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZsactivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      // Ids are checked in this order, so if both et_age and tv_next are absent, the message names
      // only et_age.
      id = R.id.et_age;
      ClearEditText etAge = (ClearEditText) rootView.findViewById(id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_name;
      ClearEditText etName = (ClearEditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.hori_progress;
      ProgressBar horiProgress = (ProgressBar) rootView.findViewById(id);
      if (horiProgress == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout's top view is not a
      // FrameLayout, and so does any child cast above whose view has another class.
      return new ActivityZsactivityBinding((FrameLayout) rootView, etAge, etName, horiProgress,
          tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
