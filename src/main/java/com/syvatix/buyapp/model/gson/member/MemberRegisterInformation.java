/*
 * Carries an Account string and a Password string to Gson, to be written as JSON.
 */
package com.syvatix.buyapp.model.gson.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberRegisterInformation {

    @Expose
    @SerializedName("Account")
    private String Account;
    @Expose
    @SerializedName("Password")
    private String Password;

    public String getAccount() {
        return Account;
    }

    public String getPassword() {
        return Password;
    }

    public void setAccount(String account) {
        this.Account = account;
    }

    public void setPassword(String password) {
        this.Password = password;
    }
}
