package com.syvatix.buyapp.search;

import static com.syvatix.buyapp.search.SearchScreens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.syvatix.buyapp.BuySearchStreetViewActivity;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.mvvm.view.activity.BuyVRActivity;
import com.syvatix.buyapp.mvvm.view.fragment.BuySearchMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 5, jobs 12, 16 (map) and 18: the map of the search tabs and the street view. */
@RunWith(RobolectricTestRunner.class)
public class SearchMapTest {

    @Before
    public void setUp() {
        TestServer.restart();
    }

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
        View touch = ((ViewGroup) main.findViewById(R.id.mapLayout)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 220, 300, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 240, 300, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 240, 300, 0));
    }

    static String subtitle(MainActivity main) {
        CharSequence text = ((Toolbar) main.findViewById(R.id.toolbar)).getSubtitle();
        return text == null ? "" : text.toString();
    }

    @Test
    public void movingTheMapSearchesTheVisibleAreaAndCountsItsHouses() {
        MainActivity main = startMain();
        GoogleMap map = map(main);
        // Seed: five Taipei houses on the shelf lie east of the start position.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.04, 121.55), 13));
        drag(main);
        TestServer.await(() -> subtitle(main).contains(" 5 "));
        assertTrue(map.getMarkers().size() > 0);
    }

    @Test
    public void communityMapShowsTheCommunitiesInView() {
        MainActivity main = startMain();
        SearchScreens.tap(main, R.id.button_community);
        GoogleMap map = map(main);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.032, 121.55), 13));
        drag(main);
        TestServer.await(() -> subtitle(main).contains(" 2 "));
    }

    @Test
    public void streetViewPriceTagOpensTheHouseInVr() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                BuySearchStreetViewActivity.class);
        intent.putExtra("STREET_VIEW_URL", "https://buy.homesearch.example/streetView/house?latlng=25.03,121.536");
        BuySearchStreetViewActivity street = Robolectric.buildActivity(BuySearchStreetViewActivity.class, intent).setup().get();
        // The street view page asks for a price tag's link; the page itself is not loaded in tests.
        WebView web = new WebView(street);
        assertTrue(street.webViewClient.shouldOverrideUrlLoading(web, "https://www.homes.example/StreetView?id=100003&from=tag"));
        TestServer.await(() -> shadowOf(street).peekNextStartedActivity() != null);
        Intent vr = shadowOf(street).getNextStartedActivity();
        assertEquals(BuyVRActivity.class.getName(), vr.getComponent().getClassName());
        assertEquals(100003L, ((HouseForSellDetail) vr.getSerializableExtra("houseDetail")).getHFID());
    }
}
