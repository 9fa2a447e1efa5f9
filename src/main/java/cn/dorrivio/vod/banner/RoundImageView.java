/*
 * Sets its corner radius in pixels from the screen density when it is built, so 10 dp at density
 * 3.0 is 30 px.
 */
package cn.dorrivio.vod.banner;

import android.content.Context;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A banner page's image view, with corners rounded by 10 dp.
 */
public class RoundImageView extends RoundedImageView {

    public RoundImageView(Context context) {
        super(context);
        setCornerRadius(10 * context.getResources().getDisplayMetrics().density);
    }
}
