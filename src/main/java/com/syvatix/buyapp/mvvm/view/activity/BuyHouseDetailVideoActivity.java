/*
 * Plays a house's video tour in a WebView and captions it with the case's name, address, area and
 * price. onCreate rebuilds a HouseForSellDetail with Gson from the JSON string in the
 * "houseDetail" extra. It calls loadVideo with the house's HFID only when the detail has a video
 * guide, and it fills the caption either way. loadVideo configures the WebView, then loads the
 * page address that buildVideoUrl derives from the id.
 */
package com.syvatix.buyapp.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;

import unnamed.WebViewBindingBase;
import unnamed.PriceFormatter;

/**
 * 看房 VR 影片
 */
public class BuyHouseDetailVideoActivity extends AppCompatActivity {
    public WebViewBindingBase binding;
    /**
     * Kept after parsing, and onCreate reads it for both the video and the caption.
     */
    public HouseForSellDetail houseDetail;

    /**
     * Puts the id into the single %s slot, so id "123" gives a path ending in house/123/video. The
     * id is inserted as given, with no encoding.
     */
    public static String buildVideoUrl(String houseId) {
        String format = "https://buy.listings.example/buy/house/%s/video";
        return String.format(format, houseId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_house_detail_video);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.selector_actionbar_button_back);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getIntent() != null) {
            houseDetail = new Gson().fromJson(getIntent().getStringExtra("houseDetail"), HouseForSellDetail.class);

            if (houseDetail.getVideoGuide() != null) {
                // String.valueOf turns the HFID into the text that buildVideoUrl inserts.
                loadVideo(String.valueOf(houseDetail.getHFID()));
            }

            // PriceFormatter formats the price, and the result is first wrapped in the
            // million-unit string. That string then fills the last slot of the caption format,
            // after the case name, address and getRegArea value.
            binding.caseInfoText.setText(getString(
                    R.string.vr_text_case_address_and_ground,
                    houseDetail.getCaseName(),
                    houseDetail.getAddress(),
                    houseDetail.getRegArea(),
                    getString(
                            R.string.house_detail_string_price_million_unit,
                            PriceFormatter.formatPrice(houseDetail.getPrice())
                    )
            ));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item closes the screen, not only home. The animation is set right after
        // finish so that it applies to this exit.
        this.finish();
        overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadVideo(String caseId) {
        // All settings are applied before loadUrl, so the first load already uses them.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient());
        // Together with the wide viewport setting, the page is laid out at its own width and
        // zoomed out to fit the screen.
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.loadUrl(buildVideoUrl(caseId));
    }
}
