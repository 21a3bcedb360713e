/*
 * Parses a Gson reply carrying an AnonymousToken string and a Message string; a key missing from
 * the JSON leaves its field null.
 */
package com.syvatix.buyapp.model.gson.member;

import com.google.gson.annotations.Expose;

public class MemberAnonymousLoginResult {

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
