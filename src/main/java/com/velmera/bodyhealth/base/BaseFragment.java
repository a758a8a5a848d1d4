/*
 * Base for the app's fragments. The content view is built once per fragment instance and kept when
 * the view is torn down and made again. Whether the fragment is on screen is worked out again on
 * four lifecycle events, and lazyLoad is called on each change into view. It also throttles clicks
 * and offers a toast and a reusable loading dialog, both tied to the host activity.
 */
package com.velmera.bodyhealth.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.velmera.bodyhealth.customview.MyProgressDialog;

/**
 * Subclasses call setContenLayout before super.onCreate. The view is inflated once, then
 * initView and initData run. isPrepared is set once the view exists; isVisible is true while
 * the fragment is resumed and its host shows it (not hidden by a tab host, the current page of
 * a view pager). lazyLoad runs when the view has been made, before it is shown, and each time
 * the fragment comes into view.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Set in onAttach; the host context is cast, so the fragment must be hosted by an Activity.
     */
    protected Activity mActivity;
    protected View mContentView;
    protected boolean isPrepared;
    protected boolean isVisible;
    /**
     * Zero until setContenLayout is called; onCreateView inflates whatever it holds.
     */
    private int layoutId;
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;
    private MyProgressDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host context that is not an Activity throws ClassCastException here.
        mActivity = (Activity) context;
    }

    public void setContenLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept after onDestroyView, so initView and initData run once per fragment,
        // not once per view. When the kept view is handed out again, it is first taken off its old
        // parent, since a view can have only one parent.
        if (mContentView == null) {
            mContentView = inflater.inflate(layoutId, container, false);
            initView();
            initData();
        } else if (mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        isPrepared = true;
        lazyLoad();
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    private void updateVisible() {
        // Shown means all three at once: resumed, the user visible hint set (as a pager does for
        // its current page), and not hidden by a transaction.
        boolean shown = isResumed() && getUserVisibleHint() && !isHidden();
        // Only a change from not shown to shown counts. For example, onResume followed by
        // setUserVisibleHint(true) on a fragment already shown does not load twice.
        boolean cameIntoView = shown && !isVisible;
        isVisible = shown;
        // Before the view exists, a change only records the flag; the load then comes from
        // onCreateView.
        if (cameIntoView && isPrepared) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed so the dialog does not outlive the fragment.
        dismissBaseLoadingDialog();
        super.onDestroy();
    }

    protected abstract void lazyLoad();

    protected abstract void initView();

    protected abstract void initData();

    public abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Same one-second throttle, kept per fragment instance; the starting value lets the first
        // click always pass.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public void toast(String msg) {
        // Uses the attached activity, so it needs onAttach to have run.
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public void showBaseLoadingDialog(int resId) {
        if (loadingDialog == null) {
            // Built once on the host activity and reused; later calls only change the message.
            loadingDialog = new MyProgressDialog(mActivity);
        }
        loadingDialog.setMessage(resId);
        loadingDialog.show();
    }

    public void dismissBaseLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
