/*
 * Looks up the WebView and progress bar by id into a JyCollectFragment's fields, failing with the
 * field name if either is missing or has another type. unbind nulls both fields, and a second call
 * throws because the target has already been cleared.
 */
package com.evredex.zhirun.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

public class JyCollectFragment_ViewBinding implements Unbinder {
    private JyCollectFragment target;

    @UiThread
    public JyCollectFragment_ViewBinding(JyCollectFragment target, View source) {
        this.target = target;

        target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressbar'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        JyCollectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebview = null;
        target.progressbar = null;
    }
}
