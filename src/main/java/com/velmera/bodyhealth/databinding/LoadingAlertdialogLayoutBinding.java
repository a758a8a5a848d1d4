/*
 * Binds the loading dialog layout: a LinearLayout root with a ProgressBar and a TextView for its
 * message. The inflate overloads inflate loading_alertdialog_layout and call bind. bind resolves
 * the progress bar first and the text view second, and only then builds the binding through the
 * private constructor, so both public fields are never null once a binding exists.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class LoadingAlertdialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar probarLoadingAlertdialog;

  @NonNull
  public final TextView tvLoadingAlertdialogText;

  private LoadingAlertdialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar probarLoadingAlertdialog,
      @NonNull TextView tvLoadingAlertdialogText) {
    this.rootView = rootView;
    this.probarLoadingAlertdialog = probarLoadingAlertdialog;
    this.tvLoadingAlertdialogText = tvLoadingAlertdialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAlertdialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAlertdialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent here rather than by the inflater, so
    // bind still receives the layout root. A null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.loading_alertdialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAlertdialogLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.probar_loading_alertdialog;
      ProgressBar probarLoadingAlertdialog = rootView.findViewById(id);
      if (probarLoadingAlertdialog == null) {
        break missingId;
      }

      // Reached only after the progress bar was found. If both views are missing, the report names
      // probar_loading_alertdialog, not this one.
      id = R.id.tv_loading_alertdialog_text;
      TextView tvLoadingAlertdialogText = rootView.findViewById(id);
      if (tvLoadingAlertdialogText == null) {
        break missingId;
      }

      return new LoadingAlertdialogLayoutBinding((LinearLayout) rootView, probarLoadingAlertdialog,
          tvLoadingAlertdialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
