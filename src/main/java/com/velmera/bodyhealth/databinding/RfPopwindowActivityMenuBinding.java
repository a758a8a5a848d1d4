/*
 * Gives typed access to the views of the popup menu layout. Either inflate overload builds the
 * view tree from the layout resource and hands its root to bind, which finds the bottom button
 * row, the list and the cancel text by id and keeps them, with the root, in final fields set once.
 * A view that cannot be found stops binding with a NullPointerException naming its resource.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class RfPopwindowActivityMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBottomButton;

  @NonNull
  public final ListView popUpWindowActivityMenuListView;

  @NonNull
  public final TextView tvCancel;

  private RfPopwindowActivityMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBottomButton, @NonNull ListView popUpWindowActivityMenuListView,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.layoutBottomButton = layoutBottomButton;
    this.popUpWindowActivityMenuListView = popUpWindowActivityMenuListView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfPopwindowActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfPopwindowActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps the
    // view detached until the explicit addView below.
    View root = inflater.inflate(R.layout.rf_popwindow_activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfPopwindowActivityMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Lookups run in a fixed order, so if both the list and the cancel text are missing, id holds
    // the list's id and the error names the list.
    missingId: {
      id = R.id.layout_bottomButton;
      LinearLayout layoutBottomButton = rootView.findViewById(id);
      if (layoutBottomButton == null) {
        break missingId;
      }

      id = R.id.pop_up_window_activity_menu_listView;
      ListView popUpWindowActivityMenuListView = rootView.findViewById(id);
      if (popUpWindowActivityMenuListView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RfPopwindowActivityMenuBinding((LinearLayout) rootView, layoutBottomButton,
          popUpWindowActivityMenuListView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
