/*
 * Holds the first pager page's views, a LinearLayout root and the TextView xiayibu1, so callers
 * can use them without repeated lookups. inflate builds pager_item_one and delegates to bind,
 * which is also the entry point for an already inflated page.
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

public final class PagerItemOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView xiayibu1;

  private PagerItemOneBinding(@NonNull LinearLayout rootView, @NonNull TextView xiayibu1) {
    this.rootView = rootView;
    this.xiayibu1 = xiayibu1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemOneBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.xiayibu1;
      TextView xiayibu1 = rootView.findViewById(id);
      if (xiayibu1 == null) {
        break missingId;
      }

      return new PagerItemOneBinding((LinearLayout) rootView, xiayibu1);
    }
    // getResourceName turns the numeric id into its package-qualified name for the exception
    // message, here always for xiayibu1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
