/*
 * Exposes nineteen child views of the activity_zs_picture_activity layout under a FrameLayout
 * root: a logo image, the llScreen LinearLayout, a ScrollView, many text views, two
 * GradientTextView titles and a CircleImageView. The inflate methods create the view tree and pass
 * its root to bind. bind looks up each child by ID in a fixed order, stops at the first one that
 * is absent and throws with its resource name. Only when all nineteen are present does it build
 * the binding, so every public field of a returned instance is non-null.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.william.gradient.GradientTextView;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.view.CircleImageView;

public final class ActivityZsPictureActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgZSLogo;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvCountKg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvKg;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final GradientTextView tvTitle1;

  @NonNull
  public final GradientTextView tvTitle2;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvZSName;

  @NonNull
  public final TextView tvZSSex;

  @NonNull
  public final CircleImageView zsHead;

  /**
   * Most parameters share the type TextView, so swapping two of them in the call inside bind would
   * still compile. Their order must match the constructor call exactly.
   */
  private ActivityZsPictureActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgZSLogo, @NonNull LinearLayout llScreen,
      @NonNull ScrollView scrollView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvCountKg, @NonNull TextView tvDesc, @NonNull TextView tvKg,
      @NonNull TextView tvNext, @NonNull TextView tvTime, @NonNull GradientTextView tvTitle1,
      @NonNull GradientTextView tvTitle2, @NonNull TextView tvType, @NonNull TextView tvZSName,
      @NonNull TextView tvZSSex, @NonNull CircleImageView zsHead) {
    this.rootView = rootView;
    this.imgZSLogo = imgZSLogo;
    this.llScreen = llScreen;
    this.scrollView = scrollView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvCountKg = tvCountKg;
    this.tvDesc = tvDesc;
    this.tvKg = tvKg;
    this.tvNext = tvNext;
    this.tvTime = tvTime;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvType = tvType;
    this.tvZSName = tvZSName;
    this.tvZSSex = tvZSSex;
    this.zsHead = zsHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZsPictureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZsPictureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView below dereferences it.
    View root = inflater.inflate(R.layout.activity_zs_picture_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZsPictureActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // The order runs imgZSLogo, llScreen, scrollView, tv1 to tv5, and on to zsHead. If tvDesc
      // and zsHead are both missing, the message names tvDesc.
      id = R.id.imgZSLogo;
      ImageView imgZSLogo = rootView.findViewById(id);
      if (imgZSLogo == null) {
        break missingId;
      }

      id = R.id.llScreen;
      LinearLayout llScreen = rootView.findViewById(id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // ActivityTzdetailBinding looks up the same tv1 to tv5 IDs. Each bind searches only within
      // its own rootView, so the two layouts do not clash.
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

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tvCountKg;
      TextView tvCountKg = rootView.findViewById(id);
      if (tvCountKg == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvKg;
      TextView tvKg = rootView.findViewById(id);
      if (tvKg == null) {
        break missingId;
      }

      // The field is called tvNext, but the ID searched for is tv_next, so the layout must declare
      // tv_next for this lookup to succeed.
      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      // findViewById is generic, so a tvTitle1 view that is not a GradientTextView throws
      // ClassCastException at this assignment rather than being reported as missing.
      GradientTextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      GradientTextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvZSName;
      TextView tvZSName = rootView.findViewById(id);
      if (tvZSName == null) {
        break missingId;
      }

      id = R.id.tvZSSex;
      TextView tvZSSex = rootView.findViewById(id);
      if (tvZSSex == null) {
        break missingId;
      }

      id = R.id.zsHead;
      // The view with ID zsHead must be a CircleImageView, or this assignment throws
      // ClassCastException.
      CircleImageView zsHead = rootView.findViewById(id);
      if (zsHead == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout. The
      // arguments follow the constructor's parameter order.
      return new ActivityZsPictureActivityBinding((FrameLayout) rootView, imgZSLogo, llScreen,
          scrollView, tv1, tv2, tv3, tv4, tv5, tvCountKg, tvDesc, tvKg, tvNext, tvTime, tvTitle1,
          tvTitle2, tvType, tvZSName, tvZSSex, zsHead);
    }
    // Reached only through a break, with id still set to the first ID that was not found.
    // getResourceName turns it into a readable name and throws Resources.NotFoundException if the
    // ID has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
