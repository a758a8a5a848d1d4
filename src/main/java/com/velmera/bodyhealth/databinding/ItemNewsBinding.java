/*
 * Binds the item_news layout, a RelativeLayout root holding a date TextView, a picture ImageView
 * and a title TextView. inflate produces the view tree and hands it to bind, which resolves the
 * three children by id in date, picture, title order. bind either returns a binding with every
 * field set or throws, naming the first id not found.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This refers to the root RelativeLayout itself, the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final ImageView newsPic;

  @NonNull
  public final TextView newsTitle;

  private ItemNewsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull TextView newsDate, @NonNull ImageView newsPic, @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.container = container;
    this.newsDate = newsDate;
    this.newsPic = newsPic;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attachment, so adding getRoot() to a hierarchy is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // A rootView that is not a RelativeLayout throws ClassCastException here, before any lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.news_date;
      TextView newsDate = rootView.findViewById(id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_pic;
      ImageView newsPic = rootView.findViewById(id);
      if (newsPic == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      return new ItemNewsBinding((RelativeLayout) rootView, container, newsDate, newsPic,
          newsTitle);
    }
    // getResourceName turns the failing id into the resource's package:type/entry name used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
