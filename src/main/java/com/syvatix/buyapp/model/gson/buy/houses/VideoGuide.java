package com.syvatix.buyapp.model.gson.buy.houses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvatix.buyapp.model.RecyclerViewBase;

import java.io.Serializable;

public class VideoGuide extends RecyclerViewBase implements Serializable {

    /*
     * Expose means the field should be serialized in toJson and deserialized in fromJson
     * SerializedName gives the name of the field's JSON counterpart
     */

    @Expose
    @SerializedName("VideoFormat")
    private String videoFormat;

    @Expose
    @SerializedName("VideoLink")
    private String videoLink;

    public String getVideoFormat() {
        return videoFormat;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }
}
