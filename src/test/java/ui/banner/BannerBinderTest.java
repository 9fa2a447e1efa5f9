/*
 * Binds BannerBinder on its own inside a real window and checks its pages, taps and blurred
 * background against pictures that Glide loads from the test assets. The listener records both
 * arguments of each tap in clicks, so one assertion compares them together. Each bind builds a
 * fresh Activity, so tests share nothing but Glide, which stop() tears down.
 */
package ui.banner;

import static android.os.Looper.getMainLooper;
import static cn.dorrivio.vod.Idle.color;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.dorrivio.vod.Idle;
import cn.dorrivio.vod.banner.BlurBanner;
import cn.dorrivio.vod.bean.BannerBean;
import cn.dorrivio.vod.bean.VodBean;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BannerBinderTest {
    final List<Object> clicks = new ArrayList<>();
    final BannerBinder binder = new BannerBinder().setListener(new BlurBanner.OnBannerListener() {
        @Override
        public void onBannerBitmap(int index, Bitmap b) {
        }

        @Override
        public void onBannerClick(int index, Object v) {
            clicks.add(index);
            clicks.add(v);
        }
    });

    @After
    public void stop() {
        Glide.tearDown();
    }

    BannerBinder.ViewHolder bind(List<VodBean> pages) {
        // A ViewPager makes its pages only once it is in a window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout list = new FrameLayout(activity);
        activity.setContentView(list);
        BannerBinder.ViewHolder holder = binder.onCreateViewHolder(LayoutInflater.from(activity), list);
        // Adding the row's view to the content attaches the banner, so it gets pages.
        list.addView(holder.itemView);
        BannerBean bean = new BannerBean();
        bean.bannerList = pages;
        binder.onBindViewHolder(holder, bean);
        // Lets the banner build its pages and start their loads.
        shadowOf(getMainLooper()).idle();
        return holder;
    }

    static VodBean vod(String picture) {
        VodBean vod = new VodBean();
        vod.picUrl = "file:///android_asset/" + picture;
        return vod;
    }

    @Test
    public void showsOnePagePerVodAndATapReachesTheListenerWithItsPosition() throws InterruptedException {
        VodBean second = vod("banner_2.png");
        BannerBinder.ViewHolder holder = bind(Arrays.asList(vod("banner_1.png"), second));
        assertEquals(2, holder.banner.getAdapter().getCount());
        // Child 1 is the second page, polled until its centre shows the expected colour of the
        // second picture.
        ImageView page = (ImageView) holder.banner.getChildAt(1);
        Idle.until(() -> color(page) == 0xFF2E7D32);

        page.performClick();
        // The listener gets the page index and then that page's VodBean.
        assertEquals(Arrays.asList(1, second), clicks);
    }

    @Test
    public void aSelectedPagePutsItsPictureBlurredIntoTheBackground() throws InterruptedException {
        BannerBinder.ViewHolder holder = bind(Arrays.asList(vod("banner_1.png"), vod("banner_2.png")));
        // Selecting page 1 is expected to put its picture, blurred, into background, whose centre
        // then matches the colour page 1 shows in the first test.
        holder.banner.setCurrentItem(1);
        Idle.until(() -> color(holder.background) == 0xFF2E7D32);
    }

    @Test
    public void aNullOrEmptyListSetsNothingUp() {
        // With no pages, the banner gets no adapter at all, for null and empty lists alike.
        assertNull(bind(null).banner.getAdapter());
        assertNull(bind(new ArrayList<>()).banner.getAdapter());
    }
}
