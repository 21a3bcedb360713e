/*
 * Holds one TV chat entry: the text, the sender's name and type, a timestamp, and extra notice,
 * tag, url, visibility and status values. The fields carry no serialization annotations, so any
 * reflective mapper reads and writes them under the field names themselves. @Keep stops code
 * shrinking from renaming or removing those fields.
 */
package com.syvatix.buyapp.model.gson.tv;

import androidx.annotation.Keep;

@Keep
public class BuyTVChatContent {
    private String message;
    private String userName;

    private String userType;
    /**
     * This is a boxed Long, so it stays null when no timestamp was set or received; the boolean
     * fields instead default to false.
     */
    private Long timeStamp;
    private boolean visibility;
    private String notice;
    private String tag;
    private String url;
    private boolean status;

    public BuyTVChatContent() {
    }

    /**
     * Sets only the three chat fields; timeStamp stays null and both booleans stay false until
     * their setters run.
     */
    public BuyTVChatContent(String message, String userName, String userType) {
        this.message = message;
        this.userName = userName;
        this.userType = userType;
    }

    public String getMessage() {
        return message;
    }

    public String getNotice() {
        return notice;
    }

    public String getTag() {
        return tag;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isVisibility() {
        return visibility;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }
}
