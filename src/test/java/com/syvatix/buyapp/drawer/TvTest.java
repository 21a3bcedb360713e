/*
 * Tests the TV drawer page and the player activity it opens, against the listing test server that
 * setUp resets. Shared helpers open the programme list and wait until its two rows exist, tap the
 * live programme and build the player from the Intent the list started for result. They also lay
 * out a tab's RecyclerView until every adapter item has a view. The tests then cover subscribing
 * as a member or as a guest, the player's news, videos and share menu, paging of other episodes
 * from a custom seed, deep links into an episode, and the chat's nickname and message checks. Each
 * test reads results either from the server through ServerAPI or from the player's fields and
 * views.
 */
package com.syvatix.buyapp.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.SubMenu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvatix.buyapp.BuySettingsEventActivity;
import com.syvatix.buyapp.BuyTVActivity;
import com.syvatix.buyapp.LoginActivity;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.search.SearchListTest;
import com.syvatix.buyapp.server.ListingServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.LoginStateEvent;
import unnamed.TvListFragment;

/** The TV programme list, subscribing, and watching a programme with its chat. */
@RunWith(RobolectricTestRunner.class)
public class TvTest {

    private ListingServer server;

    @Before
    public void setUp() {
        // Kept in a field because later tests compare URLs against server.url() and read the
        // queries the server received; one test replaces it with a server built from its own seed.
        server = DrawerSupport.reset();
    }

    private static List<String> serverSubscriptions() {
        try {
            // Reads the member's subscriptions straight from the server and wraps IOException so
            // the call works inside await lambdas.
            return DataProvider.getInstance().getServerAPI().getTVProgramme().execute().body().getSubscriptions();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static RecyclerView programmes(MainActivity main) {
        TvListFragment page = DrawerSupport.drawer(main, R.id.button_tv, TvListFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recyclerview_tv_programme);
        // Two rows are the live programme and the one off the air; callers index them as child 0
        // and child 1.
        TestServer.await(() -> list.getChildCount() == 2);
        return list;
    }

    /** Taps the first programme (the live one) and opens the player as the list starts it. */
    private static BuyTVActivity watchFirstProgramme(MainActivity main) {
        programmes(main).getChildAt(0).performClick();
        TestServer.await(() -> true);
        // The list starts the player for result, so the Intent is taken from the for-result queue,
        // not the plain started queue.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("housetalk", started.getStringExtra("BUNDLE_TV_PROGRAMME"));
        BuyTVActivity player = Robolectric.buildActivity(BuyTVActivity.class, started).setup().get();
        // The player fills its title, video and lists only after detailLoaded turns true; every
        // test that uses the player waits for this first.
        TestServer.await(() -> player.detailLoaded);
        return player;
    }

    private static RecyclerView rows(View tab) {
        RecyclerView list = tab.findViewById(R.id.recyclerview_tv_native);
        // The tab's page may sit off screen; it is laid out as the viewer swipes to it.
        TestServer.await(() -> {
            // Measuring at a fixed 320 by 2000 and laying out by hand binds the rows even when the
            // tab is not on screen; the wait ends once each adapter item has a child view.
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 320, 2000);
            return list.getChildCount() == list.getAdapter().getItemCount();
        });
        return list;
    }

    @Test
    public void memberSubscribesToAProgrammeFromTheTvList() {
        DrawerSupport.login();
        MainActivity main = DrawerSupport.openMain();
        RecyclerView list = programmes(main);
        // The member's subscriptions have arrived before the user taps.
        TestServer.settleCalls();
        // The second programme is off the air and offers no subscription.
        assertFalse(DrawerSupport.shown(list.getChildAt(1).findViewById(R.id.layout_tv_programme_subscribe)));

        list.getChildAt(0).findViewById(R.id.layout_tv_programme_subscribe).performClick();
        // One tap on the live programme must add its id to the server's list.
        TestServer.await(() -> serverSubscriptions().contains("housetalk"));
        TestServer.await(() -> main.getString(R.string.sub_success).equals(ShadowToast.getTextOfLatestToast()));

        // A second tap on the same row removes the subscription, leaving the server's list empty.
        list.getChildAt(0).findViewById(R.id.layout_tv_programme_subscribe).performClick();
        TestServer.await(() -> serverSubscriptions().isEmpty());
    }

    @Test
    public void guestIsAskedToLogInAndThePendingProgrammeIsSubscribedAfterLogin() {
        MainActivity main = DrawerSupport.openMain();
        programmes(main).getChildAt(0).findViewById(R.id.layout_tv_programme_subscribe).performClick();
        TestServer.await(() -> ShadowAlertDialog.getLatestDialog() != null);
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // A guest sees the login prompt for TV instead of a subscription request.
        assertEquals(main.getString(R.string.dialog_message_login_first_tv), shadowOf(prompt).getMessage().toString());

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> true);
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The fragment's request code, as the activity carries it.
        assertEquals(1001, login.requestCode & 0xffff);

        // The login screen logs in and tells the app.
        DrawerSupport.login();
        // After this event the page subscribes the programme the guest tapped earlier, with no
        // further tap; the wait below checks the server for it.
        EventBus.getDefault().post(new LoginStateEvent(true, null, false));
        TestServer.await(() -> serverSubscriptions().contains("housetalk"));
    }

    @Test
    public void watchingAProgrammeShowsItsVideosAndNewsAndSharesTheVideoLink() {
        // An app on the device that takes shared text.
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "com.example.chat";
        target.activityInfo.name = "com.example.chat.ShareActivity";
        target.activityInfo.applicationInfo = new ApplicationInfo();
        target.activityInfo.applicationInfo.packageName = "com.example.chat";
        // Registering one activity for plain-text ACTION_SEND gives the share menu exactly one
        // target, which later appears as item 0 of the submenu.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), target);
        DrawerSupport.login();
        MainActivity main = DrawerSupport.openMain();
        BuyTVActivity player = watchFirstProgramme(main);
        assertEquals("第二季房市回顧", ((TextView) player.findViewById(R.id.text_tv_title)).getText().toString());
        // The player loads the video page of the first episode, V101, from the test server.
        assertEquals(server.url() + "/videos/V101", shadowOf((WebView) player.findViewById(R.id.web_tv)).getLastLoadedUrl());
        // The white share icon stands on the toolbar's colour.
        assertEquals(player.getColor(R.color.drawer_header_background),
                ((ColorDrawable) player.findViewById(R.id.toolbar_tv).getBackground()).getColor());

        // Related news open in the event page with the viewer's parameters.
        RecyclerView news = rows(player.newsList);
        assertEquals(2, news.getAdapter().getItemCount());
        news.getChildAt(0).performClick();
        Intent article = shadowOf(player).getNextStartedActivity();
        assertEquals(BuySettingsEventActivity.class.getName(), article.getComponent().getClassName());
        Uri url = Uri.parse(article.getStringExtra("eventURL"));
        assertEquals("/news/N1", url.getPath());
        // Links on the app's own server get v1, v2 and v3 added as the event page's parameters.
        assertTrue(url.getQueryParameterNames().containsAll(List.of("v1", "v2", "v3")));
        // A link to another site opens without them.
        player.openWebUrl("https://news.example/articles/1");
        // A link to another host goes to the event page with no query parameters at all.
        assertTrue(Uri.parse(shadowOf(player).getNextStartedActivity().getStringExtra("eventURL")).getQueryParameterNames().isEmpty());

        // Another video of the programme plays in its place.
        RecyclerView videos = rows(player.videoList);
        assertEquals(2, videos.getAdapter().getItemCount());
        videos.getChildAt(0).performClick();
        // Tapping another video switches player.mid to V102 and updates the title and loaded
        // video.
        TestServer.await(() -> "V102".equals(player.mid));
        assertEquals("升息對房貸的影響", ((TextView) player.findViewById(R.id.text_tv_title)).getText().toString());

        // Sharing: the link of the video now being watched goes to the app the viewer picks.
        TestServer.await(() -> true);
        ShareActionProvider share = (ShareActionProvider) MenuItemCompat.getActionProvider(player.shareItem);
        SubMenu targets = new MenuBuilder(player).addSubMenu("share");
        // onPrepareSubMenu fills the submenu with the share targets, and performing item 0 starts
        // the share to the registered app.
        share.onPrepareSubMenu(targets);
        targets.performIdentifierAction(targets.getItem(0).getItemId(), 0);
        Intent shared = shadowOf(player).getNextStartedActivity();
        // The shared text follows the video now playing, V102, not the one the player opened with.
        assertEquals(server.url() + "/videos/V102", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theProgrammesOtherVideosPageInFromTheDetailsFirstTen() throws IOException {
        // Thirteen episodes: the detail sends ten of the twelve the player is not playing.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(ListingServer.seedPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Ten copies of the third seed video become episodes 4 to 13, with ids V114 to V123 and
        // day of month 28 minus i, so a higher episode number gets an earlier day: episode 4 gets
        // day 24 and episode 13 day 15.
        for (int i = 4; i <= 13; i++) {
            JsonObject episode = seed.getAsJsonArray("Videos").get(2).getAsJsonObject().deepCopy();
            episode.addProperty("MID", "V1" + (10 + i));
            episode.addProperty("Title", "第" + i + "集");
            episode.addProperty("PublicDate", String.format("2024-05-%02d 20:00:00", 28 - i));
            seed.getAsJsonArray("Videos").add(episode);
        }
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        // The seed path is read through this system property only while reset builds the server;
        // the finally clears it so later tests get the default seed.
        System.setProperty(ListingServer.SEED_PROPERTY, file.toString());
        try {
            server = DrawerSupport.reset();
        } finally {
            System.clearProperty(ListingServer.SEED_PROPERTY);
        }
        BuyTVActivity player = watchFirstProgramme(DrawerSupport.openMain());
        RecyclerView videos = rows(player.videoList);
        // All ten show, with the loading row below them.
        assertEquals(11, videos.getAdapter().getItemCount());
        assertNull(videos.getChildAt(9).findViewById(R.id.layout_loading));
        assertNotNull(videos.getChildAt(10).findViewById(R.id.layout_loading));

        // Scrolled to the end, the list asks for the next page, which brings the last two.
        SearchListTest.dragUp(videos);
        // The second page adds the last two episodes, so the adapter ends at 12 items with no
        // loading row.
        TestServer.await(() -> rows(player.videoList).getAdapter().getItemCount() == 12);
        // The next-page request sent Start as 11, one past the ten videos already shown.
        assertEquals(Arrays.asList("11"), server.lastQuery("/buy/v1/video", "Start"));
        // The episode with the earliest day, episode 13, sits last, at index 11.
        assertEquals("第13集", player.videos.get(11).getTitle());
    }

    @Test
    public void tvDeepLinkPlaysTheLinkedEpisode() {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // The three extras name the page, the programme and the episode; MainActivity turns them
        // into a player start for result.
        link.putExtra("DEEPLINK_PAGE_NAME", "tv");
        link.putExtra("DEEPLINK_PATH_NAME", "housetalk");
        link.putExtra("DEEPLINK_DETAIL_NAME", "V102");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        TestServer.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);

        BuyTVActivity player = Robolectric.buildActivity(BuyTVActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        TestServer.await(() -> player.detailLoaded);
        // The player opens the linked episode V102 rather than the first one.
        assertEquals("V102", player.mid);
        assertEquals("升息對房貸的影響", ((TextView) player.findViewById(R.id.text_tv_title)).getText().toString());
    }

    @Test
    public void comingBackFromTheLinkedEpisodeStaysOnTheProgrammeList() {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        link.putExtra("DEEPLINK_PAGE_NAME", "tv");
        link.putExtra("DEEPLINK_PATH_NAME", "housetalk");
        link.putExtra("DEEPLINK_DETAIL_NAME", "V102");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, link).setup();
        // The await itself takes the first start from the queue, so any start found later is a new
        // one.
        TestServer.await(() -> shadowOf(screen.get()).getNextStartedActivityForResult() != null);

        // The viewer closes the player and comes back.
        screen.pause().stop().restart().start().resume();
        TestServer.await(() -> true);
        // An empty queue proves the player was not started again on return.
        assertNull(shadowOf(screen.get()).getNextStartedActivityForResult());
    }

    @Test
    public void chatChecksTheNicknameAndTheMessageAndShowsEachMessageOnce() {
        DrawerSupport.login();
        MainActivity main = DrawerSupport.openMain();
        BuyTVActivity player = watchFirstProgramme(main);
        // The broadcaster has the episode live, with its notice and the seed's message.
        RecyclerView chat = player.findViewById(R.id.recyclerview);
        // The chat starts with one message from the seed; the bottom sheet and live notice come
        // with it.
        TestServer.await(() -> chat.getAdapter().getItemCount() == 1);
        assertEquals("大安區還會漲嗎？", player.chatMessages.get(0).getMessage());
        assertTrue(DrawerSupport.shown(player.findViewById(R.id.bottom_sheet)));
        assertEquals("本集直播中，歡迎留言提問，本季成交資料請見 " + server.url() + "/news/N1",
                ((TextView) player.findViewById(R.id.description_text)).getText().toString());
        TextView nick = player.findViewById(R.id.edittext_nick_name);
        View sendNick = player.findViewById(R.id.button_send_nick_name);

        // A blank nickname is not sent and the form stays usable.
        nick.setText(" ");
        sendNick.performClick();
        TestServer.await(() -> true);
        // A blank nickname leaves the send button visible and no progress bar, so nothing was sent
        // and the viewer can try again.
        assertTrue(DrawerSupport.shown(sendNick));
        assertFalse(DrawerSupport.shown(player.findViewById(R.id.progressBar)));

        // A nickname another viewer has is refused by the server; the form stays.
        nick.setText("看屋達人");
        sendNick.performClick();
        TestServer.await(() -> DrawerSupport.shown(sendNick));
        assertTrue(nick.isEnabled());
        // The refused nickname keeps the nickname field enabled and the message input hidden.
        assertFalse(DrawerSupport.shown(player.findViewById(R.id.input_area_message)));

        nick.setText("新朋友");
        sendNick.performClick();
        // An accepted nickname swaps the nickname input for the message input.
        TestServer.await(() -> DrawerSupport.shown(player.findViewById(R.id.input_area_message)));
        assertFalse(DrawerSupport.shown(player.findViewById(R.id.input_area_nick_name)));

        // A blank message is not sent.
        TextView message = player.findViewById(R.id.edittext_message);
        View sendMessage = player.findViewById(R.id.button_send_message);
        message.setText("");
        sendMessage.performClick();
        TestServer.await(() -> true);
        // An empty message is not sent, so the list still holds only the seed message.
        assertEquals(1, chat.getAdapter().getItemCount());

        message.setText("週五見");
        sendMessage.performClick();
        // The input is cleared as soon as the message is sent, before the server relays it.
        assertEquals("", message.getText().toString());
        // The broadcaster relays the message under the key it was sent with: it is not shown twice.
        TestServer.await(() -> player.chatMessageIds.isEmpty());
        assertEquals(2, chat.getAdapter().getItemCount());
        assertEquals("週五見", player.chatMessages.get(1).getMessage());
    }
}
