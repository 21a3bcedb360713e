/*
 * Holds a latitude and longitude with city and area names, their IDs and a message, read and
 * written through plain getters and setters.
 */
package com.syvatix.buyapp.model.gson;

import com.google.gson.annotations.Expose;

public class GeoLocationInformation {

    @Expose private double Latitude;
    @Expose private double Longitude;
    @Expose private String CityID;
    @Expose private String City;
    @Expose private String AreaID;
    @Expose private String Area;
    @Expose private String Message;

    public String getArea() {
        return Area;
    }

    public String getAreaID() {
        return AreaID;
    }

    public String getCity() {
        return City;
    }

    public String getCityID() {
        return CityID;
    }

    /**
     * The coordinates stay 0.0 when the JSON omits them, while missing strings stay null.
     */
    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getMessage() {
        return Message;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setAreaID(String areaID) {
        AreaID = areaID;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setMessage(String message) {
        Message = message;
    }


}
