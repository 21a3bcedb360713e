/*
 * Opens the doorplate deals screen from the FOREST community's history row and checks its address
 * and doorplate filters against the test server's deals. setUp follows the started activity, takes
 * its data binding from the content view, and waits until the deals list has rows, so each test
 * starts with the first address loaded. The helpers read the doorplate tabs, open a filter dialog
 * and return its binding, and tap a filter row by its first cell.
 */
package com.syvatix.buyapp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.mvvm.view.activity.BuyCommunityDetailActivity;
import com.syvatix.buyapp.mvvm.view.activity.CommunityNeighbourhoodPriceActivity;
import com.syvatix.buyapp.mvvm.view.activity.CommunityNeighbourhoodPriceDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DoorplateDealsBinding;
import unnamed.NeighbourhoodDetailBinding;
import unnamed.ViewNeighbourhoodFilterDialogBinding;

/** The neighbourhood's doorplate deals, filtered by address and doorplate. */
@RunWith(RobolectricTestRunner.class)
public class CommunityNeighbourhoodPriceTest {

    /**
     * Set anew in setUp for each test; the binding belongs to the prices screen's root layout.
     */
    private CommunityNeighbourhoodPriceActivity prices;
    private DoorplateDealsBinding binding;

    @Before
    public void setUp() {
        CommunitySupport.start();
        BuyCommunityDetailActivity a = CommunitySupport.openDetail(CommunitySupport.FOREST);
        a.binding.historyLayout.performClick();
        CommunitySupport.idle();
        prices = CommunitySupport.follow(a, CommunityNeighbourhoodPriceActivity.class);
        binding = DataBindingUtil.getBinding(((ViewGroup) prices.findViewById(android.R.id.content)).getChildAt(0));
        // Deals arrive from the server after the screen opens, so the rows are awaited rather than
        // read at once.
        TestServer.await(() -> !CommunitySupport.rows(binding.recyclerViewDeals).isEmpty());
    }

    /**
     * Tab texts in order, one per chosen doorplate, e.g. 3樓 and 5樓 for the first address.
     */
    private List<String> tabs() {
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            tabs.add(binding.tabLayout.getTabAt(i).getText().toString());
        }
        return tabs;
    }

    /**
     * The click is idled first so the dialog is showing before the latest one is taken.
     */
    private ViewNeighbourhoodFilterDialogBinding openFilter(View button) {
        button.performClick();
        CommunitySupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return DataBindingUtil.getBinding(dialog.findViewById(android.R.id.content) instanceof ViewGroup
                ? ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0) : null);
    }

    /** Taps the filter row whose text starts with the label. */
    private void tapFilter(ViewNeighbourhoodFilterDialogBinding filter, String label) {
        // Rows join their cells with "|", so matching label plus "|" requires the whole first cell
        // to equal the label, not just begin with it.
        List<String> rows = CommunitySupport.rows(filter.recyclerView);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startsWith(label + "|")) {
                // Row index i is used as child index, which holds while every row is laid out as a
                // child.
                filter.recyclerView.getChildAt(i).performClick();
                CommunitySupport.idle();
                return;
            }
        }
        throw new AssertionError(label + " not in " + rows);
    }

    @Test
    public void dealsOfTheFirstAddressOpenADoorplateHistory() {
        // The caption passed in the intent is the community's caption from the detail screen.
        assertEquals("森林綠意", prices.getIntent().getStringExtra("BUNDLE_PARAMETER_COMMUNITY_CAPTION"));
        assertEquals("門牌實價登錄", binding.toolbar.getTitle().toString());
        assertEquals("新生南路二段80巷3號", binding.addressButton.getText().toString());
        assertEquals(List.of("3樓", "5樓"), tabs());
        List<String> deals = CommunitySupport.rows(binding.recyclerViewDeals);
        assertEquals(1, deals.size());
        // A deal row reads floor|date|…, here floor 3 sold in 112/06 for 2,450.
        assertTrue(deals.get(0), deals.get(0).startsWith("3|112/06|") && deals.get(0).contains("2,450"));

        binding.recyclerViewDeals.getChildAt(0).performClick();
        CommunitySupport.idle();
        CommunityNeighbourhoodPriceDetailActivity detail = CommunitySupport.follow(prices, CommunityNeighbourhoodPriceDetailActivity.class);
        CommunitySupport.idle();
        NeighbourhoodDetailBinding history = DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        // The doorplate's history has the single deal, with cells for date, unit price, total,
        // area, age and trade type.
        assertEquals(List.of("112/06|81.1|2,450|30.2|16.0|一般交易|"), CommunitySupport.rows(history.recyclerViewDealHistory));
        StringBuilder text = new StringBuilder();
        CommunitySupport.texts(detail.getWindow().getDecorView(), text);
        assertTrue(text.toString(), text.toString().contains("新生南路二段80巷3號|華廈|16.0年|3/12樓|"));
    }

    /**
     * Choosing an address shows its doorplates, all chosen; the doorplate filter keeps the
     * confirmed ones, refuses an empty choice, and cancel goes back to the confirmed choice.
     * Choosing another address starts again with all of its doorplates.
     */
    @Test
    public void addressAndDoorplateFiltersCombine() {
        ViewNeighbourhoodFilterDialogBinding filter = openFilter(binding.addressButton);
        assertEquals(List.of("新生南路二段80巷3號|", "新生南路二段80巷5號|"), CommunitySupport.rows(filter.recyclerView));
        // Tapping an address row applies it at once and closes the dialog, with no confirm step.
        tapFilter(filter, "新生南路二段80巷5號");
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // The doorplates of the new address are loaded again, so the tabs are awaited.
        TestServer.await(() -> tabs().equals(List.of("8樓", "10樓")));
        assertEquals("新生南路二段80巷5號", binding.addressButton.getText().toString());
        CommunitySupport.idle();
        assertTrue(CommunitySupport.rows(binding.recyclerViewDeals).get(0).contains("3,100"));

        filter = openFilter(binding.doorplateButton);
        // All doorplates start chosen, so tapping 8樓 unchooses it, and confirming leaves only 10樓.
        tapFilter(filter, "8樓");
        filter.confirmButton.performClick();
        CommunitySupport.idle();
        assertEquals(List.of("10樓"), tabs());
        assertTrue(CommunitySupport.rows(binding.recyclerViewDeals).get(0).contains("2,980"));

        filter = openFilter(binding.doorplateButton);
        // Unchoosing the last doorplate leaves an empty choice; confirm refuses it with a toast
        // and the tabs stay as they were.
        tapFilter(filter, "10樓");
        filter.confirmButton.performClick();
        CommunitySupport.idle();
        assertEquals("請至少選擇一個門牌", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("10樓"), tabs());
        // The toast count is saved so the next check can prove that no second refusal appears.
        int toasts = ShadowToast.shownToastCount();
        filter.cancelButton.performClick();
        CommunitySupport.idle();
        filter = openFilter(binding.doorplateButton);
        // After cancel, reopening and confirming shows no new toast, so the dialog went back to
        // the confirmed 10樓 rather than the empty choice.
        filter.confirmButton.performClick();
        CommunitySupport.idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(List.of("10樓"), tabs());

        filter = openFilter(binding.addressButton);
        // Going back to the first address brings back all of its doorplates, not the earlier
        // doorplate choice.
        tapFilter(filter, "新生南路二段80巷3號");
        TestServer.await(() -> tabs().equals(List.of("3樓", "5樓")));
    }
}
