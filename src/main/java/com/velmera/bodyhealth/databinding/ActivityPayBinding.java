/*
 * Wraps the inflated activity_pay layout and keeps typed references to its twenty-nine required
 * children: four plain Views, four ImageViews, four RelativeLayouts and seventeen TextViews. Both
 * inflate overloads pass the inflated root to bind. bind looks up each id in a fixed order, stops
 * at the first one that is absent, and builds the binding only when every lookup succeeds. The
 * root must be a FrameLayout, since bind casts it before calling the private constructor.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

/**
 * Created only through bind; the private constructor and final fields keep each reference fixed to
 * one inflated tree for the binding's lifetime.
 */
public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so widget-specific methods need a cast by the caller. The same holds
   * for dotLineb, dotLinec and dotLined.
   */
  @NonNull
  public final View dotLine;

  @NonNull
  public final View dotLineb;

  @NonNull
  public final View dotLinec;

  @NonNull
  public final View dotLined;

  /**
   * Field names come from camel-casing the resource id: img_choice_A becomes imgChoiceA, and
   * rl_choice_a becomes rlChoiceA. Renaming an id in the layout therefore renames the field.
   */
  @NonNull
  public final ImageView imgChoiceA;

  @NonNull
  public final ImageView imgChoiceB;

  @NonNull
  public final ImageView imgChoiceC;

  @NonNull
  public final ImageView imgChoiceD;

  @NonNull
  public final RelativeLayout rlChoiceA;

  @NonNull
  public final RelativeLayout rlChoiceB;

  @NonNull
  public final RelativeLayout rlChoiceC;

  @NonNull
  public final RelativeLayout rlChoiceD;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Looked up through R.id.tv_commit; the underscore-separated id becomes the camel-case name
   * tvCommit.
   */
  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tva;

  @NonNull
  public final TextView tvaa;

  @NonNull
  public final TextView tvaaa;

  @NonNull
  public final TextView tvaaaa;

  @NonNull
  public final TextView tvb;

  @NonNull
  public final TextView tvbb;

  @NonNull
  public final TextView tvbbb;

  @NonNull
  public final TextView tvbbbb;

  @NonNull
  public final TextView tvpay;

  @NonNull
  public final TextView tvpayb;

  @NonNull
  public final TextView tvpayc;

  @NonNull
  public final TextView tvpayd;

  /**
   * The twenty-nine view parameters follow the exact order of the lookups in bind. A child added
   * to the layout must be added to the fields, this list and bind together.
   */
  private ActivityPayBinding(@NonNull FrameLayout rootView, @NonNull View dotLine,
      @NonNull View dotLineb, @NonNull View dotLinec, @NonNull View dotLined,
      @NonNull ImageView imgChoiceA, @NonNull ImageView imgChoiceB, @NonNull ImageView imgChoiceC,
      @NonNull ImageView imgChoiceD, @NonNull RelativeLayout rlChoiceA,
      @NonNull RelativeLayout rlChoiceB, @NonNull RelativeLayout rlChoiceC,
      @NonNull RelativeLayout rlChoiceD, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvCommit,
      @NonNull TextView tva, @NonNull TextView tvaa, @NonNull TextView tvaaa,
      @NonNull TextView tvaaaa, @NonNull TextView tvb, @NonNull TextView tvbb,
      @NonNull TextView tvbbb, @NonNull TextView tvbbbb, @NonNull TextView tvpay,
      @NonNull TextView tvpayb, @NonNull TextView tvpayc, @NonNull TextView tvpayd) {
    this.rootView = rootView;
    this.dotLine = dotLine;
    this.dotLineb = dotLineb;
    this.dotLinec = dotLinec;
    this.dotLined = dotLined;
    this.imgChoiceA = imgChoiceA;
    this.imgChoiceB = imgChoiceB;
    this.imgChoiceC = imgChoiceC;
    this.imgChoiceD = imgChoiceD;
    this.rlChoiceA = rlChoiceA;
    this.rlChoiceB = rlChoiceB;
    this.rlChoiceC = rlChoiceC;
    this.rlChoiceD = rlChoiceD;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvCommit = tvCommit;
    this.tva = tva;
    this.tvaa = tvaa;
    this.tvaaa = tvaaa;
    this.tvaaaa = tvaaaa;
    this.tvb = tvb;
    this.tvbb = tvbb;
    this.tvbbb = tvbbb;
    this.tvbbbb = tvbbbb;
    this.tvpay = tvpay;
    this.tvpayb = tvpayb;
    this.tvpayc = tvpayc;
    this.tvpayd = tvpayd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment. The caller
    // then receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned View is the FrameLayout root itself and not
    // parent. Passing parent only lets the root's layout parameters be generated against it.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    // With attachToParent true, parent has to be non-null because addView is called on it. The
    // root is attached first and then bound, so the binding sees the same tree that is now in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so it identifies the missing view if the block is
    // left early.
    int id;
    // A labeled block replaces a chain of nested ifs: any null result breaks out with id still
    // naming that view. For example, if the four dot lines and img_choice_A are found but
    // img_choice_B is not, id is R.id.img_choice_B at the exit.
    missingId: {
      id = R.id.dotLine;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id, which is the case each check below catches.
      View dotLine = rootView.findViewById(id);
      if (dotLine == null) {
        break missingId;
      }

      id = R.id.dotLineb;
      View dotLineb = rootView.findViewById(id);
      if (dotLineb == null) {
        break missingId;
      }

      id = R.id.dotLinec;
      View dotLinec = rootView.findViewById(id);
      if (dotLinec == null) {
        break missingId;
      }

      id = R.id.dotLined;
      View dotLined = rootView.findViewById(id);
      if (dotLined == null) {
        break missingId;
      }

      id = R.id.img_choice_A;
      ImageView imgChoiceA = rootView.findViewById(id);
      if (imgChoiceA == null) {
        break missingId;
      }

      id = R.id.img_choice_B;
      ImageView imgChoiceB = rootView.findViewById(id);
      if (imgChoiceB == null) {
        break missingId;
      }

      id = R.id.img_choice_C;
      ImageView imgChoiceC = rootView.findViewById(id);
      if (imgChoiceC == null) {
        break missingId;
      }

      id = R.id.img_choice_D;
      ImageView imgChoiceD = rootView.findViewById(id);
      if (imgChoiceD == null) {
        break missingId;
      }

      // The RelativeLayout ids use lower-case suffixes (rl_choice_a to rl_choice_d), while the
      // ImageView ids above use upper-case ones. The field names keep that difference only in the
      // id, not in the camel-case result.
      id = R.id.rl_choice_a;
      RelativeLayout rlChoiceA = rootView.findViewById(id);
      if (rlChoiceA == null) {
        break missingId;
      }

      id = R.id.rl_choice_b;
      RelativeLayout rlChoiceB = rootView.findViewById(id);
      if (rlChoiceB == null) {
        break missingId;
      }

      id = R.id.rl_choice_c;
      RelativeLayout rlChoiceC = rootView.findViewById(id);
      if (rlChoiceC == null) {
        break missingId;
      }

      id = R.id.rl_choice_d;
      RelativeLayout rlChoiceD = rootView.findViewById(id);
      if (rlChoiceD == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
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

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tva;
      TextView tva = rootView.findViewById(id);
      if (tva == null) {
        break missingId;
      }

      id = R.id.tvaa;
      TextView tvaa = rootView.findViewById(id);
      if (tvaa == null) {
        break missingId;
      }

      id = R.id.tvaaa;
      TextView tvaaa = rootView.findViewById(id);
      if (tvaaa == null) {
        break missingId;
      }

      id = R.id.tvaaaa;
      TextView tvaaaa = rootView.findViewById(id);
      if (tvaaaa == null) {
        break missingId;
      }

      id = R.id.tvb;
      TextView tvb = rootView.findViewById(id);
      if (tvb == null) {
        break missingId;
      }

      id = R.id.tvbb;
      TextView tvbb = rootView.findViewById(id);
      if (tvbb == null) {
        break missingId;
      }

      id = R.id.tvbbb;
      TextView tvbbb = rootView.findViewById(id);
      if (tvbbb == null) {
        break missingId;
      }

      id = R.id.tvbbbb;
      TextView tvbbbb = rootView.findViewById(id);
      if (tvbbbb == null) {
        break missingId;
      }

      id = R.id.tvpay;
      TextView tvpay = rootView.findViewById(id);
      if (tvpay == null) {
        break missingId;
      }

      id = R.id.tvpayb;
      TextView tvpayb = rootView.findViewById(id);
      if (tvpayb == null) {
        break missingId;
      }

      id = R.id.tvpayc;
      TextView tvpayc = rootView.findViewById(id);
      if (tvpayc == null) {
        break missingId;
      }

      id = R.id.tvpayd;
      TextView tvpayd = rootView.findViewById(id);
      if (tvpayd == null) {
        break missingId;
      }

      // Reached only after all twenty-nine views resolve. The cast fails with ClassCastException
      // if the root is not a FrameLayout.
      return new ActivityPayBinding((FrameLayout) rootView, dotLine, dotLineb, dotLinec, dotLined,
          imgChoiceA, imgChoiceB, imgChoiceC, imgChoiceD, rlChoiceA, rlChoiceB, rlChoiceC,
          rlChoiceD, tv1, tv2, tv3, tv4, tvCommit, tva, tvaa, tvaaa, tvaaaa, tvb, tvbb, tvbbb,
          tvbbbb, tvpay, tvpayb, tvpayc, tvpayd);
    }
    // Converts the numeric id into its full resource name so the NullPointerException message
    // identifies which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
