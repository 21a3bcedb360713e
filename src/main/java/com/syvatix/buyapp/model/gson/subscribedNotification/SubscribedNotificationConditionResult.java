/*
 * Gson model for a response whose Results key holds one ConditionObject, alongside a logging ID
 * and a message.
 */
package com.syvatix.buyapp.model.gson.subscribedNotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscribedNotificationConditionResult {

    /**
     * The field and its accessors keep the spelling logginId (getLogginId), unlike getLoggingId in
     * the other result classes.
     */
    @SerializedName("LoggingId")
    @Expose
    private String logginId;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * Null when the response has no Results key or Results is null, so callers must check it
     * before reading the condition's fields.
     */
    @SerializedName("Results")
    @Expose
    private ConditionObject conditionObject;

    public ConditionObject getConditionObject() {
        return conditionObject;
    }

    public String getLogginId() {
        return logginId;
    }

    public String getMessage() {
        return message;
    }

    public void setConditionObject(ConditionObject conditionObject) {
        this.conditionObject = conditionObject;
    }

    public void setLogginId(String logginId) {
        this.logginId = logginId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
