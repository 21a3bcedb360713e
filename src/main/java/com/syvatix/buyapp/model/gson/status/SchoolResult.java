/*
 * Gson root for the school payload: Results lists SchoolCity objects, which nest areas, school
 * types and schools. Message and Total travel alongside the list, and Total is read as given
 * rather than counted from it.
 */
package com.syvatix.buyapp.model.gson.status;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class SchoolResult {

    @Expose
    private String UpdateTime;
    @Expose
    private String Message;
    /**
     * Boxed, so it is null when the JSON omits it.
     */
    @Expose
    private Integer Total;
    @Expose
    private List<SchoolCity> Results = new ArrayList<>();

    public String getMessage() {
        return Message;
    }

    public List<SchoolCity> getResults() {
        return Results;
    }

    public Integer getTotal() {
        return Total;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setResults(List<SchoolCity> results) {
        this.Results = results;
    }

    public void setTotal(Integer total) {
        this.Total = total;
    }

    public void setUpdateTime(String updateTime) {
        this.UpdateTime = updateTime;
    }

}
