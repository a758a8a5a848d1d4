/*
 * Looks up five ImageView stars inside a LinearLayout root and holds them in final fields, so
 * callers reach each star without searching the tree again. Both inflate overloads build the tree
 * from layout_rating_star and pass it to bind, which can also wrap a view inflated elsewhere. A
 * binding exists only when all five stars were found.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class LayoutRatingStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idIndexStar0;

  @NonNull
  public final ImageView idIndexStar1;

  @NonNull
  public final ImageView idIndexStar2;

  @NonNull
  public final ImageView idIndexStar3;

  @NonNull
  public final ImageView idIndexStar4;

  private LayoutRatingStarBinding(@NonNull LinearLayout rootView, @NonNull ImageView idIndexStar0,
      @NonNull ImageView idIndexStar1, @NonNull ImageView idIndexStar2,
      @NonNull ImageView idIndexStar3, @NonNull ImageView idIndexStar4) {
    this.rootView = rootView;
    this.idIndexStar0 = idIndexStar0;
    this.idIndexStar1 = idIndexStar1;
    this.idIndexStar2 = idIndexStar2;
    this.idIndexStar3 = idIndexStar3;
    this.idIndexStar4 = idIndexStar4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself. The parent, if
    // any, only supplies layout params. Attaching is done by hand below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_rating_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingStarBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Ids are checked in field order and the block is left at the first miss, so with stars 2
      // and 4 both absent only id_index_star_2 is reported.
      id = R.id.id_index_star_0;
      ImageView idIndexStar0 = rootView.findViewById(id);
      if (idIndexStar0 == null) {
        break missingId;
      }

      id = R.id.id_index_star_1;
      ImageView idIndexStar1 = rootView.findViewById(id);
      if (idIndexStar1 == null) {
        break missingId;
      }

      id = R.id.id_index_star_2;
      ImageView idIndexStar2 = rootView.findViewById(id);
      if (idIndexStar2 == null) {
        break missingId;
      }

      id = R.id.id_index_star_3;
      ImageView idIndexStar3 = rootView.findViewById(id);
      if (idIndexStar3 == null) {
        break missingId;
      }

      id = R.id.id_index_star_4;
      ImageView idIndexStar4 = rootView.findViewById(id);
      if (idIndexStar4 == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new LayoutRatingStarBinding((LinearLayout) rootView, idIndexStar0, idIndexStar1,
          idIndexStar2, idIndexStar3, idIndexStar4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
