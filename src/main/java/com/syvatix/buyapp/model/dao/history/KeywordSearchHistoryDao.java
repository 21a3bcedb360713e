/*
 * Room access to the SearchCriteriaAutoCompleteObject table. It reads every row sorted by keyword,
 * either once or as LiveData. It can also insert or replace one entry and delete one entry.
 */
package com.syvatix.buyapp.model.dao.history;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaAutoCompleteObject;

import java.util.List;

@Dao
public interface KeywordSearchHistoryDao {

    /**
     * Rows come back in alphabetical keyword order, not in the order they were inserted.
     */
    @Query("SELECT * FROM SearchCriteriaAutoCompleteObject ORDER BY keyword ASC")
    List<SearchCriteriaAutoCompleteObject> getAll();

    @Query("SELECT * FROM SearchCriteriaAutoCompleteObject ORDER BY keyword ASC")
    LiveData<List<SearchCriteriaAutoCompleteObject>> getKeywordHistoryAll();

    /**
     * Inserting an entry whose key already exists replaces the stored row, so repeating a keyword
     * does not add a second row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertKeywordHistory(SearchCriteriaAutoCompleteObject keywordHistory);

    @Delete
    void deleteKeywordHistory(SearchCriteriaAutoCompleteObject keywordHistory);
}
