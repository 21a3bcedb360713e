/*
 * Gson envelope for a video list, where "Results" holds TVRelativeVideo items next to the message,
 * total, boolean "Result", logging id and subscription strings. Two extra fields, programme and
 * subscribed, have no annotations. A Gson that requires @Expose therefore leaves them untouched,
 * and they hold only what their setters store.
 */
package com.syvatix.buyapp.model.gson.tv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TVResult {
    @Expose
    @SerializedName("LoggingId")
    private String loggingId;
    @Expose
    @SerializedName("Total")
    private int total;
    @Expose
    @SerializedName("Result")
    private boolean result;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("Subscriptions")
    private List<String> subscriptions;
    /**
     * Null when "Results" is absent from the response.
     */
    @Expose
    @SerializedName("Results")
    private List<TVRelativeVideo> results;

    private String programme;

    private boolean subscribed;

    public String getLoggingId() {
        return loggingId;
    }

    public String getMessage() {
        return message;
    }

    public String getProgramme() {
        return programme;
    }

    /**
     * getResult returns the boolean flag and getResults returns the video list; the two names
     * differ by one letter.
     */
    public boolean getResult() {
        return result;
    }

    public List<TVRelativeVideo> getResults() {
        return results;
    }

    public List<String> getSubscriptions() {
        return subscriptions;
    }

    public int getTotal() {
        return total;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setLoggingId(String loggingId) {
        this.loggingId = loggingId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProgramme(String programme) {
        this.programme = programme;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setResults(List<TVRelativeVideo> results) {
        this.results = results;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setSubscriptions(List<String> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
