/*
 * Drives the logged-in main screen under Robolectric against a local BackendServer, checking that
 * the home page's banner and news list, its screening entry and the store tab each open the right
 * next screen with the right extras. setUp starts the server, logs a user in and grants
 * permissions before MainActivity is built, so the session and grants are in place from the
 * activity's first lifecycle call. Each test picks its page through tab(), which idles the main
 * looper and returns the fragment's view. Clicks are then judged by the intents that nextScreen()
 * takes from the shadow activity's queue.
 */
package com.velmera.bodyhealth.content;

import static com.velmera.bodyhealth.AppTestSupport.login;
import static com.velmera.bodyhealth.AppTestSupport.startServer;
import static com.velmera.bodyhealth.AppTestSupport.stopServer;
import static com.velmera.bodyhealth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.MainActivity;
import com.velmera.bodyhealth.activity.QXBeforeActivity;
import com.velmera.bodyhealth.activity.StoreDetailActivity;
import com.velmera.bodyhealth.activity.WebActivity;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.fragment.Home2Fragment;
import com.velmera.bodyhealth.fragment.StoreFragment;
import com.velmera.bodyhealth.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeContentTest {
    /**
     * The Robolectric application shared by the tests; permission grants and the clipboard are
     * read through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Login runs before the activity is built, so the stored session already exists when
        // MainActivity starts.
        login(server, "13800000121");
        // CAMERA is left out of these grants, so the screening test can still see the app ask for
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() drives create, start and resume, so the activity's views exist when a test
        // begins.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Pairs with startServer in setUp, so every test works against its own server.
        stopServer(server);
    }

    /**
     * Returns the root view of the first attached fragment that is an instance of page, or null if
     * there is none.
     */
    private View tab(int index, Class<? extends Fragment> page) {
        // Robolectric's TabHost keeps the tabs to itself (no indicator views): a tab is picked through the host.
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(index);
        // The tab change queues a fragment transaction, and without this idle the new page would
        // not yet be listed or would have no view.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** The next screen the app opened, past the system's permission prompts. */
    private Intent nextScreen() {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Intents with no component are skipped. The loop ends at the first intent that names an
        // activity, or at null once the queue is empty, which the screening test's assertNull
        // relies on.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(main).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Depth-first search in child-index order for the first ImageView with a click listener. This
     * tells a loaded banner page apart from an empty banner container, and it returns null while
     * no such image exists.
     */
    private static ImageView bannerImage(View view) {
        if (view instanceof ImageView && view.hasOnClickListeners()) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = bannerImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void bannerAndNewsPagesOpenTheirArticles() {
        View home = tab(0, Home2Fragment.class);
        ListView news = home.findViewById(R.id.listview);
        // The list must hold exactly 20 rows before the scroll, because the scroll-triggered load
        // is expected to raise the count to 21.
        waitUntil(() -> news.getAdapter() != null && news.getAdapter().getCount() == 20);
        View banner = home.findViewById(R.id.banner);
        waitUntil(() -> bannerImage(banner) != null);
        // Gives the banner's posted work 100 ms of looper time before its image is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        bannerImage(banner).performClick();
        Intent page = nextScreen();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("科学饮水", page.getStringExtra("title"));
        // The URL carries this test's server port, so the article link points back at the same
        // local server.
        assertEquals("http://127.0.0.1:" + server.port() + "/article/1.html", page.getStringExtra("url"));

        // Scrolling to 100000, far past any content height, reaches the bottom of the scroll view,
        // which starts the next page's load.
        home.findViewById(R.id.scrollView).scrollTo(0, 100_000);
        waitUntil(() -> news.getAdapter().getCount() == 21);
        shadowOf(Looper.getMainLooper()).idle();
        // Child 20 is the 21st row, the one the second load added; the click listener sits on its
        // container view, not on the row.
        news.getChildAt(20).findViewById(R.id.container).performClick();
        page = nextScreen();
        // The detail page has its own fixed title, unlike the banner, which passes its item's
        // title.
        assertEquals("新闻详情", page.getStringExtra("title"));
        assertEquals("http://127.0.0.1:" + server.port() + "/article/21.html", page.getStringExtra("url"));
    }

    @Test
    public void screeningOpensOnlyOncePermissionsAreGranted() {
        View home = tab(0, Home2Fragment.class);
        home.findViewById(R.id.tvHomeXLSX).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        // The result handler is called directly with a denial for every requested permission, as
        // the system would report after its prompt.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers(asked, PackageManager.PERMISSION_DENIED));
        assertEquals("请同意权限申请，否则将不能正常使用此功能", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen());

        // Without this second of looper time, the fragment's guard would drop the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the fragment's double-click guard
        home.findViewById(R.id.tvHomeXLSX).performClick();
        asked = shadowOf(main).getLastRequestedPermission();
        // The grants go onto the shadow application before the result is delivered, so any later
        // permission check agrees with the answer.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers(asked, PackageManager.PERMISSION_GRANTED));
        assertEquals(QXBeforeActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("沃德心理筛查", SPManager.getInstance().getString("SP_TITLE"));
    }

    /**
     * One result per requested permission, all the same: a request for three permissions answered
     * PERMISSION_GRANTED gives {0, 0, 0}.
     */
    private static int[] answers(ShadowActivity.PermissionsRequest asked, int answer) {
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, answer);
        return results;
    }

    @Test
    public void storeProductOpensDetailWhoseBuyCopiesServiceId() {
        View store = tab(2, StoreFragment.class);
        ListView products = store.findViewById(R.id.listview);
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle the adapter must hold the four products.
        assertEquals(4, products.getAdapter().getCount());
        assertEquals("饱菌固体饮料", ((TextView) products.getChildAt(1).findViewById(R.id.title)).getText().toString());
        // Child 1 is the second row, whose title was just checked.
        products.getChildAt(1).performClick();
        Intent detail = nextScreen();
        assertEquals(StoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of 0 makes a missing icon extra fail the check.
        assertEquals(R.mipmap.store_new2_detail, detail.getIntExtra("icon", 0));

        // Robolectric records the started intent without launching it, so the detail screen is
        // built from that intent here.
        StoreDetailActivity activity = Robolectric.buildActivity(StoreDetailActivity.class, detail).setup().get();
        // getCreatedFromResId ties the shown background to the resource that the intent carried.
        assertEquals(R.mipmap.store_new2_detail, shadowOf(activity.findViewById(R.id.image).getBackground()).getCreatedFromResId());
        activity.findViewById(R.id.tv_buy).performClick();
        // The buy click shows a confirmation dialog, and its submit button puts the service id on
        // the clipboard.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("shop_service_demo", clipboard.getText().toString());
    }
}
