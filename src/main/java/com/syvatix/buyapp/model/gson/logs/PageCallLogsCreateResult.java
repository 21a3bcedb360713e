/*
 * Maps a Gson reply made of a numeric HitID and a text Message; HitID is a primitive long, so it
 * falls back to 0 when absent.
 */
package com.syvatix.buyapp.model.gson.logs;

import com.google.gson.annotations.Expose;

public class PageCallLogsCreateResult {

    @Expose
    private long HitID;
    @Expose
    private String Message;

    public long getHitID() {
        return HitID;
    }

    public String getMessage() {
        return Message;
    }

    public void setHitID(long hitID) {
        HitID = hitID;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
