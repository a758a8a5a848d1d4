/*
 * Exercises the archives tab of the main screen under Robolectric, with a local BackendServer
 * behind it. Each test logs in and creates reports through the server's API. It then opens the
 * health or physique list fragment, acts on rows by tapping or long-pressing them, and checks both
 * the rendered rows and what the server still lists. The helpers share the server, token and main
 * fields. openArchives has to run first, because rows, longPress and click read main or the dialog
 * it leads to.
 */
package com.velmera.bodyhealth.archives;

import static com.velmera.bodyhealth.AppTestSupport.call;
import static com.velmera.bodyhealth.AppTestSupport.login;
import static com.velmera.bodyhealth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.velmera.bodyhealth.AppTestSupport;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.MainActivity;
import com.velmera.bodyhealth.activity.ReportActivity;
import com.velmera.bodyhealth.activity.TZDetailActivity;
import com.velmera.bodyhealth.bean.MapListBean;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.customview.NavitationLayout;
import com.velmera.bodyhealth.fragment.archives.SXReportFragment;
import com.velmera.bodyhealth.fragment.archives.TZReportFragment;
import com.velmera.bodyhealth.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ArchivesTest {

    /**
     * A server is started for each test in setUp and stopped in tearDown, so reports never carry
     * over between tests.
     */
    private BackendServer server;
    private String token;
    /**
     * Set by openArchives. rows and the tests read fragments and started activities from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        token = login(server, "13800000013");
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    private String add(String path, String... params) throws Exception {
        // Returns the data.id of the created record. getAsJsonObject or get fails if the response
        // has no data object or no id.
        return call(server, path, token, params).getAsJsonObject("data").get("id").getAsString();
    }

    /** Opens the main screen's 档案 tab and returns the list of the page of this class, once it has loaded count rows. */
    private ListView openArchives(Class<? extends Fragment> page, int count) {
        // A fresh MainActivity is built on every call. Switching the TabHost to index 1 selects
        // the archives tab.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // Runs the queued main-looper work, such as fragment transactions, so the tab's fragment
        // exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The health list is shown by default. The physique list needs the second item of the
        // navigation bar, and the clock is advanced a second before the fragment is searched for.
        if (page == TZReportFragment.class) {
            ((NavitationLayout) main.findViewById(R.id.bar)).getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return rows(page, count);
    }

    private ListView rows(Class<? extends Fragment> page, int count) {
        // Takes the first attached fragment of the given class. get() throws if no such fragment
        // is attached.
        ListView list = main.getSupportFragmentManager().getFragments().stream().filter(page::isInstance)
                .findFirst().get().requireView().findViewById(R.id.rg_listview);
        // Polls until the adapter holds exactly count rows. The rows include a month header, so
        // two reports in one month give three rows.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    private void longPress(ListView list, int position) {
        // Calls the listener directly with a null view, passing the position as both position and
        // id, then idles so the dialog it opens is shown.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        // Always acts on the most recent dialog. After tapping rename, that dialog is the edit
        // dialog rather than the action menu.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonArray listed(String path) throws Exception {
        return call(server, path, token).getAsJsonArray("data");
    }

    /** How many reports the stand-in holds under this list path (years, months, entries). */
    private int stored(String path) throws Exception {
        int n = 0;
        // The list response nests years, each with a data array of months, each with a data array
        // of entries. Only the entries are counted.
        for (JsonElement year : listed(path)) {
            for (JsonElement month : year.getAsJsonObject().getAsJsonArray("data")) {
                n += month.getAsJsonObject().getAsJsonArray("data").size();
            }
        }
        return n;
    }

    @Test
    public void healthReportsListRenameAndDelete() throws Exception {
        String older = add("health/archives/api/add");
        String newer = add("health/archives/api/add");
        // Three rows means the month header plus both reports. The header row's item is the
        // month's time string from the server.
        ListView list = openArchives(SXReportFragment.class, 3);
        String month = listed("health/archives/api/list").get(0).getAsJsonObject().getAsJsonArray("data")
                .get(0).getAsJsonObject().get("time").getAsString();
        assertEquals(month, list.getAdapter().getItem(0));
        // Row 1 holds the newer report, so rows run newest first under the header.
        assertEquals(newer, ((MapListBean.TimeBean) list.getAdapter().getItem(1)).getData().getId());

        // Long-presses the older report in row 2, opens rename, types the new name and submits.
        // The row keeps its id after the list reloads.
        longPress(list, 2);
        click(R.id.rename);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_name)).setText("晨检");
        click(R.id.submit);
        waitUntil(() -> "晨检".equals(((MapListBean.TimeBean) list.getAdapter().getItem(2)).getData().getReportName()));
        assertEquals(older, ((MapListBean.TimeBean) list.getAdapter().getItem(2)).getData().getId());

        // Deletes the newer report in row 1 after confirming with submit. The header and the older
        // report remain, and the server keeps one entry.
        longPress(list, 1);
        click(R.id.delete);
        click(R.id.submit);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals(older, ((MapListBean.TimeBean) list.getAdapter().getItem(1)).getData().getId());
        assertEquals(1, stored("health/archives/api/list"));
    }

    @Test
    public void physiqueReportsListAndDelete() throws Exception {
        // A physique record with result "3". Its row later shows that result's type name in
        // tvAcceptStation.
        add("health/physique/api/add", "result", "3");
        ListView list = openArchives(TZReportFragment.class, 2);
        assertEquals("阴虚质", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tvAcceptStation)).getText().toString());

        longPress(list, 1);
        // The action dialog for a physique row hides the rename option, leaving only delete.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.rename).getVisibility());
        click(R.id.delete);
        click(R.id.submit);
        // Deleting the only entry clears the adapter to null and shows the sibling tv_noData view
        // instead of an empty list.
        View noData = ((View) list.getParent()).findViewById(R.id.tv_noData);
        waitUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertNull(list.getAdapter());
        assertEquals(0, stored("health/physique/api/list"));
    }

    @Test
    public void tapsOpenTheReports() throws Exception {
        String id = add("health/archives/api/add");
        add("health/physique/api/add", "result", "3");
        ListView list = openArchives(SXReportFragment.class, 2);
        // Tapping a health row stores the report's id under "reportId" in SPManager and starts
        // ReportActivity.
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, SPManager.getInstance().getString("reportId"));

        ((NavitationLayout) main.findViewById(R.id.bar)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // On the physique list, a tap starts TZDetailActivity with the type name passed in the
        // "string" extra.
        rows(TZReportFragment.class, 2).performItemClick(null, 1, 1);
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(TZDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("阴虚质", next.getStringExtra("string"));
    }
}
