/*
 * Gson envelope around a single TVDetail, holding the response's "Result" object plus its message,
 * total count, logging id and list of subscription strings.
 */
package com.syvatix.buyapp.model.gson.tv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TVDetailResult {
    @Expose
    @SerializedName("Message")
    private String message;
    /**
     * A missing "Total" key leaves it at 0.
     */
    @Expose
    @SerializedName("Total")
    private int total;
    @Expose
    @SerializedName("LoggingId")
    private String loggingId;
    /**
     * Gson sets this field directly by reflection, so the setter's name setResults, which differs
     * from the field, plays no part in parsing.
     */
    @Expose
    @SerializedName("Result")
    private TVDetail result;
    /**
     * Null when "Subscriptions" is absent.
     */
    @Expose
    @SerializedName("Subscriptions")
    private List<String> subscriptions;

    public String getLoggingId() {
        return loggingId;
    }

    public String getMessage() {
        return message;
    }

    public TVDetail getResult() {
        return result;
    }

    public List<String> getSubscriptions() {
        return subscriptions;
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

    public void setResults(TVDetail result) {
        this.result = result;
    }

    public void setSubscriptions(List<String> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
