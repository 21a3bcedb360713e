/*
 * Shows house, discount or community search results as clustered markers on a Google map, chosen
 * by searchMode. When the camera rests after a user touch, a fixed box around the centre is saved
 * to the shared search parameters and the visible region is sent to the server. DetailFilterTask
 * then drops results already in the caches, and ClusterTask adds the rest to the cluster manager;
 * both run on a three-thread executor and are awaited. Tapping a marker or cluster fills a bottom
 * sheet, with house details fetched ten at a time. A sketched polygon can limit redraws from the
 * cache, and community subscriptions are toggled on the server and echoed over EventBus.
 */
package com.syvatix.buyapp.mvvm.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.syvatix.buyapp.BuySearchStreetViewActivity;
import com.syvatix.buyapp.BuySettingsEventActivity;
import com.syvatix.buyapp.LoginActivity;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.adapter.GenericRecyclerViewAdapter;
import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.SyvaTixErrorHandler;
import com.syvatix.buyapp.model.InformationEventResultObject;
import com.syvatix.buyapp.model.LocationDataProvider;
import com.syvatix.buyapp.model.gson.BuyDetailObject;
import com.syvatix.buyapp.model.gson.SearchDatabase;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaBaseObject;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.buy.houses.HousesForSell;
import com.syvatix.buyapp.model.gson.community.CommunityIdObject;
import com.syvatix.buyapp.model.gson.community.CommunityIdResult;
import com.syvatix.buyapp.model.gson.community.CommunitySearchCriteriaObject;
import com.syvatix.buyapp.model.gson.community.CommunitySearchResult;
import com.syvatix.buyapp.model.gson.status.City;
import com.syvatix.buyapp.model.gson.status.District;
import com.syvatix.buyapp.model.gson.status.MRTStation;
import com.syvatix.buyapp.model.gson.status.School;
import com.syvatix.buyapp.model.internal.SearchParams;
import com.syvatix.buyapp.mvvm.view.activity.BuyCommunityDetailActivity;
import com.syvatix.buyapp.mvvm.view.activity.BuyHouseDetailActivity;
import com.syvatix.buyapp.widget.TouchableWrapper;
import com.syvatix.buyapp.widget.WrapContentLinearLayoutManager;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import retrofit2.Call;
import unnamed.MainScreenFragment;
import unnamed.BindingViewModel;
import unnamed.FilterPolygon;
import unnamed.FragmentBuySearchMapBinding;
import unnamed.LatLngBoundsHelper;
import unnamed.LatLngFetchTask;
import unnamed.LoadSearchTask;
import unnamed.LocationUtils;
import unnamed.LoginStateEvent;
import unnamed.MapDefaults;
import unnamed.MapMarkerItem;
import unnamed.MarkerCluster;
import unnamed.MarkerClusterManager;
import unnamed.MarkerRenderer;
import unnamed.PolygonPoint;
import unnamed.PriceCutEvent;
import unnamed.PriceFormatter;
import unnamed.RefreshDataEvent;
import unnamed.ScreenTracker;
import unnamed.SearchConditionFragment;
import unnamed.SearchConditionStore;
import unnamed.SearchFilterOptions;
import unnamed.MainViewModel;
import unnamed.TouchableMapFragment;

/**
 * Map view of the house and community search results.
 */
public class BuySearchMapFragment extends MainScreenFragment implements
        GoogleMap.OnCameraIdleListener, MarkerClusterManager.OnClusterClickListener<MapMarkerItem>,
        MarkerClusterManager.OnClusterItemClickListener<MapMarkerItem>,
        TouchableWrapper.OnUserTouchListener, View.OnTouchListener, GenericRecyclerViewAdapter.OnItemClickListener, GenericRecyclerViewAdapter.OnBindListener, GenericRecyclerViewAdapter.OnLoadMoreListener, LoadSearchTask.LoadCallback {
    public static final String TAG = BuySearchMapFragment.class.getSimpleName();
    /**
     * Tag of the child map fragment, so attachMapFragment, initMapFragment and releaseMap all find
     * the same instance across view recreation.
     */
    public static final String MAP_TAG = SupportMapFragment.class.getSimpleName();

    /**
     * Inflated in onCreateView and not cleared afterwards; viewActive is the flag that tells
     * whether the view it holds is live.
     */
    public FragmentBuySearchMapBinding binding;
    public Unbinder unbinder;
    /**
     * One custom toast layout reused by every showStatusToast call; its text and icon are
     * overwritten each time.
     */
    public View toastView;
    /**
     * Null until getMapAsync delivers the map to setupMap, and set back to null in releaseMap;
     * most map calls check it and call initMapFragment instead when it is null.
     */
    public GoogleMap googleMap;
    /**
     * Fragment-scoped model holding the item-count label shown above the result list.
     */
    public BindingViewModel mapViewModel;
    /**
     * Activity-scoped model shared with other screens: it supplies the mode, the three per-mode
     * search parameter sets, and the flags that ask this fragment to reset or refetch.
     */
    public MainViewModel sharedViewModel;
    public GenericRecyclerViewAdapter adapter;

    // google clustering
    public MarkerClusterManager<MapMarkerItem> clusterManager;
    /**
     * Builds marker icons and maps items and clusters back to their Marker; used when selecting
     * and deselecting.
     */
    public MarkerRenderer markerRenderer;

    /**
     * True from onCreateView until releaseMap; network callbacks and ClusterTask check it so they
     * do nothing once the view is gone.
     */
    public boolean viewActive = false;
    /**
     * Set once the camera has been placed for the current search; while true, applySearchParams
     * shows existing data instead of moving the camera. resetSearchState clears it.
     */
    public boolean mapPositioned = false;
    /**
     * Set by onActivityResult for request 202 so the next refreshOnResume skips reloading the map
     * once.
     */
    public boolean returnedFromDetail = false;
    /**
     * Raised by login or refresh events; showExistingData consumes it to clear the cache and
     * re-centre.
     */
    public boolean needsRefresh = false;
    // 0: house search, 1: discount search, 2: community search
    public int searchMode = -1;
    /**
     * Number of markers currently added, shown in the subtitle; ClusterTask continues from it for
     * a fresh batch and counts from zero when rebuilding from the cache.
     */
    public int filledCount = 0;
    /**
     * Snapshot used for initial camera placement and the city lookup; other methods reread the
     * live parameters through getSearchParams.
     */
    public SearchParams searchParams;
    public SearchDatabase searchDatabase;
    public BottomSheetBehavior<ConstraintLayout> bottomSheet;
    /**
     * NORMAL shows all cached results, DRAWING captures a sketch on the overlay, FILTERED limits
     * redraws to the sketched polygon.
     */
    public DrawState drawingState = DrawState.NORMAL;

    /**
     * Last slide offset of the bottom sheet, compared with the next one to tell whether the sheet
     * is moving down.
     */
    public float sheetOffset;
    /**
     * Map coordinates of the finger path while sketching; three or more are needed to form a
     * polygon.
     */
    public ArrayList<LatLng> drawnPoints;
    /**
     * Three-thread pool. Callers submit a task and then block on its Future. Shut down in
     * onDestroy, after which every submitting method skips its work.
     */
    public ExecutorService executor;

    /**
     * Each selection path first calls deselectMarkers, which restores the icon of whichever of
     * these two is set and clears it.
     */
    public MapMarkerItem selectedItem;
    public MarkerCluster<MapMarkerItem> selectedCluster;

    /**
     * True while the sheet slides downward or reaches offset 0; the sheet callback clears the
     * selection only then, so an upward slide or an expand does not.
     */
    public boolean sheetCollapsing;

    /**
     * Every house received so far, keyed by HFID; DetailFilterTask uses it to drop duplicates and
     * ClusterTask rebuilds markers from it. It is written from executor threads, hence the
     * concurrent map.
     */
    public final Map<Long, HouseForSell> houseCache = new ConcurrentHashMap<>();
    /**
     * Same role as houseCache for communities, keyed by community ID.
     */
    public final Map<Long, CommunitySearchResult> communityCache = new ConcurrentHashMap<>();
    /**
     * Full result of the latest community search, replaced on each response; subscription events
     * and logout update the subscribed flag of its items.
     */
    public final List<CommunitySearchResult> communityResults = new ArrayList<>();
    /**
     * Built from drawnPoints when a sketch ends; resetMapState sets it back to null.
     */
    public FilterPolygon filterPolygon;
    /**
     * Communities currently listed in the bottom sheet, copied in showCommunityResults.
     */
    public List<CommunitySearchResult> communityList = new ArrayList<>();
    /**
     * All houses of the tapped marker or cluster; the list shows a prefix of it and loadMoreHouses
     * fetches details for the next ten.
     */
    public final List<HouseForSell> displayedHouses = new ArrayList<>();
    /**
     * Filled by onVisitedIdsLoaded; rows whose ID is in it show the visited overlay.
     */
    public final List<Long> visitedIds = new ArrayList<>();
    /**
     * Built from the first house of the latest house search plus the current filters; opened by
     * the street view button.
     */
    public String streetViewUrl;
    /**
     * IDs with a subscribe or unsubscribe request in flight; toggleSubscription ignores taps on
     * these until the response removes them, and any failure clears the whole list.
     */
    public final List<Long> subscribedIds = new ArrayList<>();
    /**
     * A community to subscribe once it appears in search results; -1 means none. Set back to -1
     * after each PriceCutEvent.
     */
    public long pendingSubscribeId = -1;
    /**
     * JSON form of SearchParams read from the fragment arguments in onResume; blank means the
     * shared model's parameters are used.
     */
    public String searchParamJson = "";
    /**
     * Incremented for each house detail request and attached to its response handler.
     */
    public int requestId;

    /**
     * cameraMoved: the camera rested since the last fetch. keywordConsumed: set on touch-up,
     * cleared after each fetch or selection; fetchIfPending needs both true. While keywordConsumed
     * is false, keyword city and area filters are sent with searches. fetching: a server search is
     * in flight and further starts are ignored. clusterUpdated: a marker or cluster was tapped
     * since the last touch-down.
     */
    public boolean keywordConsumed, cameraMoved, fetching, clusterUpdated;

    /**
     * Sets up what outlives the view: executor, database, EventBus registration and view models.
     * Shared updates start disabled; onCameraIdle turns them back on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        executor = Executors.newFixedThreadPool(3);
        searchDatabase = SearchDatabase.getInstance(getActivity());
        drawnPoints = new ArrayList<>();

        // Register a subscriber, for the Bus
        EventBus.getDefault().register(this);

        // Binding data to the View
        mapViewModel = new ViewModelProvider(this).get(BindingViewModel.class);
        // Scoped to the activity, so mode and parameters are the same objects other screens see;
        // mapViewModel above is scoped to this fragment only.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        sharedViewModel.setUpdateEnabled(false);
    }

    /**
     * searchMode must be read before setupRecyclerView picks the row layout and observeViewModels
     * picks which filter flag to watch, so that read comes first.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding data to the view
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_search_map, container, false);
        View rootView = binding.getRoot();
        unbinder = ButterKnife.bind(this, rootView);

        // Inflated once with the toast container's layout params, without attaching it to that
        // container.
        toastView = inflater.inflate(R.layout.subscribed_custom_toast, binding.getRoot().findViewById(R.id.layout_custom_toast), false);

        // Marks the view live for map and network callbacks; releaseMap clears it.
        viewActive = true;

        if (sharedViewModel.getMode().getValue() != null) {
            searchMode = sharedViewModel.getMode().getValue();
        }

        attachMapFragment();
        setupRecyclerView();
        setupBottomSheet();
        observeViewModels();

        // Open touch event on the view
        binding.layoutMapDrawer.setOnTouchListener(this);

        // Stroke paint for the freehand line while sketching; the finished polygon uses the same
        // stroke colour at half this width.
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.house_map_draw_stroke));
        paint.setStrokeWidth(20f);

        binding.layoutMapDrawer.setPaint(paint);
        // Clears the will-not-draw flag so Android calls the overlay's onDraw and the sketch
        // becomes visible.
        binding.layoutMapDrawer.setWillNotDraw(false);
        return rootView;
    }

    /**
     * Reuses the child map fragment if one is already registered under MAP_TAG (releaseMap only
     * detaches it), otherwise adds a new one into mapLayout. The touch listener is set in both
     * branches because it must point at the current fragment instance.
     */
    public final void attachMapFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Fragment fragment = getChildFragmentManager().findFragmentByTag(MAP_TAG);

        if (fragment == null) {
            TouchableMapFragment mapFragment = new TouchableMapFragment();
            mapFragment.setOnUserTouchListener(this);
            ft.add(R.id.mapLayout, mapFragment, MAP_TAG);
        } else {
            ((TouchableMapFragment) fragment).setOnUserTouchListener(this);
            ft.attach(fragment);
        }
        // Allows the transaction even after state has been saved; if the state is later restored
        // the transaction is lost.
        ft.commitAllowingStateLoss();
    }

    /**
     * Community mode (2) uses its own row layout and no load-more listener, because
     * showCommunityResults puts all rows in at once; house modes page through displayedHouses via
     * onLoadMore.
     */
    public final void setupRecyclerView() {
        int layoutId = searchMode == 2
                ? R.layout.recyclerview_community_search_map_list_item
                : R.layout.buy_search_map_list_item;

        adapter = new GenericRecyclerViewAdapter<>(getActivity(),
                layoutId,
                new ArrayList<>(),
                binding.layoutResultSheet.recyclerView);
        adapter.setBindListener(this);
        adapter.setItemClickListener(this);

        if (searchMode != 2) {
            adapter.setLoadMoreListener(this);
        }

        binding.layoutResultSheet.recyclerView.setAdapter(adapter);
        WrapContentLinearLayoutManager layoutManager
                = new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.layoutResultSheet.recyclerView.setLayoutManager(layoutManager);
        binding.layoutResultSheet.recyclerView.setHasFixedSize(true);

        // If a search was still in flight when the view was recreated, the host's loading
        // indicator is shown again.
        if (fetching) {
            setLoadingState(true);
        }
    }

    /**
     * Peek height is a third of the screen and full height three quarters, e.g. 800 and 1800
     * pixels on a 2400-pixel-tall display.
     */
    public final void setupBottomSheet() {
        bottomSheet = BottomSheetBehavior.from(binding.layoutResultSheet.layoutBottomSheet);
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Both collapsed and settling count, so the selection clears as soon as the sheet
                // settles after a downward slide.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED
                        || newState == BottomSheetBehavior.STATE_SETTLING) {
                    if (sheetCollapsing) {
                        clearSelection();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {
                // Moving down means the offset shrinks, and 0 is the collapsed position: 0.6 then
                // 0.4 gives true, 0.4 then 0.6 gives false.
                sheetCollapsing = sheetOffset > slideOffset || slideOffset == 0f;
                sheetOffset = slideOffset;
            }
        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Without an activity the metrics stay zero, giving zero peek and full heights.
        if (getActivity() != null) {
            getActivity().getWindowManager()
                    .getDefaultDisplay().getMetrics(displayMetrics);
        }
        bottomSheet.setPeekHeight(displayMetrics.heightPixels / 3);

        ViewGroup.LayoutParams params = binding.layoutResultSheet.layoutBottomSheet.getLayoutParams();
        params.height = displayMetrics.heightPixels * 3 / 4;
        binding.layoutResultSheet.layoutBottomSheet.setLayoutParams(params);
    }

    /**
     * getMapAsync callback: stores the map, sets up location and clustering, then applies the
     * search parameters. Data is fetched only when nothing is selected, so a highlighted marker
     * keeps its list on return.
     */
    private void setupMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
        setupMyLocation(selectedItem == null && selectedCluster == null);
        applySearchParams(searchParamJson);
    }

    /**
     * The location dot is enabled only on API 23 and later when both location permissions are
     * granted, with the built-in zoom, location and toolbar controls hidden; below API 23 nothing
     * is enabled here.
     */
    public final void setupMyLocation(boolean shouldFetchData) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity() != null && getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                // for turning off native google map
                googleMap.getUiSettings().setZoomControlsEnabled(false);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                googleMap.getUiSettings().setMapToolbarEnabled(false);
                googleMap.setMyLocationEnabled(true);
            }
        }

        // Do this for initialization only.
        if (clusterManager == null) {
            // clusterManager is null on the first setup and after releaseMap, so the cluster
            // manager and renderer are rebuilt for each new GoogleMap.
            initMapComponents();
        }

        // Passes false for clearing so existing markers stay; in DRAWING or FILTERED state this
        // only updates the overlay.
        refreshMapState(false, shouldFetchData);
    }

    /**
     * Makes the cluster manager the map's marker click handler, so marker taps reach
     * onClusterClick or onClusterItemClick, and makes this fragment the camera-idle listener,
     * which drives fetching.
     */
    public final void initMapComponents() {
        // google cluster
        if (getActivity() != null) {
            clusterManager = new MarkerClusterManager<>(getActivity(), googleMap);
        }
        markerRenderer = new MarkerRenderer(getActivity(), googleMap, clusterManager, searchMode);
        clusterManager.setRenderer(markerRenderer);
        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);
        googleMap.setOnMarkerClickListener(clusterManager);
        googleMap.setOnCameraIdleListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // google analytics screen view
        trackScreenView();
    }

    /**
     * Argument JSON, when present, takes priority over the shared model's parameters. On the first
     * call (mapPositioned false) the camera jumps to the default centre at zoom 7.5, and
     * moveToInitialPosition refines it once the map has loaded; later calls keep the camera and
     * let showExistingData handle a pending refresh.
     */
    public final void applySearchParams(String searchParamJson) {
        searchParams = StringUtils.isNotBlank(searchParamJson)
                ? new Gson().fromJson(searchParamJson, SearchParams.class)
                : getSearchParams();
        observeSearchLocation();

        if (googleMap == null) {
            // setupMap calls back into this method once the map is ready.
            initMapFragment();
        }

        // If map already set the position, do NOT try to move the camera anymore
        if (!mapPositioned && googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(MapDefaults.CENTER, 7.5f));
            // moveToInitialPosition runs only after the map has finished loading.
            googleMap.setOnMapLoadedCallback(this::moveToInitialPosition);
            mapPositioned = true;
        } else {
            showExistingData();
        }
    }

    /**
     * All observers are tied to the view lifecycle, so they go with the view and are re-added on
     * the next onCreateView. By name, the unit-price flag triggers a reset and the dialog flag
     * hides the result sheet.
     */
    public final void observeViewModels() {
        sharedViewModel.getInformationEvents().observe(getViewLifecycleOwner(), this::showBanner);
        sharedViewModel.getUnitPriceVisible().observe(getViewLifecycleOwner(), this::onResetRequested);
        sharedViewModel.getDialogVisible().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        observeFilters();
    }

    /**
     * Mode 1 reads the draft set, mode 2 the params set, and 0, -1 or any other mode the base set;
     * saveSearchParams writes to the same slot. Returns whatever the LiveData holds, which can be
     * null before anything was set.
     */
    public final SearchParams getSearchParams() {
        switch (searchMode) {
            case 1:
                return sharedViewModel.getDraftParams().getValue();
            case 2:
                return sharedViewModel.getParams().getValue();
            default:
                return sharedViewModel.getBaseParams().getValue();
        }
    }

    /**
     * Picks one camera target in priority order: a non-zero MRT station ID, then a school ID, then
     * a city ID, and animates there when the database row loads. No parameters or no target means
     * nothing happens.
     */
    public final void observeSearchLocation() {
        SearchParams params = getSearchParams();
        if (params == null) {
            return;
        }

        if (params.getMRTStationID() != 0) {
            observeOnce(searchDatabase.getMRTDao().getMRTStationById(Long.toString(params.getMRTStationID())),
                    this::moveToMrtStation);
        } else if (params.getSchoolID() != null && !params.getSchoolID().isEmpty()) {
            observeOnce(searchDatabase.getSchoolDao().getSchoolById(params.getSchoolID()),
                    this::moveToSchool);
        } else if (params.getCityID() != null && !params.getCityID().isEmpty()) {
            observeOnce(searchDatabase.getCountyDao().getCityById(params.getCityID()),
                    city -> moveToCity(params, city));
        }
    }

    /**
     * Keeps observing until a non-null value arrives, then detaches; null values are still
     * forwarded, and each move method ignores them. If the row never appears the observer lives
     * until the view is destroyed.
     */
    private <T> void observeOnce(LiveData<T> liveData, Observer<T> observer) {
        liveData.observe(getViewLifecycleOwner(), new Observer<T>() {
            @Override
            public void onChanged(T value) {
                if (value != null) {
                    liveData.removeObserver(this);
                }
                observer.onChanged(value);
            }
        });
    }

    /**
     * Modes 0 and 2 listen to the price-filter flag, mode 1 to the structure-filter flag; a true
     * value asks for a refetch. Mode -1 observes nothing.
     */
    public final void observeFilters() {
        switch (searchMode) {
            case 0:
                sharedViewModel.getShowPriceFilter().observe(getViewLifecycleOwner(), this::onRefreshRequested);
                break;
            case 1:
                sharedViewModel.getShowStructureFilter().observe(getViewLifecycleOwner(), this::onRefreshRequested);
                break;
            case 2:
                sharedViewModel.getShowPriceFilter().observe(getViewLifecycleOwner(), this::onRefreshRequested);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the first event whose campaign name matches the map banner name and which has a banner
     * URL; later matches are ignored and the banner stays as it was if none match.
     */
    private void showBanner(List<InformationEventResultObject> results) {
        if (results == null) {
            return;
        }

        for (InformationEventResultObject event : results) {
            if (event.getCampaignName().equals("地圖_banner") &&
                    StringUtils.isNotBlank(event.getBannerUrls())) {
                binding.imageViewBanner.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    Glide.with(getActivity()).load(event.getBannerUrls()).into(binding.imageViewBanner);
                    // The click handler captures the matched event, so a tap opens that event.
                    binding.imageViewBanner.setOnClickListener(view -> onBannerClicked(event, view));
                }
                return;
            }
        }
    }

    private void onBannerClicked(InformationEventResultObject event, View view) {
        handleInformationEvent(event);
    }

    private void onSubscribeClicked(CommunitySearchResult item, View view) {
        onCommunitySelected(item, false);
    }

    /**
     * When the shared flag turns true, the parameters are reread, the caches dropped and the
     * camera re-targeted. Writing false back keeps a re-attached observer, which receives the
     * latest value, from resetting again.
     */
    private void onResetRequested(Boolean shouldReset) {
        if (shouldReset) {
            resetSearchState();
            observeSearchLocation();
            sharedViewModel.getUnitPriceVisible().setValue(false);
        }
    }

    /**
     * Hides the result sheet while the shared dialog flag is true; false does not show it again.
     */
    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading) {
            binding.layoutResultSheet.layoutBottomSheet.setVisibility(View.GONE);
        }
    }

    /**
     * Refetches only when the unit-price flag is non-null and false and the map exists. The
     * triggering flag is then written back to false for modes 1 and 2; mode 0 leaves its price
     * flag as it is.
     */
    public final void onRefreshRequested(Boolean shouldRefresh) {
        if (shouldRefresh
                && sharedViewModel.getUnitPriceVisible().getValue() != null
                && !sharedViewModel.getUnitPriceVisible().getValue()
                && googleMap != null) {
            resetAndRefetch();
            switch (searchMode) {
                case 1:
                    sharedViewModel.getShowStructureFilter().setValue(false);
                    break;
                case 2:
                    sharedViewModel.getShowPriceFilter().setValue(false);
                    break;
            }
        }
    }

    /**
     * Request code 200 matches requestLocation. A grant moves the camera to the default centre,
     * not the device location; a denial may show the rationale dialog.
     */
    public final void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                animateToLatLng(MapDefaults.CENTER);
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                showPermissionRationale(permissions);
            }
        }
    }

    /**
     * Opens the detail screen of the tapped house or community.
     */
    @Override
    public void onItemClick(View v, Object o, int position) {
        openDetailActivity(o);
    }

    /**
     * Callback that replaces the visited IDs and rebinds every row so the overlays follow.
     */
    @Override
    public void onVisitedIdsLoaded(List<Long> list) {
        visitedIds.clear();
        visitedIds.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shared bind for both row layouts; the item's type decides which fields are filled. Cover,
     * name and address views are looked up in both layouts.
     */
    @Override
    public void onBind(GenericRecyclerViewAdapter.ItemViewHolder holder, Object item) {
        ImageView coverPicture = (ImageView) holder.findView(R.id.imageView_cover);
        TextView caseNameView = (TextView) holder.findView(R.id.textView_case_name);
        TextView addressView = (TextView) holder.findView(R.id.textView_address);
        if (item instanceof HouseForSell) {
            HouseForSell houseForSell = (HouseForSell) item;
            bindHouseItem(holder, houseForSell, coverPicture, caseNameView, addressView);
        } else if (item instanceof CommunitySearchResult) {
            CommunitySearchResult communityItem = (CommunitySearchResult) item;
            bindCommunityItem(holder, communityItem, coverPicture, caseNameView, addressView);
        }
    }

    // for infinite scroll
    @Override
    public void onLoadMore() {
        loadMoreHouses();
    }

    /**
     * Requests the next page of up to ten houses starting at the adapter's item count. With 10
     * rows and 23 houses, indices 10 to 19 are fetched; with 20 rows, 20 to 22. An empty page
     * still issues a request.
     */
    public final void loadMoreHouses() {
        List<String> houseIds = new ArrayList<>();
        for (int i = adapter.getItemCount(); i < Math.min(displayedHouses.size(), adapter.getItemCount() + 10); i++) {
            houseIds.add(String.valueOf(displayedHouses.get(i).getHFID()));
        }
        // false appends to the list and keeps the loading panel and street view button as they
        // are.
        fetchHouseDetails(houseIds, false);
    }

    /**
     * Flips the drawing mode, then refreshes map and overlay: entering DRAWING clears all markers,
     * while leaving drops the sketch and redraws every cached result within the visible bounds.
     */
    @OnClick({R.id.button_draw})
    public void onDrawButtonClicked(View view) {
        trackCircleEvent();
        toggleDrawingMode();
        refreshMap();
    }

    /**
     * Clears any selection before centring on the device location.
     */
    @OnClick(R.id.button_my_location)
    public void onMyLocationButtonClicked(View v) {
        trackGpsEvent();
        clearSelection();
        requestLocation();
    }

    @OnClick({R.id.button_street_view})
    public void onStreetViewClicked(View view) {
        trackStreetViewEvent();
        openStreetView();
    }

    /**
     * Every touch on the overlay is recorded, but the event is consumed only in DRAWING state.
     * performClick on ACTION_UP keeps click handling and accessibility events for the view.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        handleDrawTouch(motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
        }

        return drawingState == DrawState.DRAWING;
    }

    /**
     * On login the next showExistingData reloads everything. On logout in community mode every
     * subscribed flag is cleared locally and the rows rebound.
     */
    @Subscribe
    public void onLoginStateChanged(LoginStateEvent event) {
        if (AccountProvider.getInstance().isLogin()) {
            needsRefresh = true;
        } else if (adapter != null && searchMode == 2) {
            resetSubscriptionState();
            adapter.notifyItemRangeChanged(0, communityResults.size());
        }
    }

    /**
     * Applies a subscribe or unsubscribe result to both community lists and rebinds all rows.
     */
    @Subscribe
    public void onCommunitySubscribedAction(PriceCutEvent event) {
        applyChangesForSubscription(event);
        pendingSubscribeId = -1;
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks data stale once and blanks the search JSON argument, so the next onResume uses the
     * shared model's parameters. Ignored while a refresh is already pending.
     */
    @Subscribe
    public void onReceivedRefreshDataAction(RefreshDataEvent event) {
        if (needsRefresh) {
            return;
        }

        needsRefresh = true;

        if (getArguments() != null) {
            getArguments().putString("BUNDLE_PARAMETER_SEARCH_PARAM", "");
        }
    }

    /**
     * Runs after every camera movement, by the user or by code. It saves a box around the new
     * centre and fetches only if a touch-up has also happened (see fetchIfPending). Shared updates
     * are re-enabled unless the move came from tapping a marker or cluster.
     */
    @Override
    public void onCameraIdle() {
        if (!viewActive) {
            return;
        }

        // do data fetching
        cameraMoved = true;

        if (!clusterUpdated) {
            sharedViewModel.setUpdateEnabled(true);
        }

        updateSearchBounds(googleMap.getProjection().getVisibleRegion().latLngBounds.getCenter());
        fetchIfPending();
    }

    /**
     * Saves a fixed-size box around the centre rather than the visible region, so the saved bounds
     * do not change with zoom; moveToInitialPosition subtracts the first two offsets from the NE
     * corner to get this centre back. The parameters are stored per mode and written to the shared
     * model.
     */
    public final void updateSearchBounds(LatLng center) {
        // Fixed-size bounds around the map center
        SearchParams params = getSearchParams();
        LatLngBounds newBounds = LatLngBoundsHelper.fromCenter(center,
                0.0055082004,
                0.00386292728,
                -0.0055159853,
                -0.00386216995);

        params.setNELatitude(newBounds.northeast.latitude);
        params.setNELongitude(newBounds.northeast.longitude);
        params.setSWLatitude(newBounds.southwest.latitude);
        params.setSWLongitude(newBounds.southwest.longitude);

        if (getActivity() != null) {
            SearchConditionStore.saveSearchParamsForType(
                    getActivity().getApplicationContext(), params, searchMode);
        }

        saveSearchParams(params);
    }

    /**
     * Needs both a finished camera move and a finished touch, so whichever of onCameraIdle and
     * onTouchUp comes second triggers the fetch. It redraws from the cache, starts a server
     * search, and clears cameraMoved so one gesture fetches once.
     */
    public final void fetchIfPending() {
        if (cameraMoved && keywordConsumed) {
            fetchClusterIfIdle();
            startFetching();
            cameraMoved = false;
        }
    }

    /**
     * Returning true reports the tap as handled.
     */
    @Override
    public boolean onClusterItemClick(MapMarkerItem item) {
        onMarkerClicked(item);
        return true;
    }

    /**
     * Highlights one marker and fills the sheet with its item: a house through a detail request
     * for its single HFID, a community straight from the marker data. clusterUpdated keeps the
     * next camera idle from re-enabling shared updates, and clearing keywordConsumed stops the
     * centring animation from fetching unless a later touch-up sets it again.
     */
    public final void onMarkerClicked(MapMarkerItem item) {
        // Resetting offset and flag keeps the sheet callback from clearing the new selection while
        // the sheet reopens.
        sheetOffset = 0;
        sheetCollapsing = false;

        int visibleItemCount = 1;
        mapViewModel.getItemTotalLabel().setValue(searchMode == 2
                ? String.format(getString(R.string.search_map_community_item_total_label), visibleItemCount)
                : String.format(getString(R.string.search_map_house_item_total_label), visibleItemCount));

        // true keeps the sheet open while old highlights are restored.
        deselectMarkers(true);
        clusterUpdated = true;
        trackPriceTagEvent();

        // change the rendering
        Marker marker = markerRenderer.getItemMarker(item);
        marker.setIcon(markerRenderer.getItemIcon(getActivity(), STATE_SELECTED, item));
        selectedItem = item;

        BuyDetailObject detailObject = new BuyDetailObject();

        if (searchMode != 2) {
            // Clean and add item(s)
            adapter.clearItems();
            displayedHouses.clear();
            List<String> uuids = new ArrayList<>();
            uuids.add(String.valueOf(item.getHouseData().getHFID()));

            fetchHouseDetails(uuids, true);
        } else {
            List<CommunitySearchResult> communityResults = new ArrayList<>();
            communityResults.add(item.getCommunityData());

            detailObject.setCommunityList(communityResults);

            showCommunityResults(detailObject);
        }

        keywordConsumed = false;

        googleMap.animateCamera(CameraUpdateFactory.newLatLng(item.getPosition()));
    }

    @Override
    public boolean onClusterClick(MarkerCluster<MapMarkerItem> cluster) {
        onClusterTapped(cluster);
        return true;
    }

    /**
     * Same flow as onMarkerClicked for a whole cluster: the label shows the cluster size, all
     * houses go into displayedHouses after price formatting, and details are requested for the
     * first ten only. Communities are listed all at once.
     */
    public final void onClusterTapped(MarkerCluster<MapMarkerItem> cluster) {
        sheetOffset = 0;
        sheetCollapsing = false;

        mapViewModel.getItemTotalLabel().setValue(searchMode == 2
                ? String.format(getString(R.string.search_map_community_item_total_label), cluster.getSize())
                : String.format(getString(R.string.search_map_house_item_total_label), cluster.getSize()));

        deselectMarkers(true);
        clusterUpdated = true;
        trackGroupingEvent();

        // change the rendering
        Marker marker = markerRenderer.getClusterMarker(cluster);
        marker.setIcon(markerRenderer.getClusterIcon(getActivity(),
                STATE_SELECTED, cluster));
        selectedCluster = cluster;

        // Collect the items of the cluster
        List<HouseForSell> houses = new ArrayList<>();
        List<String> houseIds = new ArrayList<>();
        List<CommunitySearchResult> communities = new ArrayList<>();

        for (MapMarkerItem its : cluster.getItems()) {
            // Any mode other than 0 or 1 reads the community data of each item.
            if (searchMode != 0 && searchMode != 1) {
                communities.add(its.getCommunityData());
            } else {
                houses.add(its.getHouseData());
            }
        }

        binding.layoutResultSheet.recyclerView.smoothScrollToPosition(0);
        adapter.clearItems();
        displayedHouses.clear();

        BuyDetailObject detailObject = new BuyDetailObject();

        if (searchMode != 2) {
            detailObject.setHouseForSellList(PriceFormatter.formatHouses(houses));
            displayedHouses.addAll(detailObject.getHouseForSellList());
            // For a 25-house cluster this requests houses 0 to 9; loadMoreHouses later asks for 10
            // to 19 and then 20 to 24.
            for (int i = 0; i < Math.min(detailObject.getHouseForSellList().size(), 10); i++) {
                houseIds.add(String.valueOf(detailObject.getHouseForSellList().get(i).getHFID()));
            }
            fetchHouseDetails(houseIds, true);
        } else {
            detailObject.setCommunityList(communities);
            showCommunityResults(detailObject);
        }
        keywordConsumed = false;

        // Move the map center to the selected cluster
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(cluster.getPosition()));
    }

    /**
     * With the result sheet visible, back clears the selection and returns false; otherwise true.
     */
    @Override
    public boolean onBackKeyPressed() {
        if (binding.layoutResultSheet.layoutBottomSheet.getVisibility() == View.VISIBLE) {
            clearSelection();
            return false;
        }
        return true;
    }

    @Override
    public boolean isBackKeyHandled() {
        return true;
    }

    /**
     * Single-flight search: while fetching is true further calls only log. The query uses the
     * visible region, not the saved box; a null region (view inactive, no map, or inverted
     * latitudes) resets the flag at once. The area list is sent as its toString without brackets,
     * e.g. [3, 5] becomes 3, 5. keywordConsumed is cleared in every case.
     */
    @SuppressWarnings("ConstantConditions")
    public final void startFetching() {
        if (!fetching) {
            Log.d(TAG, "Initiated by user, do data fetching");
            fetching = true;
            setLoadingState(true);
            SearchParams params = getSearchParams();
            LatLngBounds visibleBounds = getVisibleBounds();

            if (visibleBounds != null) {
                LatLng pointA = new LatLng(visibleBounds.northeast.latitude, visibleBounds.northeast.longitude); // ne
                LatLng pointB = new LatLng(visibleBounds.southwest.latitude, visibleBounds.southwest.longitude); // sw

                // ---- start house map specific condition ----
                int[] usageTypeParam = getUsageTypeArray(params);
                int[] buildingTypeParam = getBuildingTypeArray(params);
                int[] tagTypeParam = getFeatureTypeArray(params);
                // ---- end house map specific condition ----

                // ---- start community map specific condition ----
                int[] communityBuildingTypeParam = getCommunityBuildingTypeArray(params);
                // ---- end community map specific condition ----

                int searchTypeParam = getSearchCode(params);

                // Request the location points based on type.
                dispatchSearch(params, pointA, pointB, usageTypeParam, buildingTypeParam,
                        tagTypeParam, communityBuildingTypeParam, searchTypeParam,
                        searchMode == 1,
                        params.getAreaIDs().toString().substring(
                                1, params.getAreaIDs().toString().length() - 1)
                );
            } else {
                fetching = false;
                setLoadingState(false);
            }
        } else {
            Log.d(TAG, "Still loading, ignore fetching request.");
        }

        keywordConsumed = false;
    }

    /**
     * Maps mode and keyword to the server search type: mode 0 gives 8 with a keyword and 6
     * without, mode 1 always 9, mode 2 gives 5 or 4, any other mode 1. fetchCommunities treats 4
     * specially and drops MRT and school filters for it.
     */
    public final int getSearchCode(SearchParams searchParams) {
        int searchTypeParam;
        switch (searchMode) {
            case 0:
                searchTypeParam = StringUtils.isNotBlank(searchParams.getKeyword()) ? 8 : 6;
                break;
            case 1:
                searchTypeParam = 9;
                break;
            case 2:
                searchTypeParam = StringUtils.isNotBlank(searchParams.getKeyword()) ? 5 : 4;
                break;
            default:
                searchTypeParam = 1;
                break;
        }
        return searchTypeParam;
    }

    /**
     * Copies the list into an int array; an empty list yields a single 0 rather than an empty
     * array, e.g. [] becomes {0} and [2, 7] becomes {2, 7}. The three methods below follow the
     * same rule.
     */
    public final int[] getUsageTypeArray(SearchParams searchParams) {
        int[] usageTypeParam = new int[1];
        if (!searchParams.getUsageTypes().isEmpty()) {
            usageTypeParam = new int[searchParams.getUsageTypes().size()];

            for (int i = 0; i < searchParams.getUsageTypes().size(); i++) {
                usageTypeParam[i] = searchParams.getUsageTypes().get(i);
            }
        }

        return usageTypeParam;
    }

    public final int[] getBuildingTypeArray(SearchParams searchParams) {
        int[] buildingTypeParam = new int[1];
        if (!searchParams.getBuildingTypes().isEmpty()) {
            buildingTypeParam = new int[searchParams.getBuildingTypes().size()];

            for (int i = 0; i < searchParams.getBuildingTypes().size(); i++) {
                buildingTypeParam[i] = searchParams.getBuildingTypes().get(i);
            }
        }

        return buildingTypeParam;
    }

    public final int[] getFeatureTypeArray(SearchParams searchParams) {
        int[] tagTypeParam = new int[1];
        if (!searchParams.getFeatureTypes().isEmpty()) {
            tagTypeParam = new int[searchParams.getFeatureTypes().size()];

            for (int i = 0; i < searchParams.getFeatureTypes().size(); i++) {
                tagTypeParam[i] = searchParams.getFeatureTypes().get(i);
            }
        }

        return tagTypeParam;
    }

    public final int[] getCommunityBuildingTypeArray(SearchParams searchParams) {
        int[] communityBuildingTypeParam = new int[1];
        if (!searchParams.getCommunityBuildingTypes().isEmpty()) {
            communityBuildingTypeParam = new int[searchParams.getCommunityBuildingTypes().size()];

            for (int i = 0; i < searchParams.getCommunityBuildingTypes().size(); i++) {
                communityBuildingTypeParam[i] = searchParams.getCommunityBuildingTypes().get(i);
            }
        }

        return communityBuildingTypeParam;
    }

    // return null when view not active, to avoid crash
    public final LatLngBounds getVisibleBounds() {
        // With no map it only requests one and returns null. Each corner's offset from the centre
        // is multiplied by 0, so the new corners equal the visible corners and the 180-degree wrap
        // check never changes them. A box is built only when the south latitude is below the north
        // one, otherwise null.
        LatLngBounds newBounds = null;

        if (!viewActive) {
            return newBounds;
        }

        if (googleMap == null) {
            initMapFragment();
        } else {
            // 取得目前可視螢幕的大小,回傳東北方和西南的位置物件，若沒位置時需回傳null
            LatLng oldCenter = googleMap.getProjection().getVisibleRegion().latLngBounds.getCenter();

            // northeast
            LatLng old_ne = googleMap.getProjection().getVisibleRegion().latLngBounds.northeast;
            /*
             *  0: original size
             *  > 0: increase the result area
             *  < 0: decrease the result area
             */
            double ne_lat_delta = (old_ne.latitude - oldCenter.latitude) * 0;
            double ne_lng_delta = (old_ne.longitude - oldCenter.longitude) * 0;
            // prevent overlapping when the longitude delta is > 180 or < -180
            if (Math.abs(ne_lng_delta) > 180) {
                ne_lng_delta = ne_lng_delta - (Math.signum(ne_lng_delta) * 360);
            }
            LatLng newPointNorthEast = new LatLng(old_ne.latitude + ne_lat_delta, old_ne.longitude + ne_lng_delta);

            // southwest
            LatLng old_sw = googleMap.getProjection().getVisibleRegion().latLngBounds.southwest;
            double sw_lat_delta = (old_sw.latitude - oldCenter.latitude) * 0;
            double sw_lng_delta = (old_sw.longitude - oldCenter.longitude) * 0;
            // prevent overlapping when the longitude delta is > 180 or < -180
            if (Math.abs(sw_lng_delta) > 180) {
                sw_lng_delta = sw_lng_delta - (Math.signum(sw_lng_delta) * 360);
            }
            LatLng newPointSouthwest = new LatLng(old_sw.latitude + sw_lat_delta, old_sw.longitude + sw_lng_delta);

            if (newPointSouthwest.latitude < newPointNorthEast.latitude) {
                newBounds = new LatLngBounds(newPointSouthwest, newPointNorthEast);
            }
        }

        return newBounds;
    }

    // return null when view not active, to avoid crash
    public final LatLngBounds getVisibleBoundsLogged() {
        // Same computation as getVisibleBounds, plus debug logging of the visible and resulting
        // bounds.
        LatLngBounds newBounds = null;

        if (!viewActive) {
            return newBounds;
        }

        if (googleMap == null) {
            initMapFragment();
        } else {
            // 取得目前可視螢幕的大小,回傳東北方和西南的位置物件，若沒位置時需回傳null
            LatLngBounds bounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
            LatLng oldCenter = bounds.getCenter();

            // northeast
            LatLng old_ne = googleMap.getProjection().getVisibleRegion().latLngBounds.northeast;
            /*
             *  0: original size
             *  > 0: increase the result area
             *  < 0: decrease the result area
             */
            double ne_lat_delta = (old_ne.latitude - oldCenter.latitude) * 0;
            double ne_lng_delta = (old_ne.longitude - oldCenter.longitude) * 0;
            // prevent overlapping when the longitude delta is > 180 or < -180
            if (Math.abs(ne_lng_delta) > 180) {
                ne_lng_delta = ne_lng_delta - (Math.signum(ne_lng_delta) * 360);
            }
            LatLng newPointNorthEast = new LatLng(old_ne.latitude + ne_lat_delta, old_ne.longitude + ne_lng_delta);

            // southwest
            LatLng old_sw = googleMap.getProjection().getVisibleRegion().latLngBounds.southwest;
            double sw_lat_delta = (old_sw.latitude - oldCenter.latitude) * 0;
            double sw_lng_delta = (old_sw.longitude - oldCenter.longitude) * 0;
            // prevent overlapping when the longitude delta is > 180 or < -180
            if (Math.abs(sw_lng_delta) > 180) {
                sw_lng_delta = sw_lng_delta - (Math.signum(sw_lng_delta) * 360);
            }
            LatLng newPointSouthwest = new LatLng(old_sw.latitude + sw_lat_delta, old_sw.longitude + sw_lng_delta);

            if (newPointSouthwest.latitude < newPointNorthEast.latitude) {
                newBounds = new LatLngBounds(newPointSouthwest, newPointNorthEast);
            }

            Log.d(TAG, "bounds = " + bounds);
            Log.d(TAG, "newBounds = " + newBounds);
        }

        return newBounds;
    }

    /**
     * The host must be a MainActivity for this cast; the loading indicator lives in the host, not
     * in this view.
     */
    public final void setLoadingState(boolean loading) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setLoadingVisible(loading);
        }
    }

    /**
     * Fills the shared toast layout with the given message and icon, then shows it centred for a
     * short time.
     */
    @SuppressWarnings("ConstantConditions")
    public final void showStatusToast(String message, int drawable) {
        TextView status = toastView.findViewById(R.id.textView_status);
        ImageView icon = toastView.findViewById(R.id.imageView_icon);
        status.setText(message);
        icon.setBackgroundResource(drawable);

        if (getActivity() != null) {
            // Create the Toast object
            Toast toast = new Toast(getActivity());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);

            toast.show();
        }
    }

    // network request start!!
    // -------------------------------------------------------
    public final void resolveCityLocation() {
        // Looks up coordinates for the city in searchParams on the executor and blocks until the
        // task finishes, then animates there on the UI thread. A null result leaves the camera in
        // place; exceptions are only printed.
        if (StringUtils.isNotBlank(searchParams.getCityID()) && getActivity() != null &&
                !executor.isShutdown()) {
            Future<LatLng> future = executor.submit(new LatLngFetchTask(
                    getActivity().getApplicationContext(), searchParams));

            try {
                final LatLng latLng = future.get();
                getActivity().runOnUiThread(() -> moveToFetchedLocation(latLng));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void moveToFetchedLocation(LatLng location) {
        moveToLatLngIfPresent(location);
    }

    public void moveToLatLngIfPresent(LatLng location) {
        if (location != null) {
            animateToLatLng(location);
        }
    }

    /**
     * Copies every sketched point into a FilterPolygon in drawing order; ClusterTask later tests
     * cached results against it.
     */
    public final void buildFilterPolygon() {
        FilterPolygon.Builder polygons = new FilterPolygon.Builder();

        for (LatLng point : drawnPoints) {
            polygons.addVertex(new PolygonPoint(point.latitude, point.longitude));
        }

        filterPolygon = polygons.build();
    }

    /**
     * Runs ClusterTask on the executor and waits for it with get, so markers are added before this
     * returns. A null detailObject rebuilds markers from the caches within the bounds; a non-null
     * one adds only its items. cluster() runs only when the task reports drawn, and filledCount
     * and the subtitle are updated afterwards.
     */
    public final void showDetailsWithClusterAsync(LatLngBounds bounds, BuyDetailObject detailObject) {
        ClusterTask clusterTask = new ClusterTask(bounds, detailObject);
        if (!executor.isShutdown()) {
            Future<Integer> future = executor.submit(clusterTask);
            try {
                final int count = future.get();
                boolean rendered = clusterTask.isDrawn();

                Log.d(TAG, "onPostExecute invoked, filledCount = " + count + ", mCurrentDrawingState = " + drawingState);
                // In DRAWING state the items the task just added are removed again.
                if (drawingState == DrawState.DRAWING) {
                    clusterManager.clearItems();
                }
                if (rendered) {
                    // # force update
                    Log.d(TAG, "Found new data has been drawn on map.");
                    clusterManager.cluster();
                } else {
                    Log.d(TAG, "Found no new data has been drawn on map, do not clustering.");
                }

                filledCount = count;
                Log.d(TAG, "Filled data count : " + count);
                updateTotalCount();
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The subtitle takes the community or house count string and fills in filledCount, e.g. 42.
     */
    public final void updateTotalCount() {
        if (getActivity() != null) {
            ((MainActivity) getActivity())
                    .setSubtitleText(String.format(
                            getString(searchMode == 2
                                    ? R.string.community_map_total_count
                                    : R.string.house_map_sell_total), filledCount));
        }
    }

    /**
     * House map search. A keyword search outside discount mode asks for 25 results, otherwise 600.
     * In discount mode the level is sent, usage, building and tag lists become empty, parking 0,
     * and the structure, footage, age and floor ranges -1; mode 0 sends level -1. City and area go
     * only with an unconsumed keyword, and coordinates become 0 for an unconsumed keyword returned
     * by the search tab.
     */
    public final void fetchHouses(SearchParams searchParams,
                             LatLng northEast, LatLng southWest,
                             int[] usageTypeParam, int[] buildingTypeParam,
                             int[] tagTypeParam, boolean isDiscount,
                             String areaIdList) {
        DataProvider
                .getInstance()
                .getServerAPI()
                .fetchMapSearchData(
                        0,
                        StringUtils.isNotBlank(searchParams.getKeyword()) && !isDiscount
                                ? 25
                                : 600,
                        0,
                        getSearchCode(searchParams),
                        getCityIdIfKeyword(searchParams),
                        filterKeywordParam(searchParams, areaIdList),
                        nullToEmpty(searchParams.getMRTLineID()),
                        longToIntOrZero(searchParams.getMRTStationID()),
                        longToIntOrZero(searchParams.getSchoolTypeID()),
                        nullToEmpty(searchParams.getSchoolID()),
                        coordinateIfNoKeyword(searchParams, northEast.longitude),
                        coordinateIfNoKeyword(searchParams, northEast.latitude),
                        coordinateIfNoKeyword(searchParams, southWest.longitude),
                        coordinateIfNoKeyword(searchParams, southWest.latitude),
                        null,
                        nullToEmpty(searchParams.getKeyword()),
                        isDiscount ? (int) searchParams.getLevel() : -1,
                        nullToEmpty(searchParams.getCaseNo()),
                        isDiscount ? new int[0] : usageTypeParam,
                        searchParams.getPriceL(),
                        searchParams.getPriceH(),
                        isDiscount ? new int[0] : buildingTypeParam,
                        structureToInt(isDiscount, searchParams.getStructureL()),
                        structureToInt(isDiscount, searchParams.getStructureH()),
                        footageToInt(isDiscount, searchParams.getFootageL()),
                        footageToInt(isDiscount, searchParams.getFootageH()),
                        -1,
                        -1,
                        isDiscount ? new int[0] : tagTypeParam,
                        isDiscount ? 0 : (int) searchParams.getParkingSpace(),
                        ageToInt(isDiscount, searchParams.getAgeL()),
                        ageToInt(isDiscount, searchParams.getAgeH()),
                        floorToInt(isDiscount, searchParams.getFloorL()),
                        floorToInt(isDiscount, searchParams.getFloorH()))
                .enqueue(new APIResponseHandler<HousesForSell>(getContext()) {
                    @Override
                    public void success(HousesForSell result) {
                        handleHouseSearchResult(result);
                    }

                    @Override
                    public void failure(ServerError serverError) {
                        handleSearchError(serverError);
                    }
                });
    }

    /**
     * Narrows to int for the API; values outside int range wrap, e.g. 4294967301 becomes 5.
     */
    public final int longToIntOrZero(long value) {
        return value == 0 ? 0 : (int) value;
    }

    /**
     * This and the three helpers below send -1 in discount mode and the narrowed value otherwise:
     * floorToInt(true, 3) gives -1, floorToInt(false, 3) gives 3.
     */
    public final int floorToInt(boolean isDiscount, long value) {
        return isDiscount ? -1 : (int) value;
    }

    public final int ageToInt(boolean isDiscount, long value) {
        return isDiscount ? -1 : (int) value;
    }

    public final int structureToInt(boolean isDiscount, long value) {
        return isDiscount ? -1 : (int) value;
    }

    public final int footageToInt(boolean isDiscount, long value) {
        return isDiscount ? -1 : (int) value;
    }

    /**
     * Community map search; 25 results with a keyword, otherwise 600. Search type 4 blanks the MRT
     * line, MRT station, school type and school filters. Here the raw keyword is passed, and the
     * area IDs come from getAreaIdsIfKeyword in list form with brackets.
     */
    public final void fetchCommunities(SearchParams searchParams,
                                  LatLng northEast, LatLng southWest,
                                  int[] communityBuildingTypeParam,
                                  int searchType) {
        DataProvider.getInstance().getServerAPI().getCommunitySearch(
                0,
                StringUtils.isNotBlank(searchParams.getKeyword()) ? 25 : 600,
                0,
                searchType,
                getCityIdIfKeyword(searchParams),
                getAreaIdsIfKeyword(searchParams),
                searchType != 4
                        ? nullToEmpty(searchParams.getMRTLineID())
                        : "",
                searchType != 4
                        ? longToIntOrZero(searchParams.getMRTStationID())
                        : 0,
                searchType != 4
                        ? longToIntOrZero(searchParams.getSchoolTypeID())
                        : 0,
                searchType != 4
                        ? nullToEmpty(searchParams.getSchoolID())
                        : "",
                coordinateIfNoKeyword(searchParams, northEast.longitude),
                coordinateIfNoKeyword(searchParams, northEast.latitude),
                coordinateIfNoKeyword(searchParams, southWest.longitude),
                coordinateIfNoKeyword(searchParams, southWest.latitude),
                searchParams.getKeyword(),
                communityBuildingTypeParam,
                (int) searchParams.getUnitPriceL(),
                (int) searchParams.getUnitPriceH(),
                (int) searchParams.getAgeL(),
                (int) searchParams.getAgeH())
                .enqueue(new APIResponseHandler<CommunitySearchCriteriaObject>(getContext()) {
                    @Override
                    public void success(CommunitySearchCriteriaObject result) {
                        handleCommunitySearchResult(result);
                    }

                    @Override
                    public void failure(ServerError serverError) {
                        handleCommunitySearchError(serverError);
                    }
                });
    }

    /**
     * Fetches full records for the given HFIDs and shows the sheet at once with the adapter in
     * loading state. scrollToTop marks a fresh selection: it shows the loading panel and hides the
     * street view button until the response decides. Callers clear the adapter themselves before a
     * fresh selection.
     */
    public final void fetchHouseDetails(List<String> uuids, boolean scrollToTop) {
        if (scrollToTop) {
            binding.layoutResultSheet.layoutLoading.setVisibility(View.VISIBLE);
            binding.layoutResultSheet.buttonStreetView.setVisibility(View.GONE);
        }

        String[] hfids = uuids.toArray(new String[0]);
        binding.layoutResultSheet.layoutBottomSheet.setVisibility(View.VISIBLE);
        sharedViewModel.setUpdateEnabled(false);

        adapter.setLoading(true);
        Call<HousesForSell> call = DataProvider.getInstance().getServerAPI().getHouse(hfids);
        APIResponseHandler<HousesForSell> callback = new APIResponseHandler<HousesForSell>(getContext()) {
            @Override
            public void success(HousesForSell result) {
                updateHouseList(result, scrollToTop);
            }

            @Override
            public void failure(ServerError serverError) {
                handleHouseListError(serverError);
            }
        };

        requestId++;
        callback.setResponseId(requestId);
        call.enqueue(callback);
    }

    /**
     * Lists communities without a network call: hides the loading panel and street view button,
     * copies the list into communityList and replaces every row. Does nothing once the view is
     * inactive.
     */
    @SuppressWarnings("ConstantConditions")
    public final void showCommunityResults(BuyDetailObject detailObject) {
        if (!viewActive) {
            return;
        }

        binding.layoutResultSheet.layoutLoading.setVisibility(View.GONE);
        binding.layoutResultSheet.recyclerView.smoothScrollToPosition(0);
        binding.layoutResultSheet.layoutBottomSheet.setVisibility(View.VISIBLE);
        binding.layoutResultSheet.buttonStreetView.setVisibility(View.GONE);
        sharedViewModel.setUpdateEnabled(false);

        communityList = new ArrayList<>(detailObject.getCommunityList());
        adapter.replaceItems(detailObject.getCommunityList());
    }
    // network request end!!
    // -------------------------------------------------------

    public final void animateToLatLng(LatLng location) {
        // Zooms to 16 and searches on arrival; see animateCameraToZoom.
        animateCameraToZoom(location);
    }

    /**
     * Posted 500 ms after a touch-up: if no marker or cluster was tapped during that touch, the
     * selection and sheet are cleared, so tapping empty map closes them.
     */
    private void fetchDelayed() {
        if (!clusterUpdated) {
            clearSelection();
        }
    }

    /**
     * An area list containing 0 centres on the city's first district. Otherwise every district
     * whose ID equals the last area ID triggers an animation, e.g. areas [12, 15] focus on
     * district 15; no match leaves the camera alone.
     */
    private void moveToCity(SearchParams params, City city) {
        if (city != null) {
            // Allow nationwide map display (global)
            if (params.getAreaIDs().contains(0)) {
                animateToLatLng(
                        new LatLng(city.getDistricts().get(0).getLatitude(),
                                city.getDistricts().get(0).getLongitude()));
            } else {
                // Focus on last area only.
                for (District reDistrict : city.getDistricts()) {
                    if (params.getAreaIDs().size() > 0
                            && params.getAreaIDs().get(params.getAreaIDs().size() - 1)
                            .equals(reDistrict.getID())) {

                        animateToLatLng(new LatLng(reDistrict.getLatitude(), reDistrict.getLongitude()));
                    }
                }
            }
        }
    }

    private void moveToMrtStation(MRTStation station) {
        if (station != null) {
            animateToLatLng(new LatLng(station.getLatitude(), station.getLongitude()));
        }
    }

    private void moveToSchool(School school) {
        if (school != null) {
            animateToLatLng(new LatLng(school.getLatitude(), school.getLongitude()));
        }
    }

    /**
     * Clears fetching even when the view is gone, so later searches are not blocked, and passes
     * the error to the app's error handler. The two error handlers below do the same.
     */
    public final void handleSearchError(ServerError serverError) {
        if (viewActive) {
            setLoadingState(false);
        }

        fetching = false;
        new SyvaTixErrorHandler(getActivity(), TAG).handled(serverError);
    }

    public final void handleCommunitySearchError(ServerError serverError) {
        if (viewActive) {
            setLoadingState(false);
        }

        fetching = false;
        new SyvaTixErrorHandler(getActivity(), TAG).handled(serverError);
    }

    /**
     * Clears fetching first so a new search may start. With the view live it warns on a zero
     * total, builds the street view link from the first house and hands the results to
     * applyDetailObject with no camera move. Exceptions while applying are logged and swallowed.
     */
    public final void handleHouseSearchResult(HousesForSell result) {
        try {
            Log.d(TAG, "Buy search data fetched done");
            // Reset flag
            fetching = false;

            if (viewActive) {
                if (result.getTotal() == 0) {
                    setLoadingState(false);
                    Toast.makeText(getActivity(),
                            getString(R.string.error_message_house_map_no_result), Toast.LENGTH_SHORT).show();
                }

                BuyDetailObject detailObject = new BuyDetailObject();
                detailObject.setHouseForSellList(result.getResults());
                detailObject.setShouldMoveToFirstItem(false);

                if (result.getResults().size() > 0) {
                    buildStreetViewUrl(result.getResults().get(0));
                }

                applyDetailObject(detailObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, "Set data to UI failed.");
        }
    }

    public final void handleHouseListError(ServerError serverError) {
        if (viewActive) {
            setLoadingState(false);
        }

        fetching = false;
        new SyvaTixErrorHandler(getActivity(), TAG).handled(serverError);
    }

    /**
     * Appends one page of details. On a fresh selection the street view button shows when any
     * house has a VR staging URL. hasMore stays true while fewer rows are loaded than houses in
     * displayedHouses, e.g. 10 of 25; for a single marker displayedHouses is empty, so it is
     * false.
     */
    @SuppressWarnings("ConstantConditions")
    public final void updateHouseList(HousesForSell result, boolean scrollToTop) {
        fetching = false;
        if (viewActive) {
            if (result.getTotal() == 0) {
                setLoadingState(false);
                Toast.makeText(getActivity(), getString(R.string.error_message_house_map_no_result), Toast.LENGTH_SHORT).show();
            }

            if (scrollToTop) {
                boolean isHouseVRImageAvailable = false;
                for (HouseForSell item : result.getResults()) {
                    if (StringUtils.isNotBlank(item.getIStagingUrl())) {
                        isHouseVRImageAvailable = true;
                    }
                }
                binding.layoutResultSheet.buttonStreetView.setVisibility(isHouseVRImageAvailable ? View.VISIBLE : View.GONE);
            }
            binding.layoutResultSheet.layoutLoading.setVisibility(View.GONE);
            adapter.setLoading(false);
            adapter.appendItems(PriceFormatter.formatHouses(result.getResults()));
            adapter.setHasMore(adapter.items.size() < displayedHouses.size());
        }
    }

    /**
     * Replaces communityResults with the full response before de-duplication, so every returned
     * community can have its subscription updated, then draws only new ones and subscribes the
     * pending community if it is among the results.
     */
    public final void handleCommunitySearchResult(CommunitySearchCriteriaObject result) {
        try {
            // Reset flag
            fetching = false;

            if (viewActive) {

                if (result.getTotal() == 0) {
                    setLoadingState(false);
                    Toast.makeText(getActivity(),
                            getString(R.string.error_message_house_map_no_result), Toast.LENGTH_SHORT).show();
                }

                BuyDetailObject detailObject = new BuyDetailObject();
                detailObject.setCommunityList(result.getResults());
                detailObject.setShouldMoveToFirstItem(false);

                // if result arrived, clear community results
                if (!communityResults.isEmpty()) {
                    communityResults.clear();
                }

                // cache all list found, to be able to tell if it's been subscribed
                communityResults.addAll(detailObject.getCommunityList());

                applyDetailObject(detailObject);

                // subscribe the pending community if it is in the results
                selectCommunityById(result.getResults());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, "Set data to UI failed.");
        }
    }

    // do further checking after setting up the data
    // and if an exact match was notified, then subscribe it
    public final void selectCommunityById(List<CommunitySearchResult> results) {
        // -1 means nothing is pending. Only the first result with that ID is used, and fromLink
        // true leaves an already subscribed match subscribed.
        if (pendingSubscribeId != -1) {
            CommunitySearchResult match = null;
            for (CommunitySearchResult result : results) {
                if (result.getId() == pendingSubscribeId) {
                    match = result;
                    break;
                }
            }

            if (match != null) {
                onCommunitySelected(match, true);
            }
        }
    }

    // Drop the items already on the map, then draw the rest
    public final void applyDetailObject(BuyDetailObject detailObject) {
        // Runs DetailFilterTask and waits for it. In FILTERED state markers are rebuilt from the
        // cache inside the polygon, and the new items are not drawn a second time; in NORMAL state
        // fetchFirst is false so the new items are added; in DRAWING nothing is drawn.
        if (!executor.isShutdown()) {
            Future<BuyDetailObject> future = executor.submit(new DetailFilterTask(detailObject));
            try {
                BuyDetailObject filteredObject = future.get();
                boolean fetchFirst = true;
                if (drawingState == DrawState.FILTERED) {
                    showDetailsWithClusterAsync(getVisibleBoundsLogged(), null);
                } else if (drawingState != DrawState.DRAWING) {
                    fetchFirst = false;
                }
                applyResults(filteredObject, fetchFirst);

                if (getActivity() != null) {
                    // Loading is hidden through a task posted to the UI thread.
                    getActivity().runOnUiThread(this::hideLoadingIfActive);
                }
                fetching = false;
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
            }
        }
    }

    private void hideLoadingIfActive() {
        if (viewActive) {
            setLoadingState(false);
        }
    }

    /**
     * Modes 0 and 1 draw houses, mode 2 communities; any other mode draws nothing.
     */
    public final void applyResults(BuyDetailObject detailObject, boolean fetchFirst) {
        switch (searchMode) {
            case 0:
            case 1:
                applyHouseResults(detailObject, fetchFirst);
                break;
            case 2:
                applyCommunityResults(detailObject, fetchFirst);
                break;
            default:
                break;
        }
    }

    /**
     * Draws the new communities unless fetchFirst is set. When the object asks to move to the
     * first item, the camera goes to the first cache entry the map's iterator yields, whose order
     * is not defined.
     */
    public final void applyCommunityResults(BuyDetailObject detailObject, boolean fetchFirst) {
        if (detailObject.getCommunityList().size() > 0) {
            // Draw clusters only once, if the cluster has been shown, no need to do once again
            if (!fetchFirst) {
                showDetailsWithClusterAsync(getVisibleBoundsLogged(), detailObject);
            }

            if (detailObject.isShouldMoveToFirstItem() && communityCache.size() > 0) {
                CommunitySearchResult item = communityCache.entrySet().iterator().next().getValue();

                final LatLng latLng = new LatLng(item.getLatitude(), item.getLongitude());

                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> animateToFirstCommunity(latLng));
                }
            }
        }
    }

    /**
     * Same as applyCommunityResults, for houses and houseCache.
     */
    public final void applyHouseResults(BuyDetailObject detailObject, boolean fetchFirst) {
        if (detailObject.getHouseForSellList().size() > 0) {
            // Draw clusters only once, if the cluster has been shown, no need to do once again
            if (!fetchFirst) {
                showDetailsWithClusterAsync(getVisibleBoundsLogged(), detailObject);
            }

            if (detailObject.isShouldMoveToFirstItem() && houseCache.size() > 0) {
                HouseForSell item = houseCache.entrySet().iterator().next().getValue();
                final LatLng latLng = new LatLng(item.getLatitude(), item.getLongitude());

                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> animateToFirstHouse(latLng));
                }
            }
        }
    }

    private void animateToFirstHouse(LatLng firstLatLng) {
        animateCameraToZoom(firstLatLng);
    }

    private void animateToFirstCommunity(LatLng firstLatLng) {
        animateCameraToZoom(firstLatLng);
    }

    /**
     * Animates to zoom 16 over 1 ms and, when finished, redraws from the cache and starts a server
     * search; a cancelled animation fetches nothing. Without a map it only requests one.
     */
    public final void animateCameraToZoom(LatLng latLng) {
        if (googleMap == null) {
            initMapFragment();
        } else {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16),
                    1, new GoogleMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            fetchClusterIfIdle();
                            startFetching();
                        }

                        @Override
                        public void onCancel() {
                            // do nothing
                        }
                    });
        }
    }

    // ------ START connection against server API -------------------
    public final void toggleSubscription(CommunitySearchResult item, boolean fromLink) {
        // mark the request as in progress
        if (item != null && !subscribedIds.contains(item.getId())) {
            // The ID stays in subscribedIds until the server answers, which blocks repeat taps.
            // Subscribed 0 means subscribe; any other value unsubscribes, unless the call came
            // from a link, in which case nothing is sent and the ID is released at once.
            subscribedIds.add(item.getId());
            // call apis
            CommunityIdObject subscribedIdObject = new CommunityIdObject();
            subscribedIdObject.setId(item.getId());
            if (item.getSubscribed() == 0) {
                // 如果尚未追縱, 則執行API新增追縱
                subscribeCommunityRemote(subscribedIdObject);
            } else {
                // 如果已追縱，且非特殊連結跳過來的, 執行API移除追縱
                if (!fromLink) {
                    unsubscribeCommunityRemote(subscribedIdObject);
                } else {
                    subscribedIds.remove(Long.valueOf(item.getId()));
                }
            }
        }
    }

    /**
     * On success it releases the ID echoed back as processId, shows the server message and posts a
     * PriceCutEvent with subscribed 1, which onCommunitySubscribedAction applies to the lists. On
     * failure every in-flight ID is released, not only this one.
     */
    public final void subscribeCommunityRemote(CommunityIdObject subscribedIdObject) {
        DataProvider.getInstance().getServerAPI().communitySubscribed(subscribedIdObject)
                .enqueue(new APIResponseHandler<CommunityIdResult>(getContext()) {
                    @Override
                    public void success(CommunityIdResult result) {
                        removeSubscribedId(result.getProcessId());
                        showStatusToast(result.getMessage(), R.drawable.alert_subscribe);
                        EventBus.getDefault().post(new PriceCutEvent(
                                Long.parseLong(result.getProcessId()), 1));
                    }

                    @Override
                    public void failure(ServerError serverError) {
                        subscribedIds.clear();
                    }
                });
    }

    /**
     * Mirror of subscribeCommunityRemote for removal, posting subscribed 0.
     */
    public final void unsubscribeCommunityRemote(CommunityIdObject subscribedIdObject) {
        DataProvider.getInstance().getServerAPI().removeCommunitySubscribed(subscribedIdObject)
                .enqueue(new APIResponseHandler<CommunityIdResult>(getContext()) {
                    @Override
                    public void success(CommunityIdResult result) {
                        removeSubscribedId(result.getProcessId());
                        showStatusToast(result.getMessage(), R.drawable.alert_unsubscribe);
                        EventBus.getDefault().post(new PriceCutEvent(
                                Long.parseLong(result.getProcessId()), 0));
                    }

                    @Override
                    public void failure(ServerError serverError) {
                        subscribedIds.clear();
                    }
                });
    }
    // ------ END connection against server API ---------------------

    private static final int STATE_DEFAULT = 1;
    /**
     * Icon states handed to the renderer: 0 for selected, 1 for default.
     */
    private static final int STATE_SELECTED = 0;

    // restore the selected markers and hide the result sheet
    public final void clearSelection() {
        // false lets deselectMarkers also hide the sheet and re-enable shared updates.
        deselectMarkers(false);
    }

    // Create the circle then get the boundary point
    public final void handleDrawTouch(MotionEvent motionEvent) {
        // Every event is echoed to the overlay for the freehand line, even without a map. Down and
        // move events add the screen point converted to map coordinates, up ends the sketch, and
        // other actions such as cancel add nothing.
        float x = motionEvent.getX();
        float y = motionEvent.getY();

        binding.layoutMapDrawer.setCoordinateOnScreen(x, y);
        // onDraw(Canvas) will be refreshed only when the View views is invalid.
        binding.layoutMapDrawer.invalidate();

        // Screen coordinates are rounded to whole pixels for the projection.
        Point cameraPoint = new Point(Math.round(x), Math.round(y));
        if (googleMap == null) {
            initMapFragment();
        } else {
            LatLng cameraLatLng = googleMap.getProjection().fromScreenLocation(cameraPoint);
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // 設定點
                    drawnPoints.add(new LatLng(cameraLatLng.latitude, cameraLatLng.longitude));
                    break;
                case MotionEvent.ACTION_UP:
                    finishDrawing();
                    break;
            }
        }
    }

    /**
     * Needs at least three points; a single tap gives one down point and fails. On success it
     * enters FILTERED, draws the outline, builds the filter, hides the overlay and redraws cached
     * results inside the polygon; clearing the gesture flags keeps the sketch from starting a
     * server search. On failure it returns to NORMAL, which drops the points, and shows a toast.
     */
    public final void finishDrawing() {
        if (drawnPoints.size() >= 3) {
            drawingState = DrawState.FILTERED;
            drawPolygon();
            buildFilterPolygon();
            refreshMap();
            fetchClusterIfIdle();
            cameraMoved = false;
            keywordConsumed = false;
        } else {
            drawingState = DrawState.NORMAL;
            // Drawing failed
            refreshMap();
            Toast.makeText(getActivity(), getString(R.string.error_message_house_map_should_draw_bigger_circle), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds markers from the caches within the visible bounds; skipped while a server search is
     * in flight.
     */
    public final void fetchClusterIfIdle() {
        if (!fetching) {
            showDetailsWithClusterAsync(getVisibleBoundsLogged(), null);
        }
    }

    /**
     * NORMAL enters DRAWING and clears the selection; DRAWING or FILTERED return to NORMAL. The
     * button shows the close icon in both drawing states.
     */
    public final void toggleDrawingMode() {
        switch (drawingState) {
            case NORMAL: {
                drawingState = DrawState.DRAWING;
                clearSelection();
                updateDrawButton(false);
                break;
            }
            case DRAWING:
            case FILTERED: {
                updateDrawButton(true);
                drawingState = DrawState.NORMAL;
                break;
            }
            default:
                break;
        }
    }

    /**
     * true sets the white button with the draw icon, false the highlighted background with the
     * close icon; callers pass true when returning to NORMAL.
     */
    public final void updateDrawButton(boolean isDrawing) {
        int background = isDrawing ? R.color.white : R.color.house_map_circle_scope_button_selected_background;
        int image = isDrawing ? R.drawable.icons_20_draw_normal : R.drawable.icons_20_xmark_light;

        binding.buttonDraw.setBackgroundColor(ResourcesCompat.getColor(getResources(), background, null));
        binding.buttonDraw.setIcon(ResourcesCompat.getDrawable(getResources(), image, null));
    }

    public final void refreshMap() {
        refreshMapState(true, true);
    }

    /**
     * NORMAL drops any sketch and may clear and redraw; DRAWING may clear map and clusters;
     * FILTERED leaves the map as it is. The overlay is visible, and keeps its paint, only in
     * DRAWING.
     */
    public final void refreshMapState(boolean shouldClearMap, boolean shouldFetchData) {
        switch (drawingState) {
            case NORMAL:
                resetMapState(shouldClearMap, shouldFetchData);
                break;
            case DRAWING:
                clearDrawingMap(shouldClearMap);
                break;
            default:
                break;
        }

        this.binding.layoutMapDrawer.setIsClearPaint(drawingState != DrawState.DRAWING);
        this.binding.layoutMapDrawer.setVisibility(drawingState == DrawState.DRAWING
                ? View.VISIBLE
                : View.GONE);
        binding.layoutMapDrawer.invalidate();
    }

    /**
     * Drops the sketch and filter first, so the following redraw from the cache is not limited by
     * an old polygon.
     */
    public final void resetMapState(boolean shouldClearMap, boolean shouldFetchData) {
        drawnPoints.clear();
        this.filterPolygon = null;

        if (shouldClearMap) {
            if (googleMap != null) {
                googleMap.clear();
            }
        }

        if (shouldFetchData) {
            fetchClusterIfIdle();
        }
    }

    /**
     * Writes the full visible region into the shared parameters, drops both caches so every result
     * counts as new, and sets both gesture flags so fetchIfPending searches at once. The map must
     * exist; onRefreshRequested checks that before calling.
     */
    public final void resetAndRefetch() {
        // Save the visible bounds and fetch again.
        LatLngBounds bounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
        SearchCriteriaBaseObject criteria = getSearchParams();
        criteria.setSWLongitude(bounds.southwest.longitude);
        criteria.setSWLatitude(bounds.southwest.latitude);
        criteria.setNELongitude(bounds.northeast.longitude);
        criteria.setNELatitude(bounds.northeast.latitude);
        // clear data to start over
        houseCache.clear();
        communityCache.clear();
        cameraMoved = true;
        keywordConsumed = true;
        fetchIfPending();
    }

    /**
     * Removes all map overlays and cluster items, then reclusters so already rendered markers
     * disappear too.
     */
    public final void clearDrawingMap(boolean shouldClearMap) {
        if (shouldClearMap) {
            if (googleMap != null) {
                googleMap.clear();
                clusterManager.clearItems();
                clusterManager.cluster();
            }
        }
    }

    /**
     * Restores the default icon; if the cluster has no marker at this point, the icon is untouched
     * and selectedCluster stays set.
     */
    public final void clearSelectedCluster() {
        // change the rendering
        Marker marker = markerRenderer.getClusterMarker(selectedCluster);
        if (marker != null) {
            marker.setIcon(markerRenderer.getClusterIcon(
                    getActivity(), STATE_DEFAULT, selectedCluster));
            selectedCluster = null;
        }
    }

    /**
     * Same as clearSelectedCluster for a single marker and selectedItem.
     */
    public final void clearPinMarker() {
        // change the rendering
        Marker currMarker = markerRenderer.getItemMarker(selectedItem);
        if (currMarker != null) {
            currMarker.setIcon(markerRenderer.getItemIcon(
                    getActivity(), STATE_DEFAULT, selectedItem));
            selectedItem = null;
        }
    }

    /**
     * Outline uses the sketch's stroke colour at width 10; it is a separate map overlay, removed
     * by googleMap.clear.
     */
    public final void drawPolygon() {
        PolygonOptions polygonOptions = new PolygonOptions()
                .addAll(drawnPoints)
                .fillColor(getResources().getColor(R.color.house_map_draw_fill))
                .strokeColor(getResources().getColor(R.color.house_map_draw_stroke))
                .strokeWidth(10f);

        googleMap.addPolygon(polygonOptions);
    }

    /**
     * Location services off shows a dialog leading to settings. Neither fine nor coarse permission
     * granted requests both with code 200. Otherwise the last known location, if any, centres the
     * map, so holding one of the two permissions is enough.
     */
    public final void requestLocation() {
        if (getContext() != null && !LocationUtils.isLocationEnabled(getContext())) {
            showLocationUnavailable();
        } else if (getContext() != null &&
                ContextCompat.checkSelfPermission(
                        getContext(), Manifest.permission.ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, 200);
        } else {
            LocationServices.getFusedLocationProviderClient(getContext())
                    .getLastLocation()
                    .addOnSuccessListener(this::moveToLocation)
                    .addOnFailureListener(BuySearchMapFragment::onLocationFailed);
        }
    }

    public static void onLocationFailed(Exception e) {
        // do nothing
    }

    /**
     * getLastLocation can give null when no fix is cached; then nothing moves. A real location is
     * also saved to LocationDataProvider.
     */
    private void moveToLocation(Location location) {
        if (location == null) {
            return;
        }

        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        LocationDataProvider.getInstance().saveLocation(location);

        animateToLatLng(point);
    }

    /**
     * Removes any saved location first, then offers to open the system location settings.
     */
    public final void showLocationUnavailable() {
        // Remove Cache
        LocationDataProvider.getInstance().removeLocation();

        if (getContext() != null) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.map_position_un_launch_title)
                    .setMessage(R.string.map_position_un_launch_message)
                    .setPositiveButton(R.string.dialog_action_confirm, this::openLocationSettings)
                    .setNegativeButton(R.string.dialog_action_cancel, BuySearchMapFragment::dismissDialog).show();
        }
    }

    private void openLocationSettings(DialogInterface dialogInterface, int i) {
        startActivity(new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        dialogInterface.dismiss();
    }

    public static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * If all four saved corners are positive, it targets the centre recovered from the NE corner
     * with the offsets of updateSearchBounds, e.g. NE latitude 25.0555082004 gives 25.05.
     * Otherwise it uses the device location when location services are on, else the default
     * centre. Any corner at or below zero falls through.
     */
    public final void moveToInitialPosition() {
        if (searchParams.getNELatitude() > 0 &&
                searchParams.getNELongitude() > 0 &&
                searchParams.getSWLatitude() > 0 &&
                searchParams.getSWLongitude() > 0) {

            animateToLatLng(
                    new LatLng(searchParams.getNELatitude() - 0.0055082004,
                            searchParams.getNELongitude() - 0.00386292728));
        } else if (getActivity() != null && LocationUtils.isLocationEnabled(getActivity())) {
            requestLocation();
        } else {
            animateToLatLng(MapDefaults.CENTER);
        }
    }

    /**
     * Shows the dialog only when Android reports that a rationale should be shown for the first
     * permission; after a permanent denial that is false and nothing appears. Title and message
     * use the same string.
     */
    public final void showPermissionRationale(String[] permissions) {
        if (getContext() != null) {
            boolean showRationale = shouldShowRequestPermissionRationale(permissions[0]);
            if (showRationale) {
                new AlertDialog.Builder(getContext())
                        .setTitle(getString(R.string.dialog_message_need_gps_permission))
                        .setMessage(getString(R.string.dialog_message_need_gps_permission))
                        .setPositiveButton(getString(R.string.dialog_set_permission),
                                this::onPermissionSettingsClicked)
                        .setNegativeButton(getString(R.string.dialog_cancel_permission),
                                BuySearchMapFragment::onPermissionDialogDismissed).show();
            }
        }
    }

    private void onPermissionSettingsClicked(DialogInterface dialogInterface, int index) {
        openAppSettings();
    }

    public static void onPermissionDialogDismissed(DialogInterface dialogInterface, int index) {
        // do nothing
    }

    /**
     * Opens this app's page in system settings; without an activity the intent carries no package
     * data.
     */
    public final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        if (getActivity() != null) {
            intent.setData(Uri.fromParts("package",
                    getActivity().getApplicationContext().getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    /**
     * Sends a tap event to the app tracker; community mode uses its own category and label, every
     * other mode the search ones.
     */
    public final void trackPriceTagEvent() {
        if (getActivity() != null) {
            Tracker tracker = ((MainApplication) getActivity().getApplication())
                    .getTracker(MainApplication.TrackerType.APP_TRACKER);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(searchMode == 2
                            ? "community_map"
                            : "search")
                    .setAction("tap")
                    .setLabel(searchMode == 2
                            ? "community_map_price_tag"
                            : "search_map_price_tag")
                    .build());
        }
    }

    /**
     * Category and label come from searchMode; mode -1 sends empty strings.
     */
    public final void trackGpsEvent() {
        if (getActivity() != null) {
            Tracker tracker = ((MainApplication) getActivity().getApplication())
                    .getTracker(MainApplication.TrackerType.APP_TRACKER);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(getSearchPrefix())
                    .setAction("tap")
                    .setLabel(getGpsTrackingLabel())
                    .build());
        }
    }

    /**
     * Mode 1 has its own label; any unknown mode gives an empty one.
     */
    public final String getGpsTrackingLabel() {
        String gpsTrackingLabel;
        switch (searchMode) {
            case 2:
                gpsTrackingLabel = "community_map_gps";
                break;
            case 0:
                gpsTrackingLabel = "search_map_gps";
                break;
            case 1:
                gpsTrackingLabel = "rdprice_map_gps";
                break;
            default:
                gpsTrackingLabel = "";
                break;
        }
        return gpsTrackingLabel;
    }

    public final void trackGroupingEvent() {
        if (getActivity() != null) {
            Tracker tracker = ((MainApplication) getActivity().getApplication())
                    .getTracker(MainApplication.TrackerType.APP_TRACKER);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(searchMode == 2
                            ? "community_map"
                            : "search")
                    .setAction("tap")
                    .setLabel(searchMode == 2
                            ? "community_map_grouping"
                            : "search_map_grouping")
                    .build());
        }
    }

    public final void trackCircleEvent() {
        if (getActivity() != null) {
            Tracker tracker = ((MainApplication) getActivity().getApplication())
                    .getTracker(MainApplication.TrackerType.APP_TRACKER);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(getSearchPrefix())
                    .setAction("tap")
                    .setLabel(getCircleTrackingLabel())
                    .build());
        }
    }

    /**
     * Reports to both the analytics tracker (event and screen view) and ScreenTracker; the
     * ScreenTracker call runs even without an activity.
     */
    public final void trackStreetViewEvent() {
        if (getActivity() != null) {
            Tracker tracker = ((MainApplication) getActivity().getApplication())
                    .getTracker(MainApplication.TrackerType.APP_TRACKER);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("search")
                    .setAction("tap")
                    .setLabel("search_map_vr")
                    .build());

            // The screen name stays set on the tracker, so later hits carry it until
            // trackScreenView sets another.
            tracker.setScreenName("/search/street_view");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

        ScreenTracker.trackScreen(getContext(), "/buy/street_view");
    }

    /**
     * Mode 1 has its own prefix; unknown modes give an empty category.
     */
    public final String getSearchPrefix() {
        String searchPrefix;
        switch (searchMode) {
            case 2:
                searchPrefix = "community_map";
                break;
            case 0:
                searchPrefix = "search";
                break;
            case 1:
                searchPrefix = "rdprice_search";
                break;
            default:
                searchPrefix = "";
                break;
        }
        return searchPrefix;
    }

    public final String getCircleTrackingLabel() {
        String circleTrackingLabel;
        switch (searchMode) {
            case 2:
                circleTrackingLabel = "community_map_circle";
                break;
            case 0:
                circleTrackingLabel = "search_map_circle";
                break;
            case 1:
                circleTrackingLabel = "rdprice_map_circle";
                break;
            default:
                circleTrackingLabel = "";
                break;
        }
        return circleTrackingLabel;
    }

    /**
     * Runs from onStart, so the screen name uses searchMode as read in onCreateView or the
     * previous onResume.
     */
    public final void trackScreenView() {
        if (getActivity() != null) {
            Tracker tracker = ((MainApplication) getActivity().getApplication())
                    .getTracker(MainApplication.TrackerType.APP_TRACKER);
            tracker.setScreenName(searchMode == 2
                    ? "community/map"
                    : "/search/map_view");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

    }

    /**
     * Asks the attached child map fragment for its map; setupMap runs when it is ready. A screen
     * view is recorded on every call, and nothing else happens when no map fragment is registered.
     */
    public final void initMapFragment() {
        ScreenTracker.trackScreen(getContext(), searchMode == 2
                ? "/community/map_view"
                : "/buy/map_view");

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentByTag(MAP_TAG);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this::setupMap);
        }
    }

    /**
     * clearSelection must run before viewActive is cleared, because deselectMarkers returns early
     * when it is false. The map fragment is detached so attachMapFragment can reattach it, and map
     * and cluster manager are dropped so the next view builds them anew.
     */
    public final void releaseMap() {
        setLoadingState(false);
        clearSelection();

        SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentByTag(MAP_TAG);
        if (fragment != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.detach(fragment).commitAllowingStateLoss();
        }

        viewActive = false;
        googleMap = null;
        clusterManager = null;
        unbinder.unbind();
    }

    /**
     * Lets the next applySearchParams reposition the camera and makes every result count as new
     * again.
     */
    public final void resetSearchState() {
        mapPositioned = false;
        searchParams = getSearchParams();
        houseCache.clear();
        communityCache.clear();
    }

    /**
     * Without needsRefresh it only logs. With it, the cache for the mode is cleared, drawing mode
     * left, map and selection cleared, and the camera re-centred on the saved box's centre or,
     * without saved bounds, on the city in searchParams.
     */
    public final void showExistingData() {
        Log.d(TAG, "Data exist, do nothing.");
        if (needsRefresh) {
            needsRefresh = false;
            switch (searchMode) {
                case 0:
                case 1:
                    houseCache.clear();
                    break;

                case 2:
                    communityCache.clear();
                    break;
            }

            drawingState = DrawState.NORMAL;

            if (googleMap != null) {
                googleMap.clear();
                selectedItem = null;
                selectedCluster = null;
                clearSelection();
            }

            if (searchParams.getNELatitude() > 0 &&
                    searchParams.getNELongitude() > 0 &&
                    searchParams.getSWLatitude() > 0 &&
                    searchParams.getSWLongitude() > 0) {

                animateToLatLng(
                        new LatLng(searchParams.getNELatitude() - 0.0055082004,
                                searchParams.getNELongitude() - 0.00386292728));
            } else {
                resolveCityLocation();
            }
        }
    }

    /**
     * Writes to the same slot getSearchParams reads; LiveData setValue must run on the main
     * thread.
     */
    public final void saveSearchParams(SearchParams params) {
        switch (searchMode) {
            case 1:
                sharedViewModel.getDraftParams().setValue(params);
                break;
            case 2:
                sharedViewModel.getParams().setValue(params);
                break;
            default:
                sharedViewModel.getBaseParams().setValue(params);
                break;
        }
    }

    /**
     * Mode 2 searches communities, 0 and 1 houses; any other mode sends nothing.
     */
    public final void dispatchSearch(SearchParams searchParams, LatLng northEast,
                                LatLng southWest, int[] usageTypeParam,
                                int[] buildingTypeParam, int[] tagTypeParam,
                                int[] communityBuildingTypeParam, int searchTypeParam,
                                boolean isDiscount, String areaIdList) {
        switch (searchMode) {
            case 2:
                fetchCommunities(
                        searchParams, northEast, southWest,
                        communityBuildingTypeParam, searchTypeParam);
                break;
            case 0:
            case 1:
                fetchHouses(
                        searchParams, northEast, southWest,
                        usageTypeParam, buildingTypeParam, tagTypeParam,
                        isDiscount, areaIdList);
                break;
        }
    }

    /**
     * True only when the parent is a SearchConditionFragment that reports a returned keyword;
     * coordinateIfNoKeyword relies on it.
     */
    public final boolean isInSearchTab() {
        Fragment parent = getParentFragment();
        return parent instanceof SearchConditionFragment &&
                ((SearchConditionFragment) parent).isKeywordReturned();
    }

    /**
     * Returns the city ID only for a non-blank, unconsumed keyword, otherwise an empty string. The
     * two methods below follow the same rule for the area list and the given value.
     */
    public final String getCityIdIfKeyword(SearchParams searchParams) {
        return StringUtils.isNotBlank(searchParams.getKeyword()) && !keywordConsumed
                ? searchParams.getCityID()
                : "";
    }

    public final String getAreaIdsIfKeyword(SearchParams searchParams) {
        return StringUtils.isNotBlank(searchParams.getKeyword()) && !keywordConsumed
                ? searchParams.getAreaIDs().toString()
                : "";
    }

    public final String filterKeywordParam(SearchParams searchParams, String value) {
        return StringUtils.isNotBlank(searchParams.getKeyword()) && !keywordConsumed
                ? value
                : "";
    }

    /**
     * Null and empty both give an empty string.
     */
    public final String nullToEmpty(String value) {
        return value == null || value.isEmpty() ? "" : value;
    }

    /**
     * Sends 0 instead of the coordinate when the search tab returned a keyword that is not yet
     * consumed; otherwise the real value.
     */
    public final double coordinateIfNoKeyword(SearchParams searchParams, double value) {
        return isInSearchTab() &&
                StringUtils.isNotBlank(searchParams.getKeyword()) && !keywordConsumed
                ? 0
                : value;
    }

    /**
     * Starts from the house's latitude and longitude, then adds optional parts for keyword,
     * parking, building type, usage, tags, price, footage, rooms and age, each empty when its
     * filter is unset. An encoding error keeps the previous streetViewUrl.
     */
    public final void buildStreetViewUrl(HouseForSell _house) {
        StringBuilder url = new StringBuilder();
        url.append("https://buy.homesearch.example/streetView/house?latlng=");

        SearchParams searchParams = getSearchParams();

        try {
            String vrOptionalParams = buildParkingQuery(searchParams);
            String keywordParam = buildEncodedParam(searchParams.getKeyword(), R.string.street_view_url_keyword);
            String parkingParam = buildEncodedParam(vrOptionalParams, R.string.street_view_url_parking_type);
            url.append(_house.getLatitude())
                    .append(",")
                    .append(_house.getLongitude())
                    .append(keywordParam)
                    .append(parkingParam)
                    .append(buildBuildingTypeQuery(searchParams))
                    .append(buildUsageQuery(searchParams))
                    .append(buildFeatureTypeQuery(searchParams))
                    .append(buildPriceQuery(searchParams))
                    .append(buildFootageQuery(searchParams))
                    .append(buildStructureQuery(searchParams))
                    .append(buildAgeQuery(searchParams));

            this.streetViewUrl = url.toString().trim();
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Parking value 1 and 2 map to localized yes and no labels, anything else to an empty string;
     * buildEncodedParam then encodes the label.
     */
    public final String buildParkingQuery(SearchParams searchParams) {
        if (searchParams.getParkingSpace() == 1) {
            return getResources().getString(R.string.search_by_parking_space_yes);
        } else if (searchParams.getParkingSpace() == 2) {
            return getResources().getString(R.string.search_by_parking_space_no);
        } else {
            return "";
        }
    }

    /**
     * Prefix plus range, with -1 as an open end: 5 and 20 give 5-20, 5 and -1 give 5-, -1 and 20
     * give -20, and both -1 give nothing. The range is not URL-encoded. The structure, footage and
     * price builders below follow the same pattern.
     */
    public final String buildAgeQuery(SearchParams searchParams) {
        if (searchParams.getAgeL() != -1 && searchParams.getAgeH() != -1) {
            return getResources().getString(R.string.street_view_url_build_age) +
                    searchParams.getAgeL() + "-" + searchParams.getAgeH();
        } else if (searchParams.getAgeL() != -1) {
            return getResources().getString(R.string.street_view_url_build_age) +
                    searchParams.getAgeL() + "-";
        } else if (searchParams.getAgeH() != -1) {
            return getResources().getString(R.string.street_view_url_build_age) +
                    "-" + searchParams.getAgeH();
        } else {
            return "";
        }
    }

    public final String buildStructureQuery(SearchParams searchParams) {
        if (searchParams.getStructureL() != -1 && searchParams.getStructureH() != -1) {
            return getResources().getString(R.string.street_view_url_room) +
                    searchParams.getStructureL() + "-" + searchParams.getStructureH();
        } else if (searchParams.getStructureL() != -1) {
            return getResources().getString(R.string.street_view_url_room) +
                    searchParams.getStructureL() + "-";
        } else if (searchParams.getStructureH() != -1) {
            return getResources().getString(R.string.street_view_url_room) +
                    "-" + searchParams.getStructureH();
        } else {
            return "";
        }
    }

    public final String buildFootageQuery(SearchParams searchParams) {
        if (searchParams.getFootageL() != -1 && searchParams.getFootageH() != -1) {
            return getResources().getString(R.string.street_view_url_reg_area) +
                    searchParams.getFootageL() + "-" + searchParams.getFootageH();
        } else if (searchParams.getFootageL() != -1) {
            return getResources().getString(R.string.street_view_url_reg_area) +
                    searchParams.getFootageL() + "-";
        } else if (searchParams.getFootageH() != -1) {
            return getResources().getString(R.string.street_view_url_reg_area) +
                    "-" + searchParams.getFootageH();
        } else {
            return "";
        }
    }

    public final String buildPriceQuery(SearchParams searchParams) {
        if (searchParams.getPriceL() != -1 && searchParams.getPriceH() != -1) {
            return getResources().getString(R.string.street_view_url_price) +
                    searchParams.getPriceL() + "-" + searchParams.getPriceH();
        } else if (searchParams.getPriceL() != -1) {
            return getResources().getString(R.string.street_view_url_price) +
                    searchParams.getPriceL() + "-";
        } else if (searchParams.getPriceH() != -1) {
            return getResources().getString(R.string.street_view_url_price) +
                    "-" + searchParams.getPriceH();
        } else {
            return "";
        }
    }

    /**
     * Joins the label of each tag ID with a leading comma, e.g. two IDs give ,A,B, and URL-encodes
     * it after the prefix; the leading comma is kept. An ID missing from the label map appends the
     * text null. Usage and building type below work the same way.
     */
    public final String buildFeatureTypeQuery(SearchParams searchParams) throws UnsupportedEncodingException {
        StringBuilder tagArray = new StringBuilder();
        for (Integer tagType : searchParams.getFeatureTypes()) {
            tagArray.append(",").append(SearchFilterOptions.listingTypeLabelsById.get(tagType));
        }

        return StringUtils.isNotBlank(tagArray.toString()) ?
                getResources().getString(R.string.street_view_url_tag) + URLEncoder.encode(tagArray.toString(), "UTF-8") :
                "";
    }

    public final String buildUsageQuery(SearchParams searchParams) throws UnsupportedEncodingException {
        StringBuilder usageArray = new StringBuilder();
        for (Integer usageType : searchParams.getUsageTypes()) {
            usageArray.append(",").append(SearchFilterOptions.usageLabelsById.get(usageType));
        }

        return StringUtils.isNotBlank(usageArray.toString()) ?
                getResources().getString(R.string.street_view_url_purpose) +
                        URLEncoder.encode(usageArray.toString(), "UTF-8") :
                "";
    }

    public final String buildBuildingTypeQuery(SearchParams searchParams) throws UnsupportedEncodingException {
        StringBuilder typeArray = new StringBuilder();
        for (Integer buildingType : searchParams.getBuildingTypes()) {
            typeArray.append(",").append(SearchFilterOptions.houseTypeLabelsById.get(buildingType));
        }
        return StringUtils.isNotBlank(typeArray.toString()) ?
                getResources().getString(R.string.street_view_url_case_type) +
                        URLEncoder.encode(typeArray.toString(), "UTF-8") :
                "";
    }

    /**
     * A blank value adds nothing; otherwise the prefix plus the UTF-8 URL-encoded value, with
     * spaces encoded as plus signs.
     */
    public final String buildEncodedParam(String rawParam, int resId) throws UnsupportedEncodingException {
        return StringUtils.isNotBlank(rawParam) ? getResources().getString(resId) +
                URLEncoder.encode(rawParam, "UTF-8") : "";
    }

    /**
     * Passes streetViewUrl, which stays null until a house search has returned results.
     */
    public final void openStreetView() {
        // Open the location with VR saved
        Intent intent = new Intent(getActivity(), BuySearchStreetViewActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putString("STREET_VIEW_URL", streetViewUrl);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Community rows open community detail with their ID, house rows house detail with their HFID;
     * both pass the cover picture and the current mode. Request code 202 lets onActivityResult
     * flag the return so one reload is skipped.
     */
    public final void openDetailActivity(Object o) {
        // Open detail activity.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        if (o instanceof CommunitySearchResult) {
            CommunitySearchResult community = (CommunitySearchResult) o;
            intent.setClass(activity, BuyCommunityDetailActivity.class);
            bundle.putLong("BUNDLE_PARAMETER_COMMUNITY_ID", community.getId());
            bundle.putString("Picture", community.getCoverPicture());
        } else if (o instanceof HouseForSell) {
            HouseForSell house = (HouseForSell) o;
            intent.setClass(activity, BuyHouseDetailActivity.class);
            bundle.putLong("HFID", house.getHFID());
            bundle.putString("Picture", house.getCoverPicture());
        }

        Integer mode = sharedViewModel.getMode().getValue();
        if (mode != null) {
            bundle.putInt("SEARCH_MODE", mode);
        }

        intent.putExtras(bundle);
        startActivityForResult(intent, 202);
        activity.overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    /**
     * Removes every entry equal to the parsed ID; comparing a Long with a long unboxes it, so
     * values are compared, not references.
     */
    public final void removeSubscribedId(String id) {
        Iterator<Long> iterator = subscribedIds.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == Long.parseLong(id)) {
                iterator.remove();
            }
        }
    }

    /**
     * Does nothing without an activity or a live view. Restores highlighted marker and cluster
     * icons; when expanded is false and the sheet is visible, it also hides the sheet and
     * re-enables shared updates. Selection paths pass true so the sheet stays open for the new
     * item.
     */
    public final void deselectMarkers(boolean expanded) {
        if (getActivity() == null || !viewActive) {
            return;
        }

        if (selectedItem != null) {
            clearPinMarker();
        }

        if (selectedCluster != null) {
            clearSelectedCluster();
        }

        if (binding.layoutResultSheet.layoutBottomSheet.getVisibility() == View.VISIBLE &&
                !expanded) {
            hideBottomSheet();
            sharedViewModel.setUpdateEnabled(true);
        }
    }

    /**
     * Plays the slide-out animation, hides the sheet and collapses the behaviour, which fires
     * onStateChanged; sheetCollapsing then decides whether clearSelection runs again.
     */
    public final void hideBottomSheet() {
        Animation slideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.move_out_bottom_map);
        binding.layoutResultSheet.layoutBottomSheet.setAnimation(slideDown);
        binding.layoutResultSheet.layoutBottomSheet.setVisibility(View.GONE);
        if (bottomSheet != null) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED); // this invokes bottomsheet callback
        }
    }

    /**
     * The visited overlay follows visitedIds and the previous price is always struck through. A
     * blank name or address sets null text, so a recycled row does not keep an old value.
     */
    public final void bindHouseItem(GenericRecyclerViewAdapter.ItemViewHolder holder, HouseForSell houseForSell, ImageView coverPicture, TextView caseNameView, TextView addressView) {
        TextView totalLabelView = (TextView) holder.findView(R.id.textView_price);
        TextView rdLabelView = (TextView) holder.findView(R.id.textView_last_price);
        ViewGroup discountLayout = (ViewGroup) holder.findView(R.id.layout_discount);
        TextView priceReducedLabelView = (TextView) holder.findView(R.id.textView_price_reduction);
        TextView caseInfoView = (TextView) holder.findView(R.id.textView_square);
        ImageView alertIconView = (ImageView) holder.findView(R.id.imageView_vr);
        ImageView videoIcon = (ImageView) holder.findView(R.id.image_video);
        TextView labelDecreaseView = (TextView) holder.findView(R.id.label_decrease);
        View visitedLayout = holder.findView(R.id.view_visited_background);

        boolean isVisited = visitedIds.contains(houseForSell.getHFID());
        visitedLayout.setVisibility(isVisited ? View.VISIBLE : View.GONE);
        rdLabelView.setPaintFlags(rdLabelView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        Picasso
                .get()
                .load(houseForSell.getCoverPicture())
                .placeholder(R.drawable.list_default_img)
                .into(coverPicture);

        // Set the icon or show/hide the item
        alertIconView.setVisibility(StringUtils.isNotBlank(houseForSell.getIStagingUrl())
                ? View.VISIBLE
                : View.GONE);
        videoIcon.setVisibility(houseForSell.isVideoGuideDisplay() ? View.VISIBLE : View.GONE);

        // Set text information
        caseNameView.setText(StringUtils.isNotBlank(houseForSell.getCaseName())
                ? houseForSell.getCaseName()
                : null);
        bindHouseStats(houseForSell, totalLabelView, rdLabelView,
                priceReducedLabelView, discountLayout, labelDecreaseView);

        addressView.setText(StringUtils.isNotBlank(houseForSell.getAddress())
                ? houseForSell.getAddress()
                : null);

        // The info line combines the area text, empty when the area is -1 or below, with the room
        // layout through a two-string format.
        String areaInfo = formatSquare(houseForSell);
        String roomCount = houseForSell.getFullPatterShow();
        caseInfoView.setText(
                String.format(getString(R.string.label_buy_search_with_two_strings),
                        areaInfo, roomCount));
    }

    /**
     * A price below 0, e.g. -1, clears its text. A reduction percentage above 0 shows the discount
     * block, and the decrease label shows when the RD price is positive or the RD cheap flag is
     * set.
     */
    public final void bindHouseStats(HouseForSell houseForSell, TextView totalLabelView, TextView rdLabelView, TextView priceReducedLabelView, ViewGroup discountLayout, TextView labelDecreaseView) {
        if (houseForSell.getPrice() > -1) {
            totalLabelView.setText(
                    String.format(Locale.getDefault(),
                            getResources().getString(R.string.label_buy_search_price_with_unit),
                            PriceFormatter.formatPrice(
                                    houseForSell.getPrice())));
        } else {
            totalLabelView.setText(null);
        }

        if (houseForSell.getLastPrice() > -1) {
            rdLabelView.setText(
                    String.format(Locale.getDefault(),
                            getResources().getString(R.string.label_buy_search_price_with_unit),
                            PriceFormatter.formatPrice(
                                    houseForSell.getLastPrice())));
        } else {
            rdLabelView.setText(null);
        }

        priceReducedLabelView.setText(
                String.format(
                        getString(R.string.price_reduction),
                        houseForSell.getPriceReductionPercentage()));

        discountLayout.setVisibility(houseForSell.getPriceReductionPercentage() > 0
                ? View.VISIBLE
                : View.GONE);
        labelDecreaseView.setVisibility(houseForSell.getRDPrice() > 0 || houseForSell.getRDCheap()
                ? View.VISIBLE
                : View.GONE);
    }

    /**
     * The bell is selected when subscribed equals 1, and a tap goes through onSubscribeClicked to
     * the login check and toggle. The price tag card shows when hasDealRecord equals 1.
     */
    public final void bindCommunityItem(GenericRecyclerViewAdapter.ItemViewHolder holder, CommunitySearchResult o, ImageView coverPicture, TextView caseNameView, TextView addressView) {
        TextView priceView = (TextView) holder.findView(R.id.textView_unit_price);
        TextView forSaleCountView = (TextView) holder.findView(R.id.textView_community_for_sale_count);
        TextView countView = (TextView) holder.findView(R.id.textView_community_item_count);
        TextView footageView = (TextView) holder.findView(R.id.textView_community_average_footage);

        ImageView subscribeView = (ImageView) holder.findView(R.id.imageView_community_notification);
        ViewGroup visitedLayout = (ViewGroup) holder.findView(R.id.layout_visited_background);
        CardView featuredLayout = (CardView) holder.findView(R.id.layout_price_tag);

        boolean isVisited = visitedIds.contains(o.getId());
        visitedLayout.setVisibility(isVisited ? View.VISIBLE : View.GONE);

        Picasso.get().load(o.getCoverPicture()).placeholder(R.drawable.img_default_100).into(coverPicture);
        caseNameView.setText(StringUtils.isNotBlank(o.getCaption())
                ? o.getCaption()
                : null);
        addressView.setText(StringUtils.isNotBlank(o.getAddress())
                ? o.getAddress()
                : null);
        bindCommunityStats(o, priceView, forSaleCountView, countView, footageView);
        subscribeView.setSelected(o.getSubscribed() == 1);
        subscribeView.setOnClickListener(view -> onSubscribeClicked(o, view));
        featuredLayout.setVisibility(o.getHasDealRecord() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Zero or negative unit price, zero for-sale cases, zero households and a blank pin each show
     * their own fallback string; the for-sale count is grey at zero and green otherwise.
     */
    public final void bindCommunityStats(CommunitySearchResult o, TextView priceView, TextView forSaleCountView, TextView countView, TextView footageView) {
        double unitPrice = o.getUnitPrice();
        priceView.setText(unitPrice > 0 ?
                String.format(
                        getResources().getString(R.string.community_search_unit_price_with_unit),
                        o.getUnitPrice())
                : getResources().getString(R.string.community_search_house_unit_price_zero));

        if (o.getSellCases() == 0) {
            forSaleCountView.setText(
                    getResources().getString(R.string.community_search_no_sell_case));
            forSaleCountView.setTextColor(getResources().getColor(R.color.community_list_description_gray));
        } else {
            forSaleCountView.setText(
                    String.format(
                            getResources().getString(R.string.community_search_on_sale_count),
                            o.getSellCases()));
            forSaleCountView.setTextColor(getResources().getColor(R.color.community_detail_community_green));
        }

        countView.setText(o.getHouseHoldsCount() == 0
                ? getResources().getString(R.string.community_search_house_holds_count_zero)
                : String.format(
                        getResources().getString(R.string.community_search_case_count),
                        o.getHouseHoldsCount()));

        footageView.setText(StringUtils.isNotBlank(o.getPin())
                ? String.format(
                getResources().getString(R.string.community_search_house_land_pin), o.getPin())
                : getResources().getString(R.string.community_search_house_land_pin_zero));
    }

    /**
     * An area of -1 or below gives an empty string; otherwise the area's text is filled into the
     * square format.
     */
    public final String formatSquare(HouseForSell houseForSell) {
        return houseForSell.getRegArea() > -1 ?
                String.format(getResources().getString(R.string.house_square),
                        String.valueOf(houseForSell.getRegArea())) :
                "";
    }

    /**
     * Shown when a logged-out user taps subscribe; login opens LoginActivity sliding in from the
     * bottom, cancel only closes.
     */
    @SuppressWarnings("ConstantConditions")
    public final void showLoginPrompt() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            new AlertDialog.Builder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.community_message_subscribed))
                    .setPositiveButton(getString(R.string.dialog_action_login),
                            (dialogInterface, i) -> onLoginClicked(activity, dialogInterface, i))
                    .setNegativeButton(getString(R.string.dialog_action_cancel),
                            BuySearchMapFragment::onDialogDismissed).show();
        }
    }

    private void onLoginClicked(FragmentActivity v, DialogInterface dialog, int which) {
        // go to login page
        startActivity(new Intent(getContext(), LoginActivity.class));
        v.overridePendingTransition(R.anim.move_in_bottom, R.anim.fade_back);
    }

    public static void onDialogDismissed(DialogInterface dialog, int which) {
        // do nothing
    }

    /**
     * Without a context the login check is skipped and the toggle goes ahead.
     */
    public void onCommunitySelected(CommunitySearchResult item, boolean fromLink) {
        // Do NOT allow non-logging in user to set the subscription
        if (getContext() != null && !AccountProvider.getInstance().isLogin()) {
            showLoginPrompt();
        } else {
            toggleSubscription(item, fromLink);
        }
    }

    /**
     * Applies the event to both the search result list and the sheet list, since they are kept
     * separately.
     */
    public final void applyChangesForSubscription(PriceCutEvent event) {
        updateSubscribedState(communityResults, event);
        updateSubscribedState(communityList, event);
    }

    /**
     * Only the first entry with the event's ID is updated.
     */
    public final void updateSubscribedState(List<CommunitySearchResult> results, PriceCutEvent event) {
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i).getId() == event.getCommunityId()) {
                results.get(i).setSubscribed(event.getSubscribed());
                break;
            }
        }
    }

    /**
     * Marks every community unsubscribed locally after logout; nothing is sent to the server.
     */
    public final void resetSubscriptionState() {
        for (CommunitySearchResult item : communityResults) {
            item.setSubscribed(0);
        }

        for (CommunitySearchResult item : communityList) {
            item.setSubscribed(0);
        }
    }

    /**
     * Opens the in-app event page with the latest-news title and the given URL.
     */
    public final void openNewsEvent(String url) {
        Intent intent = new Intent(getActivity(), BuySettingsEventActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("eventTitle", getString(R.string.title_latest_news));
        bundle.putString("eventURL", url);
        intent.putExtras(bundle);
        startActivity(intent);

        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
        }
    }

    /**
     * Events without a URL are ignored, types 2 to 4 included. Type 0 opens the in-app page, 1
     * views the URL through an ACTION_VIEW intent, 2 to 4 switch MainActivity to the search,
     * community or subscription tab, and other types do nothing.
     */
    public final void handleInformationEvent(InformationEventResultObject event) {
        if (StringUtils.isNotBlank(event.getUrl())) {
            switch (event.getType()) {
                case 0:
                    openNewsEvent(event.getUrl());
                    break;
                case 1: {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(event.getUrl()));
                    startActivity(intent);
                    break;
                }
                case 2:
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).resetTabModeAndNavigate(R.id.button_search);
                    }
                    break;
                case 3:
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).resetTabModeAndNavigate(R.id.button_community);
                    }
                    break;
                case 4:
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).resetTabModeAndNavigate(R.id.button_subscribed_info);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets the host's title from searchMode; an unknown mode gives an empty title.
     */
    public final void updateTitle() {
        String title;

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
            default:
                title = "";
                break;
        }

        if (getActivity() != null) {
            ((MainActivity) getActivity()).setTitleText(title);
        }
    }

    /**
     * Any result for request 202, whatever its result code, flags the return from a detail screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 202) {
            returnedFromDetail = true;
        }
    }

    /**
     * After a detail screen, map and data stay as they were and only the draw button is refreshed;
     * otherwise the map is requested or reset and the search parameters reapplied. The flag is
     * cleared either way, so exactly one resume is skipped.
     */
    public final void refreshOnResume() {
        if (!returnedFromDetail) {
            // Reset the map and data set
            if (googleMap == null) {
                initMapFragment();
            } else {
                setupMyLocation(selectedItem == null && selectedCluster == null);
                applySearchParams(searchParamJson);
            }
        }
        returnedFromDetail = false;

        switch (drawingState) {
            case NORMAL:
                updateDrawButton(true);
                break;
            case DRAWING:
            case FILTERED:
                updateDrawButton(false);
                break;
            default:
                break;
        }
    }

    // drawing states of the map's area filter
    public enum DrawState {
        NORMAL,
        DRAWING,
        FILTERED
    }

    /**
     * Forwards to onPermissionResult, which acts on code 200 only.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        onPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * Tears down map state with the view; the fragment, its caches and the executor remain for the
     * next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseMap();
    }

    /**
     * Unregisters from EventBus and shuts the executor down; the submitting methods check
     * isShutdown and skip their work afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancel subscription
        EventBus.getDefault().unregister(this);

        // Stop all threads
        if (executor != null) {
            executor.shutdown();
        }
    }

    /**
     * Rereads the mode and the search JSON argument, sets the title, reloads the map, then starts
     * LoadSearchTask with this fragment as its callback.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (sharedViewModel.getMode().getValue() != null) {
            searchMode = sharedViewModel.getMode().getValue();
        }

        if (getArguments() != null) {
            searchParamJson = getArguments()
                    .getString("BUNDLE_PARAMETER_SEARCH_PARAM");
        }

        updateTitle();

        // Consolidate and reuse Creation logic for Resuming.
        refreshOnResume();

        new LoadSearchTask(getContext(), searchMode, this).execute();
    }

    /**
     * Adds markers for one batch on the executor and is awaited by showDetailsWithClusterAsync.
     * Returns the marker count and sets drawn when the cluster manager needs reclustering.
     */
    public class ClusterTask implements Callable<Integer> {
        /**
         * Read after call returns; true when a marker was added, when the count ends at zero, or
         * when a point fell in bounds during FILTERED or DRAWING.
         */
        public boolean drawn = false;
        public final LatLngBounds bounds;
        public final BuyDetailObject object;
        /**
         * true for a fresh server batch, whose items skip the bounds check; false for a rebuild
         * from the caches.
         */
        public final boolean hasObject;

        public ClusterTask(LatLngBounds bounds, BuyDetailObject object) {
            this.bounds = bounds;
            this.object = object;
            hasObject = this.object != null;
        }

        /**
         * Returns 0 when the view is gone or bounds are null. A fresh batch continues from the
         * fragment's filledCount, e.g. 40 shown plus 5 new gives 45; a rebuild clears the cluster
         * items and counts from 0. Houses are added before communities.
         */
        @Override
        public Integer call() {
            int filledCount = 0;
            if (viewActive && bounds != null) {
                if (hasObject) {
                    filledCount = BuySearchMapFragment.this.filledCount;
                }

                List<HouseForSell> houseResults;
                List<CommunitySearchResult> communityResults;
                if (object == null) {
                    // If the parameter is null, it signals to clear up everything and refresh
                    // the brandnew data set based on the current map bounds
                    clusterManager.clearItems();
                    houseResults = new ArrayList<>(houseCache.values());
                    communityResults = new ArrayList<>(communityCache.values());
                } else {
                    houseResults = object.getHouseForSellList();
                    communityResults = object.getCommunityList();
                }

                filledCount = addMarkers(communityResults, addMarkers(houseResults, filledCount));
                // A zero count still marks the task drawn, so cluster() runs and markers of a
                // just-cleared manager disappear from the map.
                if (filledCount == 0) {
                    drawn = true;
                }

                Log.d(TAG, "Filled data count : " + filledCount);
                return filledCount;
            }

            return 0;
        }

        // checks to see if a clustering rendering is needed
        public boolean isDrawn() {
            return drawn;
        }

        // for any list of data that needs to be shown
        // a refresh is needed for updated cluster information
        public final <T> int addMarkers(List<T> items, int count) {
            // Skips items at exactly 0,0 and those isInBounds rejects; each accepted item becomes
            // one cluster item holding either a house or a community. Items of any other type keep
            // 0,0 and are skipped.
            for (T item : items) {
                double lat = 0;
                double lng = 0;
                MapMarkerItem marker = null;

                // check if item equals either search result for marker clustering
                if (item instanceof HouseForSell) {
                    HouseForSell house = (HouseForSell) item;
                    lat = house.getLatitude();
                    lng = house.getLongitude();
                    marker = new MapMarkerItem(new LatLng(lat, lng), house, null);
                } else if (item instanceof CommunitySearchResult) {
                    CommunitySearchResult community = (CommunitySearchResult) item;
                    lat = community.getLatitude();
                    lng = community.getLongitude();
                    marker = new MapMarkerItem(new LatLng(lat, lng), null, community);
                }

                if ((lat == 0 && lng == 0) || !isInBounds(lat, lng)) {
                    continue;
                }

                clusterManager.addItem(marker);
                count++;
                drawn = true;
            }

            return count;
        }

        // checks to see if any search result data points are within a valid bounds
        public final boolean isInBounds(double lat, double lng) {
            // Fresh batches pass unconditionally. Cache rebuilds keep only points inside the
            // bounds: in FILTERED state only those also inside the polygon, in DRAWING state none,
            // otherwise all.
            boolean drew = hasObject;
            if (!hasObject) {
                LatLng position = new LatLng(lat, lng);
                if (bounds.contains(position)) {
                    if (drawingState == DrawState.FILTERED && filterPolygon != null) {
                        drew = filterPolygon.contains(new PolygonPoint(lat, lng));
                        drawn = true;
                    } else if (drawingState == DrawState.DRAWING) {
                        drawn = true;
                    } else {
                        drew = true;
                    }
                }
            }

            return drew;
        }
    }

    /**
     * Removes items already in the mode's cache and records the rest, so only first-seen results
     * are drawn; the same object is returned with its list replaced, and a null list counts as
     * empty.
     */
    public class DetailFilterTask implements Callable<BuyDetailObject> {
        public final BuyDetailObject detailObject;

        public DetailFilterTask(BuyDetailObject detailObject) {
            this.detailObject = detailObject;
        }

        @Override
        public BuyDetailObject call() {
            // Unknown modes return the object unchanged.
            switch (searchMode) {
                case 0:
                case 1:
                    return filterHouses();
                case 2:
                    return filterCommunities();
                default:
                    break;
            }

            return detailObject;
        }

        public final BuyDetailObject filterCommunities() {
            List<CommunitySearchResult> fetchedList = detailObject.getCommunityList() != null
                    ? detailObject.getCommunityList()
                    : new ArrayList<>();
            List<CommunitySearchResult> filteredList = new ArrayList<>();

            for (CommunitySearchResult item : fetchedList) {
                long caseId = item.getId();
                if (!communityCache.containsKey(caseId)) {
                    communityCache.put(caseId, item);
                    filteredList.add(item);
                }
            }

            detailObject.setCommunityList(filteredList);
            return detailObject;
        }

        public final BuyDetailObject filterHouses() {
            List<HouseForSell> fetchedList = detailObject.getHouseForSellList() != null
                    ? detailObject.getHouseForSellList()
                    : new ArrayList<>();
            List<HouseForSell> filteredList = new ArrayList<>();

            for (HouseForSell item : fetchedList) {
                long caseId = item.getHFID();
                if (!houseCache.containsKey(caseId)) {
                    houseCache.put(caseId, item);
                    filteredList.add(item);
                }
            }

            detailObject.setHouseForSellList(filteredList);
            return detailObject;
        }
    }

    /**
     * Start of a touch on the map: clears the pending-fetch and tap flags so any fetch waits for
     * this gesture to end.
     */
    @Override
    public void onTouchDown() {
        if (!viewActive) {
            return;
        }

        cameraMoved = false;
        keywordConsumed = false;
        clusterUpdated = false;
    }

    @Override
    public void onTouchUp() {
        // Marks the gesture finished. If the camera already rested, fetchIfPending searches now,
        // otherwise the coming onCameraIdle does; the delayed check then clears the selection
        // unless a marker or cluster was tapped during this touch.
        keywordConsumed = true;
        new Handler().postDelayed(this::fetchDelayed, 500);
        fetchIfPending();
    }
}
