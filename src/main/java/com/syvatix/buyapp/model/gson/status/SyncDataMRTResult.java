/*
 * Gson-only model for the MRT entry of a sync response. It has the same four fields as
 * SyncDataCountiesResult but is a distinct type. Protocol, Host and Path are held as separate
 * strings and UpdateTime as raw text; none of them is parsed or combined here.
 */
package com.syvatix.buyapp.model.gson.status;

import com.google.gson.annotations.Expose;

/**
 * MRT 資料
 */

public class SyncDataMRTResult {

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
