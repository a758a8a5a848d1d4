/*
 * First of the profile steps: loads the user's stored info, prefills the name and age fields, and
 * passes whatever the fields hold when the user continues to PGActivity2 as string extras.
 */
package com.velmera.bodyhealth.activity.rxbg;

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

public class PGActivity extends BaseActivity {

    private TextView tvNext;
    private EditText etName;
    private EditText etAge;


    /**
     * Points at the most recently initialised screen; it is set in initView.
     */
    public static PGActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pgactivity);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("完善信息");
        this.instance=this;
        etName=(EditText)findViewById(R.id.et_name);
        etAge=(EditText)findViewById(R.id.et_age);
        tvNext=(TextView)findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // The map stays empty, so the request carries no form fields from this screen.
        HashMap<String, String> map = new HashMap<>();
        OkHttpUtils.getInstance().post("https://health-service.example/health/userInfo/api/getUserInfo", map, false, new GsonArrayCallback<UserBean>() {

            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(UserBean userBean) {
                // On 200 the nickname and age are copied into the fields; 603 sends the user to
                // login and other codes show the server's error text.
                if (userBean.getResult() == 200) {
                    etName.setText(userBean.getData().getNickName());
                    etAge.setText(""+userBean.getData().getAge());
                } else if (userBean.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(PGActivity.this);
                } else {
                    toast(userBean.getError());
                }
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Only tvNext is given this screen as its listener here, so a click on it starts the next
        // step; a blank age is sent as "0", while the name is sent as typed, even when empty.
        startActivity(new Intent(PGActivity.this,PGActivity2.class)
        .putExtra("stringName",etName.getText().toString())
        .putExtra("stringAge",StringUtil.isBlank(etAge.getText().toString())?"0":etAge.getText().toString()));
    }
}
