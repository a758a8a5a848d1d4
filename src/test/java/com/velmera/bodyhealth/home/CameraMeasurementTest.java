/*
 * Runs the physiology measurement screen end to end. MainActivity's entry opens SXActivity,
 * CameraScene feeds synthetic frames in real time, and the tests read the values, timer tips and
 * dialogs the screen shows, plus what the BackendServer stored. Each setUp starts a server, logs
 * in, points ConfigManager at that server and resets HomeViewModel, a singleton that would
 * otherwise keep the previous test's data. The class Config installs CameraScene's camera and
 * TextureView shadows, so frames reach the app's preview callback and the preview bitmap shows the
 * last frame. Every wait is bounded by wall-clock time in CameraScene.show, which fails with
 * "timed out".
 */
package com.velmera.bodyhealth.home;

import static com.velmera.bodyhealth.AppTestSupport.call;
import static com.velmera.bodyhealth.AppTestSupport.login;
import static com.velmera.bodyhealth.AppTestSupport.startServer;
import static com.velmera.bodyhealth.AppTestSupport.stopServer;
import static com.velmera.bodyhealth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrivik.z.config.ConfigManager;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.Z;
import com.velmera.bodyhealth.activity.MainActivity;
import com.velmera.bodyhealth.activity.ReportActivity;
import com.velmera.bodyhealth.activity.SXActivity;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.customview.Commom2222Dialog;
import com.velmera.bodyhealth.fragment.home.HomeViewModel;
import com.velmera.bodyhealth.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** 生理监测: HomeFragment on SXActivity measuring from the camera against the physiology and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {CameraScene.OpenedCamera.class, CameraScene.Preview.class})
public class CameraMeasurementTest {
    // Granted in openScreen before MainActivity is built, so the home entry's permission check
    // passes. permissionsGrantedWhileTheScreenRunsReachIt grants only what the screen requests
    // instead.
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    private BackendServer server;
    // Session token from login, used to query the archive and report endpoints directly.
    private String token;

    @Before
    public void setUp() throws IOException {
        server = startServer();
        token = login(server, "13800000019");
        // Registers the two cameras before any screen can open one.
        CameraScene.installCameras();
        // the settings screen's physiology server address
        ConfigManager.INSTANCE.init(Z.INSTANCE.getConfigParamPath());
        // The address carries this test's server port, so it is set again in every setUp, after
        // init.
        ConfigManager.INSTANCE.setServerIp("127.0.0.1:" + server.port());
        // the view model outlives the screens of earlier tests
        HomeViewModel.INSTANCE.initPhysiologyData();
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    /** The home page's 生理监测 entry opens the screen once its permission check passes; then the camera's surface shows. */
    private static SXActivity openScreen() {
        SPManager.getInstance().saveBoolean("IS_AGREE", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric records the started intent without launching it, so SXActivity is built from
        // that intent.
        main.findViewById(R.id.tv_tj).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SXActivity.class.getName(), next.getComponent().getClassName());
        SXActivity screen = Robolectric.buildActivity(SXActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // This must follow setup and the idle, because it calls the TextureView's listener, which
        // has to be attached by then.
        CameraScene.surfaceAvailable(screen.findViewById(R.id.id_surface_main_activity));
        return screen;
    }

    private static String text(SXActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // Returns the first showing Commom2222Dialog among all dialogs shown so far, or null.
    // Dismissed dialogs stay in Robolectric's list, which is why isShowing is checked.
    private static Dialog reportDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof Commom2222Dialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /** Keeps each tip the timer line shows; true once it has shown this one, or with none given, once the time is up. */
    private static BooleanSupplier shows(SXActivity screen, Set<String> tips, String tip, long until) {
        return () -> {
            tips.add(text(screen, R.id.id_tv_timer));
            // With tip null the set only collects, and the result waits for the wall-clock
            // deadline until. With a tip, until is unused and callers pass 0.
            return tip == null ? System.currentTimeMillis() > until : tips.contains(tip);
        };
    }

    /** Feeds the face until the stand-in's analysis fills the heart rate. */
    private static void measure(SXActivity screen) throws InterruptedException {
        // The heart-rate field reads "-" until a value is set, and up to 25 s of face frames are
        // fed to get one.
        CameraScene.show(true, 25_000, () -> !text(screen, R.id.id_image_value_00).equals("-"));
    }

    @Test
    public void faceFoundGivesEmotionValuesAndPhysiologyReply() throws InterruptedException {
        SXActivity screen = openScreen();
        measure(screen);

        // The shown heart rate must equal the rate at which the frames' face brightness beats, 72
        // a minute.
        assertEquals(String.valueOf(CameraScene.PULSE), text(screen, R.id.id_image_value_00));
        // the signal gives no blood oxygen, nor pressures
        assertEquals("-", text(screen, R.id.id_image_value_21));
        assertEquals("-", text(screen, R.id.id_image_value_01));
        // The live data holds the latest analysis, and the emotion values and SNR only have to be
        // positive.
        HomeViewModel.FaceAnalyzeData data = HomeViewModel.INSTANCE.getLiveData().getValue();
        assertTrue(data.getEmotionState().getGlad() > 0);
        assertTrue(data.getEmotionState().getCalmness() > 0);
        assertTrue(data.getSnrLevel() > 0);
    }

    @Test
    public void fullRunStoresArchiveWithBothReportsAndOpensTheReport() throws IOException, InterruptedException {
        SXActivity screen = openScreen();
        measure(screen);
        Button start = screen.findViewById(R.id.btn_start);
        start.performClick();
        // After the click the button shows a countdown instead of its label; reaching "29" shows
        // the count is running, and the button stays disabled meanwhile.
        CameraScene.show(true, 3_000, () -> text(screen, R.id.btn_start).equals("29"));
        assertFalse(start.isEnabled());

        // Up to 45 s for both the report dialog to show and the server to hold the emotion rows.
        CameraScene.show(true, 45_000, () -> reportDialog() != null && server.lastEmotionRows() != null);
        // The archive list is nested three deep, each level being a data array whose first element
        // holds the next, down to the first record's data object.
        JsonObject archive = call(server, "health/archives/api/list", token).getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("data");
        String id = archive.get("id").getAsString();
        JsonObject physiology = call(server, "health/physiology/api/get", token, "archivesId", id).getAsJsonObject("data");
        // The stored heart rate must match the pulse the frames carried.
        assertEquals(CameraScene.PULSE, physiology.get("heartRate").getAsInt());
        assertTrue(call(server, "health/psychology/api/get", token, "archivesId", id).getAsJsonArray("data").size() > 0);
        // the emotion rows stored each second of the first 15 s went with the video
        assertTrue(server.lastEmotionRows().size() >= 10);
        // Once the run ends the button is enabled again and its text returns from the countdown to
        // the start label.
        assertTrue(start.isEnabled());
        assertEquals("开始", start.getText().toString());

        reportDialog().findViewById(R.id.submit).performClick();
        // The dialog's submit opens ReportActivity from the measurement screen itself.
        assertEquals(ReportActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionsGrantedWhileTheScreenRunsReachIt() throws InterruptedException {
        // Built directly, without the start-up grants of openScreen, so the screen has to ask for
        // the permissions itself.
        SXActivity screen = Robolectric.buildActivity(SXActivity.class).setup().get();
        waitUntil(() -> shadowOf(screen).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every permission is
        // reported granted.
        int[] granted = new int[request.requestedPermissions.length];
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        CameraScene.surfaceAvailable(screen.findViewById(R.id.id_surface_main_activity));
        // A positive glad value shows that frames reach the analysis after the late grant.
        CameraScene.show(true, 10_000, () -> HomeViewModel.INSTANCE.getLiveData().getValue().getEmotionState().getGlad() > 0);
    }

    @Test
    public void lostFaceStopsTheMeasurementAndAFoundOneStartsItAgain() throws InterruptedException {
        SXActivity screen = openScreen();
        Set<String> tips = new HashSet<>();
        // Face frames until the first tip shows, empty frames until the lost-face tip shows, then
        // face frames until the countdown's "3" shows; clearing the set makes that last wait need
        // a fresh "3".
        CameraScene.show(true, 10_000, shows(screen, tips, "开始!!", 0));
        CameraScene.show(false, 5_000, shows(screen, tips, "未检测到人脸", 0));
        tips.clear();
        CameraScene.show(true, 5_000, shows(screen, tips, "3", 0));
    }

    @Test
    public void settingsCameraAndContinuousModeReachTheHomeScreen() throws InterruptedException {
        SXActivity screen = openScreen();
        // Camera 1 is the one the screen opens by default, and the settings spinner shows the same
        // index.
        assertEquals(1, CameraScene.openedCamera());
        // The menu key opens the settings whose spinners are read next.
        screen.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        shadowOf(Looper.getMainLooper()).idle();
        Spinner camera = screen.findViewById(R.id.id_spinner_camera_index);
        assertEquals(1, camera.getSelectedItemPosition());
        // Camera 0 and the second work mode are chosen; after the back press, the next
        // surfaceAvailable opening camera 0 shows the choice was applied.
        camera.setSelection(0);
        ((Spinner) screen.findViewById(R.id.id_spinner_work_mode)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        CameraScene.surfaceAvailable(screen.findViewById(R.id.id_surface_main_activity));
        assertEquals(0, CameraScene.openedCamera());
        // 连续模式: the measurement goes on while no face is seen, and is not started again
        Set<String> tips = new HashSet<>();
        CameraScene.show(true, 10_000, shows(screen, tips, "开始!!", 0));
        tips.clear();
        // With tip null each wait lasts 2.5 s of wall-clock time, inside its 3 s limit, collecting
        // every timer text shown first without and then with a face.
        CameraScene.show(false, 3_000, shows(screen, tips, null, System.currentTimeMillis() + 2_500));
        CameraScene.show(true, 3_000, shows(screen, tips, null, System.currentTimeMillis() + 2_500));
        // Neither the lost-face tip nor a new countdown may appear, so the run neither stopped nor
        // restarted.
        assertFalse(tips.contains("未检测到人脸"));
        assertFalse(tips.contains("3"));
    }
}
