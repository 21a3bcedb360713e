package com.syvatix.buyapp.model.gson.buy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET /buy/v1/check_version. Result 0 means no update prompt is needed; any other value
 * asks for one, with Message as its text.
 */
public class VersionCheck {

    @Expose
    @SerializedName("LatestVersion")
    private String latestVersion;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("Result")
    private int result;

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }
}
