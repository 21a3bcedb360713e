package com.syvatix.buyapp.drawer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.AppStart;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.gson.member.MemberLoginInformation;
import com.syvatix.buyapp.model.gson.member.MemberLoginResult;
import com.syvatix.buyapp.server.ListingServer;

import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSession;

/** Shared steps of the drawer page tests (news, TV, history, settings and event pages). */
final class DrawerSupport {

    private DrawerSupport() {
    }

    /** A fresh server, the device's Play services and image loader, and the app in front. */
    static ListingServer reset() {
        ListingServer server = TestServer.restart();
        TestServer.installPlayServices();
        // The device creates the content providers the manifest lists.
        AppStart.installProviders();
        // Each test is a new launch of the app process.
        AppSession.informationFetched = false;
        // A device always has its id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        TestServer.enableClicks();
        return server;
    }

    /** Starts the main screen as EntryPointActivity does (a plain intent) and lets it settle. */
    static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TestServer.await(() -> AccountProvider.getInstance().getAccountInfo() != null);
        return main;
    }

    /** Taps a drawer entry and waits until its page is in the container. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T drawer(MainActivity main, int buttonId, Class<T> page) {
        main.findViewById(buttonId).performClick();
        TestServer.await(() -> page.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container))
                && main.getSupportFragmentManager().findFragmentById(R.id.container).getView() != null);
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Logs the seed member in as MemberLoginFragment does: the login call, then AccountProvider
     * keeps the member token. (The form itself is the member tests'; it needs the Facebook SDK started.)
     */
    static void login() {
        MemberLoginInformation information = new MemberLoginInformation();
        information.setAccount("0912345678");
        information.setPassword("secret12");
        information.setLoginType(1L);
        try {
            MemberLoginResult result = DataProvider.getInstance().getServerAPI().login(information).execute().body();
            AccountProvider.getInstance().saveAccountInfo(1, result.getMemberToken(), result.getFirstName(),
                    result.getLastName(), result.getMobilePhone(), result.getEMail(), result.getPhoto(), result.getGender());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the given one started. */
    static Intent nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Every text shown in the view and below it, joined. */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof android.widget.TextView && v.getVisibility() == View.VISIBLE) {
            out.append(((android.widget.TextView) v).getText()).append('|');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static boolean shown(View v) {
        return v != null && v.getVisibility() == View.VISIBLE;
    }
}
