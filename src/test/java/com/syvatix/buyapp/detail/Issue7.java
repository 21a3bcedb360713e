package com.syvatix.buyapp.detail;

import android.content.Intent;
import android.os.Bundle;

import com.squareup.picasso.PicassoProvider;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.gson.HistoryDatabase;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.mvvm.view.activity.BuyHouseDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the issue-7 tests (house detail and its screens). */
final class Issue7 {

    private Issue7() {
    }

    /** Clears what the app keeps across tests: the visit history. */
    static void reset() {
        // The device creates the image loader's provider from the merged manifest.
        Robolectric.setupContentProvider(PicassoProvider.class);
        HistoryDatabase db = HistoryDatabase.getInstance(RuntimeEnvironment.getApplication());
        onWorker(() -> db.getHistoryDao().deleteAllHouse(db.getHistoryDao().getAll()));
    }

    /** Opens the detail with the extras the search list puts, and waits until it has loaded. */
    static BuyHouseDetailActivity openDetail(long hfid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyHouseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("HFID", hfid);
        bundle.putString("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", "");
        bundle.putString("Picture", "");
        bundle.putInt("SEARCH_MODE", 0);
        intent.putExtras(bundle);
        BuyHouseDetailActivity activity = Robolectric.buildActivity(BuyHouseDetailActivity.class, intent).setup().get();
        TestServer.await(() -> activity.house.getHFID() == hfid);
        return activity;
    }

    static List<HouseForSellDetail> history() {
        HistoryDatabase db = HistoryDatabase.getInstance(RuntimeEnvironment.getApplication());
        List<HouseForSellDetail> out = new ArrayList<>();
        TestServer.await(() -> {
            onWorker(() -> {
                out.clear();
                out.addAll(db.getHistoryDao().getAll());
            });
            return !out.isEmpty();
        });
        return out;
    }

    static void onWorker(Runnable r) {
        Thread t = new Thread(r);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
