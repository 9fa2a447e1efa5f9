/*
 * Checks that AlderActivity's bound back view is the layout's view, that clicking it finishes the
 * screen, and that destroy clears the binding.
 */
package cn.dorrivio.vod.ui.play;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import cn.dorrivio.vod.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AlderActivityTest {

    @Test
    public void backFinishesTheScreenAndDestroyClearsTheBinding() {
        ActivityController<AlderActivity> controller = Robolectric.buildActivity(AlderActivity.class).setup();
        AlderActivity activity = controller.get();
        // assertSame requires the field to hold the very view from the layout.
        assertSame(activity.findViewById(R.id.iv_alder_back), activity.iv_alder_back);

        activity.iv_alder_back.performClick();
        assertTrue(activity.isFinishing());

        controller.destroy();
        assertNull(activity.iv_alder_back);
        // Unbinding already happened in destroy, so a second unbind is expected to throw.
        assertThrows(IllegalStateException.class, activity.unbinder::unbind);
    }
}
