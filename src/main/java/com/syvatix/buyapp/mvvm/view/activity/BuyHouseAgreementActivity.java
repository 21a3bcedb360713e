/*
 * Shows an agreement web page in the layout's WebView, using the address from the "AgreementURL"
 * extra. The toolbar home button, drawn as a close icon, and the back button both finish with the
 * fade-and-slide-right animation.
 */
package com.syvatix.buyapp.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.syvatix.buyapp.R;

import unnamed.BuyHouseAgreementBinding;

public class BuyHouseAgreementActivity extends AppCompatActivity {

    public BuyHouseAgreementBinding binding;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Follows super so that the transition applies to the finish it triggers.
        overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_buy_house_agreement);
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.selector_actionbar_button_close);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Defaults to empty, so a missing intent, missing extras or missing key all lead to the
        // same check below. In each case nothing is loaded and the WebView stays blank.
        String agreementUrl = "";
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            agreementUrl = intent.getExtras().getString("AgreementURL", "");
        }
        if (!agreementUrl.isEmpty()) {
            //把網頁顯示在螢幕最上面
            binding.webView.requestFocus();
            binding.webView.loadUrl(agreementUrl);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Returning true marks the home click as handled, so super does not process it
                // again.
                this.finish();
                overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
