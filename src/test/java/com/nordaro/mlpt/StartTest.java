/*
 * Starts the app as the launcher would and checks where the start screen leads: after its
 * countdown to login when logged out, and at once to the home when logged in and tapped. It also
 * checks the home's tabs and icons and the guide pager's dots. launch() reads the launcher
 * activity from the manifest's launch intent, so tests follow whatever class the manifest names.
 * Permissions are granted before each test.
 */
package com.nordaro.mlpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.nordaro.mlpt.ui.activity.LoginActivity;
import com.nordaro.mlpt.ui.activity.MessageActivity;
import com.nordaro.mlpt.ui.activity.PersonalActivity;
import com.nordaro.mlpt.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The launcher's countdown leads to the login or the home, and the guide pager's dots follow its pages. */
public class StartTest extends AppTest {

    @Before
    public void grant() {
        // Grants these runtime permissions before each test, as on a device where the user has
        // already allowed them.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Creates the manifest's launcher activity from the launcher intent, as the host does. */
    static Activity launch() throws Exception {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        // asSubclass throws ClassCastException if the manifest's launcher is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void countdownThenLogin() throws Exception {
        Activity guide = launch();
        TextView time = guide.findViewById(R.id.tv_guide_time);
        // Accepts 4 or 5 seconds, since setup may already have run the first tick.
        assertTrue(time.getText().toString().matches("[45]秒"));
        // Advancing the main looper's clock by five seconds runs the countdown to its end. With no
        // login, it starts the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tapSkipsToHomeWhoseIconsOpenPersonalCentreAndMessages() throws Exception {
        // The login state is set before launching, so skipping leads to the home.
        loggedIn();
        Activity guide = launch();
        guide.findViewById(R.id.tv_guide_time).performClick();
        MainActivity main = open(MainActivity.class, nextStarted());
        SlidingTabLayout tabs = main.findViewById(R.id.tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("接单", tabs.getTitleView(1).getText().toString());
        // The idle lets layout run, so the icons have a real size before the check that they can
        // be tapped.
        idle();
        View personal = main.findViewById(R.id.iv_main_personal), message = main.findViewById(R.id.iv_main_message);
        assertTrue(personal.getWidth() > 0 && personal.getHeight() > 0 && message.getWidth() > 0 && message.getHeight() > 0);
        click(personal);
        open(PersonalActivity.class, nextStarted());
        click(message);
        open(MessageActivity.class, nextStarted());
    }

    @Test
    public void guideDotsFollowPages() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager pager = splash.findViewById(R.id.vp_guide);
        LinearLayout dots = splash.findViewById(R.id.ll_guide);
        assertEquals(5, dots.getChildCount());
        pager.setCurrentItem(2);
        // The dot of the current page uses the yellow drawable and the others the normal one.
        assertEquals(R.drawable.circle_yellow, shadowOf(dots.getChildAt(2).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.circle_normal, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        // Index 4 is the last of the five pages, and there the dots are hidden.
        pager.setCurrentItem(4);
        assertEquals(android.view.View.GONE, dots.getVisibility());
    }
}
