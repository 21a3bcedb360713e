/*
 * Receives a member reply through Gson: text fields for names, email, phone, photo, a token and a
 * message, plus a boxed Gender and a primitive WebMaxUid. Each field is exposed and keyed by its
 * own capitalised name under Gson's default naming.
 */
package com.syvatix.buyapp.model.gson.member;

import com.google.gson.annotations.Expose;

public class MemberLoginResult {
    @Expose
    private String EMail;
    @Expose
    private String FirstName;
    /**
     * A boxed Long, so a reply without Gender makes getGender return null, and unboxing that into
     * a long throws NullPointerException.
     */
    @Expose
    private Long Gender;
    @Expose
    private String LastName;
    @Expose
    private String MemberToken;
    @Expose
    private String Message;
    @Expose
    private String MobilePhone;
    @Expose
    private String Photo;
    /**
     * A primitive int, so a missing WebMaxUid reads as 0; a JSON number outside the int range
     * makes Gson fail the whole parse.
     */
    @Expose
    private int WebMaxUid;

    public String getEMail() {
        return EMail;
    }

    public String getFirstName() {
        return FirstName;
    }

    public Long getGender() {
        return Gender;
    }

    public String getLastName() {
        return LastName;
    }

    public String getMemberToken() {
        return MemberToken;
    }

    public String getMessage() {
        return Message;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getPhoto() {
        return Photo;
    }

    public int getWebMaxUid() {
        return WebMaxUid;
    }

    public void setEMail(String EMail) {
        this.EMail = EMail;
    }

    public void setFirstName(String firstName) {
        this.FirstName = firstName;
    }

    public void setGender(Long gender) {
        this.Gender = gender;
    }

    public void setLastName(String lastName) {
        this.LastName = lastName;
    }

    public void setMemberToken(String memberToken) {
        this.MemberToken = memberToken;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setMobilePhone(String mobilePhone) {
        this.MobilePhone = mobilePhone;
    }

    public void setPhoto(String photo) {
        this.Photo = photo;
    }

    public void setWebMaxUid(int webMaxUid) {
        this.WebMaxUid = webMaxUid;
    }
}
