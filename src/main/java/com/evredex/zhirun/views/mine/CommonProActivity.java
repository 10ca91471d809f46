/*
 * Shows one entry from the common-questions list. Its title comes from the ComonListBean passed in
 * the intent under "info", and its body is fetched by question id and shown as HTML in a WebView.
 * onCreate binds the views, sets the header, reads info and configures the WebView, then calls
 * getDatil, which relies on info already being set. Only the back button has a click handler.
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

import com.alibaba.fastjson.JSON;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.ComonListBean;
import com.evredex.zhirun.views.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class CommonProActivity extends BaseActivity {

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
    /**
     * The item the caller passed in. Its title is shown right away, and its question id is used
     * for the detail request.
     */
    private ComonListBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_pro);
        ButterKnife.bind(this);
        tvIncludeTitle.setText("常见问题");
        // The intent must carry a ComonListBean extra named "info", because the next line uses it
        // directly.
        info = (ComonListBean) getIntent().getSerializableExtra("info");
        title.setText(info.getTitle());
        // Mixed-content mode only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            htmlWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//允许 https 页面加载 http 资源
        }
        // JavaScript is turned on and network images are unblocked so the returned HTML can run
        // its scripts and load remote pictures.
        htmlWebView.getSettings().setJavaScriptEnabled(true);
        htmlWebView.getSettings().setBlockNetworkImage(false);
        getDatil();

    }

    /**
     * Posts the question id and, on success, renders the returned content. On failure the WebView
     * stays blank.
     */
    private void getDatil() {
        Map<String, Object> map = new HashMap<>();
        map.put("questionId", info.getQuestionId());
        FeioouService.postOkhttp(this, map, ServiceInterface.questionDetail, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean success, String message, String json) {
                if (success) {
                    // This local info hides the field, so the field keeps the copy that came from
                    // the intent.
                    ComonListBean info = JSON.parseObject(json, ComonListBean.class);
                    // Loads the content as UTF-8 HTML with no base URL and no history URL.
                    htmlWebView.loadDataWithBaseURL(null, info.getContent(), "text/html", "utf-8", null);
                }
            }
        });
    }

    @OnClick(R.id.iv_include_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_include_back:
                doBack();
                break;
        }
    }
}
