/*
 * Room access to the CommunityDetailResult table. It reads all rows ordered by id, either once or
 * as LiveData that refreshes when the table changes. It can also insert one row or delete a given
 * list of rows.
 */
package com.syvatix.buyapp.model.dao.history;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvatix.buyapp.model.gson.community.CommunityDetailResult;

import java.util.List;

@Dao
public interface CommunityHistoryDao {

    @Query("SELECT * FROM CommunityDetailResult ORDER BY id ASC")
    List<CommunityDetailResult> getAll();

    @Query("SELECT * FROM CommunityDetailResult ORDER BY id ASC")
    LiveData<List<CommunityDetailResult>> getCommunityAll();

    /**
     * REPLACE makes an insert whose key already exists overwrite the old row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCommunity(CommunityDetailResult community);

    /**
     * Deletes only the rows whose primary keys match entries in the list, not the whole table.
     */
    @Delete
    void deleteAllCommunity(List<CommunityDetailResult> communities);

}
