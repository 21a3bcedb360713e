/*
 * Gson model for one video entry with a link, picture, title, date, brief and MID, plus the owning
 * programme's code, name and time period and its subscription and on-air flags. TVDetail keeps a
 * list of these under "Videos" and TVResult keeps one under "Results", so the same type parses
 * both responses.
 */
package com.syvatix.buyapp.model.gson.tv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVRelativeVideo  {
    @Expose
    @SerializedName("Link")
    String link;
    /**
     * This and onAir are primitive booleans that read as false when their keys are missing, so a
     * video with no flag data looks unsubscribed and off air.
     */
    @Expose
    @SerializedName("Subscribed")
    boolean subscribed;
    @Expose
    @SerializedName("CutPic")
    String cutPic;
    @Expose
    @SerializedName("Title")
    String title;
    @Expose
    @SerializedName("PublicDate")
    String publicDate;
    @Expose
    @SerializedName("Programme")
    String programme;
    @Expose
    @SerializedName("ProgrammeName")
    String programmeName;
    /**
     * Maps "ProgrammeTimePeriod", not the "TimePeriod" key that TVDetail and TVProgramme use, so
     * this key must match what the video entries carry.
     */
    @Expose
    @SerializedName("ProgrammeTimePeriod")
    String programmeTimePeriod;
    @Expose
    @SerializedName("Brief")
    String brief;
    /**
     * The field is a lowercase mid, so the accessors are getMid and setMid, unlike getmId in
     * TVDetail.
     */
    @Expose
    @SerializedName("MID")
    String mid;
    @Expose
    @SerializedName("OnAir")
    boolean onAir;

    public String getBrief() {
        return brief;
    }

    public String getCutPic() {
        return cutPic;
    }

    public String getLink() {
        return link;
    }

    public String getMid() {
        return mid;
    }

    public boolean getOnAir() {
        return onAir;
    }

    public String getProgramme() {
        return programme;
    }

    public String getProgrammeName() {
        return programmeName;
    }

    public String getProgrammeTimePeriod() {
        return programmeTimePeriod;
    }

    public String getPublicDate() {
        return publicDate;
    }

    public boolean getSubscribed() {
        return subscribed;
    }

    public String getTitle() {
        return title;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCutPic(String cutPic) {
        this.cutPic = cutPic;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setOnAir(boolean onAir) {
        this.onAir = onAir;
    }

    public void setProgramme(String programme) {
        this.programme = programme;
    }

    public void setProgrammeName(String programmeName) {
        this.programmeName = programmeName;
    }

    public void setProgrammeTimePeriod(String programmeTimePeriod) {
        this.programmeTimePeriod = programmeTimePeriod;
    }

    public void setPublicDate(String publicDate) {
        this.publicDate = publicDate;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
