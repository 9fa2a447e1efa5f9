/*
 * Runs BannerImageLoader's create-then-display path on a new view for each call and records what
 * its LoadCallback hands back in bitmap and url. Glide does the loading, so display waits on the
 * url field with Idle.until. stop() tears Glide down between tests so no cached picture carries
 * over.
 */
package ui.banner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.dorrivio.vod.Idle;
import cn.dorrivio.vod.banner.RoundImageView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BannerImageLoaderTest {
    final Context context = RuntimeEnvironment.getApplication();
    Bitmap bitmap;
    String url;
    final BannerImageLoader loader = new BannerImageLoader().setCallback(new BannerImageLoader.LoadCallback() {
        @Override
        public void onLoaded(Bitmap b, String u) {
            bitmap = b;
            url = u;
        }
    });

    @After
    public void stop() {
        Glide.tearDown();
    }

    void display(Object path) throws InterruptedException {
        ImageView view = loader.createImageView(context);
        assertTrue(view instanceof RoundImageView);
        // Gives the view a size, since Glide waits for one before loading into a view.
        view.layout(0, 0, 320, 120);
        loader.displayImage(context, path, view);
        // A null path is expected to load nothing, so waiting for the callback would only time
        // out.
        if (path != null) {
            Idle.until(() -> url != null);
        }
    }

    @Test
    public void aBannerItemsImageReachesTheCallbackWithItsUrl() throws InterruptedException {
        display(new BannerItem("file:///android_asset/banner_1.png"));
        assertEquals("file:///android_asset/banner_1.png", url);
        // Pixel (0, 0) is read from the bitmap handed to the callback, not from the view.
        assertEquals(0xFF1565C0, bitmap.getPixel(0, 0));
    }

    @Test
    public void aMissingImageHandsOnThePlaceholderAndANullPathLoadsNothing() throws InterruptedException {
        display(new BannerItem("file:///android_asset/missing.png"));
        assertEquals(0xFF607D8B, bitmap.getPixel(0, 0));

        // Cleared so that a callback from the null path would show, rather than the earlier call's
        // url.
        url = null;
        display(null);
        shadowOf(getMainLooper()).idle();
        assertNull(url);
    }
}
