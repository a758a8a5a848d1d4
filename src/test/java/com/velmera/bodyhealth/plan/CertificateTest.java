/*
 * Walks the certificate screens that follow a finished fasting plan, reusing PlanTest's account,
 * plan setup and screen helpers. The plan is created six days in the past, so it is already over
 * when MainActivity opens. The finish dialog leads into ZSActivity through ZSActivity4, and each
 * next screen is built from the intent the previous one started. The photo step is answered by
 * feeding a JPEG to the capture Uri. The last screen saves the certificate, and the plan state is
 * then read back from the server.
 */
package com.velmera.bodyhealth.plan;

import static com.velmera.bodyhealth.AppTestSupport.call;
import static com.velmera.bodyhealth.AppTestSupport.login;
import static com.velmera.bodyhealth.AppTestSupport.startServer;
import static com.velmera.bodyhealth.AppTestSupport.stopServer;
import static com.velmera.bodyhealth.AppTestSupport.waitUntil;
import static com.velmera.bodyhealth.plan.PlanTest.click;
import static com.velmera.bodyhealth.plan.PlanTest.clickDialog;
import static com.velmera.bodyhealth.plan.PlanTest.createPlan;
import static com.velmera.bodyhealth.plan.PlanTest.next;
import static com.velmera.bodyhealth.plan.PlanTest.started;
import static com.velmera.bodyhealth.plan.PlanTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.MainActivity;
import com.velmera.bodyhealth.activity.rxbg.certificate.ZSActivity;
import com.velmera.bodyhealth.activity.rxbg.certificate.ZSActivity2;
import com.velmera.bodyhealth.activity.rxbg.certificate.ZSActivity3;
import com.velmera.bodyhealth.activity.rxbg.certificate.ZSActivity4;
import com.velmera.bodyhealth.activity.rxbg.certificate.ZSPictureActivity;
import com.velmera.bodyhealth.customview.Commom2222Dialog;
import com.velmera.bodyhealth.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import yanzhikai.ruler.BooheeRuler;

@RunWith(RobolectricTestRunner.class)
public class CertificateTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // PlanTest.PHONE is used, so the nick name awaited below matches that number.
        token = login(server, PlanTest.PHONE);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A resolve entry for IMAGE_CAPTURE lets the camera button find an app to start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    @Test
    public void finishedPlanGivesCertificate() throws Exception {
        // Type 2 is the 5-day plan (the certificate reads 5天); starting it 6 days ago means it has
        // ended by today.
        createPlan(server, token, "2", 6);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_rg));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof Commom2222Dialog);
        // The dialog's text is checked before its submit button is tapped, so a different dialog
        // fails the test.
        clickDialog("恭喜您！\n\n已完成此轮辟谷", R.id.submit);

        ZSActivity zs = next(main, ZSActivity.class);
        // The name is filled from the server, 用户0170 for this account.
        waitUntil(() -> text(zs, R.id.et_name).equals("用户0170"));
        click(zs.findViewById(R.id.tv_next));
        ZSActivity2 zs2 = next(zs, ZSActivity2.class);
        // Choosing the girl image is what shows 女 on the certificate.
        click(zs2.findViewById(R.id.image_girl));
        click(zs2.findViewById(R.id.tv_next));
        ZSActivity3 zs3 = next(zs2, ZSActivity3.class);
        ((BooheeRuler) zs3.findViewById(R.id.ruller)).setCurrentScale(720);
        ((BooheeRuler) zs3.findViewById(R.id.ruller2)).setCurrentScale(680);
        // Ruler scales are tenths of a kilo: 720 and 680 are 72.0 and 68.0 kg, and their
        // difference is the 4.0kg shown on the certificate.
        click(zs3.findViewById(R.id.tv_next));

        ZSActivity4 zs4 = next(zs3, ZSActivity4.class);
        // Going on without a photo is refused with a toast and starts nothing.
        click(zs4.findViewById(R.id.tv_next));
        assertEquals("请选择一张图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(zs4).getNextStartedActivity());
        click(zs4.findViewById(R.id.imgUploadPic));
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Started intents are skipped until the capture intent turns up.
        Intent capture = shadowOf(zs4).getNextStartedActivity();
        while (capture != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.getAction())) {
            capture = shadowOf(zs4).getNextStartedActivity();
        }
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(zs4).receiveResult(capture, Activity.RESULT_OK, new Intent());
        View avatar = zs4.findViewById(R.id.imgUploadPic);
        // This screen shows the photo as the view's background, not as an image drawable; 300 is
        // the square crop of the 400x300 photo.
        waitUntil(() -> avatar.getBackground() instanceof BitmapDrawable);
        assertEquals(300, ((BitmapDrawable) avatar.getBackground()).getBitmap().getWidth());
        click(zs4.findViewById(R.id.tv_next));

        ZSPictureActivity picture = next(zs4, ZSPictureActivity.class);
        waitUntil(() -> text(picture, R.id.tvType).equals("5天柔性辟谷"));
        assertEquals("女", text(picture, R.id.tvZSSex));
        assertEquals("4.0kg", text(picture, R.id.tvKg));
        click(picture.findViewById(R.id.tv_next));
        // Saving is confirmed by a toast, after which the screen returns to MainActivity.
        waitUntil(() -> "证书已保存".equals(ShadowToast.getTextOfLatestToast()));
        started(picture, MainActivity.class);
        // State 4 after the certificate is saved; PlanTest expects 1 for an account with no plan.
        assertEquals(4, call(server, "health/rouxingbiguPlan/api/getState", token).getAsJsonObject("data").get("state").getAsInt());
    }
}
