package com.syvatix.buyapp.model.gson.buy;

import com.syvatix.buyapp.model.gson.ServerError;

import java.util.HashMap;

/**
 * Outcome of reserving several houses at once: the server's result, or the errors keyed by the
 * request that failed (1 is the reservation itself).
 */
public class BookAllResultObject {

    private MultipleMessagesResult reserveResult;
    private HashMap<Integer, ServerError> errorMap;

    public HashMap<Integer, ServerError> getErrorMap() {
        return errorMap;
    }

    public MultipleMessagesResult getReserveResult() {
        return reserveResult;
    }

    public void setErrorMap(HashMap<Integer, ServerError> errorMap) {
        this.errorMap = errorMap;
    }

    public void setReserveResult(MultipleMessagesResult reserveResult) {
        this.reserveResult = reserveResult;
    }
}
