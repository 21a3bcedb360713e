/*
 * Shows one of two paged lists, chosen by the mode argument: houses for sell (7) or notification
 * history (8). The fragment builds its view model, asks for a first page of 25, and observes sell
 * results, history results and an event stream. Each page advances a per-mode counter and updates
 * the shared total and loading flag, which loadMore and computeLoadSize use for the next request.
 * Events open the house detail screen, return to the search channel, or fetch a detail before
 * opening the reservation screen; menu items log analytics events and confirm clearing through
 * dialogs.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.model.gson.buy.houses.HousesForSell;
import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedNotificationItemResult;
import com.syvatix.buyapp.mvvm.view.activity.BuyHouseDetailActivity;
import com.syvatix.buyapp.mvvm.view.activity.HouseReservationActivity;

public class SubscribedHouseListFragment extends Fragment implements PagedListener {
    /**
     * Bundle key under which newInstance stores the mode and onCreate reads it back.
     */
    private static final String PARAMETER_MODE = "PARAMETER_MODE";

    /**
     * Shared repository instance; here it serves only the house detail fetch before a reservation.
     */
    public BuyRepository repository = BuyRepository.getInstance();

    public SubscribedNotificationViewModel viewModel;

    // UI binding
    public FragmentSubscribedListBinding binding;

    // 7: houses for sell, 8: notification history
    public int mode;

    /**
     * loading blocks a second loadMore until a page result arrives; loadedCount counts sell rows
     * (mode 7), loadedCountHouse counts history rows (mode 8), and total is the last total
     * reported by either result.
     */
    public boolean loading;
    public int loadedCount, loadedCountHouse, total;

    public SubscribedHouseListFragment() {
        // Required empty public constructor
    }

    /**
     * The mode travels in the arguments Bundle, so it is read again when the system recreates the
     * fragment through the empty constructor.
     */
    public static SubscribedHouseListFragment newInstance(int mode) {
        SubscribedHouseListFragment fragment = new SubscribedHouseListFragment();
        Bundle args = new Bundle();
        args.putInt(PARAMETER_MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mode stays 0, which matches no case in the loaders below, so no page
        // is requested.
        if (getArguments() != null) {
            mode = getArguments().getInt(PARAMETER_MODE);
        }
        setHasOptionsMenu(true);

        // The factory receives the mode and the view model is scoped to this fragment; with no
        // attached activity viewModel stays null.
        if (getActivity() != null)
            viewModel = new ViewModelProvider(this, new BuyHouseDetailViewModelFactory(getActivity().getApplication(), mode)).get(SubscribedNotificationViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // layout binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_house_subscribed_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so binding already exists; the lifecycle owner lets LiveData
        // used by the layout update the views.
        super.onActivityCreated(savedInstanceState);
        binding.setViewModel(viewModel);
        binding.setMode(mode);
        binding.setListener(this);
        binding.setLifecycleOwner(this);

        // Counters restart at zero before the first page, which uses offset 0 and size 25.
        loadedCount = 0;
        loadedCountHouse = 0;
        switch (mode) {
            case 7:
                viewModel.loadSellPage(0, 25L);
                break;
            case 8:
                viewModel.loadHistoryPage(0, 25);
                break;
        }

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are registered again with the next view.
        viewModel.getHousesLiveData().observe(getViewLifecycleOwner(), this::onSellLoaded);
        viewModel.getHistoryResult().observe(getViewLifecycleOwner(), this::onSubscribedLoaded);
        viewModel.getEvents().observe(getViewLifecycleOwner(), this::handleResult);
    }

    /**
     * Clears loading, narrows the reported total to int and adds this page's row count; a first
     * page of 25 out of 60 leaves loadedCount 25 and total 60.
     */
    private void onSellLoaded(HousesForSell result) {
        loading = false;
        total = (int) result.getTotal();
        loadedCount += result.getResults().size();
    }

    /**
     * Same steps as onSellLoaded, but history rows advance loadedCountHouse instead.
     */
    private void onSubscribedLoaded(SubscribedNotificationItemResult result) {
        loading = false;
        total = result.getTotal();
        loadedCountHouse += result.getResults().size();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1001 is the detail screen started for event 3; a missing HFID defaults to -1 and
        // fails the positive check.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001 && data != null) {
            long hfid = data.getLongExtra("HFID", -1);
            boolean isReservationSubmitted = data.getBooleanExtra("BUNDLE_PARAMETER_COMMUNITY_SUBSCRIBED", false);
            // The house is dropped from the sell list only when the detail screen did not set the
            // flag stored under BUNDLE_PARAMETER_COMMUNITY_SUBSCRIBED.
            if (hfid > 0 && !isReservationSubmitted)
                viewModel.removeSellHouse(hfid);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home hands the activity's own intent back as RESULT_OK with the search-channel flag
        // false, then finishes with a slide-out transition.
        if (item.getItemId() == android.R.id.home) {
            getActivity().getIntent().putExtra("BUNDLE_PARAMETER_SWITCH_TO_SEARCH_CHANNEL", false);
            getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
            return true;
        }
        else if (item.getItemId() == R.id.action_more) {

            // GA
            MainApplication application = (MainApplication) getActivity().getApplication();
            // The more action only logs an event; with no return in this branch it falls through
            // to the superclass result.
            Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("notification")
                    .setAction("tap")
                    .setLabel(mode == 8 ? "notification_object_noti_menu" : "notification_object_my_menu")
                    .build());
        }
        else if (item.getItemId() == R.id.menu_clear_notification) {

            // GA
            MainApplication application = (MainApplication) getActivity().getApplication();
            Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("notification")
                    .setAction("tap")
                    .setLabel("notification_object_noti_clean")
                    .build());

            // Both button callbacks capture the tracker, so each choice logs its own label.
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.subscribed_notification_alert_title_clear_notify))
                    .setMessage(getString(R.string.subscribed_notification_alert_message_clear_notify))
                    .setPositiveButton(getText(R.string.action_clear), (dialog, which) -> onClearConfirmed(tracker, dialog, which))
                    .setNegativeButton(getText(R.string.action_cancel), (dialog, which) -> onClearCancelled(tracker, dialog, which))
                    .show();
            return true;
        }
        else if (item.getItemId() == R.id.menu_clear_off_shelf) {

            // GA
            MainApplication application = (MainApplication) getActivity().getApplication();
            Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("notification")
                        .setAction("tap")
                        .setLabel(mode == 8 ? "notification_object_noti_del" : "notification_object_my_menu_del")
                        .build());

            // Same dialog pattern as clearing: confirming refreshes the sell list, cancelling only
            // logs and dismisses.
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.subscribed_notification_alert_title_delete_off_shelf_item))
                    .setMessage(getString(R.string.subscribed_notification_alert_message_delete_off_shelf_item))
                    .setPositiveButton(getText(R.string.action_delete), (dialog, which) -> onDeleteConfirmed(tracker, dialog, which))
                    .setNegativeButton(getText(R.string.action_cancel), (dialog, which) -> onDeleteCancelled(tracker, dialog, which))
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets both page counters before reloading history, so later results count rows from zero
     * again.
     */
    private void onClearConfirmed(Tracker tracker, DialogInterface dialog, int which) {
        // GA
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("notification")
                .setAction("tap")
                .setLabel("notification_object_noti_clean_error2")
                .build());

        loadedCount = 0;
        loadedCountHouse = 0;
        viewModel.loadHistory();
    }

    /**
     * Static because it uses only its arguments.
     */
    public static void onClearCancelled(Tracker tracker,DialogInterface dialog, int which) {
        // GA
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("notification")
                .setAction("tap")
                .setLabel("notification_object_noti_clean_error1")
                .build());

        dialog.dismiss();
    }

    private void onDeleteConfirmed(Tracker tracker, DialogInterface dialog, int which) {
        // GA
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("notification")
                .setAction("tap")
                .setLabel(mode == 8 ? "notification_object_noti_del_error2" : "notification_object_my_menu_del_error2")
                .build());

        viewModel.refreshSellHouses();
    }

    private void onDeleteCancelled(Tracker tracker, DialogInterface dialog, int which) {
        // GA
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("notification")
                .setAction("tap")
                .setLabel(mode == 8 ? "notification_object_noti_del_error1" : "notification_object_my_menu_del_error1")
                .build());

        dialog.dismiss();
    }

    /**
     * Handles the detail fetched for event 10006: it first hides the loading indicator, then, only
     * when the Pair's first value is present, copies price, agent, location and case fields into
     * extras and starts the reservation screen held in intent. A null first value just stops
     * loading.
     */
    private void openReservation(Intent intent, Pair fetchResult) {
        viewModel.getLoading().setValue(false);
        if (fetchResult.first != null) {
            HouseForSellDetail houseForSellDetail = (HouseForSellDetail) fetchResult.first;
            Bundle reservationInfo = new Bundle();
            reservationInfo.putLong("HFID", houseForSellDetail.getHFID());
            reservationInfo.putDouble("Price", houseForSellDetail.getPrice());
            reservationInfo.putString("caseType", houseForSellDetail.getCaseTypeShow());
            reservationInfo.putString("AgentName", houseForSellDetail.getAgent().getName());
            reservationInfo.putString("county", houseForSellDetail.getCounty());
            reservationInfo.putString("district", houseForSellDetail.getDistrict());
            reservationInfo.putString("caseName", houseForSellDetail.getCaseName());
            reservationInfo.putString("brand", houseForSellDetail.getAgent().getBrand());
            reservationInfo.putBoolean("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", false);
            // The reservation screen gets RESERVATION_MODE 1003 and a false
            // subscribed-notification flag as fixed values from this path.
            reservationInfo.putInt("RESERVATION_MODE", 1003);
            intent.putExtras(reservationInfo);
            startActivity(intent);
        }
    }

    /**
     * Dispatches view model events by their integer key; a null event is ignored and unknown keys
     * do nothing.
     */
    private void handleResult(Pair<Integer, Object> result) {
        if (result != null) {
            // GA
            MainApplication application = (MainApplication) getActivity().getApplication();
            Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);
            
            switch (result.first) {
                case 3:
                    // Event 3 carries the tapped HouseForSell; the detail screen is started for
                    // request 1001, which onActivityResult checks.
                    if (result.second != null) {
                        // GA
                        tracker.send(new HitBuilders.EventBuilder()
                                .setCategory("member")
                                .setAction("click")
                                .setLabel(mode == 8 ? "notification_object_noti_detail" : "notification_object_my_deatil")
                                .build());

                        HouseForSell houseForSell= (HouseForSell) result.second;
                        Intent intent = new Intent(getActivity(), BuyHouseDetailActivity.class);
                        intent.putExtra("HFID", houseForSell.getHFID());
                        intent.putExtra("Picture", houseForSell.getCoverPicture());
                        intent.putExtra("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", true);
                        intent.putExtra("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", "notilist");
                        intent.putExtra("SEARCH_MODE", 0);

                        startActivityForResult(intent, 1001);
                    };

                    break;
                // Event 4 returns to the caller with the search-channel flag true, the opposite of
                // the home button.
                case 4:
                    // GA
                    tracker.send(new HitBuilders.EventBuilder()
                            .setCategory("member")
                            .setAction("click")
                            .setLabel("member_houseList_search_house")
                            .build());

                    // home button
                    getActivity().getIntent().putExtra("BUNDLE_PARAMETER_SWITCH_TO_SEARCH_CHANNEL", true);
                    getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
                    getActivity().finish();
                    break;
                case 10006:
                    // Event 10006 needs the house; without it the loading indicator is never
                    // turned on.
                    if (result.second == null) return;

                    viewModel.getLoading().setValue(true);
                    HouseForSell houseForSell = (HouseForSell) result.second;
                    Intent intent = new Intent(getActivity(), HouseReservationActivity.class);
                    // Each event starts a new fetch whose LiveData is observed with the view
                    // lifecycle, and openReservation runs for every value it delivers.
                    repository.fetchHouseDetail(getActivity(), houseForSell.getHFID()).observe(getViewLifecycleOwner(), fetchResult -> openReservation(intent, fetchResult));

                    break;
            }
        }
    }

    /**
     * Requests the next page only when no page is in flight and the current mode's counter is
     * below total; the offset is that counter, loadedCountHouse for history.
     */
    @Override
    public void loadMore() {
        int loadedCount = (mode == 8 ? loadedCountHouse : this.loadedCount);
        if (!loading && loadedCount < total) {
            loading = true;
            switch (mode) {
                case 7:
                    // The offset passed is the loaded count; after a first page of 25,
                    // this passes 25.
                    viewModel.loadSellPage(loadedCount, computeLoadSize());
                    break;
                case 8:
                    viewModel.loadHistoryPage(loadedCountHouse, computeLoadSize());
                    break;
            }
        }
    }

    /**
     * Size of the next page: the rows still missing, capped at 25, or 25 when none are missing.
     * With total 60 and 50 loaded it returns 10; with 25 loaded it returns 25.
     */
    public final int computeLoadSize() {
        int loadedCount = (mode == 8 ? loadedCountHouse : this.loadedCount);
        return (loadedCount < total ? Math.min(total - loadedCount, 25) : 25);
    }
}
