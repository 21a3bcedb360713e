/*
 * Holds display data shared by list models. It carries an item-type code read through
 * getRecyclerItemType, plus a date, banner and banner event URL strings, and a bottom label with a
 * background value. The int constants name the possible item-type codes, but the class does not
 * check that recyclerItemType is one of them. Every field is public and also has a plain getter
 * and setter, so both paths read and write the same state.
 */
package com.syvatix.buyapp.model;

public class ModelBase {

    /**
     * NORMAL is the initial value of recyclerItemType, so a model that never calls
     * setRecyclerItemType reports this type.
     */
    public static final int NORMAL = 0;

    public static final int SECTION_TIME = 1;

    public static final int SECTION_LOADING = 3;

    /**
     * Each constant in this class has a distinct value. A new one must not reuse an existing
     * number, or two item types could not be told apart by getRecyclerItemType.
     */
    public static final int RECYCLERVIEW_KEYWORD_AUTO_COMPLETE = 109;

    public static final int RECYCLERVIEW_NEIGHBOUR_COMMUNITY_RECOMMEND = 107;
    public static final int RECYCLERVIEW_COMMUNITY_DETAIL_ITEMS_RECOMMEND = 105;

    public static final int RECYCLERVIEW_COMMUNITY_MORE_ON_SALE = 101;

    public static final int RECYCLERVIEW_COMMUNITY_TRADE_INFO = 102;

    public static final int RECYCLERVIEW_NEWS = 103;

    public static final int RECYCLERVIEW_LIST_SORT = 104;

    public static final int RECYCLERVIEW_COMMUNITY_LIST = 119;

    public static final int RECYCLERVIEW_HOUSE_LIST = 120;

    public static final int RECYCLERVIEW_LIST_SEARCH_CRITERIA_MODE = 121;

    public static final int RECYCLERVIEW_SUBSCRIBED_NOTIFICATION = 122;

    public static final int RECYCLERVIEW_TV_PROGRAMME = 123;

    public static final int RECYCLERVIEW_TV_NATIVE = 124;

    public static final int RECYCLERVIEW_DETAIL_BADGE = 125;

    public static final int RECYCLERVIEW_DETAIL_BADGE_DESCRIPTION = 126;
    public static final int RECYCLERVIEW_SUBSCRIBED_NOTIFICATION_LABEL = 110;
    public static final int RECYCLERVIEW_HOUSE_INFORMATION = 117;
    public static final int RECYCLERVIEW_KEYWORD_PAGER = 115;
    public static final int RECYCLERVIEW_HISTORY_HOUSE = 113;
    public static final int RECYCLERVIEW_HISTORY_COMMUNITY = 114;
    public static final int RECYCLERVIEW_HOUSE_RESERVE_RECOMMEND = 108;
    public static final int RECYCLERVIEW_HOUSE_DETAIL_ITEMS_RECOMMEND = 106;
    public static final int SECTION_BOTTOM = 2;
    public static final int SECTION_BANNER = 4;

    public String date;

    public String bannerEventUrl;

    public String bottomLabel;

    /**
     * Starts at -1 rather than Java's default 0, so readers get -1 until setBottomBackground is
     * called.
     */
    public int bottomBackground = -1;

    public int recyclerItemType = NORMAL;

    public int getRecyclerItemType() {
        return recyclerItemType;
    }

    public void setRecyclerItemType(int recyclerItemType) {
        this.recyclerItemType = recyclerItemType;
    }

    public String banner;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getBannerEventUrl() {
        return bannerEventUrl;
    }

    public void setBannerEventUrl(String bannerEventUrl) {
        this.bannerEventUrl = bannerEventUrl;
    }

    public int getBottomBackground() {
        return bottomBackground;
    }

    public void setBottomBackground(int bottomBackground) {
        this.bottomBackground = bottomBackground;
    }

    public String getBottomLabel() {
        return bottomLabel;
    }

    public void setBottomLabel(String bottomLabel) {
        this.bottomLabel = bottomLabel;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
