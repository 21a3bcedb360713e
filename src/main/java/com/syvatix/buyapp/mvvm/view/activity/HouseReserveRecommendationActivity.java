/*
 * Shows the houses recommended after a reservation and lets the user open their details or reload.
 * The launching Intent supplies the recommendations as JSON, plus the reserver's name, phone and
 * notification flag. Every parsed recommendation is marked selected and passed to a
 * HouseReserveRecommendationViewModel built with those values. The ViewModel's action LiveData
 * drives navigation or reload, its error LiveData goes to SyvaTixErrorHandler, and its pageMode
 * field switches the toolbar and page-view name. Leaving by back or the up button returns
 * RESULT_OK, which closes the reservation screen that started this one.
 */
package com.syvatix.buyapp.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.SyvaTixErrorHandler;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.HouseReservationRecommend;
import com.syvatix.buyapp.model.gson.buy.HouseReservationRecommendObject;
import com.syvatix.buyapp.model.gson.buy.MultipleMessages;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import unnamed.BuyHouseDetailViewModelFactory;
import unnamed.HouseReserveRecommendationBinding;
import unnamed.HouseReserveRecommendationViewModel;
import unnamed.ScreenTracker;

public class HouseReserveRecommendationActivity extends AppCompatActivity {
    public static final String CLASS_NAME = HouseReserveRecommendationActivity.class.getName();
    public HouseReserveRecommendationBinding binding;
    public HouseReserveRecommendationViewModel viewModel;
    public List<HouseReservationRecommendObject> recommendations = new ArrayList<>();

    /**
     * Starts as "", but getStringExtra replaces it with null when the extra is absent.
     */
    public String reserveName = "";
    public String reservePhone = "";
    public boolean fromSubscribedNotification;
    /**
     * Kept so onDestroy can unregister the same callback instance from pageMode.
     */
    private Observable.OnPropertyChangedCallback pageModeCallback;

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 套用XML layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_house_reserve_remmondation);
        setSupportActionBar(binding.toolbar);

        // 設定Title
        setToolbarMode(0);

        if (getIntent() != null) {
            String jsonHouseReservationRecommend = getIntent().getStringExtra("BUNDLE_PARAMETER_HOUSE_RESERVATION_RECOMMEND");

            reserveName = getIntent().getStringExtra("BUNDLE_PARAMETER_RESERVE_NAME");
            reservePhone = getIntent().getStringExtra("BUNDLE_PARAMETER_RESERVE_PHONE");
            fromSubscribedNotification = getIntent().getBooleanExtra("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", false);

            // Blank or missing JSON leaves the list empty, and nothing is passed to the ViewModel.
            if (StringUtils.isNotBlank(jsonHouseReservationRecommend)) {
                HouseReservationRecommend houseReservationRecommend = new Gson().fromJson(jsonHouseReservationRecommend, HouseReservationRecommend.class);

                if (houseReservationRecommend != null && !houseReservationRecommend.getResults().isEmpty()) {
                    for (HouseReservationRecommendObject obj : houseReservationRecommend.getResults()) {
                        // Every recommendation starts out selected.
                        obj.setSelected(true);
                        recommendations.add(obj);
                    }
                }
            }
        }

        // 設定ViewModel
        viewModel = new ViewModelProvider(this, new BuyHouseDetailViewModelFactory(getApplication(), reserveName, reservePhone, fromSubscribedNotification)).
                get(HouseReserveRecommendationViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        if (recommendations != null && !recommendations.isEmpty()) {
            viewModel.setRecommendations(recommendations);
        }

        // 監聽推薦行為
        viewModel.getActionLiveData().observe(this, result -> {
            handleRecommendResult(result);
        });

        // 監聽API錯誤
        viewModel.getErrorLiveData().observe(this, error -> {
            handleError(error);
        });

        // 監聽頁面模式切換
        pageModeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Each change to pageMode updates the toolbar and sends a page view. Mode 0 uses
                // the rec_again name and any other mode the sent name.
                Integer mode = getViewModel(HouseReserveRecommendationActivity.this).pageMode.get();
                if (mode != null) {
                    updateToolbar(HouseReserveRecommendationActivity.this, mode);
                    ScreenTracker.trackScreen(HouseReserveRecommendationActivity.this, mode == 0 ? "/buy/message/rec_again" : "/buy/message/rec_again/sent");
                }
            }
        };
        viewModel.pageMode.addOnPropertyChangedCallback(pageModeCallback);

        // The callback only fires on later changes, so the current mode is applied once here.
        Integer currentMode = viewModel.pageMode.get();
        if (currentMode != null) {
            setToolbarMode(currentMode);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the ViewModel, which can outlive this activity, from holding a
        // callback that references it.
        if (viewModel != null && pageModeCallback != null) {
            viewModel.pageMode.removeOnPropertyChangedCallback(pageModeCallback);
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK);
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public final void setToolbarMode(int mode) {
        if (getSupportActionBar() != null) {
            // Mode 0 shows the back icon and the recommendation title. Any other mode shows the
            // close icon and the result title.
            getSupportActionBar().setHomeAsUpIndicator(mode == 0 ? R.drawable.selector_actionbar_button_back : R.drawable.selector_actionbar_button_close);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(mode == 0 ? R.string.title_reservation_recommend : R.string.title_result_of_reservation));
        }
    }

    // 推薦屋況操作結果
    private void handleRecommendResult(Pair result) {
        if (result == null) {
            return;
        }

        // The first element is an action code. Code 0 with a recommendation object opens that
        // house's detail page, 10026 reloads, and other codes are ignored.
        switch ((int) result.first) {
            case 0:
                if (result.second instanceof HouseReservationRecommendObject) {
                    HouseReservationRecommendObject recommendObj = (HouseReservationRecommendObject) result.second;
                    Intent intent = new Intent(HouseReserveRecommendationActivity.this, BuyHouseDetailActivity.class);
                    intent.putExtra("HFID", recommendObj.getHFID());
                    intent.putExtra("Picture", recommendObj.getCoverPicture());
                    intent.putExtra("SHOW_RECOMMEND", false);
                    intent.putExtra("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", "detail_more_recommend_detail");

                    // The detail page gets the reserver's name and phone for this HFID as JSON.
                    // The source tag is set only when the flow started from a subscribed
                    // notification.
                    MultipleMessages multipleMessages = new MultipleMessages(String.valueOf(recommendObj.getHFID()),
                            reserveName,
                            reservePhone,
                            fromSubscribedNotification ? "hf_buy_app_notilist" : "");
                    String jsonReservedDataList = new Gson().toJson(multipleMessages);
                    intent.putExtra("BUNDLE_PARAMETER_RESERVE_DATA", jsonReservedDataList);

                    startActivity(intent);
                }
                break;

            case 10026:
                viewModel.reload();
                break;

        }
    }

    // 收到伺服器回傳錯誤內容
    private void handleError(ServerError error) {
        // A null error is ignored.
        if (error != null) {
            new SyvaTixErrorHandler(this, CLASS_NAME, true).handled(error);
        }
    }


    /**
     * Static helpers used by the anonymous pageMode callback to reach this activity.
     */
    public static void updateToolbar(HouseReserveRecommendationActivity activity, int mode) {
        activity.setToolbarMode(mode);
    }

    public static HouseReserveRecommendationViewModel getViewModel(HouseReserveRecommendationActivity activity) {
        return activity.viewModel;
    }
}
