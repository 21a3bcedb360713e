/*
 * Wraps one POI response: a logging id, a message and the list of HouseDetailPOI entries, each
 * bound to its JSON key by @SerializedName.
 */
package com.syvatix.buyapp.model.gson.buy.houses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseDetailPOIResults {
    @Expose
    @SerializedName("LoggingId")
    private String logginId;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("Results")
    private List<HouseDetailPOI> results;

    public String getLogginId() {
        return logginId;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the held list itself, so changes the caller makes show up here. It is null when the
     * response has no "Results" key.
     */
    public List<HouseDetailPOI> getResults() {
        return results;
    }

    public void setLogginId(String logginId) {
        this.logginId = logginId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResults(List<HouseDetailPOI> results) {
        this.results = results;
    }
}
