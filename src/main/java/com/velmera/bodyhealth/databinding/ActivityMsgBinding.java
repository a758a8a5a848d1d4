/*
 * Gives typed access to the views of R.layout.activity_msg under a LinearLayout root. There are 24
 * views: four RelativeLayouts, sixteen TextViews named with the prefixes XT, ZF, ZX and report
 * plus the suffixes Count, Desc, Name and Time, and four ImageViews. inflate loads the layout and
 * calls bind. bind looks up each view by id in declaration order and constructs the binding only
 * when all 24 are present. The first absent id ends the lookups and is reported in a
 * NullPointerException. bind can also be applied to a tree inflated by other code.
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

import com.velmera.bodyhealth.R;

public final class ActivityMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is set once in the constructor and is non-null on any binding bind returns.
   * Each one holds the view found under the matching id.
   */
  @NonNull
  public final TextView XTCount;

  @NonNull
  public final TextView XTDesc;

  @NonNull
  public final TextView XTName;

  @NonNull
  public final TextView XTTime;

  @NonNull
  public final TextView ZFCount;

  @NonNull
  public final TextView ZFDesc;

  @NonNull
  public final TextView ZFName;

  @NonNull
  public final TextView ZFTime;

  @NonNull
  public final TextView ZXCount;

  @NonNull
  public final TextView ZXDesc;

  @NonNull
  public final TextView ZXName;

  @NonNull
  public final TextView ZXTime;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final TextView reportCount;

  @NonNull
  public final TextView reportDesc;

  @NonNull
  public final TextView reportName;

  @NonNull
  public final TextView reportTime;

  @NonNull
  public final RelativeLayout rlReport;

  @NonNull
  public final RelativeLayout rlXT;

  @NonNull
  public final RelativeLayout rlZF;

  @NonNull
  public final RelativeLayout rlZX;

  /**
   * The constructor takes 24 positional parameters, sixteen of them TextViews. bind must pass them
   * in exactly this order, because swapping two TextView arguments still compiles and would
   * silently wire fields to the wrong views.
   */
  private ActivityMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView XTCount,
      @NonNull TextView XTDesc, @NonNull TextView XTName, @NonNull TextView XTTime,
      @NonNull TextView ZFCount, @NonNull TextView ZFDesc, @NonNull TextView ZFName,
      @NonNull TextView ZFTime, @NonNull TextView ZXCount, @NonNull TextView ZXDesc,
      @NonNull TextView ZXName, @NonNull TextView ZXTime, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull TextView reportCount, @NonNull TextView reportDesc, @NonNull TextView reportName,
      @NonNull TextView reportTime, @NonNull RelativeLayout rlReport,
      @NonNull RelativeLayout rlXT, @NonNull RelativeLayout rlZF, @NonNull RelativeLayout rlZX) {
    this.rootView = rootView;
    this.XTCount = XTCount;
    this.XTDesc = XTDesc;
    this.XTName = XTName;
    this.XTTime = XTTime;
    this.ZFCount = ZFCount;
    this.ZFDesc = ZFDesc;
    this.ZFName = ZFName;
    this.ZFTime = ZFTime;
    this.ZXCount = ZXCount;
    this.ZXDesc = ZXDesc;
    this.ZXName = ZXName;
    this.ZXTime = ZXTime;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.reportCount = reportCount;
    this.reportDesc = reportDesc;
    this.reportName = reportName;
    this.reportTime = reportTime;
    this.rlReport = rlReport;
    this.rlXT = rlXT;
    this.rlZF = rlZF;
    this.rlZX = rlZX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with attachToParent false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root, and attaching happens in the
    // separate step below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The 24 lookups run in declaration order, each setting id first. If XTCount through img4
      // are found but reportCount is not, id holds R.id.reportCount at the break. The message then
      // names reportCount, and the eight later lookups never run.
      id = R.id.XTCount;
      TextView XTCount = rootView.findViewById(id);
      if (XTCount == null) {
        break missingId;
      }

      id = R.id.XTDesc;
      TextView XTDesc = rootView.findViewById(id);
      if (XTDesc == null) {
        break missingId;
      }

      id = R.id.XTName;
      TextView XTName = rootView.findViewById(id);
      if (XTName == null) {
        break missingId;
      }

      id = R.id.XTTime;
      TextView XTTime = rootView.findViewById(id);
      if (XTTime == null) {
        break missingId;
      }

      id = R.id.ZFCount;
      TextView ZFCount = rootView.findViewById(id);
      if (ZFCount == null) {
        break missingId;
      }

      id = R.id.ZFDesc;
      TextView ZFDesc = rootView.findViewById(id);
      if (ZFDesc == null) {
        break missingId;
      }

      id = R.id.ZFName;
      TextView ZFName = rootView.findViewById(id);
      if (ZFName == null) {
        break missingId;
      }

      id = R.id.ZFTime;
      TextView ZFTime = rootView.findViewById(id);
      if (ZFTime == null) {
        break missingId;
      }

      id = R.id.ZXCount;
      TextView ZXCount = rootView.findViewById(id);
      if (ZXCount == null) {
        break missingId;
      }

      id = R.id.ZXDesc;
      TextView ZXDesc = rootView.findViewById(id);
      if (ZXDesc == null) {
        break missingId;
      }

      id = R.id.ZXName;
      TextView ZXName = rootView.findViewById(id);
      if (ZXName == null) {
        break missingId;
      }

      id = R.id.ZXTime;
      TextView ZXTime = rootView.findViewById(id);
      if (ZXTime == null) {
        break missingId;
      }

      // The image lookups sit between the ZX group and the report group. A layout missing both
      // img1 and reportName reports img1, since it is checked first.
      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.reportCount;
      TextView reportCount = rootView.findViewById(id);
      if (reportCount == null) {
        break missingId;
      }

      id = R.id.reportDesc;
      TextView reportDesc = rootView.findViewById(id);
      if (reportDesc == null) {
        break missingId;
      }

      id = R.id.reportName;
      TextView reportName = rootView.findViewById(id);
      if (reportName == null) {
        break missingId;
      }

      id = R.id.reportTime;
      TextView reportTime = rootView.findViewById(id);
      if (reportTime == null) {
        break missingId;
      }

      // These resource ids, such as rl_report and rl_XT, differ in form from the field names
      // rlReport and rlXT. Renaming an id in the layout means changing the constant here, not the
      // field.
      id = R.id.rl_report;
      RelativeLayout rlReport = rootView.findViewById(id);
      if (rlReport == null) {
        break missingId;
      }

      id = R.id.rl_XT;
      RelativeLayout rlXT = rootView.findViewById(id);
      if (rlXT == null) {
        break missingId;
      }

      id = R.id.rl_ZF;
      RelativeLayout rlZF = rootView.findViewById(id);
      if (rlZF == null) {
        break missingId;
      }

      id = R.id.rl_ZX;
      RelativeLayout rlZX = rootView.findViewById(id);
      if (rlZX == null) {
        break missingId;
      }

      // Reached only with all 24 views found. The arguments follow the constructor's order, and
      // the root must be a LinearLayout or the cast throws ClassCastException.
      return new ActivityMsgBinding((LinearLayout) rootView, XTCount, XTDesc, XTName, XTTime,
          ZFCount, ZFDesc, ZFName, ZFTime, ZXCount, ZXDesc, ZXName, ZXTime, img1, img2, img3, img4,
          reportCount, reportDesc, reportName, reportTime, rlReport, rlXT, rlZF, rlZX);
    }
    // getResourceName converts the failing int id into its package:type/entry name for the
    // message. Its input is always the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
