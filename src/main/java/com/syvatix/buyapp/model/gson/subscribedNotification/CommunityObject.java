/*
 * Gson model for a JSON object carrying a subscription count and a list of subscription entries,
 * with @SerializedName mapping the capitalized keys onto these fields.
 */
package com.syvatix.buyapp.model.gson.subscribedNotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommunityObject {

    @SerializedName("SubscriptionCount")
    @Expose
    private int subscriptionCount;

    /**
     * Empty by default, so a response without this key gives an empty list instead of null; the
     * count above is parsed separately and nothing keeps it equal to this list's size.
     */
    @SerializedName("Subscriptions")
    @Expose
    private List<MainSubscribedConditionResult> subscriptions = new ArrayList<MainSubscribedConditionResult>();

    public int getSubscriptionCount() {
        return subscriptionCount;
    }

    public List<MainSubscribedConditionResult> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptionCount(int subscriptionCount) {
        this.subscriptionCount = subscriptionCount;
    }

    public void setSubscriptions(List<MainSubscribedConditionResult> subscriptions) {
        this.subscriptions = subscriptions;
    }
}
