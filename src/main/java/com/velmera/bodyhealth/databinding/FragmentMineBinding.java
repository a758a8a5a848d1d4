/*
 * Wraps an inflated fragment_mine layout, whose root is a ScrollView, with typed references to
 * seven child views. The inflate overloads funnel into bind, which looks up each view in a fixed
 * order and throws naming the first missing id. A constructed binding therefore always has every
 * field set.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tarena.utils.ImageCircleView;
import com.velmera.bodyhealth.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageCircleView imgUploadPic;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llDF;

  @NonNull
  public final LinearLayout llGY;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final RelativeLayout rlNameClick;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private; only bind calls it, after all seven lookups have succeeded.
   */
  private FragmentMineBinding(@NonNull ScrollView rootView, @NonNull ImageCircleView imgUploadPic,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llDF, @NonNull LinearLayout llGY,
      @NonNull LinearLayout llPay, @NonNull RelativeLayout rlNameClick, @NonNull TextView tvLogout,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.imgUploadPic = imgUploadPic;
    this.llAbout = llAbout;
    this.llDF = llDF;
    this.llGY = llGY;
    this.llPay = llPay;
    this.rlNameClick = rlNameClick;
    this.tvLogout = tvLogout;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attach is always false, so the returned
    // view is the layout root itself, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. If tv_logout
    // alone is absent, the six lookups before it pass and id ends as R.id.tv_logout.
    missingId: {
      id = R.id.imgUploadPic;
      ImageCircleView imgUploadPic = rootView.findViewById(id);
      if (imgUploadPic == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = rootView.findViewById(id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_DF;
      LinearLayout llDF = rootView.findViewById(id);
      if (llDF == null) {
        break missingId;
      }

      id = R.id.ll_GY;
      LinearLayout llGY = rootView.findViewById(id);
      if (llGY == null) {
        break missingId;
      }

      id = R.id.ll_Pay;
      LinearLayout llPay = rootView.findViewById(id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.rl_name_click;
      RelativeLayout rlNameClick = rootView.findViewById(id);
      if (rlNameClick == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new FragmentMineBinding((ScrollView) rootView, imgUploadPic, llAbout, llDF, llGY, llPay,
          rlNameClick, tvLogout, tvNickName);
    }
    // The resource name, rather than the raw number, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
