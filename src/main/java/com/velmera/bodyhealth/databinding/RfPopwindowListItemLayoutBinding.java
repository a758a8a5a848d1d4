/*
 * Gives typed access to the icon and name views of a single popup list row. Inflating the row
 * layout passes its root to bind, which looks both views up by id and stores them with the root in
 * final fields. Binding fails with a NullPointerException naming the first id that was not found.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class RfPopwindowListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView popWindowListItemIcon;

  @NonNull
  public final TextView popWindowListItemName;

  private RfPopwindowListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView popWindowListItemIcon, @NonNull TextView popWindowListItemName) {
    this.rootView = rootView;
    this.popWindowListItemIcon = popWindowListItemIcon;
    this.popWindowListItemName = popWindowListItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfPopwindowListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to derive layout params from, so the root's layout
    // attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfPopwindowListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below through addView, and
    // either way the same root reaches bind.
    View root = inflater.inflate(R.layout.rf_popwindow_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfPopwindowListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // If the icon is present but the name is not, id is left at the name's id and the message
    // reports that resource.
    missingId: {
      id = R.id.pop_window_list_item_icon;
      ImageView popWindowListItemIcon = rootView.findViewById(id);
      if (popWindowListItemIcon == null) {
        break missingId;
      }

      id = R.id.pop_window_list_item_name;
      TextView popWindowListItemName = rootView.findViewById(id);
      if (popWindowListItemName == null) {
        break missingId;
      }

      return new RfPopwindowListItemLayoutBinding((LinearLayout) rootView, popWindowListItemIcon,
          popWindowListItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
