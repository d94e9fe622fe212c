/*
 * Opens the page named by the "zhimaUrl" extra in a JavaScript-enabled WebView and waits for it to
 * navigate to one specific host with params and sign values in the URL. That navigation is
 * intercepted: both values are cut out of the URL and posted to the server, and a successful
 * response closes the screen. setData is the only place zhima_web is assigned, so onKeyDown and
 * onDestroy depend on initData having run first.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.L;

public class ZhiMaSearchActivity extends BaseToolbarActivity {

    private WebView zhima_web;

    @Override
    protected int getContentView() {
        return R.layout.activity_zhima;
    }

    @Override
    protected void initData() {
        initToobar("芝麻信用");
        setData();
    }

    private void setData() {
        zhima_web = (WebView) findViewById(R.id.zhima_web);
        zhima_web.getSettings().setJavaScriptEnabled(true); // 如果访问的页面中要与Javascript交互，则webView必须设置支持Javascript

        zhima_web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        zhima_web.getSettings().setSupportMultipleWindows(true);
        zhima_web.setWebChromeClient(new WebChromeClient());
        zhima_web.loadUrl(getIntent().getStringExtra("zhimaUrl"));
        zhima_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.e("==url", url);
                boolean flag = false;
                // Example: for a URL ending "?params=ABC&sign=XYZ", the two substrings are
                // "?params=ABC" and "&sign=XYZ", and the replacements below reduce them to "ABC"
                // and "XYZ".
                int paramsIndex = url.indexOf("?params=");
                int signIndex = url.indexOf("&sign");
                if (url.contains("zmopenapi.zmxy.com.cn") && paramsIndex >= 0 && signIndex > paramsIndex) {
                    // This expects "?params=" to come before "&sign" in the URL; otherwise the
                    // URL is loaded normally.
                    String newUrlParams = url.substring(paramsIndex, signIndex);
                    String newUrlSign = url.substring(signIndex);
                    if (newUrlParams.contains("?params=")) {
                        newUrlParams = newUrlParams.replace("?params=", "");
                    }
                    if (newUrlSign.contains("&sign")) {
                        newUrlSign = newUrlSign.replace("&sign=", "");
                    }
                    initInternet(newUrlParams, newUrlSign);
                    // Returning true stops the WebView from loading the intercepted URL; any other
                    // URL gets the default handling.
                    flag = true;
                } else
                    flag = super.shouldOverrideUrlLoading(view, url);
                return flag;
            }
        });
    }

    private void initInternet(String newUrlParams, String newUrlSign) {
        // Nothing is posted when either value is empty, e.g. a URL with nothing after "&sign=". In
        // that case getSuccess never runs and the screen stays open.
        if (!TextUtils.isEmpty(newUrlParams) && !TextUtils.isEmpty(newUrlSign)) {
            HttpParams params = new HttpParams();
            params.put("params", newUrlParams);
            params.put("sign", newUrlSign);
            postResponse(Constantssss.ZHIMA_HUIDIOA, params, 0, true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 是否能后退
        boolean ret;
        // Back first steps through the WebView's history, and leaves the screen only when there is
        // no page to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && zhima_web.canGoBack()) {
            zhima_web.goBack();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    protected void onDestroy() {
        // Passing true also deletes the WebView's disk cache, so the loaded page's files are not
        // kept after the screen closes.
        zhima_web.clearCache(true);
        zhima_web.destroy();
        super.onDestroy();
    }

    /**
     * Any successful response to the posted params and sign ends this screen.
     */
    @Override
    protected void getSuccess(int what, JSONArray object) {
        super.getSuccess(what, object);
        finish();
    }
}
