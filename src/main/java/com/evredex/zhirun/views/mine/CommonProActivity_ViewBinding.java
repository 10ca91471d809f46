/*
 * Looks up CommonProActivity's views, assigns them to its fields, wires the back button to
 * onViewClicked, and reverses all of this in unbind. Every lookup is required, so a missing id or
 * a view of the wrong type fails at bind time. unbind sets each field to null, removes the back
 * button's listener, and throws if it is called a second time.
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

public class CommonProActivity_ViewBinding implements Unbinder {

    private CommonProActivity target;

    @UiThread
    public CommonProActivity_ViewBinding(CommonProActivity source) {

        // Looks up views under the window's decor view, so the content view must already be set
        // when this runs.
        this(source, source.getWindow().getDecorView());

    }

    @UiThread
    public CommonProActivity_ViewBinding(CommonProActivity target, View source) {

        this.target = target;

        View view;

        // The back button is both assigned to its field and given the click handler; the view is
        // also kept so unbind can remove the listener.
        view = Utils.findRequiredView(source,  R.id.iv_include_back,  "field 'ivIncludeBack' and method 'onViewClicked'");

        target.ivIncludeBack=Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);

        ivIncludeBackClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override public void doClick(View p0) {

                target.onViewClicked(p0);

            }

        });

        // The remaining views are only assigned to their fields; none of them get listeners.
        target.tvIncludeTitle = Utils.findRequiredViewAsType(source,  R.id.tv_include_title, "field 'tvIncludeTitle'", TextView.class);

        target.ivIncludeRight = Utils.findRequiredViewAsType(source,  R.id.iv_include_right, "field 'ivIncludeRight'", ImageView.class);

        target.tvIncludeRight = Utils.findRequiredViewAsType(source,  R.id.tv_include_right, "field 'tvIncludeRight'", TextView.class);

        target.htmlWebView = Utils.findRequiredViewAsType(source,  R.id.html_web_view, "field 'htmlWebView'", WebView.class);

        target.titleLy = Utils.findRequiredViewAsType(source,  R.id.title_ly, "field 'titleLy'", RelativeLayout.class);

        target.title = Utils.findRequiredViewAsType(source,  R.id.title, "field 'title'", TextView.class);

        target.ly1 = Utils.findRequiredViewAsType(source,  R.id.ly1, "field 'ly1'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        CommonProActivity target = this.target;

        // A second unbind finds target already null and throws.
        if (target == null)

            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivIncludeBack = null;

        target.tvIncludeTitle = null;

        target.ivIncludeRight = null;

        target.tvIncludeRight = null;

        target.htmlWebView = null;

        target.titleLy = null;

        target.title = null;

        target.ly1 = null;

        // Removes the back button's listener so it no longer calls into the activity.
        ivIncludeBackClickView.setOnClickListener(null);

        ivIncludeBackClickView = null;

    }

    /**
     * Kept only so unbind can reach the back button's listener.
     */
    private View ivIncludeBackClickView;

}
