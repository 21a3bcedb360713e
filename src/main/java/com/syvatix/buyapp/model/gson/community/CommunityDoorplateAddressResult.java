/*
 * Gson wrapper whose Results array becomes a list of CommunityDoorplateAddress. The list starts
 * empty, so a missing Results key yields an empty list.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommunityDoorplateAddressResult {
    @Expose
    @SerializedName("Results")
    private List<CommunityDoorplateAddress> results = new ArrayList<>();

    public List<CommunityDoorplateAddress> getResults() {
        return results;
    }

    public void setResults(List<CommunityDoorplateAddress> results) {
        this.results = results;
    }
}
