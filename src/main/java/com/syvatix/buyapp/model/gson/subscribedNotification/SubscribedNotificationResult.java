/*
 * Gson model for the top-level subscription summary: besides a logging ID and message, it nests
 * three sections, House as counts, Community as a counted list of entries, and Condition as a bare
 * list of the same entry type.
 */
package com.syvatix.buyapp.model.gson.subscribedNotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubscribedNotificationResult {

    @SerializedName("LoggingId")
    @Expose
    private String loggingId;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * House and Community are objects with no default value, so either is null when its key is
     * missing; only the Condition list starts non-null.
     */
    @SerializedName("House")
    @Expose
    private MainSubscribedHouseResult house;

    @SerializedName("Community")
    @Expose
    private CommunityObject community;

    /**
     * The JSON key is the singular Condition while the field and accessors use the plural, so
     * search for the key when tracing this list back to the payload.
     */
    @SerializedName("Condition")
    @Expose
    private List<MainSubscribedConditionResult> conditions = new ArrayList<MainSubscribedConditionResult>();

    public CommunityObject getCommunity() {
        return community;
    }

    public List<MainSubscribedConditionResult> getConditions() {
        return conditions;
    }

    public MainSubscribedHouseResult getHouse() {
        return house;
    }

    public String getLoggingId() {
        return loggingId;
    }

    public String getMessage() {
        return message;
    }

    public void setCommunity(CommunityObject community) {
        this.community = community;
    }

    public void setConditions(List<MainSubscribedConditionResult> conditions) {
        this.conditions = conditions;
    }

    public void setHouse(MainSubscribedHouseResult house) {
        this.house = house;
    }

    public void setLoggingId(String loggingId) {
        this.loggingId = loggingId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
