/*
 * Holds direct references to the twenty TextViews of the fragment_phy layout and to its
 * FrameLayout root, so callers use fields instead of looking views up again. A caller gets an
 * instance from inflate, which inflates the layout and passes the tree to bind, or from bind with
 * a view tree it already has. bind looks up every required id and builds the object only when all
 * of them are present; otherwise it throws. The fields are final and all point into that one view
 * tree.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class FragmentPhyBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and exposed through getRoot, which narrows the
   * ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView diya;

  @NonNull
  public final TextView diyaResult;

  @NonNull
  public final TextView gaoya;

  @NonNull
  public final TextView gaoyaResult;

  @NonNull
  public final TextView huxi;

  @NonNull
  public final TextView huxiResult;

  @NonNull
  public final TextView pilao;

  @NonNull
  public final TextView pilaoResult;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView xinlv;

  @NonNull
  public final TextView xinlvResult;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each parameter is
   * non-null and comes from the same tree.
   */
  private FragmentPhyBinding(@NonNull FrameLayout rootView, @NonNull TextView diya,
      @NonNull TextView diyaResult, @NonNull TextView gaoya, @NonNull TextView gaoyaResult,
      @NonNull TextView huxi, @NonNull TextView huxiResult, @NonNull TextView pilao,
      @NonNull TextView pilaoResult, @NonNull TextView tv1, @NonNull TextView tv10,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView xinlv, @NonNull TextView xinlvResult) {
    this.rootView = rootView;
    this.diya = diya;
    this.diyaResult = diyaResult;
    this.gaoya = gaoya;
    this.gaoyaResult = gaoyaResult;
    this.huxi = huxi;
    this.huxiResult = huxiResult;
    this.pilao = pilao;
    this.pilaoResult = pilaoResult;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.xinlv = xinlv;
    this.xinlvResult = xinlvResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params of the XML root are not resolved against any
    // container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the inflater returns the layout root
    // rather than the parent, which is what bind needs to cast to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_phy, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in the string order of their names, so tv10 comes before tv2; if both are
    // absent, the exception names tv10.
    missingId: {
      id = R.id.diya;
      // findViewById searches only rootView and its descendants, so a view with this id elsewhere
      // in the window is not found here.
      TextView diya = rootView.findViewById(id);
      if (diya == null) {
        break missingId;
      }

      id = R.id.diyaResult;
      TextView diyaResult = rootView.findViewById(id);
      if (diyaResult == null) {
        break missingId;
      }

      id = R.id.gaoya;
      TextView gaoya = rootView.findViewById(id);
      if (gaoya == null) {
        break missingId;
      }

      id = R.id.gaoyaResult;
      TextView gaoyaResult = rootView.findViewById(id);
      if (gaoyaResult == null) {
        break missingId;
      }

      id = R.id.huxi;
      TextView huxi = rootView.findViewById(id);
      if (huxi == null) {
        break missingId;
      }

      id = R.id.huxiResult;
      TextView huxiResult = rootView.findViewById(id);
      if (huxiResult == null) {
        break missingId;
      }

      id = R.id.pilao;
      TextView pilao = rootView.findViewById(id);
      if (pilao == null) {
        break missingId;
      }

      id = R.id.pilaoResult;
      TextView pilaoResult = rootView.findViewById(id);
      if (pilaoResult == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = rootView.findViewById(id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = rootView.findViewById(id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.xinlv;
      TextView xinlv = rootView.findViewById(id);
      if (xinlv == null) {
        break missingId;
      }

      id = R.id.xinlvResult;
      TextView xinlvResult = rootView.findViewById(id);
      if (xinlvResult == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentPhyBinding((FrameLayout) rootView, diya, diyaResult, gaoya, gaoyaResult,
          huxi, huxiResult, pilao, pilaoResult, tv1, tv10, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9,
          xinlv, xinlvResult);
    }
    // Reached only through a break, with id still set to the lookup that failed. For example, if
    // tv3 is absent, the checks from diya through tv2 pass, id is R.id.tv3, and the message ends
    // with tv3's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
