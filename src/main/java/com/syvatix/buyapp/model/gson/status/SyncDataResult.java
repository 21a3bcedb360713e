/*
 * Gson root for the sync response, pairing a Message with one entry each for counties, MRT and
 * schools. Counties and MRT are single host/path/protocol records, while Schools adds a per-county
 * list. Any entry missing from the JSON is left null, since none of these fields has an
 * initializer.
 */
package com.syvatix.buyapp.model.gson.status;

import com.google.gson.annotations.Expose;

public class SyncDataResult {

    @Expose
    private SyncDataCountiesResult Counties;            // 縣市資料
    @Expose
    private SyncDataMRTResult MRT;                      // MRT 資料
    @Expose
    private String Message;                             // 執行結果訊息
    @Expose
    private SyncDataSchoolsResult Schools;              // 學校資料

    public SyncDataCountiesResult getCounties() {
        return Counties;
    }

    public SyncDataMRTResult getMRT() {
        return MRT;
    }

    public String getMessage() {
        return Message;
    }

    public SyncDataSchoolsResult getSchools() {
        return Schools;
    }

    public void setCounties(SyncDataCountiesResult counties) {
        this.Counties = counties;
    }

    public void setMRT(SyncDataMRTResult MRT) {
        this.MRT = MRT;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setSchools(SyncDataSchoolsResult schools) {
        this.Schools = schools;
    }

}
