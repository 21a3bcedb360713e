/*
 * Carries houses for sale and community search results as two lists, plus a flag saying whether to
 * move to the first item; callers read and replace the lists through the accessors.
 */
package com.syvatix.buyapp.model.gson;

import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.community.CommunitySearchResult;

import java.util.ArrayList;
import java.util.List;

public class BuyDetailObject {
    /**
     * Both lists start empty, so the getters return a non-null list until a setter stores null.
     */
    private List<HouseForSell> mHouseForSellList = new ArrayList<>();
    private List<CommunitySearchResult> mCommunityList = new ArrayList<>();

    private boolean shouldMoveToFirstItem;

    public List<CommunitySearchResult> getCommunityList() {
        return mCommunityList;
    }

    public List<HouseForSell> getHouseForSellList() {
        return mHouseForSellList;
    }

    public boolean isShouldMoveToFirstItem() {
        return shouldMoveToFirstItem;
    }

    /**
     * Setters keep the given list reference, not a copy.
     */
    public void setCommunityList(List<CommunitySearchResult> mCommunityList) {
        this.mCommunityList = mCommunityList;
    }

    public void setHouseForSellList(List<HouseForSell> mHouseForSellList) {
        this.mHouseForSellList = mHouseForSellList;
    }

    public void setShouldMoveToFirstItem(boolean shouldMoveToFirstItem) {
        this.shouldMoveToFirstItem = shouldMoveToFirstItem;
    }


}
