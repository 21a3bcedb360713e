/*
 * Gson model with the same five notification keys as Settings, but typed as int, with every field
 * starting at -1. Gson always writes primitive ints, so a field the caller never set is still
 * serialized, with the value -1 rather than 0 or being left out. There is no Message field, so
 * text cannot be sent through this object.
 */
package com.syvatix.buyapp.model.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingsUpdateMassNotification {
    /**
     * The -1 start value is kept until a setter replaces it. Gson reading JSON that lacks this key
     * also leaves it at -1.
     */
    @Expose
    @SerializedName("InstantNotification")
    private int instantNotification = -1;
    @Expose
    @SerializedName("PeriodicNotification")
    private int periodicNotification = -1;
    @Expose
    @SerializedName("MassNotification")
    private int massNotification = -1;
    @Expose
    @SerializedName("Activity")
    private int activity = -1;
    @Expose
    @SerializedName("News")
    private int news = -1;

    public int getActivity() {
        return activity;
    }

    public int getInstantNotification() {
        return instantNotification;
    }

    public int getMassNotification() {
        return massNotification;
    }

    public int getNews() {
        return news;
    }

    public int getPeriodicNotification() {
        return periodicNotification;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public void setInstantNotification(int instantNotification) {
        this.instantNotification = instantNotification;
    }

    public void setMassNotification(int massNotification) {
        this.massNotification = massNotification;
    }

    public void setNews(int news) {
        this.news = news;
    }

    public void setPeriodicNotification(int periodicNotification) {
        this.periodicNotification = periodicNotification;
    }
}
