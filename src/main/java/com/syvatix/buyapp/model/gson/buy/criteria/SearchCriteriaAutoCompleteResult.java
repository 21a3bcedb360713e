/*
 * Wraps an autocomplete response: a message plus the SearchCriteriaAutoCompleteObject list that
 * Gson reads from the "Results" key.
 */
package com.syvatix.buyapp.model.gson.buy.criteria;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchCriteriaAutoCompleteResult {

    @Expose
    @SerializedName(value = "Message")
    private String message;
    @Expose
    @SerializedName(value = "Results")
    private List<SearchCriteriaAutoCompleteObject> results;

    /**
     * Gson runs this no-arg constructor before it sets fields, so a response without a "Results"
     * key leaves an empty list rather than null.
     */
    public SearchCriteriaAutoCompleteResult() {
        results = new ArrayList<>();
    }

    public String getMessage() {
        return message;
    }

    public List<SearchCriteriaAutoCompleteObject> getResults() {
        return results;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResults(List<SearchCriteriaAutoCompleteObject> results) {
        this.results = results;
    }
}
