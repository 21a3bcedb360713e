/*
 * Gson-only model with no Room annotations, so it is parsed but never stored. Protocol, Host and
 * Path locate a request and UpdateTime stamps it; the parts stay separate strings and are never
 * joined into an address here.
 */
package com.syvatix.buyapp.model.gson.status;

import com.google.gson.annotations.Expose;

/**
 * 縣市資料
 */

public class SyncDataCountiesResult {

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

    public String getHost() {
        return Host;
    }

    public String getPath() {
        return Path;
    }

    public String getProtocol() {
        return Protocol;
    }

    /**
     * Returned as the raw string; no parsing or comparison happens here.
     */
    public String getUpdateTime() {
        return UpdateTime;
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
