/*
 * Wraps one image URL; the loader's callback later reports that same URL back.
 */
package ui.banner;

/**
 * One picture of a youth banner, as BannerImageLoader loads it.
 */
public class BannerItem {
    public String imageUrl;

    public BannerItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
