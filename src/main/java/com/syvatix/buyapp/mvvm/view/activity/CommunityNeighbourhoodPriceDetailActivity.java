/*
 * Shows the deal history for one door plate and carries the same follow toggle as the price list
 * screen. DealHistoryPresenter supplies an event stream and a subscribed result; the result is
 * written to the shared TaskManager LiveData, which this activity also observes, so the heart icon
 * follows changes made here or on the list screen. Event 10017 opens a dialog with a deal's note,
 * 10018 closes it and 10019 asks the view model to clear the note. Following needs login: the
 * prompt opens LoginActivity with request code 1001, and on return setSubscribed(false) is called
 * if an account is now logged in.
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
import com.syvatix.buyapp.LoginActivity;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateDealHistory;

import unnamed.CommunityNeighbourhoodPriceDetailBinding;
import unnamed.DealHistoryPresenter;
import unnamed.SpecialTradeDialogBinding;
import unnamed.TaskManager;

public class CommunityNeighbourhoodPriceDetailActivity extends AppCompatActivity {

    private CommunityNeighbourhoodPriceDetailBinding binding;

    /**
     * Rebuilt for each note dialog and bound to the same view model.
     */
    private SpecialTradeDialogBinding dealBinding;

    private DealHistoryPresenter viewModel;

    private boolean subscribed;

    /**
     * At most one note dialog is kept; a new one closes the previous first, and onDestroy closes
     * any left showing.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_community_neighbourhood_price_detail);
        viewModel = new ViewModelProvider(this).get(DealHistoryPresenter.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navbar_back_light);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // 觀察
        TaskManager.getInstance().getSubscribedLiveData().observe(this, this::setSubscribed);
        // 觀察 view model 變化
        viewModel.getEventLiveData().observe(this, this::handleEvent);
        viewModel.getSubscribedLiveData().observe(this, this::updateSubscribed);
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result code after the login screen closes, but only once an account is
        // logged in.
        if (requestCode == 1001 && AccountProvider.getInstance().isLogin()) {
            // Passes false here, while the menu path passes the current subscribed field.
            viewModel.setSubscribed(false);
        }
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
            if (!AccountProvider.getInstance().isLogin()) {
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.community_message_subscribed))
                        .setPositiveButton(getString(R.string.dialog_action_login), this::openLogin)
                        .setNegativeButton(R.string.dialog_action_cancel, CommunityNeighbourhoodPriceDetailActivity::onLoginPromptCancelled)
                        .show();
            } else {
                // With login present the current state is handed to the view model, whose result
                // comes back through updateSubscribed.
                viewModel.setSubscribed(subscribed);
            }
            // Both branches consume the tap, so it never reaches super.
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void setSubscribed(Boolean subscribed) {
        this.subscribed = subscribed;
        invalidateOptionsMenu();
    }

    private void updateSubscribed(Boolean subscribed) {
        // Writing the shared value also fires this activity's own setSubscribed observer, which
        // stores the same value again.
        TaskManager.getInstance().getSubscribedLiveData().setValue(subscribed);
        this.subscribed = subscribed;
        invalidateOptionsMenu();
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

    /**
     * Null events and codes other than 10017 to 10019 are ignored.
     */
    private void handleEvent(Pair<Integer, Object> event) {
        if (event != null && event.first != null) {
            Tracker tracker = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
            switch (event.first) {
                case 10017:
                    // Events without a deal-history payload open nothing and send no analytics
                    // event.
                    if (event.second instanceof CommunityDoorplateDealHistory) {
                        tracker.send(new HitBuilders.EventBuilder().setCategory("community_detail").setAction("tap")
                                .setLabel("community_detail_doorPlate_detail_note")
                                .build());
                        CommunityDoorplateDealHistory deal = (CommunityDoorplateDealHistory) event.second;
                        dealBinding = DataBindingUtil.inflate(LayoutInflater.from(getApplicationContext()), R.layout.view_neighbourhood_special_trade_dialog, null, false);
                        // The note is copied from the tapped deal into the dialog's binding.
                        dealBinding.setDealNote(deal.getDealNote());
                        dealBinding.setViewModel(viewModel);
                        dealBinding.setLifecycleOwner(this);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        dialog = new Dialog(this);
                        dialog.setContentView(dealBinding.getRoot());
                        dialog.show();
                    }
                    break;
                case 10018:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    break;
                case 10019:
                    // Clears the note in the view model but does not close the dialog; closing
                    // comes from 10018.
                    viewModel.clearDealNote();
                    break;
            }
        }
    }
}
