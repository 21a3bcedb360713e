/*
 * Shows a community's trade history, either parsed from JSON passed in the intent or fetched from
 * the view model in pages of at most 25. A sort submenu maps each menu item id to a numeric sort
 * code. Choosing one resets the paging counters, rebuilds the menu so the chosen item is checked,
 * and reloads from offset 0 in that order. Observed results update total and loadedCount, and
 * loadMore uses these to fetch the next slice with the current sort code.
 */
package com.syvatix.buyapp.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.community.CommunityTradeInfoResult;
import com.syvatix.buyapp.model.gson.community.CommunityTradeInfoResults;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

import unnamed.ActivityBuyCommunityTradeInfoBinding;
import unnamed.BuyHouseDetailViewModelFactory;
import unnamed.CommunityDetailViewModel;
import unnamed.PagedListener;
import unnamed.ScreenTracker;

public class BuyCommunityTradeInfoActivity extends AppCompatActivity implements PagedListener {
	public ActivityBuyCommunityTradeInfoBinding binding;

	public boolean loading;
	public int total, loadedCount;
	/**
	 * Read in onCreateOptionsMenu to enable the sort button with its normal icon or disable it
	 * with the grey icon.
	 */
	public MenuState menuState = MenuState.ENABLED;

	public long communityId;
	public String tradeJson, buildingName;
	/**
	 * Static and filled once in the static block below. It maps each sort submenu item id to its
	 * sort code, which is both sent to the server and used to find the item to check.
	 */
	public static HashMap<Integer, Integer> sortMenuIds = new HashMap<>();
	private static final int ORDER_BY_TIME_DESC = 1; // 成交時間降冪
	private static final int ORDER_BY_TIME_ASC = 2; // 成交時間升冪
	private static final int ORDER_BY_PRICE_DESC = 3; // 總價降冪
	private static final int ORDER_BY_PRICE_ASC = 4; // 總價升冪
	private static final int ORDER_BY_PRICE_PER_PING_DESC = 5; // 單價降冪
	private static final int ORDER_BY_PRICE_PER_PING_ASC = 6; // 單價升冪
	private static final int ORDER_BY_AGE_DESC = 7; // 屋齡降冪
	private static final int ORDER_BY_AGE_ASC = 8; // 屋齡升冪

	/**
	 * Time descending is the sort code for the first load and the checked item until the user
	 * picks another.
	 */
	public int sortMode = ORDER_BY_TIME_DESC;

	static {
		sortMenuIds.put(R.id.menu_community_trade_sort_by_time_desc, ORDER_BY_TIME_DESC);
		sortMenuIds.put(R.id.menu_community_trade_sort_by_time_asc, ORDER_BY_TIME_ASC);
		sortMenuIds.put(R.id.menu_community_trade_sort_by_price_desc, ORDER_BY_PRICE_DESC);
		sortMenuIds.put(R.id.menu_community_trade_sort_by_price_asc, ORDER_BY_PRICE_ASC);
		sortMenuIds.put(R.id.menu_community_trade_sort_by_unit_price_desc, ORDER_BY_PRICE_PER_PING_DESC);
		sortMenuIds.put(R.id.menu_community_trade_sort_by_unit_price_asc, ORDER_BY_PRICE_PER_PING_ASC);
		sortMenuIds.put(R.id.menu_community_trade_sort_by_building_age_desc, ORDER_BY_AGE_DESC);
		sortMenuIds.put(R.id.menu_community_trade_sort_by_building_age_asc, ORDER_BY_AGE_ASC);
	}

	public CommunityDetailViewModel viewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this,
				R.layout.activity_buy_community_trade_info);
		Intent intent = getIntent();
		if (intent != null && intent.getExtras() != null) {
			// A missing trade extra becomes an empty string, which sends onCreate down the
			// server-loading branch. A missing id becomes 0.
			tradeJson = intent.getExtras().getString("COMMUNITY_TRADE", "");
			communityId = intent.getExtras().getLong("COMMUNITY_ID", 0L);
		}

		viewModel = new ViewModelProvider(this, new BuyHouseDetailViewModelFactory(
				getApplication(), 0L, communityId, false))
				.get(CommunityDetailViewModel.class);
		binding.setActivity(this);
		binding.setViewModel(viewModel);
		binding.setLifecycleOwner(this);

		// 當所傳的 json 不是空字串時，直接顯示內容，反之，則自後台載入成交歷史資料
		if (StringUtils.isNotBlank(tradeJson)) {
			// A non-blank JSON string is parsed and shown directly, with no server request. Each
			// trade is given a sequential id from 0 in list order.
			CommunityTradeInfoResult result = new Gson()
					.fromJson(tradeJson, CommunityTradeInfoResult.class);
			if (result != null) {
				buildingName = result.getBuildingName();
				int idx = 0;
				for (CommunityTradeInfoResults trade : result.getResults()) {
					trade.setId(idx);
					idx++;
				}
				viewModel.setTradeInfoResult(result);
			}
		} else {
			// Without passed-in JSON, the first 25 trades are requested from offset 0 in the
			// current sort order.
			viewModel.loadTradeInfo(communityId, 0, 25, sortMode);
		}

		// set action bar
		setSupportActionBar(binding.toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setHomeAsUpIndicator(R.drawable.selector_actionbar_button_back);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			// buildingName is assigned only in the JSON branch above, so on the server-loading
			// path it is still null here.
			actionBar.setTitle(buildingName);
		}

		viewModel.getTradeInfo().observe(this, result -> appendResults(result));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.buy_community_trade, menu);
		MenuItem sortMenu = menu.findItem(R.id.sorting_community_trade);
		if (sortMenu != null) {
			switch (menuState) {
				case ENABLED:
					sortMenu.setEnabled(true);
					sortMenu.setIcon(R.drawable.selector_actionbar_button_sort);
					break;
				case DISABLED:
					sortMenu.setEnabled(false);
					sortMenu.setIcon(R.drawable.bar_sort_g);
					break;
			}
			Menu subMenu = sortMenu.getSubMenu();
			if (subMenu != null) {
				// Makes the sort group exclusive, so checking one item unchecks the others.
				subMenu.setGroupCheckable(R.id.menu_buy_community_trade_sorting, true, true);
				// Checks only the item whose sort code equals sortMode. For example, after a price
				// ascending choice, sortMode is 4 and only the price ascending item is checked.
				for (int subMenuId : sortMenuIds.keySet()) {
					int sortId = sortMenuIds.get(subMenuId);
					MenuItem item = subMenu.findItem(subMenuId);
					if (item != null && sortId == sortMode) {
						item.setChecked(true);
					}
				}
			}
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			// action bar 返回事件
			finish();
			overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
			return true;
		} else if (sortMenuIds.keySet().contains(id)) {
			// sort menu item 點選事件
			sortMode = sortMenuIds.get(id);
			// The reloaded list starts again from the first trade.
			loadedCount = 0;
			total = 0;
			// Setting loading blocks loadMore while the reloaded first page is pending.
			// invalidateOptionsMenu then rebuilds the menu so the check mark follows the new
			// sortMode.
			loading = true;
			item.setChecked(true);
			invalidateOptionsMenu();
			viewModel.loadTradeInfo(communityId, 0, 25, sortMode);
		}
		// Sort selections also fall through to the superclass rather than returning true here.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Sent in onStart, so a screen view is recorded every time the screen becomes visible, not
		// just once on creation.
		String path = "/community/building/dealprice/" + communityId;
		ScreenTracker.sendScreenView(this, path);
	}

	// 當社區成交歷史結果不為 null 時，更新已載入筆數與總筆數
	private void appendResults(@Nullable CommunityTradeInfoResult result) {
		if (result != null) {
			loading = false;
			this.total = result.getTotal();
			// Adds the page size to the running count. After a sort change, the count has been
			// reset to 0, so it restarts from the new first page.
			this.loadedCount += result.getResults().size();
		}
	}

	// 「讀取更多」時執行
	@Override
	public void loadMore() {
		if (!loading && loadedCount < total) {
			loading = true;
			int remainCount = total - loadedCount;
			int itemCount = Math.min(remainCount, 25);
			// With total 40 and 25 loaded, 15 trades are requested from offset 25, using the same
			// sortMode as the pages already shown.
			viewModel.loadTradeInfo(communityId, loadedCount, itemCount, sortMode);
		}
	}

	/**
	 * ENABLED shows the sort menu as active. DISABLED greys it out and makes it unselectable.
	 */
	public enum MenuState {
		ENABLED, DISABLED
	}
}
