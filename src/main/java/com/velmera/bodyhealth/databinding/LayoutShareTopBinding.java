/*
 * Binds the share header layout, a RelativeLayout root holding one TextView kept in the field
 * fenx. Either inflate overload inflates layout_share_top and passes the root to bind, which finds
 * fenx by id and builds the binding only if it is present.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class LayoutShareTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fenx;

  private LayoutShareTopBinding(@NonNull RelativeLayout rootView, @NonNull TextView fenx) {
    this.rootView = rootView;
    this.fenx = fenx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToRoot false the call returns the
    // inflated root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.layout_share_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareTopBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.fenx;
      TextView fenx = rootView.findViewById(id);
      if (fenx == null) {
        break missingId;
      }

      return new LayoutShareTopBinding((RelativeLayout) rootView, fenx);
    }
    // Only fenx is looked up, so this path always names R.id.fenx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
