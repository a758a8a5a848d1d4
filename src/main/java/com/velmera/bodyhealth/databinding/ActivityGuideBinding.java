/*
 * Binds the guide screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_guide and hands it to bind. bind looks up a ViewPager and four ImageViews by
 * id and stores them with the root LinearLayout. bind can also be called directly on a tree
 * inflated elsewhere. Either way, a binding exists only when every listed view is present;
 * otherwise bind throws before any binding is created.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velmera.bodyhealth.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled only by bind, which returns a binding only after every lookup has succeeded, so these
   * fields are never null on a constructed binding.
   */
  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final ImageView point1;

  @NonNull
  public final ImageView point2;

  @NonNull
  public final ImageView point3;

  @NonNull
  public final ImageView point4;

  private ActivityGuideBinding(@NonNull LinearLayout rootView, @NonNull ViewPager mViewPager,
      @NonNull ImageView point1, @NonNull ImageView point2, @NonNull ImageView point3,
      @NonNull ImageView point4) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.point4 = point4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root comes back detached from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching always
    // happens separately below, so attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order. If point3 is missing, id still holds R.id.point3 at the break,
      // so the error names point3 even though the three earlier views were found.
      id = R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.point1;
      ImageView point1 = rootView.findViewById(id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      ImageView point2 = rootView.findViewById(id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      ImageView point3 = rootView.findViewById(id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.point4;
      ImageView point4 = rootView.findViewById(id);
      if (point4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityGuideBinding((LinearLayout) rootView, mViewPager, point1, point2, point3,
          point4);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
