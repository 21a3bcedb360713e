package com.syvatix.buyapp.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.model.gson.HistoryDatabase;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.mvvm.view.activity.BuyHouseDetailActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest {

    @Before
    public void setUp() {
        TestServer.restart();
        Issue7.reset();
    }

    @Test
    public void job20_detailShowsHouseAndStoresVisit() {
        BuyHouseDetailActivity activity = Issue7.openDetail(100001);
        assertEquals("大安森林三房", activity.binding.textView2.getText().toString());
        assertTrue(activity.binding.textView4.getText().toString().contains("2,880"));
        TestServer.await(() -> activity.binding.recyclerView3.getVisibility() == View.VISIBLE);
        List<HouseForSellDetail> visits = Issue7.history();
        assertEquals(1, visits.size());
        assertEquals(100001, visits.get(0).getHFID());
    }
}
