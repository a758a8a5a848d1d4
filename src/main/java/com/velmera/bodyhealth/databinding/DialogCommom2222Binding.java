/*
 * Binds the dialog_commom2222 layout to a LinearLayout root with a title, two content text views,
 * cancel and submit text views and a View named line. It has the same shape as the other bindings
 * in this package: inflate creates the tree, bind resolves each id in turn and the private
 * constructor stores the results. It reads the same ids as DialogCommomBinding plus content2, and
 * it fails on any layout that lacks content2.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class DialogCommom2222Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView content2;

  @NonNull
  public final View line;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  private DialogCommom2222Binding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView content, @NonNull TextView content2, @NonNull View line,
      @NonNull TextView submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.content2 = content2;
    this.line = line;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommom2222Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing for the root's layout attributes to be resolved against,
    // so no params are generated for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommom2222Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_commom2222, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommom2222Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // content2 is checked after content and before line, so it is named in the error only when
      // cancel and content were both found.
      id = R.id.content2;
      TextView content2 = (TextView) rootView.findViewById(id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast is needed because the field is a plain View.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast of the root fails with ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new DialogCommom2222Binding((LinearLayout) rootView, cancel, content, content2, line,
          submit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
