/*
 * Screen showing the full list of recommended houses for one recommendation type. onCreate reads
 * the type and a JSON array of HouseForSell from the intent, builds a PriceCutViewModel through a
 * factory that receives the type, and loads the houses into it. The type also sets the title,
 * tracking path and ltm label. Taps come back from the view model as (code, payload) events that
 * open a house detail, open a reservation form, or request a price-cut subscription, which
 * requires a logged-in account. A subscribe tap stores the house's HFID in pendingHfid so the next
 * search-results update scrolls to that house. The price-cut result is shown in a custom toast
 * built on a view inflated once.
 */
package com.syvatix.buyapp.mvvm.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvatix.buyapp.LoginActivity;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.gson.buy.SearchCommonObject;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.buy.pricecuts.PriceCutCreateResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRecommendViewMoreBinding;
import unnamed.BuyHouseDetailViewModelFactory;
import unnamed.PriceCutViewModel;
import unnamed.ScreenTracker;

public class RecommendViewMoreActivity extends AppCompatActivity {

  public ActivityRecommendViewMoreBinding binding;
  public PriceCutViewModel viewModel;
  /**
   * Inflated once in onCreate and reused by every showStatusToast call.
   */
  public View toastView;
  /**
   * -1 means nothing is pending. It is set by a subscribe tap and cleared after the next results
   * update.
   */
  public long pendingHfid = -1;
  public List<HouseForSell> houses;
  public int reservationMode;
  public String ltmContent;
  /**
   * -1 when the extra is missing; setupPage maps values 1 to 4 to titles.
   */
  public int viewMoreType;
  /**
   * Stays empty unless the type is 1, 3 or 4.
   */
  public String trackingPath = "";

  private void openLoginActivity(DialogInterface dialog, int which){
    // start LoginActivity intent
    Intent loginIntent = new Intent(RecommendViewMoreActivity.this,
        LoginActivity.class);
    // Only opens the login screen; the subscription is not requested here.
    startActivity(loginIntent);
    overridePendingTransition(R.anim.move_in_bottom, R.anim.fade_back);
  }

  public static void ignoreDialogClick(DialogInterface dialog, int which){
    // cancel only closes the dialog
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_recommend_view_more);

    //add toast
    LayoutInflater inflater = getLayoutInflater();
    // The parent is passed only to build layout params; attachToRoot false keeps the view detached
    // so a Toast can use it.
    toastView = inflater.inflate(R.layout.subscribed_custom_toast, binding.getRoot().findViewById(R.id.layout_custom_toast), false);


    if (getIntent() != null){
      // Read before the view model is built, because the factory takes the type.
      viewMoreType = getIntent().getIntExtra("BUNDLE_PARAMETER_RECOMMEND_VIEW_MORE_TYPE", -1);
    }
    viewModel = new ViewModelProvider(this, new BuyHouseDetailViewModelFactory(getApplication(), viewMoreType)).get(PriceCutViewModel.class);
    binding.setViewModel(viewModel);
    binding.setLifecycleOwner(this);

    if (getIntent() != null){
      String houseString = getIntent().getStringExtra("BUNDLE_PARAMETER_RECOMMEND_VIEW_MORE_DATA");
      // The anonymous TypeToken subclass captures ArrayList<HouseForSell> so Gson builds a typed
      // list. A missing extra yields null houses, which the check below skips.
      Type type = new TypeToken<ArrayList<HouseForSell>>() {
      }.getType();
      houses = new Gson().fromJson(houseString, type);
      reservationMode = getIntent().getIntExtra("RESERVATION_MODE", 0);
    }

    // Types 4, 1 and 3 get a label; type 2 and unknown types keep the empty string.
    ltmContent = "";
    if (viewMoreType == 4){
      ltmContent = "list_guesslike_all_message";
    } else if (viewMoreType == 1){
      ltmContent = "detail_recommend";
    } else if (viewMoreType == 3){
      ltmContent = "list_lowprice_all_message";
    }

    // Must come before setupPage, which reads getSupportActionBar.
    setSupportActionBar(binding.toolbar);
    setupPage();


    if (houses != null) {
      viewModel.loadHouses(houses);
    }

    // Registered after loadHouses; LiveData still delivers its latest value once this owner
    // becomes active.
    viewModel.getEvents().observe(this, this::handleActionEvent);
    viewModel.getSearchResults().observe(this, this::scrollToPendingHouse);
    viewModel.getPriceCutResult().observe(this, this::showSubscribeResult);
  }


  private void handleActionEvent(Pair<Integer, Object> items){
    if (items == null){
      return;
    }
    switch (items.first){
      // Opens the house detail with its HFID, ltm label and cover picture, and asks it not to show
      // recommendations.
      case 10003:
        if (items.second instanceof HouseForSell){
          HouseForSell house = (HouseForSell) items.second;
          trackObjectTap();
          Intent goToRecommendObj = new Intent(RecommendViewMoreActivity.this, BuyHouseDetailActivity.class);
          Bundle recommendData = new Bundle();
          recommendData.putLong("HFID", house.getHFID());
          recommendData.putString("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", ltmContent);
          recommendData.putString("Picture", house.getCoverPicture());
          goToRecommendObj.putExtra("SHOW_RECOMMEND", false);
          goToRecommendObj.putExtras(recommendData);
          startActivity(goToRecommendObj);
          overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
        }
        break;
      case 10006:
        if (items.second instanceof HouseForSell){
          HouseForSell house = (HouseForSell) items.second;
          MainApplication app = (MainApplication)getApplication();
          Tracker tracker = app.getTracker(MainApplication.TrackerType.APP_TRACKER);
          tracker.send(new HitBuilders.EventBuilder()
                  .setCategory("search")
                  .setAction("tap")
                  .setLabel("search_detail_recommend_good_all_message")
                  .build());
          Intent goToReservation = new Intent(RecommendViewMoreActivity.this, HouseReservationActivity.class);
          Bundle reservationData = new Bundle();
          // Forwarded unchanged from this screen's intent, which is 0 when absent.
          reservationData.putInt("RESERVATION_MODE", reservationMode);
          // County and district are taken as characters 0–3 and 3–6 of the address. For example,
          // "ABCDEFGH" gives "ABC" and "DEF". An address shorter than six characters makes
          // substring throw.
          reservationData.putString("county", house.getAddress().substring(0, 3));
          reservationData.putString("district", house.getAddress().substring(3, 6));
          reservationData.putDouble("Price", house.getPrice());
          reservationData.putInt("BUNDLE_PARAMETER_RECOMMEND_VIEW_MORE_TYPE", viewMoreType);
          reservationData.putLong("HFID", house.getHFID());
          reservationData.putString("caseName", house.getCaseName());
          reservationData.putString("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", ltmContent);
          goToReservation.putExtras(reservationData);
          startActivity(goToReservation);
          overridePendingTransition(R.anim.move_in_bottom,R.anim.fade_back);
        }
        break;
      case 10027:
        if (items.second instanceof SearchCommonObject){
          SearchCommonObject dataDetail = (SearchCommonObject) items.second;
          // Set before the login check, so a tap by a logged-out user also leaves it pending for
          // the next results update.
          pendingHfid = dataDetail.getHouse().getHFID();
          if (!AccountProvider.getInstance().isLogin()) {
            showLoginPrompt(getString(R.string.dialog_title_prompt),getString(R.string.subscribed_alert_login),
                    getString(R.string.dialog_action_login), getString(R.string.dialog_action_cancel));
          } else {
            MainApplication app = (MainApplication)getApplication();
            Tracker tracker = app.getTracker(MainApplication.TrackerType.APP_TRACKER);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("search")
                    .setAction("tap")
                    .setLabel("search_detail_recommend_good_all_subscribe")
                    .build());
            viewModel.requestPriceCut(dataDetail.getHouse());
          }
        }
        break;
    }
  }

  public final void showLoginPrompt(String title, String message, String positive, String negative){
    new AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive, (DialogInterface dialog, int which) -> {openLoginActivity(dialog,which);})
            .setNegativeButton(negative, (DialogInterface dialog, int which) -> {ignoreDialogClick(dialog,which);})
            .show();
  }

  /**
   * Scans in order and scrolls to the first house whose HFID matches. For example, a pending id
   * found at index 4 gives scrollToPosition(4). pendingHfid is reset after one update whether or
   * not a match was found.
   */
  private void scrollToPendingHouse(List<SearchCommonObject> searchCommonObjects) {
    if (searchCommonObjects == null) {
      return;
    }
    if (pendingHfid != -1) {
      for (int i = 0; i < searchCommonObjects.size(); i++) {
        if (searchCommonObjects.get(i).getHouse().getHFID() == pendingHfid) {
          binding.recyclerView.scrollToPosition(i);
          break;
        }
      }
      pendingHfid = -1;
    }
  }

  private void showSubscribeResult(PriceCutCreateResult priceCutCreateResult){
    if (priceCutCreateResult != null) {
      // The icon depends on whether the house is now subscribed; the text is the result's own
      // message.
      if (priceCutCreateResult.isHasSubscribed()){
        showStatusToast(priceCutCreateResult.getMessage(), R.drawable.alert_subscribe);
      } else {
        showStatusToast(priceCutCreateResult.getMessage(), R.drawable.alert_unsubscribe);
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Any menu item, including the home/up button, closes the screen.
    finish();
    return super.onOptionsItemSelected(item);
  }

  public final void trackObjectTap(){
    // Only type 1 gets a label; every other type sends the hit with an empty label.
    String label = "";
    if (viewMoreType == 1){
      label = "search_detail_recommend_good_obj";
    }
    MainApplication app = (MainApplication)getApplication();
    Tracker tracker = app.getTracker(MainApplication.TrackerType.APP_TRACKER);
    tracker.send(new HitBuilders.EventBuilder()
            .setCategory("search")
            .setAction("tap")
            .setLabel(label)
            .build());
  }

  public final void setupPage(){
    String title = "";
    switch (viewMoreType){
      case 1:
        title = getString(R.string.area_text_house_detail_recommend);
        trackingPath = "/buy/house/rec_crm";
        break;
      case 3:
        title = getString(R.string.search_low_price_recommend_title);
        trackingPath = "/buy/listing_view/rec_lowprice";
        break;
      case 4:
        title = getString(R.string.search_top_rank_title);
        trackingPath = "/buy/listing_view/rec_popular";
        break;
      // Type 2 sets a title but leaves trackingPath empty, so the screen is logged with "".
      // Unknown types get an empty title as well.
      case 2:
        title = getString(R.string.search_real_discount_house_title);
        break;
    }
    if (getSupportActionBar() != null) {
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.selector_actionbar_button_back);
      getSupportActionBar().setHomeButtonEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle(title);
    }
    ScreenTracker.trackScreen(RecommendViewMoreActivity.this, trackingPath);
  }

  public final void showStatusToast(String message, int drawable){

    // Updates the shared view's text and icon in place, then shows it in a new centred short
    // Toast.
    TextView textView = toastView.findViewById(R.id.textView_status);
    ImageView imageView = toastView.findViewById(R.id.imageView_icon);
    textView.setText(message);
    imageView.setBackgroundResource(drawable);

    Toast toast = new Toast(this);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.setDuration(Toast.LENGTH_SHORT);
    toast.setView(toastView);
    toast.show();

  }
}
