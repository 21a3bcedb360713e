/*
 * Gson root for the MRT payload: Results holds MRTArea objects, each nesting lines and then
 * stations. UpdateTime is kept as the raw string from the JSON.
 */
package com.syvatix.buyapp.model.gson.status;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class MRTResult {

    @Expose
    private String UpdateTime;

    @Expose
    private List<MRTArea> Results = new ArrayList<>();

    public List<MRTArea> getResults() {
        return Results;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setResults(List<MRTArea> mRTAreas) {
        this.Results = mRTAreas;
    }

    public void setUpdateTime(String updateTime) {
        this.UpdateTime = updateTime;
    }

}
