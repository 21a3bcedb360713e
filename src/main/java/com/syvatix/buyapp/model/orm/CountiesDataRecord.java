/*
 * Pairs a counties data string with the update time it was stored under, both as plain strings.
 */
package com.syvatix.buyapp.model.orm;

public class CountiesDataRecord {
	public String updateTime;
	public String countiesData;

	public CountiesDataRecord() {
	}

	public CountiesDataRecord(String updateTime, String countiesData) {
		this.updateTime = updateTime;
		this.countiesData = countiesData;
	}
}
