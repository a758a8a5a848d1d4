/*
 * A page with no behaviour of its own: it sets the shared fragment_rg layout before the base
 * onCreate, and every lifecycle and click hook is empty.
 */
package com.velmera.bodyhealth.fragment.archives;

import android.os.Bundle;
import android.view.View;

import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseFragment;

public class RGReportFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContenLayout(R.layout.fragment_rg);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && !isVisible) {

        }
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onNoDoubleClick(View v) {
    }
}
