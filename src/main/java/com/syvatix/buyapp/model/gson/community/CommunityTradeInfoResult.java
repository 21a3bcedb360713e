/*
 * Decodes one trading-information response for a building: its name, a message, a list of
 * transaction records and a total count. Total is its own JSON value and is not checked against
 * the list size, and the list starts empty so an absent Results key still gives a non-null list.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommunityTradeInfoResult {
    @SerializedName("BuildingName")
    @Expose
    private String buildingName;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Results")
    @Expose
    private List<CommunityTradeInfoResults> results = new ArrayList<>();
    @SerializedName("Total")
    @Expose
    private int total;

    public String getBuildingName() {
        return buildingName;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Hands back the live list, not a copy.
     */
    public List<CommunityTradeInfoResults> getResults() {
        return results;
    }

    public int getTotal() {
        return total;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResults(List<CommunityTradeInfoResults> results) {
        this.results = results;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
