/*
 * A report page that uses the shared fragment_rg layout but leaves its view setup, data loading
 * and click handling empty. It depends on the base class to call onCreate, initView, initData and
 * lazyLoad.
 */
package com.velmera.bodyhealth.fragment.archives;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseFragment;

public class QXReportFragment extends BaseFragment  {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContenLayout(R.layout.fragment_rg);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible) {
            return;
        }
        getData();

    }


    @Override
    protected void initView() {
    }

    public class BroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if ("onTabChanged".equals(intent.getAction())) {
                int index = intent.getIntExtra("index", -1);

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }




    private void getData() {
    }

    @Override
    public void onNoDoubleClick(View v) {

        // No view ids are matched, so every click falls through to the default branch and does
        // nothing.
        switch (v.getId()) {
            default:
                break;
        }
    }
    @Override
    protected void initData() {

    }


}
