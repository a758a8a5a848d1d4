/*
 * Drives the profile tab of MainActivity under Robolectric against a local BackendServer that each
 * test starts and logs into with a fixed phone number. openMine builds the main screen, switches
 * to the tab and waits for the user data to arrive. Each test then taps through the screen and
 * checks both the views and what the server returns for the same token. The avatar test plays the
 * part of the camera app itself by feeding a JPEG to the capture output Uri. The profile test
 * builds ProfileActivity from the intent the tab started.
 */
package com.velmera.bodyhealth.mine;

import static com.velmera.bodyhealth.AppTestSupport.call;
import static com.velmera.bodyhealth.AppTestSupport.login;
import static com.velmera.bodyhealth.AppTestSupport.startServer;
import static com.velmera.bodyhealth.AppTestSupport.stopServer;
import static com.velmera.bodyhealth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.luck.picture.lib.utils.DoubleUtils;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.MainActivity;
import com.velmera.bodyhealth.activity.ProfileActivity;
import com.velmera.bodyhealth.fragment.MineFragment;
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
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * The default nick name the tests wait for, 用户0120, ends in the last four digits of this
     * number.
     */
    private static final String PHONE = "13800000120";
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private String token;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so the login and every later call start from a new account;
        // tearDown stops it again.
        server = startServer();
        token = login(server, PHONE);
        // Granted up front so the screens and the picture picker find these permissions already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // PictureSelector's double-tap guard is a static elapsedRealtime stamp; Robolectric restarts the clock each test.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    /** Opens the "我" tab and waits until it shows the user's nick name. */
    private View openMine() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric's TabHost keeps the tabs to itself (no indicator views): a tab is picked through the host.
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        // Runs the pending tab change and fragment transactions so the fragment has a view to
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        View mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = f.getView();
            }
        }
        TextView nick = mine.findViewById(R.id.tv_nick_name);
        // The name comes from a server reply, so the test waits for it rather than asserting right
        // away.
        waitUntil(() -> "用户0120".equals(nick.getText().toString()));
        // Moves the looper clock on a second so the first tap in a test is not taken for a double
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return mine;
    }

    @Test
    public void cameraPhotoIsCroppedSquareUploadedAndShown() throws Exception {
        // A camera app that takes pictures.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        // An activity with an IMAGE_CAPTURE filter makes the capture intent resolvable, so the
        // camera button has something to start.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        View mine = openMine();
        mine.findViewById(R.id.imgUploadPic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Other activities may have been started before it; they are skipped until the capture
        // intent turns up, and the assert fails if none did.
        Intent shot = shadowOf(main).getNextStartedActivity();
        while (shot != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(shot.getAction())) {
            shot = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(shot);
        // The camera writes a 400x300 photo where it was told to and answers; PictureSelector takes it from there.
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Every read of the output Uri gets a new stream over the same bytes, so the photo can be
        // opened more than once.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        // The result intent is empty because the photo is read from EXTRA_OUTPUT, not from the
        // result.
        shadowOf(main).receiveResult(shot, Activity.RESULT_OK, new Intent());

        ImageView avatar = mine.findViewById(R.id.imgUploadPic);
        waitUntil(() -> avatar.getDrawable() instanceof BitmapDrawable);
        // Cropping 400x300 to a square keeps the shorter side, so the width is 300.
        assertEquals(300, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
        JsonObject info = call(server, "health/userInfo/api/getUserInfo", token).getAsJsonObject("data");
        // Downloads the picture from the URL the server stored, showing that the square crop is
        // what was uploaded and not only what was shown.
        try (InputStream in = new URL(info.get("pictureUrl").getAsString()).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            assertEquals(300, uploaded.getWidth());
            assertEquals(300, uploaded.getHeight());
        }
    }

    @Test
    public void profileEditSavesTheFilledFields() throws Exception {
        openMine().findViewById(R.id.rl_name_click).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), edit.getComponent().getClassName());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, edit).setup().get();
        EditText nick = profile.findViewById(R.id.et_nick_name);
        waitUntil(() -> "用户0120".equals(nick.getText().toString()));

        nick.setText("小林");
        ((EditText) profile.findViewById(R.id.et_age)).setText("30");
        // Tapping the girl choice is what gives gender 2 below.
        profile.findViewById(R.id.tv_girl).performClick();
        // Lets a second pass so the save tap is not caught by the double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        profile.findViewById(R.id.tv_save).performClick();
        // The screen finishes only after the save reply, so the toast is checked once it is
        // finishing.
        waitUntil(profile::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject info = call(server, "health/userInfo/api/getUserInfo", token).getAsJsonObject("data");
        assertEquals("小林", info.get("nickName").getAsString());
        assertEquals(30, info.get("age").getAsInt());
        assertEquals(2, info.get("gender").getAsInt());
        // Height was never filled in, and the server still holds 0 for it.
        assertEquals(0, info.get("height").getAsInt());
    }
}
