/*
 * Tests the news page: the drawer list and a row tap, the event banner opening a browser view, and
 * a deep link. The deep link's extras put the news page in front and start the article in
 * BuySettingsEventActivity. A lifecycle round trip afterwards must not start the article again.
 * Expected URLs are built from the test server's address.
 */
package com.syvatix.buyapp.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.syvatix.buyapp.BuySettingsEventActivity;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.server.ListingServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.BuyNewsFragment;

/** The news page, from the drawer and from a news deep link. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Kept from reset so expected URLs can be built from the server's address.
     */
    private ListingServer server;

    @Before
    public void setUp() {
        server = DrawerSupport.reset();
    }

    @Test
    public void newsFromDrawerListsTheNewestFirstAndAnItemOpensInTheNewsPage() {
        MainActivity main = DrawerSupport.openMain();
        BuyNewsFragment page = DrawerSupport.drawer(main, R.id.button_news, BuyNewsFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recyclerview_news);
        // Waits for laid-out rows so getChildAt below is not null.
        TestServer.await(() -> list.getChildCount() > 0);
        // Four articles; row order is checked by the first two titles.
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(DrawerSupport.texts(list.getChildAt(0)).contains("台北房市第二季成交量回溫"));
        assertTrue(DrawerSupport.texts(list.getChildAt(1)).contains("台中七期新案熱銷"));

        // Row 1 is the second article, whose page is /news/N2 on the test server.
        list.getChildAt(1).performClick();
        TestServer.await(() -> true);
        Intent started = DrawerSupport.nextStarted(main);
        assertEquals(BuySettingsEventActivity.class.getName(), started.getComponent().getClassName());
        // The news screen gets the news title string and the article URL as its extras.
        assertEquals(main.getString(R.string.title_news), started.getStringExtra("eventTitle"));
        assertEquals(server.url() + "/news/N2", started.getStringExtra("eventURL"));
    }

    @Test
    public void eventBannerOfTypeOneOpensInTheBrowser() {
        MainActivity main = DrawerSupport.openMain();
        BuyNewsFragment page = DrawerSupport.drawer(main, R.id.button_news, BuyNewsFragment.class);
        // Waits until the view model holds a banner so the click has one behind it.
        TestServer.await(() -> page.viewModel.getEventBanner().getValue() != null);
        // Discards the next started activity, if any, so the following read is the one the banner
        // click started.
        DrawerSupport.nextStarted(main);

        page.getView().findViewById(R.id.imageView_news_banner).performClick();
        TestServer.await(() -> true);
        Intent started = DrawerSupport.nextStarted(main);
        // A type-one banner becomes an ACTION_VIEW intent on the event URL, not the in-app news
        // screen.
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(server.url() + "/events/1", started.getDataString());
    }

    @Test
    public void newsDeepLinkOpensTheNewsPageAndTheLinkedArticle() {
        // The page and path extras make up the news deep link MainActivity reads.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        link.putExtra("DEEPLINK_PAGE_NAME", "news");
        link.putExtra("DEEPLINK_PATH_NAME", server.url() + "/news/N3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // The deep link must put the news page in the container.
        TestServer.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof BuyNewsFragment);

        Intent started = DrawerSupport.nextStarted(main);
        // Skips started activities that are not the news screen, including intents with no
        // component.
        while (started != null && !BuySettingsEventActivity.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName())) {
            started = DrawerSupport.nextStarted(main);
        }
        assertEquals(server.url() + "/news/N3", started.getStringExtra("eventURL"));
    }

    @Test
    public void comingBackFromTheLinkedArticleStaysOnTheNewsPage() {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        link.putExtra("DEEPLINK_PAGE_NAME", "news");
        link.putExtra("DEEPLINK_PATH_NAME", server.url() + "/news/N3");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, link).setup();
        // articleStarted empties the queue while it waits, so later calls see only new starts.
        TestServer.await(() -> articleStarted(screen.get()));

        // The viewer reads the article and comes back.
        screen.pause().stop().restart().start().resume();
        TestServer.await(() -> true);
        // After pause, stop, restart and resume, no new news screen was started, so the deep link
        // is not replayed.
        assertFalse(articleStarted(screen.get()));
    }

    /** Whether the screen started the news page since last asked. */
    private static boolean articleStarted(MainActivity main) {
        boolean started = false;
        // Drains the whole started-activity queue, so each call reports only starts since the
        // previous call; false when the queue was empty.
        for (Intent next = DrawerSupport.nextStarted(main); next != null; next = DrawerSupport.nextStarted(main)) {
            started |= next.getComponent() != null
                    && BuySettingsEventActivity.class.getName().equals(next.getComponent().getClassName());
        }
        return started;
    }
}
