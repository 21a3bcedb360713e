/*
 * Drives the house search repository and the search screens under Robolectric against the local
 * test server, and checks what that server recorded for each request. Every test starts a new
 * server in setUp. search() runs one repository request and blocks until its LiveData holds an
 * answer. sent() then reads back one named parameter from the latest houses request. The screen
 * tests use SearchScreens to start MainActivity signed out, switch the tab to its list and let
 * answers arrive before they read the server's last query or the screen's toasts and dialogs.
 */
package com.syvatix.buyapp.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.houses.HousesForSell;
import com.syvatix.buyapp.model.internal.SearchParams;
import com.syvatix.buyapp.mvvm.view.activity.SearchCriteriaActivity;
import com.syvatix.buyapp.mvvm.view.activity.SearchModeActivity;
import com.syvatix.buyapp.server.ListingServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BuyHouseItemBindingBase;
import unnamed.HouseSearchRepository;

/** The rules the searches rest on, read where the server receives them. */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

    /**
     * The two request paths whose recorded queries the tests read; sent() always reads the houses
     * path, and the sort test reads the community path directly.
     */
    private static final String HOUSES = "/buy/v1/houses_for_sell";
    private static final String COMMUNITIES = "/buy/v1/community_search";

    private ListingServer server;

    @Before
    public void setUp() {
        // The server is restarted before every test and kept in a field, so that tests can ask it
        // for the queries it last received.
        server = TestServer.restart();
    }

    /**
     * The three numeric arguments are always 0, 25 and 0 here. Only the first element of the
     * answer pair is returned, so the ServerError half is never checked.
     */
    private HousesForSell search(SearchParams params, boolean isMapSearch) {
        LiveData<Pair<HousesForSell, ServerError>> result = HouseSearchRepository.getInstance()
                .searchHouses(RuntimeEnvironment.getApplication(), params, 0, 25, 0, isMapSearch);
        // Polls until the repository has posted a pair; without this wait the request could still
        // be in flight when the query is read.
        TestServer.await(() -> result.getValue() != null);
        return result.getValue().first;
    }

    /**
     * Joins every value recorded for the name with "|", so a parameter sent twice reads as "a|b"
     * and an empty list of values reads as "".
     */
    private String sent(String name) {
        return String.join("|", server.lastQuery(HOUSES, name));
    }

    /**
     * City "A" plus the given area ids, copied into a new mutable list; with no arguments the area
     * list is empty.
     */
    private static SearchParams taipei(Integer... areas) {
        SearchParams params = new SearchParams();
        params.setCityID("A");
        params.setAreaIDs(new ArrayList<>(Arrays.asList(areas)));
        return params;
    }

    @Test
    public void houseSearchSendsThePlaceOfItsSearchType() {
        // District (1): the area ids joined by commas; empty selections go as a single 0.
        search(taipei(101, 102), false);
        assertEquals(Arrays.asList("1", "A", "101,102", "", "0", "0", "0", "0"), Arrays.asList(sent("SearchDataUnit"),
                sent("Addr_CityID"), sent("Addr_AreaID"), sent("SchoolID"), sent("MRTStationID"),
                sent("PurposeIDs"), sent("CaseTypes"), sent("Flags")));

        // School (3) wins over a station: the school's city and area, type and id, no station.
        SearchParams school = taipei(101);
        // Both a school and an MRT station are set, so the assertion shows which of the two the
        // request keeps.
        school.setSchoolID("S002");
        school.setSchoolTypeID(2);
        school.setSchoolCityId("A");
        // The school's area 102 differs from the district area 101, so Addr_AreaID "102" proves
        // the school's area replaces the district list.
        school.setSchoolAreaId(102);
        school.setMRTLineID("BL");
        school.setMRTStationID(1001);
        HousesForSell near = search(school, false);
        assertEquals(Arrays.asList("3", "A", "102", "2", "S002", "0", ""), Arrays.asList(sent("SearchDataUnit"),
                sent("Addr_CityID"), sent("Addr_AreaID"), sent("SchoolType"), sent("SchoolID"),
                sent("MRTStationID"), sent("MRTLineID")));
        // hfids() sorts the ids, so the check does not depend on the order in which the server
        // returns the matching houses.
        assertEquals(Arrays.asList(100003L, 100005L), hfids(near));

        // MRT (4): line and station only, no city or districts.
        SearchParams mrt = taipei(101);
        mrt.setMRTLineID("BL");
        // The params still carry city "A" and area 101, so the empty Addr_CityID and Addr_AreaID
        // show that MRT mode drops them.
        mrt.setMRTStationID(1002);
        search(mrt, false);
        assertEquals(Arrays.asList("4", "", "", "BL", "1002"), Arrays.asList(sent("SearchDataUnit"),
                sent("Addr_CityID"), sent("Addr_AreaID"), sent("MRTLineID"), sent("MRTStationID")));

        // Keyword (8) on the list.
        SearchParams keyword = taipei();
        // Built with no areas; only the mode and the keyword are asserted for this case.
        keyword.setKeyword("信義");
        search(keyword, false);
        assertEquals(Arrays.asList("8", "信義"), Arrays.asList(sent("SearchDataUnit"), sent("Keyword")));
    }

    @Test
    public void mapSearchLeavesOutTheListConditionsAndSendsTheDiscountLevel() {
        // Every list-only condition gets a value that differs from what map mode sends, so the
        // second search can show each one being dropped.
        SearchParams params = taipei(101, 102);
        params.setKeyword("信義");
        params.setCaseNo("A003");
        params.setUsageTypes(new ArrayList<>(Collections.singletonList(1)));
        params.setBuildingTypes(new ArrayList<>(Collections.singletonList(2)));
        params.setFeatureTypes(new ArrayList<>(Collections.singletonList(3)));
        params.setStructureL(2);
        params.setStructureH(3);
        params.setFootageL(20);
        params.setFootageH(40);
        params.setParkingSpace(1);
        params.setAgeL(0);
        params.setAgeH(10);
        params.setFloorL(2);
        params.setFloorH(5);
        // Level 10 is sent as -1 in list mode and as 10 in map mode, the reverse of the other
        // ranges.
        params.setLevel(10);
        params.setPriceL(1000);
        params.setPriceH(3000);
        List<String> names = Arrays.asList("SearchDataUnit", "Keyword", "CaseNo", "PurposeIDs", "CaseTypes", "Flags",
                "RoomL", "RoomH", "PinL", "PinH", "ParkingSpace", "BuildAgeL", "BuildAgeH", "FloorL", "FloorH",
                "Level", "PriceL", "PriceH", "Addr_AreaID");

        search(params, false);
        List<String> list = new ArrayList<>();
        for (String name : names) {
            list.add(sent(name));
        }
        // In list mode every value passes through unchanged except Level, which goes as -1; for
        // example, FootageL 20 is sent as PinL "20".
        assertEquals(Arrays.asList("8", "信義", "A003", "1", "2", "3", "2", "3", "20", "40", "1", "0", "10", "2", "5",
                "-1", "1000", "3000", "101,102"), list);

        // The same params object is reused, so any difference from the list result comes from
        // isMapSearch alone.
        search(params, true);
        List<String> map = new ArrayList<>();
        for (String name : names) {
            map.add(sent(name));
        }
        // Map mode sends SearchDataUnit 1 even though a keyword is set. It empties Keyword,
        // CaseNo, PurposeIDs, CaseTypes and Flags, and sends -1 for the room, footage, age and
        // floor bounds and 0 for ParkingSpace. Level, the prices and the area ids are still sent.
        assertEquals(Arrays.asList("1", "", "", "", "", "", "-1", "-1", "-1", "-1", "0", "-1", "-1", "-1", "-1",
                "10", "1000", "3000", "101,102"), map);
    }

    @Test
    public void sortMenuSendsItsCodeAndEachTabStartsFromItsDefault() {
        MainActivity main = SearchScreens.startMain();
        SearchScreens.showList(main);
        // Picking reduction rate descending makes the next houses request carry Order 17.
        shadowOf(main).clickMenuItem(R.id.menu_house_reduction_rate_desc);
        SearchScreens.settle();
        assertEquals(Arrays.asList("17"), server.lastQuery(HOUSES, "Order"));

        // The community tab has its own table (age: newest first 7, oldest first 8); the house
        // sort does not carry over.
        SearchScreens.tap(main, R.id.button_community);
        SearchScreens.showList(main);
        // The community list's first request carries Order 0, not the house tab's 17.
        assertEquals(Arrays.asList("0"), server.lastQuery(COMMUNITIES, "Order"));
        shadowOf(main).clickMenuItem(R.id.menu_community_house_age_asc);
        SearchScreens.settle();
        assertEquals(Arrays.asList("8"), server.lastQuery(COMMUNITIES, "Order"));
    }

    @Test
    public void criteriaEditorAndItsModeScreenBind() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchCriteriaActivity.class);
        intent.putExtra("SEARCH_MODE", 0);
        // SEARCH_MODE 0 opens the criteria editor as the tests here need it; setup() takes the
        // activity through create, start and resume.
        SearchCriteriaActivity criteria = Robolectric.buildActivity(SearchCriteriaActivity.class, intent).setup().get();
        SearchScreens.settle();
        // A condition header opens its panel of option buttons (or a wheel picker), the price entry
        // its dialog, and the mode entry the mode screen.
        criteria.findViewById(R.id.text_search_usage).performClick();
        criteria.findViewById(R.id.text_search_age).performClick();
        SearchScreens.settle();
        // Without an explicit measure and layout the expanded panels have no laid-out children to
        // search.
        SearchScreens.layout(criteria.getWindow().getDecorView());
        assertTrue(SearchConditionTest.findText(criteria.getWindow().getDecorView(), "住宅") != null);
        // The age panel having children shows that its header filled the panel when clicked.
        assertTrue(((ViewGroup) criteria.findViewById(R.id.layout_search_age_expand)).getChildCount() > 0);
        criteria.findViewById(R.id.text_search_criteria_price).performClick();
        SearchScreens.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        criteria.findViewById(R.id.text_search_criteria_mode).performClick();
        ShadowActivity.IntentForResult started = shadowOf(criteria).getNextStartedActivityForResult();
        // The mode screen is started for result with request code 309; the test builds it from the
        // recorded intent rather than letting it launch.
        assertEquals(309, started.requestCode);
        SearchModeActivity mode = Robolectric.buildActivity(SearchModeActivity.class, started.intent).setup().get();
        mode.findViewById(R.id.button_area).performClick();
        SearchScreens.settle();
        assertTrue(mode.findViewById(R.id.button_area).isSelected());
        mode.findViewById(R.id.button_search_mode_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(mode).getResultCode());
        // The mode screen returns the params as Gson JSON under "SEARCH_PARAMS"; choosing the area
        // button yields SearchDataUnit 1, the same code the district search sends.
        assertEquals(1, new Gson().fromJson(shadowOf(mode).getResultIntent().getStringExtra("SEARCH_PARAMS"),
                SearchParams.class).getSearchDataUnit());
    }

    @Test
    public void unitPricePickerShowsItsOpenEndsAsLowestAndHighest() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchCriteriaActivity.class);
        intent.putExtra("SEARCH_MODE", 0);
        SearchCriteriaActivity criteria = Robolectric.buildActivity(SearchCriteriaActivity.class, intent).setup().get();
        SearchScreens.settle();
        criteria.findViewById(R.id.text_search_unit_price).performClick();
        SearchScreens.settle();
        ViewGroup panel = criteria.findViewById(R.id.layout_search_unit_price_expand);
        String[] low = ((NumberPicker) panel.findViewById(R.id.picker_search_left)).getDisplayedValues();
        String[] high = ((NumberPicker) panel.findViewById(R.id.picker_search_right)).getDisplayedValues();
        // Only the low picker's first label and the high picker's last label are checked; the
        // values in between are not.
        assertEquals(Arrays.asList("最低", "最高"), Arrays.asList(low[0], high[high.length - 1]));
    }

    @Test
    public void houseFollowedWhileSignedOutIsFollowedWithTheNextPageAfterLogin() {
        MainActivity main = SearchScreens.startMain();
        RecyclerView list = SearchScreens.showList(main);
        ((BuyHouseItemBindingBase) SearchScreens.row(list, "市府捷運兩房")).favoriteIcon.performClick();
        SearchScreens.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SearchScreens.logIn(server);

        // Back from the login, the next page that arrives (here: another sort) follows the house.
        shadowOf(main).clickMenuItem(R.id.menu_house_price_asc);
        // Waits for a toast with a custom view, because the text is read from that view's
        // textView_status.
        TestServer.await(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null);
        assertEquals("已追蹤此物件", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.textView_status)).getText().toString());
    }

    /**
     * Collects each result's HFID and sorts them ascending, so the assertion is independent of the
     * server's order.
     */
    private static List<Long> hfids(HousesForSell houses) {
        List<Long> out = new ArrayList<>();
        for (int i = 0; i < houses.getResults().size(); i++) {
            out.add(houses.getResults().get(i).getHFID());
        }
        Collections.sort(out);
        return out;
    }
}
