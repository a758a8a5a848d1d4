/*
 * Shows a web page in a WebView with its own back button. Back presses walk the page history first
 * and leave the screen only when there is none. The WebView is destroyed with the activity.
 */
package com.velmera.bodyhealth.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;

/**
 * Shows the page of the "url" extra under its own title bar with the "title" extra.
 */
public class WebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        ((TextView) findViewById(R.id.webTitle)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.webBack).setOnClickListener(this);
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        // WebView turns scripts and DOM storage off by default, so pages that need them would not
        // work without these two settings.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this screen instead of the system browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // Uses the webView set in initView; the "url" extra is loaded exactly as given.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's resources when the screen goes away.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onNoDoubleClick(View v) {
        // webBack is the only view wired to this, so it acts like the system back key and goes
        // through page history first.
        onBackPressed();
    }
}
