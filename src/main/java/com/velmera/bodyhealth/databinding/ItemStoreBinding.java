/*
 * Binds the item_store layout, a LinearLayout root holding a picture ImageView and detail, price
 * and title TextViews. inflate creates the tree and forwards it to bind. bind looks up detail,
 * pic, price and title in that order and builds the binding when all four are found.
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

public final class ItemStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root view: bind casts rootView once and passes it as both
   * rootView and container.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ItemStoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView detail, @NonNull ImageView pic, @NonNull TextView price,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.detail = detail;
    this.pic = pic;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent and no attachment, so the returned root has no parent-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true a parent is required; a null parent reaches addView and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemStoreBinding((LinearLayout) rootView, container, detail, pic, price, title);
    }
    // id holds the lookup that failed, for example R.id.price when detail and pic resolved but
    // price did not. getResourceName turns that id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
