/*
 * Wraps one house-for-sale search response as read by Gson: a list of HouseForSell entries plus
 * the server's total count, message and logging id.
 */
package com.syvatix.buyapp.model.gson.buy.houses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HousesForSell {

    /*
     * Expose means the field should be serialized in toJson and deserialized in fromJson
     * SerializedName gives the name of the field's JSON counterpart
     */

    @Expose
    @SerializedName("LoggingId")
    private String loggingId;

    @Expose
    @SerializedName("Message")
    private String message;

    /**
     * Empty by default, so getResults is not null when Results is absent from the JSON, though an
     * explicit null still overrides it.
     */
    @Expose
    @SerializedName("Results")
    private List<HouseForSell> results = new ArrayList<>();

    @Expose
    @SerializedName("Total")
    private long total;

    /**
     * Not exposed or mapped to any JSON key, so it is set in code through setResponseId and stays
     * 0 otherwise.
     */
    private int responseId;

    public String getLoggingId() {
        return loggingId;
    }

    public String getMessage() {
        return message;
    }

    public int getResponseId() {
        return responseId;
    }

    public List<HouseForSell> getResults() {
        return results;
    }

    public long getTotal() {
        return total;
    }

    public void setLoggingId(String loggingId) {
        this.loggingId = loggingId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseId(int responseId) {
        this.responseId = responseId;
    }

    public void setResults(List<HouseForSell> results) {
        this.results = results;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
