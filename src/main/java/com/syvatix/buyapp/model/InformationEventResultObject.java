/*
 * Holds one campaign entry read from JSON by Gson, with its id, name, start and end times, type,
 * link and banner URLs, and carries the list-display fields of RecyclerViewBase as well.
 */
package com.syvatix.buyapp.model;

import com.google.gson.annotations.Expose;

public class InformationEventResultObject extends RecyclerViewBase {

    @Expose
    private int ActivityId;
    @Expose
    private String CampaignName;
    /**
     * Start and end times are kept as raw strings; nothing here parses them.
     */
    @Expose
    private String StartDateTime;
    @Expose
    private String EndDateTime;
    @Expose
    private int Type;
    @Expose
    private String Url;
    @Expose
    private String BannerUrls;

    public int getActivityId() {
        return ActivityId;
    }

    public void setActivityId(int activityId) {
        ActivityId = activityId;
    }

    public String getCampaignName() {
        return CampaignName;
    }

    public void setCampaignName(String campaignName) {
        CampaignName = campaignName;
    }

    public String getStartDateTime() {
        return StartDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        StartDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return EndDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        EndDateTime = endDateTime;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getBannerUrls() {
        return BannerUrls;
    }

    public void setBannerUrls(String bannerUrls) {
        BannerUrls = bannerUrls;
    }
}
