/*
 * Robolectric tests for the plan flow, run against BackendServer: the setup wizard, the plan
 * chooser and its count check, the daily task list with its calendar, the drink screen, and the
 * weight chart. The static helpers buy plan counts, create plans dated in the past by moving the
 * server's clock back and then forward again, and follow screen changes by draining the intents
 * each activity has started. Clicks on the app's views go through click(), which first moves the
 * looper clock one second to get past the screens' double-click guard, and dialogs are checked by
 * their content text before a button is pressed.
 */
package com.velmera.bodyhealth.plan;

import static com.velmera.bodyhealth.AppTestSupport.call;
import static com.velmera.bodyhealth.AppTestSupport.login;
import static com.velmera.bodyhealth.AppTestSupport.settle;
import static com.velmera.bodyhealth.AppTestSupport.startServer;
import static com.velmera.bodyhealth.AppTestSupport.stopServer;
import static com.velmera.bodyhealth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonObject;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.MainActivity;
import com.velmera.bodyhealth.activity.PayCenterActivity;
import com.velmera.bodyhealth.activity.rxbg.DSPlanActivity;
import com.velmera.bodyhealth.activity.rxbg.DailyTaskActivity;
import com.velmera.bodyhealth.activity.rxbg.DrinkActivity;
import com.velmera.bodyhealth.activity.rxbg.PGActivity;
import com.velmera.bodyhealth.activity.rxbg.PGActivity2;
import com.velmera.bodyhealth.activity.rxbg.PGActivity3;
import com.velmera.bodyhealth.activity.rxbg.PGActivity4;
import com.velmera.bodyhealth.activity.rxbg.WeightManagerActivity;
import com.velmera.bodyhealth.bean.BGTaskListBean;
import com.velmera.bodyhealth.server.BackendServer;
import com.weigan.loopview.LoopView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import yanzhikai.ruler.BooheeRuler;

@RunWith(RobolectricTestRunner.class)
public class PlanTest {
    /**
     * Login phone shared by setUp and buyCounts, whose payLastOrder looks orders up by it.
     */
    static final String PHONE = "13800000170";
    /**
     * One day in milliseconds, 86,400,000, used to move the server's clock.
     */
    static final long DAY = 24 * 3600_000L;

    private BackendServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        token = login(server, PHONE);
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    /** Three fasting-plan counts, bought and paid. */
    static void buyCounts(BackendServer server, String token) throws Exception {
        // Three counts of product type 502 for 549; the chooser later shows 3 remaining counts.
        call(server, "health-shop/ali-app/api/pay", token, "productType", "502", "number", "3", "amount", "549");
        server.payLastOrder(PHONE);
    }

    /** A plan of the type made daysAgo days before today (72 kg to 65 kg). */
    static void createPlan(BackendServer server, String token, String type, int daysAgo) throws Exception {
        buyCounts(server, token);
        // The clock is moved back daysAgo days, the plan is created, and the clock is moved
        // forward by the same amount, so the plan starts in the past while the server's date
        // returns to where it was.
        server.shiftClock(-daysAgo * DAY);
        // Every plan made here runs from 72 kg to a target of 65 kg.
        call(server, "health/rouxingbiguPlan/api/create", token, "planType", type, "weight", "72", "targetweight", "65",
                "height", "175", "age", "30", "gender", "1", "nickName", "小林");
        server.shiftClock(daysAgo * DAY);
    }

    /** Waits until from starts the screen, passing over other intents, and returns its intent. */
    static Intent started(Activity from, Class<?> type) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Takes started intents one at a time until a match is found, skipping intents without
            // a component or for other screens; intents queued after the match stay for the next
            // call.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(from).getNextStartedActivity()) {
                found[0] = i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The screen that from starts, built from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Builds and sets up the started screen from its own intent, so it sees the same extras.
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Clicks past the screens' double-click guard. */
    static void click(View view) {
        // Moves the main looper one second forward before clicking, which also runs any delayed
        // work left over from earlier steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    static void clickDialog(String content, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks the latest dialog's content text before pressing the given button, so the wrong
        // dialog fails the test here.
        assertEquals(content, ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(button).performClick();
    }

    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // Down, move and up with a shared down time; with equal start and end points it acts as a
        // tap at that spot.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void setupCreatesPlanWithOneCount() throws Exception {
        buyCounts(server, token);
        call(server, "health/userInfo/api/updateUserInfo", token, "nickName", "小林", "age", "30");
        // The profile's nickname and age are set on the server before the main screen is opened.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_rg));
        PGActivity pg = next(main, PGActivity.class);
        // The first setup screen is filled in from the server profile, so the test waits for the
        // name to load.
        waitUntil(() -> "小林".equals(((EditText) pg.findViewById(R.id.et_name)).getText().toString()));
        assertEquals("30", text(pg, R.id.et_age));
        click(pg.findViewById(R.id.tv_next));

        PGActivity2 pg2 = next(pg, PGActivity2.class);
        // Choosing image_girl is what makes the created plan's gender 2.
        click(pg2.findViewById(R.id.image_girl));
        click(pg2.findViewById(R.id.tv_next));

        PGActivity3 pg3 = next(pg2, PGActivity3.class);
        // The third screen is passed with its default, which gives the height of 170 that is
        // checked below.
        click(pg3.findViewById(R.id.tv_next));

        PGActivity4 pg4 = next(pg3, PGActivity4.class);
        // 50.0 is shown before any ruler is moved.
        assertEquals("50.0", text(pg4, R.id.tv_weight_new));
        ((BooheeRuler) pg4.findViewById(R.id.ruller)).setCurrentScale(720);
        ((BooheeRuler) pg4.findViewById(R.id.ruller2)).setCurrentScale(650);
        // The rulers count in tenths of a kilogram: scale 720 shows as 72.0 and 650 as a target of
        // 65.0.
        assertEquals("72.0", text(pg4, R.id.tv_weight_old));
        click(pg4.findViewById(R.id.tv_next));
        clickDialog("即将开始本轮辟谷！再次修改信息请前往“我”页面", R.id.submit);

        DSPlanActivity plan = next(pg4, DSPlanActivity.class);
        // settle lets the plan chooser's loads finish before its buttons are pressed.
        settle();
        click(plan.findViewById(R.id.tv10Plan));
        // The dialog shows the 3 counts bought above; confirming creates a 10-day plan and opens
        // the daily task screen.
        clickDialog("当前剩余次数：3次", R.id.submit);
        started(plan, DailyTaskActivity.class);

        JsonObject created = call(server, "health/rouxingbiguPlan/api/getPlan", token).getAsJsonObject("data");
        assertEquals(10, created.get("days").getAsInt());
        assertEquals(72.0, created.get("weight").getAsDouble(), 0);
        assertEquals(65.0, created.get("targetweight").getAsDouble(), 0);
        assertEquals(170, created.get("height").getAsInt());
        assertEquals(2, created.get("gender").getAsInt());
        assertEquals("小林", created.get("nickName").getAsString());
        // After the plan is created, the upload permission endpoint returns RXBG equal to 2.
        assertEquals(2, call(server, "health/uploadPermission/api/get", token).getAsJsonObject("data").get("RXBG").getAsInt());

        // With a plan in place, the same main-screen button now goes straight to the daily task
        // screen.
        click(main.findViewById(R.id.tv_rg));
        started(main, DailyTaskActivity.class);
    }

    @Test
    public void noCountLeadsToPayCenter() throws Exception {
        // No counts are bought in this test, so picking a mode ends in the pay center.
        DSPlanActivity plan = Robolectric.buildActivity(DSPlanActivity.class).setup().get();
        settle();
        click(plan.findViewById(R.id.tv5Plan));
        clickDialog("您暂未拥有此模式次数", R.id.submit);
        Intent pay = shadowOf(plan).getNextStartedActivity();
        assertEquals(PayCenterActivity.class.getName(), pay.getComponent().getClassName());
        // The pay center is opened with index 4.
        assertEquals(4, pay.getIntExtra("index", -1));
        assertEquals(1, call(server, "health/rouxingbiguPlan/api/getState", token).getAsJsonObject("data").get("state").getAsInt());
    }

    @Test
    public void taskTickedAndCupAddedOnChosenDay() throws Exception {
        // The plan began yesterday and the server's day is tomorrow, so both neighbours of today are plan days.
        createPlan(server, token, "2", 1);
        server.shiftClock(DAY);
        LocalDate today = LocalDate.now();
        // Picks yesterday unless today is the first of the month, then tomorrow, so the chosen day
        // is in the month the calendar shows.
        LocalDate chosen = today.getDayOfMonth() > 1 ? today.minusDays(1) : today.plusDays(1);
        String day = chosen.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));

        DailyTaskActivity daily = Robolectric.buildActivity(DailyTaskActivity.class).setup().get();
        // With the plan started yesterday and the server's day moved to tomorrow, the header shows
        // day 3 of 5.
        waitUntil(() -> text(daily, R.id.dayOne).equals("第3天/共5天"));
        View calendar = daily.findViewById(R.id.calendarView);
        // Cell index in a grid that starts on Sunday: getValue() gives 1 to 7 for Monday to Sunday
        // and % 7 turns Sunday into 0; for a month starting on Wednesday, day 10 gives 3 + 9 = 12.
        int cell = chosen.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + chosen.getDayOfMonth() - 1;
        float cellW = calendar.getWidth() / 7f, cellH = calendar.getHeight() / 7f;
        // The calendar is split into seven equal rows and the top one is skipped; cell 12 falls in
        // column 12 % 7 = 5 and row 12 / 7 = 1, so it is tapped at x = 5.5 cellW and y = 2.5
        // cellH.
        drag(calendar, cellW * (cell % 7 + .5f), cellH * (cell / 7 + 1.5f), cellW * (cell % 7 + .5f), cellH * (cell / 7 + 1.5f));

        ListView list = daily.findViewById(R.id.listview);
        // The chosen day has six tasks; the wait also covers dayTwo so the day's data has been
        // applied.
        waitUntil(() -> list.getCount() == 6 && !text(daily, R.id.dayTwo).isEmpty());
        BGTaskListBean.TaskInfo breakfast = (BGTaskListBean.TaskInfo) list.getItemAtPosition(2);
        assertEquals("早餐", breakfast.getTitle());
        // Clicking the breakfast task marks it done, and the test reads it back from the server
        // for the chosen day.
        list.performItemClick(null, 2, 2);
        waitUntil(() -> ((BGTaskListBean.TaskInfo) list.getItemAtPosition(2)).isFinish());
        JsonObject stored = call(server, "health/rouxingbiguPlan/api/getTaskList", token, "dateTime", day)
                .getAsJsonArray("data").get(2).getAsJsonObject();
        assertTrue(stored.get("finish").getAsBoolean());

        // The first task opens the drink screen, which starts with a 200 ml cup.
        list.performItemClick(null, 0, 0);
        DrinkActivity drink = next(daily, DrinkActivity.class);
        waitUntil(() -> text(drink, R.id.tvshuibei).equals("200ml  >"));
        click(drink.findViewById(R.id.tvTarDrink));
        PopupWindow target = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((LoopView) target.getContentView().findViewById(R.id.loopView)).setCurrentPosition(99);
        target.getContentView().findViewById(R.id.queren).performClick();
        assertEquals("1000ml  >", text(drink, R.id.tvTarDrink));
        // One cup of 200 out of 1000 gives 20% progress, and the server stores both values for the
        // chosen day.
        click(drink.findViewById(R.id.tv_next));
        waitUntil(() -> text(drink, R.id.tvCurrentDrink).equals("200"));
        assertEquals("（进度：20%）", text(drink, R.id.tvProcess));
        JsonObject cup = call(server, "health/rouxingbiguPlan/api/getDrink", token, "dateTime", day).getAsJsonObject("data");
        assertEquals(200, cup.get("currentVolume").getAsInt());
        assertEquals(1000, cup.get("targetVolume").getAsInt());
    }

    @Test
    public void savedWeightShowsInChart() throws Exception {
        // A type 1 plan started yesterday, so the screen starts from the plan's 72.0 kg.
        createPlan(server, token, "1", 1);
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
        WeightManagerActivity weight = Robolectric.buildActivity(WeightManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeightManagerActivity.class).putExtra("time", today)).setup().get();
        waitUntil(() -> text(weight, R.id.current_kg).equals("72.0"));
        click(weight.findViewById(R.id.tv_next));
        PopupWindow ruler = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((BooheeRuler) ruler.getContentView().findViewById(R.id.ruller)).setCurrentScale(705);
        ruler.getContentView().findViewById(R.id.queding).performClick();

        waitUntil(() -> text(weight, R.id.current_kg).equals("70.5"));
        // Progress 21: 1.5 kg lost of the 7 kg between 72 and 65 is 21.4%, rounded down.
        assertEquals(21, ((ProgressBar) weight.findViewById(R.id.hori_progress)).getProgress());
        ILineDataSet line = ((LineChart) weight.findViewById(R.id.chart_weight)).getData().getDataSetByIndex(0);
        // The chart and list each show two weights: the plan's starting 72.0 and the saved 70.5.
        assertEquals(2, line.getEntryCount());
        assertEquals(72.0f, line.getEntryForIndex(0).getY(), 0);
        assertEquals(70.5f, line.getEntryForIndex(1).getY(), 0);
        assertEquals(2, ((ListView) weight.findViewById(R.id.listview)).getCount());
    }

    @Test
    public void recordingWithNoWeightShownStillOpensTheRuler() throws Exception {
        // No plan is created in this test, so no current weight is shown.
        WeightManagerActivity weight = Robolectric.buildActivity(WeightManagerActivity.class,
                new Intent().putExtra("time", LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd")))).setup().get();
        settle();
        assertEquals("", text(weight, R.id.current_kg));
        click(weight.findViewById(R.id.tv_next));
        // The ruler popup still opens when the current weight field is empty.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
