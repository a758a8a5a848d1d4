/*
 * Gives typed access to the views of the activity_drink layout: a FrameLayout root, a
 * LinearLayout, six TextViews and a MultiWaveHeader from the com.scwang.wave library. inflate
 * builds the tree and passes it to bind. bind finds each child by id, throws on the first absent
 * one, and otherwise builds the instance. Unlike the other views, drinkContainer is not searched
 * for: it is the root itself, so it and getRoot return the same object.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.wave.MultiWaveHeader;
import com.velmera.bodyhealth.R;

public final class ActivityDrinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root, so a layout whose root is not a
   * FrameLayout throws ClassCastException there.
   */
  @NonNull
  public final FrameLayout drinkContainer;

  @NonNull
  public final LinearLayout llshuibei;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCurrentDrink;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvTarDrink;

  @NonNull
  public final TextView tvshuibei;

  /**
   * Typed as the library's MultiWaveHeader, so the view with id waveHeader must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final MultiWaveHeader waveHeader;

  private ActivityDrinkBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout drinkContainer,
      @NonNull LinearLayout llshuibei, @NonNull TextView tv1, @NonNull TextView tvCurrentDrink,
      @NonNull TextView tvNext, @NonNull TextView tvProcess, @NonNull TextView tvTarDrink,
      @NonNull TextView tvshuibei, @NonNull MultiWaveHeader waveHeader) {
    this.rootView = rootView;
    this.drinkContainer = drinkContainer;
    this.llshuibei = llshuibei;
    this.tv1 = tv1;
    this.tvCurrentDrink = tvCurrentDrink;
    this.tvNext = tvNext;
    this.tvProcess = tvProcess;
    this.tvTarDrink = tvTarDrink;
    this.tvshuibei = tvshuibei;
    this.waveHeader = waveHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent. The
    // parent, if given, supplies layout parameters and receives the view through addView. Passing
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_drink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Taken from the root without a lookup, so it cannot be missing. The cast runs before any
      // findViewById, so a wrong root type fails here before any child is checked.
      FrameLayout drinkContainer = (FrameLayout) rootView;

      id = R.id.llshuibei;
      LinearLayout llshuibei = rootView.findViewById(id);
      if (llshuibei == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvCurrentDrink;
      TextView tvCurrentDrink = rootView.findViewById(id);
      if (tvCurrentDrink == null) {
        break missingId;
      }

      // The id is tv_next while the field is tvNext, so the layout must define tv_next.
      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvProcess;
      TextView tvProcess = rootView.findViewById(id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tvTarDrink;
      TextView tvTarDrink = rootView.findViewById(id);
      if (tvTarDrink == null) {
        break missingId;
      }

      id = R.id.tvshuibei;
      TextView tvshuibei = rootView.findViewById(id);
      if (tvshuibei == null) {
        break missingId;
      }

      id = R.id.waveHeader;
      MultiWaveHeader waveHeader = rootView.findViewById(id);
      if (waveHeader == null) {
        break missingId;
      }

      return new ActivityDrinkBinding((FrameLayout) rootView, drinkContainer, llshuibei, tv1,
          tvCurrentDrink, tvNext, tvProcess, tvTarDrink, tvshuibei, waveHeader);
    }
    // For example, if tvProcess is absent, the three lookups before it succeed, id is left at
    // R.id.tvProcess, and the message ends with id/tvProcess.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
