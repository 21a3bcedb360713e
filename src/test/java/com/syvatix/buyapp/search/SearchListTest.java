/*
 * Robolectric tests of the search tab's house list as MainActivity shows it. They cover the
 * default and menu sort orders, opening a row's detail screen, paging when a drag reaches the end,
 * retrying a failed page, the discount and low-budget tabs, and following a house or subscribing
 * to a community only after login. The paging tests write an enlarged seed to a temporary file and
 * point the next server restart at it through a system property. That property is cleared in a
 * finally block, so later restarts fall back to the normal seed. dragUp feeds the list raw touch
 * events.
 */
package com.syvatix.buyapp.search;

import static com.syvatix.buyapp.search.SearchScreens.list;
import static com.syvatix.buyapp.search.SearchScreens.rows;
import static com.syvatix.buyapp.search.SearchScreens.settle;
import static com.syvatix.buyapp.search.SearchScreens.showList;
import static com.syvatix.buyapp.search.SearchScreens.startMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.mvvm.view.activity.BuyHouseDetailActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvatix.buyapp.server.ListingServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BuyHouseItemBindingBase;
import unnamed.CommunitySearchBindingBase;
import unnamed.SearchConditionFragment;
import com.syvatix.buyapp.LoginActivity;

/** The house list of the search tab as MainActivity hosts it. */
@RunWith(RobolectricTestRunner.class)
public class SearchListTest {

    /**
     * Each test starts against a freshly restarted server. Tests that need its handle restart
     * again to obtain it.
     */
    @Before
    public void setUp() {
        TestServer.restart();
    }

    @Test
    public void listSortedFromTheMenuOpensTheTappedHouse() {
        MainActivity main = startMain();
        RecyclerView list = showList(main);
        // Default order: advertised first, then the latest update; the off-shelf house is not listed.
        assertEquals(Arrays.asList("大安森林三房", "七期水岸三房", "市府捷運兩房", "北屯新成屋透天", "忠孝復興景觀宅",
                "信義透天店面", "中山站老公寓", "西屯逢甲套房", "重慶南路套房", "延平南路兩房", "博愛路電梯三房", "寶慶路四房"),
                rows(list));

        shadowOf(main).clickMenuItem(R.id.menu_house_price_desc);
        settle();
        // The list view is looked up again after re-sorting rather than reused from before.
        list = list(main);
        assertEquals(Arrays.asList("信義透天店面", "忠孝復興景觀宅", "寶慶路四房", "大安森林三房", "博愛路電梯三房",
                "北屯新成屋透天", "延平南路兩房", "市府捷運兩房", "七期水岸三房", "中山站老公寓", "重慶南路套房", "西屯逢甲套房"),
                rows(list));

        // A row shows its house's real-deal price.
        assertEquals("實價 2950 萬", ((BuyHouseItemBindingBase) SearchScreens.row(list, "大安森林三房"))
                .discountPriceText.getText().toString());
        ((BuyHouseItemBindingBase) SearchScreens.row(list, "北屯新成屋透天")).houseLayout.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BuyHouseDetailActivity.class.getName(), started.getComponent().getClassName());
        // getLongExtra falls back to 0 when HFID is missing, so a missing extra fails the
        // assertion instead of throwing.
        assertEquals(100008L, started.getLongExtra("HFID", 0));
    }

    /**
     * The first answer holds 25 houses. A drag to the end must load the remaining 5, with no
     * duplicates, by asking for Start 25 and Count 5, that is, the 30 minus 25 left. A second drag
     * after everything is loaded must send no new request.
     */
    @Test
    public void nextPageLoadsWhenTheListIsScrolledToItsEnd() throws Exception {
        // 30 on-shelf houses: the first answer holds 25, the next page the last 5.
        useSeedWithThirtyHouses();
        ListingServer server;
        // The property is cleared only after restart has read the seed; clearing it earlier would
        // start the server on the default seed.
        try {
            server = TestServer.restart();
        } finally {
            System.clearProperty(ListingServer.SEED_PROPERTY);
        }
        MainActivity main = startMain();
        RecyclerView list = showList(main);
        assertEquals(25, rows(list).size());

        dragUp(list);
        // Each poll lays the activity out so that rows of the appended page become children before
        // they are counted.
        TestServer.await(() -> {
            SearchScreens.layout(main);
            return rows(list).size() == 30;
        });
        // Putting the titles into a set catches a page that repeats rows from the first one: 30
        // rows must give 30 distinct titles.
        assertEquals(30, new HashSet<>(rows(list)).size());
        // The last page asks only for what remains; once all are loaded, no page is asked for.
        assertEquals(Arrays.asList("25", "5"), Arrays.asList(server.lastQuery("/buy/v1/houses_for_sell", "Start").get(0),
                server.lastQuery("/buy/v1/houses_for_sell", "Count").get(0)));
        dragUp(list);
        settle();
        // If a third page had been requested, its Start would have replaced 25 as the last value.
        assertEquals(Arrays.asList("25"), server.lastQuery("/buy/v1/houses_for_sell", "Start"));
    }

    /**
     * The server is stopped before the first drag, so that page request fails. settleCalls lets
     * the failure come back, and then the server restarts on the same 30-house seed because the
     * property is still set. A second drag must then load all 30. The property is cleared in
     * finally even if the wait times out.
     */
    @Test
    public void nextPageThatFailedIsAskedForAgainOnTheNextDrag() throws Exception {
        // 30 on-shelf houses, as above; the server is away while the first drag asks for the next page.
        useSeedWithThirtyHouses();
        try {
            ListingServer server = TestServer.restart();
            MainActivity main = startMain();
            RecyclerView list = showList(main);
            server.stop();
            dragUp(list);
            TestServer.settleCalls();
            TestServer.restart();
            SearchScreens.layout(main);
            dragUp(list);
            TestServer.await(() -> {
                SearchScreens.layout(main);
                return rows(list).size() == 30;
            });
        } finally {
            System.clearProperty(ListingServer.SEED_PROPERTY);
        }
    }

    /** Points the next server at the seed with 18 copies of its first house: 30 on-shelf houses. */
    private static void useSeedWithThirtyHouses() throws Exception {
        // Reads the server's seed file as UTF-8 JSON and edits its Houses array in memory.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(ListingServer.seedPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray houses = seed.getAsJsonArray("Houses");
        JsonObject model = houses.get(0).getAsJsonObject();
        // The default list shows 12 houses, so 18 copies of the first house bring it to 30. Each
        // copy gets its own HFID, from 200000 to 200017, plus its own case number and name, so the
        // copies stay apart as separate houses.
        for (int i = 0; i < 18; i++) {
            JsonObject copy = model.deepCopy();
            copy.addProperty("HFID", 200000 + i);
            copy.addProperty("CaseNumber", "X" + i);
            copy.addProperty("CaseName", "Copy " + i);
            houses.add(copy);
        }
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        // The property is read by the next TestServer.restart, which serves the file in place of
        // the default seed.
        System.setProperty(ListingServer.SEED_PROPERTY, file.toString());
    }

    /** A finger drag up the list; when it lets go with the last row shown, the next page is asked for. */
    public static void dragUp(RecyclerView list) {
        // Every event shares t as its down time and carries a rising event time, as
        // MotionEvent.obtain expects. The pointer travels 1000 pixels up the list over two seconds
        // and lifts where the last move ended.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 500, 1000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_MOVE, 500, 500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 500, 500, 0));
    }

    /**
     * The discount button reveals the two discount condition buttons and switches to a tab of the
     * five houses whose price has come down. Tapping low budget then narrows that list to 西屯逢甲套房.
     */
    @Test
    public void discountButtonOpensTheDiscountConditionsAndLowBudgetListsCheapHouses() {
        MainActivity main = startMain();
        SearchScreens.tap(main, R.id.fab_discount_house);
        assertEquals(View.VISIBLE, main.findViewById(R.id.button_search_condition_lower_real_price).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.button_search_condition_discount_price).getVisibility());
        // The discount tab lists only the houses whose price has come down.
        assertEquals(Arrays.asList("大安森林三房", "七期水岸三房", "市府捷運兩房", "信義透天店面", "西屯逢甲套房"),
                rows(showList(main)));

        SearchScreens.tap(main, R.id.fab_low_budget);
        TestServer.await(() -> rows(list(main)).equals(Arrays.asList("西屯逢甲套房")));
    }

    /**
     * A signed-out user tapping the follow icon gets a dialog whose positive button starts
     * LoginActivity. This dialog is the appcompat AlertDialog, unlike the framework dialog in the
     * condition tests. After logIn on the server, a second tap shows a custom toast that reads
     * 已追蹤此物件.
     */
    @Test
    public void followingPriceCutsAsksSignedOutUsersToLogInFirst() {
        ListingServer server = TestServer.restart();
        MainActivity main = startMain();
        RecyclerView list = showList(main);
        ((BuyHouseItemBindingBase) SearchScreens.row(list, "市府捷運兩房")).favoriteIcon.performClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        SearchScreens.logIn(server);
        ((BuyHouseItemBindingBase) SearchScreens.row(list, "市府捷運兩房")).favoriteIcon.performClick();
        // A toast made from text alone has no custom view, so the test waits for a toast that has
        // one and then reads its status label.
        TestServer.await(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null);
        TextView status = ShadowToast.getLatestToast().getView().findViewById(R.id.textView_status);
        assertEquals("已追蹤此物件", status.getText().toString());
    }

    /**
     * The community tab lists three communities with a plain type title. Tapping a community's
     * badge while signed out shows a login message; after logIn, the same tap shows a custom toast
     * that reads 已訂閱此社區.
     */
    @Test
    public void communityTabListsCommunitiesAndSubscribesForMembers() {
        ListingServer server = TestServer.restart();
        MainActivity main = startMain();
        SearchScreens.tap(main, R.id.button_community);
        RecyclerView list = showList(main);
        assertEquals(Arrays.asList("森林綠意", "信義晶華", "七期水岸"), rows(list));
        // No building type is chosen: the type button's title is plain.
        assertEquals(SearchConditionFragment.plainColor,
                ((TextView) main.findViewById(R.id.button_search_condition_type)).getCurrentTextColor());

        ((CommunitySearchBindingBase) SearchScreens.row(list, "信義晶華")).badgeImage.performClick();
        settle();
        assertEquals("登入會員後即可訂閱此社區，有新物件時將通知您",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        SearchScreens.logIn(server);
        ((CommunitySearchBindingBase) SearchScreens.row(list, "信義晶華")).badgeImage.performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null);
        TextView status = ShadowToast.getLatestToast().getView().findViewById(R.id.textView_status);
        assertEquals("已訂閱此社區", status.getText().toString());
    }
}
