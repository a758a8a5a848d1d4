/*
 * Gives typed access to the views of R.layout.dialog_rule_view: five TextViews and a BooheeRuler
 * from the yanzhikai.ruler library. Inflating goes through bind, which looks up every child by ID
 * in a fixed order and fails fast if one is absent. As a result, a constructed binding never holds
 * a null view. getRoot returns the LinearLayout root that the caller shows.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

import yanzhikai.ruler.BooheeRuler;

public final class DialogRuleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView queding;

  @NonNull
  public final TextView queren;

  @NonNull
  public final TextView quxiao;

  @NonNull
  public final BooheeRuler ruller;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  private DialogRuleViewBinding(@NonNull LinearLayout rootView, @NonNull TextView queding,
      @NonNull TextView queren, @NonNull TextView quxiao, @NonNull BooheeRuler ruller,
      @NonNull TextView tvTitle, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.queding = queding;
    this.queren = queren;
    this.quxiao = quxiao;
    this.ruller = ruller;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root that bind casts. When
    // attachToParent is true, the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rule_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuleViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it still names the view that was not
    // found. Views checked after that one are never looked up.
    missingId: {
      id = R.id.queding;
      TextView queding = (TextView) rootView.findViewById(id);
      if (queding == null) {
        break missingId;
      }

      id = R.id.queren;
      TextView queren = (TextView) rootView.findViewById(id);
      if (queren == null) {
        break missingId;
      }

      id = R.id.quxiao;
      TextView quxiao = (TextView) rootView.findViewById(id);
      if (quxiao == null) {
        break missingId;
      }

      id = R.id.ruller;
      // The cast assumes the ruller ID sits on a BooheeRuler; any other view type throws
      // ClassCastException.
      BooheeRuler ruller = (BooheeRuler) rootView.findViewById(id);
      if (ruller == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = (TextView) rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      return new DialogRuleViewBinding((LinearLayout) rootView, queding, queren, quxiao, ruller,
          tvTitle, tvWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
