/*
 * Wraps an inflated fragment_home_2qi layout, holding typed references to its root LinearLayout
 * and twenty-two child views looked up by id. Callers either inflate the layout through one of the
 * inflate overloads or hand an existing root to bind. Both paths end in bind, which resolves every
 * view in a fixed order and calls the private constructor only when all of them are present. The
 * object keeps no other state, so a binding stays tied to the one view tree it was built from.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.customview.CustomScrollView;
import com.velmera.bodyhealth.utils.ChildListView;
import com.youth.banner.Banner;

public final class FragmentHome2qiBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is never null, since bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout butA;

  @NonNull
  public final RelativeLayout butAA;

  @NonNull
  public final RelativeLayout butB;

  @NonNull
  public final RelativeLayout butBB;

  @NonNull
  public final RelativeLayout butC;

  @NonNull
  public final RelativeLayout butCC;

  @NonNull
  public final RelativeLayout butD;

  @NonNull
  public final RelativeLayout butDD;

  @NonNull
  public final ImageView imgNotice;

  @NonNull
  public final ChildListView listview;

  @NonNull
  public final TextView llReport;

  @NonNull
  public final TextView noticePoint;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final TextView tvHomeXGJC;

  @NonNull
  public final TextView tvHomeXLSX;

  @NonNull
  public final TextView tvHomeXLTZ;

  @NonNull
  public final TextView tvHomeZLFX;

  @NonNull
  public final TextView tvRg;

  @NonNull
  public final TextView tvTj;

  @NonNull
  public final TextView tvTz;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found under
   * the given root.
   */
  private FragmentHome2qiBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RelativeLayout butA, @NonNull RelativeLayout butAA,
      @NonNull RelativeLayout butB, @NonNull RelativeLayout butBB,
      @NonNull RelativeLayout butC, @NonNull RelativeLayout butCC,
      @NonNull RelativeLayout butD, @NonNull RelativeLayout butDD,
      @NonNull ImageView imgNotice, @NonNull ChildListView listview, @NonNull TextView llReport,
      @NonNull TextView noticePoint, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomScrollView scrollView, @NonNull TextView tvHomeXGJC,
      @NonNull TextView tvHomeXLSX, @NonNull TextView tvHomeXLTZ, @NonNull TextView tvHomeZLFX,
      @NonNull TextView tvRg, @NonNull TextView tvTj, @NonNull TextView tvTz) {
    this.rootView = rootView;
    this.banner = banner;
    this.butA = butA;
    this.butAA = butAA;
    this.butB = butB;
    this.butBB = butBB;
    this.butC = butC;
    this.butCC = butCC;
    this.butD = butD;
    this.butDD = butDD;
    this.imgNotice = imgNotice;
    this.listview = listview;
    this.llReport = llReport;
    this.noticePoint = noticePoint;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvHomeXGJC = tvHomeXGJC;
    this.tvHomeXLSX = tvHomeXLSX;
    this.tvHomeXLTZ = tvHomeXLTZ;
    this.tvHomeZLFX = tvHomeZLFX;
    this.tvRg = tvRg;
    this.tvTj = tvTj;
    this.tvTz = tvTz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind cast to LinearLayout, the top of the bound view tree.
    return rootView;
  }

  @NonNull
  public static FragmentHome2qiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout parameters from
    // a container until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2qiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the inflater can build layout parameters for the root, but always with
    // attach false. Attaching happens only in the next step, and the returned view is the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home_2qi, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2qiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // naming that view. For example, if only img_notice is absent, the nine lookups before it
    // succeed and the block exits with id equal to R.id.img_notice.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.but_A;
      RelativeLayout butA = rootView.findViewById(id);
      if (butA == null) {
        break missingId;
      }

      id = R.id.but_AA;
      RelativeLayout butAA = rootView.findViewById(id);
      if (butAA == null) {
        break missingId;
      }

      id = R.id.but_B;
      RelativeLayout butB = rootView.findViewById(id);
      if (butB == null) {
        break missingId;
      }

      id = R.id.but_BB;
      RelativeLayout butBB = rootView.findViewById(id);
      if (butBB == null) {
        break missingId;
      }

      id = R.id.but_C;
      RelativeLayout butC = rootView.findViewById(id);
      if (butC == null) {
        break missingId;
      }

      id = R.id.but_CC;
      RelativeLayout butCC = rootView.findViewById(id);
      if (butCC == null) {
        break missingId;
      }

      id = R.id.but_D;
      RelativeLayout butD = rootView.findViewById(id);
      if (butD == null) {
        break missingId;
      }

      id = R.id.but_DD;
      RelativeLayout butDD = rootView.findViewById(id);
      if (butDD == null) {
        break missingId;
      }

      id = R.id.img_notice;
      ImageView imgNotice = rootView.findViewById(id);
      if (imgNotice == null) {
        break missingId;
      }

      id = R.id.listview;
      ChildListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_report;
      TextView llReport = rootView.findViewById(id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.notice_point;
      TextView noticePoint = rootView.findViewById(id);
      if (noticePoint == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvHomeXGJC;
      TextView tvHomeXGJC = rootView.findViewById(id);
      if (tvHomeXGJC == null) {
        break missingId;
      }

      id = R.id.tvHomeXLSX;
      TextView tvHomeXLSX = rootView.findViewById(id);
      if (tvHomeXLSX == null) {
        break missingId;
      }

      id = R.id.tvHomeXLTZ;
      TextView tvHomeXLTZ = rootView.findViewById(id);
      if (tvHomeXLTZ == null) {
        break missingId;
      }

      id = R.id.tvHomeZLFX;
      TextView tvHomeZLFX = rootView.findViewById(id);
      if (tvHomeZLFX == null) {
        break missingId;
      }

      id = R.id.tv_rg;
      TextView tvRg = rootView.findViewById(id);
      if (tvRg == null) {
        break missingId;
      }

      id = R.id.tv_tj;
      TextView tvTj = rootView.findViewById(id);
      if (tvTj == null) {
        break missingId;
      }

      id = R.id.tv_tz;
      TextView tvTz = rootView.findViewById(id);
      if (tvTz == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentHome2qiBinding((LinearLayout) rootView, banner, butA, butAA, butB, butBB,
          butC, butCC, butD, butDD, imgNotice, listview, llReport, noticePoint, refreshLayout,
          scrollView, tvHomeXGJC, tvHomeXLSX, tvHomeXLTZ, tvHomeZLFX, tvRg, tvTj, tvTz);
    }
    // Turns the numeric id into its resource name so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a null binding, so callers
    // never receive a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
