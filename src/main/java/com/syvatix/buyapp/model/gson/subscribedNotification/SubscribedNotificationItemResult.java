/*
 * Gson model for a page of houses tied to one subscription: a caption, description and message,
 * plus a list of HouseForSell records and a separate total.
 */
package com.syvatix.buyapp.model.gson.subscribedNotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;

import java.util.ArrayList;
import java.util.List;

public class SubscribedNotificationItemResult {

    @SerializedName("Caption")
    @Expose
    private String caption;

    @SerializedName("Description")
    @Expose
    private String description;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * Starts empty, so an absent Results key gives an empty list; getResults returns this same
     * list, so changes made by a caller show up here.
     */
    @SerializedName("Results")
    @Expose
    private List<HouseForSell> results = new ArrayList<HouseForSell>();

    /**
     * Parsed independently of the list, so it can exceed the list's size; nothing here derives one
     * from the other.
     */
    @SerializedName("Total")
    @Expose
    private int total;

    public String getCaption() {
        return caption;
    }

    public String getDescription() {
        return description;
    }

    public String getMessage() {
        return message;
    }

    public List<HouseForSell> getResults() {
        return results;
    }

    public int getTotal() {
        return total;
    }

    public void setCaption(String caption) {
        this.caption = caption ;
    }

    public void setDescription(String description) {
        this.description = description ;
    }

    public void setMessage(String message) {
        this.message = message ;
    }

    public void setResults(List<HouseForSell> results) {
        this.results = results ;
    }

    public void setTotal(int total) {
        this.total = total ;
    }
}
