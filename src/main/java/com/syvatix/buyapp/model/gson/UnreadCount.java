/*
 * Gson fills each int field from its capitalised JSON key. With no setters or constructor, the
 * values come only from deserialisation and are read through the getters.
 */
package com.syvatix.buyapp.model.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET /buy/v1/unread: the member's unread counts per kind. An absent count reads as 0.
 */
public class UnreadCount {

    @SerializedName("News")
    @Expose
    private int news;

    @SerializedName("Video")
    @Expose
    private int video;

    @SerializedName("Email")
    @Expose
    private int email;

    @SerializedName("Setting")
    @Expose
    private int setting;

    /**
     * As with the other counts, a JSON null here leaves the primitive at 0, while a non-numeric
     * value makes parsing fail.
     */
    @SerializedName("SubscribedNotification")
    @Expose
    private int subscribedNotification;

    public int getNews() {
        return news;
    }

    public int getVideo() {
        return video;
    }

    public int getEmail() {
        return email;
    }

    public int getSetting() {
        return setting;
    }

    public int getSubscribedNotification() {
        return subscribedNotification;
    }
}
