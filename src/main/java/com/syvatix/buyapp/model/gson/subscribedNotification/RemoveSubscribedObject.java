package com.syvatix.buyapp.model.gson.subscribedNotification;

import com.google.gson.annotations.Expose;

/**
 * Body of the DELETE calls on /buy/v1/subscription/condition and its notification lists: the id
 * of the subscription, under the same SID the GET calls take as a query.
 */
public class RemoveSubscribedObject {
    @Expose
    private long SID;

    public long getSID() {
        return SID;
    }

    public void setSID(long SID) {
        this.SID = SID;
    }
}
