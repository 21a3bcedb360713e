/*
 * Parses a reply of two strings, LogginId and Message, and an int Result through Gson; Result is a
 * primitive int, so a reply without it reads as 0.
 */
package com.syvatix.buyapp.model.gson.member;

import com.google.gson.annotations.Expose;

public class MemberSaveVersionResult {

    @Expose
    private String LogginId;
    @Expose
    private String Message;
    @Expose
    private int Result;

    public String getLogginId() {
        return LogginId;
    }

    public String getMessage() {
        return Message;
    }

    public int getResult() {
        return Result;
    }

    public void setLogginId(String logginId) {
        this.LogginId = logginId;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setResult(int result) {
        this.Result = result;
    }
}
