/*
 * Declares a Room database stored as "search" over nine entity classes, exposing one DAO each for
 * county, MRT and school data, and keeps a single shared instance in a static field. getInstance
 * builds that instance when none exists or the held one is not open, using destructive migration
 * so a schema version change drops the old tables instead of needing migration code. When an open
 * instance is reused, it reads the schema version stored in the file and, below 3, sets a boolean
 * in shared preferences.
 */
package com.syvatix.buyapp.model.gson;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.syvatix.buyapp.model.SearchConverter;
import com.syvatix.buyapp.model.dao.search.CountyDao;
import com.syvatix.buyapp.model.dao.search.MRTDao;
import com.syvatix.buyapp.model.dao.search.SchoolDao;
import com.syvatix.buyapp.model.gson.status.City;
import com.syvatix.buyapp.model.gson.status.District;
import com.syvatix.buyapp.model.gson.status.MRTArea;
import com.syvatix.buyapp.model.gson.status.MRTLine;
import com.syvatix.buyapp.model.gson.status.MRTStation;
import com.syvatix.buyapp.model.gson.status.School;
import com.syvatix.buyapp.model.gson.status.SchoolArea;
import com.syvatix.buyapp.model.gson.status.SchoolCity;
import com.syvatix.buyapp.model.gson.status.SchoolType;

/**
 * SearchConverter is registered database-wide, so every entity and DAO here can use its
 * conversions.
 */
@TypeConverters(SearchConverter.class)
@Database(entities = { City.class, District.class, MRTArea.class, MRTLine.class,
        MRTStation.class, SchoolCity.class, SchoolArea.class, SchoolType.class,
        School.class }, version = 4, exportSchema = false)
public abstract class SearchDatabase extends RoomDatabase {

    public abstract CountyDao getCountyDao();
    public abstract MRTDao getMRTDao();
    public abstract SchoolDao getSchoolDao();

    // Shared by every caller of getInstance; replaced whenever it is found closed.
    private static SearchDatabase database;

    public static SearchDatabase getInstance(Context context) {

        // A closed instance is rebuilt rather than reopened.
        if (database == null || !isDatabaseOpen()) {

            // The application context keeps the static field from holding a short-lived Context
            // such as an Activity.
            database = Room
                    .databaseBuilder(context.getApplicationContext(), SearchDatabase.class, "search")
                    .fallbackToDestructiveMigration()
                    .build();

        } else {

            // getReadableDatabase may open the file first, then reports its recorded version.
            int databaseVersion = database.getOpenHelper().getReadableDatabase().getVersion();

            // An older schema version flags that the search data needs updating
            if (databaseVersion < 3) {

                // The preferences file and the key share one name; this code only ever writes
                // true.
                SharedPreferences sharedPreferences = context.getSharedPreferences("PREFERENCE_KEY_SEARCH_DATABASE_UPDATE", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("PREFERENCE_KEY_SEARCH_DATABASE_UPDATE", true);
                editor.apply();

            }

        }

        return database;

    }

    // False both before any instance is built and when Room reports the held one closed.
    public static boolean isDatabaseOpen() { return database != null && database.isOpen(); }

}
