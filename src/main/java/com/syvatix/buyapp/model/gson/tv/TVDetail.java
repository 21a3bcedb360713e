/*
 * Gson model for one programme's detail: links, image and brief, programme name and code, schedule
 * and state, speaker, subscription and on-air flags, plus nested lists of related videos and news.
 * Every field except needLogin is marked @Expose and tied to a capitalized JSON key, so a Gson
 * built to require @Expose fills those fields and leaves needLogin to local code. TVDetailResult
 * carries one instance as its "Result", and the nested lists hold TVRelativeVideo and
 * TVRelativeNews entries.
 */
package com.syvatix.buyapp.model.gson.tv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TVDetail {
    @Expose
    @SerializedName("NewsLink")
    String newsLink;
    @Expose
    @SerializedName("FbLink")
    String fbLink;
    @Expose
    @SerializedName("Brief")
    String brief;
    @Expose
    @SerializedName("Image")
    String image;
    @Expose
    @SerializedName("VideoLink")
    String videoLink;
    @Expose
    @SerializedName("ProgrammeName")
    String programmeName;
    @Expose
    @SerializedName("Programme")
    String programme;
    @Expose
    @SerializedName("YoutubeLink")
    String youtubeLink;
    /**
     * This is a primitive int, so a response without "ProgrammeState" leaves it at 0, which can't
     * be told apart from an explicit 0.
     */
    @Expose
    @SerializedName("ProgrammeState")
    private int programmeState;
    @Expose
    @SerializedName("TimePeriod")
    String timePeriod;
    @Expose
    @SerializedName("PublicDate")
    String publicDate;
    @Expose
    @SerializedName("MID")
    String mId;
    @Expose
    @SerializedName("Speaker")
    String speaker;
    /**
     * An absent "Subscribed" key reads as false, and both getSubscribed and isSubscribed return
     * this same field.
     */
    @Expose
    @SerializedName("Subscribed")
    boolean subscribed;
    @Expose
    @SerializedName("ProfilePhoto")
    String profilePhoto;
    /**
     * Stays null when the response has no "Videos" key, so readers must check before iterating; an
     * empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("Videos")
    private List<TVRelativeVideo> videos;
    /**
     * getOnAir and isOnAir both read this field, and a missing "OnAir" key leaves it false.
     */
    @Expose
    @SerializedName("OnAir")
    boolean onAir;
    /**
     * Kept as the raw string from "WatchLimit"; this class does no parsing of it.
     */
    @Expose
    @SerializedName("WatchLimit")
    String watchLimit;
    /**
     * Like videos, this is null when "News" is absent and an empty list for an empty array.
     */
    @Expose
    @SerializedName("News")
    private List<TVRelativeNews> news;
    @Expose
    @SerializedName("Title")
    String title;

    private boolean needLogin;

    public String getBrief() {
        return brief;
    }

    public String getFbLink() {
        return fbLink;
    }

    public String getImage() {
        return image;
    }

    public String getNewsLink() {
        return newsLink;
    }

    /**
     * Returns the same value as isOnAir, so either accessor style may be called.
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

    public String getPublicDate() {
        return publicDate;
    }

    public String getSpeaker() {
        return speaker;
    }

    public boolean getSubscribed() {
        return subscribed;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public String getWatchLimit() {
        return watchLimit;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public String getmId() {
        return mId;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public boolean isOnAir() {
        return onAir;
    }

    public boolean isSubscribed() {
        return subscribed;
    }


    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setFbLink(String fbLink) {
        this.fbLink = fbLink;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public void setNewsLink(String newsLink) {
        this.newsLink = newsLink;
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

    public void setPublicDate(String publicDate) {
        this.publicDate = publicDate;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public void setWatchLimit(String watchLimit) {
        this.watchLimit = watchLimit;
    }

    public void setYoutubeLink(String youtubeLink) {
        this.youtubeLink = youtubeLink;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes show up in
     * this object.
     */
    public List<TVRelativeVideo> getVideos() {
        return videos;
    }

    public List<TVRelativeNews> getNews() {
        return news;
    }

    public void setNews(List<TVRelativeNews> news) {
        this.news = news;
    }

    public void setVideos(List<TVRelativeVideo> videos) {
        this.videos = videos;
    }
}
