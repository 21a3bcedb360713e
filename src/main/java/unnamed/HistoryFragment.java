/*
 * Builds a two-tab pager. A FragmentStateAdapter creates one HistoryListFragment per entry in
 * MODES, and TabLayoutMediator labels each tab from TITLES at the same position. onResume reports
 * the screen and sets the title through MainActivity, so the fragment must be hosted by that
 * activity or the cast fails.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.R;

/**
 * The drawer's history screen: recently viewed houses and communities, one tab each.
 */
public class HistoryFragment extends MainScreenFragment {

    // HistoryListFragment modes: 3 houses, 2 communities.
    private static final int[] MODES = {3, 2};
    /**
     * This array runs parallel to MODES: index i gives the title for mode MODES[i]. Since the item
     * count comes from MODES.length, a shorter TITLES would throw when the tabs are labelled.
     */
    private static final int[] TITLES = {R.string.history_tab_house, R.string.history_tab_community};

    public FragmentBuyHistoryBinding binding;

    public HistoryFragment() {
        super();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is created here and kept in a field, because onViewCreated reads the pager
        // and tabs through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_history, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing this fragment ties the pages to its child fragment manager and lifecycle.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // A fresh list fragment is made whenever the pager needs the page at this
                // position.
                return HistoryListFragment.newInstance(MODES[position]);
            }

            @Override
            public int getItemCount() {
                return MODES.length;
            }
        });
        // attach must come after setAdapter, because TabLayoutMediator throws if the ViewPager2
        // has no adapter.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(TITLES[position])).attach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so each return to the screen is reported again.
        ScreenTracker.trackScreen(getContext(), "/history");
        ((MainActivity) requireActivity()).setTitleText(getString(R.string.drawer_menu_history));
    }
}
