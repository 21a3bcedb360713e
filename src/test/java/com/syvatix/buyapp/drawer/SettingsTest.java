/*
 * Drives the settings drawer page against the test server and checks both the page and what the
 * server stores. Each test opens the main screen fresh in setUp, goes to the settings page through
 * DrawerSupport.drawer, taps rows or boxes, then polls with TestServer.await until the server or
 * the UI shows the expected state. The notification test reads settings back through the same
 * ServerAPI the app uses. The event, terms and deletion tests check the Intent each row starts.
 * The last test builds the event activity directly and checks how its WebViewClient routes mailto,
 * store and web links.
 */
package com.syvatix.buyapp.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.syvatix.buyapp.BuySettingsEventActivity;
import com.syvatix.buyapp.BuySettingsFragment;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.ServerAPI;
import com.syvatix.buyapp.model.gson.Settings;
import com.syvatix.buyapp.model.gson.SettingsUpdateMassNotification;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Notification settings, and the event, terms, service and deletion pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before openMain so the main screen starts against the server state reset returns.
        DrawerSupport.reset();
        main = DrawerSupport.openMain();
    }

    private static ServerAPI api() {
        return DataProvider.getInstance().getServerAPI();
    }

    /**
     * Wraps the checked IOException in AssertionError so this call can sit inside TestServer.await
     * lambdas, which cannot throw checked exceptions.
     */
    private static Settings serverSettings() {
        try {
            return api().getSettings().execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void togglesShowTheServerValuesAndEachTapSavesOnlyItsOwnSetting() throws IOException {
        // Activity notices were turned off earlier, as this page sends it.
        SettingsUpdateMassNotification off = new SettingsUpdateMassNotification();
        // Zero in the mass-update body is the value that turns activity notices off on the server
        // before the page loads.
        off.setActivity(0);
        api().updateSettingsMassNotification(off).execute();

        BuySettingsFragment page = DrawerSupport.drawer(main, R.id.button_settings, BuySettingsFragment.class);
        CheckBox priceDown = page.getView().findViewById(R.id.checkBox_notification_pricedown);
        CheckBox activity = page.getView().findViewById(R.id.checkBox_notification_activity);
        CheckBox tv = page.getView().findViewById(R.id.checkBox_notification_tv);
        // Waiting on the activity box proves the page has applied the server's settings; the other
        // two boxes are then read as loaded, not as layout defaults.
        TestServer.await(() -> !activity.isChecked());
        assertTrue(priceDown.isChecked());
        assertTrue(tv.isChecked());

        // The row toggles its box; the box itself toggles on its own.
        page.getView().findViewById(R.id.layout_notification_pricedown).performClick();
        // Clicking the row, not the box, must still reach the server; the wait ends once instant
        // notification reads false there.
        TestServer.await(() -> !serverSettings().getInstantNotification());
        tv.performClick();
        TestServer.await(() -> !serverSettings().getNews());

        Settings saved = serverSettings();
        assertFalse(saved.getActivity());
        assertFalse(priceDown.isChecked());
        assertFalse(tv.isChecked());
        // The default of true means a missing key also fails the check, so the page must have
        // written false locally as well as on the server.
        assertFalse(main.getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                .getBoolean("NotificationPush_PRICEDOWN", true));

        page.getView().findViewById(R.id.layout_notification_activity).performClick();
        // Turning activity back on must leave the two earlier changes as they were; the next two
        // asserts show a tap sends only its own setting.
        TestServer.await(() -> serverSettings().getActivity());
        assertFalse(serverSettings().getInstantNotification());
        assertFalse(serverSettings().getNews());
    }

    @Test
    public void newEventOpensTheEventPageWithTheViewerAndMarksTheEventRead() throws IOException {
        // The main screen stores the information response in this preference; waiting for the key
        // means the event state is loaded before the page opens.
        TestServer.await(() -> main.getSharedPreferences("PREFERENCE_NAME_SYVATIX", Context.MODE_PRIVATE)
                .contains("PREFERENCE_KEY_INFORMATION"));
        // Event type 1 is the server's state before the viewer opens the event; the row below is
        // shown only in that state.
        assertEquals(1, api().getInformation().execute().body().getEventType());
        BuySettingsFragment page = DrawerSupport.drawer(main, R.id.button_settings, BuySettingsFragment.class);
        assertTrue(DrawerSupport.shown(page.getView().findViewById(R.id.layout_setting_new_activity)));

        page.getView().findViewById(R.id.layout_setting_new_activity).performClick();
        Intent started = DrawerSupport.nextStarted(main);
        assertEquals(BuySettingsEventActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(main.getString(R.string.title_event), started.getStringExtra("eventTitle"));
        Uri url = Uri.parse(started.getStringExtra("eventURL"));
        assertEquals("/events/1", url.getPath());
        String token = AccountProvider.getInstance().getAccountInfo().memberToken;
        // The v2 query parameter is the member token Base64-encoded without line wraps; decoding
        // it must give the token back unchanged.
        assertEquals(token, new String(Base64.decode(url.getQueryParameter("v2"), Base64.NO_WRAP)));
        // Opening the event must mark it read on the server; the type reaching 0 proves it.
        TestServer.await(() -> {
            try {
                return api().getInformation().execute().body().getEventType() == 0;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });

        BuySettingsEventActivity event = Robolectric.buildActivity(BuySettingsEventActivity.class, started).setup().get();
        assertEquals(main.getString(R.string.title_event), event.getSupportActionBar().getTitle());
        WebView web = event.findViewById(R.id.webView);
        // The event activity loads the URL exactly as it came in the Intent extra, with nothing
        // added.
        assertEquals(url.toString(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void termsServiceAndDeletionRowsOpenTheirPages() {
        BuySettingsFragment page = DrawerSupport.drawer(main, R.id.button_settings, BuySettingsFragment.class);
        // The three arrays are read by the same index, so row i must open a page with titles[i]
        // and a URL containing pages[i]; the deletion row passes a single space as its title.
        int[] rows = {R.id.layout_agreement, R.id.layout_service, R.id.layout_delete_account};
        String[] titles = {main.getString(R.string.title_agreement), main.getString(R.string.title_service), " "};
        String[] pages = {"serviceregulation.aspx", "agreement.aspx", "ServiceCenterPop1.aspx"};
        for (int i = 0; i < rows.length; i++) {
            page.getView().findViewById(rows[i]).performClick();
            TestServer.await(() -> true);
            Intent started = DrawerSupport.nextStarted(main);
            assertEquals(BuySettingsEventActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(titles[i], started.getStringExtra("eventTitle"));
            assertTrue(started.getStringExtra("eventURL").contains(pages[i]));
        }
    }

    @Test
    public void eventPageSendsMailAndStoreLinksOutAndKeepsWebLinks() {
        Intent intent = new Intent(main, BuySettingsEventActivity.class);
        intent.putExtra("eventTitle", "t");
        // The URL points at the freshly restarted test server, so the page has a real address to
        // load while the client is tested.
        intent.putExtra("eventURL", TestServer.restart().url() + "/events/1");
        BuySettingsEventActivity event = Robolectric.buildActivity(BuySettingsEventActivity.class, intent).setup().get();
        WebView web = event.findViewById(R.id.webView);

        // A mailto link returns true, so the WebView does not load it; instead an ACTION_SENDTO
        // Intent carrying the same URI is started.
        assertTrue(event.webViewClient.shouldOverrideUrlLoading(web, "mailto:help@example.com"));
        Intent mail = shadowOf(event).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@example.com", mail.getDataString());

        // A store link is handed out in the same way and keeps its whole URI as the Intent data.
        assertTrue(event.webViewClient.shouldOverrideUrlLoading(web, "market://details?id=com.example"));
        assertEquals("market://details?id=com.example", shadowOf(event).getNextStartedActivity().getDataString());

        // An ordinary https link returns false and starts nothing, so the WebView loads it in
        // place.
        assertFalse(event.webViewClient.shouldOverrideUrlLoading(web, "https://example.com/next"));
        assertNull(shadowOf(event).getNextStartedActivity());
    }
}
