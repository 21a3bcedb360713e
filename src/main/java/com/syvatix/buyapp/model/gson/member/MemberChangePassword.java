/*
 * Carries one exposed string, NewPassword, which Gson writes under that exact field name by
 * default.
 */
package com.syvatix.buyapp.model.gson.member;

import com.google.gson.annotations.Expose;

public class MemberChangePassword {
    @Expose
    private String NewPassword;

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }
}
