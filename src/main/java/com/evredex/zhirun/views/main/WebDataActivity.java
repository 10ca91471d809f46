/*
 * Opens the "url" extra in a WebView with JavaScript and DOM storage on. The title bar follows the
 * loaded page's title, and the back button steps back through the WebView's history before it
 * closes the screen.
 */
package com.evredex.zhirun.views.main;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evredex.zhirun.R;
import com.evredex.zhirun.views.base.BaseActivity;

/**
 * Shows the web page of the "url" extra; links open in the same WebView and the page title fills
 * the title bar.
 */
public class WebDataActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        TextView title = findViewById(R.id.tv_include_title);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // WebView keeps DOM storage off by default, and pages that use localStorage need it.
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String t) {
                // Runs each time a page reports its title, so the title bar follows navigation
                // inside the WebView.
                title.setText(t);
            }
        });
        findViewById(R.id.iv_include_back).setOnClickListener(v -> {
            // Steps back through pages visited in this WebView, and calls doBack only once there
            // is no page left to return to.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                doBack();
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
