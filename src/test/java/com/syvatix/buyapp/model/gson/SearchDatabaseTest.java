/*
 * Loads the bundled county, MRT and school JSON from raw resources with Gson and saves them
 * through the SearchDatabase DAOs on a background thread, in the order SearchSyncTask uses. The
 * tests then read the rows back through the LiveData lookups the search screens use. await
 * observes each LiveData and runs the main looper until a value arrives. Each test saves on the
 * worker, blocks on get, then reads; tearDown closes the instance between tests.
 */
package com.syvatix.buyapp.model.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.dao.search.CountyDao;
import com.syvatix.buyapp.model.dao.search.MRTDao;
import com.syvatix.buyapp.model.dao.search.SchoolDao;
import com.syvatix.buyapp.model.gson.status.City;
import com.syvatix.buyapp.model.gson.status.CountiesResult;
import com.syvatix.buyapp.model.gson.status.District;
import com.syvatix.buyapp.model.gson.status.MRTArea;
import com.syvatix.buyapp.model.gson.status.MRTLine;
import com.syvatix.buyapp.model.gson.status.MRTResult;
import com.syvatix.buyapp.model.gson.status.MRTStation;
import com.syvatix.buyapp.model.gson.status.School;
import com.syvatix.buyapp.model.gson.status.SchoolArea;
import com.syvatix.buyapp.model.gson.status.SchoolCity;
import com.syvatix.buyapp.model.gson.status.SchoolResult;
import com.syvatix.buyapp.model.gson.status.SchoolType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The search tables filled from the bundled reference data the way SearchSyncTask seeds them
 * (parse the raw JSON, insert parents before children through the DAOs), then read through the
 * DAO lookups the search screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDatabaseTest {

    /**
     * Saves run here because Room refuses queries on the main thread; the reads do not need it,
     * since their LiveData computes off the main thread.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // A closed instance is rebuilt by the next getInstance, so each test opens its own.
        SearchDatabase.getInstance(app).close();
    }

    @Test
    public void countiesFromRawDataAreFoundByIdAndName() throws Exception {
        CountiesResult result = readRaw(R.raw.data_county, CountiesResult.class);
        // get blocks until all rows are saved, so the lookups below see the full data.
        worker.submit(() -> saveCounties(result.getResults())).get();

        CountyDao countyDao = SearchDatabase.getInstance(app).getCountyDao();
        City taipei = await(countyDao.getCityById("1"));
        assertEquals("台北市", taipei.getName());
        // The city's whole ("全區", id 0) comes first, then its districts.
        assertEquals(4, taipei.getDistricts().size());
        assertEquals("全區", taipei.getDistricts().get(0).getName());
        // Looking up a city by name gives its id back as text, "3" for this city.
        assertEquals("3", await(countyDao.getCityByName("高雄市")).getID());
        // District ids are numbers; the screens look them up by their text.
        assertEquals("大安區", await(countyDao.getDistrictById("106")).getName());
        // The zip code comes back as an Integer, so it is compared with a boxed value.
        assertEquals(Integer.valueOf(220), await(countyDao.getDistrictByName("板橋區")).getZipCode());
        // An unknown id still delivers a value, null, which await returns instead of timing out.
        assertNull(await(countyDao.getCityById("99")));
    }

    @Test
    public void mrtFromRawDataIsFoundByAreaLineAndStation() throws Exception {
        MRTResult result = readRaw(R.raw.data_mrt, MRTResult.class);
        worker.submit(() -> saveMrtAreas(result.getResults())).get();

        MRTDao mrtDao = SearchDatabase.getInstance(app).getMRTDao();
        // The MRT area is keyed by its name text, and this area has three lines.
        assertEquals(3, await(mrtDao.getMRTAreaById("台北捷運")).getMRTLines().size());
        MRTLine line = await(mrtDao.getMRTLineById("BL"));
        assertEquals("板南線", line.getName());
        assertEquals("市政府", line.getMRTStations().get(1).getName());
        // Station ids are looked up as text, so the number 202 is turned into "202".
        MRTStation station = await(mrtDao.getMRTStationById(Long.toString(202)));
        assertEquals("大安", station.getName());
        assertEquals("大安區", station.getDistrictName());
    }

    @Test
    public void schoolsFromRawDataAreFoundByCityAreaAndId() throws Exception {
        SchoolResult result = readRaw(R.raw.data_school, SchoolResult.class);
        worker.submit(() -> saveSchools(result.getResults())).get();

        SchoolDao schoolDao = SearchDatabase.getInstance(app).getSchoolDao();
        List<SchoolCity> cities = await(schoolDao.getSyncSchoolCityAll());
        // The school data holds two cities, with this one first.
        assertEquals(2, cities.size());
        assertEquals("台北市", cities.get(0).getCityName());
        assertEquals(2, await(schoolDao.getSchoolAreaById("100")).getSchoolTypes().size());
        School school = await(schoolDao.getSchoolById("353501"));
        assertEquals("中正國中", school.getSchoolName());
        // The school type is read back as the string "2".
        assertEquals("2", school.getSchoolType());
    }

    private <T> T readRaw(int resId, Class<T> type) throws Exception {
        // try-with-resources closes the raw stream even if Gson fails partway through the file.
        try (Reader reader = new InputStreamReader(app.getResources().openRawResource(resId), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        }
    }

    // The three saves below follow SearchSyncTask: cities (or areas) first, then their children.

    private void saveCounties(List<City> cities) {
        CountyDao countyDao = SearchDatabase.getInstance(app).getCountyDao();
        // All cities go in one batch call, then each city's districts are inserted one at a time.
        countyDao.insertCities(cities);
        for (City city : cities) {
            for (District district : city.getDistricts()) {
                countyDao.insertDistrict(district);
            }
        }
    }

    private void saveMrtAreas(List<MRTArea> mrtAreas) {
        MRTDao mrtDao = SearchDatabase.getInstance(app).getMRTDao();
        for (MRTArea mrtArea : mrtAreas) {
            // Each area is inserted before its lines, and each line before its stations.
            mrtDao.insertMRT(mrtArea);
            for (MRTLine mrtLine : mrtArea.getMRTLines()) {
                mrtDao.insertLine(mrtLine);
                for (MRTStation mrtStation : mrtLine.getMRTStations()) {
                    mrtDao.insertStation(mrtStation);
                }
            }
        }
    }

    private void saveSchools(List<SchoolCity> schoolCities) {
        SchoolDao schoolDao = SearchDatabase.getInstance(app).getSchoolDao();
        // Cities go in one batch, then areas, types and schools are inserted one level at a time
        // down the tree.
        schoolDao.insertSchoolCities(schoolCities);
        for (SchoolCity schoolCity : schoolCities) {
            for (SchoolArea schoolArea : schoolCity.getAreas()) {
                schoolDao.insertSchoolArea(schoolArea);
                for (SchoolType schoolType : schoolArea.getSchoolTypes()) {
                    schoolDao.insertSchoolType(schoolType);
                    for (School school : schoolType.getSchools()) {
                        schoolDao.insertSchool(school);
                    }
                }
            }
        }
    }

    /**
     * Room computes a LiveData query on its own executor and posts the result to the main looper,
     * so the main looper is run until the first value arrives.
     */
    private static <T> T await(LiveData<T> liveData) throws InterruptedException {
        // Arrays stand in for variables the lambda may write, since a lambda can only capture
        // effectively final locals; the separate flag tells a delivered null apart from no value
        // yet.
        final Object[] box = new Object[1];
        final boolean[] delivered = new boolean[1];
        Observer<T> observer = value -> {
            box[0] = value;
            delivered[0] = true;
        };
        // observeForever needs no lifecycle owner, so the observer is active at once and must be
        // removed by hand below.
        liveData.observeForever(observer);
        // At most 500 rounds of idle plus a 10 ms sleep give about five seconds for Room's
        // executor to post the result.
        for (int i = 0; i < 500 && !delivered[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!delivered[0]) {
                Thread.sleep(10);
            }
        }
        // The observer is removed whether or not a value came, so it does not stay attached to the
        // LiveData.
        liveData.removeObserver(observer);
        if (!delivered[0]) {
            throw new AssertionError("no value from " + liveData);
        }
        @SuppressWarnings("unchecked")
        T value = (T) box[0];
        return value;
    }
}
