/*
 * Reads a MemberToken string and a Message string from a JSON reply via Gson; each is null when
 * its key is absent.
 */
package com.syvatix.buyapp.model.gson.member;

import com.google.gson.annotations.Expose;

public class MemberRegisterResult {

    @Expose
    private String MemberToken;
    @Expose
    private String Message;

    public String getMemberToken() {
        return MemberToken;
    }

    public String getMessage() {
        return Message;
    }

    public void setMemberToken(String memberToken) {
        this.MemberToken = memberToken;
    }

    public void setMessage(String message) {
        this.Message = message;
    }
}
