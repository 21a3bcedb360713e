package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One address of a community that has doorplate deal records.
 */
public class CommunityDoorplateAddress {
    @Expose
    @SerializedName("Address")
    private String address;

    public String getAddress() {
        return address;
    }
}
