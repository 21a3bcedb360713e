/*
 * Gson root for the counties payload: Results holds each City, and each City carries its own
 * District list. UpdateTime stays an unparsed string.
 */
package com.syvatix.buyapp.model.gson.status;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class CountiesResult {

    @Expose
    private String UpdateTime;
    @Expose
    private List<City> Results = new ArrayList<>();

    public List<City> getResults() {
        return Results;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setResults(List<City> results) {
        this.Results = results;
    }

    public void setUpdateTime(String updateTime) {
        this.UpdateTime = updateTime;
    }

}
