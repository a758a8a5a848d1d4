/*
 * Robolectric tests for the body-fat flow, from the weight screen's permission request through the
 * Bluetooth scale screen to the result and detail screens, and saving the weight to a plan. setUp
 * logs in against BackendServer, stores a profile, binds ELinkBleServer so bindService returns its
 * binder, and enables the shadow Bluetooth adapter. advertisement() builds raw scan records with a
 * checksum that can be broken on purpose, and scaleScreen() drives the permission round trip
 * before the scale screen starts scanning. The scale screen runs with the choreographer paused, so
 * its waits advance the clock a frame at a time through waitFrames.
 */
package com.velmera.bodyhealth.bodyfat;

import static com.velmera.bodyhealth.AppTestSupport.call;
import static com.velmera.bodyhealth.AppTestSupport.login;
import static com.velmera.bodyhealth.AppTestSupport.startServer;
import static com.velmera.bodyhealth.AppTestSupport.stopServer;
import static com.velmera.bodyhealth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.rxbg.WeightManagerActivity;
import com.velmera.bodyhealth.activity.rxbg.bodyfat.BodyFatActivity;
import com.velmera.bodyhealth.activity.rxbg.bodyfat.BodyFatDetailActivity;
import com.velmera.bodyhealth.activity.rxbg.bodyfat.BodyFatResultActivity;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.server.BackendServer;
import com.velmera.bodyhealth.utils.StringUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Each test gets a fresh server, login, profile and bound Bluetooth service from setUp.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyFatTest {

    /**
     * The same phone number is used for login in setUp and for payLastOrder in
     * nextSavesTheWeightForTheDay.
     */
    private static final String PHONE = "13800000018";
    private BackendServer server;
    private String token;
    /**
     * The shadow Bluetooth adapter, enabled in setUp; advertisement() takes its remote device and
     * scaleScreen() reads its LE scanner.
     */
    private BluetoothAdapter adapter;

    @Before
    public void setUp() throws IOException {
        server = startServer();
        token = login(server, PHONE);
        // The profile used by the level checks below: gender 1, height 170, age 30.
        call(server, "health/userInfo/api/addUserInfo", token, "nickName", "秤", "gender", "1", "height", "170", "age", "30");
        Application app = RuntimeEnvironment.getApplication();
        ELinkBleServer service = Robolectric.setupService(ELinkBleServer.class);
        // Registers the set-up service under its component name, so any bindService to
        // ELinkBleServer in the app gets this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ELinkBleServer.class), service.onBind(null));
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        // Bluetooth is switched on in the shadow adapter before any screen runs.
        shadowOf(adapter).setEnabled(true);
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    /** The scale's broadcast-module advertisement: cid 1, vid 16, pid 2, checksum, then number, status, weight and impedance. */
    private ScanResult advertisement(int status, int weight, int impedance, int checksumError) {
        // Weight and impedance are each stored big-endian as a high byte and a low byte; 653
        // becomes 2 and (byte) 141, and 500 becomes 1 and (byte) 244.
        byte[] payload = {1, (byte) status, 0, (byte) (weight >> 8), (byte) weight, (byte) (impedance >> 8), (byte) impedance, 0, (byte) 0x8F, (byte) 0xFF};
        // The checksum is the byte sum of the payload, wrapping at 8 bits, so a sum of 300 is
        // stored as 44.
        byte sum = 0;
        for (byte b : payload) {
            sum += b;
        }
        // 25 bytes: the 15-byte header followed by the 10-byte payload.
        byte[] record = new byte[25];
        // The last header byte holds the checksum; a checksumError of 1 makes it disagree with the
        // payload while every other byte stays valid.
        byte[] head = {2, 0x01, 0x06, 21, (byte) 0xFF, 0, 1, 0, 16, 0, 2, 0, 0, 0, (byte) (sum + checksumError)};
        System.arraycopy(head, 0, record, 0, head.length);
        System.arraycopy(payload, 0, record, head.length, payload.length);
        // parseFromBytes turns the raw bytes into the ScanRecord the app receives; the signal
        // strength of -60 and timestamp 0 are fixed.
        return new ScanResult(adapter.getRemoteDevice("C0:00:00:00:00:18"), ScanRecord.parseFromBytes(record), -60, 0);
    }

    /** The weight screen's body-fat button: asks for Bluetooth and location, then opens the scale screen once. */
    private BodyFatActivity scaleScreen() {
        // Opens the weight screen for today, with the date in StringUtil's format.
        Intent day = new Intent().putExtra("time", StringUtil.getCurrentTime());
        WeightManagerActivity weight = Robolectric.buildActivity(WeightManagerActivity.class, day).setup().get();
        weight.findViewById(R.id.tvBodyFatButton).performClick();
        String[] asked = shadowOf(weight).getLastRequestedPermission().requestedPermissions;
        // The click must ask for exactly these two permissions, in this order.
        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION}, asked);
        // Drops any screens started so far, so the checks below see only what the permission
        // result starts.
        shadowOf(weight).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Request code 1 and two grants are passed in by hand, because Robolectric does not answer
        // permission requests by itself.
        weight.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent next = shadowOf(weight).getNextStartedActivity();
        assertEquals(BodyFatActivity.class.getName(), next.getComponent().getClassName());
        // A second started screen would mean the scale screen was opened twice.
        assertNull(shadowOf(weight).getNextStartedActivity());
        ShadowChoreographer.setPaused(true); // the scale screen's arrow bounces without end
        BodyFatActivity scale = Robolectric.buildActivity(BodyFatActivity.class, next).setup().get();
        // Waits, a frame at a time, until the scale screen has registered a scan callback with the
        // shadow scanner.
        waitFrames(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        return scale;
    }

    /** waitUntil for a paused choreographer: the clock moves a frame at a time so layout passes run. */
    private static void waitFrames(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each 16 ms step moves the paused clock on by about one frame, so frame callbacks and
            // delayed work come due; a plain idle() would not move the clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Opens the result screen directly with a weight in kg and an impedance, without going through
     * the scale, and waits for the top value to appear.
     */
    private BodyFatResultActivity resultScreen(double weight, int impedance) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyFatResultActivity.class)
                .putExtra("body_weight", weight).putExtra("body_adc", impedance);
        BodyFatResultActivity result = Robolectric.buildActivity(BodyFatResultActivity.class, intent).setup().get();
        waitUntil(() -> text(result, R.id.tvTop).length() > 0);
        return result;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int background(Activity activity, int id) {
        // The resource id the view's background drawable was created from, so the colour of a
        // level can be checked by resource.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void permanentlyDeniedPermissionsAreNotAskedAgain() {
        WeightManagerActivity weight = Robolectric.buildActivity(WeightManagerActivity.class,
                new Intent().putExtra("time", StringUtil.getCurrentTime())).setup().get();
        weight.findViewById(R.id.tvBodyFatButton).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(weight).getLastRequestedPermission();
        // Both permissions come back denied; in that case the screen should only show the toast.
        weight.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The same request object means the screen did not ask a second time.
        assertSame(asked, shadowOf(weight).getLastRequestedPermission());
        assertEquals("权限已被设置不再询问,请手动开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishedReadingFromTheScaleOpensTheResultWithItsWeight() {
        // Status 0xFF, weight 653, impedance 500 and a correct checksum, queued before the scale
        // screen starts scanning.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(advertisement(0xFF, 653, 500, 0));
        BodyFatActivity scale = scaleScreen();

        Intent next = shadowOf(scale).getNextStartedActivity();
        assertEquals(BodyFatResultActivity.class.getName(), next.getComponent().getClassName());
        // The impedance is passed on unchanged as body_adc.
        assertEquals(500, next.getIntExtra("body_adc", 0));
        assertTrue(scale.isFinishing());
        BodyFatResultActivity result = Robolectric.buildActivity(BodyFatResultActivity.class, next).setup().get();
        waitFrames(() -> text(result, R.id.tvTop).length() > 0);
        // A weight of 653 in the advertisement shows as 65.3 on the result screen.
        assertEquals("65.3", text(result, R.id.tvTop));
    }

    @Test
    public void liveReadingOrBadChecksumOpensNothing() {
        // One record with status 0x01 and a correct checksum, and one with status 0xFF whose
        // checksum is off by one.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(advertisement(0x01, 600, 500, 0));
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(advertisement(0xFF, 700, 500, 1));
        BodyFatActivity scale = scaleScreen();

        // Neither record may open the result screen or close the scale screen.
        assertNull(shadowOf(scale).getNextStartedActivity());
        assertFalse(scale.isFinishing());
    }

    @Test
    public void resultShowsLevelsForAManOf30At170cm() {
        // Weight 65.3 kg with impedance 500, for the profile stored in setUp.
        BodyFatResultActivity result = resultScreen(65.3, 500);

        assertEquals("标准", text(result, R.id.tv1Level));
        // 22.6 is 65.3 / 1.70² = 65.3 / 2.89 ≈ 22.60.
        assertEquals("22.6", text(result, R.id.tv2));
        assertEquals("标准", text(result, R.id.tv2Level));
        assertEquals("30.9", text(result, R.id.tv3));
        assertEquals("肥胖", text(result, R.id.tv3Level));
        // A level also has a background colour: red here, blue for tv4Level below.
        assertEquals(R.drawable.shape_body_fat_item_red_background, background(result, R.id.tv3Level));
        assertEquals("优良", text(result, R.id.tv4Level));
        assertEquals(R.drawable.shape_body_fat_item_blue_background, background(result, R.id.tv4Level));
        assertEquals("偏低", text(result, R.id.tv7Level));
        assertEquals("标准", text(result, R.id.tv9Level));

        // ll3 opens the detail screen with index 2.
        result.findViewById(R.id.ll3).performClick();
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("index", 0));
        BodyFatDetailActivity detail = Robolectric.buildActivity(BodyFatDetailActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.zfCurrentValue5).getVisibility());
        // The detail screen shows the current value 30.9 in zfCurrentValue5 and 27 in tvZFlj3.
        assertEquals("30.9", text(detail, R.id.zfCurrentValue5));
        assertEquals("27", text(detail, R.id.tvZFlj3));
    }

    @Test
    @Config(qualifiers = "de")
    public void commaDecimalLocaleStillGivesTheLevels() {
        BodyFatResultActivity result = resultScreen(65.3, 500);
        assertEquals("65.3", text(result, R.id.tvTop));
        assertEquals("标准", text(result, R.id.tv1Level));
    }

    @Test
    public void withoutImpedanceOnlyWeightAndBmiAreShown() {
        // With impedance 0 the ll3 row is hidden and its level is left empty, while the BMI level
        // is still filled in.
        BodyFatResultActivity result = resultScreen(65.3, 0);

        assertEquals("标准", text(result, R.id.tv2Level));
        assertEquals(View.GONE, result.findViewById(R.id.ll3).getVisibility());
        assertEquals("", text(result, R.id.tv3Level));
    }

    @Test
    public void nextSavesTheWeightForTheDay() throws IOException {
        // A paid order of product type 501 and a created plan come before the weight is saved.
        call(server, "health-shop/wx-app/api/pay", token, "productType", "501", "number", "1", "amount", "199");
        server.payLastOrder(PHONE);
        call(server, "health/rouxingbiguPlan/api/create", token, "planType", "1", "weight", "70", "targetweight", "60",
                "height", "170", "age", "30", "gender", "1");
        // Stores today's date under SP_DATE before the result screen is opened.
        SPManager.getInstance().saveString("SP_DATE", StringUtil.getCurrentTime());
        BodyFatResultActivity result = resultScreen(65.3, 500);

        result.findViewById(R.id.tv_next).performClick();
        // Waits for the screen to finish, then reads the day's weight list back from the server to
        // check that the click stored 65.3 as today's weight.
        waitUntil(result::isFinishing);
        assertEquals("65.3", call(server, "health/rouxingbiguPlan/api/getWeightList", token, "dateTime", StringUtil.getCurrentTime())
                .getAsJsonObject("data").get("currentWeight").getAsString());
    }

    @Test
    public void savingWithoutAPlanShowsTheServersMessage() {
        // No plan is created in this test; only SP_DATE is set.
        SPManager.getInstance().saveString("SP_DATE", StringUtil.getCurrentTime());
        BodyFatResultActivity result = resultScreen(65.3, 500);

        result.findViewById(R.id.tv_next).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("暂无计划", ShadowToast.getTextOfLatestToast());
        // The screen shows the server's message as a toast and stays open.
        assertFalse(result.isFinishing());
    }
}
