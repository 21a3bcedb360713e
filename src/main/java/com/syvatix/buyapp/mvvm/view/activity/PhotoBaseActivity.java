/*
 * Shared base for the album screens. onCreate reads intent extras into public fields and decodes
 * the house or community detail and the picture list from JSON with Gson. It then pushes the
 * banner flag, footer, description, URLs, a counter subtitle and a title into a
 * PhotoOverviewViewModel. Subclasses call super.onCreate first, then bind their own layout to this
 * already-filled view model and read the same fields. Three view-model LiveData streams drive the
 * rest: a post result and an error pair produce toasts, and a (code, payload) event pair opens the
 * photo pager, goes back, opens a reservation form or starts a call. searchMode picks which detail
 * object is read and which analytics labels and paths are used: 0 for a house, 2 for a community.
 */
package com.syvatix.buyapp.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.PhotoOverViewItem;
import com.syvatix.buyapp.model.gson.buy.MultipleMessagesResult;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.model.gson.buy.houses.Picture;
import com.syvatix.buyapp.model.gson.community.CommunityDetailResult;
import com.syvatix.buyapp.model.gson.community.CommunityPhotos;
import com.syvatix.buyapp.model.internal.PhotoViewPagerParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import unnamed.CallPermissionHelper;
import unnamed.PhotoOverviewViewModel;
import unnamed.PriceFormatter;
import unnamed.ScreenTracker;

public class PhotoBaseActivity extends AppCompatActivity {

  /**
   * Obtained through ViewModelProvider scoped to this activity, so the same instance survives
   * configuration changes and is the one subclasses bind to their layouts.
   */
  public PhotoOverviewViewModel viewModel;
  public HouseForSellDetail houseDetail;
  /**
   * Starts as an empty object rather than null and is only replaced in mode 2, so it can still be
   * serialised into the pager bundle and passed to makeCall when viewing a house.
   */
  public CommunityDetailResult communityDetail = new CommunityDetailResult();
  /**
   * Filled from the pager params only when the house picture list is non-empty; the title logic
   * checks communityPictures before this list.
   */
  public List<Picture> pictures = new ArrayList<>();
  public List<CommunityPhotos> communityPictures = new ArrayList<>();
  /**
   * URLs in display order; the subtitle counter uses its size as the total.
   */
  public List<String> pictureUrls = new ArrayList<>();
  /**
   * Stays null when the "Pictures" extra is blank.
   */
  public PhotoViewPagerParams pagerParams;
  public int searchMode;
  public int selectedIndex;
  /**
   * Read from the intent; the pager this screen opens always receives 1014, which makes its
   * reservation branch choose 1015 or 1016 instead of 1009 or 1010.
   */
  public int reservationMode;
  public long houseId;
  public boolean fromSubscribedNotification;
  public String ltmContent;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Created before the intent is parsed because every branch below writes into it.
    viewModel = new ViewModelProvider(this).get(PhotoOverviewViewModel.class);

    if (getIntent() != null) {
      ltmContent = getIntent().getStringExtra("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT");
      searchMode = getIntent().getIntExtra("SEARCH_MODE", 0);
      // The view model receives the raw searchMode value as its page index.
      viewModel.setPageIndex(searchMode);
      reservationMode = getIntent().getIntExtra("RESERVATION_MODE", 0);
      // House mode: the id and the detail JSON come from separate extras, and the banner is shown
      // only when the detail has an agent.
      if (searchMode == 0) {
        houseId = getIntent().getLongExtra("HFID", 0L);
        String badgedData = getIntent().getStringExtra("BADGE_DATA");
        houseDetail = new Gson().fromJson(badgedData, HouseForSellDetail.class);
        viewModel.setShowBanner(houseDetail.getAgent() != null);
        fromSubscribedNotification = getIntent().getBooleanExtra("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", false);
        // The price goes through PriceFormatter and is then inserted into the million-unit string
        // resource to form the footer.
        viewModel.setFooter(String.format(getString(R.string.house_detail_string_price_million_unit), PriceFormatter.formatPrice(houseDetail.getPrice())));
        viewModel.setDescription(houseDetail.getCaseName());
        ScreenTracker.trackScreen(PhotoBaseActivity.this, "/buy/house/album");
      } else if (searchMode == 2) {
        String community = getIntent().getStringExtra("community");
        communityDetail = new Gson().fromJson(community, CommunityDetailResult.class);
        viewModel.setShowBanner(communityDetail.getAgent() != null);
        viewModel.setDescription(communityDetail.getCaption());
        ScreenTracker.trackScreen(PhotoBaseActivity.this, "/community/building/album/" + communityDetail.getID());
      }
    }

    // The picture list is read regardless of searchMode.
    String pictureBundle = getIntent().getStringExtra("Pictures");
    if (StringUtils.isNotBlank(pictureBundle)) {
      pagerParams = new Gson().fromJson(pictureBundle,
              PhotoViewPagerParams.class);
      selectedIndex = pagerParams.getSelectedIndex();
      // Priority is house pictures, then community pictures, then the preview album. For example,
      // with 3 house pictures and 5 community pictures, only the 3 house URLs are shown.
      if (! pagerParams.getPictures().isEmpty()) {
        pictures = pagerParams.getPictures();
        for (Picture picture : pagerParams.getPictures()) {
          pictureUrls.add(picture.getURL());
        }
      } else if (! pagerParams.getCommunityPictures().isEmpty()) {
        communityPictures = pagerParams.getCommunityPictures();
        for (CommunityPhotos photo : pagerParams.getCommunityPictures()) {
          pictureUrls.add(photo.getUrl());
        }
      } else {
        // Replaces the list reference with the params' own list instead of appending to it.
        pictureUrls = pagerParams.getCommunityPreviewAlbum();
      }
      viewModel.setUrls(pictureUrls);
    }

    viewModel.setCount(selectedIndex);
    // The counter is 1-based. For example, selectedIndex 2 with 5 URLs formats the arguments 3 and
    // 5.
    viewModel.setSubtitle(String.format(getString(R.string.house_detail_cover_view_pager), (selectedIndex + 1), (pictureUrls.size())));
    // Uses the same precedence as above, with selectedIndex as the index into whichever list wins;
    // when both lists are empty the title is empty.
    viewModel.setTitle(! communityPictures.isEmpty() ? communityPictures.get(selectedIndex).getDescription() : ! pictures.isEmpty() ? pictures.get(selectedIndex).getDescription() : "");

    // Observers are tied to this activity's lifecycle, so values arrive only while it is started.
    viewModel.getMessagesResult().observe(this, this::showPostSucceededToast);
    viewModel.getErrorEvent().observe(this, this::showPostFailedToast);
    viewModel.getEvents().observe(this, this::handleAlbumEvent);
  }

  @Override
  public void onBackPressed() {
    // Sets the exit animation pair; handleAlbumEvent's back event also goes through here, so it
    // gets the same transition.
    overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
    super.onBackPressed();
  }

  /**
   * A null result is ignored. Any non-null result shows the same success toast, using the
   * application context.
   */
  private void showPostSucceededToast(MultipleMessagesResult gson) {
    if (gson == null) {
      return;
    }
    Toast.makeText(getApplicationContext(), getString(R.string.house_reservation_toast_message_post_succeed), Toast.LENGTH_SHORT).show();
  }

  private void showPostFailedToast(Pair<Integer, ServerError> error){
    if (error != null){
      if (error.first != null){
        // Only code 9 shows the failure toast; the null check above keeps the Integer unboxing
        // here from throwing.
        if (error.first == 9){
          Toast.makeText(this, getString(R.string.house_reservation_toast_message_post_failed), Toast.LENGTH_SHORT).show();
        }
      }
    }
  }

  private void handleAlbumEvent(Pair<Integer, Object> items){
    if (items == null){
      return;
    }
    // The tracker is fetched for every event, although the pager event sends no hit.
    MainApplication app = (MainApplication)getApplication();
    Tracker tracker = app.getTracker(MainApplication.TrackerType.APP_TRACKER);
    // Codes other than the four cases below do nothing.
    switch (items.first){
      case 10042:
        Intent imageGallery = new Intent(PhotoBaseActivity.this, PhotoViewPagerActivity.class);
        Bundle detailObjData = new Bundle();
        Object picture = items.second;
        // Only a PhotoOverViewItem payload moves the start index; any other payload keeps the
        // index already stored in pagerParams.
        if (picture instanceof PhotoOverViewItem){
          int position = ((PhotoOverViewItem)picture).getPosition();
          pagerParams.setSelectedIndex(position);
        }
        // These are the same extras onCreate reads, so PhotoViewPagerActivity parses them through
        // this base class again.
        detailObjData.putString("BADGE_DATA", new Gson().toJson(houseDetail));
        detailObjData.putString("Pictures", new Gson().toJson(pagerParams));
        detailObjData.putLong("HFID", houseId);
        detailObjData.putString("community", new Gson().toJson(communityDetail));
        detailObjData.putInt("SEARCH_MODE", searchMode);
        detailObjData.putInt("RESERVATION_MODE", 1014);
        detailObjData.putString("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", ltmContent);
        imageGallery.putExtras(detailObjData);
        startActivity(imageGallery);
        overridePendingTransition(R.anim.move_in_right,R.anim.fade_back);
        break;
      // Logs a back tap under the community or search category, then takes the same path as the
      // system back button.
      case 10033:
        if (searchMode == 2) {
          tracker.send(new HitBuilders.EventBuilder()
                  .setCategory("community_detail")
                  .setAction("tap")
                  .setLabel("community_detail_album_back")
                  .build());
        } else {
          tracker.send(new HitBuilders.EventBuilder()
                  .setCategory("search")
                  .setAction("tap")
                  .setLabel("search_detail_album_back")
                  .build());
        }
        PhotoBaseActivity.this.onBackPressed();
        break;
      case 10032://相簿留言
        // A null payload ignores the tap entirely, with no hit sent.
        if (items.second != null) {
          Intent goToReservation = new Intent(PhotoBaseActivity.this, HouseReservationActivity.class);
          Bundle bundleReservation = new Bundle();
          // Community branch: sends the agent name, location and community ID with a fixed label.
          // Coming from the pager (1014) selects 1016; any other value selects 1010.
          if (searchMode == 2) {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("community_detail")
                    .setAction("tap")
                    .setLabel("community_detail_album_message")
                    .build());
            bundleReservation.putString("AgentName", communityDetail.getAgent().getName());
            bundleReservation.putString("county", communityDetail.getCounty());
            bundleReservation.putString("district", communityDetail.getDistrict());
            bundleReservation.putBoolean("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", fromSubscribedNotification);
            bundleReservation.putLong("COMMUNITY_ID", communityDetail.getID());
            bundleReservation.putString("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", "community_album_message");
            if (reservationMode == 1014) {
              bundleReservation.putInt("RESERVATION_MODE", 1016);
            } else {
              bundleReservation.putInt("RESERVATION_MODE", 1010);
            }
          } else {
            // The hit is sent before the null check below, so it is logged even when no screen
            // opens.
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("search")
                    .setAction("tap")
                    .setLabel("search_detail_album_message")
                    .build());
            if (houseDetail == null){
              return;
            }
            bundleReservation.putLong("HFID", houseId);
            bundleReservation.putString("county", houseDetail.getCounty());
            bundleReservation.putString("district", houseDetail.getDistrict());
            bundleReservation.putDouble("Price", houseDetail.getPrice());
            bundleReservation.putString("caseType", houseDetail.getCaseTypeShow());
            bundleReservation.putString("caseName", houseDetail.getCaseName());
            bundleReservation.putString("AgentName", houseDetail.getAgent().getName());
            bundleReservation.putString("brand", houseDetail.getAgent().getBrand());
            bundleReservation.putBoolean("BUNDLE_PARAMETER_FROM_SUBSCRIBED_NOTIFICATION", fromSubscribedNotification);
            bundleReservation.putString("BUNDLE_PARAMETER_MESSAGE_LTM_CONTENT", "detail_album_message");
            // For example, reservationMode 1014 (set when opened from an album grid tap) gives
            // 1015, and 0 gives 1009.
            if (reservationMode == 1014) {
              bundleReservation.putInt("RESERVATION_MODE", 1015);
            } else {
              bundleReservation.putInt("RESERVATION_MODE", 1009);
            }
          }
          // Both branches pass searchMode so the reservation screen knows which kind of object it
          // is for.
          bundleReservation.putInt("SEARCH_MODE", searchMode);
          goToReservation.putExtras(bundleReservation);
          startActivity(goToReservation);
          overridePendingTransition(R.anim.move_in_bottom,R.anim.fade_back);
        }
        break;
      case 10034:
        if (searchMode == 2) {
          tracker.send(new HitBuilders.EventBuilder()
                  .setCategory("community_detail")
                  .setAction("tap")
                  .setLabel("community_detail_album_call")
                  .build());
        } else {
          tracker.send(new HitBuilders.EventBuilder()
                  .setCategory("search")
                  .setAction("tap")
                  .setLabel("search_detail_album_call")
                  .build());
        }
        // Logs the call tap by mode, then hands searchMode, both detail objects and the house id
        // to CallPermissionHelper.
        CallPermissionHelper.makeCall(this, searchMode, communityDetail, houseDetail, houseId);
        break;
    }
  }
}
