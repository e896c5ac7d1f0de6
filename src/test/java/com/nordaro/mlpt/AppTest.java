package com.nordaro.mlpt;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.nordaro.mlpt.config.gson.GsonUtil;
import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.module.record.LoginRecord;
import com.nordaro.mlpt.utils.MD5Utils;
import com.nordaro.mlpt.utils.SPUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stub.server.ApiServer;

/** Base of the app's tests: the server stand-in on loopback, the API base pointed at it, and waits for its replies. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seeded rider who can log in. */
    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";
    protected static ApiServer server;

    /**
     * A freshly seeded server per test class. The app keeps its API base in static state that Robolectric shares between
     * test classes, so every server after the first takes the first one's port.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        String base = System.getProperty("mlpt.api");
        server = ApiServer.start(base == null ? 0 : java.net.URI.create(base).getPort());
        System.setProperty("mlpt.api", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), failing after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity the app started last, or null. */
    protected static Intent nextStarted() {
        return shadowOf((android.app.Application) context()).getNextStartedActivity();
    }

    /** Saves what LoginActivity saves after the seeded rider logs in. */
    protected static void loggedIn() throws Exception {
        LoginRecord record = HttpUtil.getInstance().getLogin("runMan", "", PHONE, MD5Utils.parseStrToMd5L32(PASSWORD)).blockingGet();
        SPUtil.put("user_info", GsonUtil.getGson().toJson(record.getData()));
        SPUtil.put("user_code", record.getData().getUserCode());
        SPUtil.put("realNameFlag", record.getData().getRealNameFlag());
        SPUtil.put("hasBox", record.getData().getHasBox());
        SPUtil.put("isLogin", true);
    }
}
