/*
 * Carries the range a trend chart spans: start and end date strings plus the minimum and maximum
 * unit price. The prices are ints, so Gson needs whole numbers in those keys and fails on a
 * fractional value such as 12.5. Nothing here checks that the minimum is not above the maximum.
 */
package com.syvatix.buyapp.model.gson.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommunityTrendChart {
    @SerializedName("EndDate")
    @Expose
    private String endDate;
    @SerializedName("MaxUnitPrice")
    @Expose
    private int maxUnitPrice;
    @SerializedName("MinUnitPrice")
    @Expose
    private int minUnitPrice;
    @SerializedName("StartDate")
    @Expose
    private String startDate;

    public String getEndDate() {
        return endDate;
    }

    public int getMaxUnitPrice() {
        return maxUnitPrice;
    }

    public int getMinUnitPrice() {
        return minUnitPrice;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMaxUnitPrice(int maxUnitPrice) {
        this.maxUnitPrice = maxUnitPrice;
    }

    public void setMinUnitPrice(int minUnitPrice) {
        this.minUnitPrice = minUnitPrice;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
