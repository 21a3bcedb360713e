/*
 * Decodes a community search response into a message, a page of results and a reported total.
 * Total is read from its own JSON key and is not derived from the results, so {"Total": 42,
 * "Results": []} gives getTotal() 42 with an empty list, and a missing Total reads as 0.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommunitySearchCriteriaObject {
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Results")
    @Expose
    private List<CommunitySearchResult> results = new ArrayList<>();
    @SerializedName("Total")
    @Expose
    private long total;

    public String getMessage() {
        return message;
    }

    public List<CommunitySearchResult> getResults() {
        return results;
    }

    public long getTotal() {
        return total;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResults(List<CommunitySearchResult> results) {
        this.results = results;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
