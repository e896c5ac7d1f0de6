/*
 * Common base for the app's Robolectric tests. Each class starts a fresh ApiServer on a free port
 * and passes its base URL through the mlpt.api system property. Tests then drive activities on the
 * main looper and use waitFor to pump it while replies come in on network threads. A Geocoder
 * shadow and simulated GPS fixes provide location, and dialogs and lists are inspected through
 * Robolectric's shadows. loggedIn and customerLoggedIn store the login state the app's own screens
 * would save.
 */
package com.nordaro.mlpt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.config.gson.GsonUtil;
import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.module.record.LoginRecord;
import com.nordaro.mlpt.retrofit.RetrofitUtils;
import com.nordaro.mlpt.utils.MD5Utils;
import com.nordaro.mlpt.utils.SPUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.server.ApiServer;

/** Base of the app's tests: the server stand-in on loopback, the API base pointed at it, and waits for its replies. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.Places.class)
public abstract class AppTest {
    /** The seeded rider who can log in. */
    protected static final String PHONE = "13800000000";
    /**
     * Plain text here; loggedIn sends its MD5, and that MD5 is what the server keeps.
     */
    protected static final String PASSWORD = "123456";
    /** The seeded customer (old version's user side); the password is PASSWORD too. */
    protected static final String CUSTOMER = "13900000000";
    protected static ApiServer server;

    /** A freshly seeded server per test class (each class runs in its own JVM, as the app keeps its API base in static state). */
    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, so concurrent runs don't collide.
        server = ApiServer.start(0);
        // Set in @BeforeClass, before any test of the class builds an activity or sends a request.
        System.setProperty("mlpt.api", server.baseUrl());
    }

    /**
     * Bugly's crash handler ends the JVM on any uncaught exception; here such an exception (a reply landing after its
     * test ended) is printed instead, so one test can't take the others down.
     */
    @Before
    public void printUncaught() {
        // Installed again before each test, replacing any handler set during the previous one.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("uncaught in " + thread.getName());
            e.printStackTrace();
        });
    }

    @AfterClass
    public static void stopServer() {
        // The server is stopped once per class, after all its tests have run.
        server.stop();
    }

    /** The device's geocoder knows the places of the last moveTo (the location stand-in asks a new Geocoder each fix). */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Static and replaced by every moveTo, so every Geocoder instance sees the same list.
         */
        static List<Address> found = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            // Geocoding is reported as available.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // Ignores lat, lng and max: every lookup returns the whole list, even when it holds
            // more places than max.
            return found;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> out = new ArrayList<>();
            for (Address a : found) {
                // Substring match on the feature name only, so places built with a null name never
                // match.
                if (a.getFeatureName() != null && a.getFeatureName().contains(name)) {
                    out.add(a);
                }
            }
            return out;
        }
    }

    /** A place as the geocoder names it; its area code is the extra "adcode". Any of the texts may be null. */
    protected static Address place(String name, String line, String city, double lat, double lng, String adcode) {
        Address a = new Address(Locale.CHINA);
        a.setFeatureName(name);
        a.setAddressLine(0, line);
        a.setLocality(city);
        a.setLatitude(lat);
        a.setLongitude(lng);
        Bundle extras = new Bundle();
        // Address has no field for an area code, so it rides in the extras under "adcode".
        extras.putString("adcode", adcode);
        a.setExtras(extras);
        return a;
    }

    /** Grants location, names the places around, and moves the device there (a GPS fix). */
    protected static void moveTo(double lat, double lng, Address... places) {
        // Permissions are granted first, so the location request is allowed when the fix arrives.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Copied into a new list, so later changes to the places array don't affect lookups.
        Places.found = new ArrayList<>(List.of(places));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        // The fix is delivered through the shadow LocationManager to the listeners registered with
        // it.
        shadowOf(context().getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    /** Moves the device into the place with that address (may be null) and area code. */
    protected static void moveTo(double lat, double lng, String adcode, String address) {
        moveTo(lat, lng, place(null, address, null, lat, lng, adcode));
    }

    /** The last dialog on screen that holds the view (the home tab's pop-up image may show in between). */
    protected static Dialog dialogWith(int id) {
        // A one-element array, because the lambda can write only through an effectively final
        // variable.
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // The loop keeps the last match, so the newest matching dialog wins over older
                // ones still listed.
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), failing after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline 10 s away. idle runs before each check, so main-thread callbacks
        // posted by a reply get to run.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // A short sleep gives the network threads time to post their replies.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast with exactly that text. */
    protected static void waitToast(String text) {
        // Only the latest toast is checked, so a matching toast that is followed by another one is
        // missed.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A tap; ButterKnife takes the next tap only once the main looper has run. */
    protected static void click(View v) {
        v.performClick();
        idle();
    }

    /** Taps a view of the activity, then runs the main looper. */
    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** The activity the app started last, or null. */
    protected static Intent nextStarted() {
        // Pops the Intent, so each call returns the next one and null once none remain.
        return shadowOf((android.app.Application) context()).getNextStartedActivity();
    }

    /** Creates and shows the activity an intent starts, checking that the intent names that class. */
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Fails at once when the Intent names a different class from the one expected.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Row `position` of the list, bound by its adapter off screen (view type 0). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static View boundRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Always view type 0, so it fits only adapters whose rows use that type.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Saves what LoginActivity saves after the seeded rider logs in. */
    protected static void loggedIn() throws Exception {
        // Calls the login endpoint directly with the MD5 of the password and blocks for the reply.
        // blockingGet rethrows a failed request, which fails the test.
        LoginRecord record = HttpUtil.getInstance().getLogin("runMan", "", PHONE, MD5Utils.parseStrToMd5L32(PASSWORD)).blockingGet();
        // These keys are the ones the tests read back: user_info, user_code, realNameFlag, hasBox
        // and isLogin.
        SPUtil.put("user_info", GsonUtil.getGson().toJson(record.getData()));
        SPUtil.put("user_code", record.getData().getUserCode());
        SPUtil.put("realNameFlag", record.getData().getRealNameFlag());
        SPUtil.put("hasBox", record.getData().getHasBox());
        SPUtil.put("isLogin", true);
    }

    /** Logs the seeded customer in and saves the token, as PwdEnterActivity does. */
    protected static void customerLoggedIn() {
        // Sends the plain password, unlike loggedIn's MD5, through RetrofitUtils' apiService, and
        // reads the reply data as an untyped map.
        Map<?, ?> data = (Map<?, ?>) RetrofitUtils.getInstance().apiService
                .userdoLogin(CUSTOMER, "", PASSWORD, "").blockingFirst().getData();
        // Only the token from the reply is kept.
        SharePreferenceUtils.put("token", data.get("token"));
    }
}
