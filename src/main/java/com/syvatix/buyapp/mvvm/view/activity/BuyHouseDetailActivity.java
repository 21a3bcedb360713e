/*
 * Shows the detail screen for one house listing. It reads launch parameters from the intent,
 * builds a view model keyed by the house id, and observes that view model's live data to fill a
 * photo pager, the sales highlights, the options menu and a price-cut follow toggle. The observer
 * callbacks store their results in fields of this activity, and onCreateOptionsMenu reads those
 * fields when it rebuilds the menu, so each state change is followed by invalidateOptionsMenu.
 * User actions arrive in two ways: as pairs on the view model's event stream, which
 * handleActionEvent dispatches by an integer code, or through the binding listener interfaces.
 * Most actions send an analytics hit and start another screen with bundle extras, and login
 * changes arrive over EventBus between the register call in onCreate and the unregister call in
 * onDestroy.
 */
package com.syvatix.buyapp.mvvm.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.syvatix.buyapp.BuyHouseLoanActivity;
import com.syvatix.buyapp.BuyHousePOIActivity;
import com.syvatix.buyapp.BuySettingsEventActivity;
import com.syvatix.buyapp.LoginActivity;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.HistoryUpdateTask;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.InformationEventResultObject;
import com.syvatix.buyapp.model.gson.buy.CaseStatus;
import com.syvatix.buyapp.model.gson.buy.MultipleMessages;
import com.syvatix.buyapp.model.gson.buy.MultipleMessagesResult;
import com.syvatix.buyapp.model.gson.buy.houses.Badges;
import com.syvatix.buyapp.model.gson.buy.houses.Community;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.model.gson.buy.houses.Picture;
import com.syvatix.buyapp.model.gson.buy.houses.SaleHighlight;
import com.syvatix.buyapp.model.gson.buy.houses.VideoGuide;
import com.syvatix.buyapp.model.gson.buy.pricecuts.PriceCutCreateResult;
import com.syvatix.buyapp.model.gson.logs.PatternShowLogs;
import com.syvatix.buyapp.model.internal.PhotoViewPagerParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.LoginStateEvent;
import unnamed.PhotoPagerAdapter;
import unnamed.CommunityDetailViewModel;
import unnamed.BuyHouseDetailViewModelFactory;
import unnamed.CallPermissionHelper;
import unnamed.OwnerModel;
import unnamed.AccountTokenSaver;
import unnamed.ScreenTracker;
import unnamed.AdEventTracker;
import unnamed.AgentModel;
import unnamed.HouseDetailListener;
import unnamed.AppConfig;
import unnamed.PriceCutEvent;
import unnamed.HouseBinding;
import unnamed.EventLogger;

public class BuyHouseDetailActivity extends AppCompatActivity implements HouseDetailListener, AgentModel, OwnerModel, ViewPager.OnPageChangeListener, PhotoPagerAdapter.PhotoVideoListener, PhotoPagerAdapter.PhotoAlbumListener {

    /**
     * Starts true so that the share and follow menu items stay hidden until data arrives. The
     * subscription status callback and the loading-state observer clear it.
     */
    public boolean loading = true;
    public HouseBinding binding;
    public CommunityDetailViewModel viewModel;

    //Params
    public int searchMode;
    /**
     * Read from the HFID extra, which defaults to 0. The view model factory receives it, and it is
     * sent back to the caller on exit.
     */
    public long houseId;
    /**
     * Defaults to true. When false, the screen skips loading same-community and history
     * recommendations, and the community click does nothing.
     */
    public boolean showRecommend;
    public String pictureUrl;
    public boolean fromSubscribedNotification;
    /**
     * When true, opening the screen does not insert a history row, and leaving it finishes without
     * setting a result.
     */
    public boolean fromHistory;
    /**
     * A single custom toast layout, inflated once in onCreate and reused by every showStatusToast
     * call.
     */
    public View toastView;
    public String ltmContent;
    /**
     * The last scroll offset passed to updateToolbarAlpha, kept so onRestart can restore the
     * toolbar fade.
     */
    public int scrollY;
    /**
     * Zero-based index of the selected pager page. It is forwarded as the selected photo when the
     * album opens.
     */
    public int currentPage;
    /**
     * Parsed from JSON in onCreate. When present, the leave-message action posts it directly
     * instead of opening the reservation screen.
     */
    public MultipleMessages messageRequest; // Reserved message data passed in by intent

    //Param associated with user
    public boolean followingPriceCuts;
    /**
     * True once a case status has arrived. Until then a logged-in tap on the follow item does
     * nothing, and onBackPressed reports the community as subscribed.
     */
    public boolean subscriptionLoaded;
    /**
     * Set by the login dialog and consumed in onSubscribeStatus, which fires the follow toggle
     * once the status shows the house is not yet followed.
     */
    public boolean pendingSubscribeAfterLogin;  // Set true if current click subscribe button

    /**
     * Starts as an empty detail so that menu and click code can read it before loading finishes.
     * It is replaced only by a non-null loaded detail.
     */
    public HouseForSellDetail house = new HouseForSellDetail();
    /**
     * Handed to the pager adapter in onCreate and changed only in place, each change followed by a
     * data-set notification or a counter update.
     */
    public final List<Picture> pictures = new ArrayList<>();
    /**
     * Filled from each loaded detail's badge list.
     */
    public final List<Badges> badges = new ArrayList<>();

    /**
     * Runs for each house-detail emission. It stores the detail, records history and tracking,
     * swaps the placeholder cover for the real photos, and starts the recommendation loads.
     */
    private void onHouseLoaded(PhotoPagerAdapter pagerAdapter, HouseForSellDetail data) {
        // A null emission is ignored, so the placeholder picture and the empty house stay in
        // place.
        if (data == null) return;
        ScreenTracker.trackScreen(getApplicationContext(), "/buy/house");
        this.house = data;
        badges.addAll(house.getBadges());
        // Screens opened from history skip this step, so the same visit is not inserted again. The
        // cover saved with the row is the first picture's URL.
        if (!fromHistory) {
            if (data.getPictures() != null && !data.getPictures().isEmpty()) {
                data.setCover(data.getPictures().get(0).getURL());
            }

            // Gson writes a Calendar as a JSON object of its fields (year, month, dayOfMonth and
            // so on), and that string is stored as the visit date.
            String date = new Gson().toJson(Calendar.getInstance());
            data.setVisitDate(date);
            new HistoryUpdateTask(BuyHouseDetailActivity.this, HistoryUpdateTask.Operation.INSERT, 0, data, null).execute();
        }
        // The list may already hold the placeholder added in onCreate. The real pictures are
        // appended first, then every entry marked DEFAULT_PIC is removed.
        if (data.getPictures() != null && !data.getPictures().isEmpty()) {
            pictures.addAll(data.getPictures());
            // Remove default pic
            for (Iterator<Picture> iter = pictures.iterator(); iter.hasNext(); ) {
                Picture picture = iter.next();
                if (picture.getDescription() != null && picture.getDescription().equals("DEFAULT_PIC")) {
                    iter.remove();
                }
            }
            pagerAdapter.notifyDataSetChanged();
            // Resets the page counter to the first page over the cleaned count, for example 1 of
            // 5.
            viewModel.setCoverPageText(1, pictures.size());
        }

        // The same-community query uses the building id of the loaded community, so the detail
        // must carry a community here.
        if (showRecommend) {
            // Same community
            viewModel.loadCommunityOnSale(data.getCommunity().getBuildingID());

            // Recommend
            viewModel.loadHistory();
        }

        showSalesHighlights(data);
        // The video guide button appears only when the detail has a video guide. onDetailRefreshed
        // then opens it.
        binding.videoGuideButton.setVisibility(data.getVideoGuide() == null ? View.GONE : View.VISIBLE);

        AccountTokenSaver.saveHouseViewed(getApplicationContext(), Long.toString(houseId), "house_detail");
        // The price is cast to long, which drops any fraction: 1234.9 is saved as "1234".
        AccountTokenSaver.saveHouseValue(getApplicationContext(), null, Long.toString(houseId), String.valueOf((long) data.getPrice()));

        ScreenTracker.trackHouseView(this, data);
    }

    /**
     * Handles the follow status of this house. It marks the status as loaded, clears loading, and
     * rebuilds the menu so the heart icon matches.
     */
    private void onSubscribeStatus(CaseStatus data) {
        subscriptionLoaded = true;
        followingPriceCuts = data.getResults().isFollowPriceCuts();
        loading = false;

        invalidateOptionsMenu();

        // Completes a follow that was started before login. The toggle is sent only when the house
        // is not already followed, and followingPriceCuts is false at that point.
        if (pendingSubscribeAfterLogin && !data.getResults().isFollowPriceCuts()) {
            pendingSubscribeAfterLogin = false;
            viewModel.toggleHouseFavorite(followingPriceCuts);
        }
    }

    /**
     * Applies the result of a follow or unfollow request. Results whose process id names another
     * house are ignored.
     */
    private void onPriceCutResult(PriceCutCreateResult data) {
        if (data == null) return;

        // The process id is parsed as a long, so a non-numeric id throws NumberFormatException.
        if (houseId == Long.parseLong(data.getProcessId())) {
            MainApplication application = (MainApplication) getApplication();
            Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("search")
                    .setAction("tap")
                    .setLabel(data.isHasSubscribed() ? "search_detail_add_to_favorite"
                            : "search_detail_delete_favorite"
                    ).build());

            followingPriceCuts = data.isHasSubscribed();
            invalidateOptionsMenu();
            showStatusToast(getString(data.isHasSubscribed() ? R.string.subscribed_success : R.string.cancel_subscribed),
                    data.isHasSubscribed() ? R.drawable.alert_subscribe : R.drawable.alert_unsubscribe);
            // Broadcasts the new state on EventBus: 1 when followed, 0 when unfollowed, keyed by
            // the parsed house id.
            EventBus.getDefault().post(
                    new PriceCutEvent(Long.parseLong(data.getProcessId()), data.isHasSubscribed() ? 1 : 0));

            // Add-to-cart, subscribe tracking and the saved subscribe record happen only on
            // follow, not on unfollow.
            if (data.isHasSubscribed()) {
                EventLogger.logAddToCart(this, Long.toString(houseId), house.getPrice());
                // For subscribed action
                ScreenTracker.trackSubscribe(this, Long.toString(houseId), house.getPrice(), house.getCaseTypeShow());
                AccountTokenSaver.saveSubscribe(this, Long.toString(houseId));
            }
        }
    }

    /**
     * Dispatches view-model events. data.first is an integer action code that is unboxed by the
     * cast, so it must be non-null. data.second is the payload, which most branches check with
     * instanceof before use.
     */
    private void handleActionEvent(Pair data) {
        if (data == null) return;

        MainApplication application = (MainApplication) getApplication();
        Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);
        String additionalLtmContent;
        String ltmLabel;

        // Codes with no matching case fall through and do nothing.
        switch ((int) data.first) {
            case 10024: {
                if (data.second instanceof HouseForSellDetail) {
                    HouseForSellDetail houseForSellDetail = (HouseForSellDetail) data.second;
                    Intent intent = new Intent(BuyHouseDetailActivity.this, CommunityNeighbourhoodPriceActivity.class);
                    // The neighbourhood price screen is keyed by the payload's community name and
                    // building id.
                    intent.putExtra("BUNDLE_PARAMETER_COMMUNITY_CAPTION", houseForSellDetail.getCommunity().getBuildingName());
                    intent.putExtra("BUNDLE_PARAMETER_COMMUNITY_ID", houseForSellDetail.getCommunity().getBuildingID());
                    startActivity(intent);
                }
                break;
            }
            // A payload of 1 opens the full recommendation list. A payload of 0 opens the
            // same-community sale list. Any other integer does nothing.
            case 10036: {
                if (data.second instanceof Integer) {
                    int viewMore = (int) data.second;
                    MainApplication application2 = (MainApplication) getApplication();
                    Tracker tracker1 = application2.getTracker(MainApplication.TrackerType.APP_TRACKER);
                    switch (viewMore) {
                        case 1:
                            tracker1.send(new HitBuilders.EventBuilder().setCategory("search")
                                    .setAction("tap")
                                    .setLabel("search_detail_recommend_good_all")
                                    .build());
                            Intent intent1 = new Intent(BuyHouseDetailActivity.this, RecommendViewMoreActivity.class);
                            Bundle bundle = new Bundle();
                            Gson gson = new Gson();
                            // The current recommendation list is serialized to a JSON string,
                            // because bundles take strings rather than arbitrary objects.
                            Object recommendData = viewModel.getHouseRecommendations().getValue();
                            String recommendDataJSON = gson.toJson(recommendData);
                            bundle.putString("BUNDLE_PARAMETER_RECOMMEND_VIEW_MORE_DATA", recommendDataJSON);
                            // Send LTM if click view more
                            additionalLtmContent = "detail_recommend";
                            bundle.putString("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", additionalLtmContent);
                            intent1.putExtra("BUNDLE_PARAMETER_RECOMMEND_VIEW_MORE_TYPE", 1);
                            // RESERVATION_MODE goes into the bundle, and putExtras copies it onto
                            // the intent together with the other keys.
                            bundle.putInt("RESERVATION_MODE", 1006);
                            intent1.putExtras(bundle);
                            startActivity(intent1);
                            break;

                        case 0:
                            // Both values are read below, the count unboxed to an int and the
                            // detail dereferenced, so the branch waits until both have arrived.
                            if (viewModel.getTotalCount().getValue() != null && viewModel.getHouseDetail().getValue() != null) {
                                tracker1.send(new HitBuilders.EventBuilder().setCategory("search")
                                        .setAction("tap")
                                        .setLabel("search_detail_recommend_building_all")
                                        .build());

                                // Auto tracking - 社區物件 - 按下 [察看更多社區物件] button
                                ScreenTracker.trackScreen(this, "/buy/house/same_community_salelist");

                                Intent intent2 = new Intent(BuyHouseDetailActivity.this, BuyCommunityOnSaleActivity.class);
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("COMMUNITY_ON_SALE_COUNT", viewModel.getTotalCount().getValue());
                                bundle2.putLong("COMMUNITY_ID", viewModel.getHouseDetail().getValue().getCommunity().getBuildingID());
                                additionalLtmContent = "detail_recommend_building";
                                bundle2.putString("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", additionalLtmContent);
                                intent2.putExtras(bundle2);
                                startActivity(intent2);
                            }
                            break;
                    }
                }
                break;
            }
            case 10005: {
                // The payload is cast to Badges without an instanceof check, so a payload of
                // another type throws ClassCastException.
                if (data.second != null) {
                    Badges badge = (Badges) data.second;
                    // The tracking label wraps the badge name in braces. A badge with id "1" uses
                    // a fixed string resource instead of its own name.
                    tracker.send(new HitBuilders.EventBuilder().setCategory("search")
                            .setAction("tap")
                            .setLabel("search_detail_relieved_{"
                                    + (badge.getId().equals("1") ? getString(R.string.detail_badge_low_actual_price_label) : badge.getName())
                                    + "}")
                            .build());
                    Intent intent = new Intent(BuyHouseDetailActivity.this, BuyHouseDetailBadgeActivity.class);
                    Bundle bundle = new Bundle();
                    new HouseForSellDetail().setBadges(badges);
                    // The badge screen receives the whole current house serialized as JSON, not
                    // only the tapped badge.
                    bundle.putString("BADGE_DATA", new Gson().toJson(house));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            }
            // Opens another instance of this activity for a recommended house. SHOW_RECOMMEND is
            // false, so the nested screen loads no recommendations of its own.
            case 10010: {
                if (data.second instanceof HouseForSell) {
                    HouseForSell houseForSell = (HouseForSell) data.second;
                    Intent intent = new Intent(BuyHouseDetailActivity.this, BuyHouseDetailActivity.class);
                    // An ad impression is saved only for items that carry an ad location.
                    if (houseForSell.getAdLocation() != null) {
                        AccountTokenSaver.saveAdImpression(this, houseForSell.getAdLocation().getImpressionId(), String.valueOf(houseForSell.getHFID()), null);
                    }
                    // The tag selects the LTM content and the tracking label. For example, tag 302
                    // gives "detail_recommend" and "search_detail_recommend_good_obj". Unknown
                    // tags give empty strings for both.
                    switch (houseForSell.getTag()) {
                        case 301:
                            additionalLtmContent = "detail_recommend_building";
                            ltmLabel = "search_detail_recommend_building_obj";
                            break;

                        case 302:
                            additionalLtmContent = "detail_recommend";
                            ltmLabel = "search_detail_recommend_good_obj";
                            break;

                        case 304:
                            additionalLtmContent = "detail_recommend_history";
                            ltmLabel = "search_detail_recommend_history_obj";
                            break;

                        default:
                            ltmLabel = "";
                            additionalLtmContent = "";
                            break;
                    }
                    MainApplication application2 = (MainApplication) getApplication();
                    Tracker gaTracker = application2.getTracker(MainApplication.TrackerType.APP_TRACKER);
                    gaTracker.send(new HitBuilders.EventBuilder().setCategory("search")
                            .setAction("tap")
                            .setLabel(ltmLabel)
                            .build());
                    intent.putExtra("SEARCH_MODE", 0);
                    intent.putExtra("HFID", houseForSell.getHFID());
                    intent.putExtra("Picture", houseForSell.getCoverPicture());
                    intent.putExtra("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", additionalLtmContent);
                    intent.putExtra("SHOW_RECOMMEND", false);
                    startActivity(intent);
                }
                break;
            }
            // Opens the points-of-interest map at the detail's coordinates, then sends the map tap
            // hit.
            case 10009: {
                if (data.second instanceof HouseForSellDetail) {
                    // Auto tracking - 地圖頁 - 進入 [地圖頁]
                    ScreenTracker.trackScreen(this, "/buy/house/map");

                    HouseForSellDetail houseForSell1 = (HouseForSellDetail) data.second;
                    Intent intent = new Intent(BuyHouseDetailActivity.this, BuyHousePOIActivity.class);
                    intent.putExtra("LATITUDE", houseForSell1.getLatitude());
                    intent.putExtra("LONGITUDE", houseForSell1.getLongitude());
                    startActivity(intent);

                    MainApplication application2 = (MainApplication) getApplication();
                    Tracker gaTracker = application2.getTracker(MainApplication.TrackerType.APP_TRACKER);
                    gaTracker.send(new HitBuilders.EventBuilder().setCategory("search")
                            .setAction("tap")
                            .setLabel("search_detail_map")
                            .build());
                }
                break;
            }
            case 10008: {
                if (data.second instanceof HouseForSellDetail) {
                    HouseForSellDetail houseForSellDetail = (HouseForSellDetail) data.second;
                    // The navigation URI comes from a format string resource filled with latitude
                    // and longitude. setPackage limits the intent to the Google Maps app.
                    Uri gmmIntentUri = Uri.parse(String.format(getString(R.string.house_poi_google_navigation_uri), houseForSellDetail.getLatitude(), houseForSellDetail.getLongitude()));
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    // resolveActivity returns null when no matching app is installed. Starting the
                    // intent anyway would throw ActivityNotFoundException, so a toast is shown
                    // instead.
                    if (mapIntent.resolveActivity(getPackageManager()) != null) startActivity(mapIntent);
                    else
                        Toast.makeText(BuyHouseDetailActivity.this, getString(R.string.install_google_map_alert), Toast.LENGTH_SHORT).show();
                }
                break;
            }

            // The screen-view hit is sent for every leave-message event, even when the payload is
            // null.
            case 10006: {
                // Google Analytics: User tap 線上留言button go into HouseReservationActivity (search_detail_leave_message)
                tracker.setScreenName("/search/detail/message");
                tracker.send(new HitBuilders.ScreenViewBuilder().build());

                if (data.second != null) {
                    // The payload is the clicked view id. The bottom message button and the
                    // agent's button get different labels.
                    int clickId = (int) data.second;

                    ltmLabel = clickId == R.id.button_bottom_message ?
                            "search_detail_leave_message" : "search_detail_agent_leave_message";

                    tracker.send(new HitBuilders.EventBuilder().setCategory("search")
                            .setAction("tap")
                            .setLabel(ltmLabel)
                            .build());
                }

                // With reserved message data from the intent, the message is posted directly for
                // the current house, and onMessagePosted or onPostFailed reports the outcome.
                if (messageRequest != null) {
                    messageRequest.setHFID(String.valueOf(houseId));

                    // 通知列表的 LTM add: notilist
                    if (fromSubscribedNotification) {
                        // The prefix depends on whether AppConfig.channel is blank. For example, a
                        // non-blank channel on a notification launch gives
                        // "buy_app_push_notilist".
                        String prefix = StringUtils.isNotBlank(AppConfig.channel) ? "buy_app_push_" : "buy_app_";
                        additionalLtmContent = prefix.concat("notilist");
                    } else {
                        String prefix = StringUtils.isNotBlank(AppConfig.channel) ? "buy_app_push_" : "buy_app_";
                        additionalLtmContent = prefix.concat("detail_more_recommend_detail");
                    }
                    messageRequest.setLtmContent(additionalLtmContent);
                    viewModel.sendMessages(messageRequest);
                } else if (house != null) {
                    Intent intent = new Intent(BuyHouseDetailActivity.this, HouseReservationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("HFID", houseId);
                    bundle.putString("caseName", house.getCaseName());
                    bundle.putDouble("Price", house.getPrice());
                    bundle.putString("caseType", house.getCaseTypeShow());
                    bundle.putString("county", house.getCounty());
                    bundle.putString("district", house.getDistrict());
                    // 業務名稱 & 品牌
                    bundle.putString("AgentName", house.getAgent().getName());
                    bundle.putString("brand", house.getAgent().getBrand());

                    bundle.putBoolean("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", fromSubscribedNotification);
                    // An LTM value from the launch intent wins. Otherwise the value is
                    // "detail_message" when recommendations are shown and "detail_recommend" when
                    // they are not.
                    if (StringUtils.isNotBlank(ltmContent))
                        additionalLtmContent = ltmContent;
                    else
                        additionalLtmContent = showRecommend ? "detail_message" : "detail_recommend";
                    bundle.putString("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", additionalLtmContent);

                    // RESERVATION_MODE is set directly on the intent, while SEARCH_MODE travels in
                    // the bundle. putExtras merges both.
                    intent.putExtra("RESERVATION_MODE", 1013);
                    bundle.putInt("SEARCH_MODE", searchMode);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.move_in_bottom, R.anim.fade_back);
                }

                break;
            }
            // Both codes run the same call flow. Only the tracking label differs:
            // search_detail_call for 10021 and search_detail_agent_call for 10007.
            case 10021:
            case 10007:
                ScreenTracker.trackCall(getApplicationContext(), Long.toString(houseId), house.getPrice(), house.getCaseTypeShow());
                EventLogger.logContactPhone(getApplicationContext(), Long.toString(houseId));
                ScreenTracker.trackContact(getApplicationContext(), Long.toString(house.getHFID()), house.getPrice(), house.getCaseName(),
                        house.getCounty(), house.getDistrict(), house.getAgent().getBrand());
                // Epoch milliseconds divided by 1000 give whole seconds, for example
                // 1,700,000,000,123 becomes 1,700,000,000. The int cast stays exact while the
                // seconds are below 2,147,483,647.
                AdEventTracker.trackCall(house.getCounty(), house.getDistrict(), house.getPrice(), String.valueOf(house.getHFID()), (int) (new Date().getTime() / 1000));
                AccountTokenSaver.saveCall(getApplicationContext(), Long.toString(houseId));
                tracker.setScreenName("/search/detail/call");
                tracker.send(new HitBuilders.ScreenViewBuilder().build());
                String label = (int) data.first == 10021 ?
                        "search_detail_call" : "search_detail_agent_call";
                tracker.send(new HitBuilders.EventBuilder().setCategory("search")
                        .setAction("tap")
                        .setLabel(label)
                        .build());
                // onRequestPermissionsResult repeats this same call when request code 100 comes
                // back granted.
                CallPermissionHelper.requestCall(this, searchMode, house, houseId);
                break;

            // Information events are ignored when their URL is blank, and that includes the
            // tab-switch types 2 to 4. Types outside 0 to 4 also do nothing.
            case 10000:
                if (data.second instanceof InformationEventResultObject) {
                    InformationEventResultObject infoEvent = (InformationEventResultObject) data.second;
                    if (org.apache.commons.lang3.StringUtils.isNotBlank(infoEvent.getUrl())) {
                        switch (infoEvent.getType()) {
                            case 0:
                                openNewsEvent(infoEvent.getUrl());
                                break;
                            // Type 1 hands the URL to any app that can view it.
                            case 1:
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(infoEvent.getUrl()));
                                startActivity(intent);
                                break;
                            case 2:
                                openMainTab(R.id.button_search);
                                break;
                            case 3:
                                openMainTab(R.id.button_community);
                                break;
                            case 4:
                                openMainTab(R.id.button_subscribed_info);
                                break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Mirrors the view model's loading flag and rebuilds the menu, so the share and follow items
     * hide while loading.
     */
    public void onLoadingChanged(boolean data) {
        loading = data;
        invalidateOptionsMenu();
    }

    /**
     * Runs after the reserved message posts successfully, then logs the lead to every tracker.
     */
    private void onMessagePosted(MultipleMessagesResult data) {
        if (data == null) return;

        Toast.makeText(getApplicationContext(), getString(R.string.house_reservation_toast_message_post_succeed), Toast.LENGTH_SHORT).show();

        /* Log Purchase(Lead) */
        EventLogger.logPurchase(getApplicationContext(), String.valueOf(houseId));
        ScreenTracker.trackMessage(getApplicationContext(), String.valueOf(houseId), house.getPrice(), house.getCaseTypeShow());
        AdEventTracker.trackMessageEvent(house.getCounty(), house.getDistrict(), house.getPrice(), String.valueOf(house.getHFID()), (int) (new Date().getTime() / 1000));
        // messageRequest is set whenever this runs from the 10006 branch, which holds the only
        // sendMessages call in this class.
        AccountTokenSaver.saveMessage(getApplicationContext(), String.valueOf(houseId), messageRequest.getPhone());
    }

    /**
     * Only error code 9 shows the failure toast. Other error codes pass silently.
     */
    private void onPostFailed(Pair data) {
        if (data != null) {
            if (data.first != null && (int) data.first == 9) {
                Toast.makeText(BuyHouseDetailActivity.this, getString(R.string.house_reservation_toast_message_post_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The pending flag is set before login starts. After login, the LoginStateEvent reloads the
     * case status, and onSubscribeStatus completes the follow.
     */
    private void onLoginClicked(DialogInterface dialog, int which) {
        pendingSubscribeAfterLogin = true;

        startActivity(new Intent(BuyHouseDetailActivity.this, LoginActivity.class));
        overridePendingTransition(R.anim.move_in_bottom, R.anim.fade_back);
    }

    /**
     * No-op handler for the cancel button. AlertDialog dismisses itself when one of its buttons is
     * pressed.
     */
    public static void onDialogCancelled(DialogInterface dialog, int which) {

    }

    /**
     * Opens the main screen on the given tab
     */
    public final void openMainTab(int buttonId) {
        Intent intent = new Intent(BuyHouseDetailActivity.this, MainActivity.class);
        Bundle bundle = new Bundle();
        // The banner flag and the tab button id are the keys through which the main screen
        // receives the tab to open.
        bundle.putBoolean("BUNDLE_PARAMETER_FROM_BANNER_CLICK", true);
        bundle.putInt("BUNDLE_PARAMETER_BANNER_TO_FRAGMENT", buttonId);
        intent.putExtras(bundle);
        // FLAG_ACTIVITY_NEW_TASK is added before the main screen is started.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Opens the event page with the latest-news title and the given URL, sliding in from the
     * right.
     */
    public final void openNewsEvent(String eventURL) {
        Intent intent = new Intent(BuyHouseDetailActivity.this, BuySettingsEventActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("eventTitle", getString(R.string.title_latest_news));
        bundle.putString("eventURL", eventURL);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    /**
     * 物件特色區塊
     */
    public final void showSalesHighlights(HouseForSellDetail houseForSell) {
        // Highlights take priority over the plain description. When both are empty, neither branch
        // runs and the visibilities keep their layout values.
        if (!houseForSell.getSalesHighlights().isEmpty()) {
            // 顯示物件特色
            binding.salesHighlightsLayout.setVisibility(View.VISIBLE);
            binding.caseDescriptionTitle.setVisibility(View.GONE);
            binding.caseDescriptionLayout.setVisibility(View.GONE);
        } else if (org.apache.commons.lang3.StringUtils.isNotBlank(houseForSell.getCaseDescription())) {
            // 顯示物件描述
            binding.caseDescriptionTitle.setVisibility(View.VISIBLE);
            binding.caseDescriptionLayout.setVisibility(View.VISIBLE);
            binding.salesHighlightsLayout.setVisibility(View.GONE);
        }

        // The list is rebuilt and posted even when it is empty, and each entry is tagged with the
        // highlight row layout. getSalesHighlights must not return null, because it is iterated
        // here and checked above.
        List<SaleHighlight> items = new ArrayList<>();
        for (String setContent : houseForSell.getSalesHighlights()) {
            SaleHighlight saleHighlight = new SaleHighlight();
            saleHighlight.setContent(setContent);
            saleHighlight.setRecyclerItemType(R.layout.recyclerview_sale_highlight_item);
            items.add(saleHighlight);
        }

        viewModel.getSaleHighlights().setValue(items);
    }

    /**
     * Fades the toolbar background from transparent to opaque as the content scrolls past the
     * cover and header area.
     */
    public void updateToolbarAlpha(int scrollY) {
        this.scrollY = scrollY;
        // The fade range is the cover height plus the header height, minus the toolbar's own
        // height.
        int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.house_detail_cover_area_height) +
                getResources().getDimensionPixelOffset(R.dimen.house_detail_header_area_height) -
                binding.toolbar.getHeight();
        // The offset is clamped into the fade range. For example, a range of 600 + 200 - 150 = 650
        // with scrollY 325 gives alpha 0.5 and 127 of 255. Negative values give 0, and anything
        // past 650 gives 255.
        int currentHeight = Math.min(Math.max(scrollY, 0), toolbarHeight);
        float alpha = (float) currentHeight / toolbarHeight;
        // If the range works out to 0, the division 0f/0 is NaN, and the int cast turns NaN into
        // 0, which leaves the toolbar transparent.
        binding.toolbar.getBackground().setAlpha((int) (alpha * 255));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a detail screen view on every resume, including returns from child screens.
        MainApplication application = (MainApplication) getApplication();
        Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);
        tracker.setScreenName("/search/detail");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Shows the shared custom toast with the given text and icon, centred. The view inflated in
     * onCreate must already exist.
     */
    public final void showStatusToast(String status, int resourceId) {
        TextView statusText = toastView.findViewById(R.id.textView_status);
        ImageView iconView = toastView.findViewById(R.id.imageView_icon);
        statusText.setText(status);
        iconView.setBackgroundResource(resourceId);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * Opens the photo overview at the selected page, with the full picture list and the house
     * detail as JSON.
     */
    @Override
    public void openPhotoAlbum() {
        // Block click when loading
        if (viewModel.getLoadingState().getValue() != null && viewModel.getLoadingState().getValue())
            return;

        PhotoViewPagerParams param = new PhotoViewPagerParams();
        param.setSelectedIndex(currentPage);
        param.setPictures(pictures);

        Intent intent = new Intent(BuyHouseDetailActivity.this, PhotoOverviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("BADGE_DATA", new Gson().toJson(house));
        bundle.putString("Pictures", new Gson().toJson(param));
        bundle.putLong("HFID", houseId);
        bundle.putInt("SEARCH_MODE", searchMode);
        bundle.putString("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", ltmContent);
        bundle.putBoolean("SHOW_RECOMMEND", showRecommend);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
        // Google Analytics: User tap 相簿 go into Photo Overview of House (search_detail_pic)
        MainApplication application = (MainApplication) getApplication();
        Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);
        tracker.setScreenName("/search/detail/album");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        tracker.send(new HitBuilders.EventBuilder().setCategory("search")
                .setAction("tap")
                .setLabel("search_detail_pic")
                .build());
    }

    @Override
    public void onDetailLoaded(HouseForSellDetail data) {
        MainApplication application = (MainApplication) getApplication();
        Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("search")
                .setAction("tap")
                .setLabel("search_detail_vr")
                .build());
        AccountTokenSaver.saveVrView(this, Long.toString(houseId));
        ScreenTracker.trackScreen(this, "/buy/house/vr");
        Intent intent = new Intent(BuyHouseDetailActivity.this, BuyVRActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("houseDetail", data);
        bundle.putBoolean("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", fromSubscribedNotification);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void closeDetail(boolean goBack) {
        if (goBack) {
            getIntent().putExtra("BUNDLE_PARAMETER_OFF_SHELF_ITEM", houseId);
            setResult(Activity.RESULT_OK, getIntent());
        }
        finish();
    }

    @Override
    public void onDetailRefreshed(HouseForSellDetail data) {
        Intent intent = new Intent(BuyHouseDetailActivity.this, BuyHouseDetailVideoActivity.class);
        Bundle bundle = new Bundle();
        if (data != null) {
            VideoGuide videoGuide = data.getVideoGuide();
            bundle.putString("houseDetail", new Gson().toJson(data));
            if (videoGuide != null) {
                bundle.putString("videoGuide", new Gson().toJson(videoGuide));
            }
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDetailItemChanged(int viewMode, HouseForSellDetail data) {
        MainApplication application = (MainApplication) getApplication();
        Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);
        String category = "";
        String label = "";
        Intent intent = new Intent(BuyHouseDetailActivity.this, BuyDetailViewMoreActivity.class);
        Bundle bundle = new Bundle();
        // Any other value still starts the view-more screen with an empty bundle and sends a hit
        // with an empty category and label.
        switch (viewMode) {
            case 0:
                tracker.setScreenName("/search/detail/pattern");
                tracker.send(new HitBuilders.ScreenViewBuilder().build());
                ScreenTracker.trackScreen(this, "/buy/house/floorplan");
                /* Log PatternShow */
                PatternShowLogs patternShowLogs = new PatternShowLogs();
                patternShowLogs.setHFID(data.getHFID());
                viewModel.logPatternShow(patternShowLogs);
                bundle.putInt("viewMore", 7);
                bundle.putString("BUNDLE_PARAMETER_HOUSE_DETAIL_STRUCTURE_PHOTO", data.getFloorPlan());
                category = "search";
                label = "search_detail_pattern";
                break;
            case 2:
                ScreenTracker.trackScreen(this, "/buy/house/info");
                bundle.putInt("viewMore", 1);
                bundle.putSerializable("BUNDLE_PARAMETER_HOUSE_DETAIL_INFORMATION", data);
                category = "search";
                label = "search_detail_moreinfo";
                break;
            case 3:
                ScreenTracker.trackScreen(this, "/buy/house/description");
                bundle.putInt("viewMore", 2);
                bundle.putString("moreIntro", data.getCaseDescription());
                category = "search";
                label = "search_detail_morehousedescription";
                break;
            case 1:
                ScreenTracker.trackScreen(this, "/buy/house/transcript");
                bundle.putInt("viewMore", 3);
                bundle.putSerializable("BUNDLE_PARAMETER_HOUSE_DETAIL_TRANSCRIPT", data.getTranScript());
                category = "search";
                label = "search_detail_householdcertificate";
                break;
        }

        intent.putExtras(bundle);
        startActivity(intent);
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction("tap").setLabel(label).build());
    }

    @Override
    public void openLoanAgreement() {
        Intent intent = new Intent(BuyHouseDetailActivity.this, BuyHouseAgreementActivity.class);
        Bundle bundle = new Bundle();
        String AgreementURL = "https://member.example/mobile/login/serviceregulation.aspx?n=%s&u=%s&p=%s";
        bundle.putString("AgreementURL", AgreementURL);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    @Override
    public ImageView createPhotoView(Object data) {
        ImageView imageView = new ImageView(BuyHouseDetailActivity.this);
        if (data instanceof Picture) {
            Picture photo = (Picture) data;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.get().load(photo.getURL()).placeholder(R.drawable.detail_default_img).into(imageView);
        }
        return imageView;
    }

    @Override
    public void onRetry() {
        if (house == null) {
            return;
        }
        Intent intent = new Intent(BuyHouseDetailActivity.this, BuyHouseLoanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("HFID", houseId);
        bundle.putDouble("Price", house.getPrice());
        intent.putExtras(bundle);
        startActivityForResult(intent, 212);
        overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
        MainApplication application = (MainApplication) getApplication();
        Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);
        tracker.send(new HitBuilders.EventBuilder().setCategory("search").setAction("tap").setLabel("search_detail_mortgage").build());
        ScreenTracker.trackScreen(this, "/buy/house/loan");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 212) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String loanData = data.getStringExtra("BUNDLE_PARAMETER_LOAN_RESULT");
                    if (org.apache.commons.lang3.StringUtils.isNotBlank(loanData)) {
                        binding.loanPaymentText.setText(String.format(getString(R.string.house_detail_string_price_unit), loanData));
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (fromHistory) {
            closeDetail(false);
        } else {
            getIntent().putExtra("HFID", houseId);

            // The flag is true when the status never loaded, or when the house is followed. It is
            // false only when the status loaded and the house is not followed.
            boolean communitySubscribed = !subscriptionLoaded || followingPriceCuts;
            getIntent().putExtra("BUNDLE_PARAMETER_COMMUNITY_SUBSCRIBED", communitySubscribed);
            setResult(Activity.RESULT_OK, getIntent());
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_house_detail);
        toastView = getLayoutInflater().inflate(R.layout.subscribed_custom_toast, null);
        // Registering here matches the unregister in onDestroy. Login events are received for the
        // activity's whole lifetime.
        EventBus.getDefault().register(this);

        setSupportActionBar(binding.toolbar);
        // The toolbar background starts fully transparent, and updateToolbarAlpha raises it as the
        // user scrolls.
        binding.toolbar.getBackground().setAlpha(0);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.selector_actionbar_button_back);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getIntent() != null) {
            // Missing extras fall back to 0 for the house and search mode, true for
            // recommendations, and false for the launch-source flags.
            searchMode = getIntent().getIntExtra("SEARCH_MODE", 0);
            houseId = getIntent().getLongExtra("HFID", 0);
            pictureUrl = getIntent().getStringExtra("Picture");
            showRecommend = getIntent().getBooleanExtra("SHOW_RECOMMEND", true);
            fromSubscribedNotification = getIntent().getBooleanExtra("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", false);
            fromHistory = getIntent().getBooleanExtra("BUNDLE_PARAMETER_FROM_HISTORY", false);
            ltmContent = getIntent().getStringExtra("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT");

            String reserveData = getIntent().getStringExtra("BUNDLE_PARAMETER_RESERVE_DATA");
            // Blank or missing reserve data leaves messageRequest null, which sends the
            // leave-message action to the reservation form.
            if (StringUtils.isNotBlank(reserveData))
                messageRequest = new Gson().fromJson(reserveData, MultipleMessages.class);
        }

        viewModel = new ViewModelProvider(this,
                new BuyHouseDetailViewModelFactory(getApplication(), houseId, 0, fromHistory)
        ).get(CommunityDetailViewModel.class);

        binding.setViewModel(viewModel);
        binding.setShowRecommend(showRecommend);
        binding.setListener(this);
        binding.setAgentModel(this);
        binding.setOwnerModel(this);
        binding.setLifecycleOwner(this);

        // Enlarge top space since banner has exist
        if (viewModel.getHasBanner().getValue() != null && viewModel.getHasBanner().getValue()) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.imageView_banner);
            binding.contentLayout.setLayoutParams(layoutParams);
        }

        // The cover URL passed in is shown at once as a one-page pager. Its DEFAULT_PIC marker
        // lets onHouseLoaded remove it.
        if (StringUtils.isNotBlank(pictureUrl)) {
            // Show the passed-in cover photo until the detail is loaded
            Picture defaultFirstPicture = new Picture();
            defaultFirstPicture.setURL(pictureUrl);
            defaultFirstPicture.setDescription("DEFAULT_PIC");

            pictures.add(defaultFirstPicture);
            viewModel.setCoverPageText(1, 1);
        }

        final PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(pictures);
        pagerAdapter.setPhotoAlbumListener(this);
        pagerAdapter.setPhotoVideoListener(this);
        binding.photoViewPager.setAdapter(pagerAdapter);
        binding.photoViewPager.addOnPageChangeListener(this);

        // Loading starts before the observers are attached. LiveData delivers the latest value
        // when an observer registers, so a result posted in between still arrives.
        viewModel.loadHouseDetail(showRecommend);
        // Logged-out users get no status request, so subscriptionLoaded stays false until a login
        // event reloads the status.
        if (AccountProvider.getInstance().isLogin()) {
            viewModel.loadCaseStatus();
        }

        viewModel.getHouseDetail().observe(this, data -> onHouseLoaded(pagerAdapter, data));
        viewModel.getCaseStatus().observe(this, data -> onSubscribeStatus(data));
        viewModel.getPriceCutResult().observe(this, data -> onPriceCutResult(data));
        viewModel.getEvents().observe(this, data -> handleActionEvent(data));
        viewModel.getLoadingState().observe(this, data -> onLoadingChanged(data));
        viewModel.getMessages().observe(this, data -> onMessagePosted(data));
        viewModel.getErrorLive().observe(this, data -> onPostFailed(data));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.buy_search_detail, menu);

        final MenuItem shareItem = menu.findItem(R.id.action_share);
        // Share is shown only after loading finishes and when the house has a non-blank share
        // link.
        shareItem.setVisible(!loading && org.apache.commons.lang3.StringUtils.isNotBlank(house.getShareLink()));  // show when data ready only and has share link

        // add price-cuts icon
        MenuItem favoriteItem = menu.findItem(R.id.action_subscribed);
        favoriteItem.setVisible(!loading);
        favoriteItem.setTitle(getString(R.string.action_price_cuts));
        favoriteItem.setTitleCondensed(getString(R.string.action_price_cuts));
        favoriteItem.setIcon(followingPriceCuts ? R.drawable.icon_24_heart_on : R.drawable.icon_24_heart_off);

        // While not loading, every menu rebuild also passes the prompt preference key chosen by
        // the search mode to the view model.
        if (!loading) {
            viewModel.setNote(searchMode == 0 ?
                    "PREFERENCE_KEY_SHOW_SUBSCRIBED_PROMPT_IN_HOUSE_DETAIL" :
                    "PREFERENCE_KEY_SHOW_SUBSCRIBED_PROMPT_IN_DISCOUNT_DETAIL");
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLoginStateChanged(LoginStateEvent event) {
        if (event.isLoggedIn()) {
            viewModel.loadCaseStatus();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        String category = "";
        String label = "";
        switch (item.getItemId()) {
            case R.id.action_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_sub_object));
                sendIntent.putExtra(Intent.EXTRA_TEXT, house.getCaseName() + "\n" + house.getShareLink());
                AdEventTracker.trackShare((int) (new Date().getTime() / 1000), String.valueOf(house.getHFID()));
                startActivity(Intent.createChooser(sendIntent, getString(R.string.action_share)));
                break;
            case android.R.id.home:
                onBackPressed();
                category = "community_detail";
                label = "community_detail_back_to_search_result";
                break;
            case R.id.action_subscribed:
                // Logged-out users get a login prompt. Logged-in users toggle the follow only
                // after the status has loaded, and the tap is tracked in both cases.
                if (!AccountProvider.getInstance().isLogin()) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.dialog_title_prompt)
                            .setMessage(R.string.subscribed_alert_login)
                            .setPositiveButton(R.string.dialog_action_login, (dialog, which) -> onLoginClicked(dialog, which))
                            .setNegativeButton(R.string.dialog_action_cancel, (dialog, which) -> onDialogCancelled(dialog, which))
                            .create()
                            .show();
                } else if (subscriptionLoaded) {
                    viewModel.toggleHouseFavorite(followingPriceCuts);
                }
                category = "search";
                label = "search_detail_pricedown";
                break;
        }

        if ((org.apache.commons.lang3.StringUtils.isNotBlank(category)) && (org.apache.commons.lang3.StringUtils.isNotBlank(label))) {
            MainApplication application = (MainApplication) getApplication();
            Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);
            tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction("tap").setLabel(label).build());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        currentPage = i;
        viewModel.setCoverPageText(i + 1, pictures.size());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CallPermissionHelper.requestCall(this, searchMode, house, houseId);
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Returning to the screen reapplies the fade for the last saved scroll offset.
        updateToolbarAlpha(scrollY);
    }

    @Override
    public void onCommunityLoaded(Community data) {
        if (showRecommend && data != null && data.getBuildingID() != 0) {
            MainApplication application = (MainApplication) getApplication();
            Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("search")
                    .setAction("tap")
                    .setLabel("search_detail_community_")
                    .build());

            Intent intent = new Intent(BuyHouseDetailActivity.this, BuyCommunityDetailActivity.class);
            Bundle bundle = new Bundle();
            // This local variable hides the field. The community screen always gets search mode 2,
            // whatever this screen was opened with.
            int searchMode = 2;
            bundle.putInt("SEARCH_MODE", searchMode);
            bundle.putLong("BUNDLE_PARAMETER_COMMUNITY_ID", data.getBuildingID());
            bundle.putString("Picture", "");
            bundle.putString("BUNDLE_PARAMETER_COMMUNITY_CAPTION", data.getBuildingName());
            bundle.putBoolean("SHOW_RECOMMEND", true);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
