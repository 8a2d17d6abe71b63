/*
 * Runs the app's start under Robolectric. The launcher activity must start nothing until the ad's
 * 3 s dismissal, then start MainActivity and finish; the main screen then registers with the test
 * server and its lists are printed. The second test shows a dismissal that arrives while the
 * splash is paused is held back until resume.
 */
package com.bm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.bm.app.activity.MainActivity;
import com.bm.app.activity.WelcomeActivity;
import com.bm.app.apputils.AppApplication;
import com.bm.app.apputils.SecretaryUtil;
import com.hht.aok.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: from the manifest's launcher through the splash to the main screen, whose lists it prints. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTestBase {

    @Test
    public void launcherOpensMainScreenOnceSplashIsDismissed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplication);
        // The launch intent comes from the manifest, so the test follows whichever activity is
        // declared as launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertNull(shadowOf(welcome).getNextStartedActivity());

        // Moves Robolectric's clock on 3 s, which fires the ad's delayed onAdDismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // MainActivity's onResume calls checkUser, so this fresh start registers and gets id "1"
        // from the test server.
        waitUntil(() -> SecretaryUtil.getUserId() != null);
        assertEquals("1", SecretaryUtil.getUserId());
        // Printed only for reading; nothing below is asserted.
        System.out.println("Main screen:");
        System.out.println("  scenes:   " + rows(main.findViewById(R.id.lv_bg)));
        System.out.println("  voices:   " + rows(main.findViewById(R.id.lv_voice)));
        System.out.println("  memories: " + rows((ListView) main.findViewById(R.id.lv_memory)));
    }

    @Test
    public void splashDismissedWhilePausedOpensMainScreenOnResume() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Paused before the 3 s pass, so the dismissal arrives while the splash is not in front.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // Resuming alone starts MainActivity; no further idling is needed.
        controller.resume();
        assertEquals(MainActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
