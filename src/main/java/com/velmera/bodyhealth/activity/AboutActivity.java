/*
 * Fills the version label from the installed app, then requests the contact info and writes the
 * phone and WeChat into their labels. Those labels are the only state the click handler reads:
 * dialing and copying do nothing while a label is still blank, such as before the request returns
 * or after it fails. The invite row opens its own screen, and the two agreement rows open
 * WebActivity with a title and a page extra.
 */
package com.velmera.bodyhealth.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.bean.ContactBean;
import com.velmera.bodyhealth.core.Config;
import com.velmera.bodyhealth.customview.TitleHelp;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.StringUtil;

import java.io.IOException;

import okhttp3.Call;

/**
 * 关于我们: version, customer service phone and WeChat, the invite code and the agreements.
 */
public class AboutActivity extends BaseActivity {
    private TextView tvPhone, tvWX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("关于我们");
        ((TextView) findViewById(R.id.tvVersionName)).setText("V" + AppUtils.getAppVersionName());
        tvPhone = findViewById(R.id.tvPhone);
        tvWX = findViewById(R.id.tvWXZH);
        findViewById(R.id.ll_Phone).setOnClickListener(this);
        findViewById(R.id.ll_WX).setOnClickListener(this);
        findViewById(R.id.ll_YQ).setOnClickListener(this);
        findViewById(R.id.ll_yinsi).setOnClickListener(this);
        findViewById(R.id.ll_yonghuxieyi).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        OkHttpUtils.getInstance().get(Config.info, new GsonArrayCallback<ContactBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(ContactBean bean) {
                // A 200 result with no data leaves both labels blank, which keeps the dial and
                // copy rows inert; any other result is ignored without a message.
                if (bean.getResult() == 200 && bean.getData() != null) {
                    tvPhone.setText(bean.getData().getPhone());
                    tvWX.setText(bean.getData().getWechat());
                }
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.ll_Phone:
                if (!StringUtil.isBlank(tvPhone.getText())) {
                    // ACTION_DIAL only opens the dialer with the number filled in, and the user
                    // still places the call, so no call permission is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvPhone.getText())));
                }
                break;
            case R.id.ll_WX:
                if (!StringUtil.isBlank(tvWX.getText())) {
                    // The label is copied as a plain string and replaces whatever the clipboard
                    // held.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(tvWX.getText().toString());
                    ToastUtils.showLong("复制微信号成功");
                }
                break;
            case R.id.ll_YQ:
                startActivity(new Intent(this, YQActivity.class));
                break;
            case R.id.ll_yinsi:
                // The agreement pages go out as "title" and "url" extras, with the same values the
                // login screen sends.
                startActivity(new Intent(this, WebActivity.class).putExtra("title", "隐私政策").putExtra("url", "https://health-app.example/Financial/health_agreement.html"));
                break;
            case R.id.ll_yonghuxieyi:
                startActivity(new Intent(this, WebActivity.class).putExtra("title", "用户协议").putExtra("url", "https://health-app.example/Financial/health_userAgreement.html"));
                break;
        }
    }
}
