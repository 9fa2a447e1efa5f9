/*
 * collect gathers every VISIBLE view whose ancestors are all VISIBLE, in depth-first pre-order, so
 * parents come before their children and siblings keep their child order. run uses that one list
 * three times: to wait for pictures, to print texts and to find nothing else to draw, since the
 * decor view itself is drawn. The decor view is drawn into a bitmap of its own size after setup
 * has laid it out.
 */
package cn.dorrivio.vod;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrivio.vod.ui.home.HomeActivity;

import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test (the plain test run leaves it out): launches HomeActivity, waits for its
 * pictures, prints the texts it shows from top to bottom and saves the screen as target/home.png.
 * Run: mvn -B test -Dtest=HomeScreenDriver
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenDriver {

    static void collect(View view, List<View> shown) {
        // A view that is not VISIBLE is dropped along with its whole subtree, because its children
        // are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        shown.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    @Test
    public void run() throws Exception {
        View screen = Robolectric.buildActivity(HomeActivity.class).setup().get().getWindow().getDecorView();
        List<View> shown = new ArrayList<>();
        collect(screen, shown);
        for (View view : shown) {
            // Rounded images and the direct children of an XBanner are waited on until they have a
            // drawable; the cast expects each such view to be an ImageView.
            if (view instanceof RoundedImageView || view.getParent() instanceof XBanner) {
                Idle.until(() -> ((ImageView) view).getDrawable() != null);
            }
        }
        for (View view : shown) {
            if (view instanceof TextView && ((TextView) view).length() > 0) {
                System.out.println(((TextView) view).getText());
            }
        }
        // The bitmap is sized from the decor view, so the PNG matches the laid-out window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality 100 has no effect; the path is relative to the
            // working directory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved the screen as target/home.png");
    }
}
