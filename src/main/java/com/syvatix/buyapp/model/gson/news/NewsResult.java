/*
 * Wraps a Gson reply holding a LoggingId string, a Message string, a list of News items under
 * Results and an int Total.
 */
package com.syvatix.buyapp.model.gson.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsResult {

    @Expose
    @SerializedName("LoggingId")
    private String loggingId;
    @Expose
    @SerializedName("Message")
    private String message;
    /**
     * Gson reads the declared List<News> type to build each element as a News; a reply without
     * Results leaves this field null, not an empty list.
     */
    @Expose
    @SerializedName("Results")
    private List<News> results;
    /**
     * Kept apart from the list; nothing in this class ties it to results.size().
     */
    @Expose
    @SerializedName("Total")
    private int total;

    public String getLoggingId() {
        return loggingId;
    }

    public String getMessage() {
        return message;
    }

    public List<News> getResults() {
        return results;
    }

    public int getTotal() {
        return total;
    }

    public void setLoggingId(String loggingId) {
        this.loggingId = loggingId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResults(List<News> results) {
        this.results = results;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
