/*
 * Shows the houses that match one subscribed search condition (mode 10) or one subscribed
 * community (mode 9), loading them in pages of up to 25 through the view model. onCreate reads the
 * id and mode from the launching intent and starts the first loads. It skips them when a retained
 * result survives recreation. It then observes the view model's LiveData, whose result observers
 * update the title, description, total and loadedCount and reveal the more menu. onLoadMore uses
 * isIdle, total and loadedCount to ask for the next page. Menu and list events send analytics
 * hits, open dialogs or other screens, and several paths end by putting extras on the launching
 * intent and returning it with RESULT_OK.
 */
package com.syvatix.buyapp.mvvm.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.SearchDatabase;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.model.gson.status.City;
import com.syvatix.buyapp.model.gson.status.District;
import com.syvatix.buyapp.model.gson.subscribedNotification.ConditionObject;
import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedNotificationConditionResult;
import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedNotificationItemResult;
import com.syvatix.buyapp.model.internal.SearchParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import unnamed.SubscribedNotificationViewModel;
import unnamed.BuyHouseDetailViewModelFactory;
import unnamed.BuyRepository;
import unnamed.PagedListener;
import unnamed.ScreenTracker;
import unnamed.ActivityBuyConditionNotificationBinding;
import unnamed.SearchConditionStore;
import unnamed.SearchListRepository;

/**
 * Acts as the PagedListener for the bound list, so the layout calls onLoadMore when it wants more
 * rows.
 */
public class BuyConditionNotificationActivity
        extends AppCompatActivity
        implements PagedListener {

    // Data binding.
    public ActivityBuyConditionNotificationBinding binding;

    /**
     * Obtained through ViewModelProvider, so a recreated activity gets the same instance and the
     * LiveData values it still holds.
     */
    public SubscribedNotificationViewModel viewModel;

    // Whether the more menu is shown.
    public boolean optionsMenuVisible = false;

    // Flag for infinitely loading more houses.
    public boolean isIdle = true;

    // Id of the subscribed condition or community.
    public long notificationId;

    // Repository for fetching the house detail before a reservation.
    public BuyRepository reservationRepository;

    /**
     * 10 selects the condition flow and 9 the community flow, and -1 is used when the extra is
     * missing; several branches treat any value other than 10 as the community case.
     */
    public int notificationMode;

    /**
     * Text shown in the detail dialog and put into the cancel message; a condition result fills it
     * from its description and a community result from its caption.
     */
    public String description = "";

    // Search params for return back to search channel.
    public SearchParams searchParams = new SearchParams();

    /**
     * Read from the launching intent and only passed on to the community detail screen.
     */
    public boolean fromSubscribedNotification;

    /**
     * Total count reported by the latest page; onLoadMore stops asking once loadedCount reaches
     * it.
     */
    public int total;

    /**
     * Running number of houses delivered so far, which is also the offset of the next page; it
     * survives recreation through onSaveInstanceState.
     */
    public int loadedCount;

    /**
     * Looks up district and city names in the local search database for applyConditionObject.
     */
    public SearchListRepository searchRepository;

    @Override
    public void onResume() {
        super.onResume();

        // The screen name follows the mode, and any mode other than 10 is reported as the
        // community screen.
        ScreenTracker.trackScreen(this, notificationMode == 10 ? "/notification/follow_require" : "/notification/follow_community");
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so that a recreated activity can restore its paging offset instead of reloading
        // from zero.
        outState.putInt("loadedCount", loadedCount);
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 @Nullable Intent data) {

        // Only the community detail screen is started for a result, with request code 1001.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1001 && data != null) {
                boolean subscribed = data.getBooleanExtra("BUNDLE_PARAMETER_COMMUNITY_SUBSCRIBED", false);

                // When that screen reports the community is no longer subscribed, the cancel flag
                // is put on the intent first, so onBackPressed returns it together with the id and
                // mode.
                if (!subscribed) {
                    getIntent().putExtra("BUNDLE_PARAMETER_CANCEL_SUBSCRIBED", true);
                    onBackPressed();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Every back navigation returns RESULT_OK with the id and mode, and any extras already put
        // on the launching intent, such as the cancel flag, travel along with them.
        getIntent().putExtra("BUNDLE_PARAMETER_NOTIFICATION_ID", notificationId);
        getIntent().putExtra("BUNDLE_PARAMETER_NOTIFICATION_MODE", notificationMode);
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize data binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_condition_notification);

        // The factory gets -1 as its second argument, and the scope is this activity, so the
        // results outlive configuration changes.
        viewModel = new ViewModelProvider(this, new BuyHouseDetailViewModelFactory(getApplication(), -1)).get(SubscribedNotificationViewModel.class);
        searchRepository = new SearchListRepository(SearchDatabase.getInstance(getApplicationContext()));

        if (getIntent() != null) {
            // Both default to -1 when the extras are absent, and a mode other than 9 or 10 starts
            // no load below.
            notificationId = getIntent().getLongExtra("BUNDLE_PARAMETER_NOTIFICATION_ID", -1);
            notificationMode = getIntent().getIntExtra("BUNDLE_PARAMETER_NOTIFICATION_MODE", -1);
            fromSubscribedNotification = getIntent().getBooleanExtra("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", false);
        }

        reservationRepository = BuyRepository.getInstance();

        binding.setViewModel(viewModel);

        // Data binding.
        binding.setPagedListener(this);
        // Without a lifecycle owner the bound LiveData would not refresh the layout.
        binding.setLifecycleOwner(this);

        // Toolbar
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.selector_actionbar_button_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            // This title only holds until the first result arrives and replaces it with the
            // result's caption.
            getSupportActionBar().setTitle(getString(
                    notificationMode == 10 ? R.string.subscribed_notification_label_start_to_subscribe_condition :
                            R.string.title_community_subscribed));
        }

        // Get the details of this condition.
        SubscribedNotificationItemResult retained = notificationMode == 10 ? viewModel.getFavoriteResult().getValue() : viewModel.getSubscribedResult().getValue();
        // Reloading is skipped only when both a saved state and a retained result exist. For
        // example, a saved count of 50 and a retained page of 25 give 25 here, and the observer
        // brings it back to 50. A saved state without retained data falls through and starts again
        // from offset 0.
        if (savedInstanceState != null && retained != null) {
            // The retained page is delivered again to the observer, which adds its size back.
            loadedCount = savedInstanceState.getInt("loadedCount") - retained.getResults().size();
        } else if (notificationMode == 10) {
            // Only condition mode loads the condition itself, which feeds applyConditionObject and
            // so the search params used by the detail dialog.
            viewModel.loadConditionResult(notificationId);

            // Load the first page of houses.
            viewModel.loadSearchHouses(notificationId, 0, 25);
        } else if (notificationMode == 9) {
            // Community mode loads only the first page; it has no condition to translate.
            viewModel.loadSubscribedHouses(notificationId, 0, 25);
        }

        // Observe the loaded results.
        viewModel.getFavoriteResult().observe(this,
                this::applyConditionItemResult);

        // Both result observers are registered in every mode. LiveData hands each observer its
        // latest value once the activity is active, so results of the loads started above still
        // reach the observers.
        viewModel.getSubscribedResult().observe(this,
                this::applyCommunityItemResult);

        // Delivers the subscribed condition that applyConditionObject turns into searchParams.
        viewModel.getConditionResult().observe(this,
                this::applyConditionObject);

        // Item events from the list.
        viewModel.getEvents().observe(this,
                this::onNotificationTapped);

        // Event 103 shows the more menu.
        viewModel.getErrorLiveData().observe(this,
                this::onViewMoreConfirmedPlaceholder);
    }

    /**
     * Runs again after every invalidateOptionsMenu call, which the result observers make once
     * optionsMenuVisible has become true.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.buy_condition_notification, menu);

        // Show the detail item that fits the mode.
        MenuItem moreMenu = menu.findItem(R.id.action_more_condition_notify);
        // With a mode other than 9 or 10 both detail items stay hidden.
        moreMenu.getSubMenu().findItem(R.id.menu_condition_detail).setVisible(notificationMode == 10);
        moreMenu.getSubMenu().findItem(R.id.menu_community_detail).setVisible(notificationMode == 9);

        // Hide more menu until the title is ready.
        moreMenu.setVisible(optionsMenuVisible);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The tracker is fetched once and handed to the dialog button handlers, which send their
        // own hits.
        Tracker t = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);

        // Each branch sends its analytics hit first and then acts, and super is called for every
        // item at the end.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_more_condition_notify && notificationMode == 10) {
            t.send(new HitBuilders.EventBuilder()
                    .setCategory("notification")
                    .setAction("tap")
                    .setLabel(notificationMode == 10 ? "notification_object_condition_menu" : "notification_object_community_menu")
                    .build());
        } else if (item.getItemId() == R.id.menu_condition_detail) {
            t.send(new HitBuilders.EventBuilder()
                    .setCategory("notification")
                    .setAction("tap")
                    .setLabel("notification_object_condition_menu_1")
                    .build());

            // The positive button saves the search params and returns to search, and the negative
            // one only logs a hit and closes.
            new AlertDialog.Builder(BuyConditionNotificationActivity.this)
                    .setTitle(getString(R.string.condition_subscribed_detail_alert_title))
                    .setMessage(description)
                    .setPositiveButton(getString(R.string.dialog_action_view_more),
                            (dialog, which) -> onViewMoreConfirmed(t, dialog, which))
                    .setNegativeButton(getText(R.string.action_confirm),
                            (dialog, which) -> onDetailDismissed(t, dialog, which))
                    .show();
        } else if (item.getItemId() == R.id.menu_condition_clear_notification) {
            t.send(new HitBuilders.EventBuilder()
                    .setCategory("notification")
                    .setAction("tap")
                    .setLabel(notificationMode == 10 ? "notification_object_condition_menu_2" : "notification_object_community_menu_2")
                    .build());

            // The clear dialog sends a hit on either button, and only the positive one changes
            // data through the view model.
            new AlertDialog.Builder(BuyConditionNotificationActivity.this)
                    .setTitle(getString(R.string.subscribed_notification_alert_title_clear_notify))
                    .setMessage(getString(R.string.subscribed_notification_alert_message_clear_notify))
                    .setPositiveButton(getText(R.string.action_clear),
                            (dialog, which) -> onClearConfirmed(t, dialog, which))
                    .setNegativeButton(getText(R.string.action_cancel),
                            (dialog, which) -> onClearCancelled(t, dialog, which))
                    .show();
        } else if (item.getItemId() == R.id.menu_condition_cancel_subscribed) {
            t.send(new HitBuilders.EventBuilder()
                    .setCategory("notification")
                    .setAction("tap")
                    .setLabel(notificationMode == 10 ? "notification_object_condition_menu_3" : "notification_object_community_menu_3")
                    .build());

            new AlertDialog.Builder(BuyConditionNotificationActivity.this)
                    .setTitle(getString(notificationMode == 10 ? R.string.condition_subscribed_cancel_subscribed_alert_title : R.string.community_subscribed_notification_cancel_alert_title))
                    .setMessage(String.format(getString(R.string.subscribed_notification_alert_message_cancel_subscribed), description))
                    .setPositiveButton(getString(R.string.action_confirm_cancel),
                            (dialog, which) -> onCancelSubscriptionConfirmed(t, dialog, which))
                    .setNegativeButton(getString(R.string.action_reject),
                            (dialog, which) -> onCancelSubscriptionRejected(t, dialog, which))
                    .show();
        } else if (item.getItemId() == R.id.menu_community_detail) {
            t.send(new HitBuilders.EventBuilder()
                    .setCategory("notification")
                    .setAction("tap")
                    .setLabel("notification_object_community_menu_1")
                    .build());

            Intent intent = new Intent(BuyConditionNotificationActivity.this, BuyCommunityDetailActivity.class);
            intent.putExtra("BUNDLE_PARAMETER_COMMUNITY_ID", notificationId);
            intent.putExtra("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", fromSubscribedNotification);
            // The reply comes back through onActivityResult with request code 1001.
            startActivityForResult(intent, 1001);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs for each page delivered in condition mode. Clearing isIdle lets onLoadMore ask for the
     * next page, and the page size is added to loadedCount. The menu is rebuilt so the more item
     * appears.
     */
    private void applyConditionItemResult(SubscribedNotificationItemResult result) {
        if (result == null) {
            return;
        }

        isIdle = false;
        total = result.getTotal();
        loadedCount += result.getResults().size();

        optionsMenuVisible = true;
        description = result.getDescription();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(result.getCaption());
        }
        invalidateOptionsMenu();
    }

    /**
     * Same bookkeeping for community pages, except that the caption also serves as the
     * description, and the menu is rebuilt only when an action bar exists.
     */
    private void applyCommunityItemResult(SubscribedNotificationItemResult result) {
        if (result != null) {
            isIdle = false;
            total = result.getTotal();
            loadedCount += result.getResults().size();

            optionsMenuVisible = true;
            description = result.getCaption();

            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(result.getCaption());
                invalidateOptionsMenu();
            }
        }
    }

    // Units 8 and 9 are resolved to MRT (4), school (3) or city (1) by which id is set.
    private int getSearchDataUnit(ConditionObject condition) {
        int unit = condition.getSearchDataUnit();

        // Only units 8 and 9 are remapped, with the MRT station checked first, then the school,
        // then the city. For example, unit 8 with station 0, a blank school id and a city id set
        // yields 1. When none of the three is set, the unit stays 8 or 9.
        if (condition.getSearchDataUnit() == 8 || condition.getSearchDataUnit() == 9) {
            unit = condition.getMrtStationId() != 0 ? 4 :
                    (StringUtils.isNotBlank(condition.getSchoolId()) ? 3 :
                            (StringUtils.isNotBlank(condition.getCityId()) ? 1 : unit));
        }

        return unit;
    }

    /**
     * Appends to the list held by searchParams and sets it back, once for each value a district
     * lookup emits.
     */
    private void addAreaName(District area) {
        ArrayList<String> names = searchParams.getAreaNames();
        names.add(area.getName());
        searchParams.setAreaNames(names);
    }

    /**
     * A lookup that yields null leaves the city name unchanged.
     */
    private void setCityName(City city) {
        if (city != null) {
            searchParams.setCityName(city.getName());
        }
    }

    /**
     * Translates the server condition into searchParams field by field, and the resolved unit
     * decides whether the city and area ids go into the city slots or the school slots.
     */
    private void applyConditionObject(SubscribedNotificationConditionResult condition) {
        if (condition == null || condition.getConditionObject() == null) {
            return;
        }

        ConditionObject conditionObject = condition.getConditionObject();
        int unit = getSearchDataUnit(conditionObject);

        searchParams.setSearchDataUnit(unit);

        //
        // Set city id?
        //

        if (unit == 1) {
            // The same city id lands in the city slot for unit 1 and in the school city slot for
            // unit 3, and other units set neither.
            searchParams.setCityID(conditionObject.getCityId());
        } else if (unit == 3) {
            searchParams.setSchoolCityId(conditionObject.getCityId());
        }

        //
        // Set area ids?
        //

        List<Integer> areaID = new ArrayList<>();

        if (StringUtils.isNotBlank(conditionObject.getAreaId())) {
            // The area id is a comma list, so "3,7" becomes [3, 7]. Each piece must be a plain
            // integer with no spaces, or parseInt throws.
            String[] areas = conditionObject.getAreaId().split(",");
            for (String area : areas) {
                areaID.add(Integer.parseInt(area));
            }
        }

        if (unit == 1) {
            searchParams.setAreaIDs(areaID);
        } else if (unit == 3) {
            // In school mode the whole area string is parsed as one number, so it must hold a
            // single id, and a blank value becomes 0.
            searchParams.setSchoolAreaId(StringUtils.isNotBlank(conditionObject.getAreaId()) ? Integer.parseInt(conditionObject.getAreaId()) : 0);
        }

        //
        // Set area and city names?
        //

        // Set area names for displaying only.
        if (areaID.size() > 0) {
            // The lookups answer asynchronously, so names are appended in the order the results
            // arrive, and only after this method returns.
            for (int area : areaID) {
                searchRepository.getDistrict(Integer.toString(area)).observe(this,
                        this::addAreaName);
            }
        }

        // Set city name for displaying only.
        if (conditionObject.getCityId() != null && !conditionObject.getCityId().isEmpty()) {
            // The city name arrives the same way and may still be missing if the user opens search
            // before the lookup answers.
            searchRepository.getCity(conditionObject.getCityId()).observe(this,
                    this::setCityName);
        }

        //
        // Set others info.
        //

        // Set all other search params.
        searchParams.setSchoolTypeID(conditionObject.getSchoolType());
        searchParams.setSchoolID(conditionObject.getSchoolId());
        searchParams.setMRTAreaName(conditionObject.getMrtArea());
        searchParams.setMRTLineID(conditionObject.getMrtLineId());
        searchParams.setMRTStationID(conditionObject.getMrtStationId());
        searchParams.setNELatitude(conditionObject.getNELatitude());
        searchParams.setNELongitude(conditionObject.getNELongitude());
        searchParams.setSWLatitude(conditionObject.getSWLatitude());
        searchParams.setSWLongitude(conditionObject.getSWLongitude());
        searchParams.setKeyword(conditionObject.getKeyword());
        // A level of zero or below is stored as -1. The range fields below follow the same rule,
        // so a low price of 0 and a high price of 500 become -1 and 500.
        searchParams.setLevel(conditionObject.getLevel() > 0 ? conditionObject.getLevel() : -1L);

        ArrayList<Integer> usageTypes = new ArrayList<>();
        if (conditionObject.getPurposeIds() != null) {
            for (String purposeID : conditionObject.getPurposeIds()) {
                // Purpose ids arrive as strings and must each parse as an integer.
                usageTypes.add(Integer.parseInt(purposeID));
            }
        }
        searchParams.setUsageTypes(usageTypes);

        searchParams.setPriceL(conditionObject.getPriceL() > 0 ? conditionObject.getPriceL() : -1L);
        searchParams.setPriceH(conditionObject.getPriceH() > 0 ? conditionObject.getPriceH() : -1L);

        ArrayList<Integer> buildingTypes = new ArrayList<>();
        if (conditionObject.getCaseTypes() != null) {
            for (String typeID : conditionObject.getCaseTypes()) {
                // Entries equal to "0" are dropped, so ["0", "2"] becomes [2].
                if (!typeID.equals("0")) {
                    buildingTypes.add(Integer.parseInt(typeID));
                }
            }
        }
        searchParams.setBuildingTypes(buildingTypes);
        searchParams.setStructureL(conditionObject.getRoomL() > 0 ? conditionObject.getRoomL() : -1L);
        searchParams.setStructureH(conditionObject.getRoomH() > 0 ? conditionObject.getRoomH() : -1L);
        searchParams.setFootageL(conditionObject.getPinL() > 0 ? conditionObject.getPinL() : -1L);
        searchParams.setFootageH(conditionObject.getPinH() > 0 ? conditionObject.getPinH() : -1L);
        searchParams.setUnitPriceL(conditionObject.getUnitPriceL() > 0 ? conditionObject.getUnitPriceL() : -1L);
        searchParams.setUnitPriceH(conditionObject.getUnitPriceH() > 0 ? conditionObject.getUnitPriceH() : -1L);

        ArrayList<Integer> features = new ArrayList<>();
        if (conditionObject.getFlags() != null) {
            for (String flagID : conditionObject.getFlags()) {
                features.add(Integer.parseInt(flagID));
            }
        }
        searchParams.setFeatureTypes(features);
        searchParams.setParkingSpace(conditionObject.getParkingSpace());
        searchParams.setAgeL(conditionObject.getBuildingAgeL() > 0 ? conditionObject.getBuildingAgeL() : -1L);
        searchParams.setAgeH(conditionObject.getBuildingAgeH() > 0 ? conditionObject.getBuildingAgeH() : -1L);
    }

    private void startReservation(Intent intent, Pair data) {
        // The spinner turned on for event 10006 is turned off on every emission, even when no
        // detail came back.
        viewModel.getLoading().setValue(false);

        // Without a house detail no screen is opened.
        if (data.first == null) {
            return;
        }

        // The raw Pair is cast, so the first element must be a HouseForSellDetail.
        HouseForSellDetail houseResult = (HouseForSellDetail) data.first;

        Bundle bundle = new Bundle();
        bundle.putLong("HFID", houseResult.getHFID());
        bundle.putDouble("Price", houseResult.getPrice());
        bundle.putString("caseType", houseResult.getCaseTypeShow());
        // The agent is read twice, once here and once for its brand, so the detail must carry one.
        bundle.putString("AgentName", houseResult.getAgent().getName());
        bundle.putString("county", houseResult.getCounty());
        bundle.putString("district", houseResult.getDistrict());
        bundle.putBoolean("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", false);
        // The reservation mode tells the next screen which flow it came from: 1004 for condition
        // mode and 1005 for any other mode.
        bundle.putInt("RESERVATION_MODE", notificationMode == 10 ? 1004 : 1005);
        bundle.putString("caseName", houseResult.getCaseName());
        bundle.putString("brand", houseResult.getAgent().getBrand());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Acts on list event codes: 3 opens the house detail, 5 returns to search, 201 returns a
     * cancelled subscription, and 10006 starts a reservation. Any other code is ignored.
     */
    private void onNotificationTapped(Pair<Integer, Object> events) {
        if (events == null) {
            return;
        }

        if (events.first == 3) {
            if (notificationMode == 9) {
                Tracker t = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
                t.send(new HitBuilders.EventBuilder()
                        .setCategory("notification")
                        .setAction("tap")
                        .setLabel("notification_object_community_detail")
                        .build());
            }

            // For code 3 the second element must be the tapped HouseForSell.
            HouseForSell houseForSell = (HouseForSell) events.second;
            Intent intent = new Intent(this, BuyHouseDetailActivity.class);
            intent.putExtra("HFID", houseForSell.getHFID());
            intent.putExtra("Picture", houseForSell.getCoverPicture());
            intent.putExtra("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", "notilist");
            intent.putExtra("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", true);
            intent.putExtra("SEARCH_MODE", 0);
            startActivity(intent);
        } else if (events.first == 5) {
            if (notificationMode == 9) {
                Tracker t = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
                t.send(new HitBuilders.EventBuilder()
                        .setCategory("notification")
                        .setAction("tap")
                        .setLabel("notification_object_community_other")
                        .build());
            }

            // Unlike the detail dialog's view-more path, this one returns to search without saving
            // searchParams.
            getIntent().putExtra("BUNDLE_PARAMETER_SWITCH_TO_SEARCH_CHANNEL", true);
            setResult(RESULT_OK, getIntent());
            finish();
        } else if (events.first == 201) {
            // Returns the cancel flag and the id directly, without going through onBackPressed.
            getIntent().putExtra("BUNDLE_PARAMETER_CANCEL_SUBSCRIBED", true);
            getIntent().putExtra("BUNDLE_PARAMETER_NOTIFICATION_ID", notificationId);
            setResult(RESULT_OK, getIntent());
            finish();
        } else if (events.first == 10006) {
            if (events.second == null) {
                return;
            }

            // Shows the spinner until startReservation runs.
            viewModel.getLoading().setValue(true);

            HouseForSell houseForSell = (HouseForSell) events.second;
            Intent intent = new Intent(this, HouseReservationActivity.class);
            // The fetch returns LiveData tied to this activity, and each emission calls
            // startReservation with the same intent.
            reservationRepository.fetchHouseDetail(this, houseForSell.getHFID())
                    .observe(this, data -> startReservation(intent, data));
        }
    }

    private void onViewMoreConfirmedPlaceholder(Pair<Integer, ServerError> events) {
        if (events == null) {
            return;
        }

        // Only error code 103 is acted on here, and it reveals the more menu even when no result
        // has set the title.
        if (events.first == 103) {
            optionsMenuVisible = true;
            invalidateOptionsMenu();
        }
    }

    private void onClearConfirmed(Tracker t,
                                  DialogInterface dialog,
                                  int which) {

        t.send(new HitBuilders.EventBuilder()
                .setCategory("notification")
                .setAction("tap")
                .setLabel(notificationMode == 9 ? "notification_object_community_menu_2_box1" : "notification_object_condition_menu_2_box2")
                .build());

        // Mode 9 calls favoriteHouse and mode 10 calls unfavoriteHouse with the notification id,
        // and any other mode only sends the hit. The dialog closes by itself after a button press.
        if (notificationMode == 9) {
            viewModel.favoriteHouse(notificationId);
        } else if (notificationMode == 10) {
            viewModel.unfavoriteHouse(notificationId);
        }
    }

    private void onClearCancelled(Tracker t,
                                  DialogInterface dialog,
                                  int which) {

        t.send(new HitBuilders.EventBuilder()
                .setCategory("notification")
                .setAction("tap")
                .setLabel(notificationMode == 10 ? "notification_object_condition_menu_2_box1" : "notification_object_community_menu_2_box2")
                .build());
        // Closes the dialog after logging the cancel hit.
        dialog.dismiss();
    }

    private void onCancelSubscriptionConfirmed(Tracker t,
                                               DialogInterface dialog,
                                               int which) {

        t.send(new HitBuilders.EventBuilder()
                .setCategory("notification")
                .setAction("tap")
                .setLabel(notificationMode == 10 ? "notification_object_condition_menu_3_box2" : "notification_object_community_menu_3_box1")
                .build());

        // Mode 10 calls uncollectHouse and mode 9 calls collectHouse, and other modes only send
        // the hit.
        if (notificationMode == 10) {
            viewModel.uncollectHouse(notificationId);
        } else if (notificationMode == 9) {
            viewModel.collectHouse(notificationId);
        }
    }

    private void onCancelSubscriptionRejected(Tracker t,
                                              DialogInterface dialog,
                                              int which) {

        t.send(new HitBuilders.EventBuilder()
                .setCategory("notification")
                .setAction("tap")
                .setLabel(notificationMode == 10 ? "notification_object_condition_menu_3_box1" : "notification_object_community_menu_3_box2")
                .build());
        dialog.dismiss();
    }

    private void onViewMoreConfirmed(Tracker t,
                                     DialogInterface dialog,
                                     int which) {

        t.send(new HitBuilders.EventBuilder()
                .setCategory("notification")
                .setAction("tap")
                .setLabel("notification_object_condition_menu_1_box1")
                .build());

        // The params are saved before returning so the search screen can read them. Area and city
        // names are included only if their lookups have already answered.
        SearchConditionStore.saveSearchParams(getApplicationContext(), searchParams);
        getIntent().putExtra("BUNDLE_PARAMETER_SWITCH_TO_SEARCH_CHANNEL", true);
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * Static because it uses only the tracker and the dialog it is given.
     */
    public static void onDetailDismissed(Tracker t,
                                         DialogInterface dialog,
                                         int which) {

        t.send(new HitBuilders.EventBuilder()
                .setCategory("notification")
                .setAction("tap")
                .setLabel("notification_object_condition_menu_1_box2")
                .build());
        dialog.dismiss();
    }

    @Override
    public void onLoadMore() {
        // isIdle is set here and cleared when a page arrives, so while a request is pending
        // further calls do nothing. Before the first page arrives it is still at its initial
        // value, so no extra page is requested.
        if (!isIdle && loadedCount < total) {
            isIdle = true;
            // The last page is trimmed to what remains. For example, a total of 60 with 50 loaded
            // asks for 10 at offset 50.
            int limit = Math.min(total - loadedCount, 25);

            // Any mode other than 10 pages through the community loader.
            if (notificationMode == 10) {
                viewModel.loadSearchHouses(notificationId, loadedCount, limit);
            } else {
                viewModel.loadSubscribedHouses(notificationId, loadedCount, limit);
            }
        }
    }
}
