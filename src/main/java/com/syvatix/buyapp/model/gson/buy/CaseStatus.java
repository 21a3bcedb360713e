package com.syvatix.buyapp.model.gson.buy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET /buy/v1/follow_case_status/: whether the member follows price cuts of one house.
 */
public class CaseStatus {

    @Expose
    @SerializedName("Results")
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        @Expose
        @SerializedName("FollowPriceCuts")
        private boolean followPriceCuts;

        public boolean isFollowPriceCuts() {
            return followPriceCuts;
        }
    }
}
