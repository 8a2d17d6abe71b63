/*
 * Checks the older splash: building it plays a fade whose frames Robolectric runs during setup,
 * moving the clock on at least 1.5 s, after which MainActivity is started and the splash finishes.
 */
package com.bm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;

import com.bm.app.activity.MainActivity;
import com.bm.app.activity.WelcomeActivity_bak;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeBakTest {

    @Test
    public void fadeInEndsInMainScreen() {
        long start = SystemClock.uptimeMillis();
        // Robolectric draws the fade's frames while the screen comes up, moving its clock on with them.
        WelcomeActivity_bak welcome = Robolectric.buildActivity(WelcomeActivity_bak.class).setup().get();
        // At least 1500 ms must pass during setup, showing the fade ran to its end.
        assertTrue(SystemClock.uptimeMillis() - start >= 1500);
        assertEquals(MainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
