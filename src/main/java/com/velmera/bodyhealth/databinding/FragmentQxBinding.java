/*
 * Holds the views of the fragment_qx layout: a ListView, a RelativeLayout and four TextViews under
 * a FrameLayout root. inflate builds the layout and passes its root to bind. bind looks up each id
 * in field order and either returns a binding whose fields are all non-null or throws, naming the
 * first id it did not find.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class FragmentQxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final RelativeLayout rlBotton;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNoData;

  private FragmentQxBinding(@NonNull FrameLayout rootView, @NonNull ListView listview,
      @NonNull RelativeLayout rlBotton, @NonNull TextView tvAllSelect, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.listview = listview;
    this.rlBotton = rlBotton;
    this.tvAllSelect = tvAllSelect;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root, not the parent. Attachment happens
    // below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_qx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before its test, so a break leaves id at the view that was not found.
    // For example, if tv_delete is absent, listview through tv_all_select pass and the message
    // names tv_delete.
    missingId: {
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.rl_botton;
      RelativeLayout rlBotton = rootView.findViewById(id);
      if (rlBotton == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = rootView.findViewById(id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // This is the same R.id.tv_noData that FragmentRgBinding looks up in its own layout.
      id = R.id.tv_noData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires the root of fragment_qx to be a FrameLayout.
      return new FragmentQxBinding((FrameLayout) rootView, listview, rlBotton, tvAllSelect,
          tvDelete, tvEdit, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
