/*
 * Robolectric round trip through DBManager's person table: clear it, insert two rows, then check
 * that the ids are consecutive. It also checks that nullable fields read back as given and in
 * insertion order, and that deleteAll reports and removes both rows.
 */
package com.valvirel.dblib;

import static org.junit.Assert.assertEquals;

import com.valvirel.dblib.bean.Emotion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    /**
     * Each call gets a new single-thread executor and blocks on get, so the work runs off the test
     * thread while the test still proceeds step by step. Failures come back wrapped in
     * ExecutionException.
     */
    private static <T> T off(Callable<T> work) throws Exception {
        // Room is built with its defaults, so queries on the main thread throw.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void insertsReadsBackAndDeletesAll() throws Exception {
        DBManager db = DBManager.Companion.getInstance(RuntimeEnvironment.getApplication());
        off(db::deleteAll);
        long first = off(() -> db.insertPerson(1, 2, 3, 4, 5, 6, 7, 72, 80, 16, 120, 50, 98, 0.5f, "2026-12-14 10:00:00", "13800000000"));
        long second = off(() -> db.insertPerson(7, 6, 5, 4, 3, 2, 1, 66, 75, 14, 115, 40, 97, null, "2026-12-14 10:00:01", null));
        // The second insert's id is one above the first, which holds when ids are auto-assigned
        // and nothing else writes in between.
        assertEquals(first + 1, second);

        List<Emotion> rows = off(db::personList);
        assertEquals(2, rows.size());
        assertEquals(Integer.valueOf(72), rows.get(0).getHeartRate());
        assertEquals(0.5f, rows.get(0).getFatigueDegree(), 0f);
        assertEquals("13800000000", rows.get(0).getSjh());
        assertEquals(null, rows.get(1).getFatigueDegree());
        assertEquals(Integer.valueOf(2), off(db::countPerson));

        assertEquals(2, (int) off(db::deleteAll));
        assertEquals(Integer.valueOf(0), off(db::countPerson));
    }
}
