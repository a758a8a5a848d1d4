/*
 * Binds the layout_markerview layout, a LinearLayout root containing one required TextView,
 * tvContent. inflate creates the tree and passes it to bind, which looks up tvContent and casts
 * the root.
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

public final class LayoutMarkerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private LayoutMarkerviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_markerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerviewBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its id.
    int id;
    // With one lookup the labeled block reduces to a single check: a null tvContent breaks to the
    // throw, and otherwise the method returns inside the block.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      return new LayoutMarkerviewBinding((LinearLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
