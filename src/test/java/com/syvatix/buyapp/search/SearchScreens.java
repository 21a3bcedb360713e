package com.syvatix.buyapp.search;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.AppStart;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.server.ListingServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import unnamed.BuyHouseItemBindingBase;
import unnamed.CommunitySearchBindingBase;
import org.robolectric.RuntimeEnvironment;

/** Search test help: MainActivity as EntryPointActivity starts it, the result list, a member login. */
final class SearchScreens {

    private SearchScreens() {
    }

    /** MainActivity started as EntryPointActivity starts it (the launch intent moved to MainActivity), signed out. */
    static MainActivity startMain() {
        AccountProvider.getInstance().saveAccountInfo(0, "");
        // Android creates the manifest's providers when the app starts; Robolectric leaves that to the test.
        AppStart.installProviders();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return main;
    }

    /** A later launch from the launcher: the launch screen syncs the reference data and starts MainActivity. */
    static MainActivity launch() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE_NAME_SYVATIX", 0).edit()
                .putString("PREFERENCE_KEY_FIRST_LAUNCH", "PREFERENCE_KEY_FIRST_LAUNCH").commit();
        TestServer.installPlayServices();
        AppStart.installProviders();
        MainActivity main = (MainActivity) AppStart.start(AppStart.mainIntent(entry -> {
            throw new AssertionError("the welcome pager shows on a later launch");
        }));
        settle();
        return main;
    }

    /** Runs the main looper a while, so that server answers in flight arrive. */
    static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(MainActivity main, int id) {
        View view = main.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + main.getResources().getResourceEntryName(id));
        }
        view.performClick();
        settle();
    }

    /** Switches the tab's map to the list with the tab's visible mode button. */
    static RecyclerView showList(MainActivity main) {
        for (int id : new int[]{R.id.fab_mode_switch_house_map, R.id.fab_mode_switch_community}) {
            View fab = main.findViewById(id);
            if (fab.getVisibility() == View.VISIBLE && main.findViewById(R.id.recyclerView_search_list) == null) {
                fab.performClick();
                settle();
            }
        }
        return list(main);
    }

    /** The result list, laid out, once its first answer has arrived. */
    static RecyclerView list(MainActivity main) {
        TestServer.await(() -> {
            RecyclerView list = main.findViewById(R.id.recyclerView_search_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = main.findViewById(R.id.recyclerView_search_list);
        layout(main);
        return list;
    }

    static void layout(MainActivity main) {
        layout(main.getWindow().getDecorView());
    }

    /** Lays the window out tall enough for every row of the list. */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The case names (house rows) or captions (community rows) of the list, in order. */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewDataBinding b = DataBindingUtil.getBinding(list.getChildAt(i));
            if (b instanceof BuyHouseItemBindingBase) {
                out.add(((BuyHouseItemBindingBase) b).caseNameText.getText().toString());
            } else if (b instanceof CommunitySearchBindingBase) {
                out.add(((CommunitySearchBindingBase) b).captionText.getText().toString());
            }
        }
        return out;
    }

    /** The binding of the row showing the name. */
    static ViewDataBinding row(RecyclerView list, String name) {
        layout(list.getRootView());
        int at = rows(list).indexOf(name);
        if (at < 0) {
            throw new AssertionError(name + " not in " + rows(list));
        }
        int seen = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewDataBinding b = DataBindingUtil.getBinding(list.getChildAt(i));
            if ((b instanceof BuyHouseItemBindingBase || b instanceof CommunitySearchBindingBase) && ++seen == at) {
                return b;
            }
        }
        throw new AssertionError(name);
    }

    /** Logs the seed member in through the login API and keeps the token as the app does. */
    static void logIn(ListingServer server) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/buy/v1/login/").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write("{\"Account\":\"0912345678\",\"Password\":\"secret12\",\"LoginType\":1}"
                        .getBytes(StandardCharsets.UTF_8));
            }
            JsonObject answer = JsonParser.parseReader(
                    new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            AccountProvider.getInstance().saveAccountInfo(1, answer.get("MemberToken").getAsString());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
