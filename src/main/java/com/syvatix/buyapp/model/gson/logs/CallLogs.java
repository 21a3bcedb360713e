/*
 * Holds two text values and two long ids as a plain Gson data object; every field carries @Expose,
 * and with Gson's default naming the capitalised field names are themselves the JSON keys, so
 * renaming a field changes the JSON.
 */
package com.syvatix.buyapp.model.gson.logs;

import com.google.gson.annotations.Expose;

public class CallLogs {

    @Expose
    private String AgentNameShow;
    @Expose
    private String AgentPhone;
    /**
     * A primitive long, so JSON without HFID leaves it at 0 rather than null.
     */
    @Expose
    private long HFID;
    @Expose
    private long HitID;

    public String getAgentNameShow() {
        return AgentNameShow;
    }

    public String getAgentPhone() {
        return AgentPhone;
    }

    public long getHFID() {
        return HFID;
    }

    public long getHitID() {
        return HitID;
    }

    public void setAgentNameShow(String agentNameShow) {
        AgentNameShow = agentNameShow;
    }

    public void setAgentPhone(String agentPhone) {
        AgentPhone = agentPhone;
    }

    public void setHFID(long HFID) {
        this.HFID = HFID;
    }

    public void setHitID(long hitID) {
        HitID = hitID;
    }
}
