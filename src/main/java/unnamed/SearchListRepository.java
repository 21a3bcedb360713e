/*
 * Forwards each request to one query of the county, MRT or school DAO of SearchDatabase and
 * returns that query's LiveData unchanged. Nothing is cached or transformed here, and the single
 * database field is all the state the repository keeps, so callers get their values by observing
 * what they receive.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.syvatix.buyapp.model.gson.SearchDatabase;
import com.syvatix.buyapp.model.gson.status.City;
import com.syvatix.buyapp.model.gson.status.District;
import com.syvatix.buyapp.model.gson.status.MRTArea;
import com.syvatix.buyapp.model.gson.status.MRTLine;
import com.syvatix.buyapp.model.gson.status.MRTStation;
import com.syvatix.buyapp.model.gson.status.School;
import com.syvatix.buyapp.model.gson.status.SchoolArea;
import com.syvatix.buyapp.model.gson.status.SchoolCity;

import java.util.List;

/**
 * Reads the reference data of the search conditions (cities and districts, MRT areas, lines and
 * stations, school cities, areas and schools) from the local SearchDatabase as LiveData.
 */
public class SearchListRepository {

    /**
     * The source of every query in this class.
     */
    public final SearchDatabase database;

    public SearchListRepository(SearchDatabase database) {
        this.database = database;
    }

    /**
     * The two list methods take no argument and return every row, while every other method looks
     * up one row by the string id it is given.
     */
    public LiveData<List<City>> getCities() {
        return database.getCountyDao().getSyncCityAll();
    }

    public LiveData<City> getCity(String cityId) {
        return database.getCountyDao().getCityById(cityId);
    }

    public LiveData<District> getDistrict(String districtId) {
        return database.getCountyDao().getDistrictById(districtId);
    }

    /**
     * The MRT hierarchy is read level by level: area, line and station each need their own call
     * with their own id.
     */
    public LiveData<MRTArea> getMrtArea(String areaId) {
        return database.getMRTDao().getMRTAreaById(areaId);
    }

    public LiveData<MRTLine> getMrtLine(String lineId) {
        return database.getMRTDao().getMRTLineById(lineId);
    }

    public LiveData<MRTStation> getMrtStation(String stationId) {
        return database.getMRTDao().getMRTStationById(stationId);
    }

    /**
     * School data follows the county pattern: one all-rows list, then single lookups for city,
     * area and school.
     */
    public LiveData<List<SchoolCity>> getSchoolCities() {
        return database.getSchoolDao().getSyncSchoolCityAll();
    }

    public LiveData<SchoolCity> getSchoolCity(String cityId) {
        return database.getSchoolDao().getSchoolCityById(cityId);
    }

    public LiveData<SchoolArea> getSchoolArea(String areaId) {
        return database.getSchoolDao().getSchoolAreaById(areaId);
    }

    public LiveData<School> getSchool(String schoolId) {
        return database.getSchoolDao().getSchoolById(schoolId);
    }
}
