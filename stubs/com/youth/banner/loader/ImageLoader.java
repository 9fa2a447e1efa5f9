/*
 * Makes plain ImageViews; subclasses display each image.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Stand-in for the youth banner library's ImageLoader, which no registry here serves: a banner asks
 * its loader for each page's image view, then has it display that page's picture.
 */
public abstract class ImageLoader implements Serializable {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
