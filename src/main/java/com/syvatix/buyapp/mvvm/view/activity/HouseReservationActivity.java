/*
 * Runs the house reservation and message form. It reads listing and tracking details from the
 * launching Intent, binds them with a ReservationViewModel into the layout, and reacts to the
 * ViewModel's LiveData results. A successful reservation shows a modal dialog. Its button logs the
 * reservation to several trackers, then either closes the screen or opens
 * HouseReserveRecommendationActivity with request code 110; an OK result from that screen closes
 * this one too. A book-all result is handed back to the caller as an OK result, a posted message
 * shows a toast and closes, and server errors go to SyvaTixErrorHandler.
 */
package com.syvatix.buyapp.mvvm.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MenuItem;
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
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.SyvaTixErrorHandler;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.BookAllResultObject;
import com.syvatix.buyapp.model.gson.buy.HouseReservationRecommend;
import com.syvatix.buyapp.model.gson.buy.MultipleMessagesResult;

import java.util.Date;

import unnamed.AccountTokenSaver;
import unnamed.AdEventTracker;
import unnamed.AgentModel;
import unnamed.BaseDataBinding;
import unnamed.EventLogger;
import unnamed.ReservationViewModel;
import unnamed.ScreenTracker;

public class HouseReservationActivity extends AppCompatActivity implements AgentModel {
    public static final String CLASS_NAME = HouseReservationActivity.class.getName();
    public BaseDataBinding binding;
    public ReservationViewModel viewModel;

    /**
     * Listing context copied from the launching Intent in onCreate. The string fields have null
     * replaced by "", so recordReservation passes "" rather than null to the trackers.
     */
    public int searchMode;
    public int reservationMode;
    public long hfid;
    public double price;
    /**
     * Set from the reservation result just before its dialog is built, and read by
     * recordReservation when the user confirms. Until then it is null, which String.valueOf turns
     * into the text "null".
     */
    public String messageId;
    public long communityId;
    public String caseType;
    public String caseName;
    public String brand;
    public String county;
    public String district;
    public boolean fromSubscribedNotification;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is applied after super, the same one the up button uses in
        // onOptionsItemSelected.
        overridePendingTransition(R.anim.fade_forward, R.anim.move_out_bottom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 套用XML layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_house_reservation);
        setSupportActionBar(binding.toolbar);

        // 設定ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.selector_actionbar_button_back);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // 設定ViewModel
        viewModel = new ViewModelProvider(this).get(ReservationViewModel.class);
        // setDetail exposes this activity to the layout, for example for showAgreement from
        // AgentModel. setLifecycleOwner is needed so LiveData bound in the layout refreshes the
        // views.
        binding.setDetail(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // 接收Intent資訊
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to defaults: 0 for both modes, -1 for HFID, 0 for price and
            // false for the notification flag.
            searchMode = intent.getIntExtra("SEARCH_MODE", 0);
            reservationMode = intent.getIntExtra("RESERVATION_MODE", 0);
            hfid = intent.getLongExtra("HFID", -1);
            price = intent.getDoubleExtra("Price", 0);
            fromSubscribedNotification = intent.getBooleanExtra("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", false);

            // The ViewModel receives the reservation mode as its type before any observer is
            // registered.
            viewModel.type = reservationMode;
            communityId = intent.getLongExtra("COMMUNITY_ID",0);
            caseType = intent.getStringExtra("caseType");
            caseType = (caseType == null ? "" : caseType);
            caseName = intent.getStringExtra("caseName");
            caseName = (caseName == null ? "" : caseName);
            brand = intent.getStringExtra("brand");
            brand = (brand == null ? "" : brand);
            county = intent.getStringExtra("county");
            county = (county == null ? "" : county);
            district = intent.getStringExtra("district");
            district = (district == null ? "" : district);


            // 監聽表單發送結果
            viewModel.getMessageResultLiveData().observe(this, result -> {
                handlePostResult(result);
            });
            // 監聽表單內容並回報GA給行銷
            viewModel.getMediatorLiveData().observe(this, result -> {
                trackSendMessage(result);
            });

            // 監聽預約結果
            viewModel.getResultLiveData().observe(this, result -> {
                handleReserveResult(result);
            });

            // 監聽預約全部結果
            viewModel.getBookAllLiveData().observe(this, result -> {
                handleBookAllResult(result);
            });

            // 監聽購屋意圖
            viewModel.getBuyModeLiveData().observe(this, result -> trackMessageType(result));
        } else {
            // Without an Intent the screen shows a timeout message and closes without registering
            // any observer.
            Toast.makeText(this, getString(R.string.error_message_timeout), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the agreement or recommendation screen sends
        // another page view.
        trackPageView();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.fade_forward, R.anim.move_out_bottom);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    // 預約結果
    private void handleReserveResult(ReservationViewModel.ResultHolder result) {
        // A null reserve result means the call failed, and the errors held in the result are
        // handled instead.
        if (result.getReserveResult() != null) {
            // No dialog is built once the activity is finishing.
            if(!isFinishing()) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                // The message id captured here is the one recordReservation later reports.
                messageId = result.getReserveResult().getMessageID();
                HouseReservationRecommend recommend = result.getRecommend();

                // A recommendation with at least one result gets the "go" dialog. A null
                // recommendation or an empty list gets the plain confirm dialog.
                if (recommend != null && !recommend.getResults().isEmpty()) {
                    buildRecommendDialog(alertDialog, recommend, result);
                } else {
                    // 預約成功結果：無推薦屋況
                    buildNoRecommendDialog(alertDialog);
                }

                // 預約成功結果
                showResultDialog(alertDialog);
            }
        } else { //Call API fail
            handleReserveError(result);
        }
    }

    private void handleBookAllResult(BookAllResultObject result) {
        if (result.getReserveResult() != null) {
            MultipleMessagesResult messageResult = result.getReserveResult();
            if (messageResult != null) {
                // Only modes 1001 and 1002 hand the result back; in other modes nothing happens
                // and the form stays open. The returned Intent always carries mode 1001, the
                // form's name and phone, the notification flag, and the multiple-message result as
                // JSON.
                if (reservationMode == 1001 ||
                    reservationMode == 1002 ){
                    Intent bookAllResultIntent = new Intent();
                    bookAllResultIntent.putExtra("RESERVATION_MODE", 1001);
                    bookAllResultIntent.putExtra("BUNDLE_PARAMETER_RESERVE_NAME", viewModel.getFullNameLiveData().getValue());
                    bookAllResultIntent.putExtra("BUNDLE_PARAMETER_RESERVE_PHONE", viewModel.getPhoneLiveData().getValue());
                    bookAllResultIntent.putExtra("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", fromSubscribedNotification);

                    String jsonBookAllResult = new Gson().toJson(messageResult);

                    bookAllResultIntent.putExtra("BUNDLE_PARAMETER_BOOK_ALL_DATA_LIST_RESULT", jsonBookAllResult);
                    setResult(RESULT_OK, bookAllResultIntent);

                    finish();
                }
            }
        } else {
            // On failure only the error stored under key 1 is shown. A missing map or key shows
            // nothing.
            if (result.getErrorMap() != null) {
                if (result.getErrorMap().get(1) != null) {
                    ServerError serverError = result.getErrorMap().get(1);
                    new SyvaTixErrorHandler(HouseReservationActivity.this, CLASS_NAME, true).handled(serverError);
                }
            }
        }

    }

    // 預約錯誤
    public final void handleReserveError(ReservationViewModel.ResultHolder result) {
        // As with book-all, only the error under key 1 is passed to SyvaTixErrorHandler.
        if (result.getErrors() != null) {
            if (result.getErrors().get(1) != null) {
                ServerError serverError = result.getErrors().get(1);
                new SyvaTixErrorHandler(HouseReservationActivity.this, CLASS_NAME, true).handled(serverError);
            }
        }
    }


    // 排除返回鍵無效
    public static boolean isBackKeyPressed(DialogInterface arg0, int keyCode, KeyEvent event) {
        // Returning true consumes the key. The first back press therefore does nothing to the
        // result dialog, while other keys and repeated back events are passed on.
        return (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
    }


    // 留言發送結果
    private void handlePostResult(Pair result) {
        // The Pair holds either a success value in first or a ServerError in second. Success wins
        // if both are set, and nothing happens if neither is.
        if (result.first != null) {
            Toast.makeText(HouseReservationActivity.this, getText(R.string.house_reservation_toast_message_post_succeed), Toast.LENGTH_SHORT).show();
            finish();
            overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
        } else if (result.second != null) {
            new SyvaTixErrorHandler(HouseReservationActivity.this, CLASS_NAME, true).handled((ServerError)result.second);
        }
    }


    // 留言資料填寫
    private void trackSendMessage(Pair result) {
        if (result == null) {
            return;
        }

        Object first = result.first;
        // Only a first value of 100 sends an event. searchMode 2 picks the community-detail label,
        // and any other mode picks the search label.
        if (first != null && (Integer) first == 100) {
            Tracker tracker = ((MainApplication)getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
            if (searchMode == 2) {
                // 社區詳細
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("community_detail")
                        .setAction("tap")
                        .setLabel("community_detail_message_go")
                        .build());
            }
            // 一般搜尋
            else {
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("search")
                        .setAction("tap")
                        .setLabel("search_detail_leave_message_go")
                        .build());
            }
        }
    }


    // 購屋意圖
    private void trackMessageType(Boolean isBuy) {
        // true is reported with the buy label and false with the sale label, both under the
        // community-detail category.
        Tracker tracker = ((MainApplication)getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("community_detail")
                .setAction("tap")
                .setLabel(isBuy ? "community_detail_message_buy" : "community_detail_message_sale")
                .build());
    }


    public final void showResultDialog(AlertDialog.Builder alertDialog) {
        Dialog makeDialog = alertDialog.create();
        // With outside touches ignored and back consumed by isBackKeyPressed, the positive button
        // is the normal way to leave the dialog.
        makeDialog.setCanceledOnTouchOutside(false);
        makeDialog.setOnKeyListener((dialog, keyCode, event) -> {
            return isBackKeyPressed(dialog, keyCode, event);
        });
        makeDialog.show();
    }

    public final Intent createRecommendIntent(ReservationViewModel.ResultHolder result) {
        // The recommendation screen receives both modes, the recommendation serialised back to
        // JSON with Gson, and the form's current name and phone.
        Intent recommendIntent = new Intent(HouseReservationActivity.this, HouseReserveRecommendationActivity.class);
        recommendIntent.putExtra("SEARCH_MODE", searchMode);
        recommendIntent.putExtra("RESERVATION_MODE", reservationMode);

        String jsonRecommend = new Gson().toJson(result.getRecommend());
        recommendIntent.putExtra("BUNDLE_PARAMETER_HOUSE_RESERVATION_RECOMMEND", jsonRecommend);
        recommendIntent.putExtra("BUNDLE_PARAMETER_RESERVE_NAME", viewModel.getFullNameLiveData().getValue());
        recommendIntent.putExtra("BUNDLE_PARAMETER_RESERVE_PHONE", viewModel.getPhoneLiveData().getValue());
        recommendIntent.putExtra("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", fromSubscribedNotification);
        return recommendIntent;
    }

    public final void recordReservation() {
        // Each tracker gets the HFID as text with the price and case fields, and the phone is
        // saved under the same HFID. The timestamp is milliseconds divided by 1000 and cast to
        // int; for example, 5,250 ms becomes 5.
        EventLogger.logPurchase(getApplicationContext(), Long.toString(hfid));
        ScreenTracker.trackReservationValue(getApplicationContext(), Long.toString(hfid), price, caseType);
        ScreenTracker.trackReservationDetail(getApplicationContext(), String.valueOf(hfid), price, caseName, county, district, brand, String.valueOf(messageId));
        AccountTokenSaver.saveReservationPhone(getApplicationContext(), Long.toString(hfid), viewModel.getPhoneLiveData().getValue());
        AdEventTracker.trackReservation(county, district, price, String.valueOf(hfid), (int) (new Date().getTime() / 1000));
    }

    public final void trackPageView() {
        // Maps the reservation mode to a screen name. Three community modes append the community
        // id, so mode 1012 with id 42 gives "/community/building/message/42". Modes not listed
        // keep "" and that empty name is still sent.
        String screenName = "";
        switch (reservationMode) {
            case 1004: {
                screenName = "/notification/follow_require/message";
            }
            break;
            case 1005: {
                screenName = "/notification/follow_community/message";
            }
            break;
            case 1010: {
                screenName = "/community/building/album/message/" + communityId;
            }
            break;
            case 1013: {
                screenName = "/buy/house/message";
            }
            break;
            case 1012: {
                screenName = "/community/building/message/" + communityId;
            }
            break;
            case 1009: {
                screenName = "/buy/house/album/message";
            }
            break;
            case 1011: {
                screenName = "/buy/house/vr/message";
            }
            break;
            case 1015: {
                screenName = "/buy/house/photo/message";
            }
            break;
            case 1016: {
                screenName = "/community/building/photo/message/" + communityId;
            }
            break;
            case 1006:
                screenName = "/buy/house/rec_crm/message";
                break;
            case 1007:
                screenName = "/buy/listing_view/rec_popular/message";
                break;
            case 1008:
                screenName = "/buy/listing_view/rec_lowprice/message";
                break;
        }

        ScreenTracker.trackScreen(this, screenName);
    }


    // 無推薦屋況 Dialog
    public final void buildNoRecommendDialog(AlertDialog.Builder alertDialog) {
        // Confirming records the reservation, then closes the form with a slide-out animation.
        alertDialog.setMessage(getString(R.string.house_reservation_reserve_successful_without_recommendation)).
                setPositiveButton(getText(R.string.dialog_action_confirm), (dialog, which) -> onRecommendNoConfirmed(dialog, which));
    }

    // 推薦屋況 Dialog
    public final void buildRecommendDialog(AlertDialog.Builder alertDialog, HouseReservationRecommend recommend, ReservationViewModel.ResultHolder result) {
        // "Go" records the reservation, then opens the recommendations, and this form stays open
        // underneath.
        alertDialog.setMessage(getString(R.string.house_reservation_reserve_successful_with_recommendation)).
                setPositiveButton(getText(R.string.dialog_action_go), (dialog, which) -> onRecommendGoConfirmed(result, dialog, which));
    }

    // 無推薦屋況 Dialog 確認
    private void onRecommendNoConfirmed(DialogInterface dialog, int which) {
        recordReservation();
        finish();
        overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
    }

    // 推薦屋況 Dialog 前往
    private void onRecommendGoConfirmed(ReservationViewModel.ResultHolder result, DialogInterface dialog, int which) {
        // 成功預約手動紀錄
        recordReservation();

        // Request code 110 is checked in onActivityResult, where an OK result from the
        // recommendation screen closes this form.
        startActivityForResult(createRecommendIntent(result), 110);
    }

    @Override
    public void showAgreement() {
        // Only the full name is used. The surname and gender parts stay empty. A null name or
        // phone becomes "", and both pass through Uri.encode before being placed in the
        // query.
        String firstName = viewModel.getFullNameLiveData().getValue();
        firstName = (firstName == null ? "" : firstName);
        String lastName = "";
        String name = TextUtils.concat(firstName, lastName).toString();
        String name_html = Uri.encode(name);

        String gender = "";

        String tel = viewModel.getPhoneLiveData().getValue();
        tel = (tel == null ? "" : tel);
        String tel_html = Uri.encode(tel);

        // The encoded name and phone fill the n and p parameters, and the empty gender fills u.
        String url = "https://member.homesite.example/mobile/login/serviceregulation.aspx?n=" + name_html + "&u=" + gender + "&p=" + tel_html;

        // The URL reaches BuyHouseAgreementActivity under the key AgreementURL.
        Intent intent = new Intent(this, BuyHouseAgreementActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("AgreementURL", url);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 110 or 111 closes this screen. A cancelled result or any
        // other code leaves the form open.
        if (resultCode == RESULT_OK) {
            if (requestCode == 110 ||
                    requestCode == 111) {
                finish();
            }
        }
    }
}
