/*
 * Lets the user choose how a search is scoped (area, MRT or school) and returns the resulting
 * SearchParams to the caller. onCreate parses the JSON params and mode from the intent and creates
 * this activity's own SearchCriteriaViewModel with them. Observers then log analytics and remember
 * the chosen scope button, scroll the two lists to the positions the view model emits, and finish
 * on action 9. On that action the SearchParams payload is written back as JSON with RESULT_OK,
 * which SearchCriteriaActivity reads under request 309.
 */
package com.syvatix.buyapp.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.internal.SearchParams;

import org.apache.commons.lang3.StringUtils;

import unnamed.ActivitySearchModeBinding;
import unnamed.SearchCriteriaViewModel;
import unnamed.SearchCriteriaViewModelFactory;

public class SearchModeActivity extends AppCompatActivity {
  public ActivitySearchModeBinding binding;
  public SearchCriteriaViewModel viewModel;
  /**
   * Stays null when the extra is missing or blank and is passed to the factory as it is.
   */
  public SearchParams searchParams;
  public int searchMode;
  /**
   * Last button id from getSelectedButton, used to label the confirm event; until one is emitted
   * it is 0, which gives an empty label.
   */
  public int selectedButton;

  @Override
  public void onBackPressed() {
    overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_search_mode);
    setSupportActionBar(binding.toolbar);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setHomeAsUpIndicator(R.drawable.selector_actionbar_button_back);
      actionBar.setHomeButtonEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    if (getIntent() != null) {
      String param = getIntent().getStringExtra("SEARCH_PARAMS");
      searchMode = getIntent().getIntExtra("SEARCH_MODE", 0);

      if (StringUtils.isNotBlank(param)) {
        searchParams = new Gson().fromJson(param, SearchParams.class);
      }
    }

    // ViewModelProvider scopes this view model to this activity, so it is separate from the
    // criteria screen's instance.
    viewModel = new ViewModelProvider(this,
                                      new SearchCriteriaViewModelFactory(getApplication(),
                                                                         searchMode,
                                                                         searchParams,
                                                                         102))
        .get(SearchCriteriaViewModel.class);
    binding.setViewModel(viewModel);
    binding.setLifecycleOwner(this);
    // After every layout pass the scroll view jumps to its right end; posting runs the scroll
    // after the layout has finished.
    binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
        () -> binding.scrollView.post(() -> binding.scrollView.fullScroll(View.FOCUS_RIGHT))
    );

    viewModel.getActions().observe(this, event -> {
      if (event == null) {
        return;
      }

      // 9: search params confirmed
      if (event.first == 9 && event.second instanceof SearchParams) {
        String actionType = "";
        Tracker buyAppTracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
        switch (selectedButton) {
          case R.id.button_area:
            actionType = searchMode == 2? "community_search_modification_by_area_go" : searchMode == 1? "rdprice_search_search_modification_by_area_go" : "search_search_modification_by_area_go";
            break;
          case R.id.button_mrt:
            actionType = searchMode == 2? "community_search_modification_by_mrt_go" : searchMode == 1? "rdprice_search_search_modification_by_mrt_go" : "search_search_modification_by_mrt_go";
            break;
          case R.id.button_school:
            actionType = searchMode == 2? "community_search_modification_by_school_go" : searchMode == 1? "rdprice_search_search_modification_by_school_go" : "search_search_modification_by_school_go";
            break;
        }
        // The category is "search" in every mode; only the label shows the mode and scope.
        buyAppTracker.send(new HitBuilders.EventBuilder().setCategory("search")
                               .setLabel(actionType)
                               .setAction("tap")
                               .build());

        SearchParams params = (SearchParams) event.second;
        // The launching intent is reused as the result, so its other extras go back too, and
        // SEARCH_PARAMS is replaced with the new JSON.
        Intent resultIntent = getIntent();
        resultIntent.putExtra("SEARCH_PARAMS", new Gson().toJson(params));
        setResult(RESULT_OK, resultIntent);
        finish();
      }
    });
    // Each emitted position scrolls the matching list without animation.
    viewModel.getFirstScrollPosition().observe(this,
                                               position -> binding.firstList.scrollToPosition(position));
    viewModel.getSecondScrollPosition().observe(this,
                                                position -> binding.secondList.scrollToPosition(position));
    viewModel.getSelectedButton().observe(this,
                                          buttonId -> {
                                            // Stored before logging so that a later confirm uses
                                            // the current button.
                                            selectedButton = buttonId;
                                            Tracker buyAppTracker = ((MainApplication)getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);

                                            String actionType = "";
                                            switch (buttonId) {
                                              case R.id.button_area:
                                                // The screen name is set before the screen view is
                                                // sent; an unlisted id sends the screen view without
                                                // changing it and logs an empty label.
                                                buyAppTracker.setScreenName(searchMode == 2? "community/search/area" : "/search/area");
                                                actionType = searchMode == 2? "community_search_modification_by_area" : searchMode == 1? "rdprice_search_search_modification_by_area" : "search_search_modification_by_area";
                                                break;
                                              case R.id.button_mrt:
                                                buyAppTracker.setScreenName(searchMode == 2? "community/search/mrt" : "/search/mrt");
                                                actionType = searchMode == 2? "community_search_modification_by_mrt" : searchMode == 1? "rdprice_search_search_modification_by_mrt" : "search_search_modification_by_mrt";
                                                break;
                                              case R.id.button_school:
                                                buyAppTracker.setScreenName(searchMode == 2? "community/search/school" : "/search/school");
                                                actionType = searchMode == 2? "community_search_modification_by_school" : searchMode == 1? "rdprice_search_search_modification_by_school" : "search_search_modification_by_school";
                                                break;
                                            }

                                            buyAppTracker.send(new HitBuilders.ScreenViewBuilder().build());
                                            buyAppTracker.send(new HitBuilders.EventBuilder()
                                                                   .setCategory("search")
                                                                   .setLabel(actionType)
                                                                   .setAction("tap")
                                                                   .build());
                                          });
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Finishing without setResult returns RESULT_CANCELED, which the criteria screen ignores.
        finish();
        overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
        break;
    }
    return true;
  }
}
