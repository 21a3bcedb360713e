/*
 * Shows the detail page of one community: a photo pager, description, trade info, agent contact,
 * nearby listings and a subscribe toggle in the toolbar. onCreate reads the community id and
 * options from the launching intent and builds a CommunityDetailViewModel for it. It then starts
 * the loads and observes the view model's LiveData, so showDetail, onSubscriptionLoaded,
 * onSubscribeResult and onEventClicked run whenever results or clicks arrive. Click callbacks from
 * the data-bound layout either open other activities with bundled extras or send analytics hits.
 * The subscription flags loading, subscribed, subscriptionReady and loginPending control what the
 * options menu shows and when a subscribe request may be sent.
 */
package com.syvatix.buyapp.mvvm.view.activity;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.syvatix.buyapp.BuyHousePOIActivity;
import com.syvatix.buyapp.BuySettingsEventActivity;
import com.syvatix.buyapp.HistoryUpdateTask;
import com.syvatix.buyapp.LoginActivity;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.InformationEventResultObject;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.community.CommunityDescription;
import com.syvatix.buyapp.model.gson.community.CommunityDetailResult;
import com.syvatix.buyapp.model.gson.community.CommunityIdResult;
import com.syvatix.buyapp.model.gson.community.CommunityPhotos;
import com.syvatix.buyapp.model.gson.community.CommunitySearchResult;
import com.syvatix.buyapp.model.gson.community.CommunityTradeInfoResult;
import com.syvatix.buyapp.model.internal.PhotoViewPagerParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import unnamed.AdEventTracker;
import unnamed.AccountTokenSaver;
import unnamed.AgentModel;
import unnamed.BuyHouseDetailViewModelFactory;
import unnamed.CallPermissionHelper;
import unnamed.CommunityCallback;
import unnamed.CommunityDetailViewModel;
import unnamed.ListingDetailBinding;
import unnamed.OwnerModel;
import unnamed.PhotoPagerAdapter;
import unnamed.PriceCutEvent;
import unnamed.RecyclerItemCallback;
import unnamed.ScreenTracker;
import unnamed.TaskManager;

/**
 * Acts as the binding's listing, agent, owner and trade model, as the photo pager's page listener
 * and as the photo adapter's view factory, so all of these callbacks arrive on this one instance.
 */
public class BuyCommunityDetailActivity extends AppCompatActivity implements CommunityCallback, AgentModel, OwnerModel,
        ViewPager.OnPageChangeListener, RecyclerItemCallback, PhotoPagerAdapter.PhotoVideoListener,
        PhotoPagerAdapter.PhotoAlbumListener {

    /**
     * Last scroll offset passed to updateToolbarAlpha, kept so onRestart can restore the same
     * toolbar opacity.
     */
    public int scrollY;
    public long communityId;
    /**
     * Stays true until the first subscription state arrives, and hides the share and subscribe
     * menu items until then.
     */
    public boolean loading = true;
    /**
     * Drives the heart icon in the menu and is returned to the caller in onBackPressed.
     */
    public boolean subscribed=false;
    public boolean fromSubscribedNotification;
    public PhotoPagerAdapter<CommunityPhotos> photoAdapter;
    /**
     * loginPending is set when the user agrees to log in from the subscribe prompt, and makes the
     * next subscription state send one subscribe request; subscriptionReady gates the menu toggle
     * until a state has loaded.
     */
    public boolean showRecommend, fromHistory, loginPending, subscriptionReady;
    /**
     * The same list instance is given to the photo adapter in onCreate and is later changed in
     * place by showDetail, which then calls notifyDataSetChanged.
     */
    public List<CommunityPhotos> photos = new ArrayList<>();
    /**
     * Starts as an empty object so the menu and click handlers have something to read before the
     * first load finishes; showDetail replaces it.
     */
    public CommunityDetailResult detail = new CommunityDetailResult();
    public CommunityDetailViewModel viewModel;
    public ListingDetailBinding binding;
    /**
     * Inflated once in onCreate and reused by every status toast.
     */
    public View toastView;
    /**
     * Cover URL from the launching intent, shown as a placeholder photo until the real photos
     * load.
     */
    public String coverPicture;

    /* Binding */

    @Override
    public void onTradeInfoClick(CommunityTradeInfoResult tradeInfo) {
        // Passes the trade info as a JSON string, along with the community id, so the trade screen
        // can rebuild it without it being Parcelable.
        Intent intent = new Intent(this, BuyCommunityTradeInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("COMMUNITY_ID", communityId);
        bundle.putString("COMMUNITY_TRADE", new Gson().toJson(tradeInfo));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Sends the tap hit and a page view, then opens the shared view-more screen in mode 6 with the
     * description as a Serializable extra.
     */
    @Override
    public void onDescriptionClick(CommunityDescription communityDescription) {
        ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER)
                .send(new HitBuilders.EventBuilder().setCategory("community_detail").setAction("tap").setLabel("community_detail_moredescription").build());
        ScreenTracker.trackPage(this, "/community/building/description/" + detail.getID());
        Intent intent = new Intent(this, BuyDetailViewMoreActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("viewMore", 6);
        bundle.putSerializable("BUNDLE_PARAMETER_COMMUNITY_FEATURE", communityDescription);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The on-sale count comes from the detail passed in by the binding, while the id comes from
     * this activity's field.
     */
    @Override
    public void onSaleListClick(CommunityDetailResult detail) {
        ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER)
                .send(new HitBuilders.EventBuilder().setCategory("community_detail").setAction("tap").setLabel("community_detail_sale_list").build());
        Intent intent = new Intent(this, BuyCommunityOnSaleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("COMMUNITY_ON_SALE_COUNT", detail.getHouseOnSaleCount());
        bundle.putLong("COMMUNITY_ID", communityId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Maps the binding's view-more code to a tracking label and a view-more mode: 202 gives mode 4
     * and 201 gives mode 5. Any other code sends a hit with empty category and label and opens the
     * screen with no mode extra.
     */
    @Override
    public void onViewMoreClick(int viewMorePage) {
        Tracker tracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
        String category = StringUtils.EMPTY, label = StringUtils.EMPTY;
        Intent intent = new Intent(this, BuyDetailViewMoreActivity.class);
        switch (viewMorePage) {
            case 202:
                category = "community_detail";
                label = "community_detail_price_trends_info";
                intent.putExtra("viewMore", 4);
                break;
            case 201:
                category = "community_detail";
                label = "community_detail_unit_price_info";
                intent.setClass(this, BuyDetailViewMoreActivity.class);
                intent.putExtra("viewMore", 5);
                break;
        }
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction("tap").setLabel(label).build());
        startActivity(intent);
    }

    /**
     * A null loading state counts as not loading, so only an explicit true blocks the tap.
     */
    @Override
    public void onPhotoClick() {
        // Click photo while loading
        if (viewModel.getLoadingState().getValue() != null && viewModel.getLoadingState().getValue()) return;

        ((MainApplication) getApplication())
                .getTracker(MainApplication.TrackerType.APP_TRACKER)
                .send(new HitBuilders.EventBuilder().setCategory("community_detail").setAction("tap").setLabel("community_detail_pic").build());

        // The photo overview receives the currently visible index and the full photo list, so it
        // can open on the same picture.
        PhotoViewPagerParams photoViewPagerParams=new PhotoViewPagerParams();
        photoViewPagerParams.setSelectedIndex(binding.photoPager.getCurrentItem());
        photoViewPagerParams.setCommunityPictures(photos);

        Intent intent = new Intent(this, PhotoOverviewActivity.class);
        intent.putExtra("SEARCH_MODE", 2);
        intent.putExtra("Pictures", new Gson().toJson(photoViewPagerParams));
        intent.putExtra("community", new Gson().toJson(detail));
        intent.putExtra("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", fromSubscribedNotification);
        // The overview is started for a result with code 1001; onActivityResult here acts only on
        // code 1002, so nothing follows when it returns.
        startActivityForResult(intent, 1001);
        this.overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    /**
     * Slide hits are sent only for moves away from position 0. The label is chosen by which
     * recycler view moved: the recommend list counts as nearby communities, and any other list as
     * nearby houses.
     */
    @Override
    public void onItemMoved(RecyclerView recyclerView, int srcPosition, int direction) {
        if (srcPosition == 0) {
            return;
        }

        ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER)
                .send(new HitBuilders.EventBuilder().setCategory("community_detail").
                        setAction("slide").setLabel(recyclerView.getId() == R.id.recyclerview_recommend ?
                        "community_detail_nearby_community_slide" : "community_detail_nearby_house_slide").build());
    }

    /**
     * Removals need no handling; the method exists only because RecyclerItemCallback requires it.
     */
    @Override
    public void onItemRemoved(RecyclerView recyclerView, int position) {
        // Do nothing
    }

    /* Classes of Callback */

    private void onEventClicked(Pair<Integer, Object> result) {
        // The view model can emit null, for example as its initial value, and that is ignored.
        if (result == null) {
            return;
        }
        MainApplication mainApplication = (MainApplication) getApplication();
        Tracker appTracker = mainApplication.getTracker(MainApplication.TrackerType.APP_TRACKER);
        // result.first selects the action and result.second carries its payload, whose type
        // differs per case.
        int id = result.first;
        switch (id) {
            case 10035:
            case 10006:
                // For the two message actions the payload is the id of the clicked view, unboxed
                // from Integer on the next line.
                if (result.second == null) {
                    break;
                }
                int eventID = (int) result.second;
                String tapId;
                // The bottom message button and the agent's message button lead to the same
                // reservation screen; only the tracking label differs.
                if(eventID == R.id.button_bottom_message){
                    tapId = "community_detail_message";
                }
                else
                {
                    tapId = "community_detail_agent_leave_message";
                }
                appTracker.send(new HitBuilders.EventBuilder().setCategory("search").setAction("tap").setLabel(tapId).build());
                Intent intent = new Intent(this, HouseReservationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("AgentName", detail.getAgent().getName());
                bundle.putBoolean("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", fromSubscribedNotification);
                bundle.putInt("SEARCH_MODE", 2);
                bundle.putLong("COMMUNITY_ID", communityId);
                bundle.putString("county", detail.getCounty());
                bundle.putString("district", detail.getDistrict());
                // The reservation mode goes on the intent directly, while the rest travels in the
                // bundle; putExtras then merges the bundle into the same extras.
                intent.putExtra("RESERVATION_MODE", 1012);
                // 10035 and 10006 differ only in the message content tag sent to the reservation
                // screen.
                if (result.first == 10035) {
                    bundle.putString("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", "community_detail_message");
                } else {
                    bundle.putString("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", "community_detail_agent_message");
                }
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.move_in_bottom, R.anim.fade_back);
                break;
            case 10021:
            case 10007:
                // Both call actions share CallPermissionHelper.callAgent; only the tracking label
                // depends on which code arrived.
                appTracker.send(new HitBuilders.EventBuilder().setCategory("search").setAction("tap").setLabel(result.first == 10021 ? "community_detail_call" : "community_detail_agent_call").build());
                CallPermissionHelper.callAgent(this, 2, detail);
                break;
            case 10011:
                if (result.second != null) {
                    CommunitySearchResult entry = (CommunitySearchResult) result.second;

                    // A nearby community opens a new instance of this same activity with
                    // recommendations off, so the new page does not load another layer of
                    // suggestions.
                    Intent intentCommunity = new Intent(this, BuyCommunityDetailActivity.class);
                    intentCommunity.putExtra("SEARCH_MODE", 2);
                    intentCommunity.putExtra("BUNDLE_PARAMETER_COMMUNITY_ID", entry.getId());
                    intentCommunity.putExtra("Picture", entry.getCoverPicture());
                    intentCommunity.putExtra("SHOW_RECOMMEND", false);
                    startActivity(intentCommunity);
                    appTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("community_detail")
                            .setAction("tap")
                            .setLabel("community_detail_nearby_community")
                            .build());
                }

                break;
            case 10012:
                // Tracking needs the clicked view id, but navigation to the neighbourhood price
                // screen happens even when the payload is null.
                if (result.second != null) {
                    int viewId = (int) result.second;
                    appTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("community_detail")
                            .setAction("tap")
                            .setLabel(viewId == R.id.layout_neighbourhood_price_entrance
                                    ? "community_detail_doorPlate1" : "community_detail_doorPlate2")
                            .build());
                }
                intent = new Intent(this, CommunityNeighbourhoodPriceActivity.class);
                intent.putExtra("BUNDLE_PARAMETER_COMMUNITY_CAPTION", detail.getCaption());
                intent.putExtra("BUNDLE_PARAMETER_COMMUNITY_ID", communityId);
                startActivity(intent);
                break;
            case 10008:
                // The payload here is a CommunityDetailResult, and this local detail hides the
                // field, so the coordinates come from the payload.
                if (result.second instanceof CommunityDetailResult) {
                    CommunityDetailResult detail = (CommunityDetailResult) result.second;
                    Uri navigationUri = Uri.parse(String.format(getString(R.string.house_poi_google_navigation_uri), detail.getLatitude(), detail.getLongitude()));
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, navigationUri);
                    // Restricting the intent to the Google Maps package makes resolveActivity
                    // return null when that app is missing, which leads to the install alert
                    // instead of a crash.
                    mapIntent.setPackage("com.google.android.apps.maps");
                    if (mapIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(mapIntent);
                    } else {
                        Toast.makeText(this, getString(R.string.install_google_map_alert), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 10009:
                if (result.second instanceof CommunityDetailResult) {
                    CommunityDetailResult detail = (CommunityDetailResult) result.second;
                    ScreenTracker.trackPage(this, "/community/building/map/" + detail.getID());
                    // The POI map screen receives only the coordinates from the payload.
                    intent = new Intent(this, BuyHousePOIActivity.class);
                    intent.putExtra("LATITUDE", detail.getLatitude());
                    intent.putExtra("LONGITUDE", detail.getLongitude());
                    startActivity(intent);
                    ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER).send(new HitBuilders.EventBuilder()
                            .setCategory("community_detail")
                            .setAction("tap")
                            .setLabel("community_detail_map")
                            .build());
                    break;
                }
                // Any other payload is handled as a house entry
            case 10010:
                if (result.second != null) {
                    intent = new Intent(this, BuyHouseDetailActivity.class);
                    intent.putExtra("SEARCH_MODE", 0);
                    // House payloads come from two lists told apart by their tag: 101 marks the
                    // community's on-sale list and 102 the nearby-house list. Each reads its cover
                    // from a different getter and sends its own content tag and label.
                    HouseForSell entry1 = (HouseForSell) result.second;
                    // For a tag other than 101 or 102, no HFID or picture is added and the tap hit
                    // has an empty label.
                    String tapId1 = "";
                    if (entry1.getTag() == 101) {
                        intent.putExtra("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", "community_bycommunitysale");
                        intent.putExtra("HFID", entry1.getHFID());
                        intent.putExtra("Picture", entry1.getCover());
                        tapId1 = "community_detail_sale";
                    } else if (entry1.getTag() == 102) {
                        intent.putExtra("HFID", entry1.getHFID());
                        intent.putExtra("Picture", entry1.getCoverPicture());
                        intent.putExtra("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", "community_bycommunitynear");
                        tapId1 = "community_detail_nearby_house";
                    }

                    appTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("community_detail")
                            .setAction("tap")
                            .setLabel(tapId1)
                            .build());
                    intent.putExtra("SHOW_RECOMMEND", false);
                    startActivity(intent);
                }
                break;
            case 10000://LTM Banner事件
                if (result.second instanceof InformationEventResultObject) {
                    InformationEventResultObject informationEventResultObject = (InformationEventResultObject) result.second;
                    // A blank URL skips every banner type, including the tab types that do not use
                    // the URL.
                    if (StringUtils.isNotBlank(informationEventResultObject.getUrl())) {
                        // Type 1 opens the URL outside the app, type 0 opens it in the in-app
                        // event page, and types 2, 3 and 4 switch the main screen to a tab; any
                        // other type does nothing.
                        switch (informationEventResultObject.getType()) {
                            case 1:
                                Intent internetIntent = new Intent(Intent.ACTION_VIEW);
                                internetIntent.setData(Uri.parse(informationEventResultObject.getUrl()));
                                startActivity(internetIntent);
                                break;
                            case 0:
                                openEventPage(informationEventResultObject.getUrl());
                                break;
                            case 3:
                                openMainTab(R.id.button_community);
                                break;
                            case 2:
                                openMainTab(R.id.button_search);
                                break;
                            case 4:
                                openMainTab(R.id.button_subscribed_info);
                                break;
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * The first arriving state marks the subscription as ready and ends loading, which makes the
     * share and subscribe menu items appear through invalidateOptionsMenu.
     */
    private void onSubscriptionLoaded(Boolean value) {
        subscriptionReady = true;
        subscribed = value;
        loading = false;
        invalidateOptionsMenu();
        // After a login started from the subscribe prompt, the subscribe request is sent once, and
        // only if the community is not yet subscribed; clearing the flag first stops later state
        // updates from repeating it.
        if (loginPending && !subscribed) {
            loginPending = false;
            viewModel.toggleSubscribe(subscribed);
        }
    }

    /**
     * Marks the pending subscribe before the login screen opens; request code 1002 lets
     * onActivityResult reload the detail when login succeeds.
     */
    private void onLoginConfirmed(DialogInterface dialog, int which) {
        loginPending = true;
        startActivityForResult(new Intent(this, LoginActivity.class), 1002);
        overridePendingTransition(R.anim.move_in_bottom, R.anim.fade_back);
    }

    /**
     * Cancelling the login prompt only closes the dialog.
     */
    public static void onDialogCancelled(DialogInterface dialog, int which) {
    }

    /**
     * NEW_TASK is added and the target tab id travels with a banner flag, so MainActivity can tell
     * that it was opened from a banner and which tab to show.
     */
    public final void openMainTab(int tabId) {
        Intent i = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("BUNDLE_PARAMETER_FROM_BANNER_CLICK", true);
        bundle.putInt("BUNDLE_PARAMETER_BANNER_TO_FRAGMENT", tabId);
        i.putExtras(bundle);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * The page title is the fixed latest-news string; only the URL comes from the banner.
     */
    public final void openEventPage(String url) {
        Intent intent = new Intent(this, BuySettingsEventActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("eventTitle", getString(R.string.title_latest_news));
        bundle.putString("eventURL", url);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }
    /* Utilities */

    public void updateToolbarAlpha(int scrollY) {
        // The distance that fades the toolbar in is the cover area plus the header area, minus the
        // toolbar height.
        this.scrollY = scrollY;
        int scrollHeight = getResources().getDimensionPixelSize(R.dimen.house_detail_cover_area_height) + getResources().getDimensionPixelOffset(R.dimen.house_detail_header_area_height) - binding.actionBar.getHeight();
        // The scroll offset is clamped to 0..scrollHeight and turned into a fraction; for example,
        // with scrollHeight 600, scrollY 300 gives 0.5 and alpha 127, a negative scroll gives 0,
        // and 900 gives 255.
        float alpha = (float) Math.min(Math.max(scrollY, 0), scrollHeight) / scrollHeight;
        binding.actionBar.getBackground().setAlpha((int) ((alpha * 255)));
    }

    /**
     * Reuses the single toastView, so each call overwrites the text and icon of the shared view
     * before it is shown as a centred short toast.
     */
    public final void showStatusToast(String message, int resId) {
        TextView textView = toastView.findViewById(R.id.textView_status);
        ImageView imageView = toastView.findViewById(R.id.imageView_icon);
        textView.setText(message);
        imageView.setBackgroundResource(resId);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * Observer of the community detail LiveData; a null result leaves the previous detail, which
     * may be the initial empty object, in place.
     */
    private void showDetail(CommunityDetailResult detail) {
        if (detail == null) {
            return;
        }

        this.detail = detail;

        ScreenTracker.trackPage(this, "/community/building/" + this.detail.getID());

        // Pages opened from the history list skip this step, so revisiting a community from
        // history does not insert it again.
        if (!fromHistory) {
            // 設定瀏覽紀錄封面，取第一張圖片
            if (detail.getPhoto() != null && !detail.getPhoto().isEmpty()) {
                detail.setCover(detail.getPhoto().get(0).getUrl());
            }

            // The visit time is stored as the JSON of a Calendar, which is the form the history
            // entry keeps.
            detail.setVisitDate(new Gson().toJson(Calendar.getInstance()));
            new HistoryUpdateTask(this, HistoryUpdateTask.Operation.INSERT,
                    2, null, detail).execute();
        }

        // Show pictures of community while getting detail
        if (detail.getPhoto() != null && !detail.getPhoto().isEmpty()) {
            // Loaded photos replace the current list, including the intent's placeholder cover.
            // Then every DEFAULT_PIC entry is removed, so the placeholder is not shown twice.
            photos.clear();
            photos.addAll(detail.getPhoto());
            Iterator<CommunityPhotos> iterator = photos.iterator();
            while (iterator.hasNext()) {
                if ("DEFAULT_PIC".equals(iterator.next().getDescription())) {
                    iterator.remove();
                }
            }
            photoAdapter.notifyDataSetChanged();
            // Resets the counter to the first page of the new list; for example, a placeholder
            // shown as 1/1 becomes 1/5 once five real photos load. When the detail has no photos,
            // the placeholder and its 1/1 text stay.
            viewModel.setCoverPageText(1, photos.size());
        }
        AccountTokenSaver.recordView(this, Long.toString(detail.getID()), "community_detail");
    }

    /**
     * TaskManager is a shared singleton whose community id is overwritten by each new instance of
     * this page in onCreate, so an older instance ignores changes meant for the newer one.
     */
    private void onSubscribedChanged(Boolean value) {
        if (communityId != TaskManager.getInstance().getCommunityId()) {
            return;
        }
        // The event carries the task id, or -1 when TaskManager has no task id, and 1 or 0 for
        // subscribed or unsubscribed.
        EventBus.getDefault().post(new PriceCutEvent(StringUtils.isNotBlank(TaskManager.getInstance().getTaskId())
                ? Long.parseLong(TaskManager.getInstance().getTaskId()) : -1, value ? 1 : 0));
        subscribed = value;
        invalidateOptionsMenu();
    }

    /**
     * Observer of the subscribe request's result: the toast, the menu update and the event happen
     * only when the processed id matches this page's community.
     */
    private void onSubscribeResult(CommunityIdResult communityIdResult) {
        if (communityIdResult == null) {
            return;
        }
        if (communityId == Long.parseLong(communityIdResult.getProcessId())) {
            subscribed = communityIdResult.isSubscribed();
            invalidateOptionsMenu();

            if (communityIdResult.isSubscribed()) {
                // Only a successful subscribe is recorded; an unsubscribe shows its toast and
                // event without a record.
                AccountTokenSaver.recordSubscription(getApplicationContext(), communityIdResult.getProcessId());
            }

            showStatusToast(communityIdResult.getMessage(), communityIdResult.isSubscribed() ? R.drawable.alert_subscribe : R.drawable.alert_unsubscribe);
            EventBus.getDefault().post(new PriceCutEvent(Long.parseLong(communityIdResult.getProcessId()), communityIdResult.isSubscribed() ? 1 : 0));
        }
    }

    /* Classes of Base */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_community_detail);
        // The toast view must exist before any subscribe result arrives, because showStatusToast
        // reads it without a null check.
        toastView = getLayoutInflater().inflate(R.layout.subscribed_custom_toast, null);

        setSupportActionBar(binding.actionBar);
        // The toolbar starts fully transparent over the cover photo and becomes opaque through
        // updateToolbarAlpha as the page scrolls.
        binding.actionBar.getBackground().setAlpha(0);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.selector_actionbar_button_back);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (getIntent() != null) {
            // Missing extras fall back to defaults: community id 0, recommendations shown, and not
            // from a notification or history.
            communityId = getIntent().getLongExtra("BUNDLE_PARAMETER_COMMUNITY_ID", 0L);
            coverPicture = getIntent().getStringExtra("Picture");
            showRecommend = getIntent().getBooleanExtra("SHOW_RECOMMEND", true);
            fromSubscribedNotification = getIntent().getBooleanExtra("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", false);
            fromHistory = getIntent().getBooleanExtra("BUNDLE_PARAMETER_FROM_HISTORY", false);
        }

        // Registers this page's community in the shared TaskManager before anything is observed,
        // which onSubscribedChanged relies on to filter changes.
        TaskManager.getInstance().setCommunityId(communityId);

        // The factory receives the community id and the history flag, so the view model loads this
        // community; the leading 0L is passed as given.
        viewModel = new ViewModelProvider(this, new BuyHouseDetailViewModelFactory(getApplication(), 0L, communityId, fromHistory)).get(CommunityDetailViewModel.class);
        binding.setDetailModel(viewModel);
        binding.setListingModel(this);
        binding.setAgentModel(this);
        binding.setOwnerModel(this);
        binding.setTradeModel(this);
        binding.setLifecycleOwner(this);

        // When the view model reports a banner, the scroll container is re-anchored below the
        // banner image so the two do not overlap.
        if (viewModel.getHasBanner().getValue() != null && viewModel.getHasBanner().getValue()) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.imageView_banner);
            binding.scrollContainer.setLayoutParams(layoutParams);
        }

        // Adding the intent's cover as a DEFAULT_PIC entry before the adapter is created lets the
        // pager show a picture at once; showDetail later removes this entry.
        if (StringUtils.isNotBlank(coverPicture)) {
            CommunityPhotos communityPhoto = new CommunityPhotos();
            communityPhoto.setUrl(coverPicture);
            communityPhoto.setDescription("DEFAULT_PIC");
            photos.add(communityPhoto);
            viewModel.setCoverPageText(1, 1); // Only shows 1/1
        }

        photoAdapter = new PhotoPagerAdapter<>(photos);
        photoAdapter.setPhotoVideoListener(this);
        photoAdapter.setPhotoAlbumListener(this);
        binding.photoPager.setAdapter(photoAdapter);
        binding.photoPager.addOnPageChangeListener(this);
        binding.photoPager.addOnPageChangeListener(this);
        // The loads start before the observers are registered; LiveData hands its latest value to
        // an observer once it becomes active, so early results still reach the handlers.
        viewModel.loadCommunityDetail(showRecommend);
        viewModel.loadCommunityTrend(showRecommend);

        viewModel.getCommunityDetail().observe(this, this::showDetail);
        // Subscription changes made elsewhere, shared through TaskManager, update this page's
        // heart icon.
        TaskManager.getInstance().getSubscribedLive().observe(this, this::onSubscribedChanged);
        viewModel.getCommunityId().observe(this, this::onSubscribeResult);
        viewModel.getSubscribedState().observe(this, this::onSubscriptionLoaded);
        viewModel.getEvents().observe(this, this::onEventClicked);
    }

    /**
     * Rebuilt on every invalidateOptionsMenu call, so the visibility and icon below always reflect
     * the current loading, subscribed and share-link state.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.buy_search_detail, menu);

        // Share appears only after loading ends and only if the detail has a non-blank share link.
        menu.findItem(R.id.action_share).setVisible(!loading && StringUtils.isNotBlank(detail.getShareLink()));
        this.getSharedPreferences("PREFERENCE_NAME_SYVATIX", MODE_PRIVATE);
        MenuItem menuItem = menu.findItem(R.id.action_subscribed);
        menuItem.setVisible(!loading);
        menuItem.setTitle(getString(R.string.action_price_cuts));
        menuItem.setTitleCondensed(getString(R.string.action_price_cuts));
        menuItem.setIcon(subscribed ? R.drawable.icon_24_heart_on : R.drawable.icon_24_heart_off);

        // The subscribed-prompt note is set only once the menu items are visible, that is after
        // the first subscription state has loaded.
        if (!loading) {
            viewModel.setNote("PREFERENCE_KEY_SHOW_SUBSCRIBED_PROMPT_IN_COMMUNITY_DETAIL");
        }

        return true;
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each branch sets the tracking label and category, and one tap hit is sent after the switch
     * for every menu item.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Tracker tracker;
        String tapId = StringUtils.EMPTY, category = "community_detail";
        switch (item.getItemId()) {
            case R.id.action_share: {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_sub_object));
                sendIntent.putExtra(Intent.EXTRA_TEXT, detail.getCaption() + "\n" + detail.getShareLink());

                // The share is reported with the current time in whole seconds since the epoch,
                // cast to int, and the community id as text.
                AdEventTracker.trackShare((int) (new Date().getTime() / 1000), String.valueOf(detail.getID()));
                startActivity(Intent.createChooser(sendIntent, getString(R.string.action_share)));

                tapId = "community_detail_share";
                break;
            }
            case R.id.action_subscribed: {
                // Logged-out users get a login prompt instead of the toggle; confirming it starts
                // the login flow that finishes in onSubscriptionLoaded.
                if (!AccountProvider.getInstance().isLogin()) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.dialog_title_prompt)
                            .setMessage(R.string.community_message_subscribed)
                            .setPositiveButton(R.string.dialog_action_login, (dialog, which) -> onLoginConfirmed(dialog, which))
                            .setNegativeButton(R.string.dialog_action_cancel, (dialog, which) -> onDialogCancelled(dialog, which))
                            .create()
                            .show();
                } else if (subscriptionReady) {
                    // While no subscription state has loaded yet, a logged-in tap only sends the
                    // tracking hit.
                    viewModel.toggleSubscribe(subscribed);
                }

                tapId = "community_detail_reminder";
                break;
            }
            case android.R.id.home:
                tracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("community_detail")
                        .setAction("tap")
                        .setLabel("community_detail_back_to_search_result")
                        .build());

                onBackPressed();
            default:
                category = StringUtils.EMPTY;
                break;
        }
        ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER)
                .send(new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction("tap")
                        .setLabel(tapId)
                        .build());
        return super.onOptionsItemSelected(item);
    }

    /**
     * The pager's position is zero-based, so the counter adds one; for example, position 2 of five
     * photos gives 3/5.
     */
    @Override
    public void onPageSelected(int position) {
        viewModel.setCoverPageText(position + 1, photos.size());
    }

    /**
     * Scroll progress is not needed; only page selection updates the counter.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Opens the agreement screen with a URL template whose placeholders are filled in by that
     * screen.
     */
    @Override
    public void onAgreementClick() {
        Intent intent = new Intent(this, BuyHouseAgreementActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("AgreementURL", "https://member.homes.example/mobile/login/serviceregulation.aspx?n=%s&u=%s&p=%s");
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    /**
     * The launching intent is reused as the result, so the caller gets back the community id and
     * the latest subscribed flag and can update its own list.
     */
    @Override
    public void onBackPressed() {
        getIntent().putExtra("COMMUNITY_ID", this.communityId);
        getIntent().putExtra("BUNDLE_PARAMETER_COMMUNITY_SUBSCRIBED", subscribed);
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
    }

    /**
     * Only a successful return from login, started with code 1002, reloads the detail so it
     * reflects the logged-in user.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 1002) {
            viewModel.loadCommunityDetail(showRecommend);
        }
    }

    /**
     * When request 100 returns with its first permission granted, the agent call is retried with
     * the current detail; a denial or an empty result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPermissionHelper.callAgent(this, 2, detail);
                }
            }
        }
    }

    /**
     * Reapplies the toolbar opacity for the stored scroll offset when the activity comes back from
     * the background.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        updateToolbarAlpha(scrollY);
    }

    /**
     * Reports a screen view each time the page comes to the front, not only on its first creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        Tracker appTracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
        appTracker.setScreenName("community/detail");
        appTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Called by the photo adapter for each page: a CommunityPhotos item gets a centre-cropped
     * image loaded by Picasso with a default placeholder, and any other object gets an empty
     * ImageView.
     */
    @Override
    public ImageView createPhotoView(Object object) {
        ImageView imageView = new ImageView(this);
        if (object instanceof CommunityPhotos) {
            CommunityPhotos communityPhotos = (CommunityPhotos) object;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.get().load(communityPhotos.getUrl()).placeholder(R.drawable.img_default_w96).into(imageView);
        }
        return imageView;
    }
}
