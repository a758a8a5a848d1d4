/*
 * Binds the fifth pager page, a LinearLayout root holding one TextView, xiayibu5. The inflate
 * overloads inflate pager_item_five and hand it to bind, which looks up xiayibu5 and throws with
 * its resource name if the page lacks it.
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

public final class PagerItemFiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView xiayibu5;

  private PagerItemFiveBinding(@NonNull LinearLayout rootView, @NonNull TextView xiayibu5) {
    this.rootView = rootView;
    this.xiayibu5 = xiayibu5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager_item_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemFiveBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.xiayibu5;
      TextView xiayibu5 = rootView.findViewById(id);
      if (xiayibu5 == null) {
        break missingId;
      }

      // The cast applies to the view passed to bind, so calling bind on a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new PagerItemFiveBinding((LinearLayout) rootView, xiayibu5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
