/*
 * Runs the keyword search screen for houses or communities. The user types a keyword or picks one
 * from a hot-search tab or a history tab, and the choice is saved to history and returned to the
 * caller. onCreate reads the search mode and SearchParams from the intent and builds the
 * KeywordSearchViewModel through a factory that receives them. It also sets up a two-page pager
 * whose tab selections ask the view model to load keywords for that position. Typed input reaches
 * saveKeyword through onEditorAction, while taps in the view model arrive as events in
 * handleEvent. saveKeyword stamps the keyword, inserts it into history, and finishes with
 * RESULT_OK and the keyword as JSON.
 */
package com.syvatix.buyapp.mvvm.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.syvatix.buyapp.HistoryUpdateTask;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaAutoCompleteObject;
import com.syvatix.buyapp.model.internal.SearchParams;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import unnamed.BuyHouseDetailViewModelFactory;
import unnamed.BuyKeywordBinding;
import unnamed.KeyboardUtils;
import unnamed.KeywordPagerAdapter;
import unnamed.KeywordSearchViewModel;
import unnamed.ScreenTracker;
import unnamed.SearchTabParams;

public class BuyKeywordActivity extends AppCompatActivity {

    public BuyKeywordBinding binding;
    public KeywordSearchViewModel viewModel;

    /**
     * Read from "SEARCH_MODE" and 0 when absent. Mode 0 picks the buy path for screen tracking,
     * and mode 2 switches analytics to community labels and skips the onStart screen view.
     */
    public int searchMode;
    public SearchParams searchParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_buy_keyword
        );

        if (getIntent() != null) {
            searchMode = getIntent().getIntExtra("SEARCH_MODE", 0);
            // searchParams is passed to the factory and to both tab fragments, and its keyword is
            // read below, so this screen relies on the caller supplying it.
            searchParams = (SearchParams) getIntent().getSerializableExtra("SEARCH_PARAMS");
        }

        // The factory carries the application, the mode and the params into the view model's
        // creation.
        viewModel = new ViewModelProvider(this,
                new BuyHouseDetailViewModelFactory(this.getApplication(), searchMode, searchParams)
        ).get(KeywordSearchViewModel.class);

        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // A non-blank incoming keyword pre-fills the view model, while blank or whitespace-only
        // keywords are ignored.
        if (StringUtils.isNotBlank(searchParams.getKeyword())) {
            viewModel.setKeyword(searchParams.getKeyword());
        }

        binding.keywordInput.setOnEditorActionListener(this::onEditorAction);

        viewModel.getEvents().observe(this, this::handleEvent);

        // Page 0 is built with tab code 5 and page 1 with code 6, and configureTab labels them hot
        // search and history by position.
        KeywordPagerAdapter pagerAdapter = new KeywordPagerAdapter(this);

        pagerAdapter.addFragment(SearchTabParams.newInstance(
                5, searchMode, searchParams)
        );

        pagerAdapter.addFragment(SearchTabParams.newInstance(
                6, searchMode, searchParams)
        );

        binding.viewPager.setAdapter(pagerAdapter);

        // Mode 0 is tracked under the buy path, and every other value, including 1 and 2, under
        // the community path.
        String screenName = searchMode == 0 ? "/buy/search/keyword_hot" : "/community/search/keyword_hot";
        ScreenTracker.trackScreen(getApplication().getApplicationContext(), screenName);

        // attach must follow setAdapter, because the mediator builds one tab per adapter page when
        // it is attached.
        new TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                this::configureTab).attach();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reaches the view model through the static accessor, and the tab position (0 for
                // hot, 1 for history) tells it which list to load.
                getViewModel(BuyKeywordActivity.this).loadKeywords(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped for mode 2. Every other mode sends a screen view under the same case_no name
        // each time the screen starts, including returns from the background.
        if (searchMode != 2) {
            Tracker tracker = ((MainApplication) this.getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
            // Set screen name.
            tracker.setScreenName("/search/case_no");

            // Send a screen view.
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    /**
     * Handles only IME_ACTION_DONE. Exactly one character shows the two-word hint toast and saves
     * nothing, while any other length is saved and closes the screen. Returning false leaves the
     * action unconsumed, so the keyboard's default handling still runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                SearchCriteriaAutoCompleteObject saveObject = new SearchCriteriaAutoCompleteObject();

                if ((v.getText().length() == 1)) {
                    Toast.makeText(this, this.getString(R.string.title_keyword_two_word_upper_hint), Toast.LENGTH_SHORT).show();
                } else {
                    saveObject.setKeyword(v.getText().toString());
                    saveKeyword(saveObject);
                }
                break;
        }

        return false;
    }

    private void handleEvent(Pair<Integer, Object> event) {
        if (event == null) {
            return;
        }

        // Code 0 saves a tapped keyword and returns it, code 2 deletes a history entry, code 1
        // closes without a result, and code 3 sends an analytics tap event. Cases 0 and 2 act only
        // when the payload is a SearchCriteriaAutoCompleteObject.
        switch (event.first) {
            //點選關鍵字
            case 0: {
                if (event.second instanceof SearchCriteriaAutoCompleteObject) {
                    saveKeyword((SearchCriteriaAutoCompleteObject) event.second);
                }
                break;
            }
            //刪除任一搜尋紀錄
            case 2: {
                if (event.second instanceof SearchCriteriaAutoCompleteObject) {
                    //delete keyword
                    SearchCriteriaAutoCompleteObject selectedkeyword = (SearchCriteriaAutoCompleteObject) event.second;
                    // Deletion uses HistoryUpdateTask with the same 3 argument that saveKeyword
                    // passes for inserts, and the screen stays open afterwards.
                    new HistoryUpdateTask(this, HistoryUpdateTask.Operation.DELETE,
                            3, selectedkeyword)
                            .execute();
                }
                break;
            }
            //backToSearchPage
            case 1: {
                // The keyboard is hidden before finish. No result is set, so the caller sees the
                // default canceled result.
                KeyboardUtils.hideKeyboard(this, new EditText[]{binding.keywordInput});
                this.finish();
                break;
            }
            //Ga
            case 3: {
                Tracker tracker = ((MainApplication) this.getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
                // Category and label depend only on mode 2, so modes 0 and 1 both report under
                // search.
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(searchMode == 2 ? "community_search" : "search")
                        .setAction("tap")
                        .setLabel(searchMode == 2 ? "community_search_search_keyword_cancel" : "search_search_keyword_case_no_cancel")
                        .build());
            }
        }
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        // Position 0 is the hot-search tab, and every other position, here only 1, is history.
        tab.setText(position == 0 ? getString(R.string.keyword_tab_hot_search) : getString(R.string.keyword_tab_history));
    }

    /**
     * Static accessor that the tab listener uses to reach this activity's view model.
     */
    public static KeywordSearchViewModel getViewModel(BuyKeywordActivity activity) {
        return activity.viewModel;
    }

    //存到搜尋紀錄，並回到搜尋頁
    public final void saveKeyword(SearchCriteriaAutoCompleteObject keyword) {
        //設定搜尋紀錄 排列順序
        keyword.setKeywordOrder(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance()
                .getTime()));

        //寫入搜尋紀錄
        new HistoryUpdateTask(this.getApplicationContext(), HistoryUpdateTask.Operation.INSERT,
                3, keyword)
                .execute();

        //backToSearchPage
        KeyboardUtils.hideKeyboard(this, new EditText[]{binding.keywordInput});

        // By this point the keyword carries an order string with fixed-width fields from year down
        // to second, so comparing two of them as text follows time, and its history insert has
        // been started. The keyword goes back as JSON inside the launching intent itself, so the
        // result still carries that intent's original extras such as SEARCH_MODE and
        // SEARCH_PARAMS.
        getIntent().putExtra(
                "BUNDLE_PARAMETER_KEYWORD",
                new Gson().toJson(keyword)
        );
        // The caller receives this intent with RESULT_OK in its activity-result callback.
        setResult(Activity.RESULT_OK, getIntent());
        this.finish();
    }
}
