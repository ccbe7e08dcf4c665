/*
 * Drives BatteryActivity under Robolectric by dispatching touches to its thumb image and stepping
 * the main looper. Each test then checks the window flags, which drawable and bar are showing, the
 * heart animation, the vibrator pulses and the lines logged under the Ads tag. JUnit makes a new
 * instance per test, so each test gets a fresh controller and activity. setup() runs the lifecycle
 * through resume, while create() stops after onCreate, before the posted interstitial load has
 * run.
 */
package com.garvarel.battery.charger.prank;

import static android.os.Looper.getMainLooper;
import static android.view.WindowManager.LayoutParams.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import com.velnelia.fingerprint.battery.charger.prank.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class BatteryActivityTest {
    /**
     * These fields are built before any lifecycle call, so controller.get() returns the
     * not-yet-created activity, and the vibrator shadow is taken from it up front.
     */
    private final ActivityController<BatteryActivity> controller = Robolectric.buildActivity(BatteryActivity.class);
    private final BatteryActivity activity = controller.get();
    private final ShadowVibrator vibrator = shadowOf(activity.getSystemService(Vibrator.class));

    private void touch(int action) {
        // Times and coordinates are zero because the tests vary only the action.
        activity.imgViewThumb.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    // Steps the main looper one task at a time, counting the 100 ms pulses that begin.
    private int buzzesOver(int steps) {
        int buzzes = 0;
        for (int i = 0; i < steps; i++) {
            boolean was = vibrator.isVibrating();
            shadowOf(getMainLooper()).runOneTask();
            // The pulse must have been off before the step, so a vibration spanning several steps
            // counts once: off, on, on gives one.
            if (vibrator.isVibrating() && !was && vibrator.getMilliseconds() == 100) {
                buzzes++;
            }
        }
        return buzzes;
    }

    private static List<String> adLogs() {
        // Keeps only the message text, in logged order.
        return ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg).toList();
    }

    private static int shownId(ImageView view) {
        // The shadow records the resource id the current drawable was made from, so it can be
        // compared with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startShowsTheThumbOverTheLockScreenWithTheBarHidden() {
        controller.setup();
        // Masking with the three wanted bits checks that all are set and ignores any other window
        // flags.
        int flags = FLAG_SHOW_WHEN_LOCKED | FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON;
        assertEquals(flags, activity.getWindow().getAttributes().flags & flags);
        assertEquals(R.drawable.scanner_stat, shownId(activity.imgViewThumb));
        assertEquals(View.GONE, activity.imgViewBar.getVisibility());
    }

    @Test
    public void holdingTheThumbLoopsTheScanWithHeartAndPulses() {
        controller.setup();
        touch(MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, activity.heart.getVisibility());
        assertTrue(((AnimationDrawable) activity.heart.getBackground()).isRunning());
        assertEquals(View.VISIBLE, activity.imgViewBar.getVisibility());
        assertEquals(R.drawable.scan_scanning, shownId(activity.imgViewThumb));
        assertEquals(2, buzzesOver(150));
        assertNotNull(activity.imgViewBar.getAnimation());
    }

    @Test
    public void liftingTheFingerStopsTheScanUntilTheNextHold() {
        controller.setup();
        touch(MotionEvent.ACTION_DOWN);
        // Twenty single tasks are enough for exactly one pulse to begin before the lift.
        assertEquals(1, buzzesOver(20));
        touch(MotionEvent.ACTION_UP);
        assertEquals(View.INVISIBLE, activity.heart.getVisibility());
        assertEquals(View.GONE, activity.imgViewBar.getVisibility());
        assertEquals(R.drawable.scanner_stat, shownId(activity.imgViewThumb));
        assertTrue(vibrator.isCancelled());
        // After the lift no queued task restarts pulsing, yet a new hold restores the two-pulse
        // rhythm.
        assertEquals(0, buzzesOver(150));
        assertNull(activity.imgViewBar.getAnimation());
        touch(MotionEvent.ACTION_DOWN);
        assertEquals(2, buzzesOver(150));
    }

    @Test
    public void bannerLoadsAndInterstitialShowsOnceLoaded() {
        controller.create();
        // The banner logs during onCreate, but the interstitial load is posted to the main looper,
        // so it is shown only once idle() runs that task.
        assertEquals(List.of("banner loaded"), adLogs());
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("banner loaded", "interstitial shown: ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"), adLogs());
    }
}
