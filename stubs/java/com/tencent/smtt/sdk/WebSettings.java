// Stand-in for the Tencent X5 WebSettings (not served here), written for this project: hands the
// settings on to android.webkit.WebSettings.
package com.tencent.smtt.sdk;

public class WebSettings {
    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean flag) { settings.setJavaScriptEnabled(flag); }

    public void setLoadWithOverviewMode(boolean overview) { settings.setLoadWithOverviewMode(overview); }

    public void setUseWideViewPort(boolean use) { settings.setUseWideViewPort(use); }

    public void setDefaultFontSize(int size) { settings.setDefaultFontSize(size); }

    public void setTextZoom(int textZoom) { settings.setTextZoom(textZoom); }
}
