/*
 * Gson model for a response that lists HouseForSell items under Results, alongside a Message and a
 * Total count.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;

import java.util.ArrayList;
import java.util.List;

public class CommunityOnSaleResult {
    @Expose
    @SerializedName("Message")
    private String message;
    /**
     * Taken as sent, not computed from Results. The two can differ; for example, Total can be 25
     * while Results holds 10 items.
     */
    @Expose
    @SerializedName("Total")
    private int total;
    @Expose
    @SerializedName("Results")
    private List<HouseForSell> result = new ArrayList<>();

    public String getMessage() {
        return message;
    }

    public List<HouseForSell> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(List<HouseForSell> result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
