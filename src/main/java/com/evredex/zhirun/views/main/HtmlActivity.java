/*
 * Loads the URL from the "witch_html" extra into a WebView with JavaScript on, below a title bar
 * whose back button calls doBack.
 */
package com.evredex.zhirun.views.main;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evredex.zhirun.R;
import com.evredex.zhirun.views.base.BaseActivity;

/**
 * Shows the page at the "witch_html" extra under the "title" extra.
 */
public class HtmlActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        ((TextView) findViewById(R.id.tv_include_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_include_back).setOnClickListener(v -> doBack());
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView; without one, a clicked
        // link would hand the URL to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("witch_html"));
    }
}
