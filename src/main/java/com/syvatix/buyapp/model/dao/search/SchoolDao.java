/*
 * Declares Room access to four school tables: cities, areas, types and schools. Inserts replace
 * rows with a clashing key, and single-key lookups return LiveData that emits again when the table
 * changes. getSchoolCityAll and getSchoolArea instead query synchronously on the caller's thread.
 */
package com.syvatix.buyapp.model.dao.search;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvatix.buyapp.model.gson.status.School;
import com.syvatix.buyapp.model.gson.status.SchoolArea;
import com.syvatix.buyapp.model.gson.status.SchoolCity;
import com.syvatix.buyapp.model.gson.status.SchoolType;

import java.util.List;

@Dao
public interface SchoolDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSchoolCity(SchoolCity city);

    /**
     * The whole list is inserted in one transaction; a later element with the same key as an
     * earlier one replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSchoolCities(List<SchoolCity> mSchoolCity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSchoolArea(SchoolArea area);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSchoolType(SchoolType type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSchool(School school);

    /**
     * Blocks the calling thread; Room rejects this on the main thread unless the database allows
     * main-thread queries.
     */
    @Query("SELECT * FROM SchoolCity ORDER BY Sort ASC")
    List<SchoolCity> getSchoolCityAll();

    @Query("SELECT * FROM SchoolCity WHERE CityID =:cityId ORDER BY Sort ASC")
    LiveData<SchoolCity> getSchoolCityById(String cityId);

    /**
     * Synchronous twin of getSchoolAreaById; it returns null when no row matches.
     */
    @Query("SELECT * FROM SchoolArea WHERE AreaID =:areaId ORDER BY AreaID ASC")
    SchoolArea getSchoolArea(String areaId);

    @Query("SELECT * FROM SchoolArea WHERE AreaID =:areaId ORDER BY AreaID ASC")
    LiveData<SchoolArea> getSchoolAreaById(String areaId);

    @Query("SELECT * FROM SchoolType WHERE SchoolType =:schoolType ORDER BY SchoolType ASC")
    LiveData<SchoolType> getSchoolTypeById(String schoolType);

    @Query("SELECT * FROM School WHERE SchoolID =:schoolId ORDER BY SchoolID ASC")
    LiveData<School> getSchoolById(String schoolId);

    /**
     * Same query as getSchoolCityAll, observed: it emits again whenever SchoolCity changes.
     */
    @Query("SELECT * FROM SchoolCity ORDER BY Sort ASC")
    LiveData<List<SchoolCity>> getSyncSchoolCityAll();
}
