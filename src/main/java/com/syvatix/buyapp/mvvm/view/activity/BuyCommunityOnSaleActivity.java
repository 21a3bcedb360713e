/*
 * Shows the paged list of houses on sale in one community, taking the community id, on-sale count
 * and an optional content string from the launching intent. The view model loads pages of at most
 * 25 items. Each result observed from it updates the total and the running loaded count, which
 * loadMore uses to request the next page. Tapping an item sends an analytics event and opens the
 * house detail screen, forwarding that optional content string.
 */
package com.syvatix.buyapp.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.community.CommunityOnSaleResult;

import unnamed.ActivityBuyCommunityOnSaleBinding;
import unnamed.BuyHouseDetailViewModelFactory;
import unnamed.CommunityOnSaleViewModel;
import unnamed.PagedListener;
import unnamed.ScreenTracker;

public class BuyCommunityOnSaleActivity extends AppCompatActivity implements PagedListener {

	public ActivityBuyCommunityOnSaleBinding binding;
	/**
	 * onSaleCount comes from the intent and feeds the title and the view model factory. total and
	 * loadedCount track paging progress from server results.
	 */
	public int onSaleCount, total, loadedCount;
	public long communityId;
	public String ltmContent;
	public boolean loading;
	public CommunityOnSaleViewModel viewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_community_on_sale);
		// Get parameters
		if (getIntent() != null) {
			// Missing extras default to 0 and 0L, and ltmContent stays null. The screen path,
			// title and first load then all use those defaults.
			onSaleCount = getIntent().getIntExtra("COMMUNITY_ON_SALE_COUNT", 0);
			communityId = getIntent().getLongExtra("COMMUNITY_ID", 0L);
			ltmContent = getIntent().getStringExtra("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT");
		}
		String path = "/community/building/salelist/" + communityId;
		ScreenTracker.sendScreenView(this, path);
		// 建立 viewModel
		viewModel = new ViewModelProvider(this, new BuyHouseDetailViewModelFactory(
				getApplication(), onSaleCount)).get(CommunityOnSaleViewModel.class);
		binding.setViewModel(viewModel);
		binding.setActivity(this);
		binding.setLifecycleOwner(this);
		setSupportActionBar(binding.toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setHomeAsUpIndicator(R.drawable.selector_actionbar_button_back);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			String title = String
					.format(getString(R.string.community_more_on_sale_title), onSaleCount);
			actionBar.setTitle(title);
		}
		// 載入物件資料
		viewModel.loadOnSaleList(communityId, 0, 25);
		// Observation starts after the first request is issued. While that first page is pending,
		// total is still 0, so loadMore's check loadedCount < total fails and cannot fire a
		// duplicate request.
		viewModel.getOnSaleResult().observe(this, result -> appendResults(result));
		viewModel.getDetailClickEvent().observe(this, (bundle) -> onDetailClicked(bundle));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	// 當社區賣屋清單結果不為 null 時，更新已載入筆數與總筆數
	private void appendResults(@Nullable CommunityOnSaleResult result) {
		if (result != null) {
			loading = false;
			total = result.getTotal();
			// Counts rows cumulatively across pages, so it is the offset for the next request. The
			// total is replaced with each result.
			loadedCount += result.getResult().size();
			Log.d("Tessa", "item count= " + loadedCount);
		}
	}

	// 「讀取更多」時執行
	@Override
	public void loadMore() {
		// Requests at most 25 rows from offset loadedCount, and never more than remain. For
		// example, with total 60 and 50 loaded, remainCount is 10, so 10 rows are requested from
		// offset 50. loading blocks further calls until appendResults clears it.
		if (!loading && loadedCount < total) {
			loading = true;
			int remainCount = total - loadedCount;
			int itemCount = Math.min(remainCount, 25);
			viewModel.loadOnSaleList(communityId, loadedCount, itemCount);
		}
	}

	// 點擊某條物件資料項目
	private void onDetailClicked(Pair<Integer, HouseForSell> pair) {
		// Only events whose first value is 0 and that carry a house are handled. Other event codes
		// and empty pairs are ignored.
		if (pair == null || pair.first != 0 || pair.second == null) {
			return;
		}
		HouseForSell selectedHouse = pair.second;
		// 發送 GA 事件：在售清單 > 查看更多
		MainApplication application = (MainApplication) getApplicationContext();
		Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);
		tracker.send(new HitBuilders.EventBuilder()
				.setCategory("community_detail")
				.setAction("tap")
				.setLabel("community_detail_sale_list_moreinfo")
				.build());
		// 轉場至賣屋物件詳情的 Activity
		Intent intent = new Intent(this, BuyHouseDetailActivity.class);
		Bundle bundle = new Bundle();
		// The detail screen receives the house id and cover picture, search mode 0, and has
		// recommendations turned off.
		bundle.putLong("HFID", selectedHouse.getHFID());
		bundle.putString("Picture", selectedHouse.getCover());
		bundle.putInt("SEARCH_MODE", 0);
		bundle.putBoolean("SHOW_RECOMMEND", false);
		// The content string is forwarded only when the launching intent supplied one.
		if (ltmContent != null) {
			bundle.putString("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", ltmContent);
		}
		intent.putExtras(bundle);
		startActivity(intent);
		overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
	}
}
