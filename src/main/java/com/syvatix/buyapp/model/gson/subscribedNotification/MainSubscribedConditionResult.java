/*
 * Gson model for one subscription entry, pairing an SID and building ID with a caption,
 * description and unread count; it is the element type of both the Condition list in the top-level
 * notification result and the Subscriptions list in the community object.
 */
package com.syvatix.buyapp.model.gson.subscribedNotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainSubscribedConditionResult {

    @SerializedName("BuildingID")
    @Expose
    private long buildingId;

    @SerializedName("Caption")
    @Expose
    private String caption;

    @SerializedName("Description")
    @Expose
    private String description;

    /**
     * SID is a long here but an int in the condition object, so a value above int range fits in
     * this entry but fails when the matching condition is parsed.
     */
    @SerializedName("SID")
    @Expose
    private long sid;

    @SerializedName("UnreadCount")
    @Expose
    private int unreadCount;

    public long getBuildingId() {
        return buildingId;
    }

    public String getCaption() {
        return caption;
    }

    public String getDescription() {
        return description;
    }

    public long getSid() {
        return sid;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setBuildingId(long buildingId) {
        this.buildingId = buildingId;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
