/*
 * Binds a Vod entry to a card item showing title, blurb, a position-based label badge, a
 * type-dependent subtitle and a cover image. The binder registers with the default EventBus when
 * constructed and tracks a scrolling flag from sticky UpdateEvent posts. While that flag is set,
 * binding shows a plain placeholder drawable instead of loading covers. Clicks recover the Vod
 * stored as the item view's tag and pass it to the ItemClickListener. unregister must be called
 * when the binder is discarded, or the bus keeps its reference.
 */
package ui.vodcard;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.client.vod.label.LabelProvider;
import app.client.vod.listener.ItemClickListener;

import cn.dorrivio.vod.R;
import cn.dorrivio.vod.bean.UpdateEvent;
import cn.dorrivio.vod.ui.home.Vod;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;

import kotlin.Pair;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VodCardChildBinder extends ItemViewBinder<Vod, VodCardChildBinder.ViewHolder> implements View.OnClickListener {

    /**
     * Holds the five views of item_card_child, found once per inflated view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public RoundedImageView icon;
        @NonNull
        public TextView tip;
        @NonNull
        public TextView upTitle;
        @NonNull
        public TextView title;
        @NonNull
        public TextView blurb;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_iv_card_child_icon);
            tip = itemView.findViewById(R.id.item_tv_card_child_tip);
            upTitle = itemView.findViewById(R.id.item_tv_card_child_up_title);
            title = itemView.findViewById(R.id.item_tv_card_child_title);
            blurb = itemView.findViewById(R.id.item_tv_card_child_vod_blurb);
        }
    }

    /**
     * Receives item clicks; while null, clicks are ignored.
     */
    public ItemClickListener clickListener;

    /**
     * Set only from onEvent, and each bind reads the current value. Items bound while it is true
     * keep the placeholder until they are bound again.
     */
    public boolean scrolling;

    public VodCardChildBinder() {
        // Because the subscription is sticky, the latest UpdateEvent posted with postSticky is
        // delivered at registration, so scrolling starts from the last posted state.
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Vod item) {
        // The tag is how onClick recovers the item, since one shared listener serves every holder.
        holder.itemView.setTag(R.id.itemData, item);
        holder.itemView.setOnClickListener(this);
        holder.title.setText(item.getTitle());
        holder.blurb.setText(item.getBlurb());
        // The label depends on the adapter position as well as the mark. An empty label text hides
        // the badge with INVISIBLE, which keeps its layout space.
        Pair<String, Integer> tipPair = LabelProvider.getLabel(holder.getAdapterPosition(), item.getMark());
        if (tipPair.getFirst().isEmpty()) {
            holder.tip.setVisibility(View.INVISIBLE);
        } else {
            holder.tip.setVisibility(View.VISIBLE);
            holder.tip.setText(tipPair.getFirst());
            holder.tip.setBackgroundResource(tipPair.getSecond());
        }
        // Entries whose type name equals this literal get getMovieUpTitle in the primary color and
        // bold; all others get getUpTitle in white without bold. Both branches set color, text and
        // bold, because recycled views keep the previous item's style.
        if (item.getType().getTypeName().equals("电影")){
            holder.upTitle.setTextColor(ColorUtils.getColor(R.color.colorPrimary));
            holder.upTitle.getPaint().setFakeBoldText(true);
            holder.upTitle.setText(item.getMovieUpTitle());
        }else{
            holder.upTitle.setTextColor(ColorUtils.getColor(cn.dorrivio.av.R.color.white));
            holder.upTitle.setText(item.getUpTitle());
            holder.upTitle.getPaint().setFakeBoldText(false);
        }

        // Images are skipped while the list is scrolling
        String cover = item.getPicUrl();
        // An empty URL and an active scroll both lead to the placeholder branch.
        if (!TextUtils.isEmpty(cover) && !scrolling) {
            Glide.
                    with(holder.itemView.getContext())
                    .load(cover)
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(holder.icon);
        }else {
            // Clearing cancels any pending Glide load into the recycled view, so that load cannot
            // overwrite the placeholder when it finishes.
            Glide.with(holder.itemView.getContext()).clear(holder.icon);
            holder.icon.setImageResource(R.drawable.shape_bg_white_icon);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_card_child, parent, false));
    }

    @Override
    public void onClick(View v) {
        // A view without the tag, or a missing listener, produces no callback.
        Object item = v.getTag(R.id.itemData);
        if (item != null && clickListener != null) {
            clickListener.onItemClick(v, item);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(UpdateEvent event) {
        // Delivered on the main thread, where RecyclerView binding also runs, so reads and writes
        // of scrolling do not overlap.
        this.scrolling = event.isScroll;
        System.out.println("==============" + scrolling);
    }

}
