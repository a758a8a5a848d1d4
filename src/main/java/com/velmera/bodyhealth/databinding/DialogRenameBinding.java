/*
 * Holds typed, non-null references to the views of R.layout.dialog_rename so callers look each
 * child up only once. Both inflate overloads build the view tree and pass it to bind, which finds
 * six TextViews and one plain View by ID and then calls the private constructor. bind can also
 * wrap a tree inflated elsewhere. getRoot returns the LinearLayout root for the caller to show.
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

public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView rename;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewwwwwwwwwwwwwww;

  private DialogRenameBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView content, @NonNull TextView delete, @NonNull TextView rename,
      @NonNull TextView submit, @NonNull TextView title, @NonNull View viewwwwwwwwwwwwwww) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.delete = delete;
    this.rename = rename;
    this.submit = submit;
    this.title = title;
    this.viewwwwwwwwwwwwwww = viewwwwwwwwwwwwwww;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout's own root rather than the parent,
    // which bind needs. Attaching happens separately, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block. Because id holds the last ID tried, the message
    // names the first missing view: with cancel and content present but delete absent, it names
    // delete.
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

      id = R.id.delete;
      TextView delete = (TextView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.rename;
      TextView rename = (TextView) rootView.findViewById(id);
      if (rename == null) {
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

      id = R.id.viewwwwwwwwwwwwwww;
      View viewwwwwwwwwwwwwww = rootView.findViewById(id);
      if (viewwwwwwwwwwwwwww == null) {
        break missingId;
      }

      return new DialogRenameBinding((LinearLayout) rootView, cancel, content, delete, rename,
          submit, title, viewwwwwwwwwwwwwww);
    }
    // getResourceName turns the int ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
