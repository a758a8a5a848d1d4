/*
 * Lists items on the store's home screen using a StoreAdapter. initView sets up the list and its
 * adapter once, and initData then calls getData.
 */
package com.velmera.bodyhealth.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.adapter.StoreAdapter;
import com.velmera.bodyhealth.base.BaseFragment;

/**
 * 功能：商城首页列表
 */
public class StoreFragment extends BaseFragment {
    private ListView listView;
    private StoreAdapter storeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContenLayout(R.layout.fragment_store);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && !isVisible) {
        }
    }

    @Override
    protected void initView() {
        listView = mContentView.findViewById(R.id.listview);
        // The adapter is built with null as its second argument and attached once here.
        storeAdapter = new StoreAdapter(mActivity, null);
        listView.setAdapter(storeAdapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {

        }
    }

    private void getData() {

    }
}
