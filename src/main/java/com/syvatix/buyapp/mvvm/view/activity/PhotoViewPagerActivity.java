/*
 * Full-screen photo pager built on PhotoBaseActivity. It reuses the base parsing of the extras
 * that the base class's 10042 event packs. After binding activity_photo_view_pager to the shared
 * view model, a page-change listener logs a slide hit and recomputes the counter subtitle and the
 * title for the newly selected page, the same way the base onCreate does for the starting index.
 * onResume logs the photo screen path for house or community mode.
 */
package com.syvatix.buyapp.mvvm.view.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;

import unnamed.ActivityPhotoViewPagerBinding;
import unnamed.ScreenTracker;

public class PhotoViewPagerActivity extends PhotoBaseActivity {

  public ActivityPhotoViewPagerBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_view_pager);
    binding.setViewModel(viewModel);
    binding.setLifecycleOwner(this);

    // Only onPageSelected does work; the scroll callbacks are left empty.
    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        MainApplication app = (MainApplication) PhotoViewPagerActivity.this.getApplication();
        Tracker tracker = app.getTracker(MainApplication.TrackerType.APP_TRACKER);
        // The category and label depend on whether community pictures were loaded, not on
        // searchMode.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(! communityPictures.isEmpty() ? "community_detail" : "search")
                .setAction("slide")
                .setLabel(! communityPictures.isEmpty() ? "community_detail_album_slide" : "search_detail_album_slide")
                .build());
        // The position is 0-based. For example, page 4 of 10 URLs formats the arguments 5 and 10.
        viewModel.setSubtitle(String.format(getString(R.string.house_detail_cover_view_pager),position + 1, pictureUrls.size()));
        // Same precedence as the base class: the community description first, then the house
        // description, else empty.
        viewModel.setTitle(! communityPictures.isEmpty() ? communityPictures.get(position).getDescription() : ! pictures.isEmpty() ? pictures.get(position).getDescription() : "");
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    if (searchMode == 0) {
      ScreenTracker.trackScreen(PhotoViewPagerActivity.this, "/buy/house/photo");
    } else if (searchMode == 2){
        ScreenTracker.trackScreen(PhotoViewPagerActivity.this, "/community/building/photo/" + communityDetail.getID());
    }
  }
}
