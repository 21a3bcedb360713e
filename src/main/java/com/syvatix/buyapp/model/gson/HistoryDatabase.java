package com.syvatix.buyapp.model.gson;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.syvatix.buyapp.model.dao.history.CommunityHistoryDao;
import com.syvatix.buyapp.model.dao.history.HouseHistoryDao;
import com.syvatix.buyapp.model.dao.history.KeywordSearchHistoryDao;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaAutoCompleteObject;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.model.gson.community.CommunityDetailResult;

/**
 * Recently viewed houses and communities and the keyword search history, kept on the device.
 * Version 9 with destructive fallback: an older schema is dropped rather than migrated.
 */
@Database(entities = { HouseForSellDetail.class, CommunityDetailResult.class,
        SearchCriteriaAutoCompleteObject.class }, version = 9, exportSchema = false)
public abstract class HistoryDatabase extends RoomDatabase {

    public abstract HouseHistoryDao getHistoryDao();
    public abstract CommunityHistoryDao getCommunityDao();
    public abstract KeywordSearchHistoryDao getKeywordDao();

    private static HistoryDatabase database;

    /**
     * One instance per process, built on the application context so it holds no Activity.
     */
    public static synchronized HistoryDatabase getInstance(Context context) {
        if (database == null) {
            database = Room
                    .databaseBuilder(context.getApplicationContext(), HistoryDatabase.class, "history")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return database;
    }

}
