/*
 * Shows a web page in a WebView under a toolbar, with the title and URL taken from the launching
 * intent's "eventTitle" and "eventURL" extras. onCreate binds the views, enables the up button and
 * reads both extras into the fields. applyTitle and setupWebView then each skip their work when
 * their field is empty. While the page runs, the WebViewClient hands links with the intent, market
 * and mailto schemes (prefixes from string resources) to other apps and lets other URLs load in
 * place.
 */
package com.syvatix.buyapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.URISyntaxException;

import unnamed.ScreenTracker;

public class BuySettingsEventActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.webView)
    WebView mWebViewEvent;
    /**
     * Both start empty, so a missing intent or missing extras leaves the toolbar title unchanged
     * and the WebView blank.
     */
    public String eventTitle = "", eventUrl = "";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_settings_event);
        ScreenTracker.trackScreen(this, "/news/detail");
        // Binding must follow setContentView so the views exist, and must come before
        // setSupportActionBar, which needs mToolbar.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        // Activate previous button
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.selector_actionbar_button_back);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Intent intent = getIntent();
        // getString with a default yields "" for an absent key, which keeps the fields non-null
        // for the isEmpty checks.
        if (intent != null && intent.getExtras() != null) {
            eventTitle = intent.getExtras().getString("eventTitle", "");
            eventUrl = intent.getExtras().getString("eventURL", "");
        }
        applyTitle();
        setupWebView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen with the same exit animation as back; returning
        // true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
           this.finish();
           overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void applyTitle() {
        if (eventTitle.isEmpty()) {
            return;
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(eventTitle);
            actionBar.setSubtitle(null);
        }
    }

    public final void setupWebView() {
        if (eventUrl.isEmpty()) {
            return;
        }
        // JavaScript and DOM storage are on for the pages; overview mode with a wide viewport fits
        // the page width to the screen.
        mWebViewEvent.getSettings().setJavaScriptEnabled(true);
        mWebViewEvent.getSettings().setDomStorageEnabled(true);
        mWebViewEvent.getSettings().setSupportZoom(true);
        mWebViewEvent.getSettings().setLoadWithOverviewMode(true);
        mWebViewEvent.getSettings().setUseWideViewPort(true);
        mWebViewEvent.getSettings().setLoadsImagesAutomatically(true);
        mWebViewEvent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // The client is set before loadUrl so links the page follows go through the scheme
        // handling below.
        mWebViewEvent.setWebViewClient(webViewClient);
        mWebViewEvent.setWebChromeClient(new WebChromeClient());

        mWebViewEvent.requestFocus();
        mWebViewEvent.loadUrl(eventUrl);
    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the URL itself; every intent-scheme
            // URL is consumed, but only one containing /msg/text launches anything.
            if (url.startsWith(getString(R.string.intent_schema))) {
                if (url.contains("/msg/text")) {
                    boolean isLineClientFound = false;

                    // getPackageInfo throws NameNotFoundException when the package is absent, so
                    // reaching the next line means it is installed.
                    PackageManager packageManager = getPackageManager();
                    try {
                        packageManager.getPackageInfo("jp.naver.line.android", PackageManager.GET_ACTIVITIES);
                        isLineClientFound = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    if (isLineClientFound) {
                        Intent intent;
                        try {
                            // Adding the browsable category and clearing component and selector
                            // leaves resolution to implicit matching against browsable activities
                            // rather than a component named in the URI.
                            intent = Intent.parseUri(url, 0);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        Toast.makeText(getApplicationContext(), getString(R.string.line_no_install_alert), Toast.LENGTH_LONG).show();
                    }
                }

                return true;
            }
            else if (url.startsWith(getString(R.string.market_schema))) {
                try {
                    // If no app takes the market URI, its id parameter is reused for the store's
                    // web page; a URL ending in id=abc opens the details page with id=abc.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // Redirect to the Google Play web if failed
                    Uri uri = Uri.parse(url);
                    String id = uri.getQueryParameter("id");
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
                }
                return true;
            }
            else if (url.startsWith(getString(R.string.mailto_schema))) {
                // With no email app installed, the exception is only printed and the page stays as
                // it is.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }
    };
}
