/*
 * Shows a paged list of houses or communities and turns list taps into detail screens,
 * subscriptions and analytics events. Flags and parameters come from a state model shared with the
 * host activity, and results come from a result model owned by this fragment; every observer is
 * wired in onActivityCreated. reloadSearch picks the parameters for the current mode, clears the
 * list and asks for the first 25 rows. loadNextPage then appends pages until loadedCount reaches
 * the server's total. pendingHfid holds an item the user tried to subscribe to while logged out,
 * and the next loaded page subscribes to it and scrolls to it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.syvatix.buyapp.BuySettingsEventActivity;
import com.syvatix.buyapp.LoginActivity;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.SyvaTixErrorHandler;
import com.syvatix.buyapp.model.InformationEventResultObject;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.SearchCommonObject;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.buy.houses.HousesForSell;
import com.syvatix.buyapp.model.gson.buy.pricecuts.PriceCutCreateResult;
import com.syvatix.buyapp.model.gson.community.CommunityIdResult;
import com.syvatix.buyapp.model.gson.community.CommunitySearchCriteriaObject;
import com.syvatix.buyapp.model.gson.community.CommunitySearchResult;
import com.syvatix.buyapp.model.internal.SearchParams;
import com.syvatix.buyapp.mvvm.view.activity.BuyCommunityDetailActivity;
import com.syvatix.buyapp.mvvm.view.activity.BuyHouseDetailActivity;
import com.syvatix.buyapp.mvvm.view.activity.CommunityNeighbourhoodPriceActivity;
import com.syvatix.buyapp.mvvm.view.activity.RecommendViewMoreActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the listener for list taps, for paging and refresh requests, and for the background
 * LoadSearchTask that onResume starts.
 */
public class SearchListFragment extends MainScreenFragment implements
        ListEventListener,
        PagedListener,
        LoadSearchTask.LoadCallback {

    /**
     * Passed as the tag to the error handler built in onErrorEvent.
     */
    public static final String TAG = "rr1";

    /**
     * Set in onCreateView and bound to both view models in onActivityCreated, so it must not be
     * used before the view exists.
     */
    public SubscriptionListBinding binding;
    /**
     * Scoped to this fragment, so its lists and LiveData survive configuration changes but are not
     * shared with other screens.
     */
    public BindingViewModel resultViewModel;
    /**
     * Scoped to the host activity, so mode, flags and parameter drafts are shared with every
     * fragment that asks for the same model from that activity.
     */
    public MainViewModel stateViewModel;
    /**
     * Created in onCreate with two threads and shut down in onDestroy; fetchLatLng checks
     * isShutdown before submitting.
     */
    public ExecutorService executor;
    /**
     * Inflated once in onCreateView and reused by every showToast call, which overwrites its text
     * and icon each time.
     */
    public View toastView;
    /**
     * searchMode 2 selects community searches and any other value selects house searches.
     * totalCount is replaced by each result's total, while loadedCount adds up the rows received
     * since the last reload. All four start at 0.
     */
    public int searchMode, sortOrder = 0, totalCount, loadedCount;
    /**
     * -1 means no item is waiting; any other value is a house HFID or a community id, depending on
     * which result arrives next.
     */
    public long pendingHfid = -1;
    /**
     * Set only by loadNextPage and cleared by any loaded result or error, so at most one extra
     * page request runs at a time.
     */
    public boolean isLoading;
    public SearchParams searchParams = new SearchParams();
    /**
     * Remembers the last chosen sort order per search mode, so switching modes restores each
     * mode's own order.
     */
    public final HashMap<Integer, Integer> sortOrderByMode = new HashMap<>();
    /**
     * Read from the fragment arguments in onCreate and forwarded to the house detail screen; it
     * becomes null when the argument bundle lacks the key.
     */
    public String ltmContent = "";

    /**
     * All observers use the view lifecycle owner, so they detach when the view is destroyed and
     * are attached again when it is recreated.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.setHouseViewModel(resultViewModel);
        // The fragment itself serves as the subscription and banner variables, so the layout's
        // click bindings call straight into its public methods.
        binding.setSubscriptionViewModel(this);
        binding.setBannerViewModel(this);
        binding.setLifecycleOwner(this);

        // These four flags act as one-shot triggers: each handler reloads on true and then writes
        // false back. The false that this delivers is ignored.
        stateViewModel.getShowPriceFilter().observe(getViewLifecycleOwner(), this::onSellFlagChanged);
        stateViewModel.getShowStructureFilter().observe(getViewLifecycleOwner(), this::onRentFlagChanged);
        stateViewModel.getSearchTriggered().observe(getViewLifecycleOwner(), this::onCommunityFlagChanged);
        stateViewModel.getUnitPriceVisible().observe(getViewLifecycleOwner(), this::onDealFlagChanged);
        // Each page of results arrives here, both after a reload and after loadNextPage.
        resultViewModel.getHousesResult().observe(getViewLifecycleOwner(), this::onHousesLoaded);
        resultViewModel.getCommunitiesResult().observe(getViewLifecycleOwner(), this::onCommunitiesLoaded);
        resultViewModel.getEvents().observe(getViewLifecycleOwner(), this::onSearchEvent);
        resultViewModel.getCommunitySubscribeResult().observe(getViewLifecycleOwner(), this::onCommunitySubscribed);
        resultViewModel.getPriceCutResult().observe(getViewLifecycleOwner(), this::onPriceCutCreated);
        resultViewModel.getErrorEvent().observe(getViewLifecycleOwner(), this::onErrorEvent);
        // The two insert flags add recommendation rows into the list that is already loaded.
        resultViewModel.getShowTopRank().observe(getViewLifecycleOwner(), this::insertTopRankItem);
        resultViewModel.getShowLowPriceRecommend().observe(getViewLifecycleOwner(), this::insertLowPriceItem);
        // Picking a sort order always starts a full reload.
        stateViewModel.getSelectedIndex().observe(getViewLifecycleOwner(), this::onSortOrderSelected);
        // A mode change only records the mode; the reload comes from the flag observers or from a
        // sort choice.
        stateViewModel.getMode().observe(getViewLifecycleOwner(), this::onModeChanged);
    }

    /**
     * Runs on the UI thread once fetchLatLng's background task has produced a location.
     */
    private void onLocationReady(LatLng latLng) {
        reloadForLocation(latLng);
    }

    /**
     * Set by onActivityResult for request 211 and cleared by onResume, which then forces a reload.
     */
    public boolean needsRefresh = false;

    @Override
    public boolean isScrollEnabled() {
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    /**
     * Called with the ids loaded by the background task; the list is passed straight to the result
     * model.
     */
    @Override
    public void onVisitedIdsLoaded(List<Long> labels) {
        resultViewModel.updateIdList(labels);
    }

    /**
     * Positive button of the login dialog. It opens the login screen with a slide-up animation and
     * leaves pendingHfid as it is, so the next loaded page still looks for that item.
     */
    private void onLoginClicked(DialogInterface dialog, int which) {

        final Intent myIntent = new Intent(getContext(), LoginActivity.class);
        startActivity(myIntent);
        // The fragment may already be detached when the button is pressed, so the animation is
        // only applied while an activity is present.
        if (getActivity() != null)
            getActivity().overridePendingTransition(R.anim.move_in_bottom, R.anim.fade_back);
    }

    /**
     * The dialog closes on its own and nothing else happens.
     */
    public static void onCancelClicked(DialogInterface dialog, int which) {
        // Do nothing
    }

    /**
     * Uses requireActivity, so calling it while the fragment is not attached throws
     * IllegalStateException.
     */
    public final void showLoginDialog(String title, String message, String buttonLogin, String buttonCancel) {
        new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonLogin, this::onLoginClicked)
                .setNegativeButton(buttonCancel, SearchListFragment::onCancelClicked)
                .show();
    }

    /**
     * Fired for house mode 0 after its filters are reset. It restores the mode's sort order,
     * reloads, and then clears the flag.
     */
    private void onSellFlagChanged(Boolean isSell) {
        if (isSell) {
            syncSortOrder();
            stateViewModel.getShowPriceFilter().setValue(false);
        }
    }

    /**
     * Counterpart of onSellFlagChanged for the flag that resetSearchParams raises in mode 1.
     */
    private void onRentFlagChanged(Boolean isRent) {
        if (isRent) {
            syncSortOrder();
            stateViewModel.getShowStructureFilter().setValue(false);
        }
    }

    /**
     * Adds one recommendation header as the fifth row, and only when more than four rows are
     * loaded. For example, 25 rows become 26, with the header at index 4. The list held by the
     * LiveData is changed in place and then set again so that observers are notified.
     */
    private void insertTopRankItem(Boolean shouldInsert) {
        if (shouldInsert) {
            SearchCommonObject rankItem = new SearchCommonObject();
            rankItem.setMode(11);
            rankItem.setRecyclerItemType(R.layout.recyclerview_search_list_recommend_layout);
            rankItem.setTitle(getString(R.string.search_top_rank_title));
            rankItem.setVisited(false);
            List<SearchCommonObject> items = resultViewModel.getSearchItems().getValue();
            if (items != null && items.size() > 4) {
                items.add(4, rankItem);
                resultViewModel.setSearchItems(items);
            }
        }
    }

    /**
     * Same insert at index 14, needing more than 14 rows. If the top-rank header went in first,
     * the row that was at index 13 now sits at 14, and this header lands just before it.
     */
    private void insertLowPriceItem(Boolean shouldInsert) {
        if (shouldInsert) {
            SearchCommonObject lowerPriceItem = new SearchCommonObject();
            lowerPriceItem.setMode(11);
            lowerPriceItem.setRecyclerItemType(R.layout.recyclerview_search_list_recommend_layout);
            lowerPriceItem.setTitle(getString(R.string.search_low_price_recommend_title));
            lowerPriceItem.setVisited(false);
            List<SearchCommonObject> items = resultViewModel.getSearchItems().getValue();
            if (items != null && items.size() > 14) {
                items.add(14, lowerPriceItem);
                resultViewModel.setSearchItems(items);
            }
        }
    }

    /**
     * Storing the order under the current mode lets syncSortOrder give it back the next time that
     * mode's flag fires.
     */
    private void onSortOrderSelected(Integer sortOrder) {
        this.sortOrder = sortOrder;
        sortOrderByMode.put(searchMode, sortOrder);
        reloadSearch();
    }

    /**
     * The result model gets its own copy of the mode, which it reads apart from this fragment.
     */
    private void onModeChanged(Integer mode) {
        searchMode = mode;
        resultViewModel.searchMode = mode;
    }

    /**
     * Fired for community mode 2. It restores the sort order, reloads, and clears the flag.
     */
    private void onCommunityFlagChanged(Boolean isCommunity) {
        if (isCommunity) {
            syncSortOrder();
            stateViewModel.getSearchTriggered().setValue(false);
        }
    }

    /**
     * Handles the fourth trigger flag in the same way: it syncs the sort order, reloads, and
     * clears the flag.
     */
    private void onDealFlagChanged(Boolean isDeal) {
        if (isDeal) {
            syncSortOrder();
            stateViewModel.getUnitPriceVisible().setValue(false);
        }
    }

    /**
     * Handles each page of house results. totalCount takes the server total and loadedCount grows
     * by the page size. With a total of 60, pages of 25, 25 and 10 arrive, and loadNextPage stops
     * once loadedCount is 60.
     */
    private void onHousesLoaded(HousesForSell houses) {
        if (houses == null) return;
        ScreenTracker.logPageView(getContext(), "/buy/listing_view");
        isLoading = false;
        totalCount = (int) houses.getTotal();
        loadedCount += houses.getResults().size();

        // Looks for the item the user tried to subscribe to while logged out. It subscribes only
        // when the item is not already subscribed, and scrolls to i, the item's index within this
        // page's results. The id is cleared after the scan whether or not it was found.
        if (pendingHfid != -1) {
            for (int i = 0; i < houses.getResults().size(); i++) {
                if (houses.getResults().get(i).getHFID() == pendingHfid) {
                    if (houses.getResults().get(i).getSubscribed() == 0)
                        resultViewModel.subscribeHouse(houses.getResults().get(i));
                    binding.photoList.scrollToPosition(i);
                    break;
                }
            }
            pendingHfid = -1;
        }

        updateTotalCount();
    }

    /**
     * Community version of onHousesLoaded. It matches pendingHfid against community ids and logs a
     * different page path.
     */
    private void onCommunitiesLoaded(CommunitySearchCriteriaObject communities) {
        if (communities == null) return;
        ScreenTracker.logPageView(getContext(), "/community/listing_view");
        isLoading = false;
        totalCount = (int) communities.getTotal();
        loadedCount += communities.getResults().size();

        if (pendingHfid != -1) {
            for (int i = 0; i < communities.getResults().size(); i++) {
                if (communities.getResults().get(i).getId() == pendingHfid) {
                    if (communities.getResults().get(i).getSubscribed() == 0)
                        resultViewModel.subscribeCommunity(communities.getResults().get(i));
                    binding.photoList.scrollToPosition(i);
                    break;
                }
            }
            pendingHfid = -1;
        }

        updateTotalCount();
    }

    /**
     * Resolves a location for the given search parameters off the main thread and then reloads the
     * list through onLocationReady.
     */
    public final void fetchLatLng(Context context, SearchParams params) {
        // The task is built on the calling thread, with the context and parameters captured at
        // this point.
        LatLngFetchTask task = new LatLngFetchTask(context, params);
        if (!executor.isShutdown()) {
            // The task runs on the executor and its result is then posted to the UI thread.
            // After onDestroy has shut the executor down no task is submitted, and if the task
            // throws, the trace is printed and no reload happens.
            executor.execute(() -> {
                try {
                    LatLng latLng = task.call();
                    // Skips the reload if the fragment has been detached by the time the task
                    // finishes.
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> onLocationReady(latLng));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * pair.first must be an Integer event code, and pair.second holds the tapped item. Each case
     * checks the payload type with instanceof, so a payload of the wrong type is ignored, and
     * unknown codes do nothing. A null pair, a null code or a detached fragment returns at once.
     */
    private void onSearchEvent(Pair pair) {
        if (pair == null || pair.first == null || getActivity() == null) return;

        // Fetched once here for the cases that send events; some cases fetch the tracker again on
        // their own.
        Tracker mTracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
        switch ((int) pair.first) {
            // information banner tapped
            case 10000:
                if (pair.second instanceof InformationEventResultObject) {
                    InformationEventResultObject result = (InformationEventResultObject) pair.second;
                    // A blank URL ignores the banner completely, even for the types that only
                    // switch tabs.
                    if (StringUtils.isNotBlank(result.getUrl())) {
                        // Type 0 opens the URL in the in-app news screen, type 1 hands it to any
                        // app that views URIs, types 2 to 4 switch the main activity's tab, and
                        // any other type does nothing.
                        switch (result.getType()) {
                            case 0:
                                openNewsEvent(result.getUrl());
                                break;
                            case 1:
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(result.getUrl()));
                                startActivity(intent);
                                break;
                            case 2:
                                ((MainActivity) getActivity()).resetTabModeAndNavigate(R.id.button_search);
                                break;
                            case 3:
                                ((MainActivity) getActivity()).resetTabModeAndNavigate(R.id.button_community);
                                break;
                            case 4:
                                ((MainActivity) getActivity()).resetTabModeAndNavigate(R.id.button_subscribed_info);
                                break;
                        }
                    }
                }
                break;
            // community item selected
            case 10002:
                if (pair.second instanceof CommunitySearchResult) {
                    CommunitySearchResult result = (CommunitySearchResult) pair.second;
                    Intent intent = new Intent(getActivity(), BuyCommunityDetailActivity.class);
                    Bundle mBundle = new Bundle();
                    // SEARCH_MODE is added only when the mode LiveData holds a value; otherwise
                    // the detail screen gets no such extra.
                    if (stateViewModel.getMode().getValue() != null)
                        mBundle.putInt("SEARCH_MODE", stateViewModel.getMode().getValue());
                    mBundle.putString("BUNDLE_PARAMETER_COMMUNITY_CAPTION", result.getCaption());
                    mBundle.putLong("BUNDLE_PARAMETER_COMMUNITY_ID", result.getId());
                    mBundle.putString("Picture", result.getCoverPicture());
                    intent.putExtras(mBundle);
                    startActivity(intent);
                    requireActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
                }
                break;
            // house item selected
            case 10003:
                if (pair.second instanceof HouseForSell) {
                    HouseForSell result = (HouseForSell) pair.second;
                    ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER).send(new HitBuilders.EventBuilder()
                            .setCategory(searchMode == 2 ? "community_list" : "search")
                            .setAction("tap").setLabel(searchMode == 2 ? "community_list_object_info" : "search_listing_object_info").build());

                    Intent intent = new Intent(getActivity(), BuyHouseDetailActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putLong("HFID", result.getHFID());
                    // The field value from the arguments is sent here, and it may be null.
                    mBundle.putString("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", ltmContent);
                    mBundle.putString("Picture", result.getCoverPicture());
                    if (stateViewModel.getMode().getValue() != null)
                        mBundle.putInt("SEARCH_MODE", stateViewModel.getMode().getValue());
                    intent.putExtras(mBundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
                }
                break;
            // subscribe to a community
            case 10004:
                if (pair.second instanceof SearchCommonObject) {
                    SearchCommonObject result = (SearchCommonObject) pair.second;
                    mTracker.send(new HitBuilders.EventBuilder().setCategory("community_list").setAction("tap").setLabel("community_list_object_info_reminder").build());
                    // When logged out, the community id is kept in pendingHfid and a login prompt
                    // is shown; onCommunitiesLoaded subscribes once a later page contains that id.
                    // When logged in, the subscription starts now and its result comes back
                    // through onCommunitySubscribed.
                    if (!AccountProvider.getInstance().isLogin()) {
                        pendingHfid = result.getCommunity().getId();
                        showLoginDialog(getString(R.string.dialog_title_prompt), getString(R.string.community_message_subscribed), getString(R.string.dialog_action_login), getString(R.string.dialog_action_cancel));
                    } else {
                        resultViewModel.subscribeCommunity(result.getCommunity());
                    }
                }
                break;
            // community door plate prices
            case 10012:
                if (pair.second instanceof CommunitySearchResult) {
                    // Opens the community price screen with the caption and id as separate extras.
                    mTracker.send(new HitBuilders.EventBuilder().setAction("tap").setCategory("community_list").setLabel("community_list_doorPlate").build());

                    CommunitySearchResult community = (CommunitySearchResult) pair.second;
                    Intent intent = new Intent(getActivity(), CommunityNeighbourhoodPriceActivity.class);
                    intent.putExtra("BUNDLE_PARAMETER_COMMUNITY_CAPTION", community.getCaption());
                    intent.putExtra("BUNDLE_PARAMETER_COMMUNITY_ID", community.getId());
                    startActivity(intent);
                }
                break;
            // subscribe to a house
            case 10027:
                if (pair.second instanceof SearchCommonObject) {
                    SearchCommonObject result = (SearchCommonObject) pair.second;
                    // Same logged-out handling as the community case, keyed by the house HFID. The
                    // tap is logged only when the user is logged in, with mode 0 as search and any
                    // other mode under the second category.
                    if (!AccountProvider.getInstance().isLogin()) {
                        pendingHfid = result.getHouse().getHFID();
                        showLoginDialog(getString(R.string.dialog_title_prompt), getString(R.string.subscribed_alert_login), getString(R.string.dialog_action_login), getString(R.string.dialog_action_cancel));
                    } else {
                        mTracker.send(new HitBuilders.EventBuilder()
                                .setAction("tap")
                                .setCategory(searchMode == 0 ? "search" : "rdprice_search")
                                .setLabel(searchMode == 0 ? "search_listing_add_to_favorite" : "rdprice_listing_add_to_favorite")
                                .build());
                        resultViewModel.subscribeHouse(result.getHouse());
                    }
                }
                break;
            // open the "view more" list of a recommendation block
            case 10029:
                // The row's mode picks the block. The tap is logged for every mode, but only 16
                // and 17 start the screen. The current parameters and that block's items are sent
                // as Gson JSON strings, so the target screen must parse them back.
                if (pair.second instanceof SearchCommonObject) {
                    Intent intent = new Intent(getActivity(), RecommendViewMoreActivity.class);
                    int recommendType = ((SearchCommonObject) pair.second).getMode();
                    trackRecommendTap(recommendType);
                    switch (recommendType) {
                        case 16:
                            intent.putExtra("SEARCH_MODE", searchMode);
                            intent.putExtra("RESERVATION_MODE", 1007);
                            intent.putExtra("BUNDLE_PARAMETER_SEARCH_PARAM", new Gson().toJson(searchParams));
                            intent.putExtra("BUNDLE_PARAMETER_RECOMMEND_VIEW_MORE_DATA", new Gson().toJson(resultViewModel.getGuessYouLikeItems()));
                            intent.putExtra("BUNDLE_PARAMETER_RECOMMEND_VIEW_MORE_TYPE", 4);
                            startActivity(intent);
                            break;
                        case 17:
                            intent.putExtra("SEARCH_MODE", searchMode);
                            intent.putExtra("RESERVATION_MODE", 1008);
                            intent.putExtra("BUNDLE_PARAMETER_SEARCH_PARAM", new Gson().toJson(searchParams));
                            intent.putExtra("BUNDLE_PARAMETER_RECOMMEND_VIEW_MORE_DATA", new Gson().toJson(resultViewModel.lowPriceItems));
                            intent.putExtra("BUNDLE_PARAMETER_RECOMMEND_VIEW_MORE_TYPE", 3);
                            startActivity(intent);
                            break;
                    }
                }
                break;
            // recommended house selected
            case 10030:
                if (pair.second instanceof SearchCommonObject) {
                    SearchCommonObject result = (SearchCommonObject) pair.second;
                    // This local value hides the field and is sent in place of the fragment's own
                    // ltmContent. Modes other than 13 and 14 send empty strings for both the label
                    // and the extra.
                    String ltmContent = "";
                    String event = "";
                    switch (result.getMode()) {
                        case 13:
                            ltmContent = "list_guesslike_message";
                            event = "search_listing_guessyoulike_object_info";
                            break;
                        case 14:
                            ltmContent = "list_lowprice_message";
                            event = "search_listing_lowprice_object_info";
                            break;
                    }
                    ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER).send(new HitBuilders.EventBuilder()
                            .setCategory("search").setAction("tap").setLabel(event).build());
                    Intent intent = new Intent(getActivity(), BuyHouseDetailActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putLong("HFID", result.getHouse().getHFID());
                    mBundle.putString("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", ltmContent);
                    mBundle.putString("Picture", result.getHouse().getCoverPicture());
                    if (stateViewModel.getMode().getValue() != null)
                        mBundle.putInt("SEARCH_MODE", stateViewModel.getMode().getValue());
                    intent.putExtras(mBundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
                }
                break;
            // reload requested
            case 10028:
                // Starts a full reload with parameters read again from the state model.
                reloadSearch();
                break;
        }
    }

    /**
     * The server message is shown with the subscribe icon or the unsubscribe icon, depending on
     * the new state.
     */
    private void onCommunitySubscribed(CommunityIdResult result) {
        if (result != null) {
            if (result.isSubscribed())
                showToast(result.getMessage(), R.drawable.alert_subscribe);
            else
                showToast(result.getMessage(), R.drawable.alert_unsubscribe);
        }
    }

    /**
     * Same toast for a price-cut subscription, chosen by isHasSubscribed.
     */
    private void onPriceCutCreated(PriceCutCreateResult result) {
        if (result != null) {
            if (result.isHasSubscribed())
                showToast(result.getMessage(), R.drawable.alert_subscribe);
            else
                showToast(result.getMessage(), R.drawable.alert_unsubscribe);
        }
    }

    /**
     * Any error clears isLoading so that paging can try again. Only code 101 is logged and passed
     * to the error handler, and its payload must be a ServerError or the cast throws.
     */
    private void onErrorEvent(Pair pair) {
        if (pair != null)
            isLoading = false;
        if (pair != null && pair.first != null && (int) pair.first == 101) {
            if (getActivity() != null) {
                ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER).send(
                        new HitBuilders.EventBuilder().setCategory("search")
                                .setLabel("search_listing_notification_error_1")
                                .setAction("tap").build()
                );
            }
            SyvaTixErrorHandler handler = new SyvaTixErrorHandler(getContext(), TAG, true);
            handler.handled((ServerError) pair.second);
        }
    }

    /**
     * Restores the sort order stored for the current mode, defaulting to 0 and storing that
     * default on first use. Example: mode 1 chosen with order 3 stores {1:3}; a later mode 2 adds
     * {2:0}; returning to mode 1 restores 3. It always ends with a full reload.
     */
    public final void syncSortOrder() {
        if (sortOrderByMode.containsKey(searchMode)) {
            Integer storedSortOrder = sortOrderByMode.get(searchMode);
            sortOrder = (storedSortOrder != null) ? storedSortOrder : 0;
        } else {
            sortOrder = 0;
            sortOrderByMode.put(searchMode, sortOrder);
        }
        reloadSearch();
    }

    /**
     * Opens the in-app news screen with a fixed title and the given URL.
     */
    public final void openNewsEvent(String url) {
        final Intent news = new Intent(getActivity(), BuySettingsEventActivity.class);
        Bundle b = new Bundle();
        b.putString("eventTitle", getString(R.string.title_latest_news));
        b.putString("eventURL", url);
        news.putExtras(b);
        startActivity(news);
        if (getActivity() != null)
            getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    /**
     * Pull-to-refresh does the same full reload as a sort change.
     */
    @Override
    public void onRefresh() {
        reloadSearch();
    }

    /**
     * Parameters are refreshed first, then the count is reset and the list cleared, and only then
     * is the first page of 25 requested. Resetting loadedCount here keeps the offsets in
     * loadNextPage starting from 0. House searches pass true for the first page, and loadNextPage
     * passes false.
     */
    public void reloadSearch() {
        updateSearchParams();
        loadedCount = 0;
        resultViewModel.clearSearchItems();
        if (searchMode == 2)
            resultViewModel.searchCommunities(searchParams, 0, 25, sortOrder);
        else
            resultViewModel.searchHouses(searchParams, 0, 25, sortOrder, true);

        // Parameters are stored per mode only when the save flag holds false, which onResume sets
        // when no push payload brought parameters.
        if (stateViewModel.getSaveEnabled().getValue() != null && !stateViewModel.getSaveEnabled().getValue()) {
            if (getActivity() != null)
                SearchConditionStore.saveSearchParamsForType(getActivity().getApplicationContext(), searchParams, searchMode);
        }
    }

    /**
     * Same reset and first-page request as reloadSearch, but it keeps searchParams as they are and
     * does not save them.
     */
    public void reloadForLocation(LatLng latLng) {
        loadedCount = 0;
        resultViewModel.clearSearchItems();
        if (searchMode == 2)
            resultViewModel.searchCommunities(searchParams, 0, 25, sortOrder);
        else
            resultViewModel.searchHouses(searchParams, 0, 25, sortOrder, true);
    }

    /**
     * With the save flag false, mode 1 reads the draft parameters, mode 2 the community parameters
     * and any other mode the base parameters. If the flag is true or holds no value, the pending
     * parameters from a push payload are used. If the chosen LiveData is empty, searchParams
     * becomes null.
     */
    public final void updateSearchParams() {
        if (stateViewModel.getSaveEnabled().getValue() != null && !stateViewModel.getSaveEnabled().getValue()) {
            switch (searchMode) {
                case 1:
                    searchParams = stateViewModel.getDraftParams().getValue();
                    break;
                case 2:
                    searchParams = stateViewModel.getParams().getValue();
                    break;
                default:
                    searchParams = stateViewModel.getBaseParams().getValue();
                    break;
            }
        } else {
            searchParams = stateViewModel.getPendingParams().getValue();
        }
    }

    /**
     * Nothing is requested while a page is pending or when every row is loaded. Because totalCount
     * starts at 0, no page is requested before the first result arrives. The page size is the
     * remaining count capped at 25: with 60 total and 50 loaded, it asks for 10 rows at offset 50.
     */
    @Override
    public void loadNextPage() {
        if (isLoading || loadedCount >= totalCount) return;

        isLoading = true;
        stateViewModel.setUpdateEnabled(true);

        int pageSize = Math.min(totalCount - loadedCount, 25);
        if (searchMode == 2)
            resultViewModel.searchCommunities(searchParams, loadedCount, pageSize, sortOrder);
        else
            resultViewModel.searchHouses(searchParams, loadedCount, pageSize, sortOrder, false);
    }

    /**
     * Filter reset from the list UI goes through resetSearchParams, which ends in a reload through
     * the flag observers.
     */
    @Override
    public void onFiltersReset() {
        resetSearchParams();
    }

    /**
     * Each list filter is emptied and set to the single value 0, the numeric bounds are set to -1
     * except floor and parking, which are set to 0, and the keyword is emptied. The lists are
     * changed in place and then set back on the same object.
     */
    public final void resetSearchParams() {
        ArrayList<Integer> communityTypes = searchParams.getCommunityBuildingTypes();
        communityTypes.clear();
        communityTypes.add(0);
        ArrayList<Integer> featureTypes = searchParams.getFeatureTypes();
        featureTypes.clear();
        featureTypes.add(0);
        ArrayList<Integer> usageTypes = searchParams.getUsageTypes();
        usageTypes.clear();
        usageTypes.add(0);
        ArrayList<Integer> buildingTypes = searchParams.getBuildingTypes();
        buildingTypes.clear();
        buildingTypes.add(0);

        searchParams.setCommunityBuildingTypes(communityTypes);
        searchParams.setUnitPriceL(-1);
        searchParams.setUnitPriceH(-1);
        searchParams.setPriceL(-1);
        searchParams.setPriceH(-1);
        searchParams.setLevel(-1);
        searchParams.setFloorL(0);
        searchParams.setFloorH(0);
        searchParams.setAgeL(-1);
        searchParams.setAgeH(-1);
        searchParams.setFeatureTypes(featureTypes);
        searchParams.setUsageTypes(usageTypes);
        searchParams.setParkingSpace(0);
        searchParams.setBuildingTypes(buildingTypes);
        searchParams.setStructureL(-1);
        searchParams.setStructureH(-1);
        searchParams.setFootageL(-1);
        searchParams.setFootageH(-1);
        searchParams.setKeyword("");

        // The same parameter object is published for the current mode and that mode's trigger flag
        // is raised; its observer then syncs the sort order and reloads. Modes 0 and 1 both write
        // the base and draft parameters and differ only in the flag they raise. For any other mode
        // the parameters are reset locally, but nothing is published or reloaded.
        switch (searchMode) {
            case 0:
                stateViewModel.getBaseParams().setValue(searchParams);
                stateViewModel.getDraftParams().setValue(searchParams);
                stateViewModel.getShowPriceFilter().setValue(true);
                break;
            case 1:
                stateViewModel.getBaseParams().setValue(searchParams);
                stateViewModel.getDraftParams().setValue(searchParams);
                stateViewModel.getShowStructureFilter().setValue(true);
                break;
            case 2:
                stateViewModel.getParams().setValue(searchParams);
                stateViewModel.getSearchTriggered().setValue(true);
                break;
        }
    }

    /**
     * Type 16 and 17 each get their own label, and any other type sends the event with an empty
     * label.
     */
    public final void trackRecommendTap(int type) {
        if (getActivity() != null) {
            Tracker mTracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
            String label = "";
            if (type == 16)
                label = "search_listing_guessyoulike_all";
            else if (type == 17)
                label = "search_listing_lowprice_all";

            mTracker.send(new HitBuilders.EventBuilder().setAction("tap").setCategory("search").setLabel(label).build());
        }
    }

    /**
     * The update flag stays on while this fragment's own page request is pending, even when the
     * caller reports that loading has stopped.
     */
    @Override
    public void onLoadingChanged(boolean isLoadingNow) {
        stateViewModel.setUpdateEnabled(isLoadingNow || isLoading);
    }

    /**
     * Modes outside 0 to 2 get an empty title. The host activity must be a MainActivity, or the
     * cast throws.
     */
    public final void updateTitle() {
        String title = "";
        switch (searchMode) {
            case 0:
                title = getString(R.string.title_search);
                break;
            case 1:
                title = getString(R.string.title_discount_search);
                break;
            case 2:
                title = getString(R.string.community_title);
                break;
        }

        if (getActivity() != null)
            ((MainActivity) getActivity()).setTitleText(title);
    }

    /**
     * Must run after onCreateView has inflated toastView. Each call overwrites the shared view's
     * text and icon before showing a new short toast in the centre of the screen.
     */
    public final void showToast(String message, int iconResId) {
        TextView textViewStatus = toastView.findViewById(R.id.textView_status);
        ImageView imageView = toastView.findViewById(R.id.imageView_icon);
        textViewStatus.setText(message);
        imageView.setBackgroundResource(iconResId);
        Toast toast = new Toast(getContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * Modes 0 and 1 use the house count format, and every other mode uses the community one. The
     * subtitle becomes null only when totalCount equals Integer.MAX_VALUE.
     */
    public final void updateTotalCount() {
        String countFormat;
        if (searchMode == 0 | searchMode == 1)
            countFormat = getResources().getString(R.string.house_list_sell_total);
        else
            countFormat = getResources().getString(R.string.community_list_total_count);

        if (getActivity() != null)
            ((MainActivity) getActivity()).setSubtitleText(
                    totalCount < Integer.MAX_VALUE ? String.format(countFormat, totalCount) : null
            );
    }

    /**
     * Only request 211 matters, whatever the result code. The reload itself waits for the next
     * onResume.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 211) {
            needsRefresh = true;
        }
    }

    /**
     * Creates both view models and the executor before any view exists, so the observers and
     * fetchLatLng can rely on them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list has no @Subscribe handlers, and EventBus refuses to register such a class, so
        // it is not registered with the bus.
        if (getArguments() != null)
            ltmContent = getArguments().getString("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT");
        // One model is keyed to this fragment and the other to the activity, which is what lets
        // the state model's flags come from other screens.
        resultViewModel = new ViewModelProvider(this).get(BindingViewModel.class);
        stateViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        executor = Executors.newFixedThreadPool(2);
    }

    /**
     * The toast container from the layout only supplies layout parameters, because attachToRoot is
     * false and the toast view is never added to it.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_list, container, false);
        View root = binding.getRoot();
        ViewGroup layoutContainer = root.findViewById(R.id.layout_custom_toast);
        toastView = inflater.inflate(R.layout.subscribed_custom_toast, layoutContainer, false);

        return binding.getRoot();
    }

    /**
     * Stops the executor from taking new location tasks; a task already running may still finish.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (executor != null) executor.shutdown();
    }

    /**
     * Sets the title, applies any push payload, and reloads when the list is empty or a refresh
     * was flagged. It then refreshes the subtitle and starts the background load. Because
     * arguments persist, the payload is read again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateTitle();

        boolean isFcmLatLng = false;
        if (getArguments() != null) {
            String data = getArguments().getString("BUNDLE_PARAMETER_FCM_DATA");
            // A payload with parameters replaces searchParams, turns the save flag on so that
            // updateSearchParams reads the pending parameters, and starts a location fetch when a
            // city id is present. A blank or missing payload turns the save flag off.
            if (StringUtils.isNotBlank(data)) {
                Gson gson = new Gson();
                FcmPayload fcmPayload = gson.fromJson(data, FcmPayload.class);
                if (fcmPayload != null) {
                    isFcmLatLng = fcmPayload.isLocationSearch();
                    if (fcmPayload.getSearchParams() != null) {
                        searchParams = fcmPayload.getSearchParams();
                        stateViewModel.setSaveEnabled(true);
                        stateViewModel.setPendingParams(searchParams);
                        if (StringUtils.isNotBlank(searchParams.getCityID()))
                            fetchLatLng(getContext(), searchParams);
                    }
                }
            } else {
                stateViewModel.setSaveEnabled(false);
            }
        } else {
            stateViewModel.setSaveEnabled(false);
        }

        // The search runs when there are no items yet or a refresh was flagged by a result from
        // request 211.
        if (resultViewModel.getSearchItems().getValue() == null || needsRefresh) {
            needsRefresh = false;
            syncSortOrder();
        }

        // A payload marked as a location search also fetches a location after the reload, again
        // only when a city id is present.
        if (isFcmLatLng && StringUtils.isNotBlank(searchParams.getCityID()))
            fetchLatLng(getContext(), searchParams);

        updateTotalCount();
        // This fragment is passed as the task's callback, so the task's results come back through
        // the fragment's callback methods.
        new LoadSearchTask(getContext(), searchMode, this).execute();
    }

    /**
     * The screen name depends on the mode held at start time: 2 reports the community list and any
     * other mode reports the search listing.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            Tracker mTracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
            mTracker.setScreenName(searchMode == 2 ? "community/list" : "/search/listing_view");
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }
}
