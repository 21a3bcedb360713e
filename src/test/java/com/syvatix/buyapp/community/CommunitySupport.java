/*
 * Gathers the steps the community tests share. These are: restarting the test server and
 * installing providers; opening a community detail with a search list's extras; building the
 * screen a tap started; logging the seed member in through the login API; flattening a
 * RecyclerView's bound rows to text; and running the main looper in short steps. Tests call start
 * first and then openDetail, which returns only once the detail's photo list has items. follow and
 * rows read what a click or a load has left behind.
 */
package com.syvatix.buyapp.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.AppStart;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.gson.member.MemberLoginInformation;
import com.syvatix.buyapp.model.gson.member.MemberLoginResult;
import com.syvatix.buyapp.mvvm.view.activity.BuyCommunityDetailActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the community tests. */
final class CommunitySupport {
    /**
     * This is the community id every community test opens; the expected titles, rows and dates in
     * those tests belong to it.
     */
    static final long FOREST = 5001L;

    private CommunitySupport() {
    }

    /** Fresh server; Android's part: the content providers the app's manifest lists. */
    static void start() {
        TestServer.restart();
        AppStart.installProviders();
    }

    /** Opens a community's detail as the search list does, and waits for its trades. */
    static BuyCommunityDetailActivity openDetail(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyCommunityDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("SEARCH_MODE", 2);
        bundle.putLong("BUNDLE_PARAMETER_COMMUNITY_ID", id);
        intent.putExtras(bundle);
        // setup() drives the screen through create, start and resume until it is visible, so its
        // first requests go out here.
        BuyCommunityDetailActivity a = Robolectric.buildActivity(BuyCommunityDetailActivity.class, intent).setup().get();
        // The wait is on the photo list's adapter existing and holding at least one item. Checking
        // the adapter for null first avoids calling getItemCount on a missing adapter.
        TestServer.await(() -> a.binding.photoList.getAdapter() != null && a.binding.photoList.getAdapter().getItemCount() > 0);
        return a;
    }

    /** Starts the screen the given one started last, with its intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be followed once only.
        Intent next = shadowOf(from).getNextStartedActivity();
        // A null intent or one aimed at another class fails the test, and the message names both
        // the expected screen and what was started.
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + next);
        }
        // The screen is built with the captured intent itself, so it receives exactly the extras
        // the app put.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Logs the seed member in through the login API and keeps it as MemberLoginFragment does. */
    static void logIn() {
        MemberLoginInformation information = new MemberLoginInformation();
        information.setAccount("0912345678");
        information.setPassword("secret12");
        information.setLoginType(1L);
        MemberLoginResult result;
        try {
            // The synchronous execute() runs on its own single thread, and get() blocks this
            // thread until the reply body is back.
            result = Executors.newSingleThreadExecutor()
                    .submit(() -> DataProvider.getInstance().getServerAPI().login(information).execute().body()).get();
        } catch (Exception e) {
            // Any failure of the call or of the wait, including an interrupt or an exception
            // inside the task, ends the test as an AssertionError.
            throw new AssertionError(e);
        }
        // A null body would make result null and throw here. Otherwise the member is stored with
        // state 1, its token and its profile fields.
        AccountProvider.getInstance().saveAccountInfo(1, result.getMemberToken(), result.getFirstName(),
                result.getLastName(), result.getMobilePhone(), result.getEMail(), result.getPhoto(), result.getGender());
    }

    /** Lays out the list and returns each row's texts joined by "|". */
    static List<String> rows(RecyclerView list) {
        // The list is measured 1080 px wide and at most 20000 px tall, then laid out. RecyclerView
        // binds only the rows that fit that height, and only those become children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        // Children are read in layout order, so the returned list follows the order shown on
        // screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder text = new StringBuilder();
            texts(list.getChildAt(i), text);
            rows.add(text.toString());
        }
        return rows;
    }

    /**
     * This is a depth-first walk. A view that is not VISIBLE is skipped together with all its
     * children, and an empty TextView adds nothing. Each text that is kept is followed by a '|',
     * so a row whose visible texts are a name and a price gives "name|price|", and a row with no
     * visible text gives "".
     */
    static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Lets the main looper run its due and soon-due work and the server's answers arrive. */
    static void idle() {
        // There are ten rounds, each advancing the main looper clock by 50 ms, passing once
        // through the server wait and sleeping 30 ms of real time. That comes to 500 ms of looper
        // time and at least 300 ms of wall time, so replies from other threads can arrive and the
        // looper can deliver them.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            TestServer.await(() -> true);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt during the sleep ends the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
