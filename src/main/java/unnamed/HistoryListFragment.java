/*
 * Shows a list whose mode comes from the fragment arguments: mode 3 loads collections through the
 * presenter, and any other mode loads history. Once the view exists, the binding receives the
 * presenter and mode, and the presenter's event stream is observed. Each event pair opens a house
 * or community detail screen for result. When that screen returns OK in mode 3 with data, the
 * returned id is handed back to the presenter to remove.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.HouseAndCommunityCommonObject;
import com.syvatix.buyapp.mvvm.view.activity.BuyCommunityDetailActivity;
import com.syvatix.buyapp.mvvm.view.activity.BuyHouseDetailActivity;

public class HistoryListFragment extends Fragment {
	
	public HistoryItemPresenter viewModel;
	public FragmentBuyHistoryListBinding binding;
	public int historyMode;
	
	/**
	 * Stores the mode boxed with putSerializable; onCreate reads it back with getInt.
	 */
	public static HistoryListFragment newInstance(int mode) {
		HistoryListFragment fragment = new HistoryListFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("HISTORY_MODE", mode);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewModel = new ViewModelProvider(this).get(HistoryItemPresenter.class);
		if (getArguments() != null) {
			historyMode = getArguments().getInt("HISTORY_MODE");
		}
		// Mode 3 loads collections; every other mode loads history, including a missing argument,
		// which leaves historyMode at 0.
		if (historyMode == 3) {
			viewModel.loadCollections();
		} else {
			viewModel.loadHistory();
		}
	}
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding =DataBindingUtil.inflate(inflater, R.layout.fragment_buy_history_list, container, false);
		return binding.getRoot();
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		binding.setViewModel(viewModel);
		binding.setHistoryMode(historyMode);
		// The lifecycle owner lets the layout observe the presenter's LiveData; events are tied to
		// the view lifecycle, so that observer stops when the view is destroyed.
		binding.setLifecycleOwner(this);
		if (viewModel.getEvents() != null) {
			viewModel.getEvents().observe(getViewLifecycleOwner(), event -> openHistoryDetail(event));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// Only collections mode reacts to a result for request 375; the returned id, 0 if the
			// extra is absent, goes to removeOffShelfItem.
			if (historyMode == 3 && requestCode == 375) {
				if (data != null) {
					long id = data.getLongExtra("BUNDLE_PARAMETER_OFF_SHELF_ITEM", 0);
					viewModel.removeOffShelfItem(id);
				}
			}
		}
	}
	
	private void openHistoryDetail(Pair iteminfo) {
		if (iteminfo == null) {
			return;
		}
		Intent intent = new Intent();
		// The pair's first element picks the screen: 0 opens the house detail and 1 the community
		// detail, each given an id and cover picture from the second element.
		switch ((Integer) iteminfo.first) {
			case 0:
				if (iteminfo.second instanceof HouseAndCommunityCommonObject) {
					HouseAndCommunityCommonObject item = (HouseAndCommunityCommonObject) iteminfo.second;
					intent.setClass(requireActivity(), BuyHouseDetailActivity.class);
					intent.putExtra("BUNDLE_PARAMETER_FROM_HISTORY", true);
					intent.putExtra("HFID", item.getHouse().getHFID());
					intent.putExtra("Picture", item.getHouse().getCover());
					intent.putExtra("SEARCH_MODE", 0);
				}
				break;
			case 1:
				if (iteminfo.second instanceof HouseAndCommunityCommonObject) {
					HouseAndCommunityCommonObject item = (HouseAndCommunityCommonObject) iteminfo.second;
					intent.setClass(requireActivity(), BuyCommunityDetailActivity.class);
					intent.putExtra("SEARCH_MODE", 2);
					intent.putExtra("BUNDLE_PARAMETER_COMMUNITY_ID", item.getCommunity().getID());
					intent.putExtra("Picture", item.getCommunity().getCover());
				}
				break;
		}
		intent.putExtra("BUNDLE_PARAMETER_FROM_HISTORY", true);
		// Request code 375 is what onActivityResult checks when the detail screen returns.
		startActivityForResult(intent, 375);
		if (getActivity() != null) {
			getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
		}
	}
}
