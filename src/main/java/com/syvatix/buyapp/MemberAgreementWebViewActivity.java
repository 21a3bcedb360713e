/*
 * Hosts a web view under a toolbar whose up button closes the screen with a slide-out-right
 * animation. The layout comes from data binding, and the toolbar is then bound by ButterKnife on
 * the same view tree.
 */
package com.syvatix.buyapp;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import unnamed.LinearWebViewBinding;

/**
 * Shows the member agreement page, opened from the register form.
 */
public class MemberAgreementWebViewActivity extends AppCompatActivity {

    /**
     * Loaded on every creation; nothing here changes it.
     */
    public static final String AGREEMENT_URL = "https://member.syvatix.com.tw/mobile/login/agreement.aspx";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    public LinearWebViewBinding binding;

    public Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data binding must set the content view first, because ButterKnife.bind looks for the
        // toolbar in it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_agreement_web_view);
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.selector_actionbar_button_back);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Links inside the agreement stay in this page.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(AGREEMENT_URL);
    }

    @Override
    protected void onDestroy() {
        // Releases the toolbar reference; unbinding twice would throw, so this is the only call.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so this exit animation replaces the default one, whether the
        // close comes from the up arrow or from any other call to finish.
        overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
    }
}
