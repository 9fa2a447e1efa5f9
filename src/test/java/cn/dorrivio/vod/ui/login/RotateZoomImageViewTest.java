/*
 * Feeds hand-built MotionEvents straight into RotateZoomImageView.onTouchEvent and compares the
 * view's image matrix, value by value, with a Matrix built from the same moves. expected starts as
 * the centring translation, and each step posts the change the test expects, so every check covers
 * all gestures so far. Drag with one pointer, rotation with its 45 degree jump rule under two, and
 * zoom under three are covered.
 */
package cn.dorrivio.vod.ui.login;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RotateZoomImageViewTest {
    final RotateZoomImageView view = new RotateZoomImageView(RuntimeEnvironment.getApplication(), null);
    final Matrix expected = new Matrix();

    /** A 100 x 50 picture in a 300 x 200 view: centred at (100, 75), turning about (150, 100). */
    public RotateZoomImageViewTest() {
        view.setImageDrawable(new BitmapDrawable(view.getResources(), Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)));
        view.layout(0, 0, 300, 200);
        // (300 − 100) / 2 = 100 and (200 − 50) / 2 = 75.
        expected.setTranslate(100, 75);
    }

    /** One event; its pointers at the given x, y pairs. */
    void touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids follow the index, so pointer 0 keeps id 0 as other pointers join.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Times, meta and button state, device, edge flags, source and flags are all 0, and the x
        // and y precision are 1.
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    void assertMatrix() {
        float[] want = new float[9], have = new float[9];
        expected.getValues(want);
        view.getImageMatrix().getValues(have);
        for (int i = 0; i < 9; i++) {
            // A tolerance of 1e-3 allows for float rounding in the sines and cosines of a
            // rotation.
            assertEquals(want[i], have[i], 1e-3f);
        }
    }

    @Test
    public void aSizeChangeCentresThePictureAndOneFingerMovesIt() {
        assertMatrix();
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 30, 50);
        // The finger moved from (10, 10) to (30, 50), that is 20 right and 40 down.
        expected.postTranslate(20, 40);
        assertMatrix();
    }

    @Test
    public void twoFingersRotateButAJumpOver45DegreesTurnsBy5AndTheFingerLeftDragsOn() {
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 0, 100, 0);
        touch(MotionEvent.ACTION_MOVE, 0, 0, 100, 20); // atan(0.2): 11 degrees
        expected.postRotate(11, 150, 100);
        assertMatrix();
        touch(MotionEvent.ACTION_MOVE, 0, 0, 10, 100); // atan(10): 84 degrees
        // 84 − 11 = 73 degrees is past 45, so the test expects a turn of −5 instead of 73.
        expected.postRotate(-5, 150, 100);
        assertMatrix();
        touch(MotionEvent.ACTION_POINTER_UP, 0, 0, 10, 100); // the first finger lifts
        touch(MotionEvent.ACTION_MOVE, 20, 110);
        // The remaining finger was at (10, 100), so moving it to (20, 110) drags the picture by
        // (10, 10) with no jump.
        expected.postTranslate(10, 10);
        assertMatrix();
    }

    @Test
    public void threeFingersZoomAboutTheCentre() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_POINTER_DOWN | 2 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 200, 100, 150, 250);
        touch(MotionEvent.ACTION_MOVE, 50, 50, 250, 50, 150, 350);
        touch(MotionEvent.ACTION_MOVE, 0, 0, 300, 0, 150, 450); // the fingers spread 1.5 times as far
        // Only the spread between the two moves counts: fingers 1 and 2 go from 200 to 300 apart,
        // 1.5 times, where the pointer-down spread of 100 would have given 3. The centroid stays
        // at (150, 150), so there is no shift, and the scale is about the view centre.
        expected.postScale(1.5f, 1.5f, 150, 100);
        assertMatrix();
    }
}
