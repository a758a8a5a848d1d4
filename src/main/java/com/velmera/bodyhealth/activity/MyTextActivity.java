/*
 * A generic text page: the title bar and the single text view are filled straight from the "title"
 * and "text" extras, with no request. A missing "text" extra leaves the view empty.
 */
package com.velmera.bodyhealth.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.customview.TitleHelp;

/**
 * Shows the "text" extra under the "title" extra.
 */
public class MyTextActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.text)).setText(getIntent().getStringExtra("text"));
    }

    @Override
    protected void initData() {

    }

    /**
     * No view in this screen registers it as a listener, so there is nothing to handle.
     */
    @Override
    public void onNoDoubleClick(View v) {

    }
}
