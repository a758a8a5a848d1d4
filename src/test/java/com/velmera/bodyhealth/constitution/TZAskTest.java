/*
 * Drives the 66-question constitution questionnaire in TZAskActivity. Each test taps one option
 * per question through answer, submits, and reads the type handed to TZDetailActivity in the
 * "string" extra. It also reads the resultNum that the server's physique list then holds. The
 * chosen answers set group scores that test picking the top group, the balanced case, ties and
 * incomplete answers.
 */
package com.velmera.bodyhealth.constitution;

import static com.velmera.bodyhealth.AppTestSupport.call;
import static com.velmera.bodyhealth.AppTestSupport.login;
import static com.velmera.bodyhealth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.velmera.bodyhealth.AppTestSupport;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.MainActivity;
import com.velmera.bodyhealth.activity.TZAskActivity;
import com.velmera.bodyhealth.activity.TZDetailActivity;
import com.velmera.bodyhealth.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.IntUnaryOperator;

@RunWith(RobolectricTestRunner.class)
public class TZAskTest {

    /** Option positions: 无, 很少, 有时, 经常, 总是. */
    private static final int NEVER = 0, RARELY = 1, OFTEN = 3, ALWAYS = 4, SKIP = -1;

    private BackendServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        token = login(server, "13800000014");
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    private TZAskActivity open() {
        return Robolectric.buildActivity(TZAskActivity.class).setup().get();
    }

    /** Taps, for each of the 66 questions in order, the option that answer gives (SKIP taps none). */
    private void answer(Activity ask, IntUnaryOperator answer) {
        ViewGroup questions = ask.findViewById(R.id.listview);
        // All 66 questions are laid out as children at once, so the loop reaches every question
        // without scrolling.
        assertEquals(66, questions.getChildCount());
        for (int q = 0; q < 66; q++) {
            int option = answer.applyAsInt(q);
            if (option != SKIP) {
                ViewGroup options = questions.getChildAt(q).findViewById(R.id.childListview);
                // The click goes to the option's container view, found by position in the
                // question's child list.
                options.getChildAt(option).findViewById(R.id.container).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Submits and returns the type the screen hands to the detail screen once the stand-in has stored it. */
    private Intent submit(Activity ask) {
        ask.findViewById(R.id.tv_commit).performClick();
        // A successful submit finishes the screen once the result is stored. The single started
        // activity is the detail screen.
        waitUntil(ask::isFinishing);
        Intent next = shadowOf(ask).getNextStartedActivity();
        assertEquals(TZDetailActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private JsonArray stored() throws Exception {
        return call(server, "health/physique/api/list", token).getAsJsonArray("data");
    }

    private int storedResult() throws Exception {
        JsonArray years = stored();
        // Expects exactly one year, takes its first month, and expects exactly one entry there.
        // The number is read from that entry's data.resultNum.
        assertEquals(1, years.size());
        JsonArray entries = years.get(0).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("data");
        assertEquals(1, entries.size());
        return entries.get(0).getAsJsonObject().getAsJsonObject("data").get("resultNum").getAsInt();
    }

    @Test
    public void questionnaireFromHomeGivesQiyuAndShowsIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tv_tz on the home screen starts the questionnaire. The test rebuilds it from that intent
        // so the flow is the same as from home.
        main.findViewById(R.id.tv_tz).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TZAskActivity.class.getName(), started.getComponent().getClassName());
        Activity ask = Robolectric.buildActivity(TZAskActivity.class, started).setup().get();

        // 平和 converts to 62.5 and the other groups to 25, but 气郁 (questions 53-59, often) to 75
        answer(ask, q -> q >= 52 && q < 59 ? OFTEN : RARELY);
        Intent detail = submit(ask);
        assertEquals("气郁质", detail.getStringExtra("string"));
        assertEquals(7, storedResult());

        Activity shown = Robolectric.buildActivity(TZDetailActivity.class, detail).setup().get();
        assertEquals("气郁质", ((TextView) shown.findViewById(R.id.tv1)).getText().toString());
        assertEquals("气机郁滞，神情抑郁，忧虑脆弱等气郁表现为主要特征。", ((TextView) shown.findViewById(R.id.tv2)).getText().toString());
    }

    @Test
    public void balancedWhenPingheHighAndEveryOtherGroupBelow30() throws Exception {
        Activity ask = open();
        // RARELY everywhere gives the balanced type, stored as resultNum 0.
        answer(ask, q -> RARELY);
        assertEquals("平和质", submit(ask).getStringExtra("string"));
        assertEquals(0, storedResult());
    }

    @Test
    public void tiedGroupsGiveOneResult() throws Exception {
        Activity ask = open();
        // 平和's questions (scored in reverse) 总是, every other one 无: all nine groups convert to 0
        answer(ask, q -> q < 8 ? ALWAYS : NEVER);
        assertEquals("气虚质", submit(ask).getStringExtra("string"));
        // Waits and idles, then checks that no second activity was started and only one record was
        // stored, so a tie yields a single result.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(ask).getNextStartedActivity());
        assertEquals(1, storedResult());
    }

    @Test
    public void unansweredQuestionStopsSubmit() throws Exception {
        Activity ask = open();
        // question 1 left open; question 2 answered twice keeps one answer only
        answer(ask, q -> q == 0 ? SKIP : RARELY);
        answer(ask, q -> q == 1 ? ALWAYS : SKIP);
        ask.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请回答完所有题目再提交!", ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isFinishing());
        assertNull(shadowOf(ask).getNextStartedActivity());
        assertEquals(0, stored().size());
    }
}
