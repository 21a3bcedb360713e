/*
 * Pairs a community detail result with a house listing in one object that extends
 * RecyclerViewBase; each field stays null until its setter is called, and nothing here ties the
 * two together.
 */
package com.syvatix.buyapp.model.gson;

import com.syvatix.buyapp.model.RecyclerViewBase;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.community.CommunityDetailResult;

public class HouseAndCommunityCommonObject extends RecyclerViewBase {

    private CommunityDetailResult community;
    private HouseForSell house;

    public CommunityDetailResult getCommunity() { return community; }
    public HouseForSell getHouse() { return house; }

    public void setCommunity(CommunityDetailResult community) { this.community = community; }
    public void setHouse(HouseForSell house) { this.house = house; }

}
