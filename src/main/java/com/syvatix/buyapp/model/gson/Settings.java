/*
 * Gson model of six settings: five boolean flags plus a text Message, each bound to a capitalized
 * JSON key by @SerializedName. @Expose on every field matters only when Gson is built to skip
 * fields without that annotation. When a key is missing from the JSON, its boolean stays false and
 * Message stays null, so false cannot be told apart from absent. SettingsUpdateMassNotification
 * carries the same five flag keys as ints instead.
 */
package com.syvatix.buyapp.model.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Settings {
    @Expose
    @SerializedName("Activity")
    private boolean activity;
    @Expose
    @SerializedName("InstantNotification")
    private boolean instantNotification;
    @Expose
    @SerializedName("MassNotification")
    private boolean massNotification;
    /**
     * Message is the only non-boolean field and has no counterpart in
     * SettingsUpdateMassNotification.
     */
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("News")
    private boolean news;
    @Expose
    @SerializedName("PeriodicNotification")
    private boolean periodicNotification;

    public boolean getActivity() {
        return activity;
    }

    public boolean getInstantNotification() {
        return instantNotification;
    }

    public boolean getMassNotification() {
        return massNotification;
    }

    public String getMessage() {
        return message;
    }

    public boolean getNews() {
        return news;
    }

    public boolean getPeriodicNotification() {
        return periodicNotification;
    }

    public void setActivity(boolean activity) {
        this.activity = activity;
    }

    public void setInstantNotification(boolean instantNotification) {
        this.instantNotification = instantNotification;
    }

    public void setMassNotification(boolean massNotification) {
        this.massNotification = massNotification;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNews(boolean news) {
        this.news = news;
    }

    public void setPeriodicNotification(boolean periodicNotification) {
        this.periodicNotification = periodicNotification;
    }
}
