/*
 * Holds four exposed values for Gson: the strings AccessToken, Account and Password, plus a boxed
 * LoginType number.
 */
package com.syvatix.buyapp.model.gson.member;

import com.google.gson.annotations.Expose;

public class MemberLoginInformation {

    @Expose
    private String AccessToken;
    @Expose
    private String Account;
    /**
     * A boxed Long rather than long, so it can stay null; with Gson's default settings, null
     * fields are left out of the written JSON, as are unset string fields.
     */
    @Expose
    private Long LoginType;
    @Expose
    private String Password;

    public String getAccessToken() {
        return AccessToken;
    }

    public String getAccount() {
        return Account;
    }

    public Long getLoginType() {
        return LoginType;
    }

    public String getPassword() {
        return Password;
    }

    public void setAccessToken(String AccessToken) {
        this.AccessToken = AccessToken;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public void setLoginType(Long loginType) {
        this.LoginType = loginType;
    }

    public void setPassword(String password) {
        this.Password = password;
    }
}
