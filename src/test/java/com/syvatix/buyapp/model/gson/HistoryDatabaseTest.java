/*
 * Checks the Room history database that HistoryDatabase.getInstance opens: houses, communities and
 * search keywords are stored and read back. A keyword saved twice keeps one row, and house history
 * is trimmed to the thirty newest visits. All database calls go through onWorker, which runs them
 * one at a time on a single background thread and blocks the test until each returns. Helpers
 * build minimal entities whose visit dates are Gson JSON of a Calendar.
 */
package com.syvatix.buyapp.model.gson;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.syvatix.buyapp.HistoryUpdateTask;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaAutoCompleteObject;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.model.gson.community.CommunityDetailResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The history tables as the app opens them (HistoryDatabase.getInstance). Room refuses queries on
 * the main thread, so every database call runs on a worker, as the app's background tasks do.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryDatabaseTest {

    /**
     * One thread runs every call in the order submitted, so inserts always finish before the reads
     * that follow.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Application app;
    private HistoryDatabase db;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        db = HistoryDatabase.getInstance(app);
        // The instance lives for the whole process, so each test starts from empty tables.
        onWorker(() -> {
            // Run on the worker like every other database call; a throw here comes back through
            // get and fails the test.
            db.clearAllTables();
            return null;
        });
    }

    @Test
    public void housesCommunitiesAndKeywordsAreStoredAndReadBack() throws Exception {
        HouseForSellDetail house = house(1001, daysAgo(1));
        house.setCaseName("Sunny flat");
        CommunityDetailResult community = new CommunityDetailResult();
        community.setID(77);
        community.setCaption("Riverside");
        community.setVisitDate(daysAgo(2));
        // Order "1" is only a sort value here; the overwrite test shows it is not what identifies
        // the row.
        SearchCriteriaAutoCompleteObject keyword = keyword("Daan", "1");

        onWorker(() -> {
            db.getHistoryDao().insertHouse(house);
            db.getCommunityDao().insertCommunity(community);
            db.getKeywordDao().insertKeywordHistory(keyword);
            return null;
        });

        List<HouseForSellDetail> houses = onWorker(() -> db.getHistoryDao().getAll());
        List<CommunityDetailResult> communities = onWorker(() -> db.getCommunityDao().getAll());
        List<SearchCriteriaAutoCompleteObject> keywords = onWorker(() -> db.getKeywordDao().getAll());
        assertEquals(1, houses.size());
        assertEquals(1001, houses.get(0).getHFID());
        assertEquals("Sunny flat", houses.get(0).getCaseName());
        assertEquals(1, communities.size());
        assertEquals(77, communities.get(0).getID());
        assertEquals("Riverside", communities.get(0).getCaption());
        assertEquals(1, keywords.size());
        assertEquals("Daan", keywords.get(0).getKeyword());
    }

    @Test
    public void savingAKeywordAgainOverwritesItsRow() throws Exception {
        SearchCriteriaAutoCompleteObject first = keyword("Daan", "1");
        first.setCounty("Taipei");
        SearchCriteriaAutoCompleteObject again = keyword("Daan", "2");
        again.setCounty("New Taipei");

        onWorker(() -> {
            db.getKeywordDao().insertKeywordHistory(first);
            // Both saves use the same keyword text with different orders; the one row left holds
            // the second save's county, so the second save replaced the first.
            db.getKeywordDao().insertKeywordHistory(again);
            return null;
        });

        List<SearchCriteriaAutoCompleteObject> keywords = onWorker(() -> db.getKeywordDao().getAll());
        assertEquals(1, keywords.size());
        assertEquals("New Taipei", keywords.get(0).getCounty());
    }

    @Test
    public void houseHistoryKeepsTheThirtyMostRecentVisits() throws Exception {
        // House 1 is the oldest visit; each later house was seen a day more recently.
        for (int i = 1; i <= 31; i++) {
            // With visit date 40 minus i days ago, house 1 was seen 39 days ago and house 31 only
            // 9, so house 1 is the oldest.
            HouseForSellDetail house = house(i, daysAgo(40 - i));
            // Inserting through HistoryUpdateTask, not the DAO, is what applies the thirty-row
            // limit; doInBackground runs on the worker as it would in the app.
            onWorker(() -> new HistoryUpdateTask(app, HistoryUpdateTask.Operation.INSERT, 0, house, null)
                    .doInBackground());
        }

        List<HouseForSellDetail> houses = onWorker(() -> db.getHistoryDao().getAll());
        // Thirty-one inserts leave thirty rows; house 1, the oldest visit, is gone, so the first
        // row returned is house 2.
        assertEquals(30, houses.size());
        assertEquals(2, houses.get(0).getHFID());
    }

    private static HouseForSellDetail house(long hfid, String visitDate) {
        HouseForSellDetail house = new HouseForSellDetail();
        house.setHFID(hfid);
        house.setVisitDate(visitDate);
        return house;
    }

    private static SearchCriteriaAutoCompleteObject keyword(String text, String order) {
        SearchCriteriaAutoCompleteObject keyword = new SearchCriteriaAutoCompleteObject();
        keyword.setKeyword(text);
        keyword.setKeywordOrder(order);
        return keyword;
    }

    /** Visit dates are stored as Gson JSON of a Calendar, as the detail screens write them. */
    private static String daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        // Gson writes the Calendar as a JSON object of its fields, so the stored visit date is
        // that JSON text.
        return new Gson().toJson(calendar);
    }

    private <T> T onWorker(Callable<T> call) throws Exception {
        // get blocks until the call finishes and rethrows any failure wrapped in
        // ExecutionException, so a failed call fails the test.
        return worker.submit(call).get();
    }
}
