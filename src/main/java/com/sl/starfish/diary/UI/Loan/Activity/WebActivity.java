/*
 * Hosts a WebView that loads the URL from the intent under the title from the intent. Both the
 * toolbar back button and the system back key walk back through the page history before closing.
 * No presenter is used, so BaseActivity skips attach and detach.
 */
package com.sl.starfish.diary.UI.Loan.Activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sl.starfish.diary.R;
import com.sl.starfish.diary.base.BaseActivity;
import com.sl.starfish.diary.base.BasePresenter;

/**
 * Shows the page of extra "ProductUrl" under the title "ProductName"; back steps back in the page, then closes.
 */
public class WebActivity extends BaseActivity {
    private WebView mWebView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_web;
    }

    @Override
    protected void initView() {
        mWebView = findViewById(R.id.web);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("ProductName"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the button and the system back key behave the
                // same.
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        // Loaded in initData, which runs after initView has found and set up the WebView.
        mWebView.loadUrl(getIntent().getStringExtra("ProductUrl"));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) mWebView.goBack();
        else finish();
    }
}
