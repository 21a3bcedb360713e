package com.syvatix.buyapp;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.LocationDataProvider;
import com.syvatix.buyapp.model.SyncDataProvider;

import java.util.HashMap;

/**
 * The application: holds the analytics trackers the screens send their hits to.
 */
public class MainApplication extends Application {

    /** The trackers the app keeps, one per use. */
    public enum TrackerType {
        APP_TRACKER
    }

    private final HashMap<TrackerType, Tracker> mTrackers = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // The providers read and write nothing until they have the application context.
        AccountProvider.getInstance().init(this);
        DataProvider.getInstance().init(this);
        LocationDataProvider.getInstance().init(this);
        SyncDataProvider.getInstance().init(this);
    }

    public synchronized Tracker getTracker(TrackerType trackerType) {
        Tracker tracker = mTrackers.get(trackerType);
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(trackerType.name());
            mTrackers.put(trackerType, tracker);
        }
        return tracker;
    }
}
