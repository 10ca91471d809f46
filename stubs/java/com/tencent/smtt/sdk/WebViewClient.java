// Stand-in for the Tencent X5 WebViewClient (not served here), written for this project.
package com.tencent.smtt.sdk;

public class WebViewClient {
    public void onPageFinished(WebView view, String url) {
    }
}
