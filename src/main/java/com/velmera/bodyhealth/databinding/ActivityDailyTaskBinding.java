/*
 * Gives typed access to the six required children of the activity_daily_task layout: a
 * CalendarView from the com.haibin.calendarview library, three TextViews, a ListView and a Switch,
 * all under a LinearLayout root. inflate builds that tree and hands it to bind. bind finds each
 * child by id, throws on the first one absent, and otherwise stores them all; getRoot then returns
 * the root for the caller to display.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarView;
import com.velmera.bodyhealth.R;

public final class ActivityDailyTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the library's CalendarView type, so the view with this id must be that class or
   * a subclass. An android.widget.CalendarView there would make bind throw ClassCastException.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView dailyTest;

  @NonNull
  public final TextView dayOne;

  @NonNull
  public final TextView dayTwo;

  @NonNull
  public final ListView listview;

  @NonNull
  public final Switch slideSwitch;

  private ActivityDailyTaskBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull TextView dailyTest, @NonNull TextView dayOne,
      @NonNull TextView dayTwo, @NonNull ListView listview, @NonNull Switch slideSwitch) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.dailyTest = dailyTest;
    this.dayOne = dayOne;
    this.dayTwo = dayTwo;
    this.listview = listview;
    this.slideSwitch = slideSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching happens below, so the returned
    // view is the layout root that bind expects. Passing attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_daily_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the id last tried, so after a break the message below names the first child not
    // found. For example, a layout without listview fails with a name ending in id/listview even
    // if slideSwitch is missing too.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.dailyTest;
      TextView dailyTest = rootView.findViewById(id);
      if (dailyTest == null) {
        break missingId;
      }

      id = R.id.dayOne;
      TextView dayOne = rootView.findViewById(id);
      if (dayOne == null) {
        break missingId;
      }

      id = R.id.dayTwo;
      TextView dayTwo = rootView.findViewById(id);
      if (dayTwo == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.slideSwitch;
      Switch slideSwitch = rootView.findViewById(id);
      if (slideSwitch == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once all children are found.
      return new ActivityDailyTaskBinding((LinearLayout) rootView, calendarView, dailyTest, dayOne,
          dayTwo, listview, slideSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
