/*
 * Holds an Account string, an AuthCode string and an int AuthType for Gson, and the class is also
 * Java Serializable.
 */
package com.syvatix.buyapp.model.gson.member;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * With no serialVersionUID, Java derives one from the class shape, so changing the fields stops
 * older serialized copies from reading back.
 */
public class MemberVerificationCodeCreateObject implements Serializable {
    @Expose
    private String Account;
    @Expose
    private String AuthCode;
    @Expose
    private int AuthType;

    public String getAccount() {
        return Account;
    }

    public String getAuthCode() {
        return AuthCode;
    }

    /**
     * Widens the int field to long.
     */
    public long getAuthType() {
        return AuthType;
    }

    public void setAccount(String account) {
        this.Account = account;
    }

    public void setAuthCode(String authCode) {
        this.AuthCode = authCode;
    }

    public void setAuthType(int authType) {
        this.AuthType = authType;
    }
}
