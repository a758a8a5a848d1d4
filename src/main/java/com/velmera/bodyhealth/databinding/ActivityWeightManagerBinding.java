/*
 * Exposes the chart, text views, progress bar and list view of the activity_weight_manager layout,
 * plus its FrameLayout root. The inflate methods create the tree and call bind. bind looks up
 * eight children by ID in a fixed order and throws on the first one that is absent.
 * weightContainer is never looked up: bind stores the root itself in that field, so two public
 * handles point at one view.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.velmera.bodyhealth.R;

public final class ActivityWeightManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineChart chartWeight;

  @NonNull
  public final TextView chushiKg;

  @NonNull
  public final TextView currentKg;

  @NonNull
  public final ProgressBar horiProgress;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView targetKg;

  @NonNull
  public final TextView tvBodyFatButton;

  @NonNull
  public final TextView tvNext;

  /**
   * This field refers to the same FrameLayout object that getRoot returns, because bind assigns
   * the cast root to both.
   */
  @NonNull
  public final FrameLayout weightContainer;

  private ActivityWeightManagerBinding(@NonNull FrameLayout rootView,
      @NonNull LineChart chartWeight, @NonNull TextView chushiKg, @NonNull TextView currentKg,
      @NonNull ProgressBar horiProgress, @NonNull ListView listview,
      @NonNull TextView targetKg, @NonNull TextView tvBodyFatButton, @NonNull TextView tvNext,
      @NonNull FrameLayout weightContainer) {
    this.rootView = rootView;
    this.chartWeight = chartWeight;
    this.chushiKg = chushiKg;
    this.currentKg = currentKg;
    this.horiProgress = horiProgress;
    this.listview = listview;
    this.targetKg = targetKg;
    this.tvBodyFatButton = tvBodyFatButton;
    this.tvNext = tvNext;
    this.weightContainer = weightContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_weight_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightManagerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // There are eight lookups, in the order chart_weight, chushi_kg, current_kg, hori_progress,
      // listview, target_kg, tvBodyFatButton and tv_next. If both current_kg and listview are
      // missing, the exception names current_kg.
      id = R.id.chart_weight;
      // findViewById is generic, so a view with this ID that is not a LineChart throws
      // ClassCastException at this assignment rather than being reported as missing.
      LineChart chartWeight = rootView.findViewById(id);
      if (chartWeight == null) {
        break missingId;
      }

      id = R.id.chushi_kg;
      TextView chushiKg = rootView.findViewById(id);
      if (chushiKg == null) {
        break missingId;
      }

      id = R.id.current_kg;
      TextView currentKg = rootView.findViewById(id);
      if (currentKg == null) {
        break missingId;
      }

      id = R.id.hori_progress;
      ProgressBar horiProgress = rootView.findViewById(id);
      if (horiProgress == null) {
        break missingId;
      }

      id = R.id.listview;
      // This lookup uses the same listview ID as the ChildListView in ActivityTzaskBinding. Each
      // bind searches only its own root, so the two layouts do not interfere.
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.target_kg;
      TextView targetKg = rootView.findViewById(id);
      if (targetKg == null) {
        break missingId;
      }

      id = R.id.tvBodyFatButton;
      TextView tvBodyFatButton = rootView.findViewById(id);
      if (tvBodyFatButton == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The root is reused instead of being searched for, so this field can never cause the
      // missing-view exception. A root that is not a FrameLayout fails here with
      // ClassCastException before the constructor runs.
      FrameLayout weightContainer = (FrameLayout) rootView;

      return new ActivityWeightManagerBinding((FrameLayout) rootView, chartWeight, chushiKg,
          currentKg, horiProgress, listview, targetKg, tvBodyFatButton, tvNext, weightContainer);
    }
    // Reached only after a break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
