package com.syvatix.buyapp.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.model.internal.SearchParams;
import com.syvatix.buyapp.mvvm.view.activity.BuyConditionNotificationActivity;
import com.syvatix.buyapp.mvvm.view.activity.HouseSubscribedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchConditionStore;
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
        // The user searched in 西屯區 before.
        SearchParams earlier = SearchConditionStore.createDefaultParams();
        earlier.setCityID("B");
        earlier.setCityName("台中市");
        earlier.setAreaIDs(new ArrayList<>(List.of(401)));
        earlier.setAreaNames(new ArrayList<>(List.of("西屯區")));
        SearchConditionStore.saveSearchParams(RuntimeEnvironment.getApplication(), earlier);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button_subscribed_info).performClick();
        TestServer.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SubscribedInfoFragment);
        SubscribedInfoFragment centre = (SubscribedInfoFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(main.getString(R.string.drawer_menu_subscribed_info), main.getSupportActionBar().getTitle().toString());
        assertNull(main.getSupportActionBar().getSubtitle());
        TestServer.await(() -> centre.binding.conditionRecyclerView.getAdapter() != null
                && centre.binding.conditionRecyclerView.getAdapter().getItemCount() == 1
                && centre.binding.communityRecyclerView.getAdapter().getItemCount() == 1);
        assertTrue(ConditionNotificationTest.texts(centre.binding.communityRecyclerView).contains("森林綠意"));
        // One price-cut notice waits on the house row.
        View houseRow = (View) centre.binding.houseLabel.getParent();
        assertEquals("1", ConditionNotificationTest.texts(houseRow).get(1));

        laidOut(centre.binding.conditionRecyclerView).getChildAt(0).performClick();
        ShadowActivity.IntentForResult condition = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BuyConditionNotificationActivity.class.getName(), condition.intent.getComponent().getClassName());
        assertEquals(conditionId, condition.intent.getLongExtra("BUNDLE_PARAMETER_NOTIFICATION_ID", -1));
        assertEquals(10, condition.intent.getIntExtra("BUNDLE_PARAMETER_NOTIFICATION_MODE", -1));

        laidOut(centre.binding.communityRecyclerView).getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(5001L, started.intent.getLongExtra("BUNDLE_PARAMETER_NOTIFICATION_ID", -1));
        assertEquals(9, started.intent.getIntExtra("BUNDLE_PARAMETER_NOTIFICATION_MODE", -1));

        houseRow.performClick();
        assertEquals(HouseSubscribedActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // "View more" in the condition's list: the search tab lists the condition's nine houses in city A.
        BuyConditionNotificationActivity list = Robolectric.buildActivity(BuyConditionNotificationActivity.class,
                condition.intent).setup().get();
        TestServer.await(() -> list.viewModel.getConditionResult().getValue() != null);
        shadowOf(list).clickMenuItem(R.id.menu_condition_detail);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(list::isFinishing);
        shadowOf(main).receiveResult(condition.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        TestServer.await(() -> main.getString(R.string.house_list_sell_total, 9).equals(String.valueOf(main.getSupportActionBar().getSubtitle())));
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
