/*
 * Exposes the back and title text views and the WebView of the activity_web layout under a
 * LinearLayout root. inflate creates the view tree and calls bind. bind finds the three children
 * in turn and throws with the ID of the first one that is absent.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView webBack;

  @NonNull
  public final TextView webTitle;

  @NonNull
  public final WebView webview;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull TextView webBack,
      @NonNull TextView webTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webBack = webBack;
    this.webTitle = webTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // The lookup order is webBack, webTitle, then webview. If only webview is absent, the
      // message names webview.
      id = R.id.webBack;
      TextView webBack = rootView.findViewById(id);
      if (webBack == null) {
        break missingId;
      }

      id = R.id.webTitle;
      TextView webTitle = rootView.findViewById(id);
      if (webTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      // findViewById is generic, so if the view with this ID is not a WebView, this assignment
      // throws ClassCastException rather than reaching the missing-view path.
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWebBinding((LinearLayout) rootView, webBack, webTitle, webview);
    }
    // Resolves the numeric ID to its resource name so the exception message names the view instead
    // of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
