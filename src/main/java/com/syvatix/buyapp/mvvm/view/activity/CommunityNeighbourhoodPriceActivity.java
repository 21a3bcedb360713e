/*
 * Shows a community's door-plate deal prices in tabs and manages whether the user follows the
 * community. onCreate binds CommunityDoorplateViewModel; picking a tab loads deals for that tab's
 * label, and view model events open a filter dialog, close it, or open the deal detail screen.
 * Follow state has two sources: the shared subscribed LiveData in TaskManager, and the view
 * model's submit result, which is written back into the shared value so the detail screen sees it
 * too; either path redraws the menu's heart icon. Following needs login: otherwise a prompt opens
 * LoginActivity with request code 1001, and onActivityResult then calls toggleFavorite.
 */
package com.syvatix.buyapp.mvvm.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.tabs.TabLayout;
import com.syvatix.buyapp.LoginActivity;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateDeals;

import unnamed.BaseBinding;
import unnamed.CommunityDoorplateViewModel;
import unnamed.NeighbourhoodFilterBinding;
import unnamed.ScreenTracker;
import unnamed.TaskManager;

public class CommunityNeighbourhoodPriceActivity extends AppCompatActivity {

    private BaseBinding binding;

    private CommunityDoorplateViewModel viewModel;

    /**
     * Rebuilt each time a filter dialog opens.
     */
    private NeighbourhoodFilterBinding filterBinding;

    /**
     * The one dialog this screen tracks; it is dismissed on event 10015 and in onDestroy.
     */
    private Dialog dialog;

    /**
     * Latest caption from the view model, passed on to the detail screen; null until the first
     * emission.
     */
    private String caption;

    /**
     * Drives the heart icon and is the value passed to toggleFavorite from the menu.
     */
    private boolean subscribed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_community_neighbourhood_price);
        viewModel = new ViewModelProvider(this).get(CommunityDoorplateViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navbar_back_light);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // 觀察
        TaskManager.getInstance().getSubscribedLiveData().observe(this, this::setSubscribed);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab with no text loads nothing.
                if (tab.getText() != null) {
                    viewModel.loadDeals(tab.getText().toString());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 觀察 view model 變化
        viewModel.events.observe(this, this::handleEvent);
        viewModel.getCaptionLiveData().observe(this, this::setCaption);
        viewModel.getSubmitSuccessLiveData().observe(this, this::updateSubscribed);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result code, but only once an account is logged in.
        if (requestCode == 1001 && AccountProvider.getInstance().isLogin()) {
            // Passes false here, while the menu path passes the current subscribed field.
            viewModel.toggleFavorite(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tracked screen path ends with the community id.
        ScreenTracker.trackScreen(this, "/community/building/dealprice_form/" + viewModel.getCommunityId());
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed so its window does not outlive the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.community_neighbourhood_subscribed, menu);
        MenuItem item = menu.findItem(R.id.action_subscribed);
        // 社區追蹤
        item.setTitle(getString(R.string.title_community_subscribed));
        // invalidateOptionsMenu in the follow-state setters makes this run again, so the icon
        // tracks subscribed.
        item.setIcon(subscribed ? R.drawable.ic_navbar_heart_highlight : R.drawable.ic_navbar_heart_standard_light);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            finish();
            return true;
        } else if (R.id.action_subscribed == item.getItemId()) {
            // Without login the tap only shows the prompt; toggleFavorite runs later from
            // onActivityResult if login succeeds.
            if (!AccountProvider.getInstance().isLogin()) {
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.community_message_subscribed))
                        .setPositiveButton(getString(R.string.dialog_action_login), this::openLogin)
                        .setNegativeButton(R.string.dialog_action_cancel, CommunityNeighbourhoodPriceActivity::onLoginPromptCancelled)
                        .show();
            } else {
                viewModel.toggleFavorite(subscribed);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void setSubscribed(Boolean subscribed) {
        this.subscribed = subscribed;
        invalidateOptionsMenu();
    }

    /**
     * Writing the shared value also fires this activity's own setSubscribed observer, which stores
     * the same value again.
     */
    private void updateSubscribed(Boolean subscribed) {
        TaskManager.getInstance().getSubscribedLiveData().setValue(subscribed);
        this.subscribed = subscribed;
        invalidateOptionsMenu();
    }

    private void setCaption(String caption) {
        this.caption = caption;
    }

    private void openLogin(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(this, LoginActivity.class);
        // 1001 is the request code onActivityResult checks.
        startActivityForResult(intent, 1001);
        overridePendingTransition(R.anim.move_in_bottom, R.anim.fade_back);
    }

    private static void onLoginPromptCancelled(DialogInterface dialog, int which) {
        // Do nothing
    }

    private void handleEvent(Pair<Integer, Object> event) {
        if (event != null && event.first != null) {
            Tracker tracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
            switch (event.first) {
                // Both codes run the same path; only the analytics label and the doorplate type
                // given to the view model and dialog differ.
                case 10013:
                case 10014:
                    tracker.send(new HitBuilders.EventBuilder().setCategory("community_detail").setAction("tap")
                            .setLabel(event.first == 10013
                                    ? "community_detail_doorPlate_road"
                                    : "community_detail_doorPlate_door")
                            .build());
                    // The view model is filtered before the dialog binds to it, so the dialog
                    // shows the filtered state from the start.
                    viewModel.filterByType(event.first);
                    filterBinding = DataBindingUtil.inflate(LayoutInflater.from(getApplicationContext()), R.layout.view_neighbourhood_filter_dialog, null, false);
                    filterBinding.setViewModel(viewModel);
                    filterBinding.setDoorplateType(event.first);
                    filterBinding.setLifecycleOwner(this);
                    dialog = new Dialog(this);
                    dialog.setContentView(filterBinding.getRoot());
                    // Only the 10013 dialog can be closed by back or an outside tap; the 10014
                    // dialog stays until event 10015 or onDestroy closes it.
                    dialog.setCancelable(event.first == 10013);
                    dialog.show();
                    break;
                case 10015:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    break;
                case 10016:
                    if (event.second instanceof CommunityDoorplateDeals) {
                        CommunityDoorplateDeals dealExtra = (CommunityDoorplateDeals) event.second;
                        // A sid of zero or below opens nothing and sends no event.
                        if (dealExtra.getSid() > 0) {
                            tracker.send(new HitBuilders.EventBuilder().setCategory("community_detail").setAction("tap")
                                    .setLabel("community_detail_doorPlate_godetail")
                                    .build());
                            Intent intent = new Intent(this, CommunityNeighbourhoodPriceDetailActivity.class);
                            intent.putExtra("BUNDLE_PARAMETER_COMMUNITY_NEIGHBOURHOOD_SID", dealExtra.getSid());
                            intent.putExtra("BUNDLE_PARAMETER_COMMUNITY_CAPTION", caption);
                            startActivity(intent);
                        }
                    }
                    break;
            }
        }
    }
}
