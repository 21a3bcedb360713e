/*
 * Wraps a single exposed long, HFID, for Gson; it reads as 0 when the key is missing.
 */
package com.syvatix.buyapp.model.gson.logs;

import com.google.gson.annotations.Expose;

public class PatternShowLogs {

    @Expose
    private long HFID;

    public long getHFID() {
        return HFID;
    }

    public void setHFID(long HFID) {
        this.HFID = HFID;
    }
}
