/*
 * Shows one "view more" detail section for a house or a community, chosen by the int extra
 * "viewMore" that the launching screen sets. onCreate binds the layout to a
 * DetailViewMoreViewModel and passes the chosen index to the binding. It then copies the matching
 * intent extra or string resource into the view model, which the layout reads. The back button and
 * the toolbar home button both close the screen with the same fade-and-slide-right animation.
 */
package com.syvatix.buyapp.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.model.gson.buy.houses.TranScript;
import com.syvatix.buyapp.model.gson.community.CommunityDescription;

import unnamed.BaseViewBinding;
import unnamed.DetailViewMoreViewModel;

/**
 * 房屋詳細資訊&社區 查看更多 activity
 */
public class BuyDetailViewMoreActivity extends AppCompatActivity {

    /**
     * Comes from ViewModelProvider, so it survives configuration changes and holds whatever
     * section data onCreate pushes into it.
     */
    public DetailViewMoreViewModel viewModel;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so that the exit animation applies to the finish that
        // super.onBackPressed triggers.
        overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseViewBinding binding = DataBindingUtil.setContentView(this,
                R.layout.activity_buy_house_detail_more);
        viewModel = new ViewModelProvider(this).get(DetailViewMoreViewModel.class);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner the binding cannot observe LiveData values, so any
        // LiveData-backed fields would not refresh the views.
        binding.setLifecycleOwner(this);
        setSupportActionBar(binding.toolbar);

        Intent intent = getIntent();
        String areaTitle = "";
        // Stays 0 when no extras arrive, and then neither the view model nor the action bar is
        // touched.
        int vieMode = 0;

        if (intent != null && intent.getExtras() != null) {
            // A missing "viewMore" key reads as 0, which matches no case below and falls to
            // default, so the title stays empty.
            vieMode = intent.getExtras().getInt("viewMore");
            binding.setSelectedIndex(vieMode);

            // Cases 1, 2, 3 and 7 set a toolbar title, while cases 4, 5 and 6 keep the empty title
            // and only feed the view model. For example, mode 1 titles the bar with the basic-info
            // string and builds a list from the serialized house detail, and it skips the list
            // when that extra is absent.
            switch (vieMode) {
                case 2:
                    areaTitle = getString(R.string.area_text_house_detail_intro);
                    viewModel.setMessage(getIntent().getStringExtra("moreIntro"));
                    break;
                case 1:
                    areaTitle = getString(R.string.area_text_house_detail_basic);
                    HouseForSellDetail houseInformation = (HouseForSellDetail) intent.getSerializableExtra("BUNDLE_PARAMETER_HOUSE_DETAIL_INFORMATION");
                    if (houseInformation != null) {
                        viewModel.buildHouseInformationList(houseInformation);
                    }
                    break;
                case 7:
                    areaTitle = getString(R.string.button_text_house_structure);
                    String imageUrl = getIntent().getStringExtra("BUNDLE_PARAMETER_HOUSE_DETAIL_STRUCTURE_PHOTO");
                    // The structure photo URL goes to the view model as a toast event exactly as
                    // read, so it may be null.
                    viewModel.setToastEvent(imageUrl);
                    break;
                case 3:
                    areaTitle = getString(R.string.house_detail_real_state_information_title);

                    TranScript transCript = (TranScript) intent.getSerializableExtra("BUNDLE_PARAMETER_HOUSE_DETAIL_TRANSCRIPT");
                    // The transcript is handed over as read, so null reaches the view model when
                    // the extra is absent.
                    viewModel.setTranscript(transCript);
                    break;
                case 4:
                    viewModel.setNotice(getString(R.string.community_detail_actual_price_description_title));
                    viewModel.setMessage(getString(R.string.community_detail_actual_price_description));
                    break;
                case 5:
                    viewModel.setNotice(getString(R.string.community_detail_price_description_title));
                    // Only the notice is set here, with no accompanying message as in case 4.
                    break;
                case 6:
                    CommunityDescription communityFeature = (CommunityDescription) intent.getSerializableExtra("BUNDLE_PARAMETER_COMMUNITY_FEATURE");
                    viewModel.setCommunity(communityFeature);
                    break;
                default:
                    break;
            }

            // This setup sits inside the extras branch, so a launch without extras gets no back
            // arrow and no title from this code.
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.drawable.selector_actionbar_button_back);
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle(areaTitle);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // finish runs before overridePendingTransition so that the animation applies to
                // this exit, and returning true marks the click as consumed.
                this.finish();
                overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
