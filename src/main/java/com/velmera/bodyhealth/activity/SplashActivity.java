/*
 * Runs at app launch: it saves the current version code, then shows a privacy agreement dialog
 * until the user accepts it once. After acceptance, it waits briefly and opens the login screen or
 * the main screen, depending on whether a token is stored. Acceptance is remembered in the
 * IS_AGREE preference, so later launches go straight to the timed navigation. Declining, after a
 * second confirmation dialog, finishes every activity through ActivityMgrUtils.
 */
package com.velmera.bodyhealth.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.customview.CommomDialog;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;
import com.velmera.bodyhealth.utils.StringUtil;
import com.velmera.bodyhealth.utils.SystemUtils;

/**
 * 闪屏
 */
public class SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //保存当前的版本号
        int versionCode = SystemUtils.getVersionCode(SplashActivity.this);
        // Saved on every creation of this screen, so SP_VERSIONCODE holds the code of the running
        // build after each launch.
        SPManager.getInstance().saveInt("SP_VERSIONCODE", versionCode);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        
        // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance finishes
        // at once and none of the agreement or navigation steps run.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return ;
        }
        //判断是否同意隐私政策
        if (SPManager.getInstance().getBoolean("IS_AGREE")) {
            //继续向下
            sleepToAc();
        } else {
            yinsiDialog();
        }

    }

    /**
     * 隐私政策
     */
    private void yinsiDialog() {
        final Dialog agreeDialog = new Dialog(this, R.style.ShowImageDialog);
        agreeDialog.setContentView(R.layout.dialog_ament);
        // The disagree button asks for confirmation before exiting.
        Button btn_disagree = (Button) agreeDialog.findViewById(R.id.privacy_noargee);
        TextView title = (TextView) agreeDialog.findViewById(R.id.login_title);
        // Fake bold makes the paint draw the title bold without needing a bold typeface.
        title.getPaint().setFakeBoldText(true);
        TextView text_aggement = agreeDialog.findViewById(R.id.privacy_text);
        TextView text_privacy = agreeDialog.findViewById(R.id.privacy_text2);

        TextView text_agreement_link = agreeDialog.findViewById(R.id.text_agreement);
        // Each of the three link views opens WebActivity with title and url extras. The agreement
        // dialog is not dismissed, so the user comes back to it.
        text_agreement_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, WebActivity.class).putExtra("title", "用户协议").putExtra("url", "https://health-app.example/Financial/health_userAgreement.html"));
            }
        });
        TextView text_privacy_link = agreeDialog.findViewById(R.id.text_privacy);
        text_privacy_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, WebActivity.class).putExtra("title", "隐私政策").putExtra("url", "https://health-app.example/Financial/health_agreement.html"));
            }
        });
        TextView text_mianze = agreeDialog.findViewById(R.id.text_mianze);
        text_mianze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, WebActivity.class).putExtra("title", "免责声明").putExtra("url", "https://health-app.example/Financial/health_disclaimer.html"));
            }
        });
        text_aggement.setText("感谢您信任并使用沃德身心健康！我们将通过");
        text_privacy.setText("帮助您了解我们收集、使用、存储个人信息的情况，特别是我们所采集的个人信息类型与用途的对应关系。此外，您还能了解到您所享有的相关权利及实现途径。如您同意，请点击下方按钮开始接受我们的服务。");

        //按钮点击事件   不同意隐私政策
        btn_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommomDialog(SplashActivity.this, R.style.dialog, "不同意《用户协议》与《隐私政策》将无法使用沃德身心健康产品和服务。若不同意，我们将无法为您提供服务。", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Only confirm true exits the app; the button set with setPositiveButton
                        // carries the disagree-and-exit label. When confirm is false this listener
                        // does nothing.
                        if (confirm) {
                            dialog.dismiss();
                            ActivityMgrUtils.getInstance().finishAllActivity();//退出整个应用

                        }
                    }
                }).setTitleVisible(View.GONE).setNegativeButtonVisible(View.VISIBLE) .setNegativeButton("同意并继续").setPositiveButton("不同意并退出").show();

            }
        });
        //按钮点击事件，同意隐私政策
        Button btn_agree = agreeDialog.findViewById(R.id.privacy_argee);
        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving IS_AGREE before navigating is what lets the next launch skip this dialog.
                SPManager.getInstance().saveBoolean("IS_AGREE", true);
                sleepToAc();
                agreeDialog.dismiss();
            }
        });

        // An outside tap never dismisses the dialog, so the choice is made through its buttons.
        agreeDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = agreeDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // Shifts the window 40 pixels on y from its gravity-based position.
        // onWindowAttributesChanged applies the edited parameters.
        lp.y = 40;
        agreeDialog.onWindowAttributesChanged(lp);

        agreeDialog.show();
    }

    /**
     * 延时后进入登录页或首页
     */
    private void sleepToAc() {
        // When isBlank reports the stored token blank, the target is LoginActivity; any other
        // token goes to MainActivity. Both paths wait 1000 ms and finish the splash, so back does
        // not return to it.
        if (StringUtil.isBlank(SPManager.getInstance().getToken())) {
            //闪屏后 进入登录界面
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Intent sp = new Intent(SplashActivity.this, LoginActivity.class);
                    SplashActivity.this.startActivity(sp);
                    // Zero animations make the switch to login appear instant, while the
                    // main-screen path keeps the default transition.
                    overridePendingTransition(0, 0);
                    SplashActivity.this.finish();
                }
            }, 1000);
        } else {
            //已有登录凭证直接进入首页
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent sp = new Intent(SplashActivity.this, MainActivity.class);
                    SplashActivity.this.startActivity(sp);
                    SplashActivity.this.finish();
                }
            }, 1000);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onNoDoubleClick(View v) {

    }
}
