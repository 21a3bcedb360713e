package com.syvatix.buyapp.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.syvatix.buyapp.FirebaseMessageServices;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UnreadBadgeTest {

    @Before
    public void setUp() throws Exception {
        SubscriptionSupport.restartAndLogIn();
    }

    private static boolean totalUnread(MainActivity main) {
        return main.getSharedPreferences("PREFERENCE_NAME_SYVATIX", Context.MODE_PRIVATE)
                .getBoolean("PREFERENCE_KEY_TOTAL_UNREAD_BOOLEAN", false);
    }

    @Test
    public void pushedNoticesLightTheSubscriptionBadge() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View badge = main.findViewById(R.id.imageView_subscribed_notification_unread);
        TestServer.await(() -> badge.getVisibility() == View.GONE);

        // New houses for a subscribed condition arrive with a push, which refreshes the counts.
        SubscriptionSupport.subscribeCityA();
        Map<String, String> data = new HashMap<>();
        data.put("title", "新物件");
        data.put("message", "符合條件的新物件");
        data.put("open", "subscribe");
        Robolectric.setupService(FirebaseMessageServices.class)
                .onMessageReceived(new RemoteMessage.Builder("buyapp@fcm.googleapis.com").setData(data).build());
        TestServer.await(() -> badge.getVisibility() == View.VISIBLE);
        assertTrue(totalUnread(main));
    }

    @Test
    public void readNoticesClearTheBadgeOnReturn() throws Exception {
        long conditionId = SubscriptionSupport.subscribeCityA();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View badge = main.findViewById(R.id.imageView_subscribed_notification_unread);
        TestServer.await(() -> badge.getVisibility() == View.VISIBLE);

        // Reading the condition's houses (as its list screen does) leaves nothing unread.
        SubscriptionSupport.api().getConditionSubscribedNotification(conditionId, 0, 25).execute();
        controller.pause().resume();
        TestServer.await(() -> badge.getVisibility() == View.GONE);
        // The seed's unread event keeps the settings badge, and with it the drawer dot.
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageView_settings_unread).getVisibility());
        assertTrue(totalUnread(main));
    }
}
