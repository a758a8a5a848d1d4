/*
 * Gives typed access to the three TextViews of the activity_dsplan layout under a LinearLayout
 * root. inflate builds the tree and passes it to bind. bind looks up tv10Plan, tv15Plan and
 * tv5Plan in that order and throws, naming the first absent one; otherwise it builds the instance
 * whose getRoot returns the root.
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

public final class ActivityDsplanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv10Plan;

  @NonNull
  public final TextView tv15Plan;

  @NonNull
  public final TextView tv5Plan;

  private ActivityDsplanBinding(@NonNull LinearLayout rootView, @NonNull TextView tv10Plan,
      @NonNull TextView tv15Plan, @NonNull TextView tv5Plan) {
    this.rootView = rootView;
    this.tv10Plan = tv10Plan;
    this.tv15Plan = tv15Plan;
    this.tv5Plan = tv5Plan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDsplanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDsplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only, and attaching is done by addView below. A true
    // attachToParent with a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_dsplan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDsplanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv10Plan;
      TextView tv10Plan = rootView.findViewById(id);
      if (tv10Plan == null) {
        break missingId;
      }

      id = R.id.tv15Plan;
      TextView tv15Plan = rootView.findViewById(id);
      if (tv15Plan == null) {
        break missingId;
      }

      id = R.id.tv5Plan;
      TextView tv5Plan = rootView.findViewById(id);
      if (tv5Plan == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a missing child is reported
      // first. A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityDsplanBinding((LinearLayout) rootView, tv10Plan, tv15Plan, tv5Plan);
    }
    // For example, if only tv15Plan is absent, the break leaves id at R.id.tv15Plan, and the
    // message ends with id/tv15Plan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
