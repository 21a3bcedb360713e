/*
 * Shaped like the anonymous login reply: Gson fills an AnonymousToken string and a Message string,
 * and leaves either one null if the reply omits it.
 */
package com.syvatix.buyapp.model.gson.member;

import com.google.gson.annotations.Expose;

public class MemberLogoutResult {
    @Expose
    private String AnonymousToken;
    @Expose
    private String Message;

    public String getAnonymousToken() {
        return AnonymousToken;
    }

    public String getMessage() {
        return Message;
    }

    public void setAnonymousToken(String anonymousToken) {
        AnonymousToken = anonymousToken;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
