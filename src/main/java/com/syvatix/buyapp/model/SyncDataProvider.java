/*
 * Keeps sync bookkeeping for three datasets (MRT, counties and schools) in one SharedPreferences
 * file. Each dataset has a one-way "initialized" flag and a last-update time string. The single
 * shared instance comes from getInstance, and init must supply a Context before anything is
 * stored. Until then every reader returns its default (false or an empty string) and every writer
 * does nothing. Each getter and setter opens the same file by name and touches exactly one key, so
 * after init the methods can be called in any order.
 */
package com.syvatix.buyapp.model;

import android.content.Context;
import android.content.SharedPreferences;

public class SyncDataProvider {
    private static final String TAG = "SyncDataProvider";

    // PREFERENCE
    private static final String PREFERENCE_NAME_SYVATIX                    = "PREFERENCE_NAME_SYVATIX";
    /**
     * Three boolean flags. The save methods only ever write true and nothing here clears them, so
     * once a flag is set it reads true from then on.
     */
    private static final String PREFERENCE_KEY_DATA_MRT_INITIALIZED         = "PREFERENCE_KEY_DATA_MRT_INITIALIZED";
    private static final String PREFERENCE_KEY_DATA_COUNTY_INITIALIZED      = "PREFERENCE_KEY_DATA_COUNTY_INITIALIZED";
    private static final String PREFERENCE_KEY_DATA_SCHOOL_INITIALIZED      = "PREFERENCE_KEY_DATA_SCHOOL_INITIALIZED";
    /**
     * Update times are stored exactly as the caller passes them, with no parsing or format check.
     * A key that was never set reads back as an empty string.
     */
    private static final String PREFERENCE_KEY_MRT_UPDATE_TIME              = "PREFERENCE_KEY_MRT_UPDATE_TIME";
    private static final String PREFERENCE_KEY_COUNTIES_UPDATE_TIME         = "PREFERENCE_KEY_COUNTIES_UPDATE_TIME";
    private static final String PREFERENCE_KEY_SCHOOL_UPDATE_TIME           = "PREFERENCE_KEY_SCHOOL_UPDATE_TIME";

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static SyncDataProvider mInstance;
    /**
     * Static, so one Context serves every caller. Every preference method checks it for null
     * before touching storage.
     */
    private static Context mContext;

    private SyncDataProvider () {

    }

    public static SyncDataProvider getInstance() {
        if (mInstance == null) {
            mInstance = new SyncDataProvider();
        }
        return mInstance;
    }

    /**
     * A later call replaces the stored Context. Passing null puts the provider back into its
     * default, do-nothing state.
     */
    public void init(Context context) {
        mContext = context;
    }

    public boolean isCountiesDataInitialized() {
        if (null == mContext) {return false;}
        // Mode 0 is Context.MODE_PRIVATE. Every method opens the same named file, so reads see the
        // values the save methods wrote.
        SharedPreferences prefs = mContext.getSharedPreferences(PREFERENCE_NAME_SYVATIX, 0);
        boolean isInitialized = prefs.getBoolean(PREFERENCE_KEY_DATA_COUNTY_INITIALIZED, false);
        return isInitialized;
    }

    public void saveCountiesDataInitial() {
        if (null == mContext) { return; }
        SharedPreferences prefs = mContext.getSharedPreferences(PREFERENCE_NAME_SYVATIX, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREFERENCE_KEY_DATA_COUNTY_INITIALIZED, true);
        // apply updates the in-memory preferences at once and writes to disk in the background. An
        // isCountiesDataInitialized call made right after this one already returns true.
        editor.apply();
    }

    public boolean isMRTDataInitialized() {
        if (null == mContext) {return false;}
        SharedPreferences prefs = mContext.getSharedPreferences(PREFERENCE_NAME_SYVATIX, 0);
        boolean isInitialized = prefs.getBoolean(PREFERENCE_KEY_DATA_MRT_INITIALIZED, false);
        return isInitialized;
    }

    public void saveMRTDataInitial() {
        if (null == mContext) { return; }
        SharedPreferences prefs = mContext.getSharedPreferences(PREFERENCE_NAME_SYVATIX, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREFERENCE_KEY_DATA_MRT_INITIALIZED, true);
        editor.apply();
    }

    public boolean isSchoolDataInitialized() {
        if (null == mContext) {return false;}
        SharedPreferences prefs = mContext.getSharedPreferences(PREFERENCE_NAME_SYVATIX, 0);
        boolean isInitialized = prefs.getBoolean(PREFERENCE_KEY_DATA_SCHOOL_INITIALIZED, false);
        return isInitialized;
    }

    public void saveSchoolInitial() {
        if (null == mContext) { return; }
        SharedPreferences prefs = mContext.getSharedPreferences(PREFERENCE_NAME_SYVATIX, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREFERENCE_KEY_DATA_SCHOOL_INITIALIZED, true);
        editor.apply();
    }

    public String getMRTUpdateTime() {
        if (null == mContext) {return "";}
        SharedPreferences prefs = mContext.getSharedPreferences(PREFERENCE_NAME_SYVATIX, 0);
        String updateTime = prefs.getString(PREFERENCE_KEY_MRT_UPDATE_TIME, "");
        return updateTime;
    }

    /**
     * A null time is passed through to putString, which removes the key, so getMRTUpdateTime
     * returns an empty string again.
     */
    public void saveMRTUpdateTime(String time) {
        if (null == mContext) { return; }
        SharedPreferences prefs = mContext.getSharedPreferences(PREFERENCE_NAME_SYVATIX, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREFERENCE_KEY_MRT_UPDATE_TIME, time);
        editor.apply();
    }

    public String getCountiesUpdateTime() {
        if (null == mContext) {return "";}
        SharedPreferences prefs = mContext.getSharedPreferences(PREFERENCE_NAME_SYVATIX, 0);
        String updateTime = prefs.getString(PREFERENCE_KEY_COUNTIES_UPDATE_TIME, "");
        return updateTime;
    }

    public void saveCountiesUpdateTime(String time) {
        if (null == mContext) { return; }
        SharedPreferences prefs = mContext.getSharedPreferences(PREFERENCE_NAME_SYVATIX, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREFERENCE_KEY_COUNTIES_UPDATE_TIME, time);
        editor.apply();
    }

    public String getSchoolUpdateTime() {
        if (null == mContext) {return "";}
        SharedPreferences prefs = mContext.getSharedPreferences(PREFERENCE_NAME_SYVATIX, 0);
        String updateTime = prefs.getString(PREFERENCE_KEY_SCHOOL_UPDATE_TIME, "");
        return updateTime;
    }

    public void saveSchoolUpdateTime(String time) {
        if (null == mContext) { return; }
        SharedPreferences prefs = mContext.getSharedPreferences(PREFERENCE_NAME_SYVATIX, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREFERENCE_KEY_SCHOOL_UPDATE_TIME, time);
        editor.apply();
    }
}
