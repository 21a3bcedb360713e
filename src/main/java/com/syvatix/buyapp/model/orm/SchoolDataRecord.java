/*
 * Pairs a school data string with its update time, both kept as plain public strings.
 */
package com.syvatix.buyapp.model.orm;

public class SchoolDataRecord {
	public String updateTime;
	public String schoolData;

	public SchoolDataRecord() {
	}

	public SchoolDataRecord(String updateTime, String schoolData) {
		this.updateTime = updateTime;
		this.schoolData = schoolData;
	}
}
