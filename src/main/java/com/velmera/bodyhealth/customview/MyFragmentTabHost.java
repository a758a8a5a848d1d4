/*
 * Tab host that keeps one fragment per tab and switches between them in onTabChanged. Each switch
 * is a single transaction that hides the old tab's fragment and then shows or adds the new one.
 * setup must run before any tab is added, because it supplies the FragmentManager and container id
 * and registers the host as its own change listener. A listener passed to setOnTabChangedListener
 * is stored and called after each switch. Fragments are created on first selection, reusing one
 * the FragmentManager already holds under the tab's tag.
 */
package com.velmera.bodyhealth.customview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * FragmentTabHost that hides and shows the tab fragments instead of detaching them, so each tab
 * keeps its view and state while another tab is shown.
 */
public class MyFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    private final ArrayList<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private OnTabChangeListener mOnTabChangeListener;
    private TabInfo mLastTab;

    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    public MyFragmentTabHost(Context context) {
        super(context);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        // The call goes to super because this class's override only stores the outside listener,
        // which would leave the switching unwired.
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        mOnTabChangeListener = l;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // TabHost needs content for each tab, so an empty View fills that slot; what the user sees
        // is the fragment in the container.
        tabSpec.setContent(tag -> new View(mContext));
        // The TabInfo is recorded before addTab, so onTabChanged can find it even when adding the
        // first tab selects it at once.
        mTabs.add(new TabInfo(tabSpec.getTag(), clss, args));
        addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        TabInfo newTab = null;
        // The scan does not stop at a match, so with duplicate tags the last matching tab wins.
        for (TabInfo tab : mTabs) {
            if (tab.tag.equals(tabId)) {
                newTab = tab;
            }
        }
        // Reselecting the current tab, or an unknown tag, skips the transaction but still notifies
        // the outside listener.
        if (newTab != null && mLastTab != newTab) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            if (mLastTab != null && mLastTab.fragment != null) {
                ft.hide(mLastTab.fragment);
            }
            if (newTab.fragment == null) {
                // Picks up a fragment the FragmentManager restored under this tag, so a recreated
                // host does not add a second copy.
                newTab.fragment = mFragmentManager.findFragmentByTag(newTab.tag);
            }
            if (newTab.fragment == null) {
                newTab.fragment = mFragmentManager.getFragmentFactory().instantiate(mContext.getClassLoader(), newTab.clss.getName());
                newTab.fragment.setArguments(newTab.args);
                ft.add(mContainerId, newTab.fragment, newTab.tag);
            } else {
                ft.show(newTab.fragment);
            }
            mLastTab = newTab;
            // Runs synchronously and ignores saved state, so the switch applies at once even after
            // onSaveInstanceState.
            ft.commitNowAllowingStateLoss();
        }
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
        }
    }
}
