/*
 * Holds one agent's contact and profile details as read from JSON by Gson, with a plain getter and
 * setter per field and no other logic. With Gson's default naming, each JSON key matches the field
 * name exactly. Most keys are therefore capitalized, as in "Name" or "IsLocalKing", while the
 * count key is "publishCounts". Every field is a String, boolean or int, so Java serialization of
 * an instance writes no nested objects.
 */
package com.syvatix.buyapp.model.gson.buy.houses;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Agent implements Serializable {
    @Expose
    private String Name;
    @Expose
    private String Phone;
    @Expose
    private String Photo;
    @Expose
    private String AgentID;
    @Expose
    private String Brand;
    @Expose
    private String Company;
    @Expose
    private String Shop;
    @Expose
    private String AssistantLicenseNo;  // 證照編號
    @Expose
    private String Appellation;
    @Expose
    private boolean IsLocalKing;        // 區域王
    /**
     * Lower-case unlike its siblings, so the matching JSON key must be "publishCounts"; a missing
     * key leaves 0.
     */
    @Expose
    private int publishCounts;
    @Expose
    private String HomePage;

    public String getAgentID() {
        return AgentID;
    }

    public String getAppellation() {
        return Appellation;
    }

    public String getAssistantLicenseNo() {
        return AssistantLicenseNo;
    }

    public String getBrand() {
        return Brand;
    }

    public String getCompany() {
        return Company;
    }

    public String getHomePage() {
        return HomePage;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }

    public String getPhoto() {
        return Photo;
    }

    public int getPublishCounts() {
        return publishCounts;
    }

    public String getShop() {
        return Shop;
    }

    /**
     * The accessors drop the "Is" prefix, but Gson reads the field directly, so the JSON key stays
     * "IsLocalKing".
     */
    public boolean isLocalKing() {
        return IsLocalKing;
    }

    public void setAgentID(String agentID) {
        AgentID = agentID;
    }

    public void setAppellation(String appellation) {
        Appellation = appellation;
    }

    public void setAssistantLicenseNo(String assistantLicenseNo) {
        AssistantLicenseNo = assistantLicenseNo;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public void setHomePage(String homePage) {
        HomePage = homePage;
    }

    public void setLocalKing(boolean localKing) {
        IsLocalKing = localKing;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setPublishCounts(int publishCounts) {
        this.publishCounts = publishCounts;
    }

    public void setShop(String shop) {
        Shop = shop;
    }
}
