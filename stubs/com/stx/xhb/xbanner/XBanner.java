/*
 * A ViewPager that shows one center-cropped ImageView page per model. Each setter call replaces
 * the PagerAdapter. When an XBannerAdapter is set, it fills each page's image. A tap passes that
 * page's model and position to the click listener, which is looked up when the tap happens.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the XBanner library, which no registry here serves: a ViewPager with one ImageView
 * page per model. The XBannerAdapter loads each page's image; a tap on a page goes to the
 * OnItemClickListener.
 */
public class XBanner extends ViewPager {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public List<?> models = new ArrayList<>();
    public XBannerAdapter bannerAdapter;
    public OnItemClickListener itemClickListener;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the models, one page each; the tips are not shown. */
    public void a(List<?> models, List<String> tips) {
        this.models = models;
        setAdapter(new Pages());
    }

    /** Sets what loads each page's image. */
    public void a(XBannerAdapter bannerAdapter) {
        this.bannerAdapter = bannerAdapter;
        setAdapter(new Pages());
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final Object model = models.get(position);
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(page);
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, model, page, position);
            }
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(XBanner.this, model, v, position);
                    }
                }
            });
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
