/*
 * Collects buy-search criteria through a SearchCriteriaViewModel and carries out the numbered
 * action events it emits. onCreate reads the mode and source page from the intent, loads the
 * stored SearchParams for that mode, builds the view model with them and wires observers for
 * actions, errors, expanded condition containers and the current params. Actions open child
 * screens (keyword 307, login 308, search mode 309), show dialogs and toasts, or open the result
 * screen. Results from the child screens come back through onActivityResult into the view model.
 * The searchParams field follows the view model's LiveData, so saving, navigation and child
 * intents use the current criteria.
 */
package com.syvatix.buyapp.mvvm.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.syvatix.buyapp.LoginActivity;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.SyvaTixErrorHandler;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaAutoCompleteObject;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaButtonObject;
import com.syvatix.buyapp.model.gson.subscribedNotification.RemoveOrSubscribedNotificationResult;
import com.syvatix.buyapp.model.internal.SearchParams;
import com.syvatix.buyapp.mvvm.view.SearchCriteriaConditionView;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import unnamed.ActivitySearchCriteriaBinding;
import unnamed.SearchCriteriaViewModel;
import unnamed.SearchCriteriaViewModelFactory;
import unnamed.SearchHistoryRecorder;
import unnamed.SearchConditionStore;
import unnamed.SearchResultNavigator;
import unnamed.SearchStateChangedEvent;
import unnamed.ViewSearchCriteriaPriceDialogBinding;

public class SearchCriteriaActivity extends AppCompatActivity {
  /**
   * Passed as the tag to every SyvaTixErrorHandler created for view model errors.
   */
  public static final String className = SearchCriteriaActivity.class.getName();
  public ActivitySearchCriteriaBinding binding;
  /**
   * Last container the view model emitted; it stays null until the first emission, so action 2
   * selects nothing before then.
   */
  public ViewGroup conditionContainer;
  /**
   * Loaded in onCreate, then replaced by the mode page's result and by each value of the view
   * model's getSearchParams LiveData.
   */
  public SearchParams searchParams;
  public SearchCriteriaViewModel viewModel;
  /**
   * From the "SEARCH_MODE" extra, 0 by default; 1 selects the rdprice analytics labels and 2 the
   * community labels and community result screen.
   */
  public int searchMode;
  /**
   * Created afresh for each action 1 and closed by action 3; it is not cancelable, so the back key
   * does not close it.
   */
  public Dialog priceDialog;
  /**
   * From the "page_from_search_list" extra; 1 switches the result screen names to their map
   * variants.
   */
  public int fromPage;

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Canceled results are ignored, so the current criteria stay as they were.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 307: // keyword page
          // If no data comes back, an empty auto-complete object is passed, which clears the
          // keyword in the view model.
          SearchCriteriaAutoCompleteObject autoCompleteObject = new SearchCriteriaAutoCompleteObject();
          if (data != null) {
            String keyword = data.getStringExtra("BUNDLE_PARAMETER_KEYWORD");
            autoCompleteObject = new Gson().fromJson(keyword, SearchCriteriaAutoCompleteObject.class);
          }
          viewModel.setKeyword(autoCompleteObject);
          break;
        case 308: // login page
          viewModel.onLoginSuccess();
          break;
        case 309: // search mode page
          if (data != null) {
            String result = data.getStringExtra("SEARCH_PARAMS");
            // A blank or missing result leaves the current params untouched.
            if (StringUtils.isNotBlank(result)) {
              // The field is set here as well as pushed to the view model, so it holds the
              // returned criteria at once.
              searchParams = new Gson().fromJson(result, SearchParams.class);
              viewModel.applySearchParams(searchParams);
            }
          }
          break;
      }
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Replaces the default exit transition with the fade and slide-out pair also used by the Up
    // button.
    overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_search_criteria);
    setSupportActionBar(binding.toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setHomeAsUpIndicator(R.drawable.selector_actionbar_button_back);
      actionBar.setHomeButtonEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    if (getIntent() != null) {
      searchMode = getIntent().getIntExtra("SEARCH_MODE", 0);
      fromPage = getIntent().getIntExtra("page_from_search_list", 0);
    }

    // get SearchParams
    searchParams = SearchConditionStore.loadSearchParams(getApplicationContext(), searchMode);
    // ViewModelProvider returns the existing view model after a configuration change, so the
    // factory arguments only count on first creation.
    viewModel = new ViewModelProvider(this,
        new SearchCriteriaViewModelFactory(getApplication(), searchMode, searchParams, 101))
        .get(SearchCriteriaViewModel.class);
    // Without a lifecycle owner, LiveData bound in the layout would not update the views.
    binding.setLifecycleOwner(this);
    binding.setViewModel(viewModel);
    binding.setSearchMode(searchMode);

    SharedPreferences preferences = getSharedPreferences(
        "PREFERENCE_NAME_SYVATIX",
        Context.MODE_PRIVATE
    );
    // The subscription prompt is shown only in mode 0 and only when the preference is set; it
    // defaults to false.
    boolean showSubscribedPrompt = (
        searchMode == 0
        && preferences.getBoolean("PREFERENCE_KEY_SHOW_SUBSCRIBED_PROMPT_IN_SEARCH", false));
    viewModel.setShowSubscribedPrompt(showSubscribedPrompt);

    // Clearing the field also sends an empty keyword object, so the view model drops the keyword
    // as well as the text.
    binding.keywordLayout.setEndIconOnClickListener(v -> {
      binding.keywordEditText.setText("");
      viewModel.setKeyword(new SearchCriteriaAutoCompleteObject());
    });

    // This is observed with the activity as lifecycle owner, so events are delivered while it is
    // started.
    viewModel.getActions().observe(this, event -> {
      if (event ==  null) {
        return;
      }

      // Mode 1 uses rdprice_ labels and every other mode the plain ones; mode 2 then overrides
      // only reset and go, so its price label and category stay those of mode 0.
      String searchCriteriaPriceLabel = searchMode == 1
          ? "rdprice_search_search_price" : "search_search_price";
      String searchCriteriaResetLabel = searchMode == 1
          ? "rdprice_search_search_reset" : "search_search_reset";
      String searchCriteriaGoLabel = searchMode == 1
          ? "rdprice_search_search_go" : "search_search_go";
      String category = searchMode == 1
          ? "rdprice_search" : "search";

      if (searchMode == 2) {
        searchCriteriaResetLabel = "community_search_keyword_reset";
        searchCriteriaGoLabel = "community_search_go";
      }

      Tracker tracker =
          ((MainApplication)getApplication())
              .getTracker(MainApplication.TrackerType.APP_TRACKER);
      // Events with no code do nothing.
      if (event.first == null) {
        return;
      }
      switch (event.first) {
        case 5: // go to search result
          HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
              .setCategory(category)
              .setAction("tap")
              .setLabel(searchCriteriaGoLabel);
          tracker.send(eventBuilder.build());

          // Picks the screen name handed to the result screen, with the keyword ahead of the data
          // unit; for example mode 0, no keyword, unit 2 and fromPage 1 give
          // "house_map_search_result_mrt". Unit values other than 1 to 4 leave it empty.
          String screenname = "";
          if (searchMode == 1) {
            if (fromPage == 1) {
              screenname = "house_map_search_result_rdprice";
            } else {
              screenname = "house_rdprice_search_result";
            }
          } else {
            if (StringUtils.isNotBlank(searchParams.getKeyword())) {
              if (fromPage == 1) {
                screenname = "house_map_search_result_keyword";
              } else {
                screenname = "house_keyword_search_result";
              }
            } else if (searchParams != null) {
              switch (searchParams.getSearchDataUnit()) {
                case 1: // area
                  if (fromPage == 1) {
                    if (searchMode == 2) {
                      screenname = "house_map_search_result_community_area";
                    } else {
                      screenname = "house_map_search_result_area";
                    }
                  } else {
                    if (searchMode == 2) {
                      screenname = "house_community_area_search_result";
                    } else {
                      screenname = "house_area_search_result";
                    }
                  }
                  break;
                case 2: // mrt
                // Unit 4 shares the MRT screen names with unit 2.
                case 4:
                  if (fromPage == 1) {
                    if (searchMode == 2) {
                      screenname = "house_map_search_result_community_mrt";
                    } else {
                      screenname = "house_map_search_result_mrt";
                    }
                  } else {
                    if (searchMode == 2) {
                      screenname = "house_community_mrt_search_result";
                    } else {
                      screenname = "house_mrt_search_result";
                    }
                  }
                  break;
                case 3: // school district
                  // Community mode has no school district screen name, so it stays empty.
                  if (searchMode == 2) {
                    break;
                  }
                  if (fromPage == 1) {
                    screenname = "house_map_search_result_school";
                  } else {
                    screenname = "house_school_search_result";
                  }
                  break;
              }
            }
          }

          // Only non-community searches are written to the search history.
          if (searchMode == 2) {
            SearchResultNavigator.openCommunitySearchResult(this, searchParams, screenname);
          } else {
            SearchResultNavigator.openSearchResult(this, searchParams, screenname);
            SearchHistoryRecorder.record(this, searchParams);
          }

          // The criteria are saved under the current mode and a SearchStateChangedEvent is posted
          // before the screen closes.
          SearchConditionStore.saveSearchParamsForType(getApplicationContext(), searchParams, searchMode);
          EventBus.getDefault().post(new SearchStateChangedEvent());
          finish();
          break;
        case 7: // show toast
          // The payload must be a RemoveOrSubscribedNotificationResult, because it is cast without
          // a type check.
          Object result = event.second;
          if (result != null) {
            Toast.makeText(this,  ((RemoveOrSubscribedNotificationResult)result).getMessage(), Toast.LENGTH_SHORT).show();
          }
          break;
        case 1: // show price dialog
          tracker.send(
              new HitBuilders.EventBuilder()
                  .setCategory(category)
                  .setAction("tap")
                  .setLabel(searchCriteriaPriceLabel)
                  .build());

          // Each action 1 builds a new dialog and overwrites the reference that action 3
          // dismisses.
          priceDialog = new Dialog(this);
          priceDialog.setCancelable(false);
          ViewSearchCriteriaPriceDialogBinding priceDialogBinding =
              DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_search_criteria_price_dialog, null, false);
          priceDialog.setContentView(priceDialogBinding.getRoot());
          // The dialog binds to the same view model, so prices picked in it change the same
          // criteria.
          priceDialogBinding.setViewModel(viewModel);
          priceDialogBinding.setLifecycleOwner(this);
          priceDialog.show();
          break;
        case 3: // dismiss price dialog
          if (priceDialog != null) {
            priceDialog.dismiss();
          }
          break;
        case 2: // auto select a condition button
          Object object = event.second;
          // The button is offered to every SearchCriteriaConditionView child of the last expanded
          // container; other children are skipped.
          if (object instanceof SearchCriteriaButtonObject && conditionContainer != null) {
            final SearchCriteriaButtonObject buttonObject = (SearchCriteriaButtonObject) object;
            for (int i = 0; i < conditionContainer.getChildCount(); i++) {
              if (conditionContainer.getChildAt(i) != null
                  && conditionContainer.getChildAt(i) instanceof SearchCriteriaConditionView) {
                ((SearchCriteriaConditionView) conditionContainer.getChildAt(i)).selectButton(buttonObject);
              }
            }
          }
          break;
        case 8: // ask to log in
          AlertDialog.Builder builder = new AlertDialog.Builder(this)
              .setTitle(getString(R.string.dialog_title_login))
              .setMessage(getString(R.string.dialog_message_login))
              .setNegativeButton(getString(R.string.dialog_action_cancel),
                                 (dialog, which) -> dialog.dismiss())
              .setPositiveButton(getString(R.string.dialog_action_login),
                                 (dialog, which) -> {
                                   // Started with request 308 so that a successful login reaches
                                   // viewModel.onLoginSuccess.
                                   Intent intent = new Intent(this, LoginActivity.class);
                                   startActivityForResult(intent, 308);
                                 });
          builder.show();
          break;
        case 6: // open keyword page
          tracker.send(new HitBuilders.EventBuilder()
                           .setCategory("search")
                           .setAction("tap")
                           .setLabel(searchMode == 2 ? "community_search_search_keyword" : "search_search_keyword_case_no")
                           .build());
          Intent intent = new Intent(this, BuyKeywordActivity.class);
          intent.putExtra("SEARCH_MODE", searchMode);
          // The keyword page receives the SearchParams object itself, while the mode page receives
          // it as JSON.
          intent.putExtra("SEARCH_PARAMS", searchParams);
          startActivityForResult(intent, 307);
          break;
        case 0: // open search mode page
          Intent modeSelectIntent = new Intent(this, SearchModeActivity.class);
          // Sent as JSON under "SEARCH_PARAMS", the string extra SearchModeActivity parses.
          modeSelectIntent.putExtra("SEARCH_PARAMS", new Gson().toJson(searchParams));
          modeSelectIntent.putExtra("SEARCH_MODE", searchMode);
          startActivityForResult(modeSelectIntent, 309);
          break;
        case 4: // reset search conditions
          tracker.send(
              new HitBuilders.EventBuilder()
                  .setCategory(searchMode == 2 ? "community_search" : category)
                  .setAction("tap")
                  .setLabel(searchCriteriaResetLabel)
                  .build());
          new AlertDialog.Builder(this)
              .setMessage(getString(R.string.search_reset_alert_dialog_message))
              .setPositiveButton(getString(R.string.search_reset_positive_button), (dialog, which) -> {
                // The reset runs only after confirmation; what is saved is this.searchParams,
                // which the getSearchParams observer keeps in step with the view model.
                viewModel.resetSearchParams();
                SearchConditionStore.saveSearchParamsForType(getApplicationContext(), searchParams, searchMode);
                EventBus.getDefault().post(new SearchStateChangedEvent());
              })
              .setNegativeButton(getString(R.string.action_cancel), (dialog, which) -> dialog.dismiss())
              .show();
          break;
      }
    });
    viewModel.getErrors().observe(this, error -> {
      // Each error gets a new handler tagged with this activity's class name.
      new SyvaTixErrorHandler(getApplication(), className, true).handled(error);
    });
    viewModel.getConditionContainer().observe(this, container -> {
      if (container == null) {
        return;
      }

      // Kept so that action 2 can find the condition views to select.
      conditionContainer = container;
      String action = "";
      // Maps the expanded section to an analytics label; unlisted ids send an empty label.
      switch (container.getId()) {
        case R.id.layout_search_age_expand:
          action = searchMode == 2? "community_search_age" : "search_search_age";
          break;
        case R.id.layout_search_usage_expand:
          action = "search_search_use";
          break;
        case R.id.layout_search_feature_expand:
          action = "search_search_tag";
          break;
        case R.id.layout_search_footage_expand:
          action = "search_search_square";
          break;
        case R.id.layout_search_building_type_expand:
          action = "search_search_type";
          break;
        case R.id.layout_search_community_building_type_expand:
          action = "community_search_type";
          break;
        case R.id.layout_search_structure_expand:
          action = "search_search_room";
          break;
        case R.id.layout_search_parking_space_expand:
          action = "search_search_parking";
          break;
        case R.id.layout_search_unit_price_expand:
          action = "community_search_unit_price";
          break;
        case R.id.layout_search_lower_actual_price_expand:
          action = "rdprice_search_search_low_actualprice";
          break;
      }
      String category = searchMode == 1? "rdprice_search" : searchMode == 2? "community_search" : "search";
      Tracker buyAppTracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
      buyAppTracker.send(new HitBuilders.EventBuilder()
                             .setCategory(category)
                             .setAction("tap")
                             .setLabel(action)
                             .build());
    });
    // Keeps the field equal to the view model's current params for saving and for child intents.
    viewModel.getSearchParams().observe(this, searchParams -> this.searchParams = searchParams);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Up finishes with the same transition as the back key.
        finish();
        overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Only community mode reports a screen view each time the screen starts.
    if (searchMode == 2) {
      Tracker tracker = ((MainApplication)getApplication())
          .getTracker(MainApplication.TrackerType.APP_TRACKER);
      tracker.setScreenName("community/search");
      tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
  }
}
