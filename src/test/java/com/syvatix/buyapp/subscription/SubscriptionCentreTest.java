package com.syvatix.buyapp.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowActivity;

import unnamed.SubscribedInfoFragment;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionCentreTest {

    private long conditionId;

    @Before
    public void setUp() throws Exception {
        SubscriptionSupport.restartAndLogIn();
        conditionId = SubscriptionSupport.subscribeCityA();
        SubscriptionSupport.subscribeCommunity(5001);
        SubscriptionSupport.followPriceCut(100001);
    }

    /** Lays the list out so that its rows exist, as on screen. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void drawerOpensTheCentreWhoseRowsOpenTheirLists() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button_subscribed_info).performClick();
        TestServer.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SubscribedInfoFragment);
        SubscribedInfoFragment centre = (SubscribedInfoFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        TestServer.await(() -> centre.binding.conditionRecyclerView.getAdapter() != null
                && centre.binding.conditionRecyclerView.getAdapter().getItemCount() == 1
                && centre.binding.communityRecyclerView.getAdapter().getItemCount() == 1);
        assertTrue(ConditionNotificationTest.texts(centre.binding.communityRecyclerView).contains("森林綠意"));
        // One price-cut notice waits on the house row.
        View houseRow = (View) centre.binding.houseLabel.getParent();
        assertEquals("1", ConditionNotificationTest.texts(houseRow).get(1));

        laidOut(centre.binding.conditionRecyclerView).getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BuyConditionNotificationActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(conditionId, started.intent.getLongExtra("BUNDLE_PARAMETER_NOTIFICATION_ID", -1));
        assertEquals(10, started.intent.getIntExtra("BUNDLE_PARAMETER_NOTIFICATION_MODE", -1));

        laidOut(centre.binding.communityRecyclerView).getChildAt(0).performClick();
        started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(5001L, started.intent.getLongExtra("BUNDLE_PARAMETER_NOTIFICATION_ID", -1));
        assertEquals(9, started.intent.getIntExtra("BUNDLE_PARAMETER_NOTIFICATION_MODE", -1));

        houseRow.performClick();
        assertEquals(HouseSubscribedActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void listResultsUpdateTheCentre() {
        Intent deepLink = new Intent().putExtra("DEEPLINK_PAGE_NAME", "membersubbuyprice");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, deepLink).setup().get();
        TestServer.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SubscribedInfoFragment);
        SubscribedInfoFragment centre = (SubscribedInfoFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        TestServer.await(() -> centre.binding.conditionRecyclerView.getAdapter() != null
                && centre.binding.conditionRecyclerView.getAdapter().getItemCount() == 1);
        laidOut(centre.binding.conditionRecyclerView).getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();

        // The condition list reports its subscription cancelled: the centre offers a new one.
        Intent cancelled = new Intent(started.intent).putExtra("BUNDLE_PARAMETER_CANCEL_SUBSCRIBED", true);
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, cancelled);
        TestServer.await(() -> ConditionNotificationTest.texts(laidOut(centre.binding.conditionRecyclerView))
                .contains(main.getString(R.string.subscribed_notification_label_start_to_subscribe_condition)));

        // "View more" in a list switches to the search tab.
        laidOut(centre.binding.conditionRecyclerView).getChildAt(0).performClick();
        started = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent(started.intent).putExtra("BUNDLE_PARAMETER_SWITCH_TO_SEARCH_CHANNEL", true));
        TestServer.await(() -> main.selectedButtonId == R.id.button_search);
    }
}
