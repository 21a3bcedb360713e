package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;

/**
 * Body of POST /buy/v1/community_messages; the capitalized field names are the JSON keys. Type 1
 * is a buyer's message, 2 a seller's.
 */
public class CommunityMessage {
    @Expose
    private String FullName;
    @Expose
    private long Id;
    @Expose
    private String Phone;
    @Expose
    private int Type;

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setId(long id) {
        Id = id;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setType(int type) {
        Type = type;
    }
}
