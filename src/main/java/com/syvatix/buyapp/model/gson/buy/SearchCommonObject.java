package com.syvatix.buyapp.model.gson.buy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvatix.buyapp.model.RecyclerViewBase;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.community.CommunitySearchResult;

/**
 * One row of a search result list: a house, a community, or (mode 11 and up) a recommendation
 * header with a title. visited marks a row the user has already opened.
 */
public class SearchCommonObject extends RecyclerViewBase {
    @SerializedName("House")
    @Expose
    private HouseForSell house;
    @SerializedName("Community")
    @Expose
    private CommunitySearchResult community;

    private int mode;
    private String title;
    private boolean visited;

    public CommunitySearchResult getCommunity() {
        return community;
    }

    public HouseForSell getHouse() {
        return house;
    }

    public String getTitle() {
        return title;
    }

    public int getMode() {
        return mode;
    }

    public void setHouse(HouseForSell house) {
        this.house = house;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }
}
