/*
 * Loads banner pictures for a youth banner carousel through Glide into rounded image views. Each
 * finished bitmap, or the placeholder bitmap on failure, is reported to an optional LoadCallback
 * together with the request's model as a string. The callback must be set before displayImage runs
 * if it is to see that load's result.
 */
package ui.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.dorrivio.vod.banner.RoundImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {

    /**
     * Drawable shown while a picture loads, and also the bitmap handed to the callback when a load
     * fails.
     */
    public int placeholderRes = cn.dorrivio.vod.R.drawable.blur_bg;

    @Override
    public ImageView createImageView(Context context) {
        return new RoundImageView(context);
    }

    @Override
    public void displayImage(Context context, Object path, final ImageView imageView) {
        // path must be a BannerItem, since any other type throws ClassCastException; null returns
        // without loading.
        final BannerItem banner = (BannerItem) path;
        if (banner == null) return;
        // thumbnail(0.1f) shows a tenth-size version first, and DiskCacheStrategy.ALL caches both
        // the source data and the resized result.
        Glide.with(context).asBitmap().load(banner.getImageUrl())
                .thumbnail(0.1f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderRes)
                .listener(new RequestListener<Bitmap>() {
                    @Override public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onLoaded(resource, String.valueOf(model));
                        }
                        // Returning false lets Glide still put the bitmap into imageView after the
                        // callback runs.
                        return false;
                    }

                    @Override public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (callback != null) {
                            // The placeholder is decoded as a bitmap, so a failed page still
                            // yields a bitmap for its URL.
                            callback.onLoaded(ImageUtils.getBitmap(placeholderRes), String.valueOf(model));
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    public interface LoadCallback {
        void onLoaded(Bitmap b, String url);
    }

    /**
     * While null, load results are not reported.
     */
    public LoadCallback callback;
    public BannerImageLoader setCallback(LoadCallback callback) {
        this.callback = callback;
        return this;
    }

    public static final long serialVersionUID = 7338929115611451024L;
}
