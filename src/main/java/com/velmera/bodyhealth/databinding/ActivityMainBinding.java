/*
 * Binds the main screen, whose root is a MyFragmentTabHost, to its tab host, tab strip and content
 * frame. inflate loads R.layout.activity_main and calls bind. bind finds the content FrameLayout
 * and the TabWidget by the platform ids android.R.id.tabcontent and android.R.id.tabs rather than
 * app ids, and uses the root itself as the tab host. A binding is built only when both lookups
 * succeed.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.customview.MyFragmentTabHost;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final MyFragmentTabHost rootView;

  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Same object as the root returned by getRoot; bind takes it from rootView instead of looking it
   * up.
   */
  @NonNull
  public final MyFragmentTabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  private ActivityMainBinding(@NonNull MyFragmentTabHost rootView, @NonNull FrameLayout tabcontent,
      @NonNull MyFragmentTabHost tabhost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public MyFragmentTabHost getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      // Not a lookup, so it sets no id and can never trigger the missing-view error. A root of
      // another type fails here with ClassCastException.
      MyFragmentTabHost tabhost = (MyFragmentTabHost) rootView;

      id = android.R.id.tabs;
      TabWidget tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivityMainBinding((MyFragmentTabHost) rootView, tabcontent, tabhost, tabs);
    }
    // For these framework ids, the resolved name carries the android package, for example
    // android:id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
