/*
 * Exercises the screen that lists the houses matched by a subscribed search condition or
 * community, against the test server with a signed-in member. setUp restarts the server, signs in
 * and subscribes a city "A" condition, keeping its id for each test. open() starts the screen with
 * the id and mode extras and waits until optionsMenuVisible is set. The menu actions are then
 * driven through confirm(), and the results are checked both on screen and through the server API.
 */
package com.syvatix.buyapp.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.mvvm.view.activity.BuyConditionNotificationActivity;

import androidx.lifecycle.ViewModelProvider;

import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;

import unnamed.BuyHouseDetailViewModelFactory;
import unnamed.SearchConditionStore;
import unnamed.SubscribedNotificationViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConditionNotificationTest {

    /**
     * Set again in every setUp, so each test gets the id of its own fresh subscription.
     */
    private long conditionId;

    @Before
    public void setUp() throws Exception {
        SubscriptionSupport.restartAndLogIn();
        conditionId = SubscriptionSupport.subscribeCityA();
    }

    /** Started as the subscription centre starts it. */
    private BuyConditionNotificationActivity open(long id, int mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyConditionNotificationActivity.class);
        intent.putExtra("BUNDLE_PARAMETER_NOTIFICATION_ID", id);
        intent.putExtra("BUNDLE_PARAMETER_NOTIFICATION_MODE", mode);
        // The tests pass mode 10 for a condition and 9 for a community; the recreate test builds
        // its intent without this flag.
        intent.putExtra("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", true);
        BuyConditionNotificationActivity activity = Robolectric.buildActivity(BuyConditionNotificationActivity.class, intent).setup().get();
        // optionsMenuVisible becoming true is taken as the sign that the first answer has been
        // shown.
        TestServer.await(() -> activity.optionsMenuVisible);
        return activity;
    }

    /**
     * Collects the text of every visible TextView, depth first in child order. A RecyclerView is
     * first measured and laid out 1080 by 20000 so that all its rows exist as children before they
     * are read.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 20000);
        }
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void confirm(BuyConditionNotificationActivity activity, int menuItem) {
        shadowOf(activity).clickMenuItem(menuItem);
        // Assumes the menu item opened an AlertDialog; any other dialog would fail the cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void conditionListShowsItsHousesAndClears() throws Exception {
        BuyConditionNotificationActivity activity = open(conditionId, 10);
        // City A's nine houses on the shelf, then the bottom label.
        List<String> shown = texts(activity.binding.houseList);
        // Each house is headed by the date it was listed, newest first.
        assertEquals("2024/06/10", shown.get(0));
        assertTrue(shown.contains("大安森林三房"));
        assertTrue(shown.contains("信義透天店面"));
        assertEquals(9, activity.total);
        assertEquals("已經到底了", shown.get(shown.size() - 1));

        confirm(activity, R.id.menu_condition_clear_notification);
        // The list is cleared asynchronously; waiting for getSubscribedEmpty to turn true comes
        // before the adapter is checked.
        TestServer.await(() -> Boolean.TRUE.equals(activity.viewModel.getSubscribedEmpty().getValue()));
        assertEquals(0, activity.binding.houseList.getAdapter().getItemCount());
        // Asks the server directly, so the test shows the notifications were removed there and not
        // only on screen.
        assertEquals(0, SubscriptionSupport.api().getConditionSubscribedNotification(conditionId, 0, 25).execute().body().getTotal());
    }

    @Test
    public void cancellingTheConditionEndsTheSubscriptionAndTellsTheCentre() throws Exception {
        BuyConditionNotificationActivity activity = open(conditionId, 10);
        confirm(activity, R.id.menu_condition_cancel_subscribed);
        // Only after the activity finishes are its result code and extras read.
        TestServer.await(activity::isFinishing);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(result.getBooleanExtra("BUNDLE_PARAMETER_CANCEL_SUBSCRIBED", false));
        assertEquals(conditionId, result.getLongExtra("BUNDLE_PARAMETER_NOTIFICATION_ID", -1));
        assertTrue(SubscriptionSupport.api().getSubscribedInfo().execute().body().getConditions().isEmpty());
    }

    @Test
    public void viewMoreHandsTheConditionToTheSearchTab() {
        BuyConditionNotificationActivity activity = open(conditionId, 10);
        // The condition itself arrives apart from its houses.
        TestServer.await(() -> activity.viewModel.getConditionResult().getValue() != null);
        confirm(activity, R.id.menu_condition_detail);
        TestServer.await(activity::isFinishing);

        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("BUNDLE_PARAMETER_SWITCH_TO_SEARCH_CHANNEL", false));
        // Slot 0 of the stored search params holds the handed-over condition, whose city is "A".
        assertEquals("A", SearchConditionStore.loadSearchParams(activity, 0).getCityID());
    }

    @Test
    public void communityListShowsTheCommunitysHouses() throws Exception {
        // A second subscription, to community 5001, is opened with mode 9; it holds one house and
        // the community's name as the title.
        SubscriptionSupport.subscribeCommunity(5001);
        BuyConditionNotificationActivity activity = open(5001, 9);
        List<String> shown = texts(activity.binding.houseList);
        assertTrue(shown.contains("大安森林三房"));
        assertEquals(1, activity.total);
        assertEquals("森林綠意", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void pagesAppendUntilTheTotalWithALoaderRowBetween() {
        BuyConditionNotificationActivity activity = open(conditionId, 10);
        // A separate view model under the key "paged" keeps its pages apart from the one the
        // activity already loaded.
        SubscribedNotificationViewModel viewModel = new ViewModelProvider(activity,
                new BuyHouseDetailViewModelFactory(activity.getApplication(), -1)).get("paged", SubscribedNotificationViewModel.class);
        // First page: offset 0, size 5. Of the nine houses five arrive, and a loader row is
        // appended last because more remain.
        viewModel.loadSearchHouses(conditionId, 0, 5);
        TestServer.await(() -> viewModel.getSubscribedHouseList().getValue() != null);
        List<HouseForSell> rows = viewModel.getSubscribedHouseList().getValue();
        assertEquals(R.layout.view_loading_with_binding, rows.get(rows.size() - 1).getRecyclerItemType());

        viewModel.loadSearchHouses(conditionId, 5, 5);
        // The second page (offset 5, size 5) holds the remaining 9 − 5 = 4 houses; after it, no
        // loader row may remain.
        TestServer.await(() -> viewModel.getFavoriteResult().getValue().getResults().size() == 4);
        rows = viewModel.getSubscribedHouseList().getValue();
        int houses = 0;
        for (HouseForSell row : rows) {
            assertTrue(row.getRecyclerItemType() != R.layout.view_loading_with_binding);
            // Rows with HFID 0 are the date headings and the bottom label, so only real houses are
            // counted.
            if (row.getHFID() != 0) {
                houses++;
            }
        }
        assertEquals(9, houses);
        assertEquals(R.layout.recyclerview_item_label_with_binding, rows.get(rows.size() - 1).getRecyclerItemType());
    }

    @Test
    public void recreatedScreenShowsEachHouseOnce() {
        // Built without the FROM_SUBSCRIBED flag, unlike open(), and kept as a controller so the
        // screen can be recreated.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyConditionNotificationActivity.class);
        intent.putExtra("BUNDLE_PARAMETER_NOTIFICATION_ID", conditionId);
        intent.putExtra("BUNDLE_PARAMETER_NOTIFICATION_MODE", 10);
        ActivityController<BuyConditionNotificationActivity> controller =
                Robolectric.buildActivity(BuyConditionNotificationActivity.class, intent).setup();
        TestServer.await(() -> controller.get().optionsMenuVisible);
        // Turning the device builds the screen anew; its houses stay with it.
        controller.recreate();
        BuyConditionNotificationActivity activity = controller.get();
        // Lets the calls started by the recreated screen finish, so a duplicate load would show up
        // in the list.
        TestServer.settleCalls();
        List<String> shown = texts(activity.binding.houseList);
        assertEquals(1, Collections.frequency(shown, "大安森林三房"));
        // loadedCount stays at 9 after recreation instead of growing to 18, which would be the
        // count if the houses were loaded twice.
        assertEquals(9, activity.loadedCount);
    }
}
