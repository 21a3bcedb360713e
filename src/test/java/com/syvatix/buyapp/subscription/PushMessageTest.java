package com.syvatix.buyapp.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.syvatix.buyapp.BuySettingsEventActivity;
import com.syvatix.buyapp.BuySettingsFragment;
import com.syvatix.buyapp.EntryPointActivity;
import com.syvatix.buyapp.FirebaseMessageServices;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.mvvm.view.activity.BuyConditionNotificationActivity;
import com.syvatix.buyapp.mvvm.view.activity.HouseSubscribedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import unnamed.BuyNewsFragment;
import unnamed.SearchConditionFragment;
import unnamed.SubscribedInfoFragment;
import unnamed.TvListFragment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Before
    public void setUp() throws Exception {
        SubscriptionSupport.restartAndLogIn();
        TestServer.installPlayServices();
    }

    /** The tap intent of the notification the push service's message posts. */
    private static Intent push(String... keyValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put(keyValues[i], keyValues[i + 1]);
        }
        FirebaseMessageServices service = Robolectric.setupService(FirebaseMessageServices.class);
        service.onMessageReceived(new RemoteMessage.Builder("buyapp@fcm.googleapis.com").setData(data).build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The newest one: the manager keeps the posted notifications in no order.
        Notification latest = Collections.max(shadowOf(manager).getAllNotifications(), Comparator.comparingLong(n -> n.when));
        assertEquals(data.get("title"), latest.extras.getString(Notification.EXTRA_TITLE));
        return shadowOf(latest.contentIntent).getSavedIntent();
    }

    /**
     * MainActivity as the tap reaches it: EntryPointActivity, started with the tap intent, hands
     * MainActivity the intent it builds (its start-up itself is StartUpTest's).
     */
    private static MainActivity open(Intent tap) {
        assertEquals(EntryPointActivity.class.getName(), tap.getComponent().getClassName());
        Intent launch = Robolectric.buildActivity(EntryPointActivity.class, new Intent(tap)).get().buildLaunchIntent();
        launch.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void tappedConditionPushOpensTheConditionsHouses() {
        MainActivity main = open(push("title", "新物件", "message", "符合條件的新物件", "open", "subscribe_condition", "conditionSid", "1234"));
        assertTrue(shown(main) instanceof SubscribedInfoFragment);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(BuyConditionNotificationActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1234L, list.getLongExtra("BUNDLE_PARAMETER_NOTIFICATION_ID", -1));
        assertEquals(10, list.getIntExtra("BUNDLE_PARAMETER_NOTIFICATION_MODE", -1));
    }

    @Test
    public void eachOpenValueLeadsToItsTab() {
        Object[][] cases = {
                // The news tab also opens the pushed article.
                {"news", "https://news.example/a/1", BuyNewsFragment.class, R.id.button_news, BuySettingsEventActivity.class},
                {"tv", "https://tv.example/tv/weekly", TvListFragment.class, R.id.button_tv, null},
                {"subscribe", "", SubscribedInfoFragment.class, R.id.button_subscribed_info, null},
                {"event", "", BuySettingsFragment.class, R.id.button_settings, null},
                {"buy", "", SearchConditionFragment.class, R.id.button_search, null},
                {"community", "", SearchConditionFragment.class, R.id.button_community, null},
                // An unknown value is not handled: the search tab opens as on a plain start.
                {"unknown", "", SearchConditionFragment.class, R.id.button_search, null},
        };
        for (Object[] c : cases) {
            MainActivity main = open(push("title", "t", "message", "m", "open", (String) c[0], "url", (String) c[1],
                    "Addr_CityID", "A"));
            TestServer.await(() -> ((Class<?>) c[2]).isInstance(shown(main)));
            assertEquals(c[0].toString(), (int) c[3], main.selectedButtonId);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(c[0].toString(), c[4] == null ? null : ((Class<?>) c[4]).getName(),
                    started == null ? null : started.getComponent().getClassName());
        }
    }

    @Test
    public void subscriptionPushesOpenTheirLists() {
        MainActivity main = open(push("title", "t", "message", "m", "open", "subscribe_lowprice"));
        assertTrue(shown(main) instanceof SubscribedInfoFragment);
        assertEquals(HouseSubscribedActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        MainActivity second = open(push("title", "t", "message", "m", "open", "subscribe_community", "conditionSid", "5001"));
        Intent[] started = new Intent[1];
        TestServer.await(() -> (started[0] = shadowOf(second).getNextStartedActivity()) != null);
        Intent list = started[0];
        assertEquals(BuyConditionNotificationActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(5001L, list.getLongExtra("BUNDLE_PARAMETER_NOTIFICATION_ID", -1));
        assertEquals(9, list.getIntExtra("BUNDLE_PARAMETER_NOTIFICATION_MODE", -1));
    }
}
