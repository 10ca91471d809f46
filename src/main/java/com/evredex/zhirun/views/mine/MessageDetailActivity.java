/*
 * Shows one message in full. It reads a serialized ComonListBean from the intent extra "info",
 * puts the title in a text view, and loads the content as HTML into a WebView. The back icon is
 * the only click handled, and it leaves through doBack().
 */
package com.evredex.zhirun.views.mine;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evredex.zhirun.R;
import com.evredex.zhirun.model.ComonListBean;
import com.evredex.zhirun.views.base.BaseActivity;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.iv_include_back)
    ImageView ivIncludeBack;
    @BindView(R.id.tv_include_title)
    TextView tvIncludeTitle;
    @BindView(R.id.iv_include_right)
    ImageView ivIncludeRight;
    @BindView(R.id.tv_include_right)
    TextView tvIncludeRight;
    @BindView(R.id.html_web_view)
    WebView htmlWebView;
    @BindView(R.id.title_ly)
    RelativeLayout titleLy;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ly1)
    LinearLayout ly1;
    private ComonListBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_pro);
        // Binding must follow setContentView so the annotated fields can find their views;
        // everything below relies on them.
        ButterKnife.bind(this);
        tvIncludeTitle.setText("消息内容");

        // The caller must supply a ComonListBean under the key "info", because its title and
        // content are read straight away.
        info = (ComonListBean) getIntent().getSerializableExtra("info");

        title.setText(info.getTitle());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//适配android 5.0
            htmlWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // With a null base URL, the content is treated as if it came from about:blank, so relative
        // links and image paths in it do not resolve.
        htmlWebView.loadDataWithBaseURL(null, info.getContent(), "text/html", "utf-8", null);//webView加载HTML内容
        htmlWebView.getSettings().setJavaScriptEnabled(true);//支持js
        htmlWebView.getSettings().setBlockNetworkImage(false);//允许加载网络图片

    }

    @OnClick(R.id.iv_include_back)
    public void onViewClicked(View view) {
        // Switching on the id lets several buttons share one handler; @OnClick registers only the
        // back icon here.
        switch (view.getId()) {
            case R.id.iv_include_back:
                doBack();
                break;
        }
    }
}
