/*
 * Before each test, starts a fresh HomeActivity through Robolectric and reaches its RecyclerView,
 * adapter items and card binders. The tests check the row order and taps, the sticky scroll events
 * and binder unregistration, and how the card binders choose pictures and hold loads back while
 * scrolling. Picture checks compare the centre pixel from Idle.color with the colour constants,
 * either polling with Idle.until or sleeping and then draining the main looper. State that
 * outlives one test, namely the default EventBus's sticky events and Glide's singleton, is reset
 * in stop().
 */
package cn.dorrivio.vod.ui.home;

import static android.os.Looper.getMainLooper;
import static cn.dorrivio.vod.Idle.color;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.dorrivio.vod.Idle;
import cn.dorrivio.vod.R;
import cn.dorrivio.vod.bean.UpdateEvent;
import cn.dorrivio.vod.bean.VodBean;
import cn.dorrivio.vod.ui.play.AlderActivity;

import com.bumptech.glide.Glide;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import ui.banner.BannerBinder;
import ui.vodcard.VodCardChildBinder;
import ui.vodcard.VodCardFirstChildBinder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {
    /**
     * The digit is the item's adapter position: POSTER_1 and COVER_1 belong to items.get(1) and
     * COVER_3 to items.get(3). PLACEHOLDER is what a card shows without its picture.
     */
    static final int POSTER_1 = 0xFFF9A825, COVER_1 = 0xFF6A1B9A, COVER_3 = 0xFFAD1457, PLACEHOLDER = 0xFFEEEEEE;

    ActivityController<HomeActivity> controller;
    HomeActivity activity;
    RecyclerView list;
    List<?> items;

    @Before
    public void start() {
        // setup() drives create, start and resume, so initViews has already built the adapter.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.rv_home);
        items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        // Drains anything posted during startup before a test begins.
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void stop() {
        // One test destroys the activity itself, and this check keeps it from being destroyed a
        // second time.
        if (!activity.isDestroyed()) {
            controller.destroy();
        }
        // The default EventBus outlives a test, so a sticky UpdateEvent left here would be handed
        // to the next test's binders when they register.
        EventBus.getDefault().removeAllStickyEvents();
        Glide.tearDown();
    }

    void opensAlder(View tapped) {
        tapped.performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call checks a
        // separate start.
        assertEquals(AlderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheBannerRowThenTheCardsAndATapOpensAlder() {
        // 5 is the banner row plus four vods.
        assertEquals(5, items.size());
        BannerBinder.ViewHolder banner = (BannerBinder.ViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(2, banner.banner.getAdapter().getCount());
        VodCardFirstChildBinder.ViewHolder first = (VodCardFirstChildBinder.ViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Harbour Lights", first.title.getText().toString());
        // From position 2 onwards the plain card binder is used, as the Linker maps it.
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof VodCardChildBinder.ViewHolder);

        opensAlder(first.itemView);
        // The banner's first page; its tap goes through onBannerClick.
        opensAlder(banner.banner.getChildAt(0));
    }

    @Test
    public void scrollingPostsAStickyUpdateEventAndDestroyUnregistersTheCards() {
        // Starting a smooth scroll moves the list out of IDLE, which posts UpdateEvent(true) that
        // both binders are expected to have seen.
        list.smoothScrollBy(0, 200);
        assertTrue(EventBus.getDefault().getStickyEvent(UpdateEvent.class).isScroll);
        assertTrue(activity.childBinder.scrolling && activity.firstChildBinder.scrolling);
        // stopScroll returns the list to IDLE, which posts false.
        list.stopScroll();
        assertFalse(activity.childBinder.scrolling);

        // Runs HomeActivity.onDestroy, which unregisters both binders.
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity.childBinder));
        assertFalse(EventBus.getDefault().isRegistered(activity.firstChildBinder));
    }

    static void layOut(View view) {
        // Exactly 320 px wide with a free height, so the card's views get a real size, which Glide
        // waits for before loading into them.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 320, view.getMeasuredHeight());
    }

    @Test
    public void aCardShowsItsTypeMarkAndCoverButOnlyThePlaceholderWhileScrolling() throws InterruptedException {
        VodCardChildBinder binder = activity.childBinder;
        VodCardChildBinder.ViewHolder holder = binder.onCreateViewHolder(LayoutInflater.from(activity), list);
        layOut(holder.itemView);

        // One holder is rebound with different vods, as a recycled row would be, so each bind must
        // reset the colour, bold and tip the previous bind set.
        binder.onBindViewHolder(holder, (Vod) items.get(4));
        assertEquals(activity.getColor(R.color.colorPrimary), holder.upTitle.getCurrentTextColor());
        assertTrue(holder.upTitle.getPaint().isFakeBoldText());
        assertEquals("HD 720p", holder.upTitle.getText().toString());
        assertEquals(View.INVISIBLE, holder.tip.getVisibility());

        binder.onBindViewHolder(holder, (Vod) items.get(3));
        assertEquals(0xFFFFFFFF, holder.upTitle.getCurrentTextColor());
        assertFalse(holder.upTitle.getPaint().isFakeBoldText());
        assertEquals("Weekly, Fridays", holder.upTitle.getText().toString());
        assertEquals(View.VISIBLE, holder.tip.getVisibility());
        assertEquals("New", holder.tip.getText().toString());
        // Waiting for the real cover means the next step must replace an image that is already on
        // screen.
        Idle.until(() -> color(holder.icon) == COVER_3);

        // The binder reads the sticky event; with isScroll true, the rebind must show only the
        // placeholder, even for a cover that is already loaded.
        EventBus.getDefault().postSticky(new UpdateEvent(true));
        binder.onBindViewHolder(holder, (Vod) items.get(3));
        assertEquals(PLACEHOLDER, color(holder.icon));

        EventBus.getDefault().postSticky(new UpdateEvent(false));
        binder.onBindViewHolder(holder, (Vod) items.get(4)); // its cover is still loading when
        EventBus.getDefault().postSticky(new UpdateEvent(true));
        binder.onBindViewHolder(holder, (Vod) items.get(3)); // the holder is bound again
        // The sleep gives the abandoned load time to finish and the idle delivers any late result,
        // so a stray cover would show here.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals(PLACEHOLDER, color(holder.icon));
    }

    @Test
    public void theFirstCardShowsItsPosterAndFallsBackToTheCover() throws InterruptedException {
        VodCardFirstChildBinder binder = activity.firstChildBinder;
        VodCardFirstChildBinder.ViewHolder holder = binder.onCreateViewHolder(LayoutInflater.from(activity), list);
        layOut(holder.itemView);
        VodBean vod = (VodBean) items.get(1);

        binder.onBindViewHolder(holder, vod);
        Idle.until(() -> color(holder.icon) == POSTER_1);
        // With the poster emptied, the binder is expected to fall back to picUrl.
        vod.preferredPicUrl = "";
        binder.onBindViewHolder(holder, vod);
        Idle.until(() -> color(holder.icon) == COVER_1);

        // Starts loading another vod's picture, whose late result the scrolling rebind below must
        // keep out of the holder.
        binder.onBindViewHolder(holder, (Vod) items.get(2));
        EventBus.getDefault().postSticky(new UpdateEvent(true));
        binder.onBindViewHolder(holder, vod);
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals(PLACEHOLDER, color(holder.icon));
    }
}
