package com.syvatix.buyapp.search;

import static com.syvatix.buyapp.search.SearchScreens.list;
import static com.syvatix.buyapp.search.SearchScreens.rows;
import static com.syvatix.buyapp.search.SearchScreens.settle;
import static com.syvatix.buyapp.search.SearchScreens.showList;
import static com.syvatix.buyapp.search.SearchScreens.startMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.mvvm.view.activity.BuyHouseDetailActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BuyHouseItemBindingBase;

/** Issue 5, job 11: the house list of the search tab as MainActivity hosts it. */
@RunWith(RobolectricTestRunner.class)
public class SearchListTest {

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
                "信義透天店面", "中山站老公寓", "西屯逢甲套房"), rows(list));

        shadowOf(main).clickMenuItem(R.id.menu_house_price_desc);
        settle();
        list = list(main);
        assertEquals(Arrays.asList("信義透天店面", "忠孝復興景觀宅", "大安森林三房", "北屯新成屋透天", "市府捷運兩房",
                "七期水岸三房", "中山站老公寓", "西屯逢甲套房"), rows(list));

        ((BuyHouseItemBindingBase) SearchScreens.row(list, "北屯新成屋透天")).houseLayout.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BuyHouseDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(100008L, started.getLongExtra("HFID", 0));
    }
}
