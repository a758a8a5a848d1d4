/*
 * One screen both creates and edits the profile, switched by whether the "mine" extra is present.
 * In edit mode the server profile is loaded into the fields, saving posts to the update address
 * and just closes, and a confirmed sign-out ends the session. In first-time mode nothing is
 * loaded, and saving posts to the add address and then opens the home screen. Gender is held as
 * "1" or "2" in the gender field and kept in step with the two toggle views by setGender; a 603
 * result from any request goes to login.
 */
package com.velmera.bodyhealth.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.bean.BaseBean;
import com.velmera.bodyhealth.bean.UserBean;
import com.velmera.bodyhealth.core.Config;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.customview.Commom2222Dialog;
import com.velmera.bodyhealth.customview.TitleHelp;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;
import com.velmera.bodyhealth.utils.StringUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 个人信息: nick name, gender, age, height and weight. With the "mine" extra the saved profile is
 * loaded and updated and the account can be signed out; without it the profile is added and the
 * home screen opens.
 */
public class ProfileActivity extends BaseActivity {
    private EditText etNickName, etAge, etHeight, etWeight;
    private TextView tvBoy, tvGirl;
    /**
     * Starts as "1", so a new profile is male unless the user taps the other toggle.
     */
    private String gender = "1";
    private boolean mine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        // Only the presence of the extra matters, not its value.
        mine = getIntent().getStringExtra("mine") != null;
        new TitleHelp(this).back().setTitle(mine ? "个人信息" : "完善信息");
        etNickName = findViewById(R.id.et_nick_name);
        etAge = findViewById(R.id.et_age);
        etHeight = findViewById(R.id.et_height);
        etWeight = findViewById(R.id.et_weight);
        tvBoy = findViewById(R.id.tv_boy);
        tvGirl = findViewById(R.id.tv_girl);
        tvBoy.setOnClickListener(this);
        tvGirl.setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.tv_zx).setOnClickListener(this);
        // Hidden in first-time mode, so logout() can only be reached when editing.
        findViewById(R.id.tv_zx).setVisibility(mine ? View.VISIBLE : View.GONE);
        // Applies the default before any load, so the toggles show a selection at once.
        setGender(gender);
    }

    @Override
    protected void initData() {
        if (!mine) {
            return;
        }
        OkHttpUtils.getInstance().post(Config.getUserInfo, new HashMap<>(), false, new GsonArrayCallback<UserBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(UserBean bean) {
                if (bean.getResult() == 200) {
                    etNickName.setText(bean.getData().getNickName());
                    // Age and height go through fill, so a 0 from the server leaves the field
                    // empty with its hint.
                    fill(etAge, bean.getData().getAge());
                    fill(etHeight, bean.getData().getHeight());
                    // The gender number becomes a string, and any value other than 2 ends up as
                    // male in setGender.
                    setGender(String.valueOf(bean.getData().getGender()));
                } else if (bean.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(ProfileActivity.this);
                } else {
                    toast(bean.getError());
                }
            }
        });
    }

    /**
     * A value of 0 is an unfilled field and leaves the hint showing.
     */
    private void fill(EditText et, int value) {
        if (value != 0) {
            et.setText(String.valueOf(value));
        }
    }

    /**
     * "1" is male and "2" female, as in the plan's info steps.
     */
    private void setGender(String g) {
        // Example: "2" selects female, while "1", "0" or any other value falls back to "1".
        gender = g.equals("2") ? "2" : "1";
        tvBoy.setSelected(gender.equals("1"));
        tvGirl.setSelected(gender.equals("2"));
        tvBoy.setTextColor(getResources().getColor(gender.equals("1") ? R.color.login_se_color : R.color.text_color_666));
        tvGirl.setTextColor(getResources().getColor(gender.equals("2") ? R.color.login_se_color : R.color.text_color_666));
    }

    private void save() {
        // final so the success callback can store it as the saved nickName.
        final String nickName = etNickName.getText().toString().trim();
        if (StringUtil.isBlank(nickName)) {
            toast("请输入昵称");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("nickName", nickName);
        map.put("gender", gender);
        // Only the filled fields are sent, so an empty field keeps the saved value.
        put(map, "age", etAge);
        put(map, "height", etHeight);
        put(map, "weight", etWeight);
        // Both modes send the same map; only the address differs.
        OkHttpUtils.getInstance().post(mine ? Config.updateUserInfo : Config.addUserInfo, map, false, new GsonArrayCallback<BaseBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BaseBean bean) {
                if (bean.getResult() == 200) {
                    // Stored locally only after the server accepts the change, under the
                    // "nickName" key.
                    SPManager.getInstance().saveString("nickName", nickName);
                    toast("保存成功");
                    if (!mine) {
                        startActivity(new Intent(ProfileActivity.this, MainActivity.class));
                    }
                    finish();
                } else if (bean.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(ProfileActivity.this);
                } else {
                    toast(bean.getError());
                }
            }
        });
    }

    private void put(HashMap<String, String> map, String key, EditText et) {
        if (!StringUtil.isBlank(et.getText())) {
            // The blank test runs on the raw text, and the value sent is trimmed.
            map.put(key, et.getText().toString().trim());
        }
    }

    /**
     * 注销: the server ends the session, then the token is cleared and login opens.
     */
    private void logout() {
        OkHttpUtils.getInstance().post(Config.LOGOUT, new HashMap<>(), false, new GsonArrayCallback<BaseBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BaseBean bean) {
                // 603 is handled like success here: either way the user ends up on login.
                if (bean.getResult() == 200 || bean.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(ProfileActivity.this);
                } else {
                    toast(bean.getError());
                }
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_boy:
                setGender("1");
                break;
            case R.id.tv_girl:
                setGender("2");
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_zx:
                // The callback acts only on confirm, starting logout and then closing the dialog;
                // a false confirm does nothing here.
                new Commom2222Dialog(this, R.style.dialog, "确定要注销账号吗？", (Dialog dialog, boolean confirm) -> {
                    if (confirm) {
                        logout();
                        dialog.dismiss();
                    }
                }).setTitleVisible(View.GONE).setNegativeButton("取消").setPositiveButton("确定").show();
                break;
        }
    }
}
