package com.syvatix.buyapp.model.gson.buy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the message/reservation calls; MessageID identifies the stored message.
 */
public class MultipleMessagesResult {

    @Expose
    @SerializedName("MessageID")
    private String messageID;

    public String getMessageID() {
        return messageID;
    }
}
