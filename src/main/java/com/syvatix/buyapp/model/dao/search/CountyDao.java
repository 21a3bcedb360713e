/*
 * Declares the Room access to the City and District tables. Inserts replace any row that clashes
 * on a key, and every read returns LiveData that runs again when its table changes.
 */
package com.syvatix.buyapp.model.dao.search;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvatix.buyapp.model.gson.status.City;
import com.syvatix.buyapp.model.gson.status.District;

import java.util.List;

@Dao
public interface CountyDao {

    /**
     * The whole list is written in one call; a city that clashes on a key replaces the stored row,
     * including its districts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCities(List<City> cities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDistrict(District district);

    /**
     * Every city in Sort order, re-read whenever the City table changes.
     */
    @Query("SELECT * FROM City ORDER BY Sort ASC")
    LiveData<List<City>> getSyncCityAll();

    /**
     * The single-value queries emit the first row in Sort order, or null when nothing matches.
     */
    @Query("SELECT * FROM City WHERE ID =:cityId ORDER BY Sort ASC")
    LiveData<City> getCityById(String cityId);

    @Query("SELECT * FROM City WHERE Name =:cityName ORDER BY Sort ASC")
    LiveData<City> getCityByName(String cityName);

    @Query("SELECT * FROM District WHERE ID =:districtId ORDER BY Sort ASC")
    LiveData<District> getDistrictById(String districtId);

    /**
     * District names repeat across cities; the first by Sort is returned.
     */
    @Query("SELECT * FROM District WHERE Name =:districtName ORDER BY Sort ASC")
    LiveData<District> getDistrictByName(String districtName);
}
