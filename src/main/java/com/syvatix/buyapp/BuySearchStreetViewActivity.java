/*
 * Loads a street-view page into a WebView, with the URL taken from the intent extra
 * "STREET_VIEW_URL" and JavaScript and DOM storage turned on. webViewClient catches links to one
 * of two StreetView address prefixes. For those it reads a house id from the query, fetches that
 * house's detail, starts BuyVRActivity with it and logs an analytics tap event. All other links
 * load normally inside the WebView. Closing by the home arrow or by back plays the same slide-out
 * animation.
 */
package com.syvatix.buyapp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.mvvm.view.activity.BuyVRActivity;

import org.apache.commons.lang3.StringUtils;

public class BuySearchStreetViewActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.webView_street_view)
    WebView mWebStreetView;

    /**
     * Empty by default. With no extra, or a blank one, the page is never loaded and the WebView
     * settings below are never applied.
     */
    public String streetViewUrl = "";

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // For a matching link the method returns true, so the WebView stays on the current
            // page and the app handles the link.
            if (url.contains("https://staging.homes.example/StreetView") || url.contains("https://www.homes.example/StreetView")) {// 價格標籤網址帶有房屋id參數，用來導向詳細頁
                long houseId = 0;

                // Splits on '=' and '&' and takes the second piece as the id, so a query
                // "?id=123&x=1" gives 123. If that piece is empty or has non-digits, houseId stays
                // 0 and the request is still sent with 0. A digit run too long for a long makes
                // parseLong throw.
                String[] splite = url.split("[=&]");
                if (splite.length > 1 && !splite[1].isEmpty() && TextUtils.isDigitsOnly(splite[1]))
                    houseId = Long.parseLong(splite[1]);

                DataProvider.getInstance().getServerAPI()
                        .getHouseDetail(houseId)
                        .enqueue(new APIResponseHandler<HouseForSellDetail>(getApplicationContext()) {
                            @Override
                            public void success(HouseForSellDetail result) {
                                Intent intent = new Intent(BuySearchStreetViewActivity.this, BuyVRActivity.class);
                                Bundle b = new Bundle();
                                // The fetched detail is passed as a serializable extra under the
                                // key "houseDetail".
                                b.putSerializable("houseDetail", result);
                                intent.putExtras(b);
                                startActivity(intent);
                                BuySearchStreetViewActivity.this.overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
                            }

                            // On failure nothing happens and the user stays on the street-view
                            // page.
                            @Override
                            public void failure(final ServerError err) {
                            }
                        });

                ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER)
                        .send(new HitBuilders.EventBuilder()
                                .setCategory("search")
                                .setAction("tap")
                                .setLabel("search_map_vr_price_tag").build());

                // The tap event above is sent as soon as the link is caught, whether or not the
                // detail request later succeeds.
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_search_street_view);
        ButterKnife.bind(this);

        // actionBar
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.selector_actionbar_button_close);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.vr_title));
        }

        //接收Intent傳來的資訊
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // The "" default keeps the field non-null when the key is absent.
            streetViewUrl = intent.getExtras().getString("STREET_VIEW_URL", "");
        }

        if (StringUtils.isNotBlank(streetViewUrl)) {
            setWebViewProperties();
            mWebStreetView.loadUrl(streetViewUrl);
        }

        // [START 設定Google Analytics追蹤螢幕名稱]
        Tracker t = ((MainApplication) getApplication()).getTracker(MainApplication.TrackerType.APP_TRACKER);
        t.setScreenName("/search/street_view");
        t.send(new HitBuilders.ScreenViewBuilder().build());
        // [END 設定Google Analytics追蹤螢幕名稱]
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            // Set right after finish so this slide-out replaces the default closing animation.
            this.overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewProperties() {
        WebSettings webSettings = mWebStreetView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // LOAD_NO_CACHE makes every load go to the network rather than the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebStreetView.setWebChromeClient(new WebChromeClient());
        // Installs the link handler above. It is installed only when a URL is actually loaded.
        mWebStreetView.setWebViewClient(webViewClient);
        mWebStreetView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebStreetView.setScrollbarFadingEnabled(true);
        mWebStreetView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebStreetView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the same exit animation as the home arrow.
        this.overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
    }
}
