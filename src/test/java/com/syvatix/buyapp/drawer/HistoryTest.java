/*
 * Tests the recently viewed page reached from the drawer. Each test empties the history database,
 * records visits through HistoryUpdateTask on a worker, then opens the main screen and taps the
 * history entry. It reads the RecyclerView inside the pager's current tab. Houses and communities
 * sit on separate tabs, newest first, and a row click starts its detail screen for a result. The
 * house tab is also checked to hold thirty rows after thirty-one distinct houses and one repeat
 * visit.
 */
package com.syvatix.buyapp.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.syvatix.buyapp.HistoryUpdateTask;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.model.gson.HistoryDatabase;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.model.gson.community.CommunityDetailResult;
import com.syvatix.buyapp.mvvm.view.activity.BuyCommunityDetailActivity;
import com.syvatix.buyapp.mvvm.view.activity.BuyHouseDetailActivity;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.HistoryFragment;

/** Recently viewed houses and communities, from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * The same application object backs the history database and every HistoryUpdateTask below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Fresh server, providers, session flag and device id before every test.
        DrawerSupport.reset();
        HistoryDatabase db = HistoryDatabase.getInstance(app);
        // Cleared on the worker so rows left by an earlier test cannot change the row counts
        // asserted below.
        TestServer.onWorker(db::clearAllTables);
    }

    /**
     * Moves the current time back by the given days and serializes the Calendar with Gson, the
     * string form the visit date setters take here; daysAgo(3) is this moment three days earlier.
     */
    private static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new Gson().toJson(c);
    }

    /** Records a visit as the detail screens do (kind 0 houses, 2 communities). */
    private void visitHouse(long hfid, String name, int daysAgo) {
        // Only the id, name and visit date are set, which is all the assertions read.
        HouseForSellDetail house = new HouseForSellDetail();
        house.setHFID(hfid);
        house.setCaseName(name);
        house.setVisitDate(daysAgo(daysAgo));
        // doInBackground is called directly on the worker instead of starting the task; kind 0
        // passes the house and a null community.
        TestServer.onWorker(() -> new HistoryUpdateTask(app, HistoryUpdateTask.Operation.INSERT, 0, house, null).doInBackground());
    }

    private void visitCommunity(long id, String name, int daysAgo) {
        CommunityDetailResult community = new CommunityDetailResult();
        community.setID(id);
        community.setCaption(name);
        community.setVisitDate(daysAgo(daysAgo));
        // Kind 2 with a null house and the community in the last argument.
        TestServer.onWorker(() -> new HistoryUpdateTask(app, HistoryUpdateTask.Operation.INSERT, 2, null, community).doInBackground());
    }

    /**
     * Polls until the pager's current tab has a visible list whose adapter reports exactly rows
     * items and at least one child laid out, so getChildAt(0) is not null afterwards.
     */
    private static RecyclerView shownList(HistoryFragment page, int rows) {
        ViewPager2 pager = page.binding.viewPager;
        // A one-element array carries the list out of the lambda, which cannot assign a local.
        RecyclerView[] found = new RecyclerView[1];
        TestServer.await(() -> {
            // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which is the
            // position by default.
            androidx.fragment.app.Fragment current = page.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
            found[0] = current == null || current.getView() == null ? null : findList(current.getView());
            return found[0] != null && found[0].getAdapter() != null
                    && found[0].getAdapter().getItemCount() == rows && found[0].getChildCount() > 0;
        });
        return found[0];
    }

    /**
     * Depth-first search that returns the first visible RecyclerView and skips hidden ones; null
     * when there is none.
     */
    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView && v.getVisibility() == View.VISIBLE) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    @Test
    public void housesAndCommunitiesAreListedApartNewestFirstAndOpenTheirDetail() {
        visitHouse(1001, "舊的公寓", 3);
        visitHouse(1002, "新的電梯大樓", 1);
        visitCommunity(77, "河岸社區", 2);
        MainActivity main = DrawerSupport.openMain();
        HistoryFragment page = DrawerSupport.drawer(main, R.id.button_history, HistoryFragment.class);
        // The page's own title, without the search tab's count.
        assertEquals(main.getString(R.string.drawer_menu_history), main.getSupportActionBar().getTitle().toString());
        assertNull(main.getSupportActionBar().getSubtitle());

        // Two houses: 1002 (one day ago) is row 0 and 1001 (three days ago) is row 1; the
        // community belongs on the other tab.
        RecyclerView houses = shownList(page, 2);
        assertTrue(DrawerSupport.texts(houses.getChildAt(0)).contains("新的電梯大樓"));
        assertTrue(DrawerSupport.texts(houses.getChildAt(1)).contains("舊的公寓"));
        assertFalse(DrawerSupport.texts(houses).contains("河岸社區"));
        // Row 1 is the older house, so the detail intent must carry HFID 1001.
        houses.getChildAt(1).performClick();
        TestServer.await(() -> true);
        // The detail screen is started for a result, so it is read from the for-result queue, not
        // the plain one.
        ShadowActivity.IntentForResult house = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BuyHouseDetailActivity.class.getName(), house.intent.getComponent().getClassName());
        assertEquals(1001L, house.intent.getLongExtra("HFID", 0));
        assertTrue(house.intent.getBooleanExtra("BUNDLE_PARAMETER_FROM_HISTORY", false));

        TabLayout tabs = page.binding.tabLayout;
        // Tab 1 is the communities list.
        tabs.getTabAt(1).select();
        RecyclerView communities = shownList(page, 1);
        assertTrue(DrawerSupport.texts(communities.getChildAt(0)).contains("河岸社區"));
        communities.getChildAt(0).performClick();
        TestServer.await(() -> true);
        Intent community = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(BuyCommunityDetailActivity.class.getName(), community.getComponent().getClassName());
        assertEquals(77L, community.getLongExtra("BUNDLE_PARAMETER_COMMUNITY_ID", 0));
    }

    @Test
    public void aNewVisitMovesTheHouseToTheTopAndOnlyThirtyAreKept() {
        // Houses 2000 to 2030 visited 40 down to 10 days ago, so 物件0 is the oldest and 物件30 the
        // newest.
        for (int i = 0; i < 31; i++) {
            visitHouse(2000 + i, "物件" + i, 40 - i);
        }
        // The oldest (物件0) was dropped; 物件1 is visited again today.
        visitHouse(2001, "物件1", 0);
        MainActivity main = DrawerSupport.openMain();
        HistoryFragment page = DrawerSupport.drawer(main, R.id.button_history, HistoryFragment.class);
        // Thirty-one distinct houses, so thirty rows means one was dropped.
        RecyclerView houses = shownList(page, 30);
        // The trailing bar from texts keeps 物件1 from matching 物件10 to 物件19; 物件30, at ten days ago,
        // is the newest of the rest.
        assertTrue(DrawerSupport.texts(houses.getChildAt(0)).contains("物件1|"));
        assertTrue(DrawerSupport.texts(houses.getChildAt(1)).contains("物件30|"));
    }
}
