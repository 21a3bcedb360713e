/*
 * Gson model that pairs a doorplate's No string with its DealCases list.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommunityDoorplateResult {
    @Expose
    @SerializedName("No")
    private String no;
    /**
     * Starts empty, so a missing DealCases key yields an empty list. getDealCases returns this
     * list itself, so changes made through it change this object.
     */
    @Expose
    @SerializedName("DealCases")
    private List<CommunityDoorplateDeals> dealCases = new ArrayList<>();

    public List<CommunityDoorplateDeals> getDealCases() {
        return dealCases;
    }

    public String getNo() {
        return no;
    }

    public void setDealCases(List<CommunityDoorplateDeals> dealCases) {
        this.dealCases = dealCases;
    }

    public void setNo(String no) {
        this.no = no;
    }
}
