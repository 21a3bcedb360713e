/*
 * Holds one hot-search response parsed by Gson: a message, a total and the list of
 * SearchCriteriaAutoCompleteObject suggestions read from the "Results" key.
 */
package com.syvatix.buyapp.model.gson.buy.criteria;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KeywordHotSearch {

    @Expose
    @SerializedName(value = "Message")
    private String message;
    @Expose
    @SerializedName(value = "Total")
    private int total;
    @Expose
    @SerializedName(value = "Results")
    private List<SearchCriteriaAutoCompleteObject> searchList;


    public String getMessage() {
        return message;
    }

    public List<SearchCriteriaAutoCompleteObject> getSearchList() {
        return searchList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSearchList(List<SearchCriteriaAutoCompleteObject> searchList) {
        this.searchList = searchList;
    }
}
