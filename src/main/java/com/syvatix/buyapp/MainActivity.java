/*
 * Hosts the main screen: a navigation drawer of tab buttons, a toolbar, floating action buttons
 * and a container that shows one fragment at a time. Drawer taps, floating buttons, deep links,
 * notification payloads and activity results all switch tabs through navigateToTab and
 * showFragmentForTab, which update searchMode, selectedButtonId, tracking and the shown fragment.
 * Each search tab keeps a list-or-map mode in modeByTab, persisted to shared preferences on pause,
 * and a sort option in sortByTab. Three SearchParams LiveData from MainViewModel are loaded at
 * creation and fed into searchParamsLiveData, which fills in missing city and district names or
 * ids from SearchDatabase. Login, logout, subscriptions, event banners and unread badges are also
 * handled here, mostly through server calls whose callbacks update views and the view model.
 */
package com.syvatix.buyapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.SyvaTixErrorHandler;
import com.syvatix.buyapp.model.InformationEventResultObject;
import com.syvatix.buyapp.model.gson.Information;
import com.syvatix.buyapp.model.gson.InformationEventResult;
import com.syvatix.buyapp.model.gson.SearchDatabase;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaBaseObject;
import com.syvatix.buyapp.model.gson.status.City;
import com.syvatix.buyapp.model.gson.status.District;
import com.syvatix.buyapp.model.gson.subscribedNotification.RemoveOrSubscribedNotificationResult;
import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedConditionObject;
import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedNotificationPushObject;
import com.syvatix.buyapp.model.internal.SearchParams;
import com.syvatix.buyapp.model.orm.AccountInfoRecord;
import com.syvatix.buyapp.mvvm.view.activity.BuyHouseDetailActivity;
import com.syvatix.buyapp.mvvm.view.activity.RecommendViewMoreActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityMainBinding;
import unnamed.AppConfig;
import unnamed.AppSession;
import unnamed.MainScreenFragment;
import unnamed.BuyNewsFragment;
import unnamed.FcmPayload;
import unnamed.FragmentSwitcher;
import unnamed.HistoryFragment;
import unnamed.InformationUpdatedEvent;
import unnamed.LatLngBoundsHelper;
import unnamed.ScreenTracker;
import unnamed.SearchConditionFragment;
import unnamed.SearchConditionStore;
import unnamed.SearchFilterOptions;
import unnamed.SearchTabSelectedEvent;
import unnamed.MainViewModel;
import unnamed.SubscribedInfoFragment;
import unnamed.TvListFragment;
import unnamed.UnreadBadgeHelper;
import unnamed.UnreadCountEvent;

/**
 * LogoutHandler, in the same package, reads mDrawerLayout directly and calls the static wrappers
 * below, so renaming or narrowing these members affects it.
 */
public class MainActivity extends AppCompatActivity {
    public final static String TAG = MainActivity.class.getSimpleName();

    /**
     * Built in onCreate; onPostCreate calls syncState on it, which relies on onCreate having
     * assigned it first.
     */
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Shared with the data binding layout in onCreate. It holds the three SearchParams LiveData
     * that getCurrentSearchParams picks by searchMode, plus the mode, message, progress and count
     * values this activity writes.
     */
    public MainViewModel viewModel;
    public ActivityMainBinding binding;

    /**
     * Drawer tab buttons. showFragmentForTab marks the one whose id equals the chosen item as
     * selected and clears the others; ids outside this list, such as layout_login_status, leave
     * every button unselected.
     */
    @BindViews({R.id.button_search, R.id.button_settings, R.id.button_news, R.id.button_tv, R.id.button_discount,
            R.id.button_community, R.id.button_subscribed_info, R.id.button_history})
    List<View> mButtonList;
    /**
     * Its lock mode also serves as a busy flag: confirmLogout sets LOCK_MODE_LOCKED_OPEN, and
     * while that holds, drawer tab taps and taps on the login row are ignored.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    /**
     * Bound to the house-map switch view; resetFabMenu shows it when the current mode is 1 and
     * hides it otherwise.
     */
    @BindView(R.id.fab_mode_switch_house_map)
    ExtendedFloatingActionButton mExtendedFloatingButtonHouseToList;
    /**
     * Bound to the house-list switch view; resetFabMenu shows it, together with the subscribe
     * button, when the current mode is not 1.
     */
    @BindView(R.id.fab_mode_switch_house_list)
    ExtendedFloatingActionButton mExtendedFloatingButtonHouseToMap;
    /**
     * Toggle for the quick menu. onExtendedFloatingMenuClicked extends it and gives it a close
     * icon when opening, and resetFabMenu shrinks it back and restores the action icon.
     */
    @BindView(R.id.extended_floating_button_menu)
    ExtendedFloatingActionButton mExtendedFloatingMenu;
    @BindView(R.id.extended_floating_button_subscribed)
    ExtendedFloatingActionButton mExtendedFloatingSubscribed;
    @BindView(R.id.fab_mode_switch_community)
    ExtendedFloatingActionButton mExtendedFloatingSwitchModeCommunityButton;
    @BindView(R.id.fab_discount_house)
    FloatingActionButton mFabDiscountHouse;
    @BindView(R.id.fab_low_budget)
    FloatingActionButton mFabLowBudget;
    /**
     * This dot and the next two are toggled by updateUnreadUI from unread count keys 3, 5 and 1
     * respectively.
     */
    @BindView(R.id.imageView_settings_unread)
    ImageView mImageViewSettingsUnread;
    @BindView(R.id.imageView_subscribed_notification_unread)
    ImageView mImageViewSubscribedUnread;
    @BindView(R.id.imageView_tv_unread)
    ImageView mImageViewTVUnread;
    @BindView(R.id.layout_main)
    ConstraintLayout mLayoutMain;
    /**
     * Visible only while the quick menu is open. It is also bound to
     * onExtendedFloatingMenuClicked, so tapping it closes the menu.
     */
    @BindView(R.id.overlay_floating_action_button)
    View mOverlayView;
    /**
     * Shown and hidden through setLoadingVisible.
     */
    @BindView(R.id.loading_view)
    ProgressBar mProgressBar;
    /**
     * The visibility of this label and of mTextViewLowBudget is the quick menu's open state:
     * onExtendedFloatingMenuClicked opens the menu only when neither is visible.
     */
    @BindView(R.id.textView_discount_house_label)
    TextView mTextViewDiscountHouse;
    @BindView(R.id.textView_login)
    TextView mTextViewLogin;
    @BindView(R.id.textView_low_budget_label)
    TextView mTextViewLowBudget;
    @BindView(R.id.textView_name)
    TextView mTextViewName;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.textView_subscribed_prompt)
    TextView subscribedPrompt;

    public static String getTag() {
        return TAG;
    }

    /**
     * Used inside the anonymous API callbacks, where this refers to the handler, to reach the
     * activity's view model.
     */
    public static MainViewModel getViewModel(MainActivity activity) {
        return activity.viewModel;
    }

    public static void refreshLoginStatus(MainActivity activity) {
        activity.updateLoginView();
    }

    /**
     * isUnlock true gives LOCK_MODE_UNLOCKED; false pins the drawer open with
     * LOCK_MODE_LOCKED_OPEN rather than closing it.
     */
    public static void applyDrawerLock(MainActivity activity, boolean isUnlock) {
        activity.setDrawerLockMode(isUnlock);
    }

    /**
     * Cancel action of the recommend login prompt; it only dismisses the dialog.
     */
    public static void cancelDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Starts login with request code 210. On return, onActivityResult calls showRecommendOrLogin
     * again if the user is now logged in, so the recommend screen opens without a second tap.
     */
    private void loginFromDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        startActivityForResult(intent, 210);
    }

    /**
     * Tracks the confirm tap, locks the drawer open and sends the logout call. The lock keeps menu
     * and login taps ignored until LogoutHandler unlocks the drawer on success.
     */
    private void confirmLogout(DialogInterface dialog, int whichButton) {
        Tracker tracker = (((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER));
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("menu")
                .setAction("tap")
                .setLabel("member_log_out_ok")
                .build());

        setDrawerLockMode(false);

        DataProvider.getInstance().getServerAPI().logout().enqueue(new LogoutHandler(this, getApplicationContext()));
    }

    /**
     * Only records the cancel tap; as with any AlertDialog button, the dialog closes by itself.
     */
    private void cancelLogout(DialogInterface dialog, int whichButton) {
        Tracker tracker = (((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER));
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("menu")
                .setAction("tap")
                .setLabel("member_log_out_cancel")
                .build());
    }

    /**
     * Posted 2000 ms after a back press that did not exit. Once it runs, the next back press
     * starts a new two-press window instead of leaving the screen.
     */
    private void resetBackPressed() {
        backPressedOnce = false;
    }

    /**
     * Handles taps on the drawer's tab buttons.
     */
    @OnClick({R.id.button_search,
            R.id.button_discount,
            R.id.button_settings,
            R.id.button_news,
            R.id.button_tv,
            R.id.button_community,
            R.id.button_subscribed_info,
            R.id.button_history})
    public void onMenuItemClicked(View v) {
        // confirmLogout sets LOCKED_OPEN while a logout request runs; tab taps are ignored in that
        // state.
        if (mDrawerLayout.getDrawerLockMode(Gravity.START) == DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            return;
        }

        // Drops criteria left by a quick button, notification or deep link. The new tab's search
        // fragment then gets an empty BUNDLE_PARAMETER_SEARCH_PARAM, and subscribeCondition falls
        // back to the tab's own params.
        searchCriteria = null;

        // With an empty FcmPayload, showFragmentForTab only closes the drawer when the same tab in
        // the same mode is already shown and no message is pending.
        navigateToTab(v.getId(), new FcmPayload());
    }

    /**
     * Handles the two quick buttons and the list/map switch buttons. The quick buttons force their
     * target tab to mode 0, put new criteria in searchCriteria and show that tab with the
     * floating-button flag set, so showFragmentForTab neither takes its same-tab shortcut nor
     * clears pendingMessage. The switch buttons flip the current tab's mode through
     * openSearchResultFragment.
     */
    @OnClick({R.id.fab_discount_house,
            R.id.fab_low_budget,
            R.id.fab_mode_switch_house_list,
            R.id.fab_mode_switch_house_map,
            R.id.fab_mode_switch_community})
    public void onMenuFloatingButtonClicked(View v) {
        // Collapses the quick menu first. resetFabMenu picks which switch and subscribe buttons to
        // show from the mode in force now, before any switch below.
        resetFabMenu();

        int id = v.getId();
        String eventLabel;
        if (id == R.id.fab_discount_house) {
            // Writes mode 0 under the literal key "MAIN_MENU_DISCOUNT". getCurrentMode reads
            // modeByTab by the tracking name of selectedButtonId, so this affects the discount tab
            // only when that name equals this key.
            modeByTab.put("MAIN_MENU_DISCOUNT", 0);

            // 從底下搜尋條件拿到所有參數，帶到下個畫面
            SearchParams targetParams = viewModel.getDraftParams().getValue() != null ? SearchConditionStore.clearPriceFilter(viewModel.getDraftParams().getValue()) : null;
            // The criteria come from the draft params, which getCurrentSearchParams uses for
            // searchMode 1 (the discount tab), passed through
            // SearchConditionStore.clearPriceFilter. When the draft LiveData has no value, the
            // payload carries null params.
            searchCriteria = new FcmPayload();
            searchCriteria.setSearchParams(targetParams);

            // Message key handed to the search fragment as BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT.
            // It survives showFragmentForTab because the floating-button flag passed next is true.
            pendingMessage = "burger2_detail_messageall";
            showFragmentForTab(R.id.button_discount, searchCriteria, true);

            // Set after showFragmentForTab, which loaded the tab's sort from sortByTab. The
            // invalidateOptionsMenu below rebuilds the menu, and onCreateOptionsMenu then writes
            // this 0 back into sortByTab for the tab.
            sortOption = 0;

            eventLabel = "quick_rdprice";
        } else if (v.getId() == R.id.fab_low_budget) {
            // Same literal-key rule as the discount branch, here with "MAIN_MENU_SEARCH" for the
            // search tab.
            modeByTab.put("MAIN_MENU_SEARCH", 0);

            // 從底下搜尋條件拿到所有參數，帶到下個畫面
            SearchParams targetParams = viewModel.copyBaseParams();
            // The params returned by viewModel.copyBaseParams become the criteria carried to the
            // search tab.
            searchCriteria = new FcmPayload();
            searchCriteria.setSearchParams(targetParams);

            pendingMessage = "burger1_detail_messageall";
            showFragmentForTab(R.id.button_search, searchCriteria, true);

            sortOption = 0;

            eventLabel = "quick_1000";
        } else if (v.getId() != R.id.fab_mode_switch_house_list && v.getId() != R.id.fab_mode_switch_house_map
                && v.getId() != R.id.fab_mode_switch_community) {
            eventLabel = "";
        } else {
            // Mode 1 is the map view, since the fab text for mode 0 is the switch-to-map string.
            // From mode 1 the tap therefore switches to the list and is tracked as quick_list. The
            // label is read before openSearchResultFragment flips the mode.
            eventLabel = getCurrentMode() == 1 ? "quick_list" : "quick_map";
            openSearchResultFragment();
        }
        // Rebuilds the options menu so that the sort item's visibility and checked entry match the
        // tab and mode now shown.
        invalidateOptionsMenu();

        Tracker tracker = (((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER));
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("quick")
                .setAction("tap")
                .setLabel(eventLabel)
                .build());
    }

    /**
     * Opens or closes the quick menu for both the menu button and the dim overlay, and tracks the
     * tap.
     */
    @OnClick({R.id.extended_floating_button_menu, R.id.overlay_floating_action_button})
    public void onExtendedFloatingMenuClicked(View v) {
        String category = "";
        String label = "";

        if (v.getId() == R.id.extended_floating_button_menu || v.getId() == R.id.overlay_floating_action_button) {
            // Both quick labels hidden means the menu is closed, so this branch opens it;
            // otherwise the else branch closes it.
            if (mTextViewDiscountHouse.getVisibility() != View.VISIBLE && mTextViewLowBudget.getVisibility() != View.VISIBLE) {
                // Category and label come from searchMode and lastSearchMode; for example,
                // searchMode 0 with lastSearchMode 1 gives "search" and "search_map_quick".
                category = getTrackingScreenName();
                label = getTrackingQuickLabel();
                mFabDiscountHouse.show();
                mFabLowBudget.show();
                mTextViewDiscountHouse.setVisibility(View.VISIBLE);
                mTextViewLowBudget.setVisibility(View.VISIBLE);
                mExtendedFloatingMenu.extend();
                mExtendedFloatingMenu.setBackgroundColor(getResources().getColor(R.color.buy_search_criteria_button_background));
                mExtendedFloatingMenu.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_fab_close, null));
                mOverlayView.setVisibility(View.VISIBLE);
                // While the menu is open, the subscribe and mode-switch buttons are hidden,
                // leaving only the two quick buttons and the menu toggle above the overlay.
                mExtendedFloatingSubscribed.hide();
                mExtendedFloatingButtonHouseToMap.hide();
                mExtendedFloatingButtonHouseToList.hide();
                mExtendedFloatingSwitchModeCommunityButton.hide();

                // Only a tap on the menu button itself replaces the label with quick_open; an
                // overlay tap keeps the label from getTrackingQuickLabel.
                if (v.getId() == R.id.extended_floating_button_menu) {
                    label = "quick_open";
                }
            } else {
                // resetFabMenu restores the switch and subscribe buttons for the current mode.
                resetFabMenu();
                category = "quick";
                label = "quick_close";
            }
        }

        Tracker tracker = (((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER));
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction("tap")
                .setLabel(label)
                .build());
    }

    /**
     * Toggles between login and logout from the drawer's account row; the tap is ignored while a
     * logout keeps the drawer locked open.
     */
    @OnClick(R.id.layout_login_status)
    public void onLoginClicked(View v) {
        if (v.getId() == R.id.layout_login_status) {
            if (mDrawerLayout.getDrawerLockMode(Gravity.START) == DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                return;
            }
            if (!AccountProvider.getInstance().isLogin()) {
                // Uses request code 201 (not from a deep link), with the register flag off.
                openLoginPage(false, false);
            } else {
                showLogoutDialog();
            }
        }
    }

    /**
     * Negative action of the rate prompt; it only dismisses the dialog.
     */
    public static void cancelRateDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    // 每 10 天或第 10 次開啟 app 時，提示使用者評分
    public final void showRateAppPrompt() {
        // Each call counts a launch and rewrites AFTER_10_DAYS_DATE to today plus 10 days. The
        // date test therefore passes only when 10 or more days separate two calls, and the count
        // test fires on the call where LAUNCH_APP_COUNT reaches 10. Example: calls on day D
        // (stores D+10) and on D+3 (stores D+13) do not prompt, but a next call on D+13 or later
        // does. The very first call has no stored date, so it skips both tests.
        SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE_NAME_SYVATIX", Context.MODE_PRIVATE);
        String afterDate = sharedPreferences.getString("AFTER_10_DAYS_DATE", "");
        int launchAppCount = sharedPreferences.getInt("LAUNCH_APP_COUNT", 0);
        // Formatting and then parsing today with this day-only pattern drops the time of day, so
        // both dates compare as midnight values.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        Date setDate;
        Date currentDate;
        Date afterPlusTenDaysDate;
        String thisDate = simpleDateFormat.format(calendar.getTime());
        // Counted before the test, so the tenth call sees 10.
        launchAppCount += 1;
        try {
            //如果有值
            if (StringUtils.isNotBlank(afterDate)) {
                //取得今天的year month day
                currentDate = simpleDateFormat.parse(thisDate);
                //取得after +10天 的year month day
                afterPlusTenDaysDate = simpleDateFormat.parse(afterDate);
                //判斷現在時間和after+10天的year month day
                if (currentDate != null && afterPlusTenDaysDate != null) {
                    if (currentDate.getTime() >= afterPlusTenDaysDate.getTime() || launchAppCount == 10) {
                        // Reset before the dialog shows and saved below, so the next prompt needs
                        // another ten calls or another date match.
                        launchAppCount = 0;
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(R.string.dialog_rate_app_title)
                                .setMessage(getString(R.string.dialog_rate_app_message))
                                .setPositiveButton(R.string.dialog_rate_app_positive, (dialogInterface, i) -> openRatingPage(dialogInterface, i))
                                .setNegativeButton(R.string.dialog_rate_app_negative, (dialog, id) -> cancelRateDialog(dialog, id));
                        Dialog dialog = builder.create();
                        dialog.show();
                    }
                }
            }
            //取得今天的日期
            setDate = simpleDateFormat.parse(thisDate);

            if (setDate != null) {
                calendar.setTime(setDate);
            }

            //今天的日期+10天
            calendar.add(Calendar.DATE, 10);

            // DateFormat.format accepts a Number as epoch milliseconds, so this long is formatted
            // as today plus 10 days in yyyy-MM-dd.
            afterDate = simpleDateFormat.format(calendar.getTimeInMillis());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("AFTER_10_DAYS_DATE", afterDate);
            editor.putInt("LAUNCH_APP_COUNT", launchAppCount);
            editor.apply();

        } catch (ParseException e) {
            // A ParseException skips the save, so neither the stored date nor the count changes on
            // that call.
            e.printStackTrace();
        }
    }

    /**
     * Opens SearchFilterOptions.playStoreUrl with ACTION_VIEW.
     */
    private void openRatingPage(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SearchFilterOptions.playStoreUrl));
        startActivity(intent);
    }

    /**
     * Negative action of the login prompt in subscribeCondition; it only dismisses the dialog.
     */
    public static void cancelLoginPrompt(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }

    /**
     * Called on every onResume. AppSession.informationFetched is a static flag set on the first
     * successful reply, so later replies store nothing and post no InformationUpdatedEvent while
     * it stays true.
     */
    public final void fetchInformation() {
        DataProvider.getInstance().getServerAPI().getInformation().enqueue(new APIResponseHandler<Information>(getApplicationContext()) {
            @Override
            public void success(Information info) {
                try {
                    if (!AppSession.informationFetched) {
                        // Set before the writes below, so an exception in them still leaves the
                        // flag true and later replies skip this block.
                        AppSession.informationFetched = true;
                        //設定firebase使用者ID
                        ScreenTracker.setUserId(MainActivity.this.getApplicationContext(), info.getUid());

                        SharedPreferences sharedPreferences = MainActivity.this.getSharedPreferences("PREFERENCE_NAME_SYVATIX", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        editor.putString("PREFERENCE_KEY_UID", info.getUid());
                        // The whole Information object is stored as Gson JSON under
                        // PREFERENCE_KEY_INFORMATION, next to its uid.
                        editor.putString("PREFERENCE_KEY_INFORMATION", new Gson().toJson(info));
                        editor.apply();

                        // Posted after apply, which updates the in-memory preferences at once, so
                        // subscribers that read these keys see the new values.
                        EventBus.getDefault().post(new InformationUpdatedEvent());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void failure(ServerError error) {
                // Errors are passed to SyvaTixErrorHandler with this activity's tag.
                new SyvaTixErrorHandler(MainActivity.this, MainActivity.getTag(), false).handled(error);
            }
        });
    }
    /**
     * Criteria carried into the next search fragment as JSON under BUNDLE_PARAMETER_SEARCH_PARAM.
     * When non-null, subscribeCondition uses them instead of the tab's params. They are set by the
     * quick buttons and by notification handling, and cleared by drawer tab taps and by request
     * 209.
     */
    public FcmPayload searchCriteria;
    /**
     * 0 for search, 1 for discount, 2 for community. It changes only in showFragmentForTab for
     * those three tabs, so after another tab opens it still names the last search tab shown.
     */
    public int searchMode;
    /**
     * Run from onResume, so unread counts are refreshed each time the screen returns.
     */
    public final void initNotificationSetup() {
        UnreadBadgeHelper.refreshUnreadCount(MainActivity.this);
    }

    /**
     * Persists modeByTab as Gson JSON under the key that loadSearchModeMap reads in onCreate.
     * Called from onPause and on each switch to a search tab.
     */
    public final void saveSearchModeStatus() {
        getApplicationContext().getSharedPreferences("PREFERENCE_NAME_SYVATIX", Context.MODE_PRIVATE)
                .edit()
                .putString("SEARCH_MODE_STATUS_LIST_OR_MAP", new Gson().toJson(modeByTab))
                .apply();
    }

    /**
     * Shrinks the subtitle to 90% of its normal size; without an action bar it does nothing.
     */
    public void setSubtitleText(String text) {
        if(getSupportActionBar() != null) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new RelativeSizeSpan(0.9f), 0, spannableString.length(), 0);
            getSupportActionBar().setSubtitle(spannableString);
        }
    }
    /**
     * Also clears the subtitle, so a caller that wants both must set the title first and the
     * subtitle after.
     */
    public void setTitleText(String text) {
        if(getSupportActionBar() != null) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new RelativeSizeSpan(0.95f), 0, spannableString.length(), 0);
            getSupportActionBar().setTitle(spannableString);
            getSupportActionBar().setSubtitle(null); // try to reset subtitle
        }
    }

    /**
     * Chooses the subscribe tracking label from the tab and the mode; for example, searchMode 1 in
     * mode 1 gives "rdprice_map_notification_subscribe". Community (2) and any other value give
     * "". The getCurrentMode call here may also write modeByTab and the view model count.
     */
    public final String getSubscribeEventLabel() {
        switch (searchMode) {
            case 0:
                return getCurrentMode() == 1 ? "search_map_notification_subscribe" : "search_listing_notification_subscribe";
            case 1:
                return getCurrentMode() == 1 ? "rdprice_map_notification_subscribe" : "rdprice_listing_notification_subscribe";
        }
        return "";
    }

    /**
     * Subscribes the current criteria for notifications. Logged-out users get a login prompt whose
     * login button starts request 208; when login succeeds, onActivityResult calls this method
     * again.
     */
    public final void subscribeCondition() {
        if (!AccountProvider.getInstance().isLogin()) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.dialog_title_login))
                    .setMessage(getString(R.string.dialog_message_login_subscribe))
                    .setNegativeButton(getString(R.string.action_cancel), (dialog, whichButton) -> cancelLoginPrompt(dialog, whichButton))
                    .setPositiveButton(getString(R.string.dialog_action_login), (dialog, whichButton) -> startLoginFromPrompt(dialog, whichButton))
                    .show();
            return;
        }

        // While the request runs, the price filter flag is raised and the subscribe and switch
        // buttons stop taking clicks. Both callbacks below undo these four changes.
        viewModel.setShowPriceFilter(true);
        mExtendedFloatingSubscribed.setClickable(false);
        mExtendedFloatingButtonHouseToMap.setClickable(false);
        mExtendedFloatingButtonHouseToList.setClickable(false);

        // Params for the current searchMode; searchCriteria, when set, overrides them next.
        SearchCriteriaBaseObject searchParams = getCurrentSearchParams();

        SubscribedConditionObject subscribedConditionObject = new SubscribedConditionObject();

        if (searchCriteria != null) {
            searchParams = searchCriteria.getSearchParams();
        }

        // The List.toString form, e.g. "[3, 7]"; its length decides where the substring below
        // ends.
        String areaIds = searchParams.getAreaIDs().toString();
        // A non-blank keyword replaces the search unit with 8. The city and area choices below
        // still test the params' own unit.
        subscribedConditionObject.SearchDataUnit = StringUtils.isNotBlank(searchParams.getKeyword()) ? 8 : searchParams.getSearchDataUnit();
        // Checked in this order: mode 1 (map) takes the map city; otherwise unit 4 sends "", unit
        // 3 sends the school city, and any other unit sends the plain city id.
        subscribedConditionObject.Addr_CityID =
                getCurrentMode() == 1 ? searchParams.getMapCityId() //功能：買房-住宅，圖台狀態下，點訂閱條件，才取用mapCity
                        : searchParams.getSearchDataUnit() == 4 ? "" //Details: 由社區訂閱
                        : searchParams.getSearchDataUnit() == 3 ? searchParams.getSchoolCityId() : searchParams.getCityID(); //學區訂閱
        // The area follows the same order. In the last case the brackets are trimmed from the list
        // text, so [3, 7] is sent as "3, 7" and an empty list as "".
        subscribedConditionObject.Addr_AreaID =
                getCurrentMode() == 1 ? String.valueOf(searchParams.getMapAreaId()) //功能：買房-住宅，圖台狀態下，點訂閱條件，才取用mapCity
                        : searchParams.getSearchDataUnit() == 4 ? "" //Details: 由社區訂閱
                        : searchParams.getSearchDataUnit() == 3 ? String.valueOf(searchParams.getSchoolAreaId()) //學區訂閱
                        : searchParams.getAreaIDs().toString().substring(1, areaIds.length() - 1);

        subscribedConditionObject.MRTLineID = searchParams.getMRTLineID();
        subscribedConditionObject.MRTStationID = (int) searchParams.getMRTStationID();
        subscribedConditionObject.SchoolType = (int) searchParams.getSchoolTypeID();
        subscribedConditionObject.SchoolID = searchParams.getSchoolID();
        // The map bounds are sent as zero for every subscription.
        subscribedConditionObject.NE_Longitude = 0;
        subscribedConditionObject.NE_Latitude = 0;
        subscribedConditionObject.SW_Longitude = 0;
        subscribedConditionObject.SW_Latitude = 0;
        subscribedConditionObject.Keyword = searchParams.getKeyword();
        subscribedConditionObject.Level = (int) searchParams.getLevel();
        subscribedConditionObject.CaseNo = searchParams.getCaseNo();

        // Collections are sent as Object arrays through toArray.
        subscribedConditionObject.PurposeIDs = searchParams.getUsageTypes().toArray();
        subscribedConditionObject.PriceL = searchParams.getPriceL();
        subscribedConditionObject.PriceH = searchParams.getPriceH();
        subscribedConditionObject.CaseTypes = searchParams.getBuildingTypes().toArray();
        subscribedConditionObject.RoomL = (int) searchParams.getStructureL();
        subscribedConditionObject.RoomH = (int) searchParams.getStructureH();
        subscribedConditionObject.PinL = (int) searchParams.getFootageL();
        subscribedConditionObject.PinH = (int) searchParams.getFootageH();
        subscribedConditionObject.UnitPriceL = (int) searchParams.getUnitPriceL();
        subscribedConditionObject.UnitPriceH = (int) searchParams.getUnitPriceH();
        subscribedConditionObject.Flags = searchParams.getFeatureTypes().toArray();
        subscribedConditionObject.ParkingSpace = (int) searchParams.getParkingSpace();
        subscribedConditionObject.BuildAgeL = (int) searchParams.getAgeL();
        subscribedConditionObject.BuildAgeH = (int) searchParams.getAgeH();


        // Success and failure both restore the view model flag and the buttons' clickability
        // before showing a toast.
        DataProvider.getInstance().getServerAPI().subscribedCondition(subscribedConditionObject).enqueue(new APIResponseHandler<RemoveOrSubscribedNotificationResult>(this) {
            @Override
            public void success(RemoveOrSubscribedNotificationResult result) {
                getViewModel(MainActivity.this).setShowPriceFilter(false);
                mExtendedFloatingSubscribed.setClickable(true);
                mExtendedFloatingButtonHouseToMap.setClickable(true);
                mExtendedFloatingButtonHouseToList.setClickable(true);

                Toast.makeText(MainActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(ServerError error) {
                getViewModel(MainActivity.this).setShowPriceFilter(false);
                mExtendedFloatingSubscribed.setClickable(true);
                mExtendedFloatingButtonHouseToMap.setClickable(true);
                mExtendedFloatingButtonHouseToList.setClickable(true);
                // A null error still restores the buttons above but shows no toast.
                if (error != null) {
                    Toast.makeText(MainActivity.this, error.getError().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Handles the first value from the city lookup: copies its id and name into the params, pushes
     * them to searchParamsLiveData, and removes the lookup source so later database emissions are
     * ignored.
     */
    private void applyCitySelection(final SearchParams baseParams, final LiveData<City> cityLiveData, City city) {
        baseParams.setCityID(city.getID());
        baseParams.setCityName(city.getName());
        searchParamsLiveData.setValue(baseParams);
        searchParamsLiveData.removeSource(cityLiveData);
    }


    /**
     * Adds one district name per lookup. With several area ids, names are appended in the order
     * their lookups deliver, and each source is removed after its first value.
     */
    private void applyDistrictSelection(SearchParams baseParams, LiveData<District> districtLiveData, District district) {
        ArrayList<String> areaNames = baseParams.getAreaNames();
        areaNames.add(district.getName());
        baseParams.setAreaNames(areaNames);

        searchParamsLiveData.setValue(baseParams);
        searchParamsLiveData.removeSource(districtLiveData);
    }

    /**
     * Mirror of applyDistrictSelection for lookups by name; it appends the district id instead.
     */
    private void applyDistrictNameSelection(SearchParams baseParams, LiveData<District> districtLiveData, District district) {
        List<Integer> areaIds = baseParams.getAreaIDs();
        areaIds.add(district.getID());
        baseParams.setAreaIDs(areaIds);

        searchParamsLiveData.setValue(baseParams);
        searchParamsLiveData.removeSource(districtLiveData);
    }

    /**
     * Fills in whichever half of each pair is missing. A city id without a name, or a name without
     * an id, gets a city lookup. Area ids without names get one district lookup per id, and names
     * without ids get one per name. When both halves of a pair are set, or both are empty, that
     * pair gets no lookup.
     */
    private void resolveLocationSources(SearchParams baseParams) {
        // Nothing is looked up when all four values are present.
        if (isSearchParamsIncomplete(baseParams)) {
            LiveData<City> baseCityLiveData = null;
            if (StringUtils.isNotBlank(baseParams.getCityID()) && !StringUtils.isNotBlank(baseParams.getCityName())) {
                baseCityLiveData = searchDatabase.getCountyDao().getCityById(baseParams.getCityID());
            } else if (StringUtils.isNotBlank(baseParams.getCityName()) && !StringUtils.isNotBlank(baseParams.getCityID())) {
                baseCityLiveData = searchDatabase.getCountyDao().getCityByName(baseParams.getCityName());
            }

            if (baseCityLiveData != null) {
                LiveData<City> finalBaseCityLiveData = baseCityLiveData;
                searchParamsLiveData.addSource(baseCityLiveData, city -> {
                    applyCitySelection(baseParams, finalBaseCityLiveData, city);
                });
            }

            // Example: ids [3, 7] with no names add two sources, and two setValue calls follow as
            // each lookup answers.
            if (!baseParams.getAreaIDs().isEmpty() && baseParams.getAreaNames().isEmpty()) {
                for (int item : baseParams.getAreaIDs()) {
                    LiveData<District> districtLiveData = searchDatabase.getCountyDao().getDistrictById(String.valueOf(item));
                    searchParamsLiveData.addSource(districtLiveData, district -> applyDistrictSelection(baseParams, districtLiveData, district));
                }
            } else if (baseParams.getAreaIDs().isEmpty() && !baseParams.getAreaNames().isEmpty()) {
                for (String item : baseParams.getAreaNames()) {
                    LiveData<District> districtLiveData = searchDatabase.getCountyDao().getDistrictByName(item);
                    searchParamsLiveData.addSource(districtLiveData, district -> applyDistrictNameSelection(baseParams, districtLiveData, district));
                }
            }
        }
    }

    /**
     * True when any of city id, city name, area ids or area names is empty. For example, a city id
     * and name with no areas still count as incomplete.
     */
    public final boolean isSearchParamsIncomplete(final SearchParams searchParams) {
        return searchParams.getCityID().isEmpty()
                || searchParams.getCityName().isEmpty()
                || searchParams.getAreaIDs().isEmpty()
                || searchParams.getAreaNames().isEmpty();
    }

    /**
     * Opens a tab with an empty payload, as the event banner does for types 2, 3 and 4.
     */
    public void openTabWithDefaults(int itemId) {
        navigateToTab(itemId, new FcmPayload());
    }

    /**
     * Tracking category per search tab. Community uses lastSearchMode, the mode its fragment was
     * last built in, so a value of 1 gives "community_map".
     */
    public final String getTrackingScreenName() {
        switch (searchMode) {
            case 0:
                return "search";
            case 1:
                return "rdprice_search";
            case 2:
                return lastSearchMode == 1 ? "community_map" : "community_list";
        }
        return "";
    }

    /**
     * Quick-menu label from the search tab and lastSearchMode; for example, searchMode 2 with
     * lastSearchMode 0 gives "community_listing_quick". Other searchMode values give "".
     */
    public final String getTrackingQuickLabel() {
        switch (searchMode) {
            case 0:
                return lastSearchMode == 1 ? "search_map_quick" : "search_listing_quick";
            case 1:
                return lastSearchMode == 1 ? "rdprice_map_quick" : "rdprice_listing_quick";
            case 2:
                return lastSearchMode == 1 ? "community_map_quick" : "community_listing_quick";
        }
        return "";
    }

    /**
     * Replaces the container's content with the fragment and commits, then passes the same
     * fragment, tag and args to FragmentSwitcher.showTaggedFragment.
     */
    public final void replaceContainerFragment(Fragment fragment, String tag, Bundle args) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
        FragmentSwitcher.showTaggedFragment(R.id.container, getSupportFragmentManager(), fragment, tag, args);
    }

    /**
     * Flips the current search tab between mode 1 (map) and mode 0 (list). The bundle records the
     * mode before the flip. The fragment is then shown under the tag trackingName+newMode, and
     * progress and modeByTab get the new mode; for example, from mode 1 it shows the tag name+"0"
     * and stores 0.
     */
    public final void openSearchResultFragment() {
        Bundle args = new Bundle();
        // Read before the flip, so this key holds the old mode.
        args.putInt("BUNDLE_PARAMETER_SEARCH_CURRENT_MODE", getCurrentMode());
        SearchConditionFragment baseFragment = new SearchConditionFragment();

        args.putInt("SEARCH_MODE", searchMode);

        //tracking
        args.putInt("page_from_search_list", getCurrentMode() == 1 ? 1 : 2);

        // Same criteria hand-off as in showFragmentForTab; without searchCriteria the fragment
        // gets "".
        args.putString("BUNDLE_PARAMETER_SEARCH_PARAM", searchCriteria != null ? new Gson().toJson(searchCriteria.getSearchParams()) : "");
        args.putInt("BUNDLE_PARAMETER_SEARCH_CRITERIA_TYPE", 101);

        // An old mode of 1 means the list is being opened, hence the listing labels in this
        // branch.
        if (getCurrentMode() == 1) {
            Tracker tracker = (((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER));
            String categoryName = "search";

            boolean isCommunityCategory = searchMode == 2;
            if (isCommunityCategory) {
                categoryName = "community_list";
            }
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(categoryName)
                    .setAction("tap")
                    .setLabel(isCommunityCategory ? "community_list" : "search_listing")
                    .build());

            FragmentSwitcher.showTaggedFragment(R.id.container, getSupportFragmentManager(), baseFragment, SearchFilterOptions.mainMenuTrackingNames.get(selectedButtonId) + "0", args);
            viewModel.getProgress().setValue(0);
            modeByTab.put(SearchFilterOptions.mainMenuTrackingNames.get(selectedButtonId), 0);

        } else {
            Tracker tracker = (((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER));
            String categoryName = "search";

            boolean isCommunityCategory = searchMode == 2;
            if (isCommunityCategory) {
                categoryName = "community_map";
            }

            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(categoryName)
                    .setAction("tap")
                    .setLabel(isCommunityCategory ? "community_map" : "search_map")
                    .build());
            FragmentSwitcher.showTaggedFragment(R.id.container, getSupportFragmentManager(), baseFragment, SearchFilterOptions.mainMenuTrackingNames.get(selectedButtonId) + "1", args);
            viewModel.getProgress().setValue(1);
            modeByTab.put(SearchFilterOptions.mainMenuTrackingNames.get(selectedButtonId), 1);
        }
        // Read after the flip: a new mode 0 shows the switch-to-map text, and mode 1 shows the
        // switch-to-list text.
        viewModel.setMessage(getString(getCurrentMode() == 0 ? R.string.fab_text_switch_to_map : R.string.fab_text_switch_to_list));
    }

    /**
     * When logged in with a stored record, shows the formatted last and first name; otherwise
     * shows the login text and hides the name.
     */
    public final void updateLoginView() {
        AccountInfoRecord accountInfo = AccountProvider.getInstance().getAccountInfo();
        if (AccountProvider.getInstance().isLogin() && accountInfo != null) {
            mTextViewLogin.setVisibility(View.GONE);
            mTextViewName.setVisibility(View.VISIBLE);
            mTextViewName.setText(String.format(getString(R.string.label_buy_search_with_two_strings), accountInfo.lastName, accountInfo.firstName));
        } else {
            mTextViewLogin.setVisibility(View.VISIBLE);
            mTextViewName.setVisibility(View.GONE);
        }
    }

    /**
     * Each value the source emits runs resolveLocationSources on it. As with any MediatorLiveData,
     * sources are observed only while searchParamsLiveData itself has an active observer.
     */
    public final void observeSearchSource(final LiveData<SearchParams> source) {
        searchParamsLiveData.addSource(source, baseParams -> {
            resolveLocationSources(baseParams);
        });
    }

    /**
     * Resets the tab to mode 0 only when it already has an entry; a tab with no entry is later
     * given mode 1 by getCurrentMode.
     */
    public void resetTabModeAndNavigate(int item) {
        if (modeByTab.containsKey(SearchFilterOptions.mainMenuTrackingNames.get(item))) {
            modeByTab.put(SearchFilterOptions.mainMenuTrackingNames.get(item), 0);
        }
        navigateToTab(item, new FcmPayload());
    }

    /**
     * Opens the screen named by the "open" field of the notification JSON. Returns true when the
     * name is recognised, so onCreate skips its default tab. Returns false for a missing or blank
     * payload, an unknown name or unreadable JSON.
     */
    public final boolean handleNotificationIntent(Intent intent) {
        String jsonData = intent.getStringExtra("BUNDLE_PARAMETER_NOTIFICATION_DATA");
        if (StringUtils.isNotBlank(jsonData)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                String openPageName = jsonObject.optString("open", "");
                String openPageUrl = jsonObject.optString("url", "");
                String subscribedId = jsonObject.optString("conditionSid", "");

                // A blank "open" value falls through to return false.
                if (StringUtils.isNotBlank(openPageName)) {
                    FcmPayload fcmPayload = new FcmPayload();
                    switch (openPageName) {
                        case "news":
                            fcmPayload.setNewsUrl(openPageUrl);
                            navigateToTab(R.id.button_news, fcmPayload);
                            break;
                        case "tv":
                            // A blank URL path opens nothing here, yet the method still returns
                            // true below.
                            Uri uri = Uri.parse(openPageUrl);
                            if (StringUtils.isNotBlank(uri.getPath())) {
                                fcmPayload = AppConfig.payloadFromTvPath(uri.getPath());
                                navigateToTab(R.id.button_tv, fcmPayload);
                            }
                            break;
                        case "subscribe_condition":
                            AppConfig.utmSource = "hf_buy_app_notipush";
                            SubscribedNotificationPushObject subscribedNotificationPushObject = new SubscribedNotificationPushObject();
                            subscribedNotificationPushObject.setPushType(SubscribedNotificationPushObject.PUSH_TYPE_INTO_CONDITION_LIST);
                            subscribedNotificationPushObject.setId(subscribedId);
                            fcmPayload.setPushObject(subscribedNotificationPushObject);
                            navigateToTab(R.id.button_subscribed_info, fcmPayload);
                            break;
                        case "subscribe_community":
                            subscribedNotificationPushObject = new SubscribedNotificationPushObject();
                            subscribedNotificationPushObject.setPushType(SubscribedNotificationPushObject.PUSH_TYPE_INTO_COMMUNITY_DETAIL);
                            subscribedNotificationPushObject.setId(subscribedId);
                            fcmPayload.setPushObject(subscribedNotificationPushObject);
                            navigateToTab(R.id.button_subscribed_info, fcmPayload);
                            break;
                        case "subscribe_lowprice":
                            AppConfig.utmSource = "hf_buy_app_notipush";
                            subscribedNotificationPushObject = new SubscribedNotificationPushObject();
                            subscribedNotificationPushObject.setPushType(SubscribedNotificationPushObject.PUSH_TYPE_INTO_HOUSE_LIST);
                            fcmPayload.setPushObject(subscribedNotificationPushObject);
                            navigateToTab(R.id.button_subscribed_info, fcmPayload);
                            break;
                        case "subscribe":
                            AppConfig.utmSource = "hf_buy_app_notipush";
                            subscribedNotificationPushObject = new SubscribedNotificationPushObject();
                            subscribedNotificationPushObject.setPushType(SubscribedNotificationPushObject.PUSH_TYPE_INTO_SUBSCRIBED_NOTIFICATION);
                            fcmPayload.setPushObject(subscribedNotificationPushObject);
                            navigateToTab(R.id.button_subscribed_info, fcmPayload);
                            break;
                        case "event":
                            navigateToTab(R.id.button_settings, fcmPayload);
                            break;
                        // Builds a search from notification fields. Values are written into the
                        // base params, then a city lookup finishes the work and navigates, so this
                        // returns true before any tab is shown.
                        case "buy":
                        case "community":
                            AppConfig.utmSource = "hf_buy_app_notipush";
                            String order = jsonObject.optString("Order");
                            String cityId = jsonObject.optString("Addr_CityID");
                            String areaId = jsonObject.optString("Addr_AreaID");
                            String usageTypes = jsonObject.optString("PurposeIDs");
                            String priceL = jsonObject.optString("PriceL");
                            String priceH = jsonObject.optString("PriceH");
                            String buildingTypes = jsonObject.optString("CaseTypes");
                            String roomL = jsonObject.optString("RoomL");
                            String roomH = jsonObject.optString("RoomH");
                            String pinL = jsonObject.optString("PinL");
                            String pinH = jsonObject.optString("PinH");
                            String flags = jsonObject.optString("Flags");
                            String parkingSpace = jsonObject.optString("ParkingSpace");
                            String ageL = jsonObject.optString("BuildAgeL");
                            String ageH = jsonObject.optString("BuildAgeH");
                            String unitPriceL = jsonObject.optString("UnitPriceL");
                            String unitPriceH = jsonObject.optString("UnitPriceH");
                            // The setters below change the object held by getBaseParams in place,
                            // without setValue, so its observers, such as updateFilterCount, are
                            // not told of these writes.
                            SearchParams searchParams = viewModel.getBaseParams().getValue();
                            // Without base params nothing is opened, but the method still returns
                            // true.
                            if (searchParams == null) {
                                return true;
                            }
                            // Unit 1 is set for both buy and community searches.
                            searchParams.setSearchDataUnit(1);
                            searchParams.setOrder(order);
                            if (StringUtils.isNotBlank(usageTypes)) {
                                // Comma lists become integer lists; for example, "1,3" gives [1,
                                // 3]. A blank field keeps the current list.
                                String[] rawPurposeIds = usageTypes.split(",");
                                ArrayList<Integer> purposes = new ArrayList<>();
                                for (String idStr : rawPurposeIds) {
                                    purposes.add(Integer.parseInt(idStr));
                                }
                                searchParams.setUsageTypes(purposes);
                            }
                            // Blank bounds become -1 and a blank parking value becomes 0, the same
                            // values updateFilterCount treats as unset.
                            searchParams.setPriceL(StringUtils.isNotBlank(priceL) ? Long.parseLong(priceL) : -1);
                            searchParams.setPriceH(StringUtils.isNotBlank(priceH) ? Long.parseLong(priceH) : -1);
                            if (StringUtils.isNotBlank(buildingTypes)) {
                                String[] buildingTypesRaw = buildingTypes.split(",");
                                ArrayList<Integer> buildings = new ArrayList<>();
                                for (String idStr : buildingTypesRaw) {
                                    buildings.add(Integer.parseInt(idStr));
                                }
                                // Community notifications fill the community building types
                                // instead of the house ones.
                                if ("community".equals(openPageName)) {
                                    searchParams.setCommunityBuildingTypes(buildings);
                                } else {
                                    searchParams.setBuildingTypes(buildings);
                                }
                            }
                            searchParams.setStructureL(StringUtils.isNotBlank(roomL) ? Long.parseLong(roomL) : -1);
                            searchParams.setStructureH(StringUtils.isNotBlank(roomH) ? Long.parseLong(roomH) : -1);
                            searchParams.setFootageL(StringUtils.isNotBlank(pinL) ? Long.parseLong(pinL) : -1);
                            searchParams.setFootageH(StringUtils.isNotBlank(pinH) ? Long.parseLong(pinH) : -1);
                            if (StringUtils.isNotBlank(flags)) {
                                String[] flagsRaw = flags.split(",");
                                ArrayList<Integer> flagIds = new ArrayList<>();
                                for (String idStr : flagsRaw) {
                                    flagIds.add(Integer.parseInt(idStr));
                                }
                                searchParams.setFeatureTypes(flagIds);
                            }
                            searchParams.setParkingSpace(StringUtils.isNotBlank(parkingSpace) ? Long.parseLong(parkingSpace) : 0);
                            searchParams.setAgeL(StringUtils.isNotBlank(ageL) ? Long.parseLong(ageL) : -1);
                            searchParams.setAgeH(StringUtils.isNotBlank(ageH) ? Long.parseLong(ageH) : -1);
                            searchParams.setUnitPriceL(StringUtils.isNotBlank(unitPriceL) ? Long.parseLong(unitPriceL) : -1);
                            searchParams.setUnitPriceH(StringUtils.isNotBlank(unitPriceH) ? Long.parseLong(unitPriceH) : -1);

                            // The observer stays registered for the activity's lifecycle, so each
                            // value this LiveData emits reruns applyCityParams, including its
                            // navigation.
                            searchDatabase.getCountyDao().getCityById(cityId).observe(this, city -> {
                                applyCityParams(searchParams, cityId, areaId, openPageName, city);
                            });


                            return true;
                        default:
                            return false;
                    }
                    return true;
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Completes notification criteria once the city lookup answers. With a city, it sets the city,
     * the area ids, the area names and, from one matching district, the map bounds; with a null
     * city, those are left as they are. In both cases it stores the params in searchCriteria,
     * resets the target tab to mode 0 and navigates there.
     */
    private void applyCityParams(SearchParams searchParams, String cityId, String areaId, String openPageName, City city) {
        int count;
        if (city != null) {
            searchParams.setCityName(city.getName());
            searchParams.setCityID(cityId);
            List<Integer> areaIds = new ArrayList<>();
            // A blank area list becomes [0].
            if (StringUtils.isNotBlank(areaId)) {
                String[] areaIdRaw = areaId.split(",");
                for (String idStr : areaIdRaw) {
                    areaIds.add(Integer.parseInt(idStr));
                }
            } else {
                areaIds.add(0);
            }
            searchParams.setAreaIDs(areaIds);

            // Split again because the loop below compares district ids as strings. A blank areaId
            // gives [""], which matches no district.
            String[] areaIdRaw = areaId.split(",");
            List<String> areaIdList = Arrays.asList(areaIdRaw);
            // count starts at one less than the number of IDs (at least 1) and drops with each matching
            // district, in the city's order. The bounds come from the match that brings it to 0.
            // Example: with "3,7" count starts at 1, so the first matching district sets the
            // bounds.
            count = Math.max(areaIdRaw.length - 1, 1);

            ArrayList<String> areaNames = new ArrayList<>();

            for (int i = 0; i < city.getDistricts().size(); i++) {
                if (areaIdList.contains(String.valueOf(city.getDistricts().get(i).getID()))) {
                    count--;
                    areaNames.add(city.getDistricts().get(i).getName());
                    if (count == 0) {
                        // The bounds are built by LatLngBoundsHelper.fromCenter from the
                        // district's own coordinates and the fixed offsets.
                        LatLngBounds latLngBounds = LatLngBoundsHelper.fromCenter(new LatLng(city.getDistricts().get(i).getLatitude(), city.getDistricts().get(i).getLongitude()), 0.0055082004, 0.00386292728, -0.0055159853, -0.00386216995);

                        searchParams.setNELatitude(latLngBounds.northeast.latitude);
                        searchParams.setNELongitude(latLngBounds.northeast.longitude);
                        searchParams.setSWLatitude(latLngBounds.southwest.latitude);
                        searchParams.setSWLongitude(latLngBounds.southwest.longitude);
                    }
                }
            }

            // When no district matched, including a blank list, the single fallback name 全區 is
            // used.
            if (areaNames.isEmpty()) {
                areaNames.add("全區");
            }
            searchParams.setAreaNames(areaNames);
        }

        searchCriteria = new FcmPayload();
        searchCriteria.setSearchParams(searchParams);

        // "buy" opens the search tab; anything else that reaches here opens the community tab. The
        // tab's mode is forced to 0 first.
        int itemId = "buy".equals(openPageName) ? R.id.button_search : R.id.button_community;
        modeByTab.put(SearchFilterOptions.mainMenuTrackingNames.get(itemId), 0);
        navigateToTab(itemId, searchCriteria);
    }

    /**
     * Opens the page named by the DEEPLINK_PAGE_NAME extra. Returns false without that extra, for
     * an unknown page, or for login and add when the user is already logged in; the callers then
     * try the notification handler.
     */
    public final boolean handleDeepLinkIntent(Intent intent) {

        if (intent.hasExtra("DEEPLINK_PAGE_NAME")) {
            String openPageName = intent.getStringExtra("DEEPLINK_PAGE_NAME");
            FcmPayload fcmPayload = new FcmPayload();

            switch (openPageName) {
                case "login":
                    // Navigating to the account row's id selects no tab button and builds no
                    // fragment; it only tracks the tap and updates selectedButtonId.
                    if (!AccountProvider.getInstance().isLogin()) {
                        //開啟選單
                        navigateToTab(R.id.layout_login_status, fcmPayload);
                        mDrawerLayout.openDrawer(Gravity.START);
                        // From a deep link the request code is 204, so returning from login opens
                        // the search tab.
                        openLoginPage(false, true);
                    } else {
                        return false;
                    }
                    break;
                case "add":
                    if (!AccountProvider.getInstance().isLogin()) {
                        //開啟選單
                        navigateToTab(R.id.layout_login_status, fcmPayload);
                        mDrawerLayout.openDrawer(Gravity.START);
                        // Same path as login, with the register flag set.
                        openLoginPage(true, true);
                    } else {
                        return false;
                    }
                    break;
                case "buy":
                    String houseId = intent.getStringExtra("DEEPLINK_PATH_NAME");
                    try {
                        // A missing or non-numeric id throws NumberFormatException (Long.parseLong
                        // does so for null too), and the search tab opens instead.
                        openBuyHouseDetail(Long.parseLong(houseId));
                    } catch (NumberFormatException ex) {
                        navigateToTab(R.id.button_search, fcmPayload);
                    }
                    break;
                case "news":
                    fcmPayload.setNewsUrl(intent.getStringExtra("DEEPLINK_PATH_NAME"));
                    navigateToTab(R.id.button_news, fcmPayload);
                    break;
                case "tv":
                    fcmPayload.setTvPath(intent.getStringExtra("DEEPLINK_PATH_NAME"));
                    fcmPayload.setTvDetail(intent.getStringExtra("DEEPLINK_DETAIL_NAME"));
                    navigateToTab(R.id.button_tv, fcmPayload);
                    break;
                case "membersubbuyprice":
                    navigateToTab(R.id.button_subscribed_info, fcmPayload);
                    break;
                default:
                    return false;
            }
            return true;
        }

        return false;
    }


    /**
     * Set in onCreate. resolveLocationSources and handleNotificationIntent query it, so it must be
     * assigned before any of their callbacks run.
     */
    public SearchDatabase searchDatabase;
    /**
     * Merges the three SearchParams sources registered in onCreate with short-lived city and
     * district lookups; values completed by those lookups are set back into it.
     */
    public MediatorLiveData<SearchParams> searchParamsLiveData = new MediatorLiveData<>();

    /**
     * Loads events and caches them in SearchConditionStore and the view model. For events with the
     * campaign name below, it shows a popup banner once per activity id.
     */
    public final void fetchEvents() {
        DataProvider.getInstance().getServerAPI().fetchEvent().enqueue(new APIResponseHandler<InformationEventResult>(getApplicationContext()) {
            @Override
            public void success(InformationEventResult informationEventResult) {
                SearchConditionStore.setCachedEvents(informationEventResult.getResults());

                getViewModel(MainActivity.this).getInformationEvents().setValue(informationEventResult.getResults());
                for (InformationEventResultObject item : informationEventResult.getResults()) {
                    // The event's activity id, used as a preference key, marks the banner as
                    // shown. It is written before the delayed popup, so the event counts as shown
                    // even if the popup is skipped because the activity was destroyed.
                    if (item.getCampaignName().equals("line活動_滿版") && !getSharedPreferences("PREFERENCE_NAME_SYVATIX", MODE_PRIVATE).contains(String.valueOf(item.getActivityId()))) {
                        getSharedPreferences("PREFERENCE_NAME_SYVATIX", MODE_PRIVATE)
                                .edit()
                                .putInt(String.valueOf(item.getActivityId()), item.getActivityId())
                                .apply();
                        // Posted with a 500 ms delay; showPopupBanner checks isDestroyed because
                        // the activity may end in between.
                        new Handler().postDelayed(() -> {
                            showPopupBanner(item);
                        }, 500);
                    }
                }
            }

            @Override
            public void failure(ServerError error) {

            }

            // Shows a full-screen, non-focusable popup anchored below the toolbar. Tapping the
            // image runs onBannerClicked; tapping the background or the close button just
            // dismisses it.
            private void showPopupBanner(InformationEventResultObject resultObject) {
                if (isDestroyed()) return;
                View contentView = LayoutInflater.from(MainActivity.this).inflate(R.layout.view_popup_banner, mDrawerLayout, false);

                ImageView bannerImageView = contentView.findViewById(R.id.imageView_banner);
                View closeImageView = contentView.findViewById(R.id.button_close);
                ViewGroup popupLayout = contentView.findViewById(R.id.layout_popup_banner);

                Glide.with(contentView).load(resultObject.getBannerUrls()).into(bannerImageView);

                final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
                popupWindow.showAsDropDown(mToolbar);
                bannerImageView.setOnClickListener(view -> {
                    onBannerClicked(resultObject, popupWindow, view);
                });
                popupLayout.setOnClickListener(view -> {
                    dismissOnBackgroundTap(popupWindow, view);
                });
                closeImageView.setOnClickListener(v -> {
                    dismissOnCloseTap(popupWindow, v);
                });
            }

            private void dismissOnBackgroundTap(PopupWindow popupWindow, View view) {
                popupWindow.dismiss();
            }

            // Acts only when the event has a URL. Type 1 opens the URL externally, type 0 opens it
            // in the event page, and types 2 to 4 open the search, community and subscribed tabs.
            // With a blank URL the tap does nothing and the popup stays.
            private void onBannerClicked(InformationEventResultObject resultObject, PopupWindow popupWindow, View view) {
                if (StringUtils.isNotBlank(resultObject.getUrl())) {
                    if (resultObject.getType() == 1) {
                        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(resultObject.getUrl()));
                        startActivity(viewIntent);
                        popupWindow.dismiss();
                    } else if (resultObject.getType() == 0) {
                        openEventPage(resultObject.getUrl(), getString(R.string.title_latest_news));
                    } else if (resultObject.getType() == 2) {
                        openTabWithDefaults(R.id.button_search);
                    } else if (resultObject.getType() == 3) {
                        openTabWithDefaults(R.id.button_community);
                    } else if (resultObject.getType() == 4) {
                        openTabWithDefaults(R.id.button_subscribed_info);
                    }
                    popupWindow.dismiss();
                }
            }

            private void dismissOnCloseTap(PopupWindow popupWindow, View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Uses request code 202, so when the detail screen returns, onActivityResult finishes this
     * activity.
     */
    public final void openBuyHouseDetail(Long hfid) {
        Intent intent = new Intent(MainActivity.this, BuyHouseDetailActivity.class);
        Bundle extra = new Bundle();
        extra.putInt("SEARCH_MODE", 0);
        extra.putLong("HFID", hfid);
        intent.putExtras(extra);
        startActivityForResult(intent, 202);
        overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    /**
     * Passes the URL and title as the eventURL and eventTitle extras.
     */
    public void openEventPage(String url, String title) {
        Intent intent = new Intent(MainActivity.this, BuySettingsEventActivity.class);
        Bundle eventUrl = new Bundle();
        eventUrl.putString("eventURL", url);
        eventUrl.putString("eventTitle", title);
        intent.putExtras(eventUrl);
        startActivity(intent);
        overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    /**
     * Each call writes a Configuration reset by setToDefaults, whose fontScale is 1, back into the
     * resources. This runs on every getResources call, including the many in this class.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Request codes: 208 retries subscribing after login, 209 clears the pending message and
     * criteria, 210 retries the recommend screen after login, 202 finishes this activity, and 204
     * opens the search tab.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (208): {
                if (AccountProvider.getInstance().isLogin()) {
                    subscribeCondition();
                }
                break;
            }
            case (209): {
                pendingMessage = "";
                searchCriteria = null;
                break;
            }
            case (210): {
                if (AccountProvider.getInstance().isLogin()) {
                    showRecommendOrLogin();
                }
                break;
            }
            case (202): {
                finish();
                break;
            }
            case (204): {
                navigateToTab(R.id.button_search, new FcmPayload());
                break;
            }
        }
    }

    /**
     * Closes the drawer first. Otherwise the fragment found with the selected tab id as its tag
     * can veto by returning false from isBackAllowed. If it allows, or no fragment is found, two
     * presses within 2000 ms are needed to leave.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawers();
        } else {
            MainScreenFragment currentFragment = (MainScreenFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(selectedButtonId));

            if (currentFragment == null || currentFragment.isBackAllowed()) {
                if (backPressedOnce) {
                    super.onBackPressed();
                    return;
                }
                backPressedOnce = true;
                Toast.makeText(this, getString(R.string.hint_message_back_twice_exit), Toast.LENGTH_SHORT).show();
                // resetBackPressed ends the exit window 2000 ms later.
                new Handler().postDelayed(this::resetBackPressed, 2000);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Reapplies the default configuration before passing the change on to super.
        if (configuration.fontScale != -1.0f) {
            getResources();
        }
        super.onConfigurationChanged(configuration);
    }

    /**
     * The setup order matters: binding and view model come before ButterKnife and the listeners,
     * bound views before the action bar and floating buttons are touched, and stored params and
     * modes before the first navigation at the end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        binding.setMainViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // Binds the @BindView fields and @OnClick handlers; every view field above is null until
        // this runs.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; it lets updateUnreadUI receive UnreadCountEvent.
        EventBus.getDefault().register(this);
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true); // 讓標題列的 home as up 可以按按下去
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(UnreadBadgeHelper.getNavigationIcon(this));
        }

        // Indexes 0, 1 and 2 load the base, draft and params sets, which getCurrentSearchParams
        // uses for searchMode 0, 1 and 2.
        viewModel.getBaseParams().setValue(SearchConditionStore.loadSearchParams(getApplicationContext(), 0));
        viewModel.getDraftParams().setValue(SearchConditionStore.loadSearchParams(getApplicationContext(), 1));
        viewModel.getParams().setValue(SearchConditionStore.loadSearchParams(getApplicationContext(), 2));

        observeSearchSource(viewModel.getBaseParams());
        observeSearchSource(viewModel.getDraftParams());
        observeSearchSource(viewModel.getParams());
        // Both observers write the same filter count, so whichever of the base or pending params
        // emits last decides it.
        viewModel.getBaseParams().observe(this, this::updateFilterCount);
        viewModel.getPendingParams().observe(this, this::updateFilterCount);
        // Must be loaded before the navigation below, which reads modes through getCurrentMode.
        modeByTab = loadSearchModeMap();
        searchDatabase = SearchDatabase.getInstance(this);
        // The subscribe button starts extended, showing its text.
        mExtendedFloatingSubscribed.extend();
        // Runs on every creation, including recreation with saved state, so each one counts as a
        // launch for the rate prompt.
        showRateAppPrompt();
        fetchEvents();
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                Tracker tracker = (((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER));
                tracker.setScreenName("/menu");
                tracker.send(new HitBuilders.ScreenViewBuilder().build());
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("/menu")
                        .setAction("tap")
                        .setLabel("menu")
                        .build());
            }
        };

        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        mDrawerLayout.addDrawerListener(drawerToggle);

        mToolbar.setNavigationIcon(UnreadBadgeHelper.getNavigationIcon(this));
        // Navigation taps go through openMenuDrawer, where the current fragment can refuse to let
        // the drawer open.
        mToolbar.setNavigationOnClickListener(v -> openMenuDrawer(v));

        // On a fresh start a deep link wins, then a notification payload; the search tab opens
        // only if neither is handled.
        if (savedInstanceState == null && !handleDeepLinkIntent(getIntent()) && !handleNotificationIntent(getIntent())) {
            navigateToTab(R.id.button_search, new FcmPayload());
        }

        // A saved state carrying the banner flag reopens the saved tab, resetting it to mode 0
        // when it has a mode entry.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("BUNDLE_PARAMETER_FROM_BANNER_CLICK")) {
                int item = savedInstanceState.getInt("BUNDLE_PARAMETER_BANNER_TO_FRAGMENT");
                if (modeByTab.containsKey(SearchFilterOptions.mainMenuTrackingNames.get(item))) {
                    modeByTab.put(SearchFilterOptions.mainMenuTrackingNames.get(item), 0);
                }
                navigateToTab(item, new FcmPayload());
            }
        }
    }

    /**
     * Only the three search tabs get the sort menu. The sort item is hidden in mode 1 (map), the
     * house or community group is shown according to searchMode, and the entry whose option equals
     * sortOption is checked.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        if (selectedButtonId == R.id.button_search || selectedButtonId == R.id.button_discount || selectedButtonId == R.id.button_community) {
            MenuInflater menuInflater = getMenuInflater();
            menuInflater.inflate(R.menu.buy_search, menu);

            Menu subMenu;
            MenuItem menuItem = menu.findItem(R.id.action_list_sort);
            menuItem.setVisible(getCurrentMode() != 1);

            subMenu = menuItem.getSubMenu();

            if (subMenu != null) {
                subMenu.setGroupVisible(R.id.group_menu_house, searchMode != 2);
                subMenu.setGroupVisible(R.id.group_menu_community, searchMode == 2);

                if (searchMode == 2) {
                    // 搜尋排序
                    for (Integer menuItemId : SearchFilterOptions.communitySortMenuToOption.keySet()) {
                        Integer selectedSortValue = SearchFilterOptions.communitySortMenuToOption.get(menuItemId);
                        if (selectedSortValue != null) {
                            MenuItem item = subMenu.findItem(menuItemId);
                            if (item != null && selectedSortValue == sortOption) {
                                item.setChecked(true);
                            }
                        }
                    }
                } else {
                    // 搜尋排序
                    for (Integer menuItemId : SearchFilterOptions.houseSortMenuToOption.keySet()) {
                        Integer selectedSortValue = SearchFilterOptions.houseSortMenuToOption.get(menuItemId);
                        if (selectedSortValue != null) {
                            MenuItem item = subMenu.findItem(menuItemId);
                            if (item != null && selectedSortValue == sortOption) {
                                item.setChecked(true);
                            }
                        }
                    }
                }

                // Every menu rebuild records the sort in force for the current tab;
                // showFragmentForTab restores it from here.
                sortByTab.put(selectedButtonId, sortOption);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The sort parent item only records a tap. Any other item whose id is in the sort map for the
     * current searchMode sets sortOption and rebuilds the menu. All non-parent items, including
     * the home item, then pass sortOption to setSelectedIndex.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_list_sort) {
            Tracker tracker = (((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER));
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(searchMode != 2 ? "search" : "community_list")
                    .setAction("tap")
                    .setLabel(searchMode == 2 ? "community_list_rank" : "search_listing_rank")
                    .build());
        } else {
            String eventLabel = "";
            if (searchMode == 2) {
                if (SearchFilterOptions.communitySortMenuToOption.keySet().contains(item.getItemId())) {
                    Integer sortValue = SearchFilterOptions.communitySortMenuToOption.get(item.getItemId());
                    if (sortValue != null) {
                        sortOption = sortValue;
                        eventLabel = SearchFilterOptions.communitySortTrackingNames.get(item.getItemId());
                        invalidateOptionsMenu();
                    }
                }
            } else if (SearchFilterOptions.houseSortMenuToOption.keySet().contains(item.getItemId())) {
                Integer sortValue = SearchFilterOptions.houseSortMenuToOption.get(item.getItemId());
                if (sortValue != null) {
                    sortOption = sortValue;
                    eventLabel = SearchFilterOptions.houseSortTrackingNames.get(item.getItemId());
                    invalidateOptionsMenu();
                }
            }
            viewModel.setSelectedIndex(sortOption);
            if (StringUtils.isNotBlank(eventLabel)) {
                Tracker tracker = (((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER));
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(searchMode != 2 ? "search" : "community_list")
                        .setAction("tap")
                        .setLabel(eventLabel)
                        .build());
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after super, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same order as onCreate: deep link first, then notification.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (handleDeepLinkIntent(intent)) {
            return;
        }
        handleNotificationIntent(intent);
    }

    /**
     * Logged in, it opens the recommend list with type 2. Logged out, it shows a login prompt
     * whose login button uses request 210, which comes back here after login.
     */
    public void showRecommendOrLogin() {
        if (!AccountProvider.getInstance().isLogin()) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.dialog_title_login))
                    .setMessage(getString(R.string.dialog_message_login_real_discount_house))
                    .setNegativeButton(getString(R.string.action_cancel), (dialog, whichButton) -> cancelDialog(dialog, whichButton))
                    .setPositiveButton(getString(R.string.dialog_action_login), (dialog, whichButton) -> loginFromDialog(dialog, whichButton))
                    .show();
        } else {
            Intent intent = new Intent(MainActivity.this, RecommendViewMoreActivity.class);
            intent.putExtra("BUNDLE_PARAMETER_RECOMMEND_VIEW_MORE_TYPE", 2);
            startActivity(intent);
        }
    }

    /**
     * Message key for the next search fragment. It is cleared by showFragmentForTab unless that
     * call comes from a quick button, and by request 209. While it is non-blank, the same-tab
     * shortcut in showFragmentForTab is skipped.
     */
    public String pendingMessage = "";

    /**
     * Closes the quick menu and restores the mode buttons. Outside community, mode 1 shows only
     * the list switch and other modes show the subscribe button and the map switch; community only
     * re-shows its own switch.
     */
    public final void resetFabMenu() {
        mFabDiscountHouse.hide();
        mFabLowBudget.hide();
        mTextViewDiscountHouse.setVisibility(View.GONE);
        mTextViewLowBudget.setVisibility(View.GONE);
        mExtendedFloatingMenu.shrink();
        mExtendedFloatingMenu.setBackgroundColor(getResources().getColor(R.color.white));
        mExtendedFloatingMenu.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_fab_action, null));
        mOverlayView.setVisibility(View.GONE);

        if(searchMode != 2) {
            if (getCurrentMode() == 1) {
                mExtendedFloatingSubscribed.hide();
                mExtendedFloatingButtonHouseToMap.hide();
                mExtendedFloatingButtonHouseToList.show();
            } else {
                mExtendedFloatingSubscribed.show();
                mExtendedFloatingButtonHouseToMap.show();
                mExtendedFloatingButtonHouseToList.hide();
            }
        } else {
            mExtendedFloatingSwitchModeCommunityButton.show();
        }
    }

    /**
     * Tracks the tap with the current screen and subscribe labels, then runs subscribeCondition.
     */
    @OnClick(R.id.extended_floating_button_subscribed)
    public void setOnExtendedFloatingButtonSubscribedClicked() {
        Tracker tracker = (((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER));
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(getTrackingScreenName())
                .setAction("tap")
                .setLabel(getSubscribeEventLabel())
                .build());
        subscribeCondition();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persists the list/map modes whenever the screen leaves the foreground.
        saveSearchModeStatus();
    }

    /**
     * Maps a search tab's tracking name from SearchFilterOptions.mainMenuTrackingNames to its
     * mode: 1 for map, 0 for list. A missing key counts as 1. onCreate replaces this map with the
     * stored one.
     */
    public HashMap<String, Integer> modeByTab = new HashMap<>();
    /**
     * Maps a tab id to its sort option. Written in onCreateOptionsMenu and read when
     * showFragmentForTab builds a search tab, where a missing tab gives 0.
     */
    public final HashMap<Integer, Integer> sortByTab = new HashMap<>();

    /**
     * Regular navigation, with the floating-button flag off.
     */
    public void navigateToTab(int itemId, FcmPayload payload) {
        showFragmentForTab(itemId, payload, false);
    }

    /**
     * Not a plain getter: for the selected tab it stores 1 when no entry exists, and it pushes the
     * mode into viewModel.getCount on each call. Example: on the first opening of the community
     * tab with an empty map, it stores and returns 1; a stored null returns 0.
     */
    public int getCurrentMode() {
        String tag = SearchFilterOptions.mainMenuTrackingNames.get(selectedButtonId);
        if (!modeByTab.containsKey(SearchFilterOptions.mainMenuTrackingNames.get(selectedButtonId))) {
            modeByTab.put(tag, 1);
            viewModel.getCount().setValue(1);
            return 1;
        } else {
            viewModel.getCount().setValue(modeByTab.get(tag));
            Integer mode = modeByTab.get(tag);
            if (mode != null) {
                viewModel.getCount().setValue(mode);
                return mode;
            } else {
                return 0;
            }
        }
    }

    /**
     * True for 2000 ms after a back press that did not exit.
     */
    public boolean backPressedOnce = false;
    /**
     * -1 until the first navigation, so the same-tab shortcut cannot match it.
     */
    public int selectedButtonId = -1;
    /**
     * The mode recorded when a search tab fragment was last built, or -1 before that. It is
     * compared with getCurrentMode in the same-tab shortcut and read by the tracking labels.
     */
    public int lastSearchMode = -1;
    /**
     * Index of the active sort. Set by menu picks and from sortByTab; the quick buttons reset it
     * to 0.
     */
    public int sortOption = 0;

    public final void setDrawerLockMode(boolean isUnlock) {
        mDrawerLayout.setDrawerLockMode(isUnlock ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_OPEN);
    }

    /**
     * The register flag is passed as DEEPLINK_REGISTER_PARAM. Deep-link starts use request 204,
     * which opens the search tab on return; other starts use 201. The drawer is closed after
     * starting.
     */
    public final void openLoginPage(boolean register, boolean isFromDeepLink) {
        Intent intent = new Intent(this, LoginActivity.class);
        Bundle extra = new Bundle();
        extra.putBoolean("DEEPLINK_REGISTER_PARAM", register);

        intent.putExtras(extra);

        if (isFromDeepLink) {
            startActivityForResult(intent, 204);
        } else {
            startActivityForResult(intent, 201);
        }
        overridePendingTransition(R.anim.move_in_bottom, R.anim.fade_back);
        mDrawerLayout.closeDrawers();
    }

    /**
     * Uses request 208, so a successful login resumes subscribeCondition.
     */
    private void startLoginFromPrompt(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        startActivityForResult(intent, 208);
    }

    /**
     * Confirm runs confirmLogout and cancel runs cancelLogout; the message includes the app name.
     */
    public final void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_title_prompt)
                .setMessage(String.format(getString(R.string.dialog_message_logout), getString(R.string.app_name)))
                .setPositiveButton(R.string.dialog_action_logout, (dialog, whichButton) -> confirmLogout(dialog, whichButton))
                .setNegativeButton(R.string.dialog_action_cancel, (dialog, whichButton) -> cancelLogout(dialog, whichButton));

        Dialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Each resume restores full toolbar opacity, fetches information again (stored only once, per
     * the static flag), refreshes unread counts and the login row, and starts a history fetch
     * task.
     */
    @Override
    public void onResume() {
        super.onResume();

        mToolbar.getBackground().setAlpha(255);
        fetchInformation();
        initNotificationSetup();
        updateLoginView();

        HistoryUpdateTask historyUpdateTask = new HistoryUpdateTask(this, HistoryUpdateTask.Operation.FETCH);
        historyUpdateTask.execute();
    }

    /**
     * The counts map must hold keys 0, 1, 2, 3 and 5, because a missing key unboxes null and
     * throws. Keys 1, 3 and 5 drive the TV, settings and subscribed dots; all five decide the
     * total flag.
     */
    @Subscribe
    public void updateUnreadUI(UnreadCountEvent event) {
        Map<Integer, Integer> badgeCount = event.getCounts();

        int unreadSettingCount = badgeCount.get(3);
        int unreadEmailCount = badgeCount.get(2);
        int unreadNewsCount = badgeCount.get(0);
        int unreadVideoCount = badgeCount.get(1);
        int unreadSubscribedNotificationCount = badgeCount.get(5);

        if (mImageViewTVUnread != null) {
            mImageViewTVUnread.setVisibility(unreadVideoCount > 0 ? View.VISIBLE : View.GONE);
        }

        if (mImageViewSettingsUnread != null) {
            mImageViewSettingsUnread.setVisibility(unreadSettingCount > 0 ? View.VISIBLE : View.GONE);
        }

        if (mImageViewSubscribedUnread != null) {
            mImageViewSubscribedUnread.setVisibility(unreadSubscribedNotificationCount > 0 ? View.VISIBLE : View.GONE);
        }

        boolean unreadTotal = false;
        if (unreadSettingCount > 0 ||
                unreadEmailCount > 0 ||
                unreadNewsCount > 0 ||
                unreadVideoCount > 0 ||
                unreadSubscribedNotificationCount > 0) {
            unreadTotal = true;
        }

        // Written before the home indicator is rebuilt. apply updates the in-memory preferences at
        // once, so later reads of these keys in the process see the new values.
        SharedPreferences preferences = getSharedPreferences("PREFERENCE_NAME_SYVATIX", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putInt("PREFERENCE_KEY_VIDEO_UNREAD", unreadVideoCount);
        editor.putBoolean("PREFERENCE_KEY_TOTAL_UNREAD_BOOLEAN", unreadTotal);
        editor.apply();

        // refresh the toolbar drawable during activity life cycle
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(UnreadBadgeHelper.getNavigationIcon(this));
        }
    }

    /**
     * Does nothing if the progress bar is not bound yet.
     */
    public void setLoadingVisible(boolean isVisible) {
        if (mProgressBar != null) {
            if (isVisible) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Central navigation. With no extra payload data, the same tab, the same mode, no quick-button
     * flag and no pending message, it only closes the drawer. Otherwise it sets searchMode for
     * search tabs, tracks the tap, marks the button and builds the fragment: a plain one for other
     * tabs, or a SearchConditionFragment with criteria, mode and sort for search tabs. It then
     * rebuilds the menu and closes the drawer.
     */
    public void showFragmentForTab(int itemId, FcmPayload payload, boolean isMenuFloatingButtonClick) {
        boolean hasBuyIdMoreInfo = StringUtils.isNotBlank(payload.getBuyId());
        boolean hasSubscribeMoreInfo = StringUtils.isNotBlank(payload.getSubscribeId()) && StringUtils.isNotBlank(payload.getSubscribeName());
        boolean hasStatusIdMoreInfo = StringUtils.isNotBlank(payload.getStatusId());
        boolean hasRecommendMoreInfo = payload.getRecommendInfo() != null;
        boolean hasSearchCriteriaInfo = payload.getSearchParams() != null;
        // Any of these counts as extra data; for example, a payload holding only a news URL counts
        // as having none.
        boolean hasMoreInfo = hasBuyIdMoreInfo || hasSubscribeMoreInfo || hasStatusIdMoreInfo || hasRecommendMoreInfo || hasSearchCriteriaInfo;

        // 同一頁且沒有額外資料時，只關閉選單
        if (!hasMoreInfo) {
            // utmSource is cleared whenever the payload has no extra data, whether or not the
            // shortcut below is taken.
            AppConfig.utmSource = "";
            // getCurrentMode still reads the previously selected tab here, because
            // selectedButtonId changes further down.
            if (selectedButtonId == itemId && lastSearchMode == getCurrentMode() && !isMenuFloatingButtonClick && StringUtils.isBlank(pendingMessage)) {
                mDrawerLayout.closeDrawers();
                return;
            }
        }

        // Quick buttons keep the message they just set; every other call drops it.
        if (!isMenuFloatingButtonClick) {
            pendingMessage = "";
        }

        String clickName = "";
        // Only the three search tabs change searchMode; other tabs keep the previous value, which
        // setMode then receives.
        if (itemId == R.id.button_search) {
            searchMode = 0;
            clickName = "menu_search";
        } else if (itemId == R.id.button_discount) {
            searchMode = 1;
            clickName = "menu_rdprice";
        } else if (itemId == R.id.button_settings) {
            clickName = "menu_setting";
        } else if (itemId == R.id.layout_login_status) {
            if (!AccountProvider.getInstance().isLogin()) {
                clickName = "member_name";
            } else {
                clickName = "member_sign_in";
            }
        } else if (itemId == R.id.button_news) {
            clickName = "menu_news_and_tv";
        } else if (itemId == R.id.button_tv) {
            clickName = "menu_tv";
        } else if (itemId == R.id.button_community) {
            searchMode = 2;
            clickName = "menu_community";
        } else if (itemId == R.id.button_subscribed_info) {
            clickName = "menu_member_houseList";
        }

        viewModel.setMode(searchMode);
        if (StringUtils.isNotBlank(clickName)) {
            Tracker tracker = (((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER));
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("menu")
                    .setAction("tap")
                    .setLabel(clickName)
                    .build());
        }

        // Posted and saved before selectedButtonId changes below.
        if (itemId == R.id.button_search || itemId == R.id.button_discount || itemId == R.id.button_community) {
            EventBus.getDefault().post(new SearchTabSelectedEvent());
            saveSearchModeStatus();
        }

        // From here on, getCurrentMode reads the new tab's mode.
        selectedButtonId = itemId;

        for (View button : mButtonList) {
            if (button != null) {
                button.setSelected(itemId == button.getId());
            }
        }

        // The payload is serialized to JSON; the tv, news and subscribed fragments also receive it
        // through newInstance.
        String jsonPayload = new Gson().toJson(payload);
        Bundle extra = new Bundle();
        extra.putString("BUNDLE_PARAMETER_FCM_DATA", jsonPayload);

        // The history and settings fragments are created without the payload. The extra bundle is
        // handed to FragmentSwitcher.showFragment with each non-search fragment, and the account
        // row id builds no fragment.
        MainScreenFragment fragment = null;
        if (itemId == R.id.button_tv) {
            fragment = TvListFragment.newInstance(jsonPayload);
        } else if (itemId == R.id.button_news) {
            fragment = BuyNewsFragment.newInstance(jsonPayload);
        } else if (itemId == R.id.button_subscribed_info) {
            fragment = SubscribedInfoFragment.newInstance(jsonPayload);
        } else if (itemId == R.id.button_history) {
            fragment = new HistoryFragment();
        } else if (itemId == R.id.button_settings) {
            fragment = new BuySettingsFragment();
        }

        if (fragment != null) {
            FragmentSwitcher.showFragment(R.id.container, getSupportFragmentManager(), fragment, extra);
        } else if (itemId == R.id.button_search || itemId == R.id.button_discount || itemId == R.id.button_community) {
            extra.putInt("BUNDLE_PARAMETER_SEARCH_MENU_CLICKED_BUTTON_ITEM", itemId);
            if (StringUtils.isNotBlank(pendingMessage)) {
                extra.putString("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", pendingMessage);
            }
            SearchConditionFragment baseFragment = new SearchConditionFragment();

            extra.putInt("SEARCH_MODE", searchMode);

            //tracking
            extra.putInt("page_from_search_list", getCurrentMode() == 1 ? 1 : 2);
            extra.putString("BUNDLE_PARAMETER_SEARCH_PARAM", searchCriteria != null ? new Gson().toJson(searchCriteria.getSearchParams()) : "");
            extra.putInt("BUNDLE_PARAMETER_SEARCH_CRITERIA_TYPE", 101);

            // Modes other than 0 and 1 add no BUNDLE_PARAMETER_SEARCH_CURRENT_MODE.
            if (getCurrentMode() == 1)
                extra.putInt("BUNDLE_PARAMETER_SEARCH_CURRENT_MODE", 1);
            else if (getCurrentMode() == 0)
                extra.putInt("BUNDLE_PARAMETER_SEARCH_CURRENT_MODE", 0);

            baseFragment.setArguments(extra);

            //sort rank
            if (sortByTab.containsKey(selectedButtonId)) {
                // Restores the tab's last sort, or 0 for a tab never sorted; onCreateOptionsMenu
                // saves it again after invalidateOptionsMenu.
                sortOption = sortByTab.get(selectedButtonId);
            } else {
                sortOption = 0;
            }

            // Recorded for the shortcut test and the tracking labels.
            lastSearchMode = getCurrentMode();
            viewModel.setMode(searchMode);
            viewModel.setMessage(getString(getCurrentMode() == 0 ? R.string.fab_text_switch_to_map : R.string.fab_text_switch_to_list));
            viewModel.getProgress().setValue(getCurrentMode());

            // The tag is the tracking name plus the mode, e.g. the name followed by "1" for the
            // map view.
            replaceContainerFragment(baseFragment, SearchFilterOptions.mainMenuTrackingNames.get(itemId) + String.valueOf(getCurrentMode()), extra);
        }

        invalidateOptionsMenu();

        // Updates are enabled only for the search tabs.
        viewModel.setUpdateEnabled(itemId == R.id.button_search || itemId == R.id.button_discount || itemId == R.id.button_community);

        mDrawerLayout.closeDrawers();
    }

    /**
     * Lets the current fragment refuse the drawer through isMenuAllowed; with no fragment under
     * the selected id's tag, the drawer opens.
     */
    private void openMenuDrawer(View view) {
        MainScreenFragment baseFragment = (MainScreenFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(selectedButtonId));
        if (baseFragment == null || baseFragment.isMenuAllowed()) {
            if (mDrawerLayout != null) {
                mDrawerLayout.openDrawer(Gravity.START);

                //訪問記錄
                ScreenTracker.trackScreen(this, "/menu");

            }
        }
    }

    /**
     * Syncs the drawer indicator after onCreate and any state restore.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    /**
     * Reads the stored mode map; the default "{}" and any parse failure both yield an empty map.
     */
    public final HashMap<String, Integer> loadSearchModeMap() {
        HashMap<String, Integer> modeMap = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE_NAME_SYVATIX", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("SEARCH_MODE_STATUS_LIST_OR_MAP", new JSONObject().toString());
        try {
            modeMap = new Gson().fromJson(json, new TypeToken<HashMap<String, Integer>>(){}.getType());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return modeMap;
    }

    /**
     * Counts the filter groups that differ from their unset values, giving 0 to 7: footage or age
     * bounds not -1, parking not 0, floor bounds not 0, building or feature lists non-empty and
     * without 0, and usage types other than exactly [0]. Example: footage (20, -1) and usage [1],
     * with everything else unset, gives 2.
     */
    public void updateFilterCount(SearchParams searchParams) {
        int tabCount = 0;

        if (searchParams.getFootageL() != -1 || searchParams.getFootageH() != -1) { tabCount++; } //footage range
        if (!searchParams.getBuildingTypes().isEmpty() && !searchParams.getBuildingTypes().contains(0)) { tabCount++; } //building type
        if (searchParams.getParkingSpace() != 0 ) {tabCount++;} //parking space
        // Empty usage types also count, since their size is not 1.
        if (searchParams.getUsageTypes().size() != 1 || !searchParams.getUsageTypes().contains(0)) { tabCount++; } //usage types
        if (searchParams.getAgeL() != -1 || searchParams.getAgeH() != -1) { tabCount++; } //building age
        if (searchParams.getFloorL() != 0 || searchParams.getFloorH() != 0) { tabCount++; } //floor range
        if (!searchParams.getFeatureTypes().isEmpty() && !searchParams.getFeatureTypes().contains(0)) { tabCount++; } //house feature

        viewModel.getSelectedTab().setValue(tabCount);
    }

    /**
     * searchMode 1 uses the draft params, 2 the params set, and 0 or any other value the base
     * params. The result is null when the chosen LiveData has no value.
     */
    public final SearchParams getCurrentSearchParams() {
        SearchParams searchParams;
        switch (searchMode) {
            case 1:
                searchParams = viewModel.getDraftParams().getValue();
                break;
            case 2:
                searchParams = viewModel.getParams().getValue();
                break;
            case 0:
                searchParams = viewModel.getBaseParams().getValue();
                break;
            default:
                searchParams = viewModel.getBaseParams().getValue();
                break;
        }

        return searchParams;
    }
}
