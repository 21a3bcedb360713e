/*
 * Gson model for a response carrying Message and ProcessId under keys that match the field names,
 * plus a local subscribed flag.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;

public class CommunityIdResult {
    @Expose
    private String Message;
    @Expose
    private String ProcessId;

    private boolean subscribed;

    public String getMessage() {
        return Message;
    }

    public String getProcessId() {
        return ProcessId;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setProcessId(String processId) {
        ProcessId = processId;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
