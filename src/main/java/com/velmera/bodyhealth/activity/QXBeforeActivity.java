/*
 * Shows the instructions screen that comes before a check and then sends the user on to
 * QXActivity. The check title is read from preferences under SP_TITLE. initView stores that title,
 * builds the title bar and builds a consent line with two clickable links that open pages in
 * WebActivity. initData then picks a picture and a header string by exact match on the same title
 * field. If initData finds the field still null, it returns right after setting the description.
 */
package com.velmera.bodyhealth.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.customview.TitleHelp;

/**
 * 情绪视频检测前
 */
public class QXBeforeActivity extends BaseActivity {
    private TextView tvNext;
    private TextView tvClick, tvImage, tvDesc, tvPeople, tvToptext;
    /**
     * Read once from preferences in initView. When nothing is stored it is null and the title bar
     * shows the default heading instead.
     */
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qxbefore);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        title = SPManager.getInstance().getString("SP_TITLE");
        new TitleHelp(this).back().setTitle( title == null? "监测说明":title );
        tvImage = findViewById(R.id.tvImage);
        tvDesc = findViewById(R.id.tvDesc);
        tvPeople = findViewById(R.id.tvPeople);
        tvToptext = findViewById(R.id.topText);
        tvNext = findViewById(R.id.tv_next);
        tvClick = findViewById(R.id.tvClick);
        // The activity itself is registered as the listener, and onNoDoubleClick below matches the
        // tv_next id.
        tvNext.setOnClickListener(this);

        // The consent line is built up in order: a plain prefix, the first link, a joining
        // character, the second link, then a closing sentence. Appending each SpannableString
        // keeps its span on the text.
        String text = "*监测前请您仔细阅读";
        tvClick.setText(text);
        SpannableString span1 = new SpannableString("《隐私政策》");
        // The span runs from 0 to the full length, so a tap anywhere on the bracketed text opens
        // WebActivity with title and url extras.
        span1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                startActivity(new Intent(QXBeforeActivity.this, WebActivity.class).putExtra("title", "隐私政策").putExtra("url", "https://health-app.example/Financial/health_agreement.html"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link without an underline and in the fixed color #8B6508 instead of
                // the default link color.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                int colorPrimary = Color.parseColor("#8B6508");
                ds.setColor(colorPrimary);
            }
        }, 0, span1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvClick.append(span1);
        tvClick.append("与");
        SpannableString span2 = new SpannableString("《免责声明》");
        span2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                startActivity(new Intent(QXBeforeActivity.this, WebActivity.class).putExtra("title", "免责声明").putExtra("url", "https://health-app.example/Financial/health_disclaimer.html"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Same styling as the first link, so both links look alike.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                int colorPrimary = Color.parseColor("#8B6508");
                ds.setColor(colorPrimary);
            }
        }, 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvClick.append(span2);
        tvClick.append("，进行“开始监测”即表示您已阅读并同意！");
        // A transparent highlight hides the pressed background. LinkMovementMethod is what sends
        // taps to the ClickableSpan onClick methods; without it the links stay inert text.
        tvClick.setHighlightColor(Color.TRANSPARENT);
        tvClick.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initData() {
        // The field is used as stored; a null title leaves the image and header text as the layout defaults.
        tvDesc.setText(title);
        if (title == null) return;
        // Matching is by exact string. A title outside these four keeps the layout's image and
        // header text, while tvDesc still shows the title.
        if (title.equals("沃德心理筛查")) {
            tvImage.setBackground(getResources().getDrawable(R.mipmap.icon_xlsc_w));
            tvToptext.setText(getString(R.string.string1));

        }else if (title.equals("沃民心理特质智能监测")) {
            tvImage.setBackground(getResources().getDrawable(R.mipmap.icon_xltz_w));
            tvToptext.setText(getString(R.string.string2));

        }else if (title.equals("肿瘤风险监测")) {
            tvImage.setBackground(getResources().getDrawable(R.mipmap.icon_zlfx_w));
            tvToptext.setText(getString(R.string.string3));

        }else if (title.equals("新冠病毒感染风险监测")) {
            tvImage.setBackground(getResources().getDrawable(R.mipmap.icon_xgjc_w));
            tvToptext.setText(getString(R.string.string4));
        }

    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            // Only tv_next is handled. QXActivity opens without finishing this screen, so back
            // returns here.
            case R.id.tv_next:
                startActivity(new Intent(this, QXActivity.class));
                break;
        }
    }
}
