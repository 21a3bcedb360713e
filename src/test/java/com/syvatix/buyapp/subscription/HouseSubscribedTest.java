package com.syvatix.buyapp.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.mvvm.view.activity.HouseSubscribedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.SubscribedHouseListFragment;

@RunWith(RobolectricTestRunner.class)
public class HouseSubscribedTest {

    @Before
    public void setUp() throws Exception {
        SubscriptionSupport.restartAndLogIn();
        // Two price cuts (one of them off the shelf) and one house without a cut.
        SubscriptionSupport.followPriceCut(100003);
        SubscriptionSupport.followPriceCut(100006);
        SubscriptionSupport.followPriceCut(100002);
    }

    /** Started as the subscription centre starts it; the tab at the position is shown. */
    private static SubscribedHouseListFragment tab(HouseSubscribedActivity activity, int position) {
        activity.binding.viewPager.setCurrentItem(position, false);
        int mode = position == 0 ? 8 : 7;
        SubscribedHouseListFragment[] found = new SubscribedHouseListFragment[1];
        TestServer.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof SubscribedHouseListFragment && ((SubscribedHouseListFragment) f).mode == mode
                        && ((SubscribedHouseListFragment) f).total > 0) {
                    found[0] = (SubscribedHouseListFragment) f;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static HouseSubscribedActivity open() {
        return Robolectric.buildActivity(HouseSubscribedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HouseSubscribedActivity.class)).setup().get();
    }

    private static void confirm(HouseSubscribedActivity activity, int menuItem) {
        shadowOf(activity).clickMenuItem(menuItem);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void feedShowsThePriceCutsAndClearsAll() throws Exception {
        HouseSubscribedActivity activity = open();
        assertEquals("物件通知與收藏", activity.binding.toolbar.getTitle().toString());
        SubscribedHouseListFragment feed = tab(activity, 0);
        List<String> shown = ConditionNotificationTest.texts(feed.binding.houseList);
        assertTrue(shown.contains("市府捷運兩房"));
        assertTrue(shown.contains("大安小宅"));
        assertFalse(shown.contains("忠孝復興景觀宅"));
        assertEquals(2, feed.total);

        confirm(activity, R.id.menu_clear_notification);
        TestServer.await(() -> feed.binding.houseList.getAdapter().getItemCount() == 0);
        assertEquals(0, SubscriptionSupport.api().getSubscribedNotificationHouse(0, 25).execute().body().getTotal());
    }

    @Test
    public void favouritesDropTheOffShelfHouse() throws Exception {
        HouseSubscribedActivity activity = open();
        SubscribedHouseListFragment favourites = tab(activity, 1);
        List<String> shown = ConditionNotificationTest.texts(favourites.binding.houseList);
        assertTrue(shown.contains("已下架"));
        assertEquals(3, favourites.total);

        confirm(activity, R.id.menu_clear_off_shelf);
        TestServer.await(() -> favourites.binding.houseList.getAdapter().getItemCount() == 2);
        shown = ConditionNotificationTest.texts(favourites.binding.houseList);
        assertFalse(shown.contains("大安小宅"));
        assertTrue(shown.contains("忠孝復興景觀宅"));
        // The off-shelf house's price-cut notice is gone from the feed as well.
        assertEquals(1, SubscriptionSupport.api().getSubscribedNotificationHouse(0, 25).execute().body().getTotal());
    }

    @Test
    public void feedKeepsItsDatesAndEndAfterOffShelfDelete() {
        HouseSubscribedActivity activity = open();
        SubscribedHouseListFragment feed = tab(activity, 0);
        confirm(activity, R.id.menu_clear_off_shelf);
        TestServer.await(() -> !ConditionNotificationTest.texts(feed.binding.houseList).contains("大安小宅"));
        // The house left keeps its date; the off-shelf house's date goes with it.
        List<String> shown = ConditionNotificationTest.texts(feed.binding.houseList);
        assertEquals("2024/03/01", shown.get(0));
        assertFalse(shown.contains("2023/11/01"));
        assertEquals("已經到底了", shown.get(shown.size() - 1));
    }
}
