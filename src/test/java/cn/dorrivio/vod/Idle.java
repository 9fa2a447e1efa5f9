/*
 * until polls a condition while it pumps the main looper, and color reads an ImageView's centre
 * pixel so that tests can compare it with an expected ARGB value.
 */
package cn.dorrivio.vod;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.function.BooleanSupplier;

/**
 * Glide decodes on its own threads and hands the result to the main looper: idle it until done.
 */
public final class Idle {

    public static void until(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of idle plus a 10 ms sleep, which is about 3 s or more before it
        // fails; a condition that is already true returns without any idling.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked once more, so one that turns true in the last round still
        // passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The colour in the middle of what the image view shows (native graphics), 0 while it shows nothing. */
    public static int color(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return 0;
        }
        // A 4 × 4 target is enough, since pixel (2, 2) is its middle.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 4, 4);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(2, 2);
    }
}
