/*
 * Gson model with the MID, NickName, Programme, Message and UserType keys: the same set that
 * TVChatCreate maps, minus "MessageID" and "Tag". Each field is read and written through a plain
 * getter and setter.
 */
package com.syvatix.buyapp.model.gson.tv;

import com.google.gson.annotations.SerializedName;

public class TVChatCreateResult {
    /**
     * The field is named mId, so its accessors take the form getmId and setmId rather than getMID
     * as in TVChatCreate.
     */
    @SerializedName("MID")
    String mId;
    @SerializedName("NickName")
    String nickName;
    @SerializedName("Programme")
    String programme;
    @SerializedName("Message")
    String message;

    @SerializedName("UserType")
    String userType;

    public String getMessage() {
        return message;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProgramme() {
        return programme;
    }

    public String getUserType() {
        return userType;
    }

    public String getmId() {
        return mId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProgramme(String programme) {
        this.programme = programme;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }
}
