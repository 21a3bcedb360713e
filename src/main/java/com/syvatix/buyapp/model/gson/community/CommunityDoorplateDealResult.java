/*
 * Gson wrapper whose Results array becomes a list of CommunityDoorplateResult, each holding a No
 * and its deal cases. The list starts empty, so a missing key gives an empty list.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommunityDoorplateDealResult {
    @Expose
    @SerializedName("Results")
    private List<CommunityDoorplateResult> results = new ArrayList<>();

    public List<CommunityDoorplateResult> getResults() {
        return results;
    }

    public void setResults(List<CommunityDoorplateResult> results) {
        this.results = results;
    }
}
