/*
 * Renders an HTML string from the starting intent in a WebView, below a title bar whose back
 * button calls doBack.
 */
package com.evredex.zhirun.views.login;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.evredex.zhirun.R;
import com.evredex.zhirun.views.base.BaseActivity;

/**
 * Shows an agreement: the HTML of the "data" extra under the "title" extra.
 */
public class RuleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        ((TextView) findViewById(R.id.tv_include_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_include_back).setOnClickListener(v -> doBack());
        WebView webView = findViewById(R.id.web_view);
        // With a null base URL the content loads as about:blank, so relative links and images in
        // the HTML have no base to resolve against.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("data"), "text/html", "utf-8", null);
    }
}
