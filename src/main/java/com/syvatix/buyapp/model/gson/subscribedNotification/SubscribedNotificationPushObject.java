/*
 * Holds an ID and a push type for a notification, with no Gson annotations; pushType is a plain
 * int that the setter accepts unchecked, so values outside the four constants below can be stored.
 */
package com.syvatix.buyapp.model.gson.subscribedNotification;

public class SubscribedNotificationPushObject {

    public static final int PUSH_TYPE_INTO_CONDITION_LIST = 0;
    public static final int PUSH_TYPE_INTO_HOUSE_LIST = 1;
    public static final int PUSH_TYPE_INTO_SUBSCRIBED_NOTIFICATION = 2;
    public static final int PUSH_TYPE_INTO_COMMUNITY_DETAIL = 3;

    private String id;
    private int pushType;

    public String getId() {
        return id;
    }

    public int getPushType() {
        return pushType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }
}
