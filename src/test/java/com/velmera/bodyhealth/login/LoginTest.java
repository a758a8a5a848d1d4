/*
 * Checks login and logout against a local BackendServer: SMS-code login after a wrong code, logout
 * from the Mine tab, and an expired token leading back to LoginActivity. Clicks go through
 * click(), which first advances the main looper a second. Outcomes are read from toasts, the token
 * stored in SPManager and the intents the activities started, and direct server calls confirm
 * whether a token still works.
 */
package com.velmera.bodyhealth.login;

import static com.velmera.bodyhealth.AppTestSupport.call;
import static com.velmera.bodyhealth.AppTestSupport.login;
import static com.velmera.bodyhealth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TabHost;

import com.google.gson.JsonObject;
import com.velmera.bodyhealth.AppTestSupport;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.LoginActivity;
import com.velmera.bodyhealth.activity.MainActivity;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.fragment.MineFragment;
import com.velmera.bodyhealth.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Used both to log in and to read back the code the server sent to this number.
     */
    private static final String PHONE = "13800000010";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    /** Clicks a view of the screen, past BaseActivity's one-second guard against double clicks. */
    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    private static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next screen this activity started that is of the given class, or null. */
    private static Intent started(Activity activity, Class<?> screen) {
        // Takes started intents in order and returns the first whose component names the class.
        // Any intents before it are used up, and null means none matched.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void smsCodeLoginAfterAWrongCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText code = login.findViewById(R.id.et_input_code);
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(PHONE);
        ((CheckBox) login.findViewById(R.id.chk_agree)).setChecked(true);
        // Login with the code field still empty is refused with a toast.
        click(login, R.id.tv_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(login, R.id.tv_get_code);
        waitForToast("验证码已发送");
        // The get-code button stays disabled after a code is sent.
        assertFalse(login.findViewById(R.id.tv_get_code).isEnabled());
        String sent = BackendServer.lastSmsCode(PHONE);
        // Types a code sure to differ from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        click(login, R.id.tv_login);
        waitForToast("验证码错误");
        // After the wrong code no token is stored and no screen has been opened.
        assertEquals("", SPManager.getInstance().getToken());
        assertNull(shadowOf(login).getNextStartedActivity());

        code.setText(sent);
        click(login, R.id.tv_login);
        // On success the login screen finishes after starting MainActivity.
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The stored token must work on the server, and the stored userId must match the server's
        // profile.
        JsonObject user = call(server, "health/userInfo/api/getUserInfo", SPManager.getInstance().getToken());
        assertEquals(200, user.get("result").getAsInt());
        assertEquals(user.getAsJsonObject("data").get("userId").getAsString(), SPManager.getInstance().getString("userId"));
    }

    @Test
    public void logoutFromMineReturnsToLogin() throws Exception {
        // Logs in through the server helper, so the test starts already signed in.
        String token = login(server, PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("我");
        // The logout button opens a confirmation dialog, whose submit confirms.
        mine.requireView().findViewById(R.id.tv_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();

        waitUntil(main::isFinishing);
        assertEquals("", SPManager.getInstance().getToken());
        // The old token must now get result 603 from the server, not the 200 a valid token gets.
        assertEquals(603, call(server, "health/userInfo/api/getUserInfo", token).get("result").getAsInt());
        assertNotNull(started(main, LoginActivity.class));
    }

    @Test
    public void expiredLoginReturnsToLogin() {
        // Stores a token the server does not know before MainActivity starts; the screen must
        // clear it and open LoginActivity.
        SPManager.getInstance().saveToken("expired", "", PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        waitUntil(main::isFinishing);
        assertEquals("", SPManager.getInstance().getToken());
        assertNotNull(started(main, LoginActivity.class));
    }
}
