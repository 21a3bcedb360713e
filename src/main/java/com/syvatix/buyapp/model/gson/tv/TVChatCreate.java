/*
 * Gson model for creating a TV chat message, mapping each field to a capitalized JSON key such as
 * "MessageID" or "NickName" through @SerializedName. Its fields are package-private and are read
 * or written through plain getters and setters.
 */
package com.syvatix.buyapp.model.gson.tv;

import com.google.gson.annotations.SerializedName;

public class TVChatCreate {
    /**
     * Only the annotation string decides the JSON key, so the field can be renamed without
     * changing the wire format, while editing "MessageID" does change it.
     */
    @SerializedName("MessageID")
    String messageId;
    /**
     * The field is kept in upper case, so its accessors are getMID and setMID.
     */
    @SerializedName("MID")
    String MID;
    @SerializedName("NickName")
    String nickName;
    @SerializedName("Programme")
    String programme;
    @SerializedName("Message")
    String message;
    @SerializedName("UserType")
    String userType;
    @SerializedName("Tag")
    String tag;

    public String getMID() {
        return MID;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProgramme() {
        return programme;
    }

    public String getTag() {
        return tag;
    }

    public String getUserType() {
        return userType;
    }

    public void setMID(String MID) {
        this.MID = MID;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProgramme(String programme) {
        this.programme = programme;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
