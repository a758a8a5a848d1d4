/*
 * Binds the item_weight_manager layout: a RelativeLayout root, three TextViews (itemDesc,
 * itemRight, itemTime) and a nested RelativeLayout rl. Both inflate paths inflate without
 * attaching, optionally add the root to the parent, and pass it to bind. bind resolves the four
 * children by id and throws on the first one absent.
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

public final class ItemWeightManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root itself under another name. It is distinct from rl, which is a child found by
   * id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemRight;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final RelativeLayout rl;

  private ItemWeightManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView itemDesc, @NonNull TextView itemRight,
      @NonNull TextView itemTime, @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.container = container;
    this.itemDesc = itemDesc;
    this.itemRight = itemRight;
    this.itemTime = itemTime;
    this.rl = rl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent, so attaching and parent layout params are left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weight_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightManagerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type throws ClassCastException before the id
      // checks.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.itemDesc;
      TextView itemDesc = rootView.findViewById(id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.itemRight;
      TextView itemRight = rootView.findViewById(id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = rootView.findViewById(id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      return new ItemWeightManagerBinding((RelativeLayout) rootView, container, itemDesc, itemRight,
          itemTime, rl);
    }
    // This runs only after a break from the labeled block, since the normal path returns inside
    // it. For example, a layout with itemDesc and itemRight but no itemTime leaves id equal to
    // R.id.itemTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
