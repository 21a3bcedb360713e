/*
 * Pairs a metro data string with its update time, both kept as plain strings.
 */
package com.syvatix.buyapp.model.orm;

public class MRTDataRecord {
	public String updateTime;
	public String MRTData;

	public MRTDataRecord() {
	}

	public MRTDataRecord(String updateTime, String MRTData) {
		this.updateTime = updateTime;
		this.MRTData = MRTData;
	}
}
