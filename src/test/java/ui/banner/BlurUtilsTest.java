/*
 * Runs BlurUtils.blurBitmap under Robolectric on a solid red 1000×500 bitmap and checks that it
 * returns a separate, smaller bitmap while the input keeps its size and pixels.
 */
package ui.banner;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives Bitmap real pixel storage, so getPixel reads back the erased red.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurUtilsTest {

    @Test
    public void givesANewBitmapAt40PercentAndLeavesTheInputAlone() {
        Bitmap input = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888);
        input.eraseColor(Color.RED);
        Bitmap output = BlurUtils.blurBitmap(RuntimeEnvironment.getApplication(), input, 6f);
        // At a 0.4 scale, 1000 × 0.4 = 400 and 500 × 0.4 = 200.
        assertEquals(400, output.getWidth());
        assertEquals(200, output.getHeight());
        assertEquals(1000, input.getWidth());
        assertEquals(Color.RED, input.getPixel(0, 0));
    }
}
