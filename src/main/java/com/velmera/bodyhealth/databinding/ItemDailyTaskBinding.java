/*
 * Wraps the item_daily_task layout, whose RelativeLayout root holds a progress bar, two image
 * views, title and description texts, and a nested RelativeLayout named rl. Both inflate overloads
 * end in bind, which looks up the six child views by id and casts the root. It then returns an
 * instance whose fields are all non-null; a layout lacking any of those ids makes bind throw
 * instead of returning a partial binding.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class ItemDailyTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ProgressBar horiProgress;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RelativeLayout rl;

  private ItemDailyTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ProgressBar horiProgress, @NonNull ImageView img,
      @NonNull TextView itemDesc, @NonNull ImageView itemImage, @NonNull TextView itemTitle,
      @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.container = container;
    this.horiProgress = horiProgress;
    this.img = img;
    this.itemDesc = itemDesc;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.rl = rl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no ViewGroup from which to create layout params for the
    // root, and the returned view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyTaskBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Casting first means a root of the wrong type fails with ClassCastException before any id
      // lookup runs.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.hori_progress;
      ProgressBar horiProgress = rootView.findViewById(id);
      if (horiProgress == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.itemDesc;
      TextView itemDesc = rootView.findViewById(id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      return new ItemDailyTaskBinding((RelativeLayout) rootView, container, horiProgress, img,
          itemDesc, itemImage, itemTitle, rl);
    }
    // id still holds the last id tried, the one whose lookup returned null. For example, a layout
    // without itemDesc yields a message naming itemDesc even if itemImage is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
