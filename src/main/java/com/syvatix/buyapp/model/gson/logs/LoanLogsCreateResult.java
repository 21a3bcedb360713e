/*
 * Reads a two-string reply through Gson, an id kept as text plus a Message, and each stays null
 * when the JSON lacks its key.
 */
package com.syvatix.buyapp.model.gson.logs;

import com.google.gson.annotations.Expose;

public class LoanLogsCreateResult {

    @Expose
    private String LoanLogID;
    @Expose
    private String Message;

    public String getLoanLogID() {
        return LoanLogID;
    }

    public String getMessage() {
        return Message;
    }

    public void setLoanLogID(String loanLogID) {
        LoanLogID = loanLogID;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
