/*
 * Robolectric tests that drive MainActivity's search tab. Each test opens the house list, works
 * one condition panel, and then polls TestServer.await until the list rows, the stored search
 * params or the server's last query match. The panels are worked by tapping views found by their
 * text. tapShown polls before it taps because panel rows arrive from reference data after the
 * panel opens. For the login and keyword tests, the started activity's result is handed back
 * through shadowOf(main).receiveResult, the way the platform would return it.
 */
package com.syvatix.buyapp.search;

import static com.syvatix.buyapp.search.SearchScreens.rows;
import static com.syvatix.buyapp.search.SearchScreens.settle;
import static com.syvatix.buyapp.search.SearchScreens.showList;
import static com.syvatix.buyapp.search.SearchScreens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.LoginActivity;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.mvvm.view.activity.BuyConditionNotificationActivity;
import com.syvatix.buyapp.mvvm.view.activity.BuyKeywordActivity;
import com.syvatix.buyapp.server.ListingServer;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BaseSearchConditionBinding;
import unnamed.PatternConditionFragment;
import unnamed.SearchConditionFragment;
import unnamed.SearchConditionStore;
import unnamed.SubscribedInfoFragment;

/** The condition panels of the search tab and subscribing to the condition. */
@RunWith(RobolectricTestRunner.class)
public class SearchConditionTest {

    /**
     * Replaced before every test; the tests use it for SearchScreens.logIn and for lastQuery,
     * which reads the parameters of the app's requests.
     */
    private ListingServer server;

    @Before
    public void setUp() {
        // The server is restarted for each test, and the handle it returns is kept so the test
        // works on the instance the app is calling.
        server = TestServer.restart();
    }

    /** Taps the visible view showing the text under the root. */
    static void tapText(View root, String text) {
        // findText returns null both when nothing matches and when the match is hidden, so the
        // failure names the missing text instead of surfacing later as a NullPointerException.
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        // settle runs the work the click posted, so the caller's next check sees the panel or list
        // after the click has taken effect.
        view.performClick();
        settle();
    }

    /** Taps the row showing the text once the panel shows it (its rows come from the reference data). */
    static void tapShown(MainActivity main, String text) {
        // Each poll lays the activity out first, so rows that have just arrived become child views
        // before the tree is searched.
        TestServer.await(() -> {
            SearchScreens.layout(main);
            return findText(main.getWindow().getDecorView(), text) != null;
        });
        View row = findText(main.getWindow().getDecorView(), text);
        // The matched view is often a label inside a row, so the click goes to the nearest
        // clickable ancestor instead.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        settle();
    }

    /** Opens the area panel, taps the city and its districts, and confirms. */
    static void pickArea(MainActivity main, String... places) {
        // Places are tapped in the given order, so the city has to come before its districts, as
        // in pickArea(main, "台北市", "大安區", "信義區").
        SearchScreens.tap(main, R.id.button_search_condition_area);
        for (String place : places) {
            tapShown(main, place);
        }
        // The confirm label is read from resources, so the test still matches if the button's
        // wording changes.
        tapText(main.getWindow().getDecorView(), main.getString(R.string.search_condition_ok));
    }

    /**
     * Searches depth-first for a visible TextView whose whole text equals the given text. A
     * subtree whose root is not VISIBLE is skipped entirely, and a partial match never counts.
     */
    static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are scanned from last to first. A later child is drawn on top, so when a
            // panel and the list beneath it show the same label, the panel's view is found first.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Picks the third price option and confirms it. The test expects two houses and a stored range
     * of 1500 to 2000, which is what that option stands for.
     */
    @Test
    public void pricePanelNarrowsTheListAndKeepsTheCondition() {
        MainActivity main = startMain();
        showList(main);
        // With nothing chosen the titles are plain, on a bar of another colour.
        TextView pattern = main.findViewById(R.id.button_search_condition_pattern);
        assertEquals(SearchConditionFragment.plainColor, pattern.getCurrentTextColor());
        // The parent bar's background is cast to ColorDrawable, so the assertion depends on that
        // bar keeping a plain colour background.
        assertNotEquals(SearchConditionFragment.plainColor, ((ColorDrawable) ((View) pattern.getParent()).getBackground()).getColor());
        SearchScreens.tap(main, R.id.button_search_condition_price);
        SearchScreens.tap(main, R.id.txt_search_condition_price_item_3);
        tapText(main.getWindow().getDecorView(), main.getString(R.string.search_condition_ok));

        // The search answer arrives asynchronously, so the test waits for exactly two rows and
        // then reads the list afresh for the assertions.
        TestServer.await(() -> rows(SearchScreens.list(main)).size() == 2);
        RecyclerView list = SearchScreens.list(main);
        assertEquals(Arrays.asList("七期水岸三房", "市府捷運兩房"), rows(list));
        // loadSearchParams(main, 0) reads back the condition stored under index 0, which shows the
        // confirmed range was saved as well as searched.
        assertEquals(1500, SearchConditionStore.loadSearchParams(main, 0).getPriceL());
        assertEquals(2000, SearchConditionStore.loadSearchParams(main, 0).getPriceH());
    }

    /**
     * The city 台中市 is picked before its district 西屯區. The two resulting rows are compared in
     * order, so the sort order is checked too.
     */
    @Test
    public void areaPanelNarrowsTheListToADistrictOfAnotherCity() {
        MainActivity main = SearchScreens.launch();
        showList(main);
        pickArea(main, "台中市", "西屯區");
        TestServer.await(() -> rows(SearchScreens.list(main)).equals(Arrays.asList("七期水岸三房", "西屯逢甲套房")));
    }

    /**
     * Opens each of the four panels in turn. The more panel is last in the array, so it is still
     * open when 店面 is tapped; reordering the array would send that tap to another panel.
     */
    @Test
    public void morePanelNarrowsTheListByTheUsageTicked() {
        MainActivity main = startMain();
        showList(main);
        // Each panel opens opaque over the list, so its options read clearly.
        for (int id : new int[]{R.id.button_search_condition_area, R.id.button_search_condition_price,
                R.id.button_search_condition_pattern, R.id.button_search_condition_more}) {
            SearchScreens.tap(main, id);
            // currentFragment is the panel that SearchConditionFragment shows in the container
            // after each tap.
            View panel = ((SearchConditionFragment) main.getSupportFragmentManager()
                    .findFragmentById(R.id.container)).currentFragment.getView();
            // getOpacity() is OPAQUE only for a drawable with no transparency, and a panel without
            // a background would throw here.
            assertEquals(PixelFormat.OPAQUE, panel.getBackground().getOpacity());
        }
        tapText(main.getWindow().getDecorView(), "店面");
        tapText(main.getWindow().getDecorView(), main.getString(R.string.search_condition_ok));
        TestServer.await(() -> rows(SearchScreens.list(main)).equals(Arrays.asList("信義透天店面")));
    }

    /**
     * A signed-out user taps subscribe. This opens a login prompt, and its positive button starts
     * LoginActivity for a result. The test logs in on the server, delivers RESULT_OK, and expects
     * the subscribed toast. It then checks that the subscription centre lists this one condition
     * with its four houses.
     */
    @Test
    public void subscribingToTheConditionAsksForLoginThenSubscribes() {
        MainActivity main = SearchScreens.launch();
        showList(main);
        pickArea(main, "台北市", "大安區", "信義區");
        SearchScreens.tap(main, R.id.extended_floating_button_subscribed);
        // The cast is to the framework AlertDialog class; a dialog built with the appcompat class
        // would fail this cast.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.dialog_message_login_subscribe),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // receiveResult routes the result back by this intent and request code, so 208 has to
        // match the code the activity started LoginActivity with.
        assertEquals(208, login.requestCode);

        // LoginActivity logs the member in and returns RESULT_OK.
        SearchScreens.logIn(server);
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        TestServer.await(() -> "已訂閱此條件".equals(ShadowToast.getTextOfLatestToast()));

        // The condition (台北市 大安區 + 信義區) opens from the subscription centre with its houses.
        SearchScreens.tap(main, R.id.button_subscribed_info);
        // Tapping the centre button swaps the container's fragment, and the swap is awaited before
        // its binding is read.
        TestServer.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SubscribedInfoFragment);
        RecyclerView conditions = ((SubscribedInfoFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.container)).binding.conditionRecyclerView;
        TestServer.await(() -> conditions.getAdapter() != null && conditions.getAdapter().getItemCount() == 1);
        // The adapter already has its item here, but a child view exists only after a layout pass,
        // so layout runs before getChildAt(0).
        SearchScreens.layout(main);
        conditions.getChildAt(0).performClick();
        // Robolectric only records the started activity, so the test builds it from the captured
        // intent in order to run it.
        BuyConditionNotificationActivity list = Robolectric.buildActivity(BuyConditionNotificationActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // 101 and 102 are expected as the area IDs of the two districts picked, in the order they
        // were tapped.
        TestServer.await(() -> list.total == 4 && Arrays.asList(101, 102).equals(list.searchParams.getAreaIDs()));
    }

    /**
     * Types a room range of 6 to 8 straight into the panel's fields and confirms it. Then it
     * reopens the panel, confirms again, and checks that the second search still sends RoomL 6 and
     * RoomH 8. The binding captured on the first opening is read again after reopening.
     */
    @Test
    public void roomRangeAboveFiveRoomsIsKeptWhenThePanelIsConfirmedAgain() {
        MainActivity main = startMain();
        showList(main);
        SearchScreens.tap(main, R.id.button_search_condition_pattern);
        BaseSearchConditionBinding panel = ((PatternConditionFragment) ((SearchConditionFragment) main
                .getSupportFragmentManager().findFragmentById(R.id.container)).currentFragment).binding;
        panel.lowestEditText.setText("6");
        panel.maxEditText.setText("8");
        tapText(main.getWindow().getDecorView(), main.getString(R.string.search_condition_ok));

        // Opened again, the panel shows the typed range, and confirming it searches that range again.
        SearchScreens.tap(main, R.id.button_search_condition_pattern);
        assertEquals(Arrays.asList("6", "8"), Arrays.asList(panel.lowestEditText.getText().toString(),
                panel.maxEditText.getText().toString()));
        tapText(main.getWindow().getDecorView(), main.getString(R.string.search_condition_ok));
        // settleCalls lets pending requests finish, so lastQuery reflects the request from the
        // second confirm.
        TestServer.settleCalls();
        // lastQuery returns the values of one parameter in the latest request to that path, and
        // get(0) takes the first value.
        assertEquals(Arrays.asList("6", "8"), Arrays.asList(server.lastQuery("/buy/v1/houses_for_sell", "RoomL").get(0),
                server.lastQuery("/buy/v1/houses_for_sell", "RoomH").get(0)));
    }

    /**
     * Returns the first EditText in depth-first pre-order. Unlike findText, it ignores visibility
     * and scans children from first to last.
     */
    static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Tapping the keyword box starts BuyKeywordActivity for a result. The test types 信義 there,
     * waits for the 信義區 suggestion, and submits with the IME done action. The returned intent is
     * fed back to the main screen, which then lists the two matching houses and shows the keyword
     * in its box.
     */
    @Test
    public void keywordChosenOnTheKeywordScreenSearchesTheList() {
        MainActivity main = startMain();
        showList(main);
        SearchScreens.tap(main, R.id.search_keyword_text);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BuyKeywordActivity.class.getName(), started.intent.getComponent().getClassName());
        // Masking with 0xffff keeps the low 16 bits; for example, a code of 0x10000 | 211 still
        // reads as 211.
        assertEquals(211, started.requestCode & 0xffff);  // the fragment index is in the high bits

        BuyKeywordActivity keyword = Robolectric.buildActivity(BuyKeywordActivity.class, started.intent).setup().get();
        settle();
        EditText input = firstEditText(keyword.getWindow().getDecorView());
        input.setText("信義");
        // Suggestions for the default city ("0000", every city), as the search treats it.
        TestServer.await(() -> {
            SearchScreens.layout(keyword.getWindow().getDecorView());
            return findText(keyword.getWindow().getDecorView(), "信義區") != null;
        });
        // Pressing done on the field submits the keyword, and the activity is expected to finish
        // with RESULT_OK.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(keyword).getResultCode());

        // The keyword screen's own result intent is passed to the main screen, just as the
        // platform would pass it on return.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(keyword).getResultIntent());
        TestServer.await(() -> rows(SearchScreens.list(main)).equals(Arrays.asList("市府捷運兩房", "信義透天店面")));
        assertEquals("信義", ((TextView) main.findViewById(R.id.search_keyword_text)).getText().toString());
    }
}
