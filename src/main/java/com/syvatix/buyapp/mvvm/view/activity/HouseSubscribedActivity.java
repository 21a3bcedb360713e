/*
 * Hosts two subscribed-house lists as tabs in a ViewPager: position 0 is built with
 * SubscribedHouseListFragment.newInstance(8) and position 1 with newInstance(7). TabLayoutMediator
 * sets each tab's text and icon. The tab listener stores the selected position, sends an analytics
 * event and a page view, swaps the icon and rebuilds the options menu. selectedTab is shared by
 * the listener and onCreateOptionsMenu, and decides whether the clear-notification item shows.
 */
package com.syvatix.buyapp.mvvm.view.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;

import unnamed.HouseSubscribedBinding;
import unnamed.ScreenTracker;
import unnamed.SubscribedHouseListFragment;
import unnamed.SubscribedHousePagerAdapter;

public class HouseSubscribedActivity extends AppCompatActivity {
    public HouseSubscribedBinding binding;
    /**
     * Position of the selected tab, starting at 0, and read whenever the options menu is built.
     */
    public int selectedTab = 0;

    public static int getSelectedTab(HouseSubscribedActivity activity) {
        return activity.selectedTab;
    }

    /**
     * Returns the value it stored.
     */
    public static int setSelectedTab(HouseSubscribedActivity activity, int value) {
        activity.selectedTab = value;
        return value;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 套用XML layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_house_subscribed);
        binding.setLifecycleOwner(this);
        setSupportActionBar(binding.toolbar);

        // 設定ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.selector_actionbar_button_back);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // 設定Adapter
        SubscribedHousePagerAdapter subscribedHousePagerAdapter = new SubscribedHousePagerAdapter(this);
        // The order of the fragments fixes the positions that the style, tracking and menu code
        // compare with 0.
        subscribedHousePagerAdapter.addFragment(SubscribedHouseListFragment.newInstance(8));  //通知
        subscribedHousePagerAdapter.addFragment(SubscribedHouseListFragment.newInstance(7));  //我的收藏
        binding.viewPager.setAdapter(subscribedHousePagerAdapter);

        // 設定Tab文字與icon
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> applyTabStyle(tab, position)
        ).attach();

        // 畫面追蹤
        ScreenTracker.trackScreen(getApplicationContext(), "/notification/follow_house/change");

        // 設定Tab監聽
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored before invalidateOptionsMenu so the rebuilt menu sees the new tab.
                setSelectedTab(HouseSubscribedActivity.this, tab.getPosition());

                Tracker tracker = ((MainApplication)HouseSubscribedActivity.this.getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("notification")
                        .setAction("tap")
                        .setLabel(getSelectedTab(HouseSubscribedActivity.this) == 0 ? "notification_object_noti" : "notification_object_my")
                        .build());

                ScreenTracker.trackScreen(getApplicationContext(), getSelectedTab(HouseSubscribedActivity.this) == 0? "/notification/follow_house/change" : "/notification/follow_house/followlist");

                // A selected tab 0 gets notify_white_on and a selected tab 1 gets heart_green.
                // onTabUnselected switches them back to notify_white or heart_on.
                tab.setIcon(getSelectedTab(HouseSubscribedActivity.this) == 0 ?
                        R.drawable.icon_24_sub_notify_white_on : R.drawable.icon_24_sub_heart_green);

                // Makes the system call onCreateOptionsMenu again, so the clear-notification item
                // follows the new tab.
                invalidateOptionsMenu();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setIcon(tab.getPosition() == 0 ?
                        R.drawable.icon_24_sub_notify_white : R.drawable.icon_24_sub_heart_on
                );
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void onBackPressed() {
        // The launch Intent itself is changed and returned, so the caller gets its original extras
        // plus this flag set to false.
        getIntent().putExtra("BUNDLE_PARAMETER_SWITCH_TO_SEARCH_CHANNEL", false);
        setResult(RESULT_OK, getIntent());
        // The animation is set before super.onBackPressed finishes the activity.
        overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
        super.onBackPressed();
    }


    // 單一Tab樣式
    private void applyTabStyle(TabLayout.Tab tab, int position) {
        tab.setText(getText(
                position == 0 ? R.string.house_subscribed_tab_notification : R.string.house_subscribed_tab_my_subscribed
                ));
        // At start, position 0 gets the selected notification icon and position 1 gets heart_on,
        // which is also its unselected icon.
        tab.setIcon(
                position == 0 ? R.drawable.icon_24_sub_notify_white_on : R.drawable.icon_24_sub_heart_on
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 添加更多選單
        getMenuInflater().inflate(R.menu.buy_more, menu);

        // 「清除通知」僅在通知頁面顯示
        MenuItem optionItem = menu.findItem(R.id.action_more);
        if (optionItem != null) {
            // Clear-notification is shown only while selectedTab is 0, and hidden on the other
            // tab.
            optionItem.getSubMenu().findItem(R.id.menu_clear_notification).setVisible(selectedTab == 0);
        }
        return super.onCreateOptionsMenu(menu);
    }
}
