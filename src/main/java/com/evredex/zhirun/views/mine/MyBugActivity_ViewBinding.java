/*
 * Connects a MyBugActivity's annotated fields to views found under its window. Clicks on the back
 * icon, the right icon and the search button go to the activity's onViewClicked(View) through
 * debounced listeners. These three clickable views are also held here, because unbind() must later
 * remove their listeners. unbind() may run only once: it nulls the nine view fields on the
 * activity, clears the three listeners and drops the activity reference.
 */
package com.evredex.zhirun.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

public class MyBugActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(); null marks the binding as already cleared.
     */
    private MyBugActivity target;

    private View view2131296586;
    private View view2131296587;
    /**
     * The search button, held only for listener cleanup; unlike the other two clickable views, it
     * has no matching field on the activity.
     */
    private View view2131296388 ;

    @UiThread
    public MyBugActivity_ViewBinding(MyBugActivity target) {
        // Searches from the decor view, which holds the layout only after setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBugActivity_ViewBinding(final MyBugActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception thrown when the id is missing, naming
        // both the field and the handler that need the view.
        view = Utils.findRequiredView(source, R.id.iv_include_back, "field 'ivIncludeBack' and method 'onViewClicked'");
        target.ivIncludeBack = Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);
        view2131296586 = view;
        // Every listener forwards to the same onViewClicked, so the activity must branch on the
        // view id to tell the buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIncludeTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_title, "field 'tvIncludeTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_include_right, "field 'ivIncludeRight' and method 'onViewClicked'");
        target.ivIncludeRight = Utils.castView(view, R.id.iv_include_right, "field 'ivIncludeRight'", ImageView.class);
        view2131296587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and type-checked in one call; a missing view or
        // wrong type throws.
        target.ivIncludeRight2 = Utils.findRequiredViewAsType(source, R.id.iv_include_right2, "field 'ivIncludeRight2'", ImageView.class);
        target.tvIncludeRight = Utils.findRequiredViewAsType(source, R.id.tv_include_right, "field 'tvIncludeRight'", TextView.class);
        target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);

        // castView is skipped here because the activity keeps no field for this button; only the
        // listener is attached.
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        view2131296388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBugActivity target = this.target;
        // Throws on a repeat call, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIncludeBack = null;
        target.tvIncludeTitle = null;
        target.ivIncludeRight = null;
        target.ivIncludeRight2 = null;
        target.tvIncludeRight = null;
        target.titleLy = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.editSearch = null;

        // Each listener captures the activity, so removing them stops these three views from
        // keeping it reachable after unbind().
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
        view2131296587.setOnClickListener(null);
        view2131296587 = null;
        view2131296388.setOnClickListener(null);
        view2131296388 = null;
    }
}
