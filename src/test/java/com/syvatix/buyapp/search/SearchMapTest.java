/*
 * Robolectric tests of the search tabs' map and of the street view screen. map() finds the
 * GoogleMap inside nested fragments. showArea moves the camera, pans with a simulated drag, and
 * waits until the toolbar subtitle carries the expected count of results. Taps and drawn strokes
 * are aimed by converting coordinates to screen points through the map's projection. The street
 * view tests call the activity's WebViewClient directly with link URLs, since no page is loaded.
 */
package com.syvatix.buyapp.search;

import static com.syvatix.buyapp.search.SearchScreens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syvatix.buyapp.BuySearchStreetViewActivity;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.mvvm.view.activity.BuyHouseDetailActivity;
import com.syvatix.buyapp.mvvm.view.activity.BuyVRActivity;
import com.syvatix.buyapp.mvvm.view.fragment.BuySearchMapFragment;
import com.syvatix.buyapp.server.ListingServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The map of the search tabs and the street view. */
@RunWith(RobolectricTestRunner.class)
public class SearchMapTest {

    @Before
    public void setUp() {
        TestServer.restart();
    }

    /**
     * Finds BuySearchMapFragment among the children of the container's fragment, keeping the last
     * match, and then finds the SupportMapFragment inside it. The map arrives through the
     * getMapAsync callback and is stored in a one-element array, because the lambda cannot assign
     * a local variable. The await blocks until that callback has run.
     */
    static GoogleMap map(MainActivity main) {
        Fragment condition = main.getSupportFragmentManager().findFragmentById(R.id.container);
        BuySearchMapFragment mapFragment = null;
        for (Fragment f : condition.getChildFragmentManager().getFragments()) {
            if (f instanceof BuySearchMapFragment) {
                mapFragment = (BuySearchMapFragment) f;
            }
        }
        GoogleMap[] map = new GoogleMap[1];
        for (Fragment f : mapFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof SupportMapFragment) {
                ((SupportMapFragment) f).getMapAsync(m -> map[0] = m);
            }
        }
        TestServer.await(() -> map[0] != null);
        return map[0];
    }

    /** A short finger drag across the map, as a user pans it. */
    static void drag(MainActivity main) {
        // Touches go to the first child of mapLayout, and the draw test later sends its stroke to
        // another view.
        View touch = ((ViewGroup) main.findViewById(R.id.mapLayout)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // A 40-pixel drag to the right over 150 milliseconds, from (200, 300) to (240, 300).
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 220, 300, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 240, 300, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 240, 300, 0));
    }

    /** Moves the map to the place, drags it as a user pans, and waits for the count of results in view. */
    static void showArea(MainActivity main, GoogleMap map, LatLng place, int count) {
        // Zoom 13 fixes how much of the map is in view. The drag after the camera move triggers
        // the search the way a user's pan would.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 13));
        drag(main);
        // The count is padded with spaces, so waiting for 5 is not satisfied by a subtitle that
        // shows 15 or 25.
        TestServer.await(() -> subtitle(main).contains(" " + count + " "));
    }

    static String subtitle(MainActivity main) {
        CharSequence text = ((Toolbar) main.findViewById(R.id.toolbar)).getSubtitle();
        // Until a search has finished, the subtitle may be null, and an empty string lets
        // contains() simply return false.
        return text == null ? "" : text.toString();
    }

    static MotionEvent touch(int action, Point at) {
        long t = SystemClock.uptimeMillis();
        // The down time and event time are the same because tapMap's down and up need no duration
        // between them.
        return MotionEvent.obtain(t, t, action, at.x, at.y, 0);
    }

    /** A finger tap on the map at the place. */
    static void tapMap(MainActivity main, GoogleMap map, LatLng place) {
        View touch = ((ViewGroup) main.findViewById(R.id.mapLayout)).getChildAt(0);
        // The projection turns the place into pixels on the map's view, so the tap lands where
        // that place is drawn.
        Point at = map.getProjection().toScreenLocation(place);
        touch.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, at));
        touch.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, at));
    }

    /** The rows of the map's bottom sheet, once it shows the given number. */
    static RecyclerView sheet(MainActivity main, int rows) {
        RecyclerView sheet = main.findViewById(R.id.recyclerview_map_bottom);
        // The test waits until the sheet is visible and its adapter holds exactly the given count,
        // then lays out so those rows exist as children.
        TestServer.await(() -> sheet.isShown() && sheet.getAdapter().getItemCount() == rows);
        SearchScreens.layout(main);
        return sheet;
    }

    /**
     * Scans only the rows currently attached and compares each case name with contentEquals. The
     * names seen are collected, with null for rows that have no case name view, so a miss reports
     * what the sheet did show.
     */
    static View sheetRow(RecyclerView sheet, String name) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < sheet.getChildCount(); i++) {
            TextView caseName = sheet.getChildAt(i).findViewById(R.id.textView_case_name);
            if (caseName != null && name.contentEquals(caseName.getText())) {
                return sheet.getChildAt(i);
            }
            names.add(caseName == null ? null : caseName.getText().toString());
        }
        throw new AssertionError(name + " not in " + names);
    }

    /**
     * At zoom 13 around 25.04,121.55, the subtitle must count five houses and the map must draw at
     * least one marker.
     */
    @Test
    public void movingTheMapSearchesTheVisibleAreaAndCountsItsHouses() {
        MainActivity main = startMain();
        GoogleMap map = map(main);
        // Seed: five Taipei houses on the shelf lie east of the start position.
        showArea(main, map, new LatLng(25.04, 121.55), 5);
        assertTrue(map.getMarkers().size() > 0);
    }

    @Test
    public void discountMapKeepsHousesTheLevelOrMoreUnderTheRealDealPrice() {
        MainActivity main = startMain();
        // The drawer's 真實降價 opens the discount tab on its map.
        SearchScreens.tap(main, R.id.button_discount);
        // Opens the lower-real-price panel, picks the 20萬以上 level and confirms it before the map
        // is moved.
        SearchScreens.tap(main, R.id.button_search_condition_lower_real_price);
        SearchConditionTest.tapText(main.getWindow().getDecorView(), "20萬以上");
        SearchConditionTest.tapText(main.getWindow().getDecorView(), main.getString(R.string.search_condition_ok));
        // The three cut houses east of the start lie 70, 120 and 200 萬 under their real-deal prices.
        showArea(main, map(main), new LatLng(25.04, 121.55), 3);
    }

    @Test
    public void communityMapShowsTheCommunitiesInView() {
        MainActivity main = startMain();
        SearchScreens.tap(main, R.id.button_community);
        GoogleMap map = map(main);
        showArea(main, map, new LatLng(25.032, 121.55), 2);
    }

    /**
     * The street view screen is started with a page URL. A tagged link with id=100003 must be
     * reported as handled and must open BuyVRActivity with the detail of house 100003.
     */
    @Test
    public void streetViewPriceTagOpensTheHouseInVr() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                BuySearchStreetViewActivity.class);
        intent.putExtra("STREET_VIEW_URL", "https://buy.homesearch.example/streetView/house?latlng=25.03,121.536");
        BuySearchStreetViewActivity street = Robolectric.buildActivity(BuySearchStreetViewActivity.class, intent).setup().get();
        // The street view page asks for a price tag's link; the page itself is not loaded in tests.
        WebView web = new WebView(street);
        assertTrue(street.webViewClient.shouldOverrideUrlLoading(web, "https://www.homes.example/StreetView?id=100003&from=tag"));
        // The VR screen is started only after the call returns, so the test polls for it instead
        // of checking straight away.
        TestServer.await(() -> shadowOf(street).peekNextStartedActivity() != null);
        Intent vr = shadowOf(street).getNextStartedActivity();
        assertEquals(BuyVRActivity.class.getName(), vr.getComponent().getClassName());
        assertEquals(100003L, ((HouseForSellDetail) vr.getSerializableExtra("houseDetail")).getHFID());
    }

    /**
     * The draw button lets a finger stroke mark an area on the map. The stroke runs through the
     * four corners of a box spanning latitudes 25.025 to 25.045 and longitudes 121.53 to 121.55,
     * and lifts at its first corner to close it. The result must be one polygon and two houses,
     * counted both in the subtitle and as markers.
     */
    @Test
    public void drawingAnAreaKeepsOnlyTheHousesInsideIt() {
        MainActivity main = startMain();
        GoogleMap map = map(main);
        showArea(main, map, new LatLng(25.04, 121.55), 5);

        SearchScreens.tap(main, R.id.button_draw);
        // A finger stroke around the houses at 25.03,121.536 and 25.041,121.545, leaving out the
        // other three in view.
        View drawer = main.findViewById(R.id.layout_map_drawer);
        LatLng[] stroke = {new LatLng(25.045, 121.53), new LatLng(25.045, 121.55),
                new LatLng(25.025, 121.55), new LatLng(25.025, 121.53)};
        drawer.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, map.getProjection().toScreenLocation(stroke[0])));
        for (int i = 1; i < stroke.length; i++) {
            drawer.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, map.getProjection().toScreenLocation(stroke[i])));
        }
        drawer.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, map.getProjection().toScreenLocation(stroke[0])));

        TestServer.await(() -> subtitle(main).contains(" 2 "));
        assertEquals(1, map.getPolygons().size());
        assertEquals(2, map.getMarkers().size());
    }

    /**
     * With both location permissions granted and a GPS fix simulated at 25.03,121.536, the
     * my-location button must centre the map on that point to within 1e-6 degrees. The search
     * there must count one house.
     */
    @Test
    public void myLocationButtonMovesTheSearchToTheDevicesPlace() {
        MainActivity main = startMain();
        GoogleMap map = map(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(25.03);
        here.setLongitude(121.536);
        here.setTime(System.currentTimeMillis());
        shadowOf(main.getSystemService(LocationManager.class)).simulateLocation(here);

        // The button shows its icon.
        assertNotNull(((FloatingActionButton) main.findViewById(R.id.button_my_location)).getDrawable());
        SearchScreens.tap(main, R.id.button_my_location);

        // Only the house at the device's place lies in the view at street zoom.
        TestServer.await(() -> subtitle(main).contains(" 1 "));
        assertEquals(25.03, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(121.536, map.getCameraPosition().target.longitude, 1e-6);
    }

    /**
     * The qualifiers fix the screen at 360 by 640 dp and xhdpi. This decides how much map the
     * first view covers and how close houses sit on screen, so four houses can merge into one
     * cluster marker. Tapping that cluster opens a sheet of four rows, with a street view button
     * above it that starts BuySearchStreetViewActivity. Tapping a row opens the house's detail
     * screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void firstViewClustersTheHousesNearTheStartAndItsSheetOpensAHouseOrTheStreetView() {
        MainActivity main = startMain();
        GoogleMap map = map(main);
        // The first view of the start's screen (no location: the default centre) holds four houses
        // close enough to cluster.
        TestServer.await(() -> subtitle(main).contains(" 4 ") && map.getMarkers().size() == 1);

        Marker cluster = map.getMarkers().get(0);
        // The tap is aimed at the cluster marker's position, converted to screen pixels by tapMap.
        tapMap(main, map, cluster.getPosition());
        RecyclerView sheet = sheet(main, 4);
        // The houses have their street-view addresses, so the sheet offers the street view.
        assertTrue(main.findViewById(R.id.button_street_view).isShown());
        // The button and its word lie clear above the result cards.
        assertTrue(main.findViewById(R.id.button_street_view).getBottom() <= sheet.getTop());
        SearchScreens.tap(main, R.id.button_street_view);
        assertEquals(BuySearchStreetViewActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        sheetRow(sheet, "重慶南路套房").performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(BuyHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 100010 is expected as the HFID of 重慶南路套房, the row tapped.
        assertEquals(100010L, detail.getLongExtra("HFID", 0));
    }

    /**
     * On the community map, tapping 信義晶華's spot opens a one-row sheet. Its notification icon shows
     * the community subscription message to a signed-out user. After logIn, the same tap must
     * subscribe, which the test confirms by fetching the community's detail through the app's own
     * API and expecting a subscribed value of 1.
     */
    @Test
    public void communityMarkerSubscribesFromTheSheetOnlyForMembers() throws Exception {
        ListingServer server = TestServer.restart();
        MainActivity main = startMain();
        SearchScreens.tap(main, R.id.button_community);
        GoogleMap map = map(main);
        showArea(main, map, new LatLng(25.032, 121.55), 2);

        tapMap(main, map, new LatLng(25.0335, 121.566));
        RecyclerView sheet = sheet(main, 1);
        sheetRow(sheet, "信義晶華").findViewById(R.id.imageView_community_notification).performClick();
        SearchScreens.settle();
        assertEquals(main.getString(R.string.community_message_subscribed),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        SearchScreens.logIn(server);
        sheetRow(sheet, "信義晶華").findViewById(R.id.imageView_community_notification).performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null);
        // The toast only shows that the tap was handled, so the subscription itself is read back
        // from the server.
        assertEquals(1, DataProvider.getInstance().getServerAPI().getCommunityDetail(5002).execute().body().getSubscribed());
    }

    /**
     * A StreetView link with no id parameter, and one whose id is empty, must both be reported as
     * handled by the WebViewClient.
     */
    @Test
    public void streetViewLinkWithoutAHouseIdKeepsThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuySearchStreetViewActivity.class);
        intent.putExtra("STREET_VIEW_URL", "https://buy.homesearch.example/streetView/house?latlng=25.03,121.536");
        BuySearchStreetViewActivity street = Robolectric.buildActivity(BuySearchStreetViewActivity.class, intent).setup().get();
        WebView web = new WebView(street);
        assertTrue(street.webViewClient.shouldOverrideUrlLoading(web, "https://www.homes.example/StreetView"));
        assertTrue(street.webViewClient.shouldOverrideUrlLoading(web, "https://www.homes.example/StreetView?id=&from=tag"));
    }
}
