/*
 * Holds typed references to every view that the activity_body_fat_result layout must contain: a
 * FrameLayout root, thirteen LinearLayouts and twenty-six TextViews. inflate builds the tree from
 * that layout and passes it to bind. bind looks up each child by id in a fixed order, stops at the
 * first one it cannot find and throws; otherwise it passes all of them to the private constructor.
 * Because the constructor is reachable only through bind, every public field of an instance is
 * non-null, and getRoot returns the same FrameLayout that bind received.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class ActivityBodyFatResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose FrameLayout return type relies on the
   * cast done in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * ll3 through ll6 and the llItem fields below are LinearLayouts found by ids of the same names.
   * bind throws if any of them is absent from the layout.
   */
  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem10;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem4;

  @NonNull
  public final LinearLayout llItem5;

  @NonNull
  public final LinearLayout llItem6;

  @NonNull
  public final LinearLayout llItem7;

  @NonNull
  public final LinearLayout llItem8;

  @NonNull
  public final LinearLayout llItem9;

  /**
   * The number fields come in pairs, tvN and tvNLevel for N from 1 to 12, and each is found by the
   * id of the same name. A layout edit that drops either half of a pair makes bind throw.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv10Level;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv11Level;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv12Level;

  @NonNull
  public final TextView tv1Level;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv2Level;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv3Level;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv4Level;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv5Level;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv6Level;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv7Level;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv8Level;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tv9Level;

  /**
   * Unlike its neighbours, this field's name differs from its id: bind reads it from R.id.tv_next,
   * so the layout must define tv_next, not tvNext.
   */
  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTop;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private ActivityBodyFatResultBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull LinearLayout ll5, @NonNull LinearLayout ll6,
      @NonNull LinearLayout llItem1, @NonNull LinearLayout llItem10, @NonNull LinearLayout llItem2,
      @NonNull LinearLayout llItem4, @NonNull LinearLayout llItem5, @NonNull LinearLayout llItem6,
      @NonNull LinearLayout llItem7, @NonNull LinearLayout llItem8, @NonNull LinearLayout llItem9,
      @NonNull TextView tv1, @NonNull TextView tv10, @NonNull TextView tv10Level,
      @NonNull TextView tv11, @NonNull TextView tv11Level, @NonNull TextView tv12,
      @NonNull TextView tv12Level, @NonNull TextView tv1Level, @NonNull TextView tv2,
      @NonNull TextView tv2Level, @NonNull TextView tv3, @NonNull TextView tv3Level,
      @NonNull TextView tv4, @NonNull TextView tv4Level, @NonNull TextView tv5,
      @NonNull TextView tv5Level, @NonNull TextView tv6, @NonNull TextView tv6Level,
      @NonNull TextView tv7, @NonNull TextView tv7Level, @NonNull TextView tv8,
      @NonNull TextView tv8Level, @NonNull TextView tv9, @NonNull TextView tv9Level,
      @NonNull TextView tvNext, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.llItem1 = llItem1;
    this.llItem10 = llItem10;
    this.llItem2 = llItem2;
    this.llItem4 = llItem4;
    this.llItem5 = llItem5;
    this.llItem6 = llItem6;
    this.llItem7 = llItem7;
    this.llItem8 = llItem8;
    this.llItem9 = llItem9;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv10Level = tv10Level;
    this.tv11 = tv11;
    this.tv11Level = tv11Level;
    this.tv12 = tv12;
    this.tv12Level = tv12Level;
    this.tv1Level = tv1Level;
    this.tv2 = tv2;
    this.tv2Level = tv2Level;
    this.tv3 = tv3;
    this.tv3Level = tv3Level;
    this.tv4 = tv4;
    this.tv4Level = tv4Level;
    this.tv5 = tv5;
    this.tv5Level = tv5Level;
    this.tv6 = tv6;
    this.tv6Level = tv6Level;
    this.tv7 = tv7;
    this.tv7Level = tv7Level;
    this.tv8 = tv8;
    this.tv8Level = tv8Level;
    this.tv9 = tv9;
    this.tv9Level = tv9Level;
    this.tvNext = tvNext;
    this.tvTop = tvTop;
  }

  /**
   * Returns the root that bind cast to FrameLayout, meeting the ViewBinding contract so generic
   * code can reach the tree without knowing this class.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyFatResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from any container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyFatResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater returns the
    // layout root itself rather than the parent, which is what bind needs. The parent still
    // supplies layout parameters, and the view is added to it afterwards. A true attachToParent
    // with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_body_fat_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyFatResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the id most recently tried. When a lookup returns null and control breaks out of
    // this labeled block, the code after it therefore knows which view was missing.
    missingId: {
      // Lookups run in the order written, and findViewById searches rootView and its descendants.
      // The assignment casts the result, so a view with the right id but another type throws
      // ClassCastException instead of being reported as missing.
      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll5;
      LinearLayout ll5 = rootView.findViewById(id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll6;
      LinearLayout ll6 = rootView.findViewById(id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.llItem1;
      LinearLayout llItem1 = rootView.findViewById(id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.llItem10;
      LinearLayout llItem10 = rootView.findViewById(id);
      if (llItem10 == null) {
        break missingId;
      }

      id = R.id.llItem2;
      LinearLayout llItem2 = rootView.findViewById(id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.llItem4;
      LinearLayout llItem4 = rootView.findViewById(id);
      if (llItem4 == null) {
        break missingId;
      }

      id = R.id.llItem5;
      LinearLayout llItem5 = rootView.findViewById(id);
      if (llItem5 == null) {
        break missingId;
      }

      id = R.id.llItem6;
      LinearLayout llItem6 = rootView.findViewById(id);
      if (llItem6 == null) {
        break missingId;
      }

      id = R.id.llItem7;
      LinearLayout llItem7 = rootView.findViewById(id);
      if (llItem7 == null) {
        break missingId;
      }

      id = R.id.llItem8;
      LinearLayout llItem8 = rootView.findViewById(id);
      if (llItem8 == null) {
        break missingId;
      }

      id = R.id.llItem9;
      LinearLayout llItem9 = rootView.findViewById(id);
      if (llItem9 == null) {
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

      id = R.id.tv10Level;
      TextView tv10Level = rootView.findViewById(id);
      if (tv10Level == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv11Level;
      TextView tv11Level = rootView.findViewById(id);
      if (tv11Level == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = rootView.findViewById(id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv12Level;
      TextView tv12Level = rootView.findViewById(id);
      if (tv12Level == null) {
        break missingId;
      }

      id = R.id.tv1Level;
      TextView tv1Level = rootView.findViewById(id);
      if (tv1Level == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv2Level;
      TextView tv2Level = rootView.findViewById(id);
      if (tv2Level == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv3Level;
      TextView tv3Level = rootView.findViewById(id);
      if (tv3Level == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv4Level;
      TextView tv4Level = rootView.findViewById(id);
      if (tv4Level == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv5Level;
      TextView tv5Level = rootView.findViewById(id);
      if (tv5Level == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv6Level;
      TextView tv6Level = rootView.findViewById(id);
      if (tv6Level == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv7Level;
      TextView tv7Level = rootView.findViewById(id);
      if (tv7Level == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv8Level;
      TextView tv8Level = rootView.findViewById(id);
      if (tv8Level == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = rootView.findViewById(id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv9Level;
      TextView tv9Level = rootView.findViewById(id);
      if (tv9Level == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only after all thirty-nine lookups succeed. The cast to FrameLayout comes last, so
      // a missing child is reported before a root of the wrong type, which would throw
      // ClassCastException here.
      return new ActivityBodyFatResultBinding((FrameLayout) rootView, ll3, ll4, ll5, ll6, llItem1,
          llItem10, llItem2, llItem4, llItem5, llItem6, llItem7, llItem8, llItem9, tv1, tv10,
          tv10Level, tv11, tv11Level, tv12, tv12Level, tv1Level, tv2, tv2Level, tv3, tv3Level, tv4,
          tv4Level, tv5, tv5Level, tv6, tv6Level, tv7, tv7Level, tv8, tv8Level, tv9, tv9Level,
          tvNext, tvTop);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // if tv5 is absent, every lookup up to tv4Level succeeds, id is R.id.tv5 when the block is
    // left, and the message ends with id/tv5. The local variable may share the label's name
    // because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, since the lookups stop there; any later absent views
    // surface one run at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
