package com.syvatix.buyapp.model.gson.buy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the message/reservation calls (POST /buy/v2/messages and /buy/v2/multipleMessages/).
 * HFID holds one house id, or several for a reservation of many houses at once.
 */
public class MultipleMessages {

    @Expose
    @SerializedName("HFID")
    private String hfid;

    @Expose
    @SerializedName("FullName")
    private String fullName;

    @Expose
    @SerializedName("Phone")
    private String phone;

    @Expose
    @SerializedName("LtmContent")
    private String ltmContent;

    public MultipleMessages(String hfid, String fullName, String phone, String ltmContent) {
        this.hfid = hfid;
        this.fullName = fullName;
        this.phone = phone;
        this.ltmContent = ltmContent;
    }

    public String getPhone() {
        return phone;
    }

    public void setHFID(String hfid) {
        this.hfid = hfid;
    }

    public void setLtmContent(String ltmContent) {
        this.ltmContent = ltmContent;
    }
}
