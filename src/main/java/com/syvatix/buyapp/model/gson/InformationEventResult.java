/*
 * Carries a logging id, a message and a list of InformationEventResultObject entries as read by
 * Gson.
 */
package com.syvatix.buyapp.model.gson;

import com.google.gson.annotations.Expose;
import com.syvatix.buyapp.model.InformationEventResultObject;

import java.util.ArrayList;
import java.util.List;

public class InformationEventResult {

    @Expose
    private String LoggingId;

    @Expose
    private String Message;

    /**
     * The initializer runs through the implicit no-arg constructor, so getResults returns an empty
     * list rather than null when the key is absent.
     */
    @Expose
    private List<InformationEventResultObject> Results = new ArrayList<>();

    public String getLoggingId() { return LoggingId; }
    public String getMessage() { return Message; }
    public List<InformationEventResultObject> getResults() { return Results; }

    public void setLoggingId(String loggingId) { LoggingId = loggingId; }
    public void setMessage(String message) { Message = message; }
    /**
     * Stores the caller's list reference itself, and passing null makes getResults return null.
     */
    public void setResults(List<InformationEventResultObject> results) { Results = results; }

}
