package com.velmera.bodyhealth.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velmera.bodyhealth.bean.BaseBean;
import com.velmera.bodyhealth.bean.CountBean;
import com.velmera.bodyhealth.bean.LoginBean;
import com.velmera.bodyhealth.core.Config;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {

    private BackendServer server;

    @Before
    public void startServer() throws IOException {
        server = BackendServer.start(0);
        System.setProperty(OkHttpUtils.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stopServer() {
        System.clearProperty(OkHttpUtils.BASE_URL_PROPERTY);
        server.stop();
    }

    /** Waits, running the main looper, for the reply the callback stored. */
    private static <T> T await(AtomicReference<Object> reply) {
        long end = System.currentTimeMillis() + 10_000;
        while (reply.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        if (reply.get() instanceof IOException) {
            throw new AssertionError(reply.get());
        }
        assertNotNull("no reply", reply.get());
        @SuppressWarnings("unchecked") T t = (T) reply.get();
        return t;
    }

    private static CountBean getCount() {
        AtomicReference<Object> reply = new AtomicReference<>();
        OkHttpUtils.getInstance().get("https://service.example/health/uploadPermission/api/get", new GsonArrayCallback<CountBean>() {
            @Override
            public void failed(Call call, IOException e) {
                reply.set(e);
            }

            @Override
            public void success(CountBean bean) {
                reply.set(bean);
            }
        });
        return await(reply);
    }

    @Test
    public void withoutTokenTheServerAnswers603() {
        assertEquals(603, getCount().getResult());
    }

    @Test
    public void loggedInRequestReachesTheServer() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", "13800000000");
        AtomicReference<Object> sms = new AtomicReference<>();
        OkHttpUtils.getInstance().post(Config.GET_SMS, map, false, new GsonArrayCallback<BaseBean>() {
            @Override
            public void failed(Call call, IOException e) {
                sms.set(e);
            }

            @Override
            public void success(BaseBean bean) {
                sms.set(bean);
            }
        });
        assertEquals(200, OkHttpUtilsTest.<BaseBean>await(sms).getResult());

        map.put("code", BackendServer.lastSmsCode("13800000000"));
        AtomicReference<Object> login = new AtomicReference<>();
        OkHttpUtils.getInstance().post(Config.LOGIN, map, false, new GsonArrayCallback<LoginBean>() {
            @Override
            public void failed(Call call, IOException e) {
                login.set(e);
            }

            @Override
            public void success(LoginBean bean) {
                login.set(bean);
            }
        });
        LoginBean bean = await(login);
        assertEquals(200, bean.getResult());
        SPManager.getInstance().saveToken(bean.getData().getToken(), "", "13800000000");

        CountBean count = getCount();
        assertEquals(200, count.getResult());
        assertEquals(Integer.valueOf(0), count.getData().getNormal());
    }
}
