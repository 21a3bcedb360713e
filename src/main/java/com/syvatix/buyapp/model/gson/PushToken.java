/*
 * Wraps a single exposed String named PushToken, like its class, null until set.
 */
package com.syvatix.buyapp.model.gson;

import com.google.gson.annotations.Expose;

public class PushToken {

    @Expose
    private String PushToken;

    public String getPushToken() { return PushToken; }

    public void setPushToken(String pushToken) { PushToken = pushToken; }

}
