/*
 * Plain holder for one row of the subscription lists, filled through its setters and read back
 * through its getters; it has no JSON mapping, checks none of its values and extends
 * RecyclerViewBase like the other list row models.
 */
package com.syvatix.buyapp.model.gson.subscribedNotification;

import com.syvatix.buyapp.model.RecyclerViewBase;

/**
 * One row of the subscription lists: a subscribed condition (mode 10) or community (mode 9), with
 * its unread notification count.
 */
public class SubscribedNotificationListObject extends RecyclerViewBase {

    /**
     * A long id, unlike the int ids of the criteria rows; until setId is called it stays 0.
     */
    private long id;
    private int mode;
    private String label;
    private String message;
    /**
     * Starts at 0 until setNotificationCount is called, and nothing here rejects a negative count.
     */
    private int notificationCount;

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getMessage() {
        return message;
    }

    public int getMode() {
        return mode;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }
}
