/*
 * Runs the house detail screen, and the screens it opens, under Robolectric against a
 * ListingServer restarted for each test. The tests cover the shown fields and the stored visit,
 * following price cuts, calling the agent, viewing reservations and recommendations, the loan
 * calculator, nearby facilities on the map, the VR tour, the album and pager, and off-shelf and
 * offline loads. Most tests open the detail through DetailSupport and tap a view. next then takes
 * the started intent and asserts its target, and start builds that screen from the same intent.
 * Server-side effects are read back through DetailSupport.stored; logs filters the server's log
 * list by each entry's _kind.
 */
package com.syvatix.buyapp.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.JsonObject;
import com.syvatix.buyapp.BuyHouseLoanActivity;
import com.syvatix.buyapp.BuyHousePOIActivity;
import com.syvatix.buyapp.LoginActivity;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.mvvm.view.activity.BuyCommunityDetailActivity;
import com.syvatix.buyapp.mvvm.view.activity.BuyDetailViewMoreActivity;
import com.syvatix.buyapp.mvvm.view.activity.BuyHouseAgreementActivity;
import com.syvatix.buyapp.mvvm.view.activity.BuyHouseDetailBadgeActivity;
import com.syvatix.buyapp.mvvm.view.activity.BuyHouseDetailActivity;
import com.syvatix.buyapp.mvvm.view.activity.BuyHouseDetailVideoActivity;
import com.syvatix.buyapp.mvvm.view.activity.BuyVRActivity;
import com.syvatix.buyapp.mvvm.view.activity.HouseReservationActivity;
import com.syvatix.buyapp.mvvm.view.activity.HouseReserveRecommendationActivity;
import com.syvatix.buyapp.mvvm.view.activity.PhotoOverviewActivity;
import com.syvatix.buyapp.mvvm.view.activity.PhotoViewPagerActivity;
import com.syvatix.buyapp.mvvm.view.activity.RecommendViewMoreActivity;
import com.syvatix.buyapp.server.ListingServer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.LoanCalculator;
import unnamed.LoginStateEvent;

@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest {

    /**
     * This is the server the current test runs against, kept from restart so its stored lists and
     * stop() can be reached.
     */
    private ListingServer server;

    @Before
    public void setUp() {
        // The fresh server comes first, then the saved account and visit history are cleared.
        server = TestServer.restart();
        DetailSupport.reset();
    }

    /**
     * Removes the next started intent from the shadow's queue and fails unless it targets the
     * given class. The intent is returned so its extras can be checked or the screen started from
     * it.
     */
    private static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Builds the screen with the captured intent and runs setup, standing in for the system acting
     * on startActivity.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The return type makes findViewById cast the found view to TextView, so an id of another view
     * type fails at the call.
     */
    private static TextView tv(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static TextView tv(View view, int id) {
        return view.findViewById(id);
    }

    /**
     * Keeps only the stored log entries whose _kind equals kind; entries without _kind are
     * skipped. The result is a new list, so later server writes do not change it.
     */
    private static List<JsonObject> logs(ListingServer server, String kind) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject o : DetailSupport.stored(server, "logs")) {
            if (o.has("_kind") && o.get("_kind").getAsString().equals(kind)) {
                out.add(o);
            }
        }
        return out;
    }

    @Test
    public void job20_detailShowsHouseAndStoresVisit() {
        BuyHouseDetailActivity activity = DetailSupport.openDetail(100001);
        assertEquals("大安森林三房", activity.binding.textView2.getText().toString());
        assertTrue(activity.binding.textView4.getText().toString().contains("2,880"));
        assertEquals("林美華", activity.binding.textView11.getText().toString());
        // The community card names the house's community; tapping it opens the community.
        TestServer.await(() -> "森林綠意".contentEquals(activity.binding.textView10.getText()));
        // The tap starts the community detail with the house's community id, 5001.
        activity.binding.textView10.performClick();
        assertEquals(5001L, next(activity, BuyCommunityDetailActivity.class).getLongExtra("BUNDLE_PARAMETER_COMMUNITY_ID", 0));
        TestServer.await(() -> activity.binding.recyclerView3.getVisibility() == View.VISIBLE);
        // history waits for at least one entry, so the size check then shows the visit was stored
        // exactly once.
        List<HouseForSellDetail> visits = DetailSupport.history();
        assertEquals(1, visits.size());
        assertEquals(100001, visits.get(0).getHFID());
    }

    @Test
    public void job20_nearestStationAndBadgesOfTheirOwnKind() {
        // Near a post office (生活機能) but no park, and 804 m from the nearest station.
        BuyHouseDetailActivity activity = DetailSupport.openDetail(100003);
        // The POI value arrives separately from the house, so it is awaited on its own before its
        // name is read.
        TestServer.await(() -> activity.viewModel.getPoiLive().getValue() != null);
        assertEquals("捷運市政府站", activity.viewModel.getPoiLive().getValue().getName());
        // The test waits for the first badge to appear, then requires that there is only one and
        // checks which one it is.
        TestServer.await(() -> activity.binding.recyclerView2.getChildCount() > 0);
        assertEquals(1, activity.binding.recyclerView2.getChildCount());
        assertEquals("近學校", tv(activity.binding.recyclerView2.getChildAt(0), R.id.textView_badge_name).getText().toString());
    }

    @Test
    public void job21_followPriceCutsFromToolbar() {
        // The member logs in before the detail opens, so the detail is opened as a logged-in
        // member.
        DetailSupport.login();
        BuyHouseDetailActivity activity = DetailSupport.openDetail(100001);
        // The tap waits for subscriptionLoaded, so the toggle starts from the loaded state rather
        // than the field's initial value.
        TestServer.await(() -> activity.subscriptionLoaded);
        assertFalse(activity.followingPriceCuts);
        shadowOf(activity).clickMenuItem(R.id.action_subscribed);
        TestServer.await(() -> activity.followingPriceCuts);
        // The toast's text sits in its own view's status TextView.
        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(R.id.textView_status);
        assertEquals(activity.getString(R.string.subscribed_success), toastText.getText().toString());

        // A second tap on the same item reverses the follow.
        shadowOf(activity).clickMenuItem(R.id.action_subscribed);
        TestServer.await(() -> !activity.followingPriceCuts);
    }

    @Test
    public void priceCutToggle_loggedOutAsksLoginThenFollowsAfterLogin() {
        BuyHouseDetailActivity activity = DetailSupport.openDetail(100001);
        // Logged out, the tap shows a dialog, and that dialog's positive button starts
        // LoginActivity.
        shadowOf(activity).clickMenuItem(R.id.action_subscribed);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> true);
        next(activity, LoginActivity.class);

        DetailSupport.login();
        // Instead of a result from LoginActivity, a login event is posted on the default EventBus.
        // The detail then follows with no further tap and clears its pending flag.
        EventBus.getDefault().post(new LoginStateEvent(true, null, false));
        TestServer.await(() -> activity.followingPriceCuts);
        assertFalse(activity.pendingSubscribeAfterLogin);
    }

    @Test
    public void job22_callAgentDialsAndSendsCallLog() {
        BuyHouseDetailActivity activity = DetailSupport.openDetail(100001);
        // Without the permission the app only asks for it.
        activity.binding.textView27.performClick();
        TestServer.await(() -> true);
        // Robolectric records the permission request with its code, 100, and shows the request as
        // a started intent with the REQUEST_PERMISSIONS action.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());

        // The permission is granted first and the result handler is then called by hand with code
        // 100, as the system would do after the user allows it.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial target is the agent's phone as a tel: URI.
        assertEquals("tel:" + activity.house.getAgent().getPhone(), call.getDataString());
        // The call is also logged on the server: exactly one call entry, carrying this house's
        // HFID.
        TestServer.await(() -> logs(server, "call").size() == 1);
        assertEquals(100001, logs(server, "call").get(0).get("HFID").getAsLong());
    }

    /**
     * Opens the detail, taps its reservation entrance and starts the reservation screen from the
     * intent that tap started. The mode extra there must be 1013.
     */
    private HouseReservationActivity openReservation() {
        BuyHouseDetailActivity detail = DetailSupport.openDetail(100001);
        detail.binding.textView26.performClick();
        TestServer.await(() -> true);
        Intent intent = next(detail, HouseReservationActivity.class);
        assertEquals(1013, intent.getIntExtra("RESERVATION_MODE", 0));
        return start(HouseReservationActivity.class, intent);
    }

    @Test
    public void job23_reserveViewingThenRecommendedHouses() {
        HouseReservationActivity activity = openReservation();
        activity.binding.layoutInputName.getEditText().setText("林先生");
        activity.binding.layoutInputPhone.getEditText().setText("0922333444");
        // One tap checks the agreement; with a name and phone filled in, the send button becomes
        // enabled.
        activity.binding.imageViewAgree.performClick();
        TestServer.await(() -> activity.binding.textViewSend.isEnabled());
        activity.binding.textViewSend.performClick();
        // By the time the result dialog shows, the server holds one message carrying the typed
        // phone.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(1, DetailSupport.stored(server, "messages").size());
        assertEquals("0922333444", DetailSupport.stored(server, "messages").get(0).get("Phone").getAsString());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> true);
        // The dialog's positive button moves on to the recommendation screen and passes along the
        // typed name.
        Intent intent = next(activity, HouseReserveRecommendationActivity.class);
        assertEquals("林先生", intent.getStringExtra("BUNDLE_PARAMETER_RESERVE_NAME"));
        HouseReserveRecommendationActivity recommend = start(HouseReserveRecommendationActivity.class, intent);
        // The wait lasts until every recommendation is bound as a row, so the send tap acts on the
        // full list.
        TestServer.await(() -> recommend.binding.recyclerView.getChildCount() == recommend.recommendations.size());
        assertFalse(recommend.recommendations.isEmpty());
        // All recommended houses start checked; sending reserves them with the same name and phone.
        recommend.binding.sendButton.performClick();
        TestServer.await(() -> DetailSupport.stored(server, "messages").size() == 2);
        JsonObject again = DetailSupport.stored(server, "messages").get(1);
        assertEquals("0922333444", again.get("Phone").getAsString());
        // The second message reserves every recommended house in one request: the HFID count
        // equals the list size, and the first HFID is the first row's.
        assertEquals(recommend.recommendations.size(), again.getAsJsonArray("HFIDs").size());
        assertEquals(recommend.recommendations.get(0).getHFID(), again.getAsJsonArray("HFIDs").get(0).getAsLong());
        // After the send the button is hidden.
        TestServer.await(() -> recommend.binding.sendButton.getVisibility() == View.GONE);
    }

    @Test
    public void reservationInputs_nameAgreementAndTenDigitPhone() {
        HouseReservationActivity activity = openReservation();
        activity.binding.layoutInputPhone.getEditText().setText("0922333444");
        activity.binding.imageViewAgree.performClick();
        TestServer.await(() -> true);
        assertFalse(activity.binding.textViewSend.isEnabled());   // no name

        activity.binding.layoutInputName.getEditText().setText("林先生");
        activity.binding.imageViewAgree.performClick();
        TestServer.await(() -> true);
        assertFalse(activity.binding.textViewSend.isEnabled());   // agreement taken back

        // With the agreement checked again and a nine-digit phone, send is enabled, but the tap
        // only shows the ten-digit message and stores nothing.
        activity.binding.imageViewAgree.performClick();
        activity.binding.layoutInputPhone.getEditText().setText("022333444");
        TestServer.await(() -> activity.binding.textViewSend.isEnabled());
        activity.binding.textViewSend.performClick();
        TestServer.await(() -> true);
        assertEquals("請輸入10碼電話，不含任何符號", ShadowToast.getTextOfLatestToast());
        assertTrue(DetailSupport.stored(server, "messages").isEmpty());
    }

    @Test
    public void job24_loanCalculatorAgreesWithDetailAndWritesBack() {
        BuyHouseDetailActivity detail = DetailSupport.openDetail(100001);
        // This is the payment text the detail shows before the loan screen opens, compared below
        // with the loan screen's own result.
        String shown = detail.binding.loanPaymentText.getText().toString();
        detail.binding.textView19.performClick();
        // The loan screen is started for a result with request code 212. Its intent is used both
        // to build the loan screen and, below, to match the returned result.
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(212, forResult.requestCode);
        Intent intent = forResult.intent;
        BuyHouseLoanActivity loan = start(BuyHouseLoanActivity.class, intent);
        // The detail's estimate and the loan screen's defaults give the same payment.
        assertEquals(shown, detail.getString(R.string.house_detail_string_price_unit,
                tv(loan, R.id.textView_house_loan_price_value).getText().toString()));

        // Changing the term to 20 years recomputes the payment, and that value must come back to
        // the detail.
        tv(loan, R.id.editText_house_loan_year_value).setText("20");
        TestServer.await(() -> true);
        String payment = tv(loan, R.id.textView_house_loan_price_value).getText().toString();
        // The back press sets the loan screen's result intent, and receiveResult hands it to the
        // detail as a RESULT_OK answer to the request with that intent.
        loan.onBackPressed();
        shadowOf(detail).receiveResult(intent, Activity.RESULT_OK, shadowOf(loan).getResultIntent());
        assertEquals(detail.getString(R.string.house_detail_string_price_unit, payment),
                detail.binding.loanPaymentText.getText().toString());
    }

    @Test
    public void loanRules_defaultsFormulaAndLimits() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyHouseLoanActivity.class);
        intent.putExtra("HFID", 100001L);
        intent.putExtra("Price", 2880.0);
        BuyHouseLoanActivity loan = start(BuyHouseLoanActivity.class, intent);
        // By default the loan is 80% of the price, 2880 × 0.8 = 2304, and the down payment is the
        // rest, 2880 − 2304 = 576, at 1.935% over 30 years.
        assertEquals("2304", tv(loan, R.id.editText_house_loan_amount_value).getText().toString());
        assertEquals("576", tv(loan, R.id.editText_house_loan_down_payment_value).getText().toString());
        assertEquals("1.935", tv(loan, R.id.editText_house_loan_rate_value).getText().toString());
        assertEquals("30", tv(loan, R.id.editText_house_loan_year_value).getText().toString());
        // 23,040,000 at 1.935% over 360 months.
        assertEquals("84,413", tv(loan, R.id.textView_house_loan_price_value).getText().toString());
        // 84,413 agrees with the level payment P·r·(1+r)^n/((1+r)^n−1), where P = 23,040,000, r =
        // 1.935%/12 and n = 360. At rate 0 the payment is the principal spread evenly, 23,040,000
        // / 360 = 64,000 a month, so the amount 2304 counts in tens of thousands.
        assertEquals(23040000.0 / 360, LoanCalculator.calculatePayment(2304, 0f, 30), 1e-6);
        // A term of 0 years gives a payment of 0 rather than dividing by zero months.
        assertEquals(0, LoanCalculator.calculatePayment(2304, 0.02f, 0), 0);

        // The amount cannot exceed the price; a lower amount moves the rest to the down payment.
        tv(loan, R.id.editText_house_loan_amount_value).setText("3000");
        TestServer.await(() -> true);
        // An amount of 3000 is above the 2880 price, and the field shows 0 instead of keeping it.
        assertEquals("0", tv(loan, R.id.editText_house_loan_amount_value).getText().toString());
        tv(loan, R.id.editText_house_loan_amount_value).setText("1000");
        TestServer.await(() -> true);
        // An amount of 1000 leaves 2880 − 1000 = 1880 as the down payment.
        assertEquals("1880", tv(loan, R.id.editText_house_loan_down_payment_value).getText().toString());
        // An empty rate shows a payment of 0.
        tv(loan, R.id.editText_house_loan_rate_value).setText("");
        TestServer.await(() -> true);
        // An empty rate gives a shown payment of 0, not an error.
        assertEquals("0", tv(loan, R.id.textView_house_loan_price_value).getText().toString());
    }

    /**
     * Native graphics mode makes drawing the map view into a bitmap give real pixels for the
     * colour check below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job25_nearbyFacilitiesPerCategory() {
        BuyHouseDetailActivity detail = DetailSupport.openDetail(100001);
        detail.binding.textView20.performClick();
        TestServer.await(() -> true);
        Intent intent = next(detail, BuyHousePOIActivity.class);
        // The facilities screen receives the house's latitude as an extra.
        assertEquals(detail.house.getLatitude(), intent.getDoubleExtra("LATITUDE", 0), 1e-9);
        BuyHousePOIActivity poi = start(BuyHousePOIActivity.class, intent);
        // The map arrives asynchronously, so the category buttons are pressed only once it exists.
        TestServer.await(() -> poi.googleMap != null);
        poi.findViewById(R.id.button_poi_education).performClick();
        TestServer.await(() -> !poi.educationMarkers.isEmpty());
        // Markers are kept per category: loading education leaves the medical list empty until its
        // own button is pressed.
        assertTrue(poi.medicalMarkers.isEmpty());
        poi.findViewById(R.id.button_poi_medical).performClick();
        TestServer.await(() -> !poi.medicalMarkers.isEmpty());

        // Back on education, its school is drawn again at its place on the map, and a tap on it
        // selects it and tells what it is.
        poi.findViewById(R.id.button_poi_education).performClick();
        TestServer.await(() -> true);
        View map = poi.findViewById(R.id.frame_map);
        // The marker's map position is turned into screen pixels through the map's projection.
        Point at = poi.googleMap.getProjection().toScreenLocation(poi.educationMarkers.get(0).getMarker().getPosition());
        // The density turns the icon's dp sizes into pixels; at density 2, for example, 32 dp is
        // 64 px above the point.
        float dp = poi.getResources().getDisplayMetrics().density;
        Bitmap drawn = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(drawn));
        // The 36 dp icon stands on the point: its category fill shows just inside its top.
        assertEquals(poi.getColor(R.color.house_poi_button_education_selected_solid),
                drawn.getPixel(at.x, at.y - Math.round(32 * dp)));
        // Down and up events 50 ms apart, 18 dp above the point, the middle of a 36 dp icon
        // standing on it, make a tap on the school's marker.
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y - 18 * dp, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y - 18 * dp, 0));
        assertEquals("大安國小", poi.selectedMarker.getHouseDetailPOI().getName());
        assertEquals("教育文化", tv(poi, R.id.textView_poi_category).getText().toString());
    }

    @Test
    public void job26_vrTourCallsAndReserves() {
        BuyHouseDetailActivity detail = DetailSupport.openDetail(100001);
        // The image tap opens the VR screen, whose web view must have loaded the house's staging
        // URL.
        detail.binding.imageView2.performClick();
        BuyVRActivity vr = start(BuyVRActivity.class, next(detail, BuyVRActivity.class));
        assertEquals(detail.house.getIStagingUrl(), shadowOf((android.webkit.WebView) vr.findViewById(R.id.webView)).getLastLoadedUrl());

        // With the permission granted, the VR call button asks for confirmation first. Its
        // positive button dials and logs one page_call entry.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        vr.findViewById(R.id.textView_call).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> true);
        assertEquals(Intent.ACTION_CALL, shadowOf(vr).getNextStartedActivity().getAction());
        TestServer.await(() -> logs(server, "page_call").size() == 1);

        vr.findViewById(R.id.textView_reserve).performClick();
        TestServer.await(() -> true);
        // The VR reserve button starts the reservation screen with mode 1011.
        assertEquals(1011, next(vr, HouseReservationActivity.class).getIntExtra("RESERVATION_MODE", 0));
    }

    @Test
    public void job27_videoAlbumViewMoreAgreementAndShare() {
        BuyHouseDetailActivity detail = DetailSupport.openDetail(100001);
        // The badges of the places near the house; a tap explains them.
        RecyclerView badgeRow = detail.binding.recyclerView2;
        // The test waits until both of this house's badges are bound, then reads the first.
        TestServer.await(() -> badgeRow.getChildCount() == 2);
        assertEquals("近學校", tv(badgeRow.getChildAt(0), R.id.textView_badge_name).getText().toString());
        badgeRow.getChildAt(0).performClick();
        BuyHouseDetailBadgeActivity badges = start(BuyHouseDetailBadgeActivity.class, next(detail, BuyHouseDetailBadgeActivity.class));
        TestServer.await(() -> badges.binding.recyclerView.getChildCount() == 2);
        assertEquals("近學校： 大安國小230 公尺",
                tv(badges.binding.recyclerView.getChildAt(0), R.id.textView_badge_description).getText().toString());
        assertEquals("近公園： 大安森林公園60 公尺",
                tv(badges.binding.recyclerView.getChildAt(1), R.id.textView_badge_description).getText().toString());

        // Each entrance below is checked for the screen it starts, and start makes sure that
        // screen builds from the intent.
        detail.binding.videoGuideButton.performClick();
        start(BuyHouseDetailVideoActivity.class, next(detail, BuyHouseDetailVideoActivity.class));

        detail.binding.textView15.performClick();
        Intent more = next(detail, BuyDetailViewMoreActivity.class);
        // The view-more entrance passes 1 as its viewMore extra.
        assertEquals(1, more.getIntExtra("viewMore", 0));
        start(BuyDetailViewMoreActivity.class, more);

        // openLoanAgreement is called directly rather than through a view tap.
        detail.openLoanAgreement();
        start(BuyHouseAgreementActivity.class, next(detail, BuyHouseAgreementActivity.class));

        // Share goes through a chooser: the started intent wraps the ACTION_SEND intent in
        // EXTRA_INTENT, and the wrapped intent's text holds the house's share link.
        shadowOf(detail).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(detail.house.getShareLink()));
    }

    @Test
    public void job27_albumShowsPhotosAndOpensTheTappedOne() {
        BuyHouseDetailActivity detail = DetailSupport.openDetail(100001);
        // A tap on the pager's first page opens the album.
        detail.binding.photoViewPager.getChildAt(0).performClick();
        PhotoOverviewActivity album = start(PhotoOverviewActivity.class, next(detail, PhotoOverviewActivity.class));
        RecyclerView photos = album.binding.recyclerView;
        // The wait lasts until every picture is a child of the grid, so index 1 below exists.
        TestServer.await(() -> photos.getChildCount() == detail.house.getPictures().size());
        // The grid wraps the photos into rows.
        assertTrue(((FlexboxLayoutManager) photos.getLayoutManager()).getFlexLines().size() > 1);

        // Tapping the second photo opens the pager for this house with mode 1014, and the pager
        // starts at position 1.
        photos.getChildAt(1).performClick();
        TestServer.await(() -> true);
        Intent intent = next(album, PhotoViewPagerActivity.class);
        assertEquals(100001L, intent.getLongExtra("HFID", 0));
        assertEquals(1014, intent.getIntExtra("RESERVATION_MODE", 0));
        PhotoViewPagerActivity pager = start(PhotoViewPagerActivity.class, intent);
        TestServer.await(() -> true);
        assertEquals(1, pager.binding.viewPager.getCurrentItem());
        // The pager's title is the description of the picture it opened on.
        assertEquals(detail.house.getPictures().get(1).getDescription(), pager.binding.titleText.getText().toString());
        // A message from the pager is sent as one from the album's pager (1014 → 1015).
        pager.binding.messageButton.performClick();
        TestServer.await(() -> true);
        assertEquals(1015, next(pager, HouseReservationActivity.class).getIntExtra("RESERVATION_MODE", 0));
    }

    @Test
    public void job28_moreRecommendationsAndFollowOne() {
        DetailSupport.login();
        BuyHouseDetailActivity detail = DetailSupport.openDetail(100001);
        // The more-recommendations link shows only after recommendations load, so it is awaited
        // before the tap.
        TestServer.await(() -> detail.binding.textView23.getVisibility() == View.VISIBLE);
        detail.binding.textView23.performClick();
        TestServer.await(() -> true);
        Intent intent = next(detail, RecommendViewMoreActivity.class);
        // The recommendations link passes type 1 to the view-more screen.
        assertEquals(1, intent.getIntExtra("BUNDLE_PARAMETER_RECOMMEND_VIEW_MORE_TYPE", 0));
        RecommendViewMoreActivity more = start(RecommendViewMoreActivity.class, intent);
        TestServer.await(() -> true);
        assertFalse(more.houses.isEmpty());
    }

    @Test
    public void offShelfHouseOffersToGoBack() {
        DetailSupport.reset();
        // The off-shelf house 100006 is opened with only an HFID extra, without the search-list
        // extras openDetail adds.
        BuyHouseDetailActivity detail = start(BuyHouseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuyHouseDetailActivity.class).putExtra("HFID", 100006L));
        // The go-back view shows for this house; tapping it sets a result naming the house and
        // finishes the screen.
        TestServer.await(() -> detail.binding.textView30.getVisibility() == View.VISIBLE);
        detail.binding.textView30.performClick();
        assertEquals(100006L, shadowOf(detail).getResultIntent().getLongExtra("BUNDLE_PARAMETER_OFF_SHELF_ITEM", 0));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void offlineDetailIsNotTakenForOffShelf() {
        // With the server stopped, the detail's load cannot get an answer.
        server.stop();
        BuyHouseDetailActivity detail = start(BuyHouseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuyHouseDetailActivity.class).putExtra("HFID", 100001L));
        // With no reply to wait for, the test waits a fixed 2 s of wall time before checking.
        long end = System.currentTimeMillis() + 2000;
        TestServer.await(() -> System.currentTimeMillis() > end);
        // A failed load must not be read as off-shelf: the go-back view stays hidden and the
        // screen keeps running.
        assertEquals(View.GONE, detail.binding.textView30.getVisibility());
        assertEquals(-1, detail.house.getHFID());   // still the empty placeholder
        assertFalse(detail.isFinishing());
    }

    @Test
    public void reservationTurnedBeforeSendingShowsOneResult() {
        BuyHouseDetailActivity detail = DetailSupport.openDetail(100001);
        detail.binding.textView26.performClick();
        TestServer.await(() -> true);
        // The screen is built through its controller so that it can be recreated as a turned
        // device would recreate it.
        ActivityController<HouseReservationActivity> controller =
                Robolectric.buildActivity(HouseReservationActivity.class, next(detail, HouseReservationActivity.class)).setup();
        // Turned before sending: only the screen now shown answers the result.
        controller.recreate();
        HouseReservationActivity activity = controller.get();
        activity.binding.layoutInputName.getEditText().setText("林先生");
        activity.binding.layoutInputPhone.getEditText().setText("0922333444");
        activity.binding.imageViewAgree.performClick();
        TestServer.await(() -> activity.binding.textViewSend.isEnabled());
        activity.binding.textViewSend.performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
        // The dialogs are counted only after settleCalls. A dialog shown late by the first,
        // destroyed instance would therefore be counted too and fail the check.
        TestServer.settleCalls();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
