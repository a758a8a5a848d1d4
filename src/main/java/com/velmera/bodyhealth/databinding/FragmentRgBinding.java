/*
 * Binds the fragment_rg layout, a LinearLayout root holding a ListView and a TextView, and exposes
 * them through final fields. inflate creates the tree and calls bind. bind checks both ids and
 * throws with the missing view's resource name rather than returning a partly filled binding.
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

public final class FragmentRgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView rgListview;

  @NonNull
  public final TextView tvNoData;

  private FragmentRgBinding(@NonNull LinearLayout rootView, @NonNull ListView rgListview,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rgListview = rgListview;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the layout itself. If attachToParent is true, the
    // root is added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_rg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so when both views are absent the error names rg_listview.
      id = R.id.rg_listview;
      ListView rgListview = rootView.findViewById(id);
      if (rgListview == null) {
        break missingId;
      }

      id = R.id.tv_noData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when both lookups have succeeded.
      return new FragmentRgBinding((LinearLayout) rootView, rgListview, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
