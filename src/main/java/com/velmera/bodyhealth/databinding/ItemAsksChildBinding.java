/*
 * Holds typed references to the views of the item_asks_child layout: a LinearLayout root plus the
 * TextViews tvIcon and tvItem. The inflate methods inflate the layout and then delegate to bind,
 * and bind also accepts a view that is already inflated.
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

public final class ItemAsksChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvItem;

  private ItemAsksChildBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvIcon, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.container = container;
    this.tvIcon = tvIcon;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAsksChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAsksChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching is asked for, so the
    // parent only supplies layout params and the addView below does the attaching. Passing true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_asks_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAsksChildBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvIcon;
      TextView tvIcon = rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemAsksChildBinding((LinearLayout) rootView, container, tvIcon, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
