/*
 * Extends the base search criteria with human-readable names for the chosen city, area, school,
 * school type, metro line, station and metro area. The capitalised fields carry @Expose, so an
 * @Expose-only Gson serialises them under exactly those field names. The four lowercase map and
 * school city or area names have no @Expose and stay local to the object. Every accessor is a
 * plain read or assignment with no validation or copying, so null is stored as given.
 */
package com.syvatix.buyapp.model.internal;

import com.google.gson.annotations.Expose;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaBaseObject;

import java.util.ArrayList;

public class SearchParams extends SearchCriteriaBaseObject {
	private String mapCityName;
	private String mapAreaName;
	private String schoolCityName;
	private String schoolAreaName;

	/**
	 * The field names are capitalised because Gson's default naming uses them verbatim as JSON
	 * keys, for example "CityName" and "MRTLineName".
	 */
	@Expose
	private String CityName;
	@Expose
	private String AreaName;
	@Expose
	private String SchoolName;
	@Expose
	private String SchoolTypeName;
	@Expose
	private String MRTLineName;
	@Expose
	private String MRTStationName;
	@Expose
	private String MRTAreaName;

	/**
	 * Starts as an empty list rather than null, so callers can add names without a null check
	 * until setAreaNames replaces it.
	 */
	@Expose
	private ArrayList<String> AreaNames = new ArrayList<>();

	public String getAreaName() {
		return AreaName;
	}

	public ArrayList<String> getAreaNames() {
		return AreaNames;
	}

	public String getCityName() {
		return CityName;
	}

	public String getMRTAreaName() {
		return MRTAreaName;
	}

	public String getMRTLineName() {
		return MRTLineName;
	}

	public String getMRTStationName() {
		return MRTStationName;
	}

	public String getMapAreaName() {
		return mapAreaName;
	}

	public String getMapCityName() {
		return mapCityName;
	}

	public String getSchoolAreaName() {
		return schoolAreaName;
	}

	public String getSchoolCityName() {
		return schoolCityName;
	}

	public String getSchoolName() {
		return SchoolName;
	}

	public String getSchoolTypeName() {
		return SchoolTypeName;
	}

	public void setAreaName(String areaName) {
		AreaName = areaName;
	}

	public void setAreaNames(ArrayList<String> areaNames) {
		// Stores the caller's list reference itself, so later changes the caller makes to that
		// list show up here. Passing null makes getAreaNames return null.
		AreaNames = areaNames;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public void setMRTAreaName(String MRTAreaName) {
		this.MRTAreaName = MRTAreaName;
	}

	public void setMRTLineName(String MRTLineName) {
		this.MRTLineName = MRTLineName;
	}

	public void setMRTStationName(String MRTStationName) {
		this.MRTStationName = MRTStationName;
	}

	public void setMapAreaName(String mapAreaName) {
		this.mapAreaName = mapAreaName;
	}

	public void setMapCityName(String mapCityName) {
		this.mapCityName = mapCityName;
	}

	public void setSchoolAreaName(String schoolAreaName) {
		this.schoolAreaName = schoolAreaName;
	}

	public void setSchoolCityName(String schoolCityName) {
		this.schoolCityName = schoolCityName;
	}

	public void setSchoolName(String schoolName) {
		SchoolName = schoolName;
	}

	public void setSchoolTypeName(String schoolTypeName) {
		SchoolTypeName = schoolTypeName;
	}
}
