package com.syvatix.buyapp.detail;

import android.content.Intent;
import android.os.Bundle;

import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.AppStart;
import com.google.gson.JsonObject;
import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.member.MemberLoginInformation;
import com.syvatix.buyapp.model.gson.member.MemberLoginResult;
import com.syvatix.buyapp.server.ListingServer;
import com.syvatix.buyapp.model.gson.HistoryDatabase;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.mvvm.view.activity.BuyHouseDetailActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the house detail tests (the detail and its screens). */
final class DetailSupport {

    private DetailSupport() {
    }

    /** Clears what the app keeps across tests: the visit history. */
    static void reset() {
        // Any saved account is replaced with state 0 and an empty token, so no member token is
        // left over from another test.
        AccountProvider.getInstance().saveAccountInfo(0, "");
        // The device creates the content providers the manifest lists.
        AppStart.installProviders();
        HistoryDatabase db = HistoryDatabase.getInstance(RuntimeEnvironment.getApplication());
        // The delete runs through onWorker rather than on the test thread. It removes whatever
        // getAll returns at that moment.
        TestServer.onWorker(() -> db.getHistoryDao().deleteAllHouse(db.getHistoryDao().getAll()));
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
        // Until the server reply is applied, house is a placeholder, so an HFID equal to the
        // requested one shows the detail has loaded.
        TestServer.await(() -> activity.house.getHFID() == hfid);
        return activity;
    }

    /** Logs the seed member in as MemberLoginFragment does. */
    static void login() {
        MemberLoginInformation information = new MemberLoginInformation();
        information.setAccount("0912345678");
        information.setPassword("secret12");
        information.setLoginType(1L);
        // The one-element array lets the anonymous handler hand its result back to this method's
        // wait.
        MemberLoginResult[] result = new MemberLoginResult[1];
        // enqueue answers on another path, so the method polls result[0] instead of returning at
        // once.
        DataProvider.getInstance().getServerAPI().login(information)
                .enqueue(new APIResponseHandler<MemberLoginResult>(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void success(MemberLoginResult r) {
                        result[0] = r;
                    }

                    @Override
                    public void failure(ServerError e) {
                    }
                });
        TestServer.await(() -> result[0] != null);
        MemberLoginResult r = result[0];
        // Unlike reset's two-argument call, this saves state 1 with the member's token and profile
        // fields.
        AccountProvider.getInstance().saveAccountInfo(1, r.getMemberToken(), r.getFirstName(), r.getLastName(),
                r.getEMail(), r.getMobilePhone(), r.getPhoto(), r.getGender());
    }

    /** What the server stand-in stored: its "messages" or "logs" list. */
    @SuppressWarnings("unchecked")
    static List<JsonObject> stored(ListingServer server, String list) {
        try {
            // The method reads ListingServer's private field store, then the field named by list
            // inside it.
            Field storeField = ListingServer.class.getDeclaredField("store");
            storeField.setAccessible(true);
            Object store = storeField.get(server);
            Field listField = store.getClass().getDeclaredField(list);
            listField.setAccessible(true);
            // The cast is unchecked, so elements that are not JsonObject would fail only where a
            // caller uses them.
            return (List<JsonObject>) listField.get(store);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field surfaces as an AssertionError, not as a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    static List<HouseForSellDetail> history() {
        HistoryDatabase db = HistoryDatabase.getInstance(RuntimeEnvironment.getApplication());
        List<HouseForSellDetail> out = new ArrayList<>();
        // Each poll reads the database on the worker and refills out from scratch, so repeated
        // polls do not pile up copies. The wait ends only once at least one visit is stored.
        TestServer.await(() -> {
            TestServer.onWorker(() -> {
                out.clear();
                out.addAll(db.getHistoryDao().getAll());
            });
            return !out.isEmpty();
        });
        return out;
    }
}
