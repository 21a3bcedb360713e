/*
 * Drives the on-sale path under Robolectric against a freshly restarted test server. A community
 * detail is opened and its compare entrance clicked, and the screen that click started is built
 * from the captured intent. The test then checks that screen's title, its single row and the
 * intent its row click starts.
 */
package com.syvatix.buyapp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syvatix.buyapp.mvvm.view.activity.BuyCommunityDetailActivity;
import com.syvatix.buyapp.mvvm.view.activity.BuyCommunityOnSaleActivity;
import com.syvatix.buyapp.mvvm.view.activity.BuyHouseDetailActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The houses on sale in the community, each opening its house detail. */
@RunWith(RobolectricTestRunner.class)
public class CommunityOnSaleTest {

    @Before
    public void setUp() {
        CommunitySupport.start();
    }

    @Test
    public void onSaleEntranceListsTheHousesAndOpensOne() {
        BuyCommunityDetailActivity a = CommunitySupport.openDetail(CommunitySupport.FOREST);
        a.binding.compareLayout.performClick();
        BuyCommunityOnSaleActivity onSale = CommunitySupport.follow(a, BuyCommunityOnSaleActivity.class);
        // The list fills after setup, so looper work and server replies get time to run before the
        // rows are read.
        CommunitySupport.idle();

        assertEquals("社區待售物件（1）", onSale.getSupportActionBar().getTitle().toString());
        List<String> rows = CommunitySupport.rows(onSale.binding.recyclerView);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("大安森林三房|2,880萬|"));

        // Only one row exists, so child 0 is the house whose id 100001 the next started intent
        // must carry.
        onSale.binding.recyclerView.getChildAt(0).performClick();
        Intent house = shadowOf(onSale).getNextStartedActivity();
        assertEquals(BuyHouseDetailActivity.class.getName(), house.getComponent().getClassName());
        assertEquals(100001L, house.getLongExtra("HFID", 0));
    }
}
