/*
 * Shows an HTML fragment from the arguments in a WebView with a transparent background and white
 * body text. newInstance stores the markup under "html". onCreateView binds the WebView with
 * ButterKnife after the base class inflates fragment_html, and initView wraps the stored markup in
 * a styled page and loads it. onDestroyView releases the binding when the view goes away.
 */
package com.evredex.zhirun.views.methodology;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evredex.zhirun.R;
import com.evredex.zhirun.views.base.BaseSimpleFragment;

/**
 * One knowledge tab: its HTML in white text over the screen's background.
 */
public class HtmlFragment extends BaseSimpleFragment {

    @BindView(R.id.content)
    WebView contentWebView;
    Unbinder unbinder;

    /**
     * The markup goes into the arguments Bundle rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static HtmlFragment newInstance(String title, String html) {
        HtmlFragment fragment = new HtmlFragment();
        Bundle bundle = new Bundle();
        bundle.putString("html", html);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_html;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // With a transparent background the screen's own background shows behind the page.
        contentWebView.setBackgroundColor(Color.TRANSPARENT);
        // The wrapper page's style makes body text white. The stored fragment is placed inside its
        // body and loaded as UTF-8 text/html with no base URL.
        contentWebView.loadDataWithBaseURL(null, "<html><head><style>body{color:#ffffff;}</style></head><body>"
                + getArguments().getString("html") + "</body></html>", "text/html", "utf-8", null);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed drops the bound view references this fragment
        // would otherwise keep.
        unbinder.unbind();
    }
}
