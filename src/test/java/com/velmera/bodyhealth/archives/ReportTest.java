/*
 * Robolectric tests for the report screen, run against BackendServer on a local port. setUp logs a
 * user in, creates an archive, stores physiological readings and two sets of emotion values for
 * it, saves its id under reportId, and only then builds ReportActivity. The tests read views by id
 * and poll with waitUntil, because replies arrive on OkHttp threads and reach the main looper,
 * which runs only when the test idles it. One test checks the values on both tabs, one destroys a
 * screen before its reply is delivered, and one follows the share menu to a single logged result.
 */
package com.velmera.bodyhealth.archives;

import static com.velmera.bodyhealth.AppTestSupport.call;
import static com.velmera.bodyhealth.AppTestSupport.login;
import static com.velmera.bodyhealth.AppTestSupport.settle;
import static com.velmera.bodyhealth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.velmera.bodyhealth.AppTestSupport;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.ReportActivity;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.customview.NavitationLayout;
import com.velmera.bodyhealth.server.BackendServer;
import com.velmera.bodyhealth.utils.share.ShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * server is started for each test and stopped in tearDown; report is the screen built at the
     * end of setUp.
     */
    private BackendServer server;
    private ReportActivity report;

    @Before
    public void setUp() throws Exception {
        // Starting the server also sets the base URL system property, so the app's own requests go
        // to this server; this must happen before any screen is built.
        server = AppTestSupport.startServer();
        String token = login(server, "13800000031");
        // archives/api/add is sent with no fields; data.id in its reply ties the readings below to
        // one archive.
        String id = call(server, "health/archives/api/add", token).getAsJsonObject("data").get("id").getAsString();
        // The readings hit several bands at once: the test expects heart rate 59 to read low, high
        // pressure 140 normal, low pressure 91 high, breathing 16 normal, and 93 to show as 93%
        // with a low result.
        call(server, "health/physiology/api/add", token, "archivesId", id, "heartRate", "59", "highPressure", "140",
                "lowPressure", "91", "breathe", "16", "fatigue", "93", "hrv", "40");
        String params = "[{\"glad\":90,\"sorrow\":10,\"surprise\":30,\"anger\":20,\"fear\":-5,\"calmness\":10},"
                + "{\"glad\":80,\"sorrow\":20,\"surprise\":10,\"anger\":0,\"fear\":5,\"calmness\":20}]";
        // This endpoint takes a JSON body, which call() cannot send because it only posts forms,
        // so a plain OkHttpClient posts it; archivesId ties both emotion sets to the same archive.
        Request add = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/health/psychology/api/add").header("token", token)
                .post(RequestBody.create("{\"archivesId\":\"" + id + "\",\"params\":" + params + "}", MediaType.get("application/json"))).build();
        // execute() blocks until the reply arrives, so the record exists before reportId is saved
        // and the screen is built; try-with-resources closes the unread response.
        try (Response ignored = new OkHttpClient().newCall(add).execute()) {
            SPManager.getInstance().saveString("reportId", id);
        }
        // setup() takes the activity through create, start and resume; nothing it asks of the
        // server appears until a test lets the main looper run.
        report = Robolectric.buildActivity(ReportActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    /**
     * Reads a TextView's current text by id; a cast error follows if the id belongs to another
     * kind of view.
     */
    private String text(int id) {
        return ((TextView) report.findViewById(id)).getText().toString();
    }

    @Test
    public void storedReportShowsBothTabs() {
        // pilaoResult is awaited before any assertion, so the first tab's reply has been applied;
        // the other fields on that tab are then read without further waiting.
        waitUntil(() -> !text(R.id.pilaoResult).isEmpty());
        assertEquals("59", text(R.id.xinlv));
        assertEquals("心率偏低", text(R.id.xinlvResult));
        assertEquals("高压正常", text(R.id.gaoyaResult));
        assertEquals("低压偏高", text(R.id.diyaResult));
        assertEquals("呼吸正常", text(R.id.huxiResult));
        assertEquals("93%", text(R.id.pilao));
        assertEquals("血氧饱和度偏低", text(R.id.pilaoResult));

        ((NavitationLayout) report.findViewById(R.id.bar)).getChildAt(1).performClick();
        // The second tab loads its own data, so tv_result_pj is awaited before the six analysis
        // results are read.
        waitUntil(() -> !text(R.id.tv_result_pj).isEmpty());
        assertEquals("分析结果：异常", text(R.id.tv_result_gx));
        assertEquals("分析结果：正常", text(R.id.tv_result_bs));
        assertEquals("分析结果：正常", text(R.id.tv_result_jy));
        assertEquals("分析结果：正常", text(R.id.tv_result_fn));
        assertEquals("分析结果：正常", text(R.id.tv_result_kj));
        assertEquals("分析结果：异常", text(R.id.tv_result_pj));
    }

    @Test
    public void leavingBeforeTheReplyComes() throws Exception {
        ActivityController<ReportActivity> left;
        // The screen is built and torn down while this thread holds the server object's lock, so
        // the test checks the case the existing comment names: the answer comes only after the
        // screen is gone.
        synchronized (server) { // the stand-in answers once the screen is gone
            left = Robolectric.buildActivity(ReportActivity.class).setup();
            left.pause().stop().destroy();
        }
        // settle waits for OkHttp's running calls to finish and then drains the main looper, so
        // the late reply is handed to the destroyed screen here; any exception thrown while it is
        // handled fails the test.
        settle();
        assertTrue(left.get().isDestroyed());
    }

    @Test
    public void shareGoesToTheChosenTarget() {
        // Installs a package under this name in Robolectric's package manager before the share
        // flow starts; only the package name is filled in.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);

        // iv_right opens a popup menu whose fenx entry opens the share dialog as a fragment.
        report.findViewById(R.id.iv_right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.fenx).performClick();
        // A one-element array lets the lambda hand back the fragment it finds.
        ShareDialog[] dialog = new ShareDialog[1];
        // The dialog is added later, so this polls until a ShareDialog has a view; without the
        // view check, findViewById below could run on null.
        waitUntil(() -> {
            for (Fragment f : report.getFragmentManager().getFragments()) {
                if (f instanceof ShareDialog && f.getView() != null) dialog[0] = (ShareDialog) f;
            }
            return dialog[0] != null;
        });
        dialog[0].getView().findViewById(R.id.share_qq).performClick();
        // Moves the main looper's clock on by one second so delayed work after the click runs
        // before the log is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Exactly one entry under the reeonResult tag shows the click reached one handler; its
        // message names the chosen target.
        assertEquals(1, ShadowLog.getLogsForTag("reeonResult").size());
        assertEquals("QQ", ShadowLog.getLogsForTag("reeonResult").get(0).msg);
    }
}
