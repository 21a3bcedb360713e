/*
 * Gson holder for one nested ServerError_ object, read from or written to the JSON key error.
 */
package com.syvatix.buyapp.model.gson;

import com.google.gson.annotations.Expose;

public class ServerError {
    @Expose
    private ServerError_ error;

    public ServerError_ getError() {
        return error;
    }

    public void setError(ServerError_ error) {
        this.error = error;
    }
}
