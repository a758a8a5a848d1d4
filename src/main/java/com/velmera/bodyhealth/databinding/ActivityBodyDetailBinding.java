/*
 * Gives typed access to the views of the activity_body_detail layout, so callers do not need their
 * own findViewById calls. Both inflate overloads inflate that layout and pass its root to bind.
 * bind looks up the view for each field by resource ID in a fixed order and stops at the first
 * lookup that returns null, throwing an exception that carries that ID's resource name. When every
 * lookup succeeds, bind passes the views, together with the root cast to LinearLayout, to the
 * private constructor. Every reference in the result is final and set once, and getRoot hands back
 * the root for the caller to place on screen.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

/**
 * Implementing ViewBinding lets code that only knows the interface call getRoot. The view fields
 * are public and final, so callers read them directly but cannot point them at other views after
 * construction.
 */
public final class ActivityBodyDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as LinearLayout because bind casts
   * the root to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The bmiCurrentValue fields run from 2 to 5. The other CurrentValue groups do not all use the
   * same suffixes: db, gl, jc and sf have 2, 3 and 5, jr has 2 to 4, nz has 2 to 5, and fp, tz and
   * zf have their own ranges. Each field pairs with the R.id of the same name in bind, so only the
   * suffixes listed here are ever looked up.
   */
  @NonNull
  public final TextView bmiCurrentValue2;

  @NonNull
  public final TextView bmiCurrentValue3;

  @NonNull
  public final TextView bmiCurrentValue4;

  @NonNull
  public final TextView bmiCurrentValue5;

  @NonNull
  public final TextView dbCurrentValue2;

  @NonNull
  public final TextView dbCurrentValue3;

  @NonNull
  public final TextView dbCurrentValue5;

  @NonNull
  public final TextView fpCurrentValue1;

  @NonNull
  public final TextView fpCurrentValue2;

  @NonNull
  public final TextView fpCurrentValue3;

  @NonNull
  public final TextView fpCurrentValue4;

  @NonNull
  public final TextView fpCurrentValue5;

  @NonNull
  public final TextView glCurrentValue2;

  @NonNull
  public final TextView glCurrentValue3;

  @NonNull
  public final TextView glCurrentValue5;

  @NonNull
  public final TextView jcCurrentValue2;

  @NonNull
  public final TextView jcCurrentValue3;

  @NonNull
  public final TextView jcCurrentValue5;

  @NonNull
  public final TextView jrCurrentValue2;

  @NonNull
  public final TextView jrCurrentValue3;

  @NonNull
  public final TextView jrCurrentValue4;

  /**
   * The field name differs from its resource ID. bind finds this view through R.id.ll_adc, so
   * renaming the ID in the layout means editing that lookup, not this field.
   */
  @NonNull
  public final LinearLayout llAdc;

  /**
   * Declared as LinearLayout, so the view with this ID must be a LinearLayout or a subclass.
   * findViewById's generic result is converted to the declared type on assignment in bind, and a
   * mismatch fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout llscroll10;

  @NonNull
  public final TextView nzCurrentValue2;

  @NonNull
  public final TextView nzCurrentValue3;

  @NonNull
  public final TextView nzCurrentValue4;

  @NonNull
  public final TextView nzCurrentValue5;

  /**
   * The single ScrollView held here. The same type rule applies: the layout view with
   * R.id.scrollView must be a ScrollView or a subclass of it.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sfCurrentValue2;

  @NonNull
  public final TextView sfCurrentValue3;

  @NonNull
  public final TextView sfCurrentValue5;

  @NonNull
  public final TextView tvBMIlj1;

  @NonNull
  public final TextView tvBMIlj2;

  @NonNull
  public final TextView tvBMIlj3;

  @NonNull
  public final TextView tvDBlj1;

  @NonNull
  public final TextView tvDBlj2;

  @NonNull
  public final TextView tvFPlj1;

  @NonNull
  public final TextView tvFPlj2;

  @NonNull
  public final TextView tvFPlj3;

  @NonNull
  public final TextView tvFPlj4;

  @NonNull
  public final TextView tvGLlj1;

  @NonNull
  public final TextView tvGLlj2;

  @NonNull
  public final TextView tvJClj1;

  @NonNull
  public final TextView tvJClj2;

  @NonNull
  public final TextView tvJRlj1;

  @NonNull
  public final TextView tvJRlj2;

  @NonNull
  public final TextView tvNZlj1;

  @NonNull
  public final TextView tvNZlj2;

  @NonNull
  public final TextView tvNZlj3;

  @NonNull
  public final TextView tvSFlj1;

  @NonNull
  public final TextView tvSFlj2;

  @NonNull
  public final TextView tvTZlj1;

  @NonNull
  public final TextView tvTZlj2;

  @NonNull
  public final TextView tvTZlj3;

  @NonNull
  public final TextView tvTZlj4;

  @NonNull
  public final TextView tvZFlj1;

  @NonNull
  public final TextView tvZFlj2;

  @NonNull
  public final TextView tvZFlj3;

  /**
   * The tz group is the only one covering every suffix from 1 to 5. It is looked up in that order
   * near the end of bind.
   */
  @NonNull
  public final TextView tzCurrentValue1;

  @NonNull
  public final TextView tzCurrentValue2;

  @NonNull
  public final TextView tzCurrentValue3;

  @NonNull
  public final TextView tzCurrentValue4;

  @NonNull
  public final TextView tzCurrentValue5;

  @NonNull
  public final TextView zfCurrentValue2;

  @NonNull
  public final TextView zfCurrentValue3;

  @NonNull
  public final TextView zfCurrentValue4;

  @NonNull
  public final TextView zfCurrentValue5;

  /**
   * Private, so bind is the only way to build an instance, which guarantees each argument has
   * already passed a null check. Every parameter except the root, llAdc, llscroll10 and scrollView
   * has type TextView. A swapped pair in the call from bind would therefore still compile, but it
   * would wire a field to the wrong view, so argument order must match exactly.
   */
  private ActivityBodyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bmiCurrentValue2, @NonNull TextView bmiCurrentValue3,
      @NonNull TextView bmiCurrentValue4, @NonNull TextView bmiCurrentValue5,
      @NonNull TextView dbCurrentValue2, @NonNull TextView dbCurrentValue3,
      @NonNull TextView dbCurrentValue5, @NonNull TextView fpCurrentValue1,
      @NonNull TextView fpCurrentValue2, @NonNull TextView fpCurrentValue3,
      @NonNull TextView fpCurrentValue4, @NonNull TextView fpCurrentValue5,
      @NonNull TextView glCurrentValue2, @NonNull TextView glCurrentValue3,
      @NonNull TextView glCurrentValue5, @NonNull TextView jcCurrentValue2,
      @NonNull TextView jcCurrentValue3, @NonNull TextView jcCurrentValue5,
      @NonNull TextView jrCurrentValue2, @NonNull TextView jrCurrentValue3,
      @NonNull TextView jrCurrentValue4, @NonNull LinearLayout llAdc,
      @NonNull LinearLayout llscroll10, @NonNull TextView nzCurrentValue2,
      @NonNull TextView nzCurrentValue3, @NonNull TextView nzCurrentValue4,
      @NonNull TextView nzCurrentValue5, @NonNull ScrollView scrollView,
      @NonNull TextView sfCurrentValue2, @NonNull TextView sfCurrentValue3,
      @NonNull TextView sfCurrentValue5, @NonNull TextView tvBMIlj1,
      @NonNull TextView tvBMIlj2, @NonNull TextView tvBMIlj3, @NonNull TextView tvDBlj1,
      @NonNull TextView tvDBlj2, @NonNull TextView tvFPlj1, @NonNull TextView tvFPlj2,
      @NonNull TextView tvFPlj3, @NonNull TextView tvFPlj4, @NonNull TextView tvGLlj1,
      @NonNull TextView tvGLlj2, @NonNull TextView tvJClj1, @NonNull TextView tvJClj2,
      @NonNull TextView tvJRlj1, @NonNull TextView tvJRlj2, @NonNull TextView tvNZlj1,
      @NonNull TextView tvNZlj2, @NonNull TextView tvNZlj3, @NonNull TextView tvSFlj1,
      @NonNull TextView tvSFlj2, @NonNull TextView tvTZlj1, @NonNull TextView tvTZlj2,
      @NonNull TextView tvTZlj3, @NonNull TextView tvTZlj4, @NonNull TextView tvZFlj1,
      @NonNull TextView tvZFlj2, @NonNull TextView tvZFlj3, @NonNull TextView tzCurrentValue1,
      @NonNull TextView tzCurrentValue2, @NonNull TextView tzCurrentValue3,
      @NonNull TextView tzCurrentValue4, @NonNull TextView tzCurrentValue5,
      @NonNull TextView zfCurrentValue2, @NonNull TextView zfCurrentValue3,
      @NonNull TextView zfCurrentValue4, @NonNull TextView zfCurrentValue5) {
    // Plain copies with no checks of their own. The non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.bmiCurrentValue2 = bmiCurrentValue2;
    this.bmiCurrentValue3 = bmiCurrentValue3;
    this.bmiCurrentValue4 = bmiCurrentValue4;
    this.bmiCurrentValue5 = bmiCurrentValue5;
    this.dbCurrentValue2 = dbCurrentValue2;
    this.dbCurrentValue3 = dbCurrentValue3;
    this.dbCurrentValue5 = dbCurrentValue5;
    this.fpCurrentValue1 = fpCurrentValue1;
    this.fpCurrentValue2 = fpCurrentValue2;
    this.fpCurrentValue3 = fpCurrentValue3;
    this.fpCurrentValue4 = fpCurrentValue4;
    this.fpCurrentValue5 = fpCurrentValue5;
    this.glCurrentValue2 = glCurrentValue2;
    this.glCurrentValue3 = glCurrentValue3;
    this.glCurrentValue5 = glCurrentValue5;
    this.jcCurrentValue2 = jcCurrentValue2;
    this.jcCurrentValue3 = jcCurrentValue3;
    this.jcCurrentValue5 = jcCurrentValue5;
    this.jrCurrentValue2 = jrCurrentValue2;
    this.jrCurrentValue3 = jrCurrentValue3;
    this.jrCurrentValue4 = jrCurrentValue4;
    this.llAdc = llAdc;
    this.llscroll10 = llscroll10;
    this.nzCurrentValue2 = nzCurrentValue2;
    this.nzCurrentValue3 = nzCurrentValue3;
    this.nzCurrentValue4 = nzCurrentValue4;
    this.nzCurrentValue5 = nzCurrentValue5;
    this.scrollView = scrollView;
    this.sfCurrentValue2 = sfCurrentValue2;
    this.sfCurrentValue3 = sfCurrentValue3;
    this.sfCurrentValue5 = sfCurrentValue5;
    this.tvBMIlj1 = tvBMIlj1;
    this.tvBMIlj2 = tvBMIlj2;
    this.tvBMIlj3 = tvBMIlj3;
    this.tvDBlj1 = tvDBlj1;
    this.tvDBlj2 = tvDBlj2;
    this.tvFPlj1 = tvFPlj1;
    this.tvFPlj2 = tvFPlj2;
    this.tvFPlj3 = tvFPlj3;
    this.tvFPlj4 = tvFPlj4;
    this.tvGLlj1 = tvGLlj1;
    this.tvGLlj2 = tvGLlj2;
    this.tvJClj1 = tvJClj1;
    this.tvJClj2 = tvJClj2;
    this.tvJRlj1 = tvJRlj1;
    this.tvJRlj2 = tvJRlj2;
    this.tvNZlj1 = tvNZlj1;
    this.tvNZlj2 = tvNZlj2;
    this.tvNZlj3 = tvNZlj3;
    this.tvSFlj1 = tvSFlj1;
    this.tvSFlj2 = tvSFlj2;
    this.tvTZlj1 = tvTZlj1;
    this.tvTZlj2 = tvTZlj2;
    this.tvTZlj3 = tvTZlj3;
    this.tvTZlj4 = tvTZlj4;
    this.tvZFlj1 = tvZFlj1;
    this.tvZFlj2 = tvZFlj2;
    this.tvZFlj3 = tvZFlj3;
    this.tzCurrentValue1 = tzCurrentValue1;
    this.tzCurrentValue2 = tzCurrentValue2;
    this.tzCurrentValue3 = tzCurrentValue3;
    this.tzCurrentValue4 = tzCurrentValue4;
    this.tzCurrentValue5 = tzCurrentValue5;
    this.zfCurrentValue2 = zfCurrentValue2;
    this.zfCurrentValue3 = zfCurrentValue3;
    this.zfCurrentValue4 = zfCurrentValue4;
    this.zfCurrentValue5 = zfCurrentValue5;
  }

  /**
   * Returns the same LinearLayout instance on every call, the one bind received. The return type
   * narrows ViewBinding's View to LinearLayout, so callers get the concrete type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. With a null parent, LayoutInflater has nothing to
   * build layout params from, so the root's layout_ attributes from XML are not applied until some
   * container adds the root.
   */
  @NonNull
  public static ActivityBodyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to parent, then binds. If attachToParent is true,
   * parent must be non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityBodyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, even when the caller asked to attach. With true,
    // LayoutInflater.inflate would return the parent instead of the layout's root, and bind would
    // then cast and search the wrong view. Passing parent still lets the inflater build matching
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_body_detail, parent, false);
    // Attaching is done here by hand so that root stays the inflated layout's own top view.
    // addView uses the LayoutParams the inflater produced from parent above.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root whether or not it was attached. Lookups run on root and its
    // descendants, so attaching does not change which views are found.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only ones from inflate. The
   * precondition is that rootView is the layout's top LinearLayout and holds a view for every ID
   * below.
   */
  @NonNull
  public static ActivityBodyDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed. For example, if tvFPlj3 is absent, id equals R.id.tvFPlj3 at the break, and the
    // exception text names that resource.
    int id;
    // Every failed lookup breaks out to the code after this block, so only a run where all checks
    // pass reaches the return. Checks run top to bottom and the first null wins: if both
    // bmiCurrentValue2 and zfCurrentValue5 are absent, only bmiCurrentValue2 is reported.
    missingId: {
      id = R.id.bmiCurrentValue2;
      // findViewById searches rootView itself and all its descendants, and returns null when no
      // view has the ID. That null is what each following check guards against.
      TextView bmiCurrentValue2 = rootView.findViewById(id);
      if (bmiCurrentValue2 == null) {
        break missingId;
      }

      id = R.id.bmiCurrentValue3;
      TextView bmiCurrentValue3 = rootView.findViewById(id);
      if (bmiCurrentValue3 == null) {
        break missingId;
      }

      id = R.id.bmiCurrentValue4;
      TextView bmiCurrentValue4 = rootView.findViewById(id);
      if (bmiCurrentValue4 == null) {
        break missingId;
      }

      id = R.id.bmiCurrentValue5;
      TextView bmiCurrentValue5 = rootView.findViewById(id);
      if (bmiCurrentValue5 == null) {
        break missingId;
      }

      id = R.id.dbCurrentValue2;
      TextView dbCurrentValue2 = rootView.findViewById(id);
      if (dbCurrentValue2 == null) {
        break missingId;
      }

      id = R.id.dbCurrentValue3;
      TextView dbCurrentValue3 = rootView.findViewById(id);
      if (dbCurrentValue3 == null) {
        break missingId;
      }

      id = R.id.dbCurrentValue5;
      TextView dbCurrentValue5 = rootView.findViewById(id);
      if (dbCurrentValue5 == null) {
        break missingId;
      }

      id = R.id.fpCurrentValue1;
      TextView fpCurrentValue1 = rootView.findViewById(id);
      if (fpCurrentValue1 == null) {
        break missingId;
      }

      id = R.id.fpCurrentValue2;
      TextView fpCurrentValue2 = rootView.findViewById(id);
      if (fpCurrentValue2 == null) {
        break missingId;
      }

      id = R.id.fpCurrentValue3;
      TextView fpCurrentValue3 = rootView.findViewById(id);
      if (fpCurrentValue3 == null) {
        break missingId;
      }

      id = R.id.fpCurrentValue4;
      TextView fpCurrentValue4 = rootView.findViewById(id);
      if (fpCurrentValue4 == null) {
        break missingId;
      }

      id = R.id.fpCurrentValue5;
      TextView fpCurrentValue5 = rootView.findViewById(id);
      if (fpCurrentValue5 == null) {
        break missingId;
      }

      id = R.id.glCurrentValue2;
      TextView glCurrentValue2 = rootView.findViewById(id);
      if (glCurrentValue2 == null) {
        break missingId;
      }

      id = R.id.glCurrentValue3;
      TextView glCurrentValue3 = rootView.findViewById(id);
      if (glCurrentValue3 == null) {
        break missingId;
      }

      id = R.id.glCurrentValue5;
      TextView glCurrentValue5 = rootView.findViewById(id);
      if (glCurrentValue5 == null) {
        break missingId;
      }

      id = R.id.jcCurrentValue2;
      TextView jcCurrentValue2 = rootView.findViewById(id);
      if (jcCurrentValue2 == null) {
        break missingId;
      }

      id = R.id.jcCurrentValue3;
      TextView jcCurrentValue3 = rootView.findViewById(id);
      if (jcCurrentValue3 == null) {
        break missingId;
      }

      id = R.id.jcCurrentValue5;
      TextView jcCurrentValue5 = rootView.findViewById(id);
      if (jcCurrentValue5 == null) {
        break missingId;
      }

      id = R.id.jrCurrentValue2;
      TextView jrCurrentValue2 = rootView.findViewById(id);
      if (jrCurrentValue2 == null) {
        break missingId;
      }

      id = R.id.jrCurrentValue3;
      TextView jrCurrentValue3 = rootView.findViewById(id);
      if (jrCurrentValue3 == null) {
        break missingId;
      }

      id = R.id.jrCurrentValue4;
      TextView jrCurrentValue4 = rootView.findViewById(id);
      if (jrCurrentValue4 == null) {
        break missingId;
      }

      // Uses R.id.ll_adc, whose spelling differs from the field llAdc. This is the only lookup in
      // the method where the ID and the field name differ.
      id = R.id.ll_adc;
      LinearLayout llAdc = rootView.findViewById(id);
      if (llAdc == null) {
        break missingId;
      }

      // The lookup assigns to a LinearLayout, so a view of another type with this ID fails here
      // with ClassCastException rather than reaching the null check.
      id = R.id.llscroll10;
      LinearLayout llscroll10 = rootView.findViewById(id);
      if (llscroll10 == null) {
        break missingId;
      }

      id = R.id.nzCurrentValue2;
      TextView nzCurrentValue2 = rootView.findViewById(id);
      if (nzCurrentValue2 == null) {
        break missingId;
      }

      id = R.id.nzCurrentValue3;
      TextView nzCurrentValue3 = rootView.findViewById(id);
      if (nzCurrentValue3 == null) {
        break missingId;
      }

      id = R.id.nzCurrentValue4;
      TextView nzCurrentValue4 = rootView.findViewById(id);
      if (nzCurrentValue4 == null) {
        break missingId;
      }

      id = R.id.nzCurrentValue5;
      TextView nzCurrentValue5 = rootView.findViewById(id);
      if (nzCurrentValue5 == null) {
        break missingId;
      }

      // Assigned to a ScrollView. As with the two LinearLayout lookups, a type mismatch fails at
      // this assignment, not at the null check.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sfCurrentValue2;
      TextView sfCurrentValue2 = rootView.findViewById(id);
      if (sfCurrentValue2 == null) {
        break missingId;
      }

      id = R.id.sfCurrentValue3;
      TextView sfCurrentValue3 = rootView.findViewById(id);
      if (sfCurrentValue3 == null) {
        break missingId;
      }

      id = R.id.sfCurrentValue5;
      TextView sfCurrentValue5 = rootView.findViewById(id);
      if (sfCurrentValue5 == null) {
        break missingId;
      }

      id = R.id.tvBMIlj1;
      TextView tvBMIlj1 = rootView.findViewById(id);
      if (tvBMIlj1 == null) {
        break missingId;
      }

      id = R.id.tvBMIlj2;
      TextView tvBMIlj2 = rootView.findViewById(id);
      if (tvBMIlj2 == null) {
        break missingId;
      }

      id = R.id.tvBMIlj3;
      TextView tvBMIlj3 = rootView.findViewById(id);
      if (tvBMIlj3 == null) {
        break missingId;
      }

      id = R.id.tvDBlj1;
      TextView tvDBlj1 = rootView.findViewById(id);
      if (tvDBlj1 == null) {
        break missingId;
      }

      id = R.id.tvDBlj2;
      TextView tvDBlj2 = rootView.findViewById(id);
      if (tvDBlj2 == null) {
        break missingId;
      }

      id = R.id.tvFPlj1;
      TextView tvFPlj1 = rootView.findViewById(id);
      if (tvFPlj1 == null) {
        break missingId;
      }

      id = R.id.tvFPlj2;
      TextView tvFPlj2 = rootView.findViewById(id);
      if (tvFPlj2 == null) {
        break missingId;
      }

      id = R.id.tvFPlj3;
      TextView tvFPlj3 = rootView.findViewById(id);
      if (tvFPlj3 == null) {
        break missingId;
      }

      id = R.id.tvFPlj4;
      TextView tvFPlj4 = rootView.findViewById(id);
      if (tvFPlj4 == null) {
        break missingId;
      }

      id = R.id.tvGLlj1;
      TextView tvGLlj1 = rootView.findViewById(id);
      if (tvGLlj1 == null) {
        break missingId;
      }

      id = R.id.tvGLlj2;
      TextView tvGLlj2 = rootView.findViewById(id);
      if (tvGLlj2 == null) {
        break missingId;
      }

      id = R.id.tvJClj1;
      TextView tvJClj1 = rootView.findViewById(id);
      if (tvJClj1 == null) {
        break missingId;
      }

      id = R.id.tvJClj2;
      TextView tvJClj2 = rootView.findViewById(id);
      if (tvJClj2 == null) {
        break missingId;
      }

      id = R.id.tvJRlj1;
      TextView tvJRlj1 = rootView.findViewById(id);
      if (tvJRlj1 == null) {
        break missingId;
      }

      id = R.id.tvJRlj2;
      TextView tvJRlj2 = rootView.findViewById(id);
      if (tvJRlj2 == null) {
        break missingId;
      }

      id = R.id.tvNZlj1;
      TextView tvNZlj1 = rootView.findViewById(id);
      if (tvNZlj1 == null) {
        break missingId;
      }

      id = R.id.tvNZlj2;
      TextView tvNZlj2 = rootView.findViewById(id);
      if (tvNZlj2 == null) {
        break missingId;
      }

      id = R.id.tvNZlj3;
      TextView tvNZlj3 = rootView.findViewById(id);
      if (tvNZlj3 == null) {
        break missingId;
      }

      id = R.id.tvSFlj1;
      TextView tvSFlj1 = rootView.findViewById(id);
      if (tvSFlj1 == null) {
        break missingId;
      }

      id = R.id.tvSFlj2;
      TextView tvSFlj2 = rootView.findViewById(id);
      if (tvSFlj2 == null) {
        break missingId;
      }

      id = R.id.tvTZlj1;
      TextView tvTZlj1 = rootView.findViewById(id);
      if (tvTZlj1 == null) {
        break missingId;
      }

      id = R.id.tvTZlj2;
      TextView tvTZlj2 = rootView.findViewById(id);
      if (tvTZlj2 == null) {
        break missingId;
      }

      id = R.id.tvTZlj3;
      TextView tvTZlj3 = rootView.findViewById(id);
      if (tvTZlj3 == null) {
        break missingId;
      }

      id = R.id.tvTZlj4;
      TextView tvTZlj4 = rootView.findViewById(id);
      if (tvTZlj4 == null) {
        break missingId;
      }

      id = R.id.tvZFlj1;
      TextView tvZFlj1 = rootView.findViewById(id);
      if (tvZFlj1 == null) {
        break missingId;
      }

      id = R.id.tvZFlj2;
      TextView tvZFlj2 = rootView.findViewById(id);
      if (tvZFlj2 == null) {
        break missingId;
      }

      id = R.id.tvZFlj3;
      TextView tvZFlj3 = rootView.findViewById(id);
      if (tvZFlj3 == null) {
        break missingId;
      }

      // The tz lookups run from 1 through 5 in sequence. Any one of them that is absent stops the
      // method at that point, and the later zf lookups are never performed.
      id = R.id.tzCurrentValue1;
      TextView tzCurrentValue1 = rootView.findViewById(id);
      if (tzCurrentValue1 == null) {
        break missingId;
      }

      id = R.id.tzCurrentValue2;
      TextView tzCurrentValue2 = rootView.findViewById(id);
      if (tzCurrentValue2 == null) {
        break missingId;
      }

      id = R.id.tzCurrentValue3;
      TextView tzCurrentValue3 = rootView.findViewById(id);
      if (tzCurrentValue3 == null) {
        break missingId;
      }

      id = R.id.tzCurrentValue4;
      TextView tzCurrentValue4 = rootView.findViewById(id);
      if (tzCurrentValue4 == null) {
        break missingId;
      }

      id = R.id.tzCurrentValue5;
      TextView tzCurrentValue5 = rootView.findViewById(id);
      if (tzCurrentValue5 == null) {
        break missingId;
      }

      id = R.id.zfCurrentValue2;
      TextView zfCurrentValue2 = rootView.findViewById(id);
      if (zfCurrentValue2 == null) {
        break missingId;
      }

      id = R.id.zfCurrentValue3;
      TextView zfCurrentValue3 = rootView.findViewById(id);
      if (zfCurrentValue3 == null) {
        break missingId;
      }

      id = R.id.zfCurrentValue4;
      TextView zfCurrentValue4 = rootView.findViewById(id);
      if (zfCurrentValue4 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every field's view was found.
      id = R.id.zfCurrentValue5;
      TextView zfCurrentValue5 = rootView.findViewById(id);
      if (zfCurrentValue5 == null) {
        break missingId;
      }

      // Casts the root itself to LinearLayout. A root of another type fails here with
      // ClassCastException, not with the NullPointerException that reports an absent child.
      return new ActivityBodyDetailBinding((LinearLayout) rootView, bmiCurrentValue2,
          bmiCurrentValue3, bmiCurrentValue4, bmiCurrentValue5, dbCurrentValue2, dbCurrentValue3,
          dbCurrentValue5, fpCurrentValue1, fpCurrentValue2, fpCurrentValue3, fpCurrentValue4,
          fpCurrentValue5, glCurrentValue2, glCurrentValue3, glCurrentValue5, jcCurrentValue2,
          jcCurrentValue3, jcCurrentValue5, jrCurrentValue2, jrCurrentValue3, jrCurrentValue4,
          llAdc, llscroll10, nzCurrentValue2, nzCurrentValue3, nzCurrentValue4, nzCurrentValue5,
          scrollView, sfCurrentValue2, sfCurrentValue3, sfCurrentValue5, tvBMIlj1, tvBMIlj2,
          tvBMIlj3, tvDBlj1, tvDBlj2, tvFPlj1, tvFPlj2, tvFPlj3, tvFPlj4, tvGLlj1, tvGLlj2, tvJClj1,
          tvJClj2, tvJRlj1, tvJRlj2, tvNZlj1, tvNZlj2, tvNZlj3, tvSFlj1, tvSFlj2, tvTZlj1, tvTZlj2,
          tvTZlj3, tvTZlj4, tvZFlj1, tvZFlj2, tvZFlj3, tzCurrentValue1, tzCurrentValue2,
          tzCurrentValue3, tzCurrentValue4, tzCurrentValue5, zfCurrentValue2, zfCurrentValue3,
          zfCurrentValue4, zfCurrentValue5);
    }
    // Turns the failing int ID into its full resource name, package, type and entry name, so the
    // message is readable. If id is not a known resource, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first absent view as a NullPointerException whose message ends with the resource
    // name, for example the full name of R.id.tvFPlj3. No partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
