/*
 * Bundles loan figures (a down payment, prices, year counts and a rate) as a Gson data object;
 * each field carries @Expose and, with Gson's default naming, is read and written under its own
 * capitalised name.
 */
package com.syvatix.buyapp.model.gson.logs;

import com.google.gson.annotations.Expose;

public class LoanLogs {

    /**
     * Every long field here defaults to 0 when its key is missing from parsed JSON, so a real 0
     * cannot be told apart from an absent value.
     */
    @Expose
    private long DownPayment;
    @Expose
    private long GraceYear;
    @Expose
    private long HFID;
    @Expose
    private long LoanPrice;
    /**
     * The only fractional field: a double, so the rate keeps its decimal part while every other
     * figure is a whole-number long.
     */
    @Expose
    private double LoanRate;
    @Expose
    private long LoanYear;
    @Expose
    private long TotalPrice;

    public long getDownPayment() {
        return DownPayment;
    }

    public long getGraceYear() {
        return GraceYear;
    }

    public long getHFID() {
        return HFID;
    }

    public long getLoanPrice() {
        return LoanPrice;
    }

    public double getLoanRate() {
        return LoanRate;
    }

    public long getLoanYear() {
        return LoanYear;
    }

    public long getTotalPrice() {
        return TotalPrice;
    }

    public void setDownPayment(long downPayment) {
        DownPayment = downPayment;
    }

    public void setGraceYear(long graceYear) {
        GraceYear = graceYear;
    }

    public void setHFID(long HFID) {
        this.HFID = HFID;
    }

    public void setLoanPrice(long loanPrice) {
        LoanPrice = loanPrice;
    }

    public void setLoanRate(double loanRate) {
        LoanRate = loanRate;
    }

    public void setLoanYear(long loanYear) {
        LoanYear = loanYear;
    }

    public void setTotalPrice(long totalPrice) {
        TotalPrice = totalPrice;
    }
}
