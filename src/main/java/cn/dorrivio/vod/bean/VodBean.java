/*
 * Gson fills these public fields by name from each entry of home.json's vods array, and the
 * getters hand them to the card binders as a Vod.
 */
package cn.dorrivio.vod.bean;

import cn.dorrivio.vod.ui.home.Vod;

public class VodBean implements Vod {
    public String title;
    public String blurb;
    public String mark;
    public TypeBean type;
    public String upTitle;
    public String movieUpTitle;
    /**
     * The cover; HomeActivityTest expects the first card to fall back to it once preferredPicUrl
     * is emptied.
     */
    public String picUrl;
    /**
     * The first card's picture, which it tries before picUrl.
     */
    public String preferredPicUrl;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getBlurb() {
        return blurb;
    }

    @Override
    public String getMark() {
        return mark;
    }

    @Override
    public TypeBean getType() {
        return type;
    }

    @Override
    public String getUpTitle() {
        return upTitle;
    }

    @Override
    public String getMovieUpTitle() {
        return movieUpTitle;
    }

    @Override
    public String getPicUrl() {
        return picUrl;
    }

    @Override
    public String getPreferredPicUrl() {
        return preferredPicUrl;
    }
}
