/*
 * Runs the map view of a property search: it shows houses (search modes 0 and 1) or communities
 * (mode 2) as clustered markers, lets the user draw a freehand area to filter them, and lists a
 * tapped marker or cluster in a bottom sheet. When a user touch and a settled camera have both
 * been seen, maybeFetchOnIdle may reverse-geocode the map center, and then fetchSearchData queries
 * the server. ResultProcessTask drops items already held in housesById or communitiesById, and
 * MapFillTask turns the rest into cluster items inside the visible bounds and, when filtering,
 * inside the drawn polygon. Tapping a marker or cluster loads house details in pages of up to ten
 * through fetchHouseDetails, which keeps only the newest response. Search filters and the last
 * camera area are read from and written to SearchParamsStore per search mode, EventBus events mark
 * data for reload or update subscription flags, and isAttached stops late callbacks from touching
 * a destroyed view.
 */
package com.syvatix.buyapp;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.syvatix.buyapp.adapter.GenericRecyclerViewAdapter;
import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.SyvaTixErrorHandler;
import com.syvatix.buyapp.model.LocationDataProvider;
import com.syvatix.buyapp.model.gson.BuyDetailObject;
import com.syvatix.buyapp.model.gson.GeoLocationInformation;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaBaseObject;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.buy.houses.HousesForSell;
import com.syvatix.buyapp.model.gson.community.CommunitySearchCriteriaObject;
import com.syvatix.buyapp.model.gson.community.CommunitySearchResult;
import com.syvatix.buyapp.model.internal.SearchParams;
import com.syvatix.buyapp.mvvm.view.activity.BuyCommunityDetailActivity;
import com.syvatix.buyapp.mvvm.view.activity.BuyHouseDetailActivity;
import com.syvatix.buyapp.widget.MapDrawerLayout;
import com.syvatix.buyapp.widget.TouchableWrapper;
import com.syvatix.buyapp.widget.WrapContentLinearLayoutManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.LoginStateChangedEvent;
import unnamed.RefreshDataEvent;
import unnamed.BaseFragment;
import unnamed.FormatUtils;
import unnamed.SearchContainerFragment;
import unnamed.CommunitySubscribedEvent;
import unnamed.MapClusterItem;
import unnamed.MapMarkerRenderer;
import unnamed.TouchableMapFragment;
import unnamed.MapConstants;
import unnamed.MapUtils;
import retrofit2.Call;
import unnamed.SearchConstants;
import unnamed.LocationUtils;
import unnamed.SearchParamsStore;
import unnamed.LocationResolveTask;
import unnamed.VisitedIdsLoadTask;
import unnamed.MapCluster;
import unnamed.ImageLoader;
import unnamed.GeoPoint;
import unnamed.MarkerClusterManager;
import unnamed.GeoPolygon;
import unnamed.ImageRequest;

/**
 * Acts as the listener for the map camera, marker clusters, the drawing overlay, the bottom list
 * and two loader tasks, so all of those callbacks read and write the same fields declared below.
 */
public class BuySearchMapFragment extends BaseFragment implements
        GoogleMap.OnCameraIdleListener,
        MarkerClusterManager.OnClusterClickListener<MapClusterItem>,
        MarkerClusterManager.OnClusterItemClickListener<MapClusterItem>,
        TouchableWrapper.OnMapTouchListener,
        View.OnTouchListener,
        GenericRecyclerViewAdapter.OnBindViewListener,
        GenericRecyclerViewAdapter.OnItemClickListener,
        GenericRecyclerViewAdapter.OnLoadMoreListener,
        VisitedIdsLoadTask.Callback,
        LocationResolveTask.Callback
{
    public static String TAG = BuySearchMapFragment.class.getSimpleName();

    /**
     * Tag under which the map child fragment is added in onCreateView and looked up again in
     * onResume and onDestroyView, so a recreated view reattaches the existing map instead of
     * adding a second one.
     */
    public static final String MAP_FRAGMENT_TAG = SupportMapFragment.class.getSimpleName();

    /* ---------- Variables ---------- */
    public String cityName = "";
    /**
     * True between onCreateView and onDestroyView; network callbacks, async tasks and
     * hideBottomSheetAnimated check it so they do not touch unbound views after the view is gone.
     */
    public boolean isAttached = false;

    /**
     * Client used for the last-known-location lookup; requestCurrentLocation disconnects any
     * previous one before building a new one, and onDestroy disconnects it.
     */
    public GoogleApiClient locationClient;

    /**
     * NORMAL shows every fetched item in view, DRAWING means the overlay is capturing a finger
     * path and no markers are added, FILTERED keeps only items inside the finished polygon.
     * onDrawButtonClicked, onTouch and initMapData move between them, and ResultProcessTask and
     * MapFillTask branch on them.
     */
    public enum DrawingState {
        NORMAL, DRAWING, FILTERED
    }

    public DrawingState drawingState = DrawingState.NORMAL;

    /**
     * Map coordinates of the finger path, appended on each down and move event; cleared only when
     * applyDrawingState runs in NORMAL state, so a FILTERED polygon keeps its points.
     */
    public ArrayList<LatLng> drawnPoints;
    /**
     * Built from drawnPoints on finger-up; in FILTERED state MapFillTask keeps an item only if
     * this polygon contains it.
     */
    public GeoPolygon drawnPolygon;
    /**
     * Bounding box of drawnPoints; in FILTERED state fetchSearchData sends it to the server
     * instead of the visible map area.
     */
    public LatLngBounds filterBounds;

    /**
     * Created once in initClusterManager after the map is ready; MapFillTask adds items to it and
     * re-clusters them.
     */
    public MarkerClusterManager<MapClusterItem> clusterManager;
    /**
     * Looks up the rendered marker for an item or cluster and builds its icon; this code passes
     * variant 0 for the selected icon and 1 to restore the normal one.
     */
    public MapMarkerRenderer markerRenderer;

    /**
     * Every house fetched since the last reload, keyed by id. ResultProcessTask uses it to drop
     * repeats, a full MapFillTask rebuilds markers from it, and initMapData clears it when
     * needsReload is set.
     */
    public HashMap<Long, HouseForSell> housesById = new HashMap<>();
    /**
     * Same role as housesById for community mode, keyed by community id.
     */
    public HashMap<Long, CommunitySearchResult> communitiesById = new HashMap<>();

    /**
     * Set by the first initMapData and never cleared, so later resumes only reload data when
     * needsReload is set.
     */
    public boolean isInitialized = false;  //use to check if we already have data in google map
    /**
     * Set by login and refresh events; the next initMapData consumes it, wipes the cache for the
     * mode, clears the map and re-centers it, which leads to a new fetch.
     */
    public boolean needsReload = false;
    /**
     * True while a search request is in flight; fetchSearchData ignores new calls until a response
     * or failure clears it, and onCreateView shows the host loading indicator again if a view is
     * recreated mid-request.
     */
    public boolean isFetching;
    /**
     * Set by onDrawingStarted when the user touches the map; maybeFetchOnIdle needs it together
     * with isCameraIdle, and both are reset after each fetch, when a drawing ends and when drawing
     * is cleared.
     */
    public boolean isDrawingFinished;
    /**
     * Set by onCameraIdle; paired with isDrawingFinished so a search runs once per touch and only
     * after the camera has settled.
     */
    public boolean isCameraIdle;
    /**
     * True while a marker or cluster selection is showing; it stops onCameraIdle from bringing
     * back the floating button and the delayed hide in onDrawingStarted from closing the sheet.
     * Only onDrawingCleared sets it back to false.
     */
    public boolean isItemSelected;
    public GoogleMap googleMap;
    /**
     * The marker item currently drawn with the selected icon; hideBottomSheetAnimated restores its
     * normal icon and nulls it, and onResume skips the initial marker refill while it or
     * selectedCluster is set.
     */
    public MapClusterItem selectedItem;
    public MapCluster<MapClusterItem> selectedCluster;

    /**
     * Last slide offset reported by the bottom sheet; onSlide compares it with the next offset to
     * tell the direction of travel.
     */
    public float sheetOffset;
    /**
     * True when the sheet's last slide went down or reached zero; a collapse or settle in that
     * case hides the sheet.
     */
    public boolean sheetMovingDown;

    /**
     * Loaded in initMapData and used for the first centering; other methods read SearchParamsStore
     * directly.
     */
    public SearchParams searchParams;

    /**
     * Built from the first result of each house search and the stored filters; the street view
     * button opens it.
     */
    public String streetViewUrl;
    public GenericRecyclerViewAdapter adapter;
    /**
     * Read from the SEARCH_MODE argument: 2 selects community layouts, requests and items, 0 and 1
     * select houses, and 1 also makes fetchSearchData send an initial query with most filters
     * neutral. It stays -1 when no arguments are given.
     */
    public int searchMode = -1;

    /**
     * Incremented for each house-detail request; a response whose id no longer equals it is
     * discarded.
     */
    public int requestId;

    /**
     * Number of markers added by the last MapFillTask that finished; an incremental fill counts on
     * from it and updateSubtitle shows it.
     */
    public int filledCount = 0;

    /**
     * Created in setupBottomSheet; hideBottomSheetAnimated collapses it when the sheet is closed.
     */
    public BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior;

    /**
     * Latest community search results, replaced on each community fetch; subscription events and
     * logout update their subscribed flag.
     */
    public List<CommunitySearchResult> communityResults = new ArrayList<>();
    /**
     * List last shown in the bottom sheet by showCommunityResults, kept so subscription events and
     * logout can update the sheet's items as well.
     */
    public List<CommunitySearchResult> previousCommunityResults = new ArrayList<>();
    /**
     * House list behind the bottom sheet; loadNextPage reads the next ids from it, and hasMore
     * stays true while the adapter holds fewer items than this list.
     */
    public List<HouseForSell> houseResults = new ArrayList<>();
    /**
     * Ids of items already opened, loaded by VisitedIdsLoadTask on each resume; bindItemView shows
     * the visited background for them.
     */
    public List<Long> visitedIds = new ArrayList<>();
    /**
     * Community whose notification icon was tapped, or -1; a later community fetch re-sends its
     * subscription request to the parent, and a subscription event resets it.
     */
    public long selectedCommunityId = -1;

    /* ---------- Bindings ---------- */
    @BindView(R.id.map_bottom_sheet)
    public ConstraintLayout mBottomSheet;
    @BindView(R.id.textView_item_count)
    public TextView mTextViewBottomCount;
    @BindView(R.id.recyclerview_map_bottom)
    public RecyclerView mRecyclerViewBottom;
    @BindView(R.id.textView_search_condition)
    public TextView mTextViewHierarchyValue;
    @BindView(R.id.layout_hierarchy)
    public ViewGroup mLayoutHierarchy;
    @BindView(R.id.drawerLayout)
    public MapDrawerLayout mDrawerLayout;
    @BindView(R.id.button_draw)
    public ViewGroup mDrawerButton;
    @BindView(R.id.button_street_view)
    public ViewGroup mButtonStreetView;
    @BindView(R.id.textView_label_draw)
    public TextView mTextViewDrawLabel;
    @BindView(R.id.imageView_map_circle)
    public ImageView mButtonDrawIcon;
    @BindView(R.id.button_current_location)
    public ImageView mButtonCurrentLocation;
    @BindView(R.id.floatingButton)
    public ViewGroup mFloatingButton;
    @BindView((R.id.list_progress))
    public ProgressBar progressBar;

    public Unbinder helper;

    /* ---------- override methods ---------- */
    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        // Receives touches on the drawing overlay, which applyDrawingState makes visible only in
        // DRAWING state. Each event moves the overlay's pen position and is projected to a map
        // coordinate; down and move add that coordinate to drawnPoints, and the up event decides
        // the outcome. For example a quick tap records one point, so the up event finds fewer than
        // three, returns to NORMAL and shows the draw-bigger toast.
        float posX = event.getX();
        float posY = event.getY();

        mDrawerLayout.setCoordinateOnScreen(posX, posY);
        mDrawerLayout.invalidate();

        Point screenPosition = new Point(Math.round(posX), Math.round(posY));
        // Screen pixels are converted through the current projection, so the stored path stays
        // fixed to map coordinates even if the camera later moves.
        LatLng touchMapCoordinate = googleMap.getProjection().fromScreenLocation(screenPosition);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP: {
                // The order matters: the overlay polygon is added, buildDrawnPolygon sets
                // drawnPolygon and filterBounds, resetMapState hides the overlay (FILTERED has no
                // clearing branch, so the polygon stays on the map), and only then does
                // refreshFilledData run, because MapFillTask adds every item in bounds when
                // drawnPolygon is still null.
                if (drawnPoints.size() >= 3) {
                    drawingState = DrawingState.FILTERED;
                    drawPolygonOverlay();
                    buildDrawnPolygon();
                    resetMapState();
                    refreshFilledData();
                    // Clearing both flags means the next fetch needs a fresh touch and camera-idle
                    // pair.
                    isCameraIdle = isDrawingFinished = false;
                }
                else {
                    // In NORMAL state resetMapState drops the short path, clears the map and
                    // refills all cached markers.
                    drawingState = DrawingState.NORMAL;
                    resetMapState();
                    Toast.makeText(getActivity(), getString(R.string.error_message_house_map_should_draw_bigger_circle), Toast.LENGTH_SHORT).show();
                }

                break;
            }
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN: {
                drawnPoints.add(new LatLng(touchMapCoordinate.latitude, touchMapCoordinate.longitude));
                break;
            }
        }

        // The overlay consumes the event only while still drawing; the finishing up event returns
        // false because the state has already changed.
        return drawingState == DrawingState.DRAWING;
    }

    /**
     * Called by the map touch wrapper. Marks that the user has interacted, hides the sheet half a
     * second later unless a selection was made meanwhile, and tries the idle fetch; if the camera
     * is still moving, the fetch waits for onCameraIdle.
     */
    @Override
    public void onDrawingStarted() {
        isDrawingFinished = true;

        // The check runs 500 ms later, so a marker or cluster tap handled within that time sets
        // isItemSelected and keeps its sheet open.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isItemSelected)
                    hideBottomSheet();
            }
        }, 500);

        maybeFetchOnIdle();
    }

    /**
     * Resets the fetch flags and the selection flag so the next idle fetch needs a new touch;
     * ignored after the view is gone.
     */
    @Override
    public void onDrawingCleared() {
        if (!isAttached)
            return;

        isCameraIdle = isDrawingFinished = false;
        isItemSelected = false;
    }

    /**
     * Refreshes the location label and, for a non-null coordinate, animates there; the animation's
     * finish refills markers and reverse-geocodes the new center, which then fetches data.
     */
    @Override
    public void onMapTapped(LatLng coordinate) {
        updateHierarchyLabel();

        if (coordinate != null)
            moveToLocation(coordinate);
    }

    /**
     * With the sheet open, back closes it and returns false; otherwise it returns true and changes
     * nothing.
     */
    @Override
    public boolean onBackPressedHandled() {
        if (mBottomSheet.getVisibility() == View.VISIBLE) {
            hideBottomSheet();

            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public boolean isBackAllowed() {
        return true;
    }

    /**
     * Runs once per fragment instance, before any view exists, so the search mode, the empty path
     * list and the EventBus registration survive view recreation; onDestroy undoes the
     * registration.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        // Bundle.getInt returns 0 when the key is absent, which selects a house mode; only a
        // missing bundle leaves -1.
        if (bundle != null)
            searchMode = bundle.getInt("SEARCH_MODE");

        drawnPoints = new ArrayList<>();

        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_buy_search_map, container, false);

        // The unbinder is kept so onDestroyView can release the bound views.
        helper = ButterKnife.bind(BuySearchMapFragment.this, rootView);

        isAttached = true;

        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // The map fragment lives in the child fragment manager, so after onDestroyView detached
        // it, it is still found by tag and only reattached; the touch listener is set again in
        // both cases because it must point at this instance.
        Fragment temp = manager.findFragmentByTag(MAP_FRAGMENT_TAG);
        if (temp == null) {
            Log.d(TAG, "mMapFragment is null, add it in view.");
            TouchableMapFragment ret = new TouchableMapFragment();
            ret.setOnMapTouchListener(this);

            transaction.add(R.id.mapLayout, ret, MAP_FRAGMENT_TAG);
        }
        else {
            Log.d(TAG, "mMapFragment is not null, attach it in view.");

            ((TouchableMapFragment) temp).setOnMapTouchListener(this);

            transaction.attach(temp);
        }

        // commitAllowingStateLoss lets the transaction run even after state has been saved, at the
        // cost of it not being recorded in that saved state.
        transaction.commitAllowingStateLoss();

        mDrawerLayout.setOnTouchListener(this);

        // The pen uses the same stroke color that drawPolygonOverlay later gives the finished
        // polygon, with a 20 px width.
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.house_map_draw_stroke));
        paint.setStrokeWidth(20);
        mDrawerLayout.setPaint(paint);
        mDrawerLayout.setWillNotDraw(false);

        // The adapter starts empty and marker or cluster taps fill it. Community mode uses its own
        // row layout and gets no load-more listener, because community taps put all their items in
        // the sheet at once instead of paging.
        adapter = new GenericRecyclerViewAdapter<>(getActivity(),
                searchMode == 2 ? R.layout.buy_search_community_map_list_item : R.layout.buy_search_map_list_item,
                new ArrayList<>(), mRecyclerViewBottom);
        adapter.setOnBindViewListener(this);
        adapter.setOnItemClickListener(this);

        if (searchMode != 2)
            adapter.setOnLoadMoreListener(this);

        mRecyclerViewBottom.setAdapter(adapter);
        mRecyclerViewBottom.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerViewBottom.setHasFixedSize(true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);

        if (searchMode == 2) {
            Drawable drawable = getResources().getDrawable(R.drawable.recyclerview_community_map_divider);
            dividerItemDecoration.setDrawable(drawable);

            mRecyclerViewBottom.addItemDecoration(dividerItemDecoration);
        } else {
            mRecyclerViewBottom.addItemDecoration(dividerItemDecoration);
        }

        // If a search was in flight when the previous view was destroyed, onDestroyView hid the
        // host indicator; it is shown again until the response arrives.
        if (isFetching)
            setHostLoading(true);

        // setupBottomSheet needs the bound mBottomSheet, so it runs after ButterKnife.bind.
        setupBottomSheet();

        return rootView;
    }

    /**
     * Every resume re-applies map UI and data: the first time the map arrives asynchronously,
     * later resumes reuse it. initMapData either does the first centering or, when needsReload is
     * set, clears everything and reloads.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (googleMap == null) {
            FragmentManager manager = getChildFragmentManager();
            Fragment temp = manager.findFragmentByTag(MAP_FRAGMENT_TAG);

            if (temp != null) {
                SupportMapFragment fragment = (SupportMapFragment) temp;

                fragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap map) {
                        BuySearchMapFragment.this.googleMap = map;

                        // The argument is true only when nothing is selected, so a resume with an
                        // open selection keeps the current markers instead of refilling them.
                        setupMapUi(selectedItem == null && selectedCluster == null);
                        initMapData();
                    }
                });
            }
        }
        else {
            setupMapUi(selectedItem == null && selectedCluster == null);
            initMapData();
        }

        // The draw button is restored from drawingState because the view is new while the state
        // field survived.
        switch (drawingState) {
            case NORMAL: {
                mButtonDrawIcon.setSelected(false);
                mTextViewDrawLabel.setText(getText(R.string.map_floating_circle_label));

                break;
            }
            case DRAWING:
            case FILTERED: {
                mButtonDrawIcon.setSelected(true);
                mTextViewDrawLabel.setText(getText(R.string.action_cancel));

                break;
            }
        }

        // Visited ids are reloaded on every resume and arrive in onVisitedIdsChanged, which
        // redraws the list rows.
        new VisitedIdsLoadTask(getContext(), searchMode, this).execute();

        updateHierarchyLabel();
    }

    /**
     * Reports a screen view whose name depends on the search mode each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();

        Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);

        tracker.setScreenName(searchMode == 2 ? "community/map" : "/search/map_view");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Tears down the view side only: the host loading indicator and sheet are hidden, the map
     * fragment is detached rather than removed so it can be reattached later, isAttached is
     * cleared and the views are unbound. hideBottomSheet runs before isAttached is cleared, since
     * it returns early once the flag is false.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        setHostLoading(false);
        hideBottomSheet();

        Fragment temp = getChildFragmentManager().findFragmentByTag(MAP_FRAGMENT_TAG);
        if (temp != null) {
            SupportMapFragment fragment = (SupportMapFragment) temp;

            getChildFragmentManager().beginTransaction().detach(fragment).commitAllowingStateLoss();
        }

        isAttached = false;

        helper.unbind();
    }

    /**
     * Undoes the EventBus registration made in onCreate and disconnects the location client if one
     * was built.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        if (locationClient != null)
            locationClient.disconnect();
    }

    /**
     * Handles a tap on a single marker. The previous selection's icon is restored through
     * hideBottomSheetAnimated(true), which leaves the sheet visible, and this marker gets the
     * selected icon. Houses are fetched as a one-id detail request; communities are shown directly
     * from the marker's own data. Returning true reports the click as handled.
     */
    @Override
    public boolean onItemMarkerClicked(MapClusterItem item) {
        // Resetting the slide tracking keeps a stale downward slide from making the sheet callback
        // hide the new sheet.
        sheetOffset = 0;
        sheetMovingDown = false;
        mTextViewBottomCount.setText(searchMode == 2 ? String.format(getString(R.string.search_map_community_item_total_label), 1) : String.format(getString(R.string.search_map_house_item_total_label), 1));
        hideBottomSheetAnimated(true);
        isItemSelected = true;

        Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);

        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(searchMode == 2 ? "community_map" : "search")
                .setAction("tap")
                .setLabel(searchMode == 2 ? "community_map_price_tag" : "search_map_price_tag")
                .build());

        Marker marker = markerRenderer.getItemMarker(item);
        marker.setIcon(markerRenderer.getItemIcon(getActivity(), 0, item));
        selectedItem = item;

        BuyDetailObject detailObject = new BuyDetailObject();

        // Clearing houseResults makes the adapter's hasMore test compare against an empty list, so
        // a single house never pages.
        if (searchMode == 0 || searchMode == 1) {
            adapter.clearItems();
            houseResults.clear();

            List<String> miniIds = new ArrayList<>();
            miniIds.add(String.valueOf(item.getHouse().getHFID()));

            fetchHouseDetails(miniIds, true);
        } else if (searchMode == 2) {
            List<CommunitySearchResult> items = new ArrayList<>();
            items.add(item.getCommunity());

            detailObject.setCommunityList(items);

            showCommunityResults(detailObject);
        }

        // Clearing this flag keeps the camera animation below from triggering an idle fetch, since
        // maybeFetchOnIdle needs it set.
        isDrawingFinished = false;

        googleMap.animateCamera(CameraUpdateFactory.newLatLng(item.getPosition()));

        return true;
    }

    /**
     * Handles a cluster tap like a marker tap but lists every item of the cluster: houses are
     * converted with FormatUtils.toDisplayList, kept in houseResults and fetched in pages,
     * communities are shown at once. The floating button is hidden while the sheet is open;
     * hideBottomSheetAnimated shows it again.
     */
    @Override
    public boolean onClusterClicked(MapCluster<MapClusterItem> cluster) {
        sheetOffset = 0;
        sheetMovingDown = false;

        mTextViewBottomCount.setText(searchMode == 2 ? String.format(getString(R.string.search_map_community_item_total_label), cluster.getSize()) : String.format(getString(R.string.search_map_house_item_total_label), cluster.getSize()));

        hideBottomSheetAnimated(true);
        isItemSelected = true;

        mFloatingButton.setVisibility(View.GONE);

        Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);

        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(searchMode == 2 ? "community_map" : "search")
                .setAction("tap")
                .setLabel(searchMode == 2 ? "community_map_grouping" : "search_map_grouping")
                .build());

        Marker marker = markerRenderer.getClusterMarker(cluster);
        marker.setIcon(markerRenderer.getClusterIcon(getActivity(), 0, cluster));

        selectedCluster = cluster;

        // These locals shadow the fields of the same names; the field houseResults is reached
        // through this.
        List<HouseForSell> houseResults = new ArrayList<>();
        List<String> miniIds = new ArrayList<>();
        List<CommunitySearchResult> communityResults = new ArrayList<>();

        for (MapClusterItem item : cluster.getItems()) {
            if (searchMode == 0 || searchMode == 1)
                houseResults.add(item.getHouse());
            else
                communityResults.add(item.getCommunity());
        }

        // The list is scrolled back to the top before its items are replaced.
        mRecyclerViewBottom.smoothScrollToPosition(0);
        adapter.clearItems();

        this.houseResults.clear();

        BuyDetailObject detailObject = new BuyDetailObject();

        if (searchMode != 2) {
            detailObject.setHouseForSellList(FormatUtils.toDisplayList(houseResults));
            this.houseResults.addAll(detailObject.getHouseForSellList());

            // Only the first ten ids are requested now; loadNextPage asks for the next ten as the
            // list scrolls. For a cluster of 23 houses, assuming the adapter's count equals its
            // loaded rows, this gives requests for items 0 to 9, then 10 to 19, then 20 to 22,
            // after which hasMore turns false.
            for (int i = 0; i < Math.min(detailObject.getHouseForSellList().size(), 10); i++)
                miniIds.add(String.valueOf(detailObject.getHouseForSellList().get(i).getHFID()));

            fetchHouseDetails(miniIds, true);
        } else {
            detailObject.setCommunityList(communityResults);

            showCommunityResults(detailObject);
        }

        // As in the marker tap, the camera move below will not start an idle fetch.
        isDrawingFinished = false;

        googleMap.animateCamera(CameraUpdateFactory.newLatLng(cluster.getPosition()));

        return true;
    }

    /**
     * Shows community results in the sheet without a network call and remembers them in
     * previousCommunityResults so later subscription events can update them. Does nothing once the
     * view is gone.
     */
    public final void showCommunityResults(BuyDetailObject detailObject) {
        if (!isAttached)
            return;

        progressBar.setVisibility(View.GONE);

        mRecyclerViewBottom.smoothScrollToPosition(0);
        mBottomSheet.setVisibility(View.VISIBLE);

        mButtonStreetView.setVisibility(View.GONE);

        mFloatingButton.setVisibility(View.GONE);

        previousCommunityResults = new ArrayList<>();
        previousCommunityResults.addAll(detailObject.getCommunityList());

        if (adapter != null)
            adapter.setItems(detailObject.getCommunityList());
    }

    /**
     * Load-more callback from the adapter, registered only outside community mode.
     */
    @Override
    public void loadNextPageOnScroll() {
        loadNextPage();
    }

    /**
     * Replaces the visited-id list with the loaded values and redraws the rows, whose visited
     * background depends on it. A new list is allocated when the old one is not empty, so the
     * values never end up appended to stale ids.
     */
    @Override
    public void onVisitedIdsChanged(List<Long> values) {
        if (!visitedIds.isEmpty())
            visitedIds = new ArrayList<>();

        visitedIds.addAll(values);

        adapter.notifyDataSetChanged();
    }

    /**
     * Binds one row for either item type. Each view read in a branch gets its text, image or
     * visibility set every time, using null text or GONE for missing data, so a recycled row never
     * keeps values from a previous item.
     */
    @Override
    public void bindItemView(GenericRecyclerViewAdapter.ItemViewHolder holder, Object item) {
        ImageView imageViewCover = (ImageView) holder.getView(R.id.imageView_cover);
        TextView textViewCommunityCaption = (TextView) holder.getView(R.id.textView_case_name);
        TextView textViewAddress = (TextView) holder.getView(R.id.textView_address);

        if (item instanceof HouseForSell) {
            HouseForSell buyHouseItem = (HouseForSell) item;

            TextView textViewPrice = (TextView) holder.getView(R.id.textView_price);
            TextView textViewPriceReduction = (TextView) holder.getView(R.id.textView_price_reduction);
            TextView textViewPricePercentage = (TextView) holder.getView(R.id.textView_last_price);
            ViewGroup viewGroupDiscount = (ViewGroup) holder.getView(R.id.layout_discount);
            TextView textViewBasicInformation = (TextView) holder.getView(R.id.textView_square);
            TextView textViewVR = (TextView) holder.getView(R.id.label_vr);
            TextView mTextViewDecrease = (TextView) holder.getView(R.id.label_decrease);
            View bg = holder.getView(R.id.view_visited_background);

            bg.setVisibility(visitedIds.contains(buyHouseItem.getHFID()) ? View.VISIBLE : View.GONE);

            // setFlags replaces all of the paint's flags with strike-through alone, so
            // anti-aliasing is switched back on right after; the previous price therefore always
            // renders crossed out.
            Paint paint = textViewPricePercentage.getPaint();
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            paint.setAntiAlias(true);

            ImageRequest requestCreator = ImageLoader.getInstance().load(buyHouseItem.getCoverPicture());

            requestCreator.placeholder(R.drawable.list_default_img);
            requestCreator.into(imageViewCover);

            // The VR label appears only for a non-blank staging URL, the same test
            // fetchHouseDetails uses to show the street view button.
            textViewVR.setVisibility(StringUtils.isNotBlank(buyHouseItem.getIStagingUrl()) ? View.VISIBLE : View.GONE);
            textViewCommunityCaption.setText(StringUtils.isNotBlank(buyHouseItem.getCaseName()) ? buyHouseItem.getCaseName() : null);

            // A price below 0 means no value and clears the text; the previous price below follows
            // the same rule.
            if (buyHouseItem.getPrice() > -1) {
                String price = String.format(Locale.getDefault(), getResources().getString(R.string.label_buy_search_price_with_unit), FormatUtils.formatPrice(buyHouseItem.getPrice()));

                textViewPrice.setText(price);
            }
            else
                textViewPrice.setText(null);

            if (buyHouseItem.getLastPrice() > -1) {
                String previousPrice = String.format(Locale.getDefault(), getResources().getString(R.string.label_buy_search_price_with_unit), FormatUtils.formatPrice(buyHouseItem.getLastPrice()));

                textViewPricePercentage.setText(previousPrice);
            }
            else
                textViewPricePercentage.setText(null);

            // The reduction text is always set, but its container shows only for a percentage
            // above zero; the decrease label shows when getRDPrice is positive or getRDCheap is
            // true.
            textViewPriceReduction.setText(String.format(getString(R.string.price_reduction), buyHouseItem.getPriceReductionPercentage()));
            viewGroupDiscount.setVisibility(buyHouseItem.getPriceReductionPercentage() > 0 ? View.VISIBLE : View.GONE);
            mTextViewDecrease.setVisibility((buyHouseItem.getRDPrice() > 0) || buyHouseItem.getRDCheap() ? View.VISIBLE : View.GONE);

            textViewAddress.setText(StringUtils.isNotBlank(buyHouseItem.getAddress()) ? buyHouseItem.getAddress() : null);

            // Area uses the same rule; when missing, an empty string fills the first slot of the
            // two-string template, which still receives the layout pattern.
            String square = buyHouseItem.getRegArea() > -1 ? String.format(getResources().getString(R.string.house_square), String.valueOf(buyHouseItem.getRegArea())) : "";

            textViewBasicInformation.setText(String.format(getString(R.string.label_buy_search_with_two_strings), square, buyHouseItem.getFullPatterShow()));
        } else if (item instanceof CommunitySearchResult) {
            CommunitySearchResult communitySearchResult = (CommunitySearchResult) item;
            TextView mTextViewCommunityPrice = (TextView) holder.getView(R.id.textView_unit_price);
            TextView mTextViewCommunityOnSaleCount = (TextView) holder.getView(R.id.textView_community_for_sale_count);
            TextView mTextViewCommunityItemCount = (TextView) holder.getView(R.id.textView_community_item_count);
            TextView mTextViewCommunityAverageFootage = (TextView) holder.getView(R.id.textView_community_average_footage);
            ImageView mImageViewNotification = (ImageView) holder.getView(R.id.imageView_community_notification);
            ViewGroup bg = (ViewGroup) holder.getView(R.id.layout_visited_background);

            bg.setVisibility(visitedIds.contains(communitySearchResult.getId()) ? View.VISIBLE : View.GONE);

            ImageRequest requestCreator = ImageLoader.getInstance().load(communitySearchResult.getCoverPicture());

            requestCreator.placeholder(R.drawable.img_default_100);
            requestCreator.into(imageViewCover);

            textViewCommunityCaption.setText(StringUtils.isNotBlank(communitySearchResult.getCaption()) ? communitySearchResult.getCaption() : null);
            textViewAddress.setText(StringUtils.isNotBlank(communitySearchResult.getAddress()) ? communitySearchResult.getAddress() : null);
            // A unit price of zero or less shows the no-value string; zero sell cases use a gray
            // no-sell-case text, any other count a green formatted one.
            mTextViewCommunityPrice.setText(communitySearchResult.getUnitPrice() > 0 ? String.format(getResources().getString(R.string.community_search_unit_price_with_unit), communitySearchResult.getUnitPrice()) : getResources().getString(R.string.house_detail_no_value));

            if (communitySearchResult.getSellCases() == 0) {
                mTextViewCommunityOnSaleCount.setText(getResources().getString(R.string.community_search_no_sell_case));
                mTextViewCommunityOnSaleCount.setTextColor(getResources().getColor(R.color.community_list_description_gray));
            } else {
                mTextViewCommunityOnSaleCount.setText(String.format(getResources().getString(R.string.community_search_on_sale_count), communitySearchResult.getSellCases()));
                mTextViewCommunityOnSaleCount.setTextColor(getResources().getColor(R.color.community_detail_community_green));
            }

            // A household count of zero and a blank pin each use their own fixed string instead of
            // formatting a zero or empty value.
            mTextViewCommunityItemCount.setText(communitySearchResult.getHouseHoldsCount() == 0 ? getResources().getString(R.string.community_search_house_holds_count_zero) :
                    String.format(getResources().getString(R.string.community_search_case_count), communitySearchResult.getHouseHoldsCount()));

            mTextViewCommunityAverageFootage.setText(StringUtils.isNotBlank(communitySearchResult.getPin()) ?
                    String.format(getResources().getString(R.string.community_search_house_land_pin), communitySearchResult.getPin()) : getResources().getString(R.string.community_search_house_land_pin_zero));

            // The bell shows selected only for a subscribed value of exactly 1.
            mImageViewNotification.setSelected(communitySearchResult.getSubscribed() == 1);

            mImageViewNotification.setOnClickListener(v -> {
                Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);

                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("community_map")
                        .setAction("tap")
                        .setLabel("community_map_object_info_reminder")
                        .build());

                // The tapped id is stored before the parent handles the subscription; if a later
                // community fetch returns that id, fetchSearchData hands it to the parent again
                // with true, and onCommunitySubscribedAction resets it.
                selectedCommunityId = communitySearchResult.getId();

                if (getParentFragment() != null)
                    ((SearchContainerFragment) getParentFragment()).handleCommunitySubscription(communitySearchResult, false);
            });
        }
    }

    /**
     * Opens the detail screen for a tapped row, passing the id, cover picture and search mode in
     * the extras, and plays a slide-in transition.
     */
    @Override
    public void onItemClicked(View view, Object item, int position) {
        Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);

        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(searchMode == 2 ? "community_map" : "search")
                .setAction("tap")
                .setLabel(searchMode == 2 ? "community_map_object_info" : "search_map_object_info")
                .build());

        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        // Communities and houses use different detail activities and different id keys in the
        // bundle.
        if (item instanceof CommunitySearchResult) {
            CommunitySearchResult selectedItem = (CommunitySearchResult) item;

            intent.setClass(getActivity(), BuyCommunityDetailActivity.class);

            bundle.putLong("BUNDLE_PARAMETER_COMMUNITY_ID", selectedItem.getId());
            bundle.putString("Picture", selectedItem.getCoverPicture());
        } else if (item instanceof HouseForSell) {
            HouseForSell selectedItem = (HouseForSell) item;

            intent.setClass(getActivity(), BuyHouseDetailActivity.class);

            bundle.putLong("HFID", selectedItem.getHFID());
            bundle.putString("Picture", selectedItem.getCoverPicture());
        }

        bundle.putInt("SEARCH_MODE", searchMode);

        intent.putExtras(bundle);

        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    /**
     * Marks the camera as settled, brings back the floating button unless a selection is open,
     * stores an area around the new center, and then tries the idle fetch, which runs only if a
     * user touch was also recorded.
     */
    @Override
    public void onCameraIdle() {
        isCameraIdle = true;

        if (!isItemSelected) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.move_in_bottom_map);
            mFloatingButton.setAnimation(animation);
            mFloatingButton.setVisibility(View.VISIBLE);
        }

        // Saving on every idle lets initMapData return to this area on a later start or reload.
        saveCameraBounds(googleMap.getProjection().getVisibleRegion().latLngBounds.getCenter());
        maybeFetchOnIdle();
    }

    /**
     * Only request code 200, the one requestCurrentLocation uses, is handled. When granted, the
     * location lookup restarts if location services are on, otherwise the map goes to the default
     * location. When denied, a dialog offers the app settings only if
     * shouldShowRequestPermissionRationale still returns true; otherwise nothing is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 200: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (getContext() != null && LocationUtils.isLocationEnabled(getContext()))
                        requestCurrentLocation();
                    else
                        moveToLocation(MapConstants.DEFAULT_LOCATION);

                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    if (getContext() != null) {
                        if (shouldShowRequestPermissionRationale(permissions[0])) {
                            new AlertDialog.Builder(getContext())
                                    .setTitle(getString(R.string.dialog_message_need_gps_permission))
                                    .setMessage(getString(R.string.dialog_message_need_gps_permission))
                                    .setPositiveButton(getString(R.string.dialog_set_permission), (dialog, which) -> openAppSettings())
                                    .setNegativeButton(getString(R.string.dialog_cancel_permission), (dialog, which) -> {

                                    }).show();
                        }
                    }
                }

                return;
            }
        }
    }

    /**
     * Applies a subscription change to the first matching community in both result lists, clears
     * the pending selectedCommunityId and redraws the rows so the bell icon updates.
     */
    @Subscribe
    public void onCommunitySubscribedAction(CommunitySubscribedEvent event) {
        if (communityResults != null) {
            for (int i = 0; i < communityResults.size(); i++) {
                if (communityResults.get(i).getId() == event.getCommunityId()) {
                    communityResults.get(i).setSubscribed(event.getSubscribed());

                    break;
                }
            }
        }

        if (previousCommunityResults != null) {
            for (CommunitySearchResult result : previousCommunityResults) {
                if (result.getId() == event.getCommunityId()) {
                    result.setSubscribed(event.getSubscribed());

                    break;
                }
            }
        }

        selectedCommunityId = -1;

        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Logging in only marks the data for reload, which initMapData carries out on the next resume.
     * Logging out in community mode clears every subscribed flag in both lists and redraws the
     * rows at once.
     */
    @Subscribe
    public void onLoginStateChanged(LoginStateChangedEvent event) {
        if (AccountProvider.getInstance().isLogin())
            needsReload = true;
        else if (adapter != null && searchMode == 2) {
            for (CommunitySearchResult result : communityResults)
                result.setSubscribed(0);

            for (CommunitySearchResult result : previousCommunityResults)
                result.setSubscribed(0);

            adapter.notifyItemRangeChanged(0, communityResults.size());
        }
    }

    /**
     * Marks data for reload on the next initMapData; a second event before then changes nothing.
     */
    @Subscribe
    public void onReceivedRefreshDataAction(RefreshDataEvent event) {
        if (needsReload)
            return;

        needsReload = true;
    }

    /**
     * Toggles drawing: NORMAL enters DRAWING with the sheet hidden and the button showing cancel,
     * while DRAWING or FILTERED returns to NORMAL. resetMapState then applies the new state:
     * entering DRAWING clears the map and cluster items and shows the overlay, returning to NORMAL
     * drops the path and polygon, clears the map and refills all cached markers.
     */
    @OnClick(R.id.button_draw)
    public void onDrawButtonClicked(View view) {
        switch (drawingState) {
            case NORMAL: {
                drawingState = DrawingState.DRAWING;
                hideBottomSheet();

                mButtonDrawIcon.setSelected(true);
                mTextViewDrawLabel.setText(getText(R.string.action_cancel));

                break;
            }
            case FILTERED:
            case DRAWING: {
                mButtonDrawIcon.setSelected(false);
                mTextViewDrawLabel.setText(getText(R.string.map_floating_circle_label));

                drawingState = DrawingState.NORMAL;

                break;
            }
        }

        resetMapState();
    }

    /**
     * Hides the sheet and starts the current-location lookup, which may first ask for permission
     * or for location services to be turned on.
     */
    @OnClick(R.id.button_current_location)
    public void onMyLocationButtonClicked(View view) {
        Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);

        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(searchMode == 2 ? "community_map" : "search")
                .setAction("tap")
                .setLabel(searchMode == 2 ? "community_map_gps": "search_map_gps")
                .build());

        hideBottomSheet();
        requestCurrentLocation();
    }

    /**
     * Opens the street view screen with the URL buildStreetViewUrl built from the last house
     * search; this fragment makes the button visible only after a tapped detail fetch found a
     * house with a staging URL.
     */
    @OnClick(R.id.button_street_view)
    public void onStreetViewClicked(View view) {
        Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);

        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("search")
                .setAction("tap")
                .setLabel("search_map_vr")
                .build());

        tracker.setScreenName("/search/street_view");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        Intent intent = new Intent(getActivity(), BuySearchStreetViewActivity.class);
        Bundle bundle = new Bundle();

        // streetViewUrl is passed even if no house search has run yet, in which case it is null.
        bundle.putString("STREET_VIEW_URL", streetViewUrl);
        intent.putExtras(bundle);

        startActivity(intent);
    }

    /**
     * Asks the parent container to switch to page 0.
     */
    @OnClick(R.id.button_to_list)
    public void onButtonToList() {
        Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);

        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(searchMode == 2 ? "community_list" : "search")
                .setAction("tap")
                .setLabel(searchMode == 2 ? "community_list" : "search_listing")
                .build());

        if (getParentFragment() != null)
            ((SearchContainerFragment) getParentFragment()).switchToPage(0);
    }

    /* ---------- internal methods ---------- */

    public final void loadNextPage() {
        // Collects the next ids after those already in the adapter, at most ten. With 15 houses
        // and an adapter count of 10, startFrom is 10 and loadTo is min(15, 20) = 15, so ids 10 to
        // 14 are requested.
        List<String> miniIds = new ArrayList<>();

        int startFrom = adapter.getItemCount();
        int loadTo = Math.min(houseResults.size(), adapter.getItemCount() + 10);

        for (int i = startFrom; i < loadTo; i++)
            miniIds.add(String.valueOf(houseResults.get(i).getHFID()));

        fetchHouseDetails(miniIds, false);
    }

    /**
     * Requests house details for the given ids and appends them to the sheet list. isUserTapped is
     * true for marker and cluster taps: it shows the progress bar, hides the street view button
     * and lets the response decide that button again; page loads leave both alone.
     */
    public final void fetchHouseDetails(List<String> miniIds, boolean isUserTapped) {
        if (isUserTapped) {
            progressBar.setVisibility(View.VISIBLE);
            mButtonStreetView.setVisibility(View.GONE);
        }

        String[] data = new String[miniIds.size()];

        for (int i = 0; i < miniIds.size(); i++)
            data[i] = miniIds.get(i);

        // The sheet is shown before the request so the loading row and progress bar are visible
        // while it runs.
        mBottomSheet.setVisibility(View.VISIBLE);

        mFloatingButton.setVisibility(View.GONE);

        adapter.setLoading(true);

        Call<HousesForSell> call = DataProvider.getInstance().getServerAPI().getHouse(data);
        APIResponseHandler<HousesForSell> handler = new APIResponseHandler<HousesForSell>(getContext()) {
            @Override
            public void success(HousesForSell data) {
                // Each call increments requestId, so when a user taps cluster A and then marker B
                // before A answers, A's response carries the older id and its houses never reach
                // B's list; page loads increment it too, so an older page response is also
                // ignored.
                if (getResponseId() != requestId) {
                    call.cancel();
                } else {
                    isFetching = false;

                    try {
                        if (isAttached) {
                            if (isUserTapped) {
                                boolean hasStreetView = false;

                                // One house with a non-blank staging URL is enough to show the
                                // street view button.
                                for (int i = 0; i < data.getResults().size(); i++) {
                                    if (StringUtils.isNotBlank(data.getResults().get(i).getIStagingUrl()))
                                        hasStreetView = true;
                                }

                                mButtonStreetView.setVisibility(hasStreetView ? View.VISIBLE : View.GONE);
                            }

                            progressBar.setVisibility(View.GONE);

                            if (adapter != null) {
                                adapter.setLoading(false);
                                adapter.addItems(FormatUtils.toDisplayList(data.getResults()));
                                // hasMore compares the rows now in the adapter with the full house
                                // list, so paging stops once every house of the cluster is shown.
                                adapter.setHasMore(adapter.items.size() < houseResults.size());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.w(TAG, "Set data to UI failed.");
                    }
                }
            }

            // On failure the host loading indicator and isFetching are reset and the error goes to
            // the app's error handler.
            @Override
            public void failure(ServerError error) {
                if (isAttached)
                    setHostLoading(false);

                isFetching = false;

                new SyvaTixErrorHandler(getActivity(), TAG).handled(error);
            }
        };

        // responses that do not match the latest request id are dropped
        handler.setResponseId(++requestId);
        call.enqueue(handler);
    }

    /**
     * Builds streetViewUrl from the house's coordinates and the stored filters: optional keyword
     * and parking text, comma lists of building, usage and feature names, then four ranges. In
     * each range -1 means unset; both bounds give L-H, only a low bound gives L-, only a high
     * bound gives -H, and neither adds nothing. For example priceL 500 with priceH -1 appends the
     * price label followed by 500-.
     */
    public final void buildStreetViewUrl(HouseForSell Item) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://www.home-listings.example/streetView/house?latlng=");

        SearchCriteriaBaseObject statusObject = SearchParamsStore.load(requireActivity(), searchMode);

        try {
            String parkingType = "";

            // Parking values 1 and 2 map to the yes and no strings; any other value leaves the
            // text blank, so no parking part is added.
            if (statusObject.getParkingSpace() == 1)
                parkingType = getResources().getString(R.string.search_by_parking_space_yes);
            else if (statusObject.getParkingSpace() == 2)
                parkingType = getResources().getString(R.string.search_by_parking_space_no);

            stringBuilder.append(Item.getLatitude());
            stringBuilder.append(',');
            stringBuilder.append(Item.getLongitude());
            stringBuilder.append(StringUtils.isNotBlank(statusObject.getKeyword()) ? getResources().getString(R.string.street_view_url_keyword) + URLEncoder.encode(statusObject.getKeyword(), "UTF-8") : "");
            stringBuilder.append(StringUtils.isNotBlank(parkingType) ? getResources().getString(R.string.street_view_url_parking_type) + URLEncoder.encode(parkingType, "UTF-8") : "");

            StringBuilder buildingTypeBuilder = new StringBuilder();

            // Each name is preceded by a comma, so types 1 and 3 give a comma, the first name, a
            // comma and the second name before encoding; an empty list leaves the builder blank
            // and skips the part.
            for (Integer buildingTypeList : statusObject.getBuildingTypes()) {
                buildingTypeBuilder.append(",");
                buildingTypeBuilder.append(SearchConstants.BUILDING_TYPE_NAMES.get(buildingTypeList));
            }

            if (StringUtils.isNotBlank(buildingTypeBuilder.toString())) {
                stringBuilder.append(getResources().getString(R.string.street_view_url_case_type));
                stringBuilder.append(URLEncoder.encode(buildingTypeBuilder.toString(), "UTF-8"));
            }

            StringBuilder usageTypeBuilder = new StringBuilder();

            for (Integer usageTypeList : statusObject.getUsageTypes()) {
                usageTypeBuilder.append(",");
                usageTypeBuilder.append(SearchConstants.USAGE_TYPE_NAMES.get(usageTypeList));
            }

            if (StringUtils.isNotBlank(usageTypeBuilder.toString())) {
                stringBuilder.append(getResources().getString(R.string.street_view_url_purpose));
                stringBuilder.append(URLEncoder.encode(usageTypeBuilder.toString(), "UTF-8"));
            }

            StringBuilder featureTypeBuilder = new StringBuilder();

            for (Integer featureTypeList : statusObject.getFeatureTypes()) {
                featureTypeBuilder.append(",");
                featureTypeBuilder.append(SearchConstants.FEATURE_TYPE_NAMES.get(featureTypeList));
            }

            if (StringUtils.isNotBlank(featureTypeBuilder.toString())) {
                stringBuilder.append(getResources().getString(R.string.street_view_url_tag));
                stringBuilder.append(URLEncoder.encode(featureTypeBuilder.toString(), "UTF-8"));
            }

        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this path is not expected; if it ran, the
            // remaining list parts would be skipped while the ranges below are still appended.
            e.printStackTrace();
        }

        if (statusObject.getPriceL() != -1 && statusObject.getPriceH() != -1) {
            stringBuilder.append(getResources().getString(R.string.street_view_url_price));
            stringBuilder.append(statusObject.getPriceL());
            stringBuilder.append("-");
            stringBuilder.append(statusObject.getPriceH());
        } else if (statusObject.getPriceL() != -1) {
            stringBuilder.append(getResources().getString(R.string.street_view_url_price));
            stringBuilder.append(statusObject.getPriceL());
            stringBuilder.append("-");
        } else if (statusObject.getPriceH() != -1) {
            stringBuilder.append(getResources().getString(R.string.street_view_url_price));
            stringBuilder.append("-");
            stringBuilder.append(statusObject.getPriceH());
        }

        if (statusObject.getFootageL() != -1 && statusObject.getFootageH() != -1) {
            stringBuilder.append(getResources().getString(R.string.street_view_url_reg_area));
            stringBuilder.append(statusObject.getFootageL());
            stringBuilder.append("-");
            stringBuilder.append(statusObject.getFootageH());
        } else if (statusObject.getFootageL() != -1) {
            stringBuilder.append(getResources().getString(R.string.street_view_url_reg_area));
            stringBuilder.append(statusObject.getFootageL());
            stringBuilder.append("-");
        } else if (statusObject.getFootageH() != -1) {
            stringBuilder.append(getResources().getString(R.string.street_view_url_reg_area));
            stringBuilder.append("-");
            stringBuilder.append(statusObject.getFootageH());
        }

        if (statusObject.getStructureL() != -1 && statusObject.getStructureH() != -1) {
            stringBuilder.append(getResources().getString(R.string.street_view_url_room));
            stringBuilder.append(statusObject.getStructureL());
            stringBuilder.append("-");
            stringBuilder.append(statusObject.getStructureH());
        } else if (statusObject.getStructureL() != -1) {
            stringBuilder.append(getResources().getString(R.string.street_view_url_room));
            stringBuilder.append(statusObject.getStructureL());
            stringBuilder.append("-");
        } else if (statusObject.getStructureH() != -1) {
            stringBuilder.append(getResources().getString(R.string.street_view_url_room));
            stringBuilder.append("-");
            stringBuilder.append(statusObject.getStructureH());
        }

        if (statusObject.getAgeL() != -1 && statusObject.getAgeH() != -1) {
            stringBuilder.append(getResources().getString(R.string.street_view_url_build_age));
            stringBuilder.append(statusObject.getAgeL());
            stringBuilder.append("-");
            stringBuilder.append(statusObject.getAgeH());
        } else if (statusObject.getAgeL() != -1) {
            stringBuilder.append(getResources().getString(R.string.street_view_url_build_age));
            stringBuilder.append(statusObject.getAgeL());
            stringBuilder.append("-");
        } else if (statusObject.getAgeH() != -1) {
            stringBuilder.append(getResources().getString(R.string.street_view_url_build_age));
            stringBuilder.append("-");
            stringBuilder.append(statusObject.getAgeH());
        }

        streetViewUrl = stringBuilder.toString().trim();
    }

    /**
     * Applies the current drawingState with both clearing and refilling allowed.
     */
    public final void resetMapState() {
        applyDrawingState(true, true);
    }

    /**
     * needsClearMap allows clearing the map and needsReload allows refilling markers in NORMAL;
     * the parameter shadows the field of the same name. FILTERED has no branch, so only the
     * overlay update at the end applies and the drawn polygon and markers stay.
     */
    public final void applyDrawingState(boolean needsClearMap, boolean needsReload) {
        switch (drawingState) {
            case DRAWING: {
                if (needsClearMap) {
                    if (googleMap != null) {
                        // Entering DRAWING removes every marker and the cluster manager's items,
                        // so the path is drawn on an empty map; MapFillTask adds nothing while
                        // DRAWING lasts.
                        googleMap.clear();

                        clusterManager.clearItems();
                        clusterManager.cluster();
                    }
                }

                break;
            }
            case NORMAL: {
                drawnPoints.clear();
                drawnPolygon = null;
                filterBounds = null;

                if (needsClearMap) {
                    if (googleMap != null)
                        googleMap.clear();
                }

                // In NORMAL state the refill uses every cached item in the visible area.
                if (needsReload)
                    refreshFilledData();

                break;
            }
        }

        // The overlay keeps its pen trace only while drawing and is hidden in the other states, so
        // touches reach the map again.
        mDrawerLayout.setIsClearPaint(drawingState != DrawingState.DRAWING);
        mDrawerLayout.setVisibility(drawingState == DrawingState.DRAWING ? View.VISIBLE : View.GONE);
        mDrawerLayout.invalidate();
    }

    /**
     * Opens the system details page for this app so the location permission can be granted there;
     * the new-task flag is added to the intent.
     */
    public final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

        Uri uri = Uri.fromParts("package", getActivity().getApplicationContext().getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
    }

    /**
     * Shows the parent's hierarchy label for the current cityName, or an empty string when that
     * label is blank; without a parent fragment the text is left as it was.
     */
    public final void updateHierarchyLabel() {
        String hierarchyString = "";

        if (getParentFragment() != null) {
            if (StringUtils.isNotBlank(((SearchContainerFragment) getParentFragment()).getHierarchyLabel(cityName)))
                hierarchyString = ((SearchContainerFragment) getParentFragment()).getHierarchyLabel(cityName);

            mTextViewHierarchyValue.setText(hierarchyString);
        }
    }

    /**
     * Writes the last filled marker count into the action bar subtitle, with separate templates
     * for community and house modes.
     */
    public final void updateSubtitle() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();

            if (actionBar != null) {
                String title = searchMode == 2 ? String.format(getString(R.string.community_map_total_count), filledCount)
                        : String.format(getString(R.string.house_map_sell_total), filledCount);

                actionBar.setSubtitle(title);
            }
        }
    }

    /**
     * The host activity is cast to MainActivity, so this fragment expects to be hosted there.
     */
    public final void setHostLoading(boolean isLoading) {
        if (getActivity() != null)
            ((MainActivity) getActivity()).setLoadingVisible(isLoading);
    }

    /**
     * Filters a search result against the caches and then updates the map. doInBackground keeps
     * only items whose id is not yet cached and caches them; onPostExecute, on the main thread,
     * picks a full or incremental marker fill and may move the camera to the first new item. For
     * example a first fetch of ids 1, 2, 3 keeps all three, and a second fetch of 2, 3, 4 keeps
     * only 4.
     */
    public class ResultProcessTask extends AsyncTask<BuyDetailObject, Void, BuyDetailObject> {

        @Override
        public BuyDetailObject doInBackground(BuyDetailObject... params) {
            switch (searchMode) {
                case 0: {
                    // A null list from the server becomes an empty one, so onPostExecute can read
                    // its size.
                    List<HouseForSell> newSearchResult =
                            params[0].getHouseForSellList() != null ?
                                    params[0].getHouseForSellList() : new ArrayList<>();

                    List<HouseForSell> noDuplicateResult = new ArrayList<>();

                    for (HouseForSell item : newSearchResult) {
                        long itemId = item.getHFID();

                        // Modes 0 and 1 run the same code against the shared housesById cache.
                        if (!housesById.containsKey(itemId)) {
                            housesById.put(itemId, item);
                            noDuplicateResult.add(item);
                        }
                    }

                    params[0].setHouseForSellList(noDuplicateResult);

                    break;
                }
                case 1: {
                    List<HouseForSell> newSearchResult =
                            params[0].getHouseForSellList() != null ?
                                    params[0].getHouseForSellList() : new ArrayList<>();

                    List<HouseForSell> noDuplicateResult = new ArrayList<>();

                    for (HouseForSell item : newSearchResult) {
                        long itemId = item.getHFID();

                        if (!housesById.containsKey(itemId)) {
                            housesById.put(itemId, item);
                            noDuplicateResult.add(item);
                        }
                    }

                    params[0].setHouseForSellList(noDuplicateResult);

                    break;
                }
                case 2: {
                    List<CommunitySearchResult> newSearchResult =
                            params[0].getCommunityList() != null ?
                                    params[0].getCommunityList() : new ArrayList<>();

                    List<CommunitySearchResult> noDuplicateResult = new ArrayList<>();

                    for (CommunitySearchResult item : newSearchResult) {
                        long itemId = item.getId();

                        if (!communitiesById.containsKey(itemId)) {
                            communitiesById.put(itemId, item);
                            noDuplicateResult.add(item);
                        }
                    }

                    params[0].setCommunityList(noDuplicateResult);

                    break;
                }
            }

            return params[0];
        }

        @Override
        public void onPostExecute(BuyDetailObject result) {
            super.onPostExecute(result);

            boolean alreadyRefreshed = false;

            // In FILTERED state all markers are rebuilt so the polygon test covers the whole
            // cache, and in DRAWING state nothing is filled. In NORMAL state only the new items
            // are added to the existing clusters below.
            if (drawingState == DrawingState.FILTERED) {
                new MapFillTask().execute(getVisibleBounds());

                alreadyRefreshed = true;
            } else if (drawingState == DrawingState.DRAWING) {
                alreadyRefreshed = true;
            }

            switch (searchMode) {
                case 0: {
                    // An empty result after deduplication adds no markers and leaves the camera
                    // where it is.
                    if (result.getHouseForSellList().size() > 0) {
                        if (!alreadyRefreshed)
                            new MapFillTask(result).execute(getVisibleBounds());

                        HousesForSell houses = new HousesForSell();
                        houses.setTotal(result.getHouseForSellList().size());
                        houses.setResults(result.getHouseForSellList());

                        if (result.isShouldMoveToFirstItem() && housesById.size() > 0) {
                            // This takes the first item of the new batch, which is the item
                            // just fetched.
                            HouseForSell item = result.getHouseForSellList().get(0);

                            LatLng mapCoordinate = new LatLng(item.getLatitude(), item.getLongitude());
                            // animateToLocation with false refills markers and reverse-geocodes
                            // after arriving but does not fetch again.
                            animateToLocation(mapCoordinate, false);
                        }
                    }

                    break;
                }
                case 1: {
                    if (result.getHouseForSellList().size() > 0) {
                        if (!alreadyRefreshed)
                            new MapFillTask(result).execute(getVisibleBounds());

                        HousesForSell houses = new HousesForSell();
                        houses.setTotal(result.getHouseForSellList().size());
                        houses.setResults(result.getHouseForSellList());

                        if (result.isShouldMoveToFirstItem() && housesById.size() > 0) {
                            HouseForSell firstItem = result.getHouseForSellList().get(0);

                            LatLng mapCoordinate = new LatLng(firstItem.getLatitude(),
                                    firstItem.getLongitude());
                            animateToLocation(mapCoordinate, false);
                        }
                    }

                    break;
                }
                case 2: {
                    if (result.getCommunityList().size() > 0) {
                        if (!alreadyRefreshed)
                            new MapFillTask(result).execute(getVisibleBounds());

                        CommunitySearchCriteriaObject community = new CommunitySearchCriteriaObject();
                        community.setTotal(result.getCommunityList().size());
                        community.setResults(result.getCommunityList());

                        if (result.isShouldMoveToFirstItem() && communitiesById.size() > 0) {
                            CommunitySearchResult first = result.getCommunityList().get(0);

                            LatLng mapCoordinate = new LatLng(first.getLatitude(), first.getLongitude());
                            animateToLocation(mapCoordinate, false);
                        }
                    }

                    break;
                }
            }

            // Loading is cleared here, after the fill task has started, rather than in the request
            // callback, except when the server reported zero results.
            if (isAttached)
                setHostLoading(false);

            isFetching = false;
        }
    }

    /**
     * Adds cluster items for houses or communities and re-clusters on the main thread. Without a
     * BuyDetailObject it clears the cluster manager and rebuilds from the whole cache, counting
     * from zero; with one it adds only those items and counts on from the fragment's filledCount.
     * Only items inside the given bounds are added, and in FILTERED state only those inside
     * drawnPolygon.
     */
    public class MapFillTask extends AsyncTask<LatLngBounds, Void, Integer> {
        /**
         * Set when an item falls inside the bounds, when one is added, or when nothing ends up
         * filled; onPostExecute re-clusters only when it is true.
         */
        public boolean hasNewMarkers = false;

        public BuyDetailObject detailObject;

        /**
         * Used for a full rebuild from the caches.
         */
        public MapFillTask() {

        }

        /**
         * Used for an incremental fill with just the given items.
         */
        public MapFillTask(BuyDetailObject detailObject) {
            this.detailObject = detailObject;
        }

        @Override
        public Integer doInBackground(LatLngBounds... bounds) {
            // cancel(true) makes AsyncTask call onCancelled instead of onPostExecute, so a
            // detached fragment or null bounds ends without touching clusters or the subtitle.
            if (!isAttached) {
                cancel(true);

                return 0;
            }

            if (bounds[0] == null) {
                Log.d(TAG, "Found the bounds is null, abort fill data task.");
                cancel(true);

                return 0;
            }

            int filledCount = 0;
            LatLngBounds filledBounds = bounds[0];

            // When all four corners are zero, every item is added regardless of position.
            boolean isClear = filledBounds.southwest.latitude == 0f && filledBounds.southwest.longitude == 0f
                    && filledBounds.northeast.latitude == 0f && filledBounds.northeast.longitude == 0f;

            List<HouseForSell> houses = new ArrayList<>();
            List<CommunitySearchResult> communities = new ArrayList<>();

            // A full fill clears existing items first, so cached items that left the bounds or the
            // polygon disappear.
            if (detailObject == null) {
                clusterManager.clearItems();

                houses = new ArrayList<>(housesById.values());
                communities = new ArrayList<>(communitiesById.values());
            } else {
                // An incremental fill continues the count: 3 markers already shown plus 1 new one
                // give 4.
                filledCount = BuySearchMapFragment.this.filledCount;
                Log.d(TAG, "Fill new data, already filled size = " + filledCount);

                houses = detailObject.getHouseForSellList();
                communities = detailObject.getCommunityList();
            }

            switch (searchMode) {
                case 0:
                case 1: {
                    for (HouseForSell Item : houses) {
                        double latitude = Item.getLatitude();
                        double longitude = Item.getLongitude();

                        // Items at exactly latitude 0 and longitude 0 are skipped.
                        if (latitude == 0 && longitude == 0)
                            continue;

                        boolean shouldAdd = false;

                        // Outside the bounds nothing is added; inside, FILTERED with a polygon
                        // adds only points the polygon contains, DRAWING adds none, and any other
                        // state adds all. hasNewMarkers is set even for in-bounds items that are
                        // rejected, so a polygon that removes points still triggers a re-cluster.
                        if (isClear)
                            shouldAdd = true;
                        else if (filledBounds.contains(new LatLng(latitude, longitude))) {
                            if (drawingState == DrawingState.FILTERED && drawnPolygon != null) {
                                boolean containPoint = drawnPolygon.contains(new GeoPoint(latitude, longitude));

                                shouldAdd = containPoint;
                                hasNewMarkers = true;
                            } else if (drawingState != DrawingState.DRAWING) {
                                shouldAdd = true;
                            } else {
                                hasNewMarkers = true;
                            }
                        }

                        if (shouldAdd) {
                            MapClusterItem item = new MapClusterItem(new LatLng(latitude, longitude), Item, null);
                            clusterManager.addItem(item);

                            hasNewMarkers = true;
                            filledCount++;
                        }
                    }

                    Log.d(TAG, "Filled data count : " + filledCount);

                    break;
                }
                case 2: {
                    for (CommunitySearchResult Item : communities) {
                        double latitude = Item.getLatitude();
                        double longitude = Item.getLongitude();

                        if (latitude == 0 && longitude == 0)
                            continue;

                        boolean shouldAdd = false;

                        if (isClear)
                            shouldAdd = true;
                        else if (filledBounds.contains(new LatLng(latitude, longitude))) {
                            if (drawingState == DrawingState.FILTERED && drawnPolygon != null) {
                                boolean containPoint = drawnPolygon.contains(new GeoPoint(latitude, longitude));

                                shouldAdd = containPoint;
                                hasNewMarkers = true;
                            } else if (drawingState != DrawingState.DRAWING) {
                                shouldAdd = true;
                            } else {
                                hasNewMarkers = true;
                            }
                        }

                        if (shouldAdd) {
                            MapClusterItem item = new MapClusterItem(new LatLng(latitude, longitude), null, Item);
                            clusterManager.addItem(item);

                            hasNewMarkers = true;
                            filledCount++;
                        }
                    }

                    Log.d(TAG, "Filled data count : " + filledCount);

                    break;
                }
            }

            // A full fill that cleared the items and added none therefore still re-clusters, which
            // takes the old markers off the map.
            if (filledCount == 0)
                hasNewMarkers = true;   //always true when the filled count is zero

            return filledCount;
        }

        /**
         * Runs on the main thread. If the state became DRAWING while the task ran, every item is
         * dropped; the clusters are then rebuilt if needed, and the returned count becomes the
         * fragment's filledCount, since the task declares no field of that name, before the
         * subtitle is updated.
         */
        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            Log.d(TAG, "onPostExecute invoked, filledCount = " + result + ", mCurrentDrawingState = " + drawingState);

            if (drawingState == DrawingState.DRAWING)
                clusterManager.clearItems();

            if (hasNewMarkers) {
                Log.d(TAG, "Found new data has been drawn on map.");
                clusterManager.cluster();
            } else {
                Log.d(TAG, "Found no new data has been drawn on map, do not clustering.");
            }

            filledCount = result;

            updateSubtitle();
        }
    }

    /**
     * Turns drawnPoints into the polygon used for point tests and the bounding box used as the
     * fetch area. Vertices are cast to float, so the polygon test works at float precision while
     * filterBounds keeps the doubles. It is called only with at least three points;
     * LatLngBounds.Builder throws when nothing was included.
     */
    public final void buildDrawnPolygon() {
        GeoPolygon.Builder polygonBuilder = new GeoPolygon.Builder();
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

        for (LatLng coordinate : drawnPoints) {
            polygonBuilder.addVertex(new GeoPoint((float) coordinate.latitude, (float) coordinate.longitude));
            boundsBuilder.include(coordinate);
        }

        drawnPolygon = polygonBuilder.build();
        filterBounds = boundsBuilder.build();
    }

    /**
     * Adds the finished path as a filled polygon with a 10 px outline; it stays until a NORMAL
     * reset or a reload clears the map.
     */
    public final void drawPolygonOverlay() {
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(drawnPoints);
        polygonOptions.fillColor(getResources().getColor(R.color.house_map_draw_fill));
        polygonOptions.strokeColor(getResources().getColor(R.color.house_map_draw_stroke));
        polygonOptions.strokeWidth(10);

        googleMap.addPolygon(polygonOptions);
    }

    /**
     * Stores the box that MapUtils.createBounds builds around the given center as the saved search
     * area for this mode; initMapData later subtracts the first two offsets from its northeast
     * corner to choose the point it moves to.
     */
    public final void saveCameraBounds(LatLng coordinate) {
        SearchParams statusObject = SearchParamsStore.load(requireActivity(), searchMode);

        LatLngBounds bounds = MapUtils.createBounds(coordinate, 0.0055082004, 0.00386292728, -0.0055159853, -0.00386216995);

        statusObject.setNELatitude(bounds.northeast.latitude);
        statusObject.setNELongitude(bounds.northeast.longitude);
        statusObject.setSWLatitude(bounds.southwest.latitude);
        statusObject.setSWLongitude(bounds.southwest.longitude);

        SearchParamsStore.save(requireActivity(), statusObject, searchMode);
    }

    /**
     * Starts a full marker rebuild from the caches for the visible area.
     */
    public final void refreshFilledData() {
        new MapFillTask().execute(getVisibleBounds());
    }

    /**
     * Stores the reverse-geocoded city and area names and ids in the saved search params for this
     * mode.
     */
    public final void applyGeoInformation(GeoLocationInformation information) {
        SearchParams statusObject = SearchParamsStore.load(requireActivity(), searchMode);

        statusObject.setMapCityName(information.getCity());
        statusObject.setMapCityId(information.getCityID());
        statusObject.setMapAreaName(information.getArea());
        // The area id arrives as a string and Integer.parseInt throws on a non-numeric value;
        // reverseGeocodeCenter catches that, so the fetch after this call is then skipped.
        statusObject.setMapAreaId(Integer.parseInt(information.getAreaID()));

        SearchParamsStore.save(requireActivity(), statusObject, searchMode);
    }

    /**
     * On the first call it loads the params, jumps to the default location at zoom 7.5, and once
     * the map has loaded moves to the saved area, the device location or the default, in that
     * order of preference. Each of those moves animates and then refills markers and fetches.
     * Later calls act only when needsReload is set.
     */
    public final void initMapData() {
        if (!isInitialized) {
            Log.d(TAG, "No data exist, add new data.");

            searchParams = SearchParamsStore.load(requireActivity(), searchMode);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(MapConstants.DEFAULT_LOCATION, 7.5f));

            googleMap.setOnMapLoadedCallback(() -> {
                if (searchParams == null) {
                    SearchParams statusObject = SearchParamsStore.load(requireActivity(), searchMode);

                    if (statusObject == null)
                        searchParams = new SearchParams();
                    else
                        searchParams = statusObject;
                }

                // A saved area counts only when all four stored coordinates are above zero, so a
                // zero or negative coordinate falls through to the device location.
                if (searchParams.getNELatitude() > 0 && searchParams.getNELongitude() > 0
                        && searchParams.getSWLatitude() > 0 && searchParams.getSWLongitude() > 0)
                    moveToLocation(new LatLng(searchParams.getNELatitude() - 0.0055082004,
                            searchParams.getNELongitude() - 0.00386292728));
                else if (getActivity() != null && LocationUtils.isLocationEnabled(getActivity()))
                    requestCurrentLocation();
                else
                    moveToLocation(MapConstants.DEFAULT_LOCATION);
            });

            // It is set right away, before the load callback fires, so a second call before the
            // map finishes loading takes the reload branch instead.
            isInitialized = true;
        } else {
            Log.d(TAG, "Data exist, do nothing.");

            // needsReload is consumed first, so a reload runs once per event batch.
            if (needsReload) {
                needsReload = false;

                switch (searchMode) {
                    case 0:
                    case 1: {
                        housesById.clear();

                        break;
                    }
                    case 2: {
                        communitiesById.clear();

                        break;
                    }
                }

                // A reload drops any drawn filter and selection together with all markers.
                drawingState = DrawingState.NORMAL;

                if (googleMap != null) {
                    googleMap.clear();

                    selectedItem = null;
                    selectedCluster = null;

                    hideBottomSheet();
                }

                // Without a saved area, LocationResolveTask works from the stored params and
                // reports back through its callback.
                SearchParams statusObject = SearchParamsStore.load(requireActivity(), searchMode);

                if (statusObject.getNELatitude() > 0
                        && statusObject.getNELongitude() > 0
                        && statusObject.getSWLatitude() > 0
                        && statusObject.getSWLongitude() > 0)
                    moveToLocation(new LatLng(statusObject.getNELatitude() - 0.0055082004,
                            statusObject.getNELongitude() - 0.00386292728));
                else
                    new LocationResolveTask(getContext(), statusObject, this).execute();
            }
        }
    }

    /**
     * On Android 6.0 or later with both location permissions granted, it turns off the zoom,
     * location and toolbar controls and turns on the my-location layer. It then creates the
     * cluster manager once and applies the drawing state without clearing the map; the argument
     * only decides whether NORMAL state refills markers.
     */
    public final void setupMapUi(boolean fromDeepLinkingFunction) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity() != null) {
                if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    googleMap.getUiSettings().setZoomControlsEnabled(false);
                    googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                    googleMap.getUiSettings().setMapToolbarEnabled(false);

                    googleMap.setMyLocationEnabled(true);
                }
            }
        }

        if (clusterManager == null)
            initClusterManager();

        applyDrawingState(false, fromDeepLinkingFunction);
    }

    /**
     * Requires googleMap. Marker clicks go through the cluster manager, which reports them to the
     * two click callbacks set here, and camera idle events reach onCameraIdle.
     */
    public final void initClusterManager() {
        clusterManager = new MarkerClusterManager<>(getActivity(), googleMap);
        markerRenderer = new MapMarkerRenderer(getActivity(), googleMap, clusterManager, searchMode);
        clusterManager.setRenderer(markerRenderer);
        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);

        googleMap.setOnMarkerClickListener(clusterManager);
        googleMap.setOnCameraIdleListener(this);
    }

    /**
     * Returns null after the view is gone; MapFillTask then cancels itself.
     */
    public final LatLngBounds getVisibleBounds() {
        if (!isAttached)
            return null;

        LatLngBounds bounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
        Log.d(TAG, "bounds = " + bounds);

        return bounds;
    }

    /**
     * moveToLocation always asks for reverse geocoding, so reaching the target refills markers,
     * updates the label and fetches data.
     */
    public final void moveToLocation(LatLng coordinate) {
        moveToLocationAnimated(coordinate, true);
    }

    public final void moveToLocationAnimated(LatLng coordinate, boolean shouldReverseGeocode) {
        animateToLocation(coordinate, shouldReverseGeocode);
    }

    /**
     * With location services off, the saved location is dropped and a dialog offers the system
     * location settings. Otherwise any previous client is disconnected and a new one connects; on
     * connect it requests permission with code 200 when needed, or reads the last known location,
     * saves it and animates there with reverse geocoding. A null last location leaves the map
     * where it is.
     */
    public final void requestCurrentLocation() {
        if (getContext() != null && !LocationUtils.isLocationEnabled(getContext())) {
            LocationDataProvider.getInstance().removeLocation();

            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.map_position_un_launch_title)
                    .setMessage(R.string.map_position_un_launch_message)
                    .setPositiveButton(R.string.dialog_action_confirm, (dialog, which) -> {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.dialog_action_cancel, (dialog, which) -> dialog.dismiss())
                    .show();

            return;
        }

        if (locationClient != null)
            locationClient.disconnect();

        if (getActivity() != null) {
            locationClient = new GoogleApiClient.Builder(getActivity())
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle bundle) {
                            // Permission is requested only when both location permissions are
                            // missing; with either one granted the lookup goes ahead, and the
                            // result of the request arrives in onRequestPermissionsResult.
                            if (getContext() != null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                        200);

                                return;
                            }

                            if (getContext() != null) {
                                FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(getContext());
                                client.getLastLocation()
                                        .addOnSuccessListener(location -> {
                                            if (location == null)
                                                return;

                                            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                                            LocationDataProvider.getInstance().saveLocation(location);

                                            moveToLocationAnimated(latLng, true);
                                        });
                            }
                        }

                        @Override
                        public void onConnectionSuspended(int pi) {
                        }
                    })
                    .addOnConnectionFailedListener(
                            result -> {
                            })
                    .build();

            locationClient.connect();
        }
    }

    public final void hideBottomSheet() {
        hideBottomSheetAnimated(false);
    }

    /**
     * Restores the normal icon of a selected marker or cluster and forgets it once its marker is
     * found; a marker that is no longer rendered leaves the selection set. When afterClicked is
     * false and the sheet is visible, the sheet slides out and collapses and the floating button
     * returns; with afterClicked true the sheet stays open for the new selection.
     */
    public final void hideBottomSheetAnimated(boolean afterClicked) {
        if (getActivity() == null)
            return;

        if (!isAttached)
            return;

        if (selectedItem != null) {
            Marker marker = markerRenderer.getItemMarker(selectedItem);

            if (marker != null) {
                marker.setIcon(markerRenderer.getItemIcon(getActivity(), 1, selectedItem));
                selectedItem = null;
            }
        }

        if (selectedCluster != null) {
            Marker marker = markerRenderer.getClusterMarker(selectedCluster);

            if (marker != null) {
                marker.setIcon(markerRenderer.getClusterIcon(getActivity(), 1, selectedCluster));
                selectedCluster = null;
            }
        }

        if (mBottomSheet.getVisibility() == View.VISIBLE && !afterClicked) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.move_out_bottom_map);
            mBottomSheet.setAnimation(animation);
            mBottomSheet.setVisibility(View.GONE);

            if (bottomSheetBehavior != null)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            Animation animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.move_in_bottom_map);
            mFloatingButton.setAnimation(animation2);
            mFloatingButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Zooms to level 16 around the point over 1 ms. After the move finishes, markers are refilled
     * for the new visible area and the center is reverse-geocoded, fetching data only when
     * fromReverseGeocode is true; a cancelled animation does neither. Nothing happens before the
     * map is ready.
     */
    public final void animateToLocation(LatLng latLng, boolean fromReverseGeocode) {
        if (googleMap == null) {
            return;
        }

        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f), 1, new GoogleMap.CancelableCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {
                refreshFilledData();

                reverseGeocodeCenter(fromReverseGeocode, true);
            }
        });
    }

    /**
     * Runs the search once both the touch flag and the camera-idle flag are set. For example a pan
     * sets isDrawingFinished on touch, then the settling camera sets isCameraIdle and this method
     * fetches and resets both.
     */
    public final void maybeFetchOnIdle() {
        SearchCriteriaBaseObject statusObject = SearchParamsStore.load(requireActivity(), searchMode);

        // When the stored data unit is 1 or the mode is 1, the center is reverse-geocoded first so
        // the stored city and area match the map before fetching; otherwise the fetch starts at
        // once.
        boolean shouldReverseGeocode = statusObject.getSearchDataUnit() == 1 | searchMode == 1 | searchMode == 1;

        if (isCameraIdle && isDrawingFinished) {
            refreshFilledData();

            if (shouldReverseGeocode)
                reverseGeocodeCenter(true, false);
            else
                fetchSearchData(false);

            isCameraIdle = isDrawingFinished = false;
        }
    }

    /**
     * Asks the server for the city and area at the visible center. On success with the view
     * attached it sets cityName to the city followed by the area, refreshes the label, saves the
     * values and, if fetchData is true, fetches with the given shouldMoveToFirstItem.
     */
    public final void reverseGeocodeCenter(boolean fetchData, boolean shouldMoveToFirstItem) {
        LatLng center = googleMap.getProjection().getVisibleRegion().latLngBounds.getCenter();

        DataProvider.getInstance().getServerAPI().getGeoLocationInformation(center.latitude, center.longitude)
                .enqueue(new APIResponseHandler<GeoLocationInformation>(getContext()) {
                    @Override
                    public void success(GeoLocationInformation data) {
                        try {
                            if (isAttached) {
                                cityName = data.getCity() + data.getArea();

                                updateHierarchyLabel();
                                applyGeoInformation(data);

                                if (fetchData)
                                    fetchSearchData(shouldMoveToFirstItem);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.w(TAG, "Set data to UI failed.");
                        }
                    }

                    @Override
                    public void failure(ServerError error) {
                        new SyvaTixErrorHandler(getActivity(), TAG, false).handled(error);
                    }
                });
    }

    /**
     * Runs at most one search at a time. It reads the stored filters, takes filterBounds in
     * FILTERED state or the visible region otherwise, turns the filter lists into int arrays, maps
     * the stored data unit to a request type and sends a house or community search; both responses
     * go through ResultProcessTask.
     */
    public final void fetchSearchData(boolean shouldMoveToFirstItem) {
        if (!isFetching) {
            Log.d(TAG, "Initiated by user, do data fetching");
            isFetching = true;
            setHostLoading(true);

            SearchCriteriaBaseObject statusObject = SearchParamsStore.load(requireActivity(), this.searchMode);

            LatLngBounds currentScreenBounds;

            if (drawingState == DrawingState.FILTERED)
                currentScreenBounds = filterBounds;
            else
                currentScreenBounds = googleMap.getProjection().getVisibleRegion().latLngBounds;

            LatLng northeast = new LatLng(currentScreenBounds.northeast.latitude, currentScreenBounds.northeast.longitude);
            LatLng southwest = new LatLng(currentScreenBounds.southwest.latitude, currentScreenBounds.southwest.longitude);

            // An empty filter list is sent as a one-element array holding 0, not as an empty
            // array.
            int[] usageType = new int[1];

            if (!statusObject.getUsageTypes().isEmpty()) {
                usageType = new int[statusObject.getUsageTypes().size()];

                for (int i = 0; i < statusObject.getUsageTypes().size(); i++)
                    usageType[i] = statusObject.getUsageTypes().get(i);
            }

            int[] buildingType = new int[1];

            if (!statusObject.getBuildingTypes().isEmpty()) {
                buildingType = new int[statusObject.getBuildingTypes().size()];

                for (int i = 0; i < statusObject.getBuildingTypes().size(); i++)
                    buildingType[i] = statusObject.getBuildingTypes().get(i);
            }

            int[] featureType = new int[1];

            if (!statusObject.getFeatureTypes().isEmpty()) {
                featureType = new int[statusObject.getFeatureTypes().size()];

                for (int i = 0; i < statusObject.getFeatureTypes().size(); i++)
                    featureType[i] = statusObject.getFeatureTypes().get(i);
            }

            int[] communityBuildingType = new int[1];

            if (!statusObject.getCommunityBuildingTypes().isEmpty()) {
                communityBuildingType = new int[statusObject.getCommunityBuildingTypes().size()];

                for (int i = 0; i < statusObject.getCommunityBuildingTypes().size(); i++)
                    communityBuildingType[i] = statusObject.getCommunityBuildingTypes().get(i);
            }

            // Mode 1 sends an initial query: type 9, page size 600, the stored level, and -1,
            // empty strings, 0 or empty arrays in place of most filters; the price bounds are
            // still sent.
            boolean isInitial = searchMode == 1;

            int type = 0;

            // Community mode maps data unit 1 to 4, 3 to 3 and 4 to 2; house mode maps 1 to 6, 2
            // to 4 and 3 to 3. Any other unit is passed through unchanged.
            if (searchMode == 2) {
                switch (statusObject.getSearchDataUnit()) {
                    case 1: {
                        type = 4;

                        break;
                    }
                    case 3: {
                        type = 3;

                        break;
                    }
                    case 4: {
                        type = 2;

                        break;
                    }
                    default: {
                        type = statusObject.getSearchDataUnit();

                        break;
                    }
                }
            } else {
                switch (statusObject.getSearchDataUnit()) {
                    case 1: {
                        type = 6;

                        break;
                    }
                    case 2: {
                        type = 4;

                        break;
                    }
                    case 3: {
                        type = 3;

                        break;
                    }
                    default:
                        type = statusObject.getSearchDataUnit();
                }
            }

            switch (this.searchMode) {
                case 0:
                case 1: {
                    // For houses, a non-initial search with a keyword asks for 25 results with
                    // type 8, otherwise 600 results. Type 4 sends empty city and area and adds the
                    // MRT line and station, type 3 sends the school city, area, type and id, and
                    // other types send the map city and area.
                    DataProvider.getInstance().getServerAPI().fetchMapSearchData(0,
                            (!isInitial && StringUtils.isNotBlank(statusObject.getKeyword())) ? 25 : 600,
                            0,
                            isInitial ? 9 : !StringUtils.isNotBlank(statusObject.getKeyword()) ? type : 8,
                            type == 4 ? "" :
                                    type == 3 ? statusObject.getSchoolCityId() : statusObject.getMapCityId(),
                            type == 4 ? "" :
                                    String.valueOf(type == 3 ? statusObject.getSchoolAreaId() : statusObject.getMapAreaId()),
                            type == 4 ? statusObject.getMRTLineID() : "",
                            type == 4 ? (int) statusObject.getMRTStationID() : 0,
                            type == 3 ? (int) statusObject.getSchoolTypeID() : 0,
                            type == 3 ? statusObject.getSchoolID() : "",
                            northeast.longitude,
                            northeast.latitude,
                            southwest.longitude,
                            southwest.latitude,
                            null,
                            isInitial || !StringUtils.isNotBlank(statusObject.getKeyword()) ? "" : statusObject.getKeyword(),
                            isInitial ? (int) statusObject.getLevel() : -1,
                            isInitial ? "" : statusObject.getCaseNo(),
                            isInitial ? new int[0] : usageType,
                            statusObject.getPriceL(),
                            statusObject.getPriceH(),
                            isInitial ? new int[0] : buildingType,
                            isInitial ? -1 : (int) statusObject.getStructureL(),
                            isInitial ? -1 : (int) statusObject.getStructureH(),
                            isInitial ? -1 : (int) statusObject.getFootageL(),
                            isInitial ? -1 : (int) statusObject.getFootageH(),
                            -1,
                            -1,
                            isInitial ? new int[0] : featureType,
                            isInitial ? 0 : (int) statusObject.getParkingSpace(),
                            isInitial ? -1 : (int) statusObject.getAgeL(),
                            isInitial ? -1 : (int) statusObject.getAgeH(),
                            0,
                            0)
                            .enqueue(new APIResponseHandler<HousesForSell>(getContext()) {
                                @Override
                                public void success(HousesForSell data) {
                                    try {
                                        Log.d(TAG, "Buy search data fetched done");

                                        isFetching = false;

                                        if (isAttached) {
                                            // A zero total clears loading and shows a toast, but
                                            // the empty result still goes through
                                            // ResultProcessTask.
                                            if (data.getTotal() == 0) {
                                                setHostLoading(false);

                                                Toast.makeText(getActivity(), getString(R.string.error_message_house_map_no_result), Toast.LENGTH_SHORT).show();
                                            }

                                            BuyDetailObject detailObject = new BuyDetailObject();
                                            detailObject.setHouseForSellList(data.getResults());
                                            // The camera moves to the first item only when the
                                            // caller asked for it and exactly one result came
                                            // back.
                                            detailObject.setShouldMoveToFirstItem(shouldMoveToFirstItem && data.getResults().size() == 1);

                                            // Only the first result feeds the street view URL.
                                            if (!data.getResults().isEmpty())
                                                buildStreetViewUrl(data.getResults().get(0));

                                            new ResultProcessTask().execute(detailObject);

                                            updateHierarchyLabel();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Log.w(TAG, "Set data to UI failed.");
                                    }
                                }

                                @Override
                                public void failure(ServerError error) {
                                    if (isAttached)
                                        setHostLoading(false);

                                    isFetching = false;

                                    new SyvaTixErrorHandler(getActivity(), TAG).handled(error);
                                }
                            });

                    break;
                }
                case 2: {
                    // Communities use 600 results, or 25 with type 5 when a keyword is set; type 2
                    // sends the MRT fields with empty city and area, and type 3 the school fields.
                    // The keyword, community building types, unit price and age bounds are always
                    // sent.
                    DataProvider.getInstance().getServerAPI().getCommunitySearch(0,
                            !StringUtils.isNotBlank(statusObject.getKeyword()) ? 600 : 25,
                            0,
                            !StringUtils.isNotBlank(statusObject.getKeyword()) ? type : 5,
                            type == 2 ? "" :
                                    type == 3 ? statusObject.getSchoolCityId() : statusObject.getMapCityId(),
                            type == 2 ? "" :
                                    String.valueOf(type == 3 ? statusObject.getSchoolAreaId() : statusObject.getMapAreaId()),
                            type == 2 ? statusObject.getMRTLineID() : "",
                            type == 2 ? (int) statusObject.getMRTStationID() : 0,
                            type == 3 ? (int) statusObject.getSchoolTypeID() : 0,
                            type == 3 ? statusObject.getSchoolID() : "",
                            northeast.longitude,
                            northeast.latitude,
                            southwest.longitude,
                            southwest.latitude,
                            statusObject.getKeyword(),
                            communityBuildingType,
                            (int) statusObject.getUnitPriceL(),
                            (int) statusObject.getUnitPriceH(),
                            (int) statusObject.getAgeL(),
                            (int) statusObject.getAgeH())
                            .enqueue(new APIResponseHandler<CommunitySearchCriteriaObject>(getContext()) {
                                @Override
                                public void success(CommunitySearchCriteriaObject data) {
                                    try {
                                        isFetching = false;

                                        if (isAttached) {

                                            if (data.getTotal() == 0) {
                                                setHostLoading(false);

                                                Toast.makeText(getActivity(), getString(R.string.error_message_house_map_no_result), Toast.LENGTH_SHORT).show();
                                            }

                                            BuyDetailObject detailObject = new BuyDetailObject();
                                            detailObject.setCommunityList(data.getResults());
                                            detailObject.setShouldMoveToFirstItem(shouldMoveToFirstItem && data.getResults().size() == 1);

                                            // communityResults is replaced before deduplication,
                                            // so it holds every returned community, including ones
                                            // already on the map.
                                            if (!communityResults.isEmpty())
                                                communityResults.clear();

                                            communityResults.addAll(detailObject.getCommunityList());

                                            new ResultProcessTask().execute(detailObject);

                                            // If a bell was tapped and that community is among the
                                            // new results, the parent is asked to handle its
                                            // subscription again with true.
                                            if (selectedCommunityId != -1) {
                                                for (int i = 0; i < data.getResults().size(); i++) {
                                                    if (getParentFragment() != null && data.getResults().get(i).getId() == selectedCommunityId) {
                                                        ((SearchContainerFragment) getParentFragment()).handleCommunitySubscription(data.getResults().get(i), true);

                                                        break;
                                                    }
                                                }
                                            }

                                            updateHierarchyLabel();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Log.w(TAG, "Set data to UI failed.");
                                    }
                                }

                                @Override
                                public void failure(ServerError error) {
                                    if (isAttached)
                                        setHostLoading(false);

                                    isFetching = false;

                                    new SyvaTixErrorHandler(getActivity(), TAG).handled(error);
                                }
                            });

                    break;
                }
            }
        } else
            Log.d(TAG, "Still loading, ignore fetching request.");
    }

    /**
     * Peek height is one third of the screen height and the sheet itself three quarters; a 1920 px
     * tall display gives a 640 px peek and a 1440 px sheet. Without an activity the metrics stay
     * zero, giving zero for both.
     */
    public final void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(mBottomSheet);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Settling or collapsing after a downward slide hides the sheet completely instead
                // of leaving it at peek height.
                if ((newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_SETTLING) && sheetMovingDown)
                    hideBottomSheet();
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Direction is judged against the previous offset: going from 0.6 to 0.4, or
                // reaching 0, counts as moving down, while any upward slide clears the flag.
                sheetMovingDown = sheetOffset > slideOffset || slideOffset == 0F;
                sheetOffset = slideOffset;
            }
        });

        DisplayMetrics displayMetrics = new DisplayMetrics();

        if (getActivity() != null)
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        bottomSheetBehavior.setPeekHeight(displayMetrics.heightPixels / 3);

        ViewGroup.LayoutParams layoutParams = mBottomSheet.getLayoutParams();
        layoutParams.height = (int) (displayMetrics.heightPixels * (3.00 / 4.00));
        mBottomSheet.setLayoutParams(layoutParams);
    }
}
