/*
 * Runs the emotion-video screening screens under Robolectric against a local BackendServer that
 * each test starts, logs into with one phone number, and stops afterwards. The first test buys and
 * pays for one count, then clicks from MainActivity through QXBeforeActivity and QXActivity to
 * PayActivity. It uploads the recording and checks on the server that the count is spent and the
 * video is in the history. The second test opens PayActivity with no count and checks that the
 * dialog sends the user to PayCenterActivity.
 */
package com.velmera.bodyhealth.screening;

import static com.velmera.bodyhealth.AppTestSupport.call;
import static com.velmera.bodyhealth.AppTestSupport.login;
import static com.velmera.bodyhealth.AppTestSupport.startServer;
import static com.velmera.bodyhealth.AppTestSupport.stopServer;
import static com.velmera.bodyhealth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.MainActivity;
import com.velmera.bodyhealth.activity.PayActivity;
import com.velmera.bodyhealth.activity.PayCenterActivity;
import com.velmera.bodyhealth.activity.QXActivity;
import com.velmera.bodyhealth.activity.QXBeforeActivity;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EmotionVideoTest {

    /**
     * The same number is used both to log in and to mark that user's last order paid, so the
     * purchase lands on the logged-in account.
     */
    private static final String PHONE = "13800000015";
    private BackendServer server;
    private String token;

    /**
     * Each test gets its own server and a fresh login token, and tearDown stops that server again.
     */
    @Before
    public void setUp() throws IOException {
        server = startServer();
        token = login(server, PHONE);
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each launch can be
     * checked only once. If nothing was started, next is null and getComponent fails. The activity
     * is built from that same intent so its extras reach it.
     */
    private static <T extends Activity> T start(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads data.normal from the upload-permission endpoint. The first test expects it to read 0
     * once its single bought count has been used.
     */
    private int normalCount() throws IOException {
        return call(server, "health/uploadPermission/api/get", token).getAsJsonObject("data").get("normal").getAsInt();
    }

    @Test
    public void screeningButtonRecordsAndUploadsUsingOneCount() throws IOException {
        // Ordering one unit and paying it on the server gives this user the one count that
        // PayActivity later shows.
        call(server, "health-shop/wx-app/api/pay", token, "productType", "101", "number", "1", "amount", "39.9");
        server.payLastOrder(PHONE);
        // All permissions are granted before any activity is built, and the test never answers a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // ShadowCamera reports only cameras added this way, so camera 0 is registered as
        // front-facing before the recording screen opens.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvHomeXLSX).performClick();
        QXBeforeActivity before = start(main, QXBeforeActivity.class);
        assertEquals(before.getString(R.string.string1), text(before, R.id.topText));

        before.findViewById(R.id.tv_next).performClick();
        QXActivity record = start(before, QXActivity.class);
        record.findViewById(R.id.tv_next).performClick();
        // After the click the button shows a 30 s countdown. Idling the main looper 31 s runs it
        // past zero, and QXActivity then launches PayActivity with a "filepath" extra.
        assertEquals("30s", text(record, R.id.tv_next));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Intent payIntent = shadowOf(record).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());
        // the shadowed MediaRecorder writes nothing: stand in for the recorded video
        Files.write(Paths.get(payIntent.getStringExtra("filepath")), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});

        // Built directly rather than through start(), because the intent was already taken from
        // the queue above.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        // waitUntil polls until the count fetched from the server shows as one.
        waitUntil(() -> text(pay, R.id.tvb).equals("剩余次数:1次"));
        assertEquals("", text(pay, R.id.tv1));
        pay.findViewById(R.id.tv_commit).performClick();
        // The confirmation dialog's submit button starts the upload, and the success toast marks
        // that it finished.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(0, normalCount());
        // Only one video has been uploaded, so the first history entry is the one just sent.
        JsonObject video = call(server, "health/emotionVideo/api/history", token).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("1", video.get("type").getAsString());
        assertEquals(8, video.get("size").getAsInt());
    }

    @Test
    public void noCountLeftOpensPayCenterAtThatProject() {
        // The saved title is the only project choice in this test, and the intent below is
        // expected to carry index 2 for it.
        SPManager.getInstance().saveString("SP_TITLE", "肿瘤风险监测");
        // No file is written at this path, since the flow is expected to stop at the no-count
        // dialog.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("filepath", "/none.mp4")).setup().get();
        waitUntil(() -> text(pay, R.id.tvbbb).equals("剩余次数:0次"));

        pay.findViewById(R.id.tv_commit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您暂未拥有此项目监测次数", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.submit).performClick();
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayCenterActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing "index" extra fail the check instead of passing by
        // chance.
        assertEquals(2, next.getIntExtra("index", -1));
    }
}
