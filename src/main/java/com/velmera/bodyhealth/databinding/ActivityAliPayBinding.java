/*
 * Binds the layout inflated from R.layout.activity_ali_pay to typed fields for its root
 * LinearLayout, one ImageView and three TextViews. The inflate overloads build the tree and hand
 * it to bind. bind resolves each child by id and returns a complete binding, or throws naming the
 * first missing id.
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

public final class ActivityAliPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final TextView resultContent;

  @NonNull
  public final TextView resultMoney;

  @NonNull
  public final TextView tvTv;

  private ActivityAliPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPicture,
      @NonNull TextView resultContent, @NonNull TextView resultMoney, @NonNull TextView tvTv) {
    this.rootView = rootView;
    this.imgPicture = imgPicture;
    this.resultContent = resultContent;
    this.resultMoney = resultMoney;
    this.tvTv = tvTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAliPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAliPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ali_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAliPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order imgPicture, resultContent, resultMoney, tv_tv. The first null
    // breaks out with id still naming that view, so later views are not searched.
    missingId: {
      id = R.id.imgPicture;
      ImageView imgPicture = rootView.findViewById(id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.resultContent;
      TextView resultContent = rootView.findViewById(id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.resultMoney;
      TextView resultMoney = rootView.findViewById(id);
      if (resultMoney == null) {
        break missingId;
      }

      id = R.id.tv_tv;
      TextView tvTv = rootView.findViewById(id);
      if (tvTv == null) {
        break missingId;
      }

      return new ActivityAliPayBinding((LinearLayout) rootView, imgPicture, resultContent,
          resultMoney, tvTv);
    }
    // Reached only through a break, so id is the last id assigned, the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
