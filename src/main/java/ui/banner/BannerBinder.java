/*
 * Binds a BannerBean row in a multitype RecyclerView list to an XBanner carousel. The carousel is
 * clipped to a rounded shape, each page's picture loads through Glide, and a blurred copy of the
 * selected page's picture is painted behind it. The row's list is read as VodBean entries, indexed
 * by the position XBanner reports. Calls to the binder's own OnBannerListener methods are passed
 * on to the listener set by setListener, so a binder without a listener drops them.
 */
package ui.banner;

import android.graphics.Bitmap;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.dorrivio.vod.R;
import cn.dorrivio.vod.banner.BlurBanner;
import cn.dorrivio.vod.banner.GlideRoundTransform;
import cn.dorrivio.vod.bean.BannerBean;
import cn.dorrivio.vod.bean.VodBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.xbanner.XBanner;

import java.security.MessageDigest;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class BannerBinder extends ItemViewBinder<BannerBean, BannerBinder.ViewHolder> implements BlurBanner.OnBannerListener {

    /**
     * Looks up the carousel and the background image view once per inflated item_banner layout, so
     * binding does not repeat the lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final XBanner banner;
        public ImageView background;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.item_banner);
            background = itemView.findViewById(R.id.iv_home_top_bg_banner);
        }
    }

    /**
     * Receiver of forwarded banner events; it is null until setListener is called, and while null
     * those events are ignored.
     */
    public BlurBanner.OnBannerListener listener;

    /**
     * Returns this binder, so it can be set up in the same expression that registers it.
     */
    public BannerBinder setListener(BlurBanner.OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BannerBean item) {
        List list = item.getBannerList();
        // A null or empty list leaves the row untouched, so a recycled holder keeps whatever it
        // showed before.
        if (list != null && (list.size() > 0)) {
            holder.banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override public void getOutline(View view, Outline outline) {
                    // Clips to a rounded rectangle inset 20px from the left and top, with a 30px
                    // corner radius. For a 1080x400 view the visible area runs from (20,20) to
                    // (1080,400), which is 1060x380. The size is read whenever the outline is
                    // requested.
                    outline.setRoundRect(20, 20, view.getWidth(), view.getHeight(), 30);
                }
            });
            // Without this the outline only shapes the shadow; clipping makes the pages themselves
            // take the rounded shape.
            holder.banner.setClipToOutline(true);
            holder.banner.a(list, null);
            // Called for each page view. The model argument is not used for the picture: the URL
            // is read from list by position, so list and the carousel's pages must line up index
            // for index.
            holder.banner.a(new XBanner.XBannerAdapter() {
                @Override public void loadBanner(XBanner banner, Object model, View view, int position) {


                    RequestOptions options = new RequestOptions()
                            .transform(new GlideRoundTransform(holder.itemView.getContext(), 10));

                    Glide
                            .with(holder.itemView.getContext())
                            .load(((VodBean) list.get(position)).getPicUrl())
                            .apply(options)
                            .into((ImageView) view);

                    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        // Each selection reloads the selected entry's picture into
                        // holder.background through a custom transformation, so the background
                        // follows the current page.
                        @Override public void onPageSelected(int position) {
                            // Show a blurred copy of the selected banner image as background
                            Glide.
                                    with(holder.itemView.getContext()).
                                    load(((VodBean) list.get(position)).getPicUrl()).transform(new BitmapTransformation() {
                                @Override
                                public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap resource, int outWidth, int outHeight) {
                                    // blurBitmap first scales the bitmap to 0.4 of each side and
                                    // then blurs it with radius 6, so a 1000x500 decode becomes a
                                    // 400x200 blurred bitmap.
                                    return BlurUtils.blurBitmap(holder.itemView.getContext(), resource, 6f);
                                }

                                @Override
                                public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

                                }
                            }).into(holder.background);
                        }

                        @Override public void onPageScrollStateChanged(int state) {

                        }
                    });

                    banner.setOnItemClickListener(new XBanner.OnItemClickListener() {

                        @Override
                        public void onItemClick(XBanner banner, Object model, View view, int position) {
                            // Goes through the binder's own onBannerClick so the null check on
                            // listener applies; model is passed on as XBanner supplies it.
                            BannerBinder.this.onBannerClick(position, model);
                        }
                    });
                }
            });

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates without attaching, because RecyclerView adds the view itself.
        return new ViewHolder(inflater.inflate(R.layout.item_banner, parent, false));
    }

    /**
     * Forwarded only when a listener is set.
     */
    @Override public void onBannerBitmap(int index, Bitmap b) {
        if (listener != null) {
            listener.onBannerBitmap(index, b);
        }
    }
    @Override public void onBannerClick(int index, Object v) {
        if (listener != null) {
            listener.onBannerClick(index, v);
        }
    }

}
