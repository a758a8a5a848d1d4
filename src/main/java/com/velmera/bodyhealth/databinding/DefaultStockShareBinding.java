/*
 * Binds the default_stock_share layout, whose root is a RelativeLayout, to six LinearLayout rows
 * named by share target. Both inflate overloads lead into bind, which finds the six rows in a
 * fixed order and builds the binding only when every one of them exists. Callers then reach the
 * rows through the public final fields and the whole tree through getRoot.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

/**
 * Holds no state beyond the views found at bind time, and nothing in this class listens to them or
 * changes them.
 */
public final class DefaultStockShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout shareConstant;

  @NonNull
  public final LinearLayout sharePyq;

  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final LinearLayout shareQzone;

  @NonNull
  public final LinearLayout shareWeibo;

  @NonNull
  public final LinearLayout shareWexin;

  private DefaultStockShareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout shareConstant, @NonNull LinearLayout sharePyq,
      @NonNull LinearLayout shareQq, @NonNull LinearLayout shareQzone,
      @NonNull LinearLayout shareWeibo, @NonNull LinearLayout shareWexin) {
    this.rootView = rootView;
    this.shareConstant = shareConstant;
    this.sharePyq = sharePyq;
    this.shareQq = shareQq;
    this.shareQzone = shareQzone;
    this.shareWeibo = shareWeibo;
    this.shareWexin = shareWexin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultStockShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultStockShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the root by hand keeps one path for both
    // cases. It still lets parent shape the root's layout params.
    View root = inflater.inflate(R.layout.default_stock_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultStockShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so a row may sit at any depth of
      // the layout. The first id that is not found stops the search and is the only one reported.
      id = R.id.share_constant;
      LinearLayout shareConstant = (LinearLayout) rootView.findViewById(id);
      if (shareConstant == null) {
        break missingId;
      }

      id = R.id.share_pyq;
      LinearLayout sharePyq = (LinearLayout) rootView.findViewById(id);
      if (sharePyq == null) {
        break missingId;
      }

      id = R.id.share_qq;
      LinearLayout shareQq = (LinearLayout) rootView.findViewById(id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qzone;
      LinearLayout shareQzone = (LinearLayout) rootView.findViewById(id);
      if (shareQzone == null) {
        break missingId;
      }

      id = R.id.share_weibo;
      LinearLayout shareWeibo = (LinearLayout) rootView.findViewById(id);
      if (shareWeibo == null) {
        break missingId;
      }

      id = R.id.share_wexin;
      LinearLayout shareWexin = (LinearLayout) rootView.findViewById(id);
      if (shareWexin == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. Each cast to LinearLayout, and the cast of the
      // root to RelativeLayout, throws ClassCastException if the layout uses another class under
      // that id.
      return new DefaultStockShareBinding((RelativeLayout) rootView, shareConstant, sharePyq,
          shareQq, shareQzone, shareWeibo, shareWexin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
