/*
 * Declares Room access to three MRT tables. Each insert replaces any row with the same key. Each
 * lookup returns LiveData that re-queries and emits again whenever its table changes, or emits
 * null when no row matches.
 */
package com.syvatix.buyapp.model.dao.search;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvatix.buyapp.model.gson.status.MRTArea;
import com.syvatix.buyapp.model.gson.status.MRTLine;
import com.syvatix.buyapp.model.gson.status.MRTStation;

@Dao
public interface MRTDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMRT(MRTArea area);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLine(MRTLine line);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStation(MRTStation station);

    @Query("SELECT * FROM MRTArea WHERE Area =:area")
    LiveData<MRTArea> getMRTAreaById(String area);

    /**
     * Only one row is returned, so ORDER BY Sort decides which one comes back when several rows
     * share the ID.
     */
    @Query("SELECT * FROM MRTLine WHERE ID =:lineId ORDER BY Sort ASC")
    LiveData<MRTLine> getMRTLineById(String lineId);

    @Query("SELECT * FROM MRTStation WHERE ID =:stationId ORDER BY Sort ASC")
    LiveData<MRTStation> getMRTStationById(String stationId);
}
