/*
 * Shows a web page in a WebView, taking the toolbar title from the "title" extra and the address
 * from the "url" extra.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.support.v4.content.ContextCompat;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

/**
 * webView
 */

public class WebViewActivity extends BaseToolbarActivity {
    @BindView(R.id.web_view)
    WebView webView;

    private String mUrl = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {
        initToobar(getIntent().getStringExtra("title"));
        mUrl = getIntent().getStringExtra("url");
        webView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        WebViewClient mWebViewClient = new WebViewClient();
        webView.setWebViewClient(mWebViewClient);
        webView.loadUrl(mUrl);
    }

}
