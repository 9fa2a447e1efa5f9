/*
 * Parsed by Gson from home.json; the MultiType adapter routes it to BannerBinder.
 */
package cn.dorrivio.vod.bean;

import java.util.List;

/**
 * The banner row of the home list: one page per VodBean.
 */
public class BannerBean {
    public List<VodBean> bannerList;

    public List<VodBean> getBannerList() {
        return bannerList;
    }
}
