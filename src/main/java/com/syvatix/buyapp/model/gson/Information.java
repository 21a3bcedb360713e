/*
 * Holds fifteen plain fields (flags, counters, identifiers, links and a message) behind getters
 * and setters, with no logic between them. Every field carries @Expose, so a Gson instance built
 * to read and write only exposed fields still covers all of them. Under Gson's default naming the
 * JSON keys must match the capitalised field names exactly, such as "Theme" or "BadgeNumber".
 */
package com.syvatix.buyapp.model.gson;

import com.google.gson.annotations.Expose;

public class Information {

    /**
     * The boolean flags read false when their key is absent from the input.
     */
    @Expose
    private boolean Theme;

    @Expose
    private boolean Activity;

    @Expose
    private boolean News;

    @Expose
    private boolean DealNotice;

    /**
     * The long counters read 0 when their key is absent.
     */
    @Expose
    private long PriceCut;

    @Expose
    private long NewArrival;

    @Expose
    private long EventType;

    @Expose
    private long BadgeNumber;

    /**
     * Reference fields such as Uid and the URL strings stay null when the input leaves them out.
     */
    @Expose
    private String Uid;

    /**
     * Unlike the long counters this is an int, so it cannot hold a number beyond the int range.
     */
    @Expose
    private int WebMaxUid;

    @Expose
    private boolean SearchPairing;

    @Expose
    private boolean NewVersion;

    @Expose
    private String EventBannerURL;

    @Expose
    private String EventURL;

    @Expose
    private String Message;

    public boolean getActivity() { return Activity; }
    public long getBadgeNumber() { return BadgeNumber; }
    public boolean getDealNotice() { return DealNotice; }
    public String getEventBannerURL() { return EventBannerURL; }
    public long getEventType() { return EventType; }
    public String getEventURL() { return EventURL; }
    public String getMessage() { return Message; }
    public long getNewArrival() { return NewArrival; }
    public boolean getNewVersion() { return NewVersion; }
    public boolean getNews() { return News; }
    public long getPriceCut() { return PriceCut; }
    public boolean getSearchPairing() { return SearchPairing; }
    public boolean getTheme() { return Theme; }
    public String getUid() { return Uid; }
    public int getWebMaxUid() { return WebMaxUid; }

    /**
     * Parameters are lower-case and fields capitalised, so each setter assigns without needing
     * this.
     */
    public void setActivity(boolean activity) { Activity = activity; }
    public void setBadgeNumber(long badgeNumber) { BadgeNumber = badgeNumber; }
    public void setDealNotice(boolean dealNotice) { DealNotice = dealNotice; }
    public void setEventBannerURL(String eventBannerURL) { EventBannerURL = eventBannerURL; }
    public void setEventType(long eventType) { EventType = eventType; }
    public void setEventURL(String eventURL) { EventURL = eventURL; }
    public void setMessage(String message) {  Message = message; }
    public void setNewArrival(long newArrival) { NewArrival = newArrival; }
    public void setNewVersion(boolean newVersion) { NewVersion = newVersion; }
    public void setNews(boolean news) { News = news; }
    public void setPriceCut(long priceCut) { PriceCut = priceCut; }
    public void setSearchPairing(boolean searchPairing) { SearchPairing = searchPairing; }
    public void setTheme(boolean theme) { Theme = theme; }
    public void setUid(String uid) { Uid = uid; }
    public void setWebMaxUid(int webMaxUid) { WebMaxUid = webMaxUid; }

}
