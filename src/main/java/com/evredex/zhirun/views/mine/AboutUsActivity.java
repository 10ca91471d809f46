package com.evredex.zhirun.views.mine;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.SetingBO;
import com.evredex.zhirun.tools.shareprefrence.SPUtil;
import com.evredex.zhirun.views.base.BaseActivity;

/**
 * Shows the "version" extra and the about-us HTML of the cached "system_set" settings (the caller
 * opens this screen only when they are cached).
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.tv_include_title)).setText("关于我们");
        findViewById(R.id.iv_include_back).setOnClickListener(v -> doBack());
        ((TextView) findViewById(R.id.tv_version)).setText(getIntent().getStringExtra("version"));
        SetingBO setingBO = JSON.parseObject(SPUtil.get(this, "system_set", "").toString(), SetingBO.class);
        WebView webView = findViewById(R.id.web_view);
        webView.loadDataWithBaseURL(null, setingBO.getAboutus(), "text/html", "utf-8", null);
    }
}
