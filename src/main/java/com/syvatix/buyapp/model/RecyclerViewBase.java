/*
 * Plain holder of display fields shared by list items: a banner image and link, a banner open
 * type, a bottom label and background, a date, and a recycler item type.
 */
package com.syvatix.buyapp.model;

public class RecyclerViewBase {
    private String banner, bannerEventUrl, bottomLabel, date;
    private int bannerOpenType, recyclerItemType;
    /**
     * Starts at -1, unlike the other int fields, which start at 0.
     */
    private int bottomBackground = -1;


    public String getBanner() {
        return banner;
    }

    public String getBannerEventUrl() {
        return bannerEventUrl;
    }

    public int getBannerOpenType() {
        return bannerOpenType;
    }

    public int getBottomBackground() {
        return bottomBackground;
    }

    public String getBottomLabel() {
        return bottomLabel;
    }

    public String getDate() {
        return date;
    }

    public int getRecyclerItemType() {
        return recyclerItemType;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBannerEventUrl(String bannerEventUrl) {
        this.bannerEventUrl = bannerEventUrl;
    }

    public void setBannerOpenType(int bannerOpenType) {
        this.bannerOpenType = bannerOpenType;
    }

    public void setBottomBackground(int bottomBackground) {
        this.bottomBackground = bottomBackground;
    }

    public void setBottomLabel(String bottomLabel) {
        this.bottomLabel = bottomLabel;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRecyclerItemType(int recyclerItemType) {
        this.recyclerItemType = recyclerItemType;
    }
}
