/*
 * initViews parses assets/home.json with Gson into HomeData, flattens it into one item list with
 * the banner first, then every vod, and hands that list to a MultiType adapter. The adapter sends
 * the BannerBean to BannerBinder and each Vod to one of two card binders, chosen by adapter
 * position. The activity is the click listener of all three binders. A scroll listener turns the
 * list's scroll state into sticky UpdateEvents on the default EventBus, and the card binders are
 * expected to follow those events. onDestroy unregisters both card binders.
 */
package cn.dorrivio.vod.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.client.vod.listener.ItemClickListener;

import cn.dorrivio.vod.R;
import cn.dorrivio.vod.banner.BlurBanner;
import cn.dorrivio.vod.base.BaseActivity;
import cn.dorrivio.vod.bean.BannerBean;
import cn.dorrivio.vod.bean.UpdateEvent;
import cn.dorrivio.vod.bean.VodBean;
import cn.dorrivio.vod.ui.play.AlderActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Linker;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

import ui.banner.BannerBinder;
import ui.vodcard.VodCardChildBinder;
import ui.vodcard.VodCardFirstChildBinder;

/**
 * The start: one list of the banner row, then the vod cards, read from assets/home.json. A tapped
 * card or banner page opens AlderActivity.
 */
public class HomeActivity extends BaseActivity implements ItemClickListener, BlurBanner.OnBannerListener {

    /** The shape of assets/home.json. */
    public static class HomeData {
        public BannerBean banner;
        public List<VodBean> vods;
    }

    /**
     * HomeActivityTest reads these fields to check each binder's scrolling flag and its EventBus
     * registration.
     */
    public VodCardFirstChildBinder firstChildBinder;
    public VodCardChildBinder childBinder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initViews() {
        super.initViews();
        HomeData data = GsonUtils.fromJson(ResourceUtils.readAssets2String("home.json"), HomeData.class);
        List<Object> items = new ArrayList<>();
        // The banner goes first so that it sits at adapter position 0, which the Linker below
        // counts on.
        items.add(data.banner);
        // If home.json has no vods array, vods is null and addAll throws a NullPointerException.
        items.addAll(data.vods);

        firstChildBinder = new VodCardFirstChildBinder();
        firstChildBinder.setClickListener(this);
        childBinder = new VodCardChildBinder();
        childBinder.setClickListener(this);
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // setListener returns the binder, so it can be built and registered in one expression.
        adapter.register(BannerBean.class, new BannerBinder().setListener(this));
        // The banner row is at position 0, so the first card is at position 1.
        adapter.register(Vod.class).to(firstChildBinder, childBinder).withLinker(new Linker<Vod>() {
            @Override
            public int index(int position, @NonNull Vod vod) {
                // The result indexes the to(...) list: 0 picks firstChildBinder and 1 picks
                // childBinder, so position 1 gets 0 and positions 2, 3 and 4 get 1.
                return position == 1 ? 0 : 1;
            }
        });

        RecyclerView list = findViewById(R.id.rv_home);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Every state but IDLE counts as scrolling, so a fling posts true when dragging
                // starts, true again when it settles and false at rest; each sticky post replaces
                // the one before it.
                EventBus.getDefault().postSticky(new UpdateEvent(newState != RecyclerView.SCROLL_STATE_IDLE));
            }
        });
    }

    @Override
    public void onItemClick(View view, Object item) {
        // Every card opens the same screen, and the intent carries nothing about the tapped card.
        startActivity(new Intent(this, AlderActivity.class));
    }

    @Override
    public void onBannerClick(int index, Object v) {
        startActivity(new Intent(this, AlderActivity.class));
    }

    @Override
    public void onBannerBitmap(int index, Bitmap b) {
    }

    @Override
    protected void onDestroy() {
        // The binders are unregistered before super.onDestroy; HomeActivityTest expects neither
        // binder to stay registered with the EventBus afterwards.
        firstChildBinder.unregister();
        childBinder.unregister();
        super.onDestroy();
    }
}
