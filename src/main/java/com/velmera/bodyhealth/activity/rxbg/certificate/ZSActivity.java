/*
 * Shows the first step of a certificate form. It fetches the signed-in user's profile and prefills
 * the name and age fields from it. On the next button it hands both values to ZSActivity2. The
 * live screen is kept in a static field that is assigned in initView.
 */
package com.velmera.bodyhealth.activity.rxbg.certificate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.bean.UserBean;
import com.velmera.bodyhealth.customview.TitleHelp;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;
import com.velmera.bodyhealth.utils.StringUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;

public class ZSActivity extends BaseActivity {
    /**
     * Holds the screen that last ran initView; nothing here ever clears it.
     */
    public static ZSActivity instance;
    private TextView tvNext;
    private EditText etName, etAge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zsactivity);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("领取证书");
        instance = this;
        etName = findViewById(R.id.et_name);
        etAge = findViewById(R.id.et_age);
        tvNext = findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        // Posts an empty form and parses the reply as a UserBean, which success then routes by its
        // result code.
        OkHttpUtils.getInstance().post("https://health-app.example/health/userInfo/api/getUserInfo", map, false, new GsonArrayCallback<UserBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(UserBean response) {
                // Code 200 fills the fields, 603 sends the user to the login screen, and any other
                // code shows the server's error text as a toast.
                if (response.getResult() == 200) {
                    etName.setText(response.getData().getNickName());
                    // Appending "" turns the number into text, since TextView.setText with a plain
                    // int would treat it as a string resource id.
                    etAge.setText(response.getData().getAge() + "");
                } else if (response.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(ZSActivity.this);
                } else {
                    toast(response.getError());
                }
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        // When StringUtil.isBlank reports the age text blank, "0" is sent instead, so the next
        // screen always receives an age string. For example, an empty field is sent as "0".
        startActivity(new Intent(this, ZSActivity2.class).putExtra("stringName", etName.getText().toString())
                .putExtra("stringAge", StringUtil.isBlank(etAge.getText().toString()) ? "0" : etAge.getText().toString()));
    }
}
