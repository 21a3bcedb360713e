/*
 * Album overview screen built on PhotoBaseActivity. super.onCreate parses the extras and fills the
 * view model; this class then binds activity_photo_overview to that view model and passes it the
 * collected picture URLs. onResume logs the album screen view again.
 */
package com.syvatix.buyapp.mvvm.view.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.syvatix.buyapp.R;

import unnamed.DealsLayoutBinding;
import unnamed.ScreenTracker;

public class PhotoOverviewActivity extends PhotoBaseActivity {
  public DealsLayoutBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_overview);
    binding.setViewModel(viewModel);
    binding.setLifecycleOwner(this);

    // Called after binding, with the list the base class built; it may be empty when no "Pictures"
    // extra was given.
    viewModel.setPhotoUrls(pictureUrls);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, for example after returning from the pager or a reservation screen.
    if (searchMode == 0) {
      ScreenTracker.trackScreen(PhotoOverviewActivity.this, "/buy/house/album");
    } else if (searchMode == 2){
        ScreenTracker.trackScreen(PhotoOverviewActivity.this, "/community/building/album/" + communityDetail.getID());
    }
  }
}
