/*
 * The accessors a card binder reads; VodBean implements them, and the adapter routes any Vod to a
 * card binder.
 */
package cn.dorrivio.vod.ui.home;

import cn.dorrivio.vod.bean.TypeBean;

/**
 * What a vod card shows.
 */
public interface Vod {
    String getTitle();

    String getBlurb();

    String getMark();

    TypeBean getType();

    String getUpTitle();

    String getMovieUpTitle();

    String getPicUrl();

    String getPreferredPicUrl();
}
