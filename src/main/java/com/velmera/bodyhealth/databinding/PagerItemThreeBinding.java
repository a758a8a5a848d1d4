/*
 * Binds the third pager page, whose LinearLayout root holds the TextView xiayibu3. Both inflate
 * overloads build pager_item_three and pass the root to bind. bind also works on a page inflated
 * by other code, as long as xiayibu3 is somewhere under that root.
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

public final class PagerItemThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView xiayibu3;

  private PagerItemThreeBinding(@NonNull LinearLayout rootView, @NonNull TextView xiayibu3) {
    this.rootView = rootView;
    this.xiayibu3 = xiayibu3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it without adding the
    // view, which stays the root handed to bind.
    View root = inflater.inflate(R.layout.pager_item_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemThreeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.xiayibu3;
      TextView xiayibu3 = rootView.findViewById(id);
      if (xiayibu3 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException, after the
      // child lookup has already passed.
      return new PagerItemThreeBinding((LinearLayout) rootView, xiayibu3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
