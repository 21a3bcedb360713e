/*
 * Holds one decoded recommendation response: Gson fills the two lists and the message from the
 * JSON keys named in each @SerializedName, and callers read them through the getters. Both lists
 * start empty, so a response missing either key still yields a non-null list unless a setter
 * replaces it. The getters return the stored lists themselves, not copies.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;

import java.util.ArrayList;
import java.util.List;

public class CommunityRecommend {
    @SerializedName("Buildings")
    @Expose
    private List<CommunitySearchResult> buildings = new ArrayList<>();
    @SerializedName("HouseCases")
    @Expose
    private List<HouseForSell> houseCases = new ArrayList<>();
    @SerializedName("Message")
    @Expose
    private String Message;

    public List<CommunitySearchResult> getBuildings() {
        return buildings;
    }

    public List<HouseForSell> getHouseCases() {
        return houseCases;
    }

    public String getMessage() {
        return Message;
    }

    public void setBuildings(List<CommunitySearchResult> buildings) {
        this.buildings = buildings;
    }

    public void setHouseCases(List<HouseForSell> houseCases) {
        this.houseCases = houseCases;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
