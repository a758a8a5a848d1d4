/*
 * Draws a completion certificate from values passed in the Intent and fills in the plan's length
 * and dates from getPlan. A tap renders the certificate view into a JPEG and uploads it together
 * with the form fields. The upload result comes back through the UploadUtil listener, and only a
 * 200 answer leads on to MainActivity and closes this screen. The extras read in initView are kept
 * in fields because initData and the save tap both use them.
 */
package com.velmera.bodyhealth.activity.rxbg.certificate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.MainActivity;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.bean.BGPlanBean;
import com.velmera.bodyhealth.bean.BaseBean;
import com.velmera.bodyhealth.customview.TitleHelp;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.network.UploadUtil;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The certificate drawn from the earlier steps' extras; saving uploads its picture with
 * saveCertificate, which ends the plan, then goes back to the main screen.
 */
public class ZSPictureActivity extends BaseActivity implements UploadUtil.OnUploadProcessListener {

    /**
     * Extras from the previous step, any of which may be null; path names an image file that is
     * decoded for the head picture.
     */
    private String name, gender, weightNew, weightOld, path;
    /**
     * The view whose drawing becomes the saved certificate picture.
     */
    private View llScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zs_picture_activity);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("领取证书");
        name = getIntent().getStringExtra("name");
        gender = getIntent().getStringExtra("gender");
        weightNew = getIntent().getStringExtra("weightnew");
        weightOld = getIntent().getStringExtra("weightold");
        path = getIntent().getStringExtra("path");
        llScreen = findViewById(R.id.llScreen);
        ((ImageView) findViewById(R.id.imgZSLogo)).setImageResource(R.mipmap.logo);
        ((ImageView) findViewById(R.id.zsHead)).setImageBitmap(BitmapFactory.decodeFile(path));
        ((TextView) findViewById(R.id.tvZSName)).setText(name);
        ((TextView) findViewById(R.id.tvZSSex)).setText("2".equals(gender) ? "女" : "男");
        findViewById(R.id.tv_next).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A weight the ruler never reported arrives as null, and then no loss is shown.
        if (weightOld != null && weightNew != null) {
            // Loss is old minus new: "70.5" and "68.2" give 2.3000002, shown as "2.3kg". A gain
            // shows as a negative number.
            float lost = Float.parseFloat(weightOld) - Float.parseFloat(weightNew);
            ((TextView) findViewById(R.id.tvKg)).setText(new DecimalFormat("0.0").format(lost) + "kg");
            ((TextView) findViewById(R.id.tvCountKg)).setText(weightOld + "kg → " + weightNew + "kg");
        }
        OkHttpUtils.getInstance().get("https://app.example/health/rouxingbiguPlan/api/getPlan", new GsonArrayCallback<BGPlanBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BGPlanBean response) {
                // A 200 without data fills nothing, and result codes other than 200 and 603 are
                // ignored.
                if (response.getResult() == 200 && response.getData() != null) {
                    ((TextView) findViewById(R.id.tvType)).setText(response.getData().getDays() + "天柔性辟谷");
                    ((TextView) findViewById(R.id.tvTime)).setText(response.getData().getStartTime() + "-" + response.getData().getEndTime());
                    ((TextView) findViewById(R.id.tvDesc)).setText("恭喜您完成" + response.getData().getDays() + "天柔性辟谷计划，特发此证，以资鼓励。");
                } else if (response.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(ZSPictureActivity.this);
                }
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Saved under the app's external files directory; the timestamp makes each save a new
        // file.
        File file = new File(getExternalFilesDir("SXJK"), "ZS_" + System.currentTimeMillis() + ".jpg");
        // createBitmap rejects zero sizes, so a view not yet laid out still yields a 1x1 bitmap
        // instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, llScreen.getWidth()), Math.max(1, llScreen.getHeight()), Bitmap.Config.ARGB_8888);
        // Paints llScreen and everything inside it onto the bitmap as currently laid out.
        llScreen.draw(new Canvas(bitmap));
        // try-with-resources closes the stream even when writing fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            toast("证书生成失败");
            return;
        }
        // The dialog stays up until onUploadDone dismisses it.
        showBaseLoadingDialog(R.string.commit);
        Map<String, String> params = new HashMap<>();
        // Flat key and value pairs read two at a time: index i is the form name and i + 1 is its
        // value.
        String[] values = {"name", name, "gender", gender, "weightold", weightOld, "weightnew", weightNew};
        // A value that never reached this screen is left out, and the server uses the plan's own.
        for (int i = 0; i < values.length; i += 2) {
            if (values[i + 1] != null) {
                params.put(values[i], values[i + 1]);
            }
        }
        UploadUtil uploadUtil = UploadUtil.getInstance();
        // The listener is set before the upload starts, so the result reaches onUploadDone here.
        uploadUtil.setOnUploadProcessListener(this);
        uploadUtil.uploadFile(new File[]{file}, new String[]{"file"}, "https://app.example/health/rouxingbiguPlan/api/saveCertificate", params);
    }

    @Override
    public void initUpload(int totalSize) {

    }

    @Override
    public void onUploadProcess(int uploadSize) {

    }

    @Override
    public void onUploadDone(int responseCode, String message) {
        // UI work is posted to the main thread, since the dialog and the toasts need it whatever
        // thread delivers the result.
        runOnUiThread(() -> {
            dismissBaseLoadingDialog();
            BaseBean baseBean;
            try {
                // Gson throws on malformed JSON and can return null for an empty body; both cases
                // end in the save-failed toast.
                baseBean = new Gson().fromJson(message, BaseBean.class);
            } catch (RuntimeException e) {
                baseBean = null;
            }
            // responseCode is not consulted; only the parsed result decides the outcome.
            if (baseBean == null) {
                toast("保存失败");
            } else if (baseBean.getResult() == 200) {
                toast("证书已保存");
                startActivity(new Intent(ZSPictureActivity.this, MainActivity.class));
                finish();
            } else if (baseBean.getResult() == 603) {
                ActivityMgrUtils.getInstance().gotoLoginAc(ZSPictureActivity.this);
            } else {
                toast(baseBean.getError());
            }
        });
    }
}
