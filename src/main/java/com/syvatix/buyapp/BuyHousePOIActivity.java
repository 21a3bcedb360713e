/*
 * Shows a map centred on coordinates from the launching intent and lets the user pick one of six
 * point-of-interest categories from a row of buttons. Each pick clears the map, redraws the centre
 * pin, and then either redraws that category's cached markers or fetches them from the server.
 * Markers are cached per category in markersByPoiType, keyed by the same "1" to "6" codes that
 * poiTypeCodes assigns to the button ids, so the two maps must stay in step. Tapping a marker
 * redraws every marker of the current category, enlarges the tapped one and opens its info window.
 * onMapReady must run before any button click, because clearMap and the marker methods use
 * googleMap directly.
 */
package com.syvatix.buyapp;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.houses.HouseDetailPOI;
import com.syvatix.buyapp.model.gson.buy.houses.HouseDetailPOIMarker;
import com.syvatix.buyapp.model.gson.buy.houses.HouseDetailPOIResults;
import com.syvatix.buyapp.widget.TouchableWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.TouchableMapFragment;

public class BuyHousePOIActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.InfoWindowAdapter, GoogleMap.OnMarkerClickListener, TouchableWrapper.OnUserTouchListener {

    /**
     * Maps each category button's view id to a category code. The code is the key into
     * markersByPoiType, the category parameter sent to getHousePOI, and the value createPoiIcon
     * switches on.
     */
    public static HashMap<Integer, String> poiTypeCodes = new HashMap<>();

    static {
        poiTypeCodes.put(R.id.button_poi_transportation, "1");
        poiTypeCodes.put(R.id.button_poi_medical, "2");
        poiTypeCodes.put(R.id.button_poi_education, "3");
        poiTypeCodes.put(R.id.button_poi_life_function, "4");
        poiTypeCodes.put(R.id.button_poi_shopping, "5");
        poiTypeCodes.put(R.id.button_poi_disgusting_facility, "6");
    }

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.layout_poi_type)
    ViewGroup layoutPoiType;
    /**
     * All six category buttons. onPOITypeClicked walks this list so that only the clicked button
     * is marked selected.
     */
    @BindViews({R.id.button_poi_transportation, R.id.button_poi_medical, R.id.button_poi_education, R.id.button_poi_life_function, R.id.button_poi_shopping, R.id.button_poi_disgusting_facility})
    List<View> buttonList;

    public double latitude;
    public double longitude;
    /**
     * Code of the category now shown. It stays null until a button is clicked; onMarkerClick,
     * addPoiMarkers, createPoiIcon and the server reply all read it.
     */
    public String selectedPoiType;
    public LatLng center;
    public GoogleMap googleMap;
    /**
     * Cached markers for each category. addPoiMarkers fills a list once, and later clicks on that
     * category redraw from it instead of asking the server again.
     */
    public List<HouseDetailPOIMarker> transportationMarkers = new ArrayList<>();
    public List<HouseDetailPOIMarker> medicalMarkers = new ArrayList<>();
    public List<HouseDetailPOIMarker> educationMarkers = new ArrayList<>();
    public List<HouseDetailPOIMarker> lifeFunctionMarkers = new ArrayList<>();
    public List<HouseDetailPOIMarker> shoppingMarkers = new ArrayList<>();
    public List<HouseDetailPOIMarker> disgustingFacilityMarkers = new ArrayList<>();
    /**
     * Holds the same six list objects as the fields above, so a marker added through one is seen
     * through the other.
     */
    public HashMap<String, List<HouseDetailPOIMarker>> markersByPoiType = new HashMap<>();
    /**
     * The marker tapped last. getInfoContents reads it when the map asks for window content, and
     * onTouchDown reads it to hide that window.
     */
    public HouseDetailPOIMarker selectedMarker;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_house_poi);
        ButterKnife.bind(this);

        // actionBar
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.selector_actionbar_button_back);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.button_text_map_environment));
        }

        // init data.
        markersByPoiType.put("1", transportationMarkers);
        markersByPoiType.put("2", medicalMarkers);
        markersByPoiType.put("3", educationMarkers);
        markersByPoiType.put("4", lifeFunctionMarkers);
        markersByPoiType.put("5", shoppingMarkers);
        markersByPoiType.put("6", disgustingFacilityMarkers);

        // prepare data.
        if (getIntent() != null) {
            // Missing extras default to 0, so without them the map centres on latitude 0,
            // longitude 0.
            latitude = getIntent().getDoubleExtra("LATITUDE", 0);
            longitude = getIntent().getDoubleExtra("LONGITUDE", 0);
        }
        center = new LatLng(latitude, longitude);

        // init map.
        TouchableMapFragment mapFragment = new TouchableMapFragment();
        // Touches on the map come back through this listener to onTouchDown and onTouchUp.
        mapFragment.setOnUserTouchListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.frame_map, mapFragment).commit();
        // onMapReady is called later; until then googleMap is null.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        this.googleMap = googleMap;
        if (googleMap != null) {
            this.googleMap.getUiSettings().setMapToolbarEnabled(false);
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 16));
            this.googleMap.setInfoWindowAdapter(this);
            this.googleMap.setOnMarkerClickListener(this);
            // The centre pin is drawn here and again after every clearMap, because clearing
            // removes every marker, the pin included.
            addCenterMarker();
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {

        // Returning null keeps the map's default window frame, so the map asks getInfoContents for
        // the body instead.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {

        // No marker tapped yet, or a main-item marker, returns null, which leaves the map's
        // default content.
        if (selectedMarker != null && !selectedMarker.isMainItem()) {
            View v = getLayoutInflater().inflate(R.layout.view_poi_info, null, false);
            TextView position = v.findViewById(R.id.textView_poi_name);
            TextView type = v.findViewById(R.id.textView_poi_category);
            TextView distance = v.findViewById(R.id.textView_poi_distance);
            position.setText(selectedMarker.getHouseDetailPOI().getName());
            type.setText(selectedMarker.getHouseDetailPOI().getCategory());
            // The cast drops the fraction, so a distance of 152.8 is shown as 152.
            distance.setText(String.format(getString(R.string.poi_info_distance), (int) selectedMarker.getHouseDetailPOI().getDistance()));
            return v;
        } else {
            return null;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Only the current category's markers are checked. With no category chosen, the lookup is
        // null and the loop runs over an empty list.
        List<HouseDetailPOIMarker> markerList = markersByPoiType.get(selectedPoiType);
        if (markerList == null) {
            markerList = new ArrayList<>();
        }
        for (HouseDetailPOIMarker poiMarker : markerList) {

            // Markers are matched by the map's id, which changes every time a marker is re-added;
            // that is why each branch stores the new id. A marker that is already selected falls
            // into the else branch, so tapping it again turns it back to unselected.
            if (poiMarker.getMarkerId().equals(marker.getId()) && !poiMarker.isHasClicked()) {

                // For selected marker.
                selectedMarker = poiMarker;
                // The tapped marker is removed and re-added with the larger selected icon. The new
                // marker and its id are stored so later taps still match it.
                poiMarker.getMarker().remove();
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(poiMarker.getMarker().getPosition());
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createPoiIcon(true)));
                Marker newMarker = googleMap.addMarker(markerOptions);
                poiMarker.setMarker(newMarker);
                poiMarker.setMarkerId(newMarker.getId());
                poiMarker.setHasClicked(true);
                // Opens the window whose content getInfoContents builds from selectedMarker, which
                // was set above.
                newMarker.showInfoWindow();

            } else {

                // For unselected markers.
                poiMarker.getMarker().remove();
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(poiMarker.getMarker().getPosition());
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createPoiIcon(false)));
                // Every other marker is re-added from the options stored when it was first drawn,
                // which carry the unselected icon.
                Marker newMarker = googleMap.addMarker(poiMarker.getMarkerOptions());
                poiMarker.setHasClicked(false);
                poiMarker.setMarker(newMarker);
                poiMarker.setMarkerId(newMarker.getId());
            }
        }

        // Returning true consumes the click, so the map neither moves the camera nor opens a
        // window by itself; only showInfoWindow above opens one.
        return true;
    }

    @Override
    public void onStart() {

        super.onStart();

        // [START 設定Google Analytics追蹤螢幕名稱]
        Tracker t = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
        t.setScreenName("/search/detail/map");
        t.send(new HitBuilders.ScreenViewBuilder().build());
        // [END 設定Google Analytics追蹤螢幕名稱]
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // The home arrow runs the normal back behaviour.
            super.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.button_poi_transportation, R.id.button_poi_medical, R.id.button_poi_education, R.id.button_poi_life_function, R.id.button_poi_shopping, R.id.button_poi_disgusting_facility})
    public void onPOITypeClicked(View view) {

        // Only the six bound ids reach this method, so the code is always one of "1" to "6".
        selectedPoiType = poiTypeCodes.get(view.getId());
        for (View button : buttonList) {
            button.setSelected(button.getId() == view.getId());
        }
        // Clearing also removes the centre pin, which is why addCenterMarker follows straight
        // away.
        clearMap();
        addCenterMarker();

        List<HouseDetailPOIMarker> poiMarkers = markersByPoiType.get(poiTypeCodes.get(view.getId()));
        // A non-empty cache is redrawn from its stored options, with every marker reset to
        // unselected. An empty list triggers a server request, including a category whose earlier
        // reply was dropped, empty or failed.
        if (poiMarkers != null && !poiMarkers.isEmpty()) {

            for (HouseDetailPOIMarker poiMarker : poiMarkers) {
                Marker newMarker = googleMap.addMarker(poiMarker.getMarkerOptions());
                poiMarker.setHasClicked(false);
                poiMarker.setMarker(newMarker);
                poiMarker.setMarkerId(newMarker.getId());
            }

        } else {
            loadPoiFromServer();
        }
    }

    public final void clearMap() {

        googleMap.clear();
    }

    public final void loadPoiFromServer() {

        // Records the category at request time so the reply can be compared with the category
        // shown when it arrives.
        final String requestedPoiType = selectedPoiType;
        DataProvider.getInstance().getServerAPI()
                .getHousePOI(latitude, longitude, selectedPoiType)
                .enqueue(new APIResponseHandler<HouseDetailPOIResults>(this.getApplicationContext()) {
                    @Override
                    public void success(HouseDetailPOIResults houseDetailPOIResults) {
                        // A reply for a category that is no longer shown, or whose list is already
                        // filled, is dropped.
                        List<HouseDetailPOIMarker> cached = markersByPoiType.get(requestedPoiType);
                        // Example: the user clicks category 1 and then category 2 before the reply
                        // for 1 arrives. The requested "1" differs from the selected "2", so the
                        // reply is dropped and list "1" stays empty; the next click on 1 fetches
                        // again.
                        if (!TextUtils.equals(requestedPoiType, selectedPoiType) || (cached != null && !cached.isEmpty())) {
                            return;
                        }
                        // An empty result draws nothing and shows a toast placed below the
                        // category bar, offset by the bar's height plus 5 pixels.
                        if (houseDetailPOIResults.getResults().isEmpty()) {
                            int buttonHeight = layoutPoiType.getHeight();
                            Toast toast = Toast.makeText(BuyHousePOIActivity.this, BuyHousePOIActivity.this.getString(R.string.no_poi_value), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, buttonHeight + 5);
                            toast.show();
                        } else {
                            addPoiMarkers(houseDetailPOIResults.getResults());
                        }
                    }

                    // On failure nothing is drawn and the category's list stays empty, so clicking
                    // that category again repeats the request.
                    @Override
                    public void failure(final ServerError err) {
                    }
                });
    }

    /**
     * Draws each POI with the current category's unselected icon and appends it to that category's
     * cached list. The stored options are what later redraws reuse.
     */
    public final void addPoiMarkers(List<HouseDetailPOI> poiList) {

        List<HouseDetailPOIMarker> poiMarkers = markersByPoiType.get(selectedPoiType);
        if (poiMarkers == null) {
            poiMarkers = new ArrayList<>();
        }

        for (HouseDetailPOI poi : poiList) {

            double latitude = poi.getLatitude();
            double longitude = poi.getLongitude();
            LatLng position = new LatLng(latitude, longitude);

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(position);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createPoiIcon(false)));
            Marker marker = googleMap.addMarker(markerOptions);

            poiMarkers.add(new HouseDetailPOIMarker(poi, marker, marker.getId(), markerOptions, false, false));
        }
    }

    public final void addCenterMarker() {

        // The pin is not kept in any list, so onMarkerClick never matches it and it never gets
        // custom info content.
        googleMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.detail_mappin))
                .position(center));
    }

    @Override
    public void onTouchDown() {

        // Any touch on the map hides the open window; the marker keeps its selected icon until
        // another marker is tapped.
        if (selectedMarker != null && selectedMarker.getMarker() != null) {
            selectedMarker.getMarker().hideInfoWindow();
        }
    }

    @Override
    public void onTouchUp() {
    }

    /**
     * Draws a round badge for the current category: an outer circle in the stroke colour, an inner
     * circle inset by the stroke width, and the category drawable inset by a fixed bound on each
     * side. A selected badge uses the larger size dimension and has a white centre.
     */
    public final Bitmap createPoiIcon(boolean selected) {

        // get size.
        Resources resources = getResources();
        int size = selected ?
                (int) resources.getDimension(R.dimen.poi_selected_icon_size) : (int) resources.getDimension(R.dimen.poi_unselected_icon_size);

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // The radius is half the bitmap's side, so the outer circle touches the bitmap's edges; a
        // 40 px icon gives a radius of 20.
        int radius = (selected ?
                (int) getResources().getDimension(R.dimen.poi_selected_icon_size) : (int) getResources().getDimension(R.dimen.poi_unselected_icon_size)) / 2;

        int icon;
        int stroke;
        int solid;
        // selectedPoiType must not be null here, because switching on a null String throws
        // NullPointerException. Any other unknown code falls to the default pin drawable with
        // white circles.
        switch (selectedPoiType) {

            case "1": //交通
                icon = selected ? R.drawable.ic_bus_on : R.drawable.ic_bus_white;
                stroke = R.color.house_poi_button_transportation_selected_stroke;
                solid = R.color.house_poi_button_transportation_selected_solid;
                break;
            case "2": //醫療衛生
                icon = selected ? R.drawable.ic_med_on : R.drawable.ic_med_white;
                stroke = R.color.house_poi_button_medical_selected_stroke;
                solid = R.color.house_poi_button_medical_selected_solid;
                break;
            case "3": //教育文化
                icon = selected ? R.drawable.ic_edu_on : R.drawable.ic_edu_white;
                stroke = R.color.house_poi_button_education_selected_stroke;
                solid = R.color.house_poi_button_education_selected_solid;
                break;
            case "4": //生活機能
                icon = selected ? R.drawable.ic_life_on : R.drawable.ic_life_white;
                stroke = R.color.house_poi_button_life_function_selected_stroke;
                solid = R.color.house_poi_button_life_function_selected_solid;
                break;
            case "5": //購物娛樂
                icon = selected ? R.drawable.ic_buy_on : R.drawable.ic_buy_white;
                stroke = R.color.house_poi_button_shopping_selected_stroke;
                solid = R.color.house_poi_button_shopping_selected_solid;
                break;
            case "6": //厭惡設施
                icon = selected ? R.drawable.ic_dis_on : R.drawable.ic_dis_white;
                stroke = R.color.house_poi_button_disgusting_facility_stroke;
                solid = R.color.house_poi_button_disgusting_facility_solid;
                break;
            default:
                icon = R.drawable.detail_mappin;
                stroke = R.color.white;
                solid = R.color.white;
        }

        // A selected badge gets a white centre with the category's "on" drawable. An unselected
        // badge is filled with the category colour and carries the white drawable.
        int solidColor = selected ? R.color.white : solid;

        // draw stroke circle.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(stroke));
        paint.setAntiAlias(true);
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, radius, paint);

        // draw solid circle
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(solidColor));
        paint.setAntiAlias(true);
        // The inner circle's radius is the outer radius minus the stroke width; with radius 20 and
        // a stroke of 2 it is 18, leaving a 2 px coloured ring.
        canvas.drawCircle(canvas.getWidth() / 2,
                canvas.getHeight() / 2,
                radius - getResources().getDimension(R.dimen.button_poi_stroke_width), paint);

        // draw icon.
        Drawable darkDrawable = getResources().getDrawable(icon);
        // The same unselected bound is used for both sizes, so on the larger selected bitmap the
        // drawable is drawn larger.
        darkDrawable.setBounds((int) getResources().getDimension(R.dimen.poi_unselected_icon_bounds),
                (int) getResources().getDimension(R.dimen.poi_unselected_icon_bounds),
                canvas.getWidth() - (int) getResources().getDimension(R.dimen.poi_unselected_icon_bounds),
                canvas.getHeight() - (int) getResources().getDimension(R.dimen.poi_unselected_icon_bounds));
        darkDrawable.draw(canvas);

        return bitmap;
    }
}
