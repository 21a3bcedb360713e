/*
 * Checks subscribing to a community under Robolectric against the test server. A logged-out tap on
 * the subscribe menu item shows a prompt whose positive button starts the login screen for a
 * result. The test logs in directly through the API, hands the screen an OK result for that
 * intent, and waits for the subscription to be made. Fresh screens for the same community then
 * confirm that the server kept the subscription and that a later tap removes it.
 */
package com.syvatix.buyapp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.syvatix.buyapp.LoginActivity;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.mvvm.view.activity.BuyCommunityDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Subscribing to a community, which asks a logged-out user to log in first. */
@RunWith(RobolectricTestRunner.class)
public class CommunitySubscribeTest {

    @Before
    public void setUp() {
        CommunitySupport.start();
    }

    private static String toastText() {
        // The toast carries its own view, so its text is read from the TextView with id
        // textView_status inside that view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView_status)).getText().toString();
    }

    @Test
    public void loggedOutHeartLogsInThenSubscribesAndASecondTapUnsubscribes() {
        BuyCommunityDetailActivity a = CommunitySupport.openDetail(CommunitySupport.FOREST);
        // The tap waits until loading has ended, so it is not made while the first load is still
        // running.
        TestServer.await(() -> !a.loading);

        shadowOf(a).clickMenuItem(R.id.action_subscribed);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Looper work and server replies are let run before the started login intent is read off
        // the shadow.
        CommunitySupport.idle();
        ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        // The member is logged in behind the screen's back. The login screen's OK result is then
        // delivered for its own intent, and the screen is expected to subscribe with no further
        // tap.
        CommunitySupport.logIn();
        shadowOf(a).receiveResult(login.intent, Activity.RESULT_OK, null);
        TestServer.await(() -> a.subscribed);
        // The toast is awaited separately, since it may come after the subscribed flag turns true.
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("已訂閱此社區", toastText());

        // The server keeps it: the community opened again shows it subscribed.
        BuyCommunityDetailActivity again = CommunitySupport.openDetail(CommunitySupport.FOREST);
        TestServer.await(() -> !again.loading);
        assertTrue(again.subscribed);

        // This screen loaded subscribed from the server, so its tap unsubscribes. A third fresh
        // screen then checks that the removal was stored.
        shadowOf(again).clickMenuItem(R.id.action_subscribed);
        TestServer.await(() -> !again.subscribed);
        assertEquals("已取消訂閱", toastText());
        BuyCommunityDetailActivity third = CommunitySupport.openDetail(CommunitySupport.FOREST);
        TestServer.await(() -> !third.loading);
        assertFalse(third.subscribed);
    }

    /** The detail reloaded after that login shows its two photos and its trend chart once. */
    @Test
    public void detailReloadedAfterLoginShowsPhotosAndTrendOnce() {
        BuyCommunityDetailActivity a = CommunitySupport.openDetail(CommunitySupport.FOREST);
        TestServer.await(() -> !a.loading);
        // This is the same logged-out tap, prompt and login as in the first test, here only to
        // reach the state after login.
        shadowOf(a).clickMenuItem(R.id.action_subscribed);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CommunitySupport.idle();
        ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();

        CommunitySupport.logIn();
        shadowOf(a).receiveResult(login.intent, Activity.RESULT_OK, null);
        TestServer.await(() -> a.subscribed);
        // The looper runs further after subscribed turns true, so any reload that follows the
        // login has finished before the counts are taken. Two pager pages and one trend child mean
        // the content was not added a second time.
        CommunitySupport.idle();
        assertEquals(2, a.binding.photoPager.getAdapter().getCount());
        assertEquals(1, a.binding.trendLayout.getChildCount());
    }
}
