/*
 * Gson model for the House section of the notification summary, holding only a subscription count
 * and an unread count as ints; an absent key leaves its count at 0.
 */
package com.syvatix.buyapp.model.gson.subscribedNotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainSubscribedHouseResult {

    @SerializedName("SubscriptionCount")
    @Expose
    private int subscriptionCount;

    @SerializedName("UnreadCount")
    @Expose
    private int unreadCount;

    public int getSubscriptionCount() {
        return subscriptionCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setSubscriptionCount(int subscriptionCount) {
        this.subscriptionCount = subscriptionCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

}
