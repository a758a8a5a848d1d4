/*
 * Exercises MainActivity's start-up behaviour against a local BackendServer: the ad dialog and the
 * page it opens, the notice dot, tab switching with its onTabChanged broadcasts, the version
 * offer, and a notification posted from a broadcast. setUp logs in and grants the start-up
 * permissions before any test builds the activity. Dialogs are found through Robolectric's record
 * of shown dialogs, and screens through the intents the activity started.
 */
package com.velmera.bodyhealth.main;

import static com.velmera.bodyhealth.AppTestSupport.call;
import static com.velmera.bodyhealth.AppTestSupport.login;
import static com.velmera.bodyhealth.AppTestSupport.startServer;
import static com.velmera.bodyhealth.AppTestSupport.stopServer;
import static com.velmera.bodyhealth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;

import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.MainActivity;
import com.velmera.bodyhealth.activity.MessageActivity;
import com.velmera.bodyhealth.activity.WebActivity;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.fragment.Home2Fragment;
import com.velmera.bodyhealth.fragment.MineFragment;
import com.velmera.bodyhealth.fragment.StoreFragment;
import com.velmera.bodyhealth.fragment.archives.AllArchivesFragment;
import com.velmera.bodyhealth.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private BackendServer server;
    private String token;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = startServer();
        token = login(server, "13800000111");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    /**
     * Returns the first still-showing dialog that contains an adbutton view, or null. Dismissed
     * dialogs stay in the shown list, hence the isShowing check.
     */
    private static Dialog adDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.adbutton) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchAndAdOpensItsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The nickname is read from the server first, so the wait can confirm the app stored the
        // same profile.
        String nickName = call(server, "health/userInfo/api/getUserInfo", token).getAsJsonObject("data").get("nickName").getAsString();
        waitUntil(() -> adDialog() != null && nickName.equals(SPManager.getInstance().getString("nickName")));
        // Log entries under the push log tag must exist once the activity has started.
        assertFalse(ShadowLog.getLogsForTag("个推PUSH_LOG").isEmpty());

        adDialog().findViewById(R.id.adbutton).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("新用户专享", page.getStringExtra("title"));
        assertEquals("http://127.0.0.1:" + server.port() + "/article/1.html", page.getStringExtra("url"));
        // The ad click must also close the dialog.
        assertNull(adDialog());

        View dot = main.findViewById(R.id.notice_point);
        // The notice icon is clicked only after the dot has become visible.
        waitUntil(() -> dot.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.img_notice).performClick();
        assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        TabHost tabs = main.findViewById(android.R.id.tabhost);
        Class<?>[] pages = {Home2Fragment.class, AllArchivesFragment.class, StoreFragment.class, MineFragment.class};
        // Visits tabs 1, 2 and 3, then returns to 0, so every tab is both entered and left. Each
        // time the last onTabChanged broadcast must carry its index, the fragment tagged with the
        // current tab must be the expected page and visible, and exactly one of the four pages may
        // be visible.
        for (int i : new int[]{1, 2, 3, 0}) {
            tabs.setCurrentTab(i);
            shadowOf(Looper.getMainLooper()).idle();
            List<Intent> sent = shadowOf(app).getBroadcastIntents().stream()
                    .filter(b -> "onTabChanged".equals(b.getAction())).collect(Collectors.toList());
            // The default of -1 makes a missing index extra fail.
            assertEquals(i, sent.get(sent.size() - 1).getIntExtra("index", -1));
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
            assertTrue(pages[i].isInstance(shown) && shown.isVisible());
            assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.isVisible() && Arrays.asList(pages).contains(f.getClass())).count());
        }
    }

    @Test
    public void receivedAdIsNotShownAgain() throws Exception {
        // Records that the user already received activity 1 before the activity starts.
        call(server, "health/activityReceiveHistory/api/add", token, "activityId", "1");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The version offer's alert shows first; then the looper is idled for a full second of
        // real time before checking that no ad dialog appeared.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(adDialog());
    }

    @Test
    public void versionCheckOffersNewerRelease() {
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The offer's title names the newer version, and the offer may be dismissed.
        assertEquals("发现新版本 1.1.0", shadowOf(offer).getTitle().toString());
        assertTrue(shadowOf(offer).isCancelable());
    }

    @Test
    public void notificationBroadcastOpensItsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setPackage keeps the broadcast within the app, so it reaches the app's own receiver.
        app.sendBroadcast(new Intent("NotifycationBuild").setPackage(app.getPackageName()).putExtra("title", "报告已生成")
                .putExtra("content", "健康报告已生成").putExtra("activity", MessageActivity.class.getName()).putExtra("url", ""));
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("报告已生成", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // Sending the content intent and idling does what a tap would, which must open
        // MessageActivity with the title passed along.
        posted.get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("报告已生成", page.getStringExtra("title"));
    }
}
