/*
 * Holds only an exposed Message string, left null when input lacks it.
 */
package com.syvatix.buyapp.model.gson;

import com.google.gson.annotations.Expose;

public class Result {

    @Expose
    private String Message;

    public String getMessage() { return Message; }

    public void setMessage(String message) { Message = message; }

}
