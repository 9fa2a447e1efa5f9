/*
 * Tests MyImageView's bitmap sizing and the ticks its timer posts to Robolectric's main looper.
 * The first test runs queued ticks one at a time and reads scrollOffset after each. The second
 * destroys the view's activity and checks that the offset then stays put.
 */
package cn.dorrivio.vod.ui.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyImageViewTest {

    @Test
    public void scalesBgDlToThreeScreensAndEachTickMovesItBackUntilMinus80() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        MyImageView view = new MyImageView(context, null);
        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        assertEquals(3 * screen.widthPixels, view.scaledBitmap.getWidth());
        assertEquals(screen.heightPixels, view.scaledBitmap.getHeight());

        ShadowLooper looper = shadowOf(getMainLooper());
        // Runs whatever is already queued before the offset target is set.
        looper.idle();
        MyImageView.setScrollOffset(view, -80);
        Thread.sleep(100); // the timer posts a tick every 7 ms
        // The first task run still leaves the offset at 0, and each later tick is expected to move
        // it by −0.09, so it is −0.18 after the second.
        looper.runOneTask();
        assertEquals(0, view.scrollOffset, 0);
        looper.runOneTask();
        assertEquals(-0.09, view.scrollOffset, 1e-9);
        looper.runOneTask();
        assertEquals(-0.18, view.scrollOffset, 1e-9);
    }

    @Test
    public void closingItsScreenStopsTheTicks() throws InterruptedException {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        MyImageView view = new MyImageView(screen.get(), null);
        screen.get().setContentView(view);
        screen.destroy();
        ShadowLooper looper = shadowOf(getMainLooper());
        Thread.sleep(50);
        looper.idle();
        // Sampled after one idle and compared exactly, with delta 0, against another sample 50 ms
        // later, so no tick may have run in between.
        double offset = view.scrollOffset;
        Thread.sleep(50);
        looper.idle();
        assertEquals(offset, view.scrollOffset, 0);
    }
}
