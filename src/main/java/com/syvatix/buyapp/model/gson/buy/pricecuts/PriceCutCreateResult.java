/*
 * Gson model for a response that carries Message and ProcessId, plus a local hasSubscribed flag.
 */
package com.syvatix.buyapp.model.gson.buy.pricecuts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceCutCreateResult {

    private boolean hasSubscribed;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("ProcessId")
    private String processId;

    public String getMessage() {
        return message;
    }

    public String getProcessId() {
        return processId;
    }

    public boolean isHasSubscribed() {
        return hasSubscribed;
    }

    public void setHasSubscribed(boolean hasSubscribed) {
        this.hasSubscribed = hasSubscribed;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }
}
