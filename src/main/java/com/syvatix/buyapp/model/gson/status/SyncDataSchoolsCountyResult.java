/*
 * Gson-only model for one county in the schools sync entry. It pairs the county's CityID and
 * CityName with the protocol, host and path that locate a request for it, plus its own UpdateTime.
 * All six values are kept as raw strings; nothing here validates or joins them.
 */
package com.syvatix.buyapp.model.gson.status;

import com.google.gson.annotations.Expose;

/**
 * One of these exists for each entry in SyncDataSchoolsResult.getCounties(). Its CityID is a
 * string like SchoolCity's key, though nothing here links the two.
 */
public class SyncDataSchoolsCountyResult {

    /**
     * 所屬縣市名稱
     */
    @Expose
    private String CityName;

    /**
     * 所屬縣市 ID
     */
    @Expose
    private String CityID;

    /**
     * 主機位址
     */
    @Expose
    private String Host;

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
     * 更新時間
     */
    @Expose
    private String UpdateTime;

    public String getCityID() {
        return CityID;
    }

    public String getCityName() {
        return CityName;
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

    public void setCityID(String cityID) {
        this.CityID = cityID;
    }

    public void setCityName(String cityName) {
        this.CityName = cityName;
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
