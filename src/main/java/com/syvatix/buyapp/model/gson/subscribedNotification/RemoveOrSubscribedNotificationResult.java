/*
 * Gson model for a response carrying logging and process identifiers, a message and one numeric
 * result.
 */
package com.syvatix.buyapp.model.gson.subscribedNotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveOrSubscribedNotificationResult {

    @SerializedName("LoggingId")
    @Expose
    private String loggingId;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("ProcessId")
    @Expose
    private String processId;

    /**
     * The JSON key is Results but it is read into a single long named subscribedId, so the
     * response must hold a number there; an array or object under Results makes parsing fail, and
     * an absent key leaves 0.
     */
    @SerializedName("Results")
    @Expose
    private long subscribedId;

    public String getLoggingId() {
        return loggingId;
    }

    public String getMessage() {
        return message;
    }

    public String getProcessId() {
        return processId;
    }

    public long getSubscribedId() {
        return subscribedId;
    }

    public void setLoggingId(String loggingId) {
        this.loggingId = loggingId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setSubscribedId(long subscribedId) {
        this.subscribedId = subscribedId;
    }
}
