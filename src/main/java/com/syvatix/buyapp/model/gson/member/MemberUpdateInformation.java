/*
 * Carries two exposed strings, ContactEmail and RealName, for Gson; with default settings, a field
 * left null is dropped from the written JSON rather than sent as null.
 */
package com.syvatix.buyapp.model.gson.member;

import com.google.gson.annotations.Expose;

public class MemberUpdateInformation {
    @Expose
    private String ContactEmail;
    @Expose
    private String RealName;

    public String getContactEmail() {
        return ContactEmail;
    }

    public String getRealName() {
        return RealName;
    }

    public void setContactEmail(String contactEmail) {
        this.ContactEmail = contactEmail;
    }

    public void setRealName(String realName) {
        this.RealName = realName;
    }
}
