/*
 * Tests the app's launch path against a local BackendServer. The launcher activity from the
 * manifest must finish after its delay and start LoginActivity on a fresh install where the user
 * agrees. When agreement and a token are already saved, it must start MainActivity instead. A
 * third test follows the consent dialog's three links to WebActivity pages, then the two-step
 * refusal that closes the app and leaves agreement unset.
 */
package com.velmera.bodyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.velmera.bodyhealth.activity.LoginActivity;
import com.velmera.bodyhealth.activity.MainActivity;
import com.velmera.bodyhealth.activity.SplashActivity;
import com.velmera.bodyhealth.activity.WebActivity;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startServer() throws IOException {
        // Each test gets its own server on a free port, and the system property sends the app's
        // OkHttp calls there until @After clears it.
        server = BackendServer.start(0);
        System.setProperty(OkHttpUtils.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        System.clearProperty(OkHttpUtils.BASE_URL_PROPERTY);
        server.stop();
    }

    /** Starts the manifest's MAIN/LAUNCHER activity and returns the screen it opens after the splash delay. */
    private Intent launchAndWait(boolean agree) throws ClassNotFoundException {
        // Resolving the launcher from the manifest, rather than naming SplashActivity, also checks
        // that the launch entry exists.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity", launch);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        if (agree) {
            // On a fresh install the consent dialog must already be showing after setup, and its
            // agree button is expected to set IS_AGREE.
            Dialog consent = ShadowDialog.getLatestDialog();
            assertTrue("consent dialog not shown", consent != null && consent.isShowing());
            consent.findViewById(R.id.privacy_argee).performClick();
            assertTrue(SPManager.getInstance().getBoolean("IS_AGREE"));
        }
        // Advancing the main looper's clock by one second runs the splash's delayed navigation
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("nothing started after the splash", next);
        // Checking resolveActivity confirms that the target is declared in the manifest, not just
        // named in the intent.
        assertNotNull("not in the manifest", app.getPackageManager().resolveActivity(next, 0));
        return next;
    }

    @Test
    public void freshInstallAgreesThenLogsIn() throws Exception {
        Intent next = launchAndWait(true);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedTokenGoesToMain() throws Exception {
        // The saved agreement skips the dialog, and the saved token routes the launch to
        // MainActivity instead of LoginActivity.
        SPManager.getInstance().saveBoolean("IS_AGREE", true);
        SPManager.getInstance().saveToken("token", "", "13800000000");
        Intent next = launchAndWait(false);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void consentLinksOpenTheirPagesAndDisagreeClosesTheApp() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Setup is expected to store the installed version code under SP_VERSIONCODE.
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode,
                SPManager.getInstance().getInt("SP_VERSIONCODE"));
        Dialog consent = ShadowDialog.getLatestDialog();
        // The three arrays are parallel: link i must open WebActivity with titles[i] and a URL
        // ending in /Financial/ plus pages[i].
        int[] links = {R.id.text_agreement, R.id.text_privacy, R.id.text_mianze};
        String[] titles = {"用户协议", "隐私政策", "免责声明"};
        String[] pages = {"health_userAgreement.html", "health_agreement.html", "health_disclaimer.html"};
        Activity web = null;
        for (int i = 0; i < links.length; i++) {
            consent.findViewById(links[i]).performClick();
            Intent page = shadowOf(splash).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
            web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
            assertEquals(titles[i], ((TextView) web.findViewById(R.id.webTitle)).getText().toString());
            String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
            assertTrue(url, url.endsWith("/Financial/" + pages[i]));
        }

        // Refusing opens a second confirmation dialog. Its cancel leaves the consent dialog
        // showing, while its submit finishes both the splash and the last web page and leaves
        // IS_AGREE false.
        consent.findViewById(R.id.privacy_noargee).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.privacy_noargee).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertTrue(splash.isFinishing());
        assertTrue(web.isFinishing());
        assertFalse(SPManager.getInstance().getBoolean("IS_AGREE"));
    }
}
