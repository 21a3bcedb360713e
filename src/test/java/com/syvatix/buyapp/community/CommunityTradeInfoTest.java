/*
 * Tests the community trade-history screen that a community detail opens. The helper dates reduces
 * each laid-out row to its first text, the trade date, or to "loading" for a row with no visible
 * text, so every check compares one ordered list of dates. The tests cover the default order, each
 * sort choice, and a first page cut short and handed in through onTradeInfoClick so that paging
 * has to fetch the rest. The last test mixes sorts with load-more calls and expects each trade
 * exactly once.
 */
package com.syvatix.buyapp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.model.gson.community.CommunityTradeInfoResult;
import com.syvatix.buyapp.mvvm.view.activity.BuyCommunityDetailActivity;
import com.syvatix.buyapp.mvvm.view.activity.BuyCommunityTradeInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The community's trade history, sortable and paged. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTradeInfoTest {

    @Before
    public void setUp() {
        CommunitySupport.start();
    }

    private static List<String> dates(BuyCommunityTradeInfoActivity trade) {
        List<String> dates = new ArrayList<>();
        for (String row : CommunitySupport.rows(trade.binding.recyclerView)) {
            // A row with no visible text is taken as the loading row. Every other row ends in '|',
            // so indexOf always finds one, and for example "113/03|..." gives "113/03".
            dates.add(row.isEmpty() ? "loading" : row.substring(0, row.indexOf('|')));
        }
        return dates;
    }

    @Test
    public void tradeEntranceOpensTheTradesNewestFirst() {
        BuyCommunityDetailActivity a = CommunitySupport.openDetail(CommunitySupport.FOREST);
        // The price entrance starts the trade screen; follow builds it with that intent, and idle
        // lets its first page arrive.
        a.binding.priceLayout.performClick();
        BuyCommunityTradeInfoActivity trade = CommunitySupport.follow(a, BuyCommunityTradeInfoActivity.class);
        CommunitySupport.idle();

        assertEquals("森林綠意", trade.getSupportActionBar().getTitle().toString());
        // There are four trades in all, newest first by default.
        assertEquals(List.of("113/03", "112/11", "112/06", "111/09"), dates(trade));
        String first = CommunitySupport.rows(trade.binding.recyclerView).get(0);
        // contains is used instead of startsWith because the date is the row's first text, ahead
        // of the address and price.
        assertTrue(first, first.contains("新生南路二段80巷3號|2,750萬|"));
    }

    /** Each sort choice reloads the list from the first trade in that order. */
    @Test
    public void sortChoicesReorderTheTrades() {
        BuyCommunityDetailActivity a = CommunitySupport.openDetail(CommunitySupport.FOREST);
        a.binding.priceLayout.performClick();
        BuyCommunityTradeInfoActivity trade = CommunitySupport.follow(a, BuyCommunityTradeInfoActivity.class);

        // Each wait repeats until the whole list matches, so the old order still shown just after
        // a click does not fail the test.
        shadowOf(trade).clickMenuItem(R.id.menu_community_trade_sort_by_price_asc);
        TestServer.await(() -> dates(trade).equals(List.of("112/06", "113/03", "111/09", "112/11")));
        shadowOf(trade).clickMenuItem(R.id.menu_community_trade_sort_by_time_asc);
        TestServer.await(() -> dates(trade).equals(List.of("111/09", "112/06", "112/11", "113/03")));
        shadowOf(trade).clickMenuItem(R.id.menu_community_trade_sort_by_unit_price_desc);
        TestServer.await(() -> dates(trade).equals(List.of("112/11", "111/09", "113/03", "112/06")));
    }

    /**
     * A first page shorter than the total ends with a loading row; loading more fetches the rest
     * from where the page ended, and the loading row goes once all trades are shown.
     */
    @Test
    public void partialFirstPageLoadsTheRestOnce() {
        BuyCommunityDetailActivity a = CommunitySupport.openDetail(CommunitySupport.FOREST);
        // The trade page the detail already holds in its view model is cut, in place, to its first
        // two results. The trade screen therefore starts with fewer rows than the total.
        CommunityTradeInfoResult page = a.viewModel.getTradeInfoLive().getValue();
        page.setResults(new ArrayList<>(page.getResults().subList(0, 2)));
        // The trade screen is opened with the shortened page through the detail's click handler.
        a.onTradeInfoClick(page);
        BuyCommunityTradeInfoActivity trade = CommunitySupport.follow(a, BuyCommunityTradeInfoActivity.class);
        CommunitySupport.idle();
        // Two trades are shown, and since two is fewer than four the list ends in a loading row.
        assertEquals(List.of("113/03", "112/11", "loading"), dates(trade));

        trade.loadMore();
        // loadMore continues from the third trade, so the wait ends with four rows and no loading
        // row.
        TestServer.await(() -> dates(trade).size() == 4);
        assertEquals(List.of("113/03", "112/11", "112/06", "111/09"), dates(trade));
        // A second loadMore once all four trades are shown must add nothing, and the count stays
        // at 4.
        trade.loadMore();
        CommunitySupport.idle();
        assertEquals(4, dates(trade).size());
    }

    /**
     * A sort chosen while a page is still loading, or a load-more asked for before the sorted list
     * has come, shows each trade once, in the chosen order.
     */
    @Test
    public void sortDuringPagingShowsEachTradeOnce() {
        BuyCommunityDetailActivity a = CommunitySupport.openDetail(CommunitySupport.FOREST);
        CommunityTradeInfoResult page = a.viewModel.getTradeInfoLive().getValue();
        page.setResults(new ArrayList<>(page.getResults().subList(0, 2)));
        a.onTradeInfoClick(page);
        BuyCommunityTradeInfoActivity trade = CommunitySupport.follow(a, BuyCommunityTradeInfoActivity.class);
        CommunitySupport.idle();

        // loadMore and a sort are both issued before the looper runs, so the page request and the
        // sorted reload are in flight together. The result must be the sorted four, with no row
        // from the unsorted page left or repeated.
        trade.loadMore();
        shadowOf(trade).clickMenuItem(R.id.menu_community_trade_sort_by_price_asc);
        CommunitySupport.idle();
        assertEquals(List.of("112/06", "113/03", "111/09", "112/11"), dates(trade));

        // Here the order is reversed: the sort comes first, then loadMore is asked for before the
        // sorted list has arrived.
        shadowOf(trade).clickMenuItem(R.id.menu_community_trade_sort_by_time_asc);
        trade.loadMore();
        CommunitySupport.idle();
        assertEquals(List.of("111/09", "112/06", "112/11", "113/03"), dates(trade));
    }
}
