/*
 * Shows a product detail screen titled and illustrated from the launching intent's "title" and
 * "icon" extras. Tapping buy opens a dialog asking the user to contact customer service on WeChat,
 * and confirming it copies the account ID to the clipboard, shows a toast and dismisses the
 * dialog.
 */
package com.velmera.bodyhealth.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.customview.Commom2222Dialog;
import com.velmera.bodyhealth.customview.TitleHelp;

public class StoreDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this)
                .setTitle(getIntent().getStringExtra("title"))
                .back();
        // The "icon" extra is used as a drawable resource ID; when the extra is absent, the
        // default 1 is passed to getDrawable instead.
        findViewById(R.id.image).setBackground(getDrawable(getIntent().getIntExtra("icon",1)));
        findViewById(R.id.tv_buy).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onNoDoubleClick(View v) {
        // Only the buy button registers this activity as its click listener, so every click here
        // opens the contact dialog; its title and negative button are hidden, leaving one positive
        // copy button.
        new Commom2222Dialog(StoreDetailActivity.this, R.style.dialog, "请联系官方客服微信进行购买","微信：shop_service_demo",(Dialog dialog, boolean confirm) -> {
            if (confirm) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                String copy = "shop_service_demo";
                cm.setText(copy);
                ToastUtils.showLong("复制微信号成功");
                dialog.dismiss();
            }
        }).setTitleVisible(View.GONE).setNegativeButtonVisible(View.GONE).setPosiButtonTextColor(R.color.login_se_color).setPositiveButton("复制").show();

    }
}
