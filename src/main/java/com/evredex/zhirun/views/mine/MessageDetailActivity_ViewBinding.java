/*
 * Binds a MessageDetailActivity's annotated fields to views found in its window. It also routes
 * clicks on the back icon to the activity's onViewClicked(View) through a debounced listener. The
 * back icon is the only view that gets a listener, so it is the only one kept in a field here for
 * later cleanup. unbind() undoes this once: it nulls the activity's eight view fields, removes the
 * listener and drops the activity.
 */
package com.evredex.zhirun.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); null means the bindings have already been
     * cleared.
     */
    private MessageDetailActivity target;

    private View view2131296586;

    @UiThread
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
        // Lookups start at the decor view, so this constructor must run after setContentView has
        // inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
        this.target = target;

        View view;
        // The back icon is looked up untyped because the same View is both cast into ivIncludeBack
        // and given the click listener. A missing id throws, with this description in the message.
        view = Utils.findRequiredView(source, R.id.iv_include_back, "field 'ivIncludeBack' and method 'onViewClicked'");
        target.ivIncludeBack = Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);
        view2131296586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views need no listener, so findRequiredViewAsType finds and casts each one
        // in a single call; a wrong view type throws as well.
        target.tvIncludeTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_title, "field 'tvIncludeTitle'", TextView.class);
        target.ivIncludeRight = Utils.findRequiredViewAsType(source, R.id.iv_include_right, "field 'ivIncludeRight'", ImageView.class);
        target.tvIncludeRight = Utils.findRequiredViewAsType(source, R.id.tv_include_right, "field 'tvIncludeRight'", TextView.class);
        target.htmlWebView = Utils.findRequiredViewAsType(source, R.id.html_web_view, "field 'htmlWebView'", WebView.class);
        target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailActivity target = this.target;
        // A second call throws instead of silently doing nothing, because target was nulled the
        // first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's hold on the view tree, including the WebView.
        target.ivIncludeBack = null;
        target.tvIncludeTitle = null;
        target.ivIncludeRight = null;
        target.tvIncludeRight = null;
        target.htmlWebView = null;
        target.titleLy = null;
        target.title = null;
        target.ly1 = null;

        // The listener holds the activity, so it is removed to stop the back icon from keeping the
        // activity reachable.
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
    }
}
