/*
 * Shows the user's collection page in a WebView, with a progress bar while it loads. initView
 * configures the WebView, exposes a JavaScript bridge under the name "android", and installs two
 * clients. The chrome client drives the progress bar. The view client keeps http and https links
 * inside the WebView and passes any other scheme to the system as a browsable intent. initData
 * then loads the page with the current user's token. onCreateView binds the views through
 * ButterKnife and onDestroyView releases them, so the view fields are valid only between those
 * calls. The bridge reports detail-link taps by posting an event on the default EventBus, and
 * onDestroy unregisters this fragment from that bus.
 */
package com.evredex.zhirun.views.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evredex.zhirun.R;
import com.evredex.zhirun.eventbus.EventBusEntity;
import com.evredex.zhirun.model.FileListBO;
import com.evredex.zhirun.utils.RecyclerViewUtil;
import com.evredex.zhirun.views.base.BaseSimpleFragment;
import com.evredex.zhirun.views.file.FileAdapter;
import com.evredex.zhirun.views.login.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JyCollectFragment extends BaseSimpleFragment {

    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.progress)
    ProgressBar progressbar;

    private List<FileListBO> file_list = new ArrayList<>();
    boolean select_all;
    RecyclerViewUtil mRecyclerViewUtil;
    private int currentPage = 1;
    Unbinder unbinder;
    private FileAdapter mAdapter;

    public static JyCollectFragment newInstance() {

        return new JyCollectFragment();
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //利用WebSettings设置
        mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setSupportZoom(false);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//布局方式
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The page sees the default user agent with "Android" appended directly, with no separator
        // in between.
        String userAgent = mWebview.getSettings().getUserAgentString();
        String ua = userAgent + "Android";
        mWebview.getSettings().setUserAgentString(ua);
        // Page scripts reach this object as window.android. On current Android versions only
        // methods marked @JavascriptInterface can be called from the page.
        mWebview.addJavascriptInterface(new JsInteration(), "android");

         mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {//载入进度改变而触发
                // At 100 the bar is hidden; any lower value shows it again, so a second page load
                // brings the bar back.
                progressbar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
                if (newProgress >= 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                }
            }

        });

         mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Web links are loaded in place. Any other scheme goes out as an ACTION_VIEW
                    // intent with the browsable category, and with its component and selector
                    // cleared so only apps that accept browsable links can handle it.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    }
                    // Returning true tells the WebView the URL has been handled, so it does not
                    // also try to load it.
                    return true;
                } catch (Exception e) {
                    // If starting the intent fails, for example when no app handles the scheme,
                    // returning false lets the WebView try the URL itself.
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // The token follows the '#' in the URL, so it sits inside the client-side route fragment.
        // UserManager.getUser() must return a logged-in user here, or this line throws.
        mWebview.loadUrl("https://app.service.example/gpt#/myCollection"+"?token="+ UserManager.getUser().getToken());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jy_file;
    }

    @Override
    protected void setListener() {
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
         // The Unbinder is kept so onDestroyView can clear the bound fields.
         unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public class JsInteration {
        /**
         * Finishes the host activity, which closes this fragment with it.
         */
        public void closeWeb() {
            mActivity.finish();
        }

        @JavascriptInterface
        public void jumpJyDetial(String url) {
            // Bridge calls arrive on the WebView's JavaScript thread, not the UI thread. The event
            // is delivered to subscribers according to their EventBus thread mode.
            Log.e("jumpJyDetial_url", url);
            EventBus.getDefault().post(new EventBusEntity("FINISH_PAGE", url));
        }

    }

}
