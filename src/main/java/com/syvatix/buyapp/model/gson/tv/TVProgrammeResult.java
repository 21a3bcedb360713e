/*
 * Gson envelope for a programme list, where "Results" holds TVProgramme items and the message,
 * total, a boolean "Result", the logging id and subscription strings sit beside it.
 */
package com.syvatix.buyapp.model.gson.tv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TVProgrammeResult {
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("Total")
    private int total;

    /**
     * Read as a boolean here, whereas TVDetailResult reads the same "Result" key as a TVDetail
     * object, so each envelope parses only responses shaped for it.
     */
    @Expose
    @SerializedName("Result")
    private boolean result;

    @Expose
    @SerializedName("LoggingId")
    private String loggingId;
    /**
     * Null when the "Results" key is absent, while an empty array yields an empty list, so callers
     * that handle an empty response must check for both.
     */
    @Expose
    @SerializedName("Results")
    private List<TVProgramme> results;

    @Expose
    @SerializedName("Subscriptions")
    private List<String> subscriptions;

    public String getLoggingId() {
        return loggingId;
    }

    public String getMessage() {
        return message;
    }

    public List<TVProgramme> getResults() {
        return results;
    }

    public List<String> getSubscriptions() {
        return subscriptions;
    }

    public int getTotal() {
        return total;
    }

    public boolean isResult() {
        return result;
    }

    public void setLoggingId(String loggingId) {
        this.loggingId = loggingId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setResults(List<TVProgramme> results) {
        this.results = results;
    }

    public void setSubscriptions(List<String> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
