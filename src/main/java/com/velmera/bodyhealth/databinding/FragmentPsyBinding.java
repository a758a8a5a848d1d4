/*
 * Declares the binding type for the fragment_psy layout: six LineChart fields, six result
 * TextViews and a ScrollView, all fixed at construction. The static inflate and bind methods do no
 * view lookup themselves. They pass the layout id to ViewDataBinding, which creates a concrete
 * subclass whose constructor fills these fields. The overloads without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated overloads that take one.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.velmera.bodyhealth.R;

public abstract class FragmentPsyBinding extends ViewDataBinding {
  @NonNull
  public final LineChart chartBs;

  @NonNull
  public final LineChart chartFn;

  @NonNull
  public final LineChart chartGx;

  @NonNull
  public final LineChart chartJy;

  @NonNull
  public final LineChart chartKj;

  @NonNull
  public final LineChart chartPj;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvResultBs;

  @NonNull
  public final TextView tvResultFn;

  @NonNull
  public final TextView tvResultGx;

  @NonNull
  public final TextView tvResultJy;

  @NonNull
  public final TextView tvResultKj;

  @NonNull
  public final TextView tvResultPj;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
   * it; a subclass supplies every view argument from the mapped tree.
   */
  protected FragmentPsyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chartBs, LineChart chartFn, LineChart chartGx, LineChart chartJy, LineChart chartKj,
      LineChart chartPj, ScrollView scrollView, TextView tvResultBs, TextView tvResultFn,
      TextView tvResultGx, TextView tvResultJy, TextView tvResultKj, TextView tvResultPj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartBs = chartBs;
    this.chartFn = chartFn;
    this.chartGx = chartGx;
    this.chartJy = chartJy;
    this.chartKj = chartKj;
    this.chartPj = chartPj;
    this.scrollView = scrollView;
    this.tvResultBs = tvResultBs;
    this.tvResultFn = tvResultFn;
    this.tvResultGx = tvResultGx;
    this.tvResultJy = tvResultJy;
    this.tvResultKj = tvResultKj;
    this.tvResultPj = tvResultPj;
  }

  @NonNull
  public static FragmentPsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal infers its generic result from the return type; it inflates fragment_psy
    // under root and returns the binding made for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_psy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPsyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is attached nowhere and the caller must
    // add getRoot() to a container itself.
    return ViewDataBinding.<FragmentPsyBinding>inflateInternal(inflater, R.layout.fragment_psy, null, false, component);
  }

  @NonNull
  public static FragmentPsyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPsyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; view is bound as the
    // root of a fragment_psy tree.
    return (FragmentPsyBinding)bind(component, view, R.layout.fragment_psy);
  }
}
