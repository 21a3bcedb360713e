/*
 * Gson-only model for the schools entry of a sync response. Besides its own protocol, host, path
 * and update time, it lists one SyncDataSchoolsCountyResult per county, each with its own address
 * parts and UpdateTime.
 */
package com.syvatix.buyapp.model.gson.status;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * 學校資料
 */

public class SyncDataSchoolsResult {

    /**
     * 請求端點
     */
    @Expose
    private String Path;

    /**
     * 請求通訊協定
     */
    @Expose
    private String Protocol;

    /**
     * 主機位址
     */
    @Expose
    private String Host;

    /**
     * 更新時間
     */
    @Expose
    private String UpdateTime;

    /**
     * 縣市資料
     */
    @Expose
    private List<SyncDataSchoolsCountyResult> Counties = new ArrayList<>();

    /**
     * Returns the held list itself. Because it starts empty, a response that omits Counties yields
     * an empty list, while an explicit JSON null yields null.
     */
    public List<SyncDataSchoolsCountyResult> getCounties() {
        return Counties;
    }

    public String getHost() {
        return Host;
    }

    public String getPath() {
        return Path;
    }

    public String getProtocol() {
        return Protocol;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setCounties(List<SyncDataSchoolsCountyResult> counties) {
        this.Counties = counties;
    }

    public void setHost(String host) {
        this.Host = host;
    }

    public void setPath(String path) {
        this.Path = path;
    }

    public void setProtocol(String protocol) {
        this.Protocol = protocol;
    }

    public void setUpdateTime(String updateTime) {
        this.UpdateTime = updateTime;
    }

}
