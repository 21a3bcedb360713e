/*
 * Gson model for one programme entry in a list: name and code, time period, on-air and
 * subscription flags, image, profile photo and state. It extends RecyclerViewBase, so instances
 * can be handed to code that takes that base type. Its keys match the same-named ones in TVDetail,
 * which adds links, a speaker and nested lists on top.
 */
package com.syvatix.buyapp.model.gson.tv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvatix.buyapp.model.RecyclerViewBase;

public class TVProgramme extends RecyclerViewBase {
    @Expose
    @SerializedName("ProgrammeName")
    String programmeName;
    @Expose
    @SerializedName("Programme")
    String programme;
    @Expose
    @SerializedName("TimePeriod")
    String timePeriod;
    /**
     * This and the other primitive booleans read as false when their keys are missing from a list
     * item.
     */
    @Expose
    @SerializedName("OnAir")
    boolean onAir;
    @Expose
    @SerializedName("Subscribed")
    boolean subscribed;
    @Expose
    @SerializedName("Image")
    String image;

    @Expose
    @SerializedName("ProfilePhoto")
    String profilePhoto;

    /**
     * Defaults to 0 when "ProgrammeState" is absent, the same default TVDetail has.
     */
    @Expose
    @SerializedName("ProgrammeState")
    int programmeState;

    public String getImage() {
        return image;
    }

    /**
     * Both flags have get-prefixed accessors only; unlike TVDetail, there is no isOnAir here.
     */
    public boolean getOnAir() {
        return onAir;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getProgramme() {
        return programme;
    }

    public String getProgrammeName() {
        return programmeName;
    }

    public int getProgrammeState() {
        return programmeState;
    }

    public boolean getSubscribed() {
        return subscribed;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOnAir(boolean onAir) {
        this.onAir = onAir;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setProgramme(String programme) {
        this.programme = programme;
    }

    public void setProgrammeName(String programmeName) {
        this.programmeName = programmeName;
    }

    public void setProgrammeState(int programmeState) {
        this.programmeState = programmeState;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }
}
