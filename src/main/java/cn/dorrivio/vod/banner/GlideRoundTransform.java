/*
 * Converts the dp radius to pixels once, in the constructor, and passes that radius to Glide's
 * roundedCorners for every bitmap, whatever output size Glide asks for.
 */
package cn.dorrivio.vod.banner;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Rounds a Glide bitmap's corners by the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    public final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // For example, 8 dp at density 2.0 gives 16 px, and 2.5 dp at density 1.5 gives 3.75,
        // rounded to 4.
        radius = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The pixel radius is part of the key, so cached results rounded by different radii stay
        // apart.
        messageDigest.update(("GlideRoundTransform" + radius).getBytes());
    }
}
