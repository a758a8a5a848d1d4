/*
 * Serves a fixed list of fragments to a ViewPager: the page at each position is the list entry at
 * the same index, and the page count follows the list's size.
 */
package com.velmera.bodyhealth.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each, in list order.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference as passed in, so a change to the caller's list also changes what the pager
     * sees.
     */
    private List<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager asks for no items.
        return fragments != null ? fragments.size() : 0;
    }
}
