package com.syvatix.buyapp.model.gson;

import com.google.gson.annotations.Expose;

/**
 * The inner "error" object of an error payload. The code is a string such as "E006"; its first
 * character is a prefix and the rest is the number SyvaTixErrorHandler dispatches on.
 */
public class ServerError_ {
    @Expose
    private String code;
    @Expose
    private String description;
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getMessage() {
        return message;
    }
}
