/*
 * Launches the app as Android would, from the manifest's launcher or from a VIEW intent, using
 * AppStart's helpers, and checks what follows: the anonymous login, the welcome pager or
 * MainActivity, the update and rating dialogs, token renewal, log-out, the search-database sync,
 * the drawer entries and the deep links. Each test restarts the ListingServer, some from a seed
 * JSON edited into a temporary file, and steps through screens by awaiting the intent each
 * activity starts. Server calls are also made directly through DataProvider's API, with an
 * APIResponseHandler whose success is awaited. tearDown drains the AsyncTask queue, closes the
 * SearchDatabase and clears the seed override.
 */
package com.syvatix.buyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.gson.SearchDatabase;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.member.MemberLoginInformation;
import com.syvatix.buyapp.model.gson.member.MemberLoginResult;
import com.syvatix.buyapp.mvvm.view.activity.BuyHouseDetailActivity;
import com.syvatix.buyapp.server.ListingServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSession;
import unnamed.BuyNewsFragment;
import unnamed.HistoryFragment;
import unnamed.SearchConditionFragment;
import unnamed.SearchConditionStore;
import unnamed.SearchSyncTask;
import unnamed.SubscribedInfoFragment;
import unnamed.TvListFragment;
import unnamed.WelcomeFragment;

/** The app started as Android starts it, and its drawer. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    private ListingServer server;
    private Application app;

    @Before
    public void setUp() {
        // Every test gets a fresh server, Play services marked as installed, and the manifest's
        // providers created before anything launches.
        server = TestServer.restart();
        TestServer.installPlayServices();
        AppStart.installProviders();
        app = RuntimeEnvironment.getApplication();
        // A static field keeps its value between tests, so it is cleared before each launch.
        AppSession.informationFetched = false;
    }

    @After
    public void tearDown() {
        // Drops any seed file an earlier restartWithSeed set, so the next restart uses the default
        // seed.
        System.clearProperty(ListingServer.SEED_PROPERTY);
        // Each launch runs the sync; its inserts finish before the database closes.
        CountDownLatch done = new CountDownLatch(1);
        // AsyncTask.execute(Runnable) queues on AsyncTask's serial executor, so this task runs
        // only after the sync tasks queued before it, and the latch marks their end.
        AsyncTask.execute(done::countDown);
        TestServer.await(() -> done.getCount() == 0);
        SearchDatabase.getInstance(app).close();
    }

    /** Restarts the server from the seed as changed by the edit. */
    private void restartWithSeed(Consumer<JsonObject> edit) throws IOException {
        // Starts from the default seed file, read as UTF-8 JSON.
        JsonObject seed = JsonParser.parseString(new String(
                Files.readAllBytes(ListingServer.seedPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(seed);
        File file = File.createTempFile("seed", ".json");
        // The file has to outlive the restart, so it is removed only when the JVM exits.
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // Points the server at the edited copy; tearDown clears the property again.
        System.setProperty(ListingServer.SEED_PROPERTY, file.getPath());
        server = TestServer.restart();
    }

    private static Activity launch(Intent intent) {
        return AppStart.start(intent);
    }

    /** Runs the screen until it starts the next one, and returns that intent. */
    private static Intent nextScreen(Activity activity) {
        // One-element array, so the lambda can store the intent it finds.
        Intent[] next = new Intent[1];
        // started passes over permission prompts, so the loop ends at the first real screen.
        TestServer.await(() -> (next[0] = AppStart.started(activity)) != null);
        return next[0];
    }

    /**
     * Clicks, then goes through one TestServer.await before the caller checks anything.
     */
    private static void click(View view) {
        view.performClick();
        TestServer.await(() -> true);
    }

    /**
     * The app shows both AndroidX and framework AlertDialogs, which share no getButton method; any
     * other Dialog makes the cast throw.
     */
    private static Button button(Dialog dialog, int which) {
        return dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
    }

    /** A later launch: the welcome pager was shown before. */
    private void markLaunchedBefore() {
        // commit writes at once, so the entry screen launched next already sees the key and skips
        // the welcome pager.
        app.getSharedPreferences("PREFERENCE_NAME_SYVATIX", 0).edit()
                .putString("PREFERENCE_KEY_FIRST_LAUNCH", "PREFERENCE_KEY_FIRST_LAUNCH").commit();
    }

    private MainActivity startMain(Intent fromLauncher) {
        // The cast throws if the intent names another activity.
        MainActivity main = (MainActivity) launch(fromLauncher);
        TestServer.await(() -> true);
        return main;
    }

    private static Fragment shownFragment(FragmentActivity activity) {
        // The fragment in R.id.container is the page the screen shows.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private String token() {
        return AccountProvider.getInstance().getAccountInfo().memberToken;
    }

    @Test
    public void firstLaunchSignsInAnonymouslyAndShowsTheWelcomePager() {
        Activity entry = launch(AppStart.launcherIntent());

        // By the time the pager shows, the anonymous login has stored its token.
        TestServer.await(() -> shownFragment((FragmentActivity) entry) instanceof WelcomeFragment);
        // Type 0 with a non-empty token is the anonymous account; isLogin stays false for it.
        assertEquals(0, AccountProvider.getInstance().getAccountInfo().tokenType);
        assertFalse(token().isEmpty());
        assertFalse(AccountProvider.getInstance().isLogin());

        click(entry.findViewById(R.id.button_walkthrough_skip));
        assertEquals(MainActivity.class.getName(), nextScreen(entry).getComponent().getClassName());
    }

    @Test
    public void laterLaunchOpensMainActivity() {
        markLaunchedBefore();
        Activity entry = launch(AppStart.launcherIntent());

        Intent next = nextScreen(entry);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The entry screen finishes itself once it has started MainActivity.
        assertTrue(entry.isFinishing());
        MainActivity main = startMain(next);
        // MainActivity opens on the search page, and a logged-out drawer shows the login entry.
        assertTrue(shownFragment(main) instanceof SearchConditionFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.textView_login).getVisibility());
    }

    @Test
    public void launchWithoutTheServerStillOpensMainActivity() {
        markLaunchedBefore();
        // The device is offline: the anonymous login fails.
        server.stop();

        assertEquals(MainActivity.class.getName(), nextScreen(launch(AppStart.launcherIntent())).getComponent().getClassName());
    }

    @Test
    public void newerServerVersionShowsTheUpdateDialogUntilPostponedFourTimes() throws IOException {
        // Raises the server's latest version, which this test treats as newer than the app's.
        restartWithSeed(seed -> seed.getAsJsonObject("Server").addProperty("LatestVersion", "5.2.0"));
        markLaunchedBefore();
        // The first check only records the server's version.
        assertEquals(MainActivity.class.getName(), nextScreen(launch(AppStart.launcherIntent())).getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());

        // Each of four launches shows the dialog; declining it still starts MainActivity.
        for (int i = 0; i < 4; i++) {
            Activity entry = launch(AppStart.launcherIntent());
            TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("有新版本可以更新。",
                    ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            click(button(dialog, Dialog.BUTTON_NEGATIVE));
            assertEquals(MainActivity.class.getName(), nextScreen(entry).getComponent().getClassName());
            // Clears the latest dialog, so the next launch's await sees only its own dialog.
            ShadowDialog.reset();
        }

        Activity fifth = launch(AppStart.launcherIntent());
        assertEquals(MainActivity.class.getName(), nextScreen(fifth).getComponent().getClassName());
        // After the fourth decline, the fifth launch shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void versionBelowTheMinimumOffersOnlyTheStore() throws IOException {
        restartWithSeed(seed -> {
            seed.getAsJsonObject("Server").addProperty("LatestVersion", "6.0.0");
            seed.getAsJsonObject("Server").addProperty("MinimumVersion", "6.0.0");
        });
        markLaunchedBefore();
        // The first launch only records the versions, as in the test above, so the dialog shows on
        // the second.
        nextScreen(launch(AppStart.launcherIntent()));
        Activity entry = launch(AppStart.launcherIntent());
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With the minimum above the app's version, the decline button is hidden and only the
        // store button is left.
        assertEquals(View.GONE, button(dialog, Dialog.BUTTON_NEGATIVE).getVisibility());

        click(button(dialog, Dialog.BUTTON_POSITIVE));
        Intent store = AppStart.started(entry);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Choosing the store starts a VIEW intent and finishes the entry screen, so the app does
        // not go on.
        assertTrue(entry.isFinishing());
    }

    private <T> T call(retrofit2.Call<T> call) {
        // Holds the success value; a call that only ever fails leaves it null and this wait never
        // sees its condition met.
        Object[] result = new Object[1];
        call.enqueue(new APIResponseHandler<T>(app) {
            @Override
            public void success(T value) {
                result[0] = value;
            }

            @Override
            public void failure(ServerError error) {
                // A token error reaches failure first; the renewed call then reaches success.
            }
        });
        TestServer.await(() -> result[0] != null);
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    @Test
    public void expiredAnonymousTokenIsRenewedAndTheCallRepeats() {
        Activity entry = launch(AppStart.launcherIntent());
        TestServer.await(() -> shownFragment((FragmentActivity) entry) instanceof WelcomeFragment);
        String old = token();
        server.expireToken(old);

        // The call made with the expired anonymous token still succeeds after a new token is
        // fetched.
        assertNotNull(call(DataProvider.getInstance().getServerAPI().getInformation()));
        assertNotEquals(old, token());
        // The renewed token is anonymous again, type 0.
        assertEquals(0, AccountProvider.getInstance().getAccountInfo().tokenType);
    }

    private void logInAsSeedMember() {
        MemberLoginInformation login = new MemberLoginInformation();
        login.setAccount("0912345678");
        login.setPassword("secret12");
        // Login type 1, logged in straight through the API, without the login screens.
        login.setLoginType(1L);
        MemberLoginResult result = call(DataProvider.getInstance().getServerAPI().login(login));
        // Stores the account as type 1 with the member's details, the state the drawer's header
        // reads as logged in.
        AccountProvider.getInstance().saveAccountInfo(1, result.getMemberToken(), result.getFirstName(),
                result.getLastName(), result.getMobilePhone(), result.getEMail(), result.getPhoto(), result.getGender());
    }

    @Test
    public void errorAnswerWithoutAJsonBodyReachesFailure() {
        boolean[] failed = new boolean[1];
        new APIResponseHandler<MemberLoginResult>(app) {
            @Override
            public void success(MemberLoginResult value) {
            }

            @Override
            public void failure(ServerError error) {
                failed[0] = true;
            }
        }.onResponse(null, Response.error(502, ResponseBody.create(MediaType.get("text/html"), "<html>Bad Gateway</html>")));
        assertTrue(failed[0]);
    }

    @Test
    public void expiredMemberTokenIsRenewedByHoldLoginAndStaysAMember() {
        markLaunchedBefore();
        nextScreen(launch(AppStart.launcherIntent()));
        logInAsSeedMember();
        String old = token();
        server.expireToken(old);

        assertNotNull(call(DataProvider.getInstance().getServerAPI().getInformation()));
        assertNotEquals(old, token());
        // A renewed member token keeps the account logged in rather than falling back to
        // anonymous.
        assertTrue(AccountProvider.getInstance().isLogin());
    }

    @Test
    public void logOutFromTheDrawerStoresAnAnonymousTokenAndShowsTheLoggedOutHeader() {
        markLaunchedBefore();
        Intent next = nextScreen(launch(AppStart.launcherIntent()));
        logInAsSeedMember();
        String member = token();
        // MainActivity is started after the login, so its header already shows the member's name.
        MainActivity main = startMain(next);
        assertEquals(View.VISIBLE, main.findViewById(R.id.textView_name).getVisibility());

        // While logged in, tapping the login status asks for confirmation; its positive button
        // logs out.
        click(main.findViewById(R.id.layout_login_status));
        click(button(ShadowDialog.getLatestDialog(), Dialog.BUTTON_POSITIVE));

        // The log-out goes through the server, so the test waits until it has been handled.
        TestServer.await(() -> !AccountProvider.getInstance().isLogin());
        assertNotEquals(member, token());
        assertFalse(token().isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.textView_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.textView_name).getVisibility());
    }

    /**
     * Database queries run on this single thread rather than the test's thread, which Robolectric
     * treats as the main thread.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private String firstRow(String sql, Object... args) {
        try {
            return worker.submit(() -> {
                // The cursor is closed when the query returns; a query with no rows gives null.
                try (Cursor c = SearchDatabase.getInstance(app).query(sql, args)) {
                    return c.moveToFirst() ? c.getString(0) : null;
                }
            }).get();
        } catch (Exception e) {
            // Any failure in the query or on the worker thread fails the test.
            throw new AssertionError(e);
        }
    }

    /**
     * get() waits only for the task itself; the server's rows are awaited afterwards, so the test
     * does not count on them being written when get() returns.
     */
    @Test
    public void syncFillsSearchDatabaseFromTheServersNewerSet() throws Exception {
        // The bundled sets are written first (over the server's rows an earlier launch left), then
        // the server is asked.
        new SearchSyncTask(app).execute().get();

        // The server's sets (newer than the bundled ones) have their own ids.
        TestServer.await(() -> firstRow("SELECT Name FROM City WHERE ID = ?", "A") != null
                && firstRow("SELECT COUNT(*) FROM SchoolCity WHERE CityID = ?", "A").equals("1"));
        // The newer rows took the places of the bundled ones.
        assertEquals("A", firstRow("SELECT ID FROM City WHERE Name = ?", "台北市"));

        // A later launch, offline, keeps them.
        server.stop();
        // A second sync while the server is stopped still leaves the server's ids in place.
        new SearchSyncTask(app).execute().get();
        assertEquals("A", firstRow("SELECT ID FROM City WHERE Name = ?", "台北市"));
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        markLaunchedBefore();
        MainActivity main = startMain(nextScreen(launch(AppStart.launcherIntent())));
        // Three parallel arrays: the button, the page its tap shows, and the search mode expected
        // when that page is the search page.
        int[] buttons = {R.id.button_news, R.id.button_tv, R.id.button_subscribed_info, R.id.button_history,
                R.id.button_settings, R.id.button_discount, R.id.button_community, R.id.button_search};
        Class<?>[] screens = {BuyNewsFragment.class, TvListFragment.class, SubscribedInfoFragment.class,
                HistoryFragment.class, BuySettingsFragment.class, SearchConditionFragment.class,
                SearchConditionFragment.class, SearchConditionFragment.class};
        // The discount and community entries open the search page in modes 1 and 2, while the
        // search entry opens it in mode 0.
        int[] modes = {0, 0, 0, 0, 0, 1, 2, 0};
        for (int i = 0; i < buttons.length; i++) {
            click(main.findViewById(buttons[i]));
            assertEquals(screens[i], shownFragment(main).getClass());
            // The drawer marks the entry just tapped as selected.
            assertTrue(main.findViewById(buttons[i]).isSelected());
            if (screens[i] == SearchConditionFragment.class) {
                assertEquals(modes[i], main.searchMode);
            }
        }
    }

    /** Opens the link as Android does (a VIEW intent to the launcher) and returns MainActivity. */
    private MainActivity openLink(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The intent targets EntryPointActivity by class name, with the link as its data.
        intent.setClassName(app, EntryPointActivity.class.getName());
        // Follows the entry screen to the MainActivity it starts and returns that screen.
        return startMain(nextScreen(launch(intent)));
    }

    @Test
    public void deepLinksOpenTheirPages() {
        markLaunchedBefore();

        // A numeric listing link makes MainActivity start the detail screen with the id as a long
        // HFID extra and store the utm_source query value.
        Intent detail = AppStart.started(openLink("buyapp://buy/10001?utm_source=line"));
        assertEquals(BuyHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(10001L, detail.getLongExtra("HFID", 0));
        assertEquals("line", unnamed.AppConfig.utmSource);

        // A listing link whose id is not a number falls back to the search page.
        assertTrue(shownFragment(openLink("buyapp://buy/abc")) instanceof SearchConditionFragment);
        MainActivity news = openLink("https://www.example.com/news?url=https%3A%2F%2Fnews.example.com%2F1");
        // A news link shows the news page and then opens the address from its url parameter in
        // BuySettingsEventActivity.
        assertTrue(shownFragment(news) instanceof BuyNewsFragment);
        assertEquals(BuySettingsEventActivity.class.getName(), nextScreen(news).getComponent().getClassName());
        MainActivity tv = openLink("buyapp://tv/p1/e2");
        assertTrue(shownFragment(tv) instanceof TvListFragment);
        assertEquals(BuyTVActivity.class.getName(), nextScreen(tv).getComponent().getClassName());
        assertTrue(shownFragment(openLink("buyapp://membersubbuyprice")) instanceof SubscribedInfoFragment);

        // The add link opens LoginActivity with DEEPLINK_REGISTER_PARAM true, the register form.
        Intent register = AppStart.started(openLink("buyapp://add"));
        assertEquals(LoginActivity.class.getName(), register.getComponent().getClassName());
        assertTrue(register.getBooleanExtra("DEEPLINK_REGISTER_PARAM", false));
    }

    @Test
    public void launchBannerAndServerInformationArriveOnTheMainScreen() throws IOException {
        restartWithSeed(seed -> {
            // Copies the seed's first event and changes its id, name and type, so the server lists
            // two events.
            JsonObject banner = seed.getAsJsonArray("Events").get(0).getAsJsonObject().deepCopy();
            banner.addProperty("ActivityId", 2);
            banner.addProperty("CampaignName", "line活動_滿版");
            banner.addProperty("Type", 0);
            seed.getAsJsonArray("Events").add(banner);
        });
        markLaunchedBefore();
        // Clears the static cache, so the wait below can only be met by this launch's events.
        SearchConditionStore.cachedEvents = null;
        MainActivity main = startMain(nextScreen(launch(AppStart.launcherIntent())));

        TestServer.await(() -> SearchConditionStore.getCachedEvents() != null);
        // Moves the main looper's clock forward so the delayed banner popup has shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, SearchConditionStore.getCachedEvents().size());
        // The launch also stored a UID from the server's information.
        assertFalse(app.getSharedPreferences("PREFERENCE_NAME_SYVATIX", 0)
                .getString("PREFERENCE_KEY_UID", "").isEmpty());

        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.imageView_banner));
        Intent event = AppStart.started(main);
        assertEquals(BuySettingsEventActivity.class.getName(), event.getComponent().getClassName());
        // Tapping the banner opens its event page in BuySettingsEventActivity and closes the
        // popup.
        assertTrue(event.getStringExtra("eventURL").endsWith("/events/1"));
        assertFalse(popup.isShowing());
    }

    @Test
    public void tenthOpeningOfTheMainScreenAsksForARating() {
        markLaunchedBefore();
        Intent next = nextScreen(launch(AppStart.launcherIntent()));
        // Nine openings, each from its own copy of the intent, show no dialog.
        for (int i = 1; i < 10; i++) {
            startMain(new Intent(next));
            assertNull(ShadowDialog.getLatestDialog());
        }

        // The tenth opening shows the rating dialog, and its positive button starts a VIEW intent.
        MainActivity tenth = startMain(new Intent(next));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        click(button(dialog, Dialog.BUTTON_POSITIVE));
        Intent store = AppStart.started(tenth);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
    }
}
