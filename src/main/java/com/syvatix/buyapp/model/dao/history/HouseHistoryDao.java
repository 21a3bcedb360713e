/*
 * Room access to the HouseForSellDetail table. It reads all rows ordered by HFID, either once or
 * as refreshing LiveData. It can also insert one row, delete one row, or delete a given list of
 * rows.
 */
package com.syvatix.buyapp.model.dao.history;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;

import java.util.List;

@Dao
public interface HouseHistoryDao {

    @Query("SELECT * FROM HouseForSellDetail ORDER BY HFID ASC")
    List<HouseForSellDetail> getAll();

    @Query("SELECT * FROM HouseForSellDetail ORDER BY HFID ASC")
    LiveData<List<HouseForSellDetail>> getHouseAll();

    /**
     * REPLACE makes an insert whose key matches an existing row overwrite that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHouse(HouseForSellDetail house);

    @Delete
    void deleteHouse(HouseForSellDetail house);

    /**
     * Removes only the listed entries, each matched by primary key. An empty list deletes nothing.
     */
    @Delete
    void deleteAllHouse(List<HouseForSellDetail> list);
}
