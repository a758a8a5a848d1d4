/*
 * Prefills the phone field from the saved user, then offers two requests. One asks the server to
 * send an SMS code and, on success, locks the code button for a countdown. The other posts phone
 * and code and, on a 200 result, stores the token, phone and user id and then replaces itself with
 * the home screen. Login is refused locally while phone or code is blank or the agreement box is
 * unchecked. The countdown timer is the only state that outlives a request, so it is cancelled
 * when the screen is destroyed.
 */
package com.velmera.bodyhealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.bean.BaseBean;
import com.velmera.bodyhealth.bean.LoginBean;
import com.velmera.bodyhealth.core.Config;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.StringUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 登录: phone number and SMS code; the token and user id are saved, then the home screen opens.
 */
public class LoginActivity extends BaseActivity {
    private EditText etPhone, etCode;
    private TextView tvGetCode;
    private CheckBox chkAgree;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        etPhone = findViewById(R.id.et_phone_number);
        etCode = findViewById(R.id.et_input_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        chkAgree = findViewById(R.id.chk_agree);
        etPhone.setText(SPManager.getInstance().getUser(Config.USER_PHONE));
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_user_protocal).setOnClickListener(this);
        findViewById(R.id.tv_user_privacy).setOnClickListener(this);
        findViewById(R.id.tv_disclaimer).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    private void getCode() {
        // Only the phone is checked here; the agreement box need not be ticked to request a code.
        String phone = etPhone.getText().toString().trim();
        if (StringUtil.isBlank(phone)) {
            toast("请输入手机号");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        OkHttpUtils.getInstance().post(Config.GET_SMS, map, false, new GsonArrayCallback<BaseBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BaseBean bean) {
                if (bean.getResult() == 200) {
                    toast("验证码已发送");
                    // The button locks only after the server confirms sending, so a failed or
                    // rejected request can be retried at once.
                    startTimer();
                } else {
                    toast(bean.getError());
                }
            }
        });
    }

    /**
     * The code button stays disabled for 60 s after a code was sent.
     */
    private void startTimer() {
        tvGetCode.setEnabled(false);
        // Ticks every second over 60 000 ms; the label shows whole seconds left, e.g. 45 300 ms
        // shows "45s".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                // Restores the label from the string resource, replacing the countdown text.
                tvGetCode.setText(R.string.login_get_code);
            }
        }.start();
    }

    private void login() {
        // final because the success callback captures it and stores it with the token.
        final String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (StringUtil.isBlank(phone)) {
            toast("请输入手机号");
            return;
        }
        if (StringUtil.isBlank(code)) {
            toast("请输入验证码");
            return;
        }
        if (!chkAgree.isChecked()) {
            toast("请阅读并同意《用户协议》与《隐私政策》");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        // The dialog is dismissed first in both callbacks, before the result is checked, so it
        // closes after a reply and after a network failure alike.
        showBaseLoadingDialog(R.string.loading);
        OkHttpUtils.getInstance().post(Config.LOGIN, map, false, new GsonArrayCallback<LoginBean>() {
            @Override
            public void failed(Call call, IOException e) {
                dismissBaseLoadingDialog();
                toast("请求失败");
            }

            @Override
            public void success(LoginBean bean) {
                dismissBaseLoadingDialog();
                if (bean.getResult() == 200) {
                    // The phone from the input, not from the reply, is stored with the token, and
                    // the second argument is always empty here; a 200 reply is expected to carry
                    // data.
                    SPManager.getInstance().saveToken(bean.getData().getToken(), "", phone);
                    SPManager.getInstance().saveString("userId", bean.getData().getUserId());
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // finish() takes login off the back stack, so back from the home screen does
                    // not return here.
                    finish();
                } else {
                    toast(bean.getError());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The timer is null until a code has been sent; cancelling keeps ticks from touching the
        // views of a destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_user_protocal:
                // The three legal pages all go through WebActivity and differ only in the title
                // and url extras.
                startActivity(new Intent(this, WebActivity.class).putExtra("title", "用户协议").putExtra("url", "https://health-app.example/Financial/health_userAgreement.html"));
                break;
            case R.id.tv_user_privacy:
                startActivity(new Intent(this, WebActivity.class).putExtra("title", "隐私政策").putExtra("url", "https://health-app.example/Financial/health_agreement.html"));
                break;
            case R.id.tv_disclaimer:
                startActivity(new Intent(this, WebActivity.class).putExtra("title", "免责声明").putExtra("url", "https://health-app.example/Financial/health_disclaimer.html"));
                break;
        }
    }
}
