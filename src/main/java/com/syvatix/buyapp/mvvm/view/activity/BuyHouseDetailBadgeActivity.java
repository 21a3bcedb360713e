/*
 * Shows a badge explanation screen for house details, driven by a BadgeViewModel bound to the
 * layout. onCreate wires up the binding and the toolbar, then observes the view model's event
 * stream. handleBadgeEvent turns event code 10001 into an ACTION_VIEW intent for an external page.
 * Back and home both close the screen with the fade-and-slide-right animation.
 */
package com.syvatix.buyapp.mvvm.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.syvatix.buyapp.R;

import unnamed.BadgeViewModel;
import unnamed.BuyHouseDetailBadgeBinding;

/**
 * @Description: 購市 房屋詳細資訊 標章說明
 */
public class BuyHouseDetailBadgeActivity extends AppCompatActivity {

    public BuyHouseDetailBadgeBinding binding;
    public BadgeViewModel viewModel;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called explicitly after super, and the transition that follows applies to this
        // exit.
        this.finish();
        overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_buy_house_detail_badge);
        viewModel = new ViewModelProvider(this).get(BadgeViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.selector_actionbar_button_back);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The title is blank, so the back arrow is the only toolbar content set here.
            actionBar.setTitle("");
        }
        // With this activity as lifecycle owner, events are delivered only while it is at least
        // started.
        viewModel.getEvents().observe(this, this::handleBadgeEvent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void handleBadgeEvent(Pair<Integer, Object> event) {
        // Ignores null events and events without a code, which also avoids unboxing a null Integer
        // in the switch.
        if (event == null
                || event.first == null) {
            return;
        }

        // Only code 10001 is handled, and every other code does nothing.
        switch (event.first) {
            //跳轉標章頁
            case 10001:
                Uri uri = Uri.parse("http://www.badge-info.example/safe/SV03.asp");
                // ACTION_VIEW on an http Uri lets the system pick a browser, and this screen stays
                // in the back stack underneath.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
        }
    }
}
