/*
 * Holds only the listener type; HomeActivity implements it and hands itself to
 * BannerBinder.setListener.
 */
package cn.dorrivio.vod.banner;

import android.graphics.Bitmap;

public class BlurBanner {

    /**
     * Told of a banner page's bitmap and of a tap on a page.
     */
    public interface OnBannerListener {
        void onBannerBitmap(int index, Bitmap b);

        void onBannerClick(int index, Object v);
    }
}
