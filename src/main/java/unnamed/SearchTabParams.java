package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.internal.SearchParams;

/**
 * One page of the keyword search: type 5 loads the hot keywords, type 6 the keyword history. The
 * page lists the keywords of the activity's KeywordSearchViewModel; a tap picks a keyword, the
 * clear icon of a history row deletes it.
 */
public class SearchTabParams extends Fragment {

    public static final String ARG_TYPE = "KEYWORD_PAGE_TYPE";
    public static final String ARG_SEARCH_MODE = "SEARCH_MODE";
    public static final String ARG_SEARCH_PARAMS = "SEARCH_PARAMS";
    public static final int TYPE_HOT = 5;
    public static final int TYPE_HISTORY = 6;

    public FragmentBuyKeywordPagerBinding binding;
    public KeywordSearchViewModel viewModel;
    public int type;

    public static SearchTabParams newInstance(int type, int searchMode, SearchParams searchParams) {
        SearchTabParams fragment = new SearchTabParams();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_SEARCH_MODE, searchMode);
        args.putSerializable(ARG_SEARCH_PARAMS, searchParams);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments() != null ? getArguments().getInt(ARG_TYPE, TYPE_HOT) : TYPE_HOT;
        // The activity made the view model with its factory; this returns that instance.
        viewModel = new ViewModelProvider(requireActivity()).get(KeywordSearchViewModel.class);
        if (type == TYPE_HOT) {
            viewModel.observeHotSearch();
        } else {
            viewModel.observeRecentSearch();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_keyword_pager, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }
}
