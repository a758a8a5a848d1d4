/*
 * Declares the data-binding base for the fragment_home layout: non-null, typed references to
 * thirty views plus one variable, mHomeData, whose setter is left to a subclass. The static
 * inflate and bind overloads all defer to the androidx data binding library, which inflates or
 * reads the layout and creates the concrete binding class. The overloads without a component
 * parameter pass DataBindingUtil's default component. getHomeData simply reads back whatever the
 * subclass setter last stored.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivo.lionel.facedetect.view.HistogramView;
import com.lanrivo.lionel.facedetect.view.OverlayView;
import com.lanrivo.lionel.z.ui.customview.MyRatingStarView;
import com.talrivik.z.progressbar.CircleProgressBar;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.fragment.home.ZDataBindingHome;
import com.velmera.bodyhealth.view.VerticalProgress;

/**
 * Abstract because the variable setter and binding execution live in FragmentHomeBindingImpl; the
 * fields themselves are filled once by this constructor from views the subclass found.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStart;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final CircleProgressBar idCircleProgressBar;

  @NonNull
  public final TextView idImageValue00;

  @NonNull
  public final TextView idImageValue01;

  @NonNull
  public final TextView idImageValue10;

  @NonNull
  public final TextView idImageValue11;

  @NonNull
  public final TextView idImageValue20;

  @NonNull
  public final TextView idImageValue21;

  @NonNull
  public final ConstraintLayout idLayoutCamera;

  @NonNull
  public final TextureView idSurfaceMainActivity;

  @NonNull
  public final TextView idTvTimer;

  @NonNull
  public final HistogramView idViewHistogramLeftBottom;

  @NonNull
  public final HistogramView idViewHistogramLeftTop;

  @NonNull
  public final HistogramView idViewHistogramRightBottom;

  @NonNull
  public final HistogramView idViewHistogramRightTop;

  @NonNull
  public final OverlayView idViewOverlay;

  @NonNull
  public final MyRatingStarView idViewStarRating;

  @NonNull
  public final TextView ivReport;

  @NonNull
  public final VerticalProgress progressBs;

  @NonNull
  public final VerticalProgress progressFn;

  @NonNull
  public final VerticalProgress progressGx;

  @NonNull
  public final VerticalProgress progressJx;

  @NonNull
  public final VerticalProgress progressKj;

  @NonNull
  public final VerticalProgress progressPj;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final ImageView tvChangeCamera;

  @NonNull
  public final TextView tvJianceyuanli;

  @NonNull
  public final ImageView tvWenhao;

  @NonNull
  public final TextView tvXin;

  /**
   * Stays null until setHomeData stores a value; it is protected so the implementation can write
   * it directly.
   */
  @Bindable
  protected ZDataBindingHome mHomeData;

  /**
   * The first three parameters go straight to ViewDataBinding, where _localFieldCount is the
   * number of observable slots the library reserves. The views arrive already cast by the
   * subclass, which maps them out of the inflated tree.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStart, FrameLayout flCamera, CircleProgressBar idCircleProgressBar,
      TextView idImageValue00, TextView idImageValue01, TextView idImageValue10,
      TextView idImageValue11, TextView idImageValue20, TextView idImageValue21,
      ConstraintLayout idLayoutCamera, TextureView idSurfaceMainActivity, TextView idTvTimer,
      HistogramView idViewHistogramLeftBottom, HistogramView idViewHistogramLeftTop,
      HistogramView idViewHistogramRightBottom, HistogramView idViewHistogramRightTop,
      OverlayView idViewOverlay, MyRatingStarView idViewStarRating, TextView ivReport,
      VerticalProgress progressBs, VerticalProgress progressFn, VerticalProgress progressGx,
      VerticalProgress progressJx, VerticalProgress progressKj, VerticalProgress progressPj,
      TextView tvBack, ImageView tvChangeCamera, TextView tvJianceyuanli, ImageView tvWenhao,
      TextView tvXin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.flCamera = flCamera;
    this.idCircleProgressBar = idCircleProgressBar;
    this.idImageValue00 = idImageValue00;
    this.idImageValue01 = idImageValue01;
    this.idImageValue10 = idImageValue10;
    this.idImageValue11 = idImageValue11;
    this.idImageValue20 = idImageValue20;
    this.idImageValue21 = idImageValue21;
    this.idLayoutCamera = idLayoutCamera;
    this.idSurfaceMainActivity = idSurfaceMainActivity;
    this.idTvTimer = idTvTimer;
    this.idViewHistogramLeftBottom = idViewHistogramLeftBottom;
    this.idViewHistogramLeftTop = idViewHistogramLeftTop;
    this.idViewHistogramRightBottom = idViewHistogramRightBottom;
    this.idViewHistogramRightTop = idViewHistogramRightTop;
    this.idViewOverlay = idViewOverlay;
    this.idViewStarRating = idViewStarRating;
    this.ivReport = ivReport;
    this.progressBs = progressBs;
    this.progressFn = progressFn;
    this.progressGx = progressGx;
    this.progressJx = progressJx;
    this.progressKj = progressKj;
    this.progressPj = progressPj;
    this.tvBack = tvBack;
    this.tvChangeCamera = tvChangeCamera;
    this.tvJianceyuanli = tvJianceyuanli;
    this.tvWenhao = tvWenhao;
    this.tvXin = tvXin;
  }

  /**
   * Implemented by the subclass; the shown implementation only stores the reference.
   */
  public abstract void setHomeData(@Nullable ZDataBindingHome homeData);

  @Nullable
  public ZDataBindingHome getHomeData() {
    return mHomeData;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has registered one with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_home and builds the concrete binding for it; attachToRoot is
    // handled by the inflater itself here.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form but with no parent, so the root is neither attached nor given
    // layout parameters from a container.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_home layout; the library uses the layout
    // id and the view's tag to create the matching binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returned a binding for fragment_home, which holds because that
    // layout id is passed in.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
