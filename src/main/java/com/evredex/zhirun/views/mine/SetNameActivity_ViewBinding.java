/*
 * Connects SetNameActivity's annotated fields to views found under a source view. Clicks on the
 * back icon, the right-hand title text and the clear icon are routed to onViewClicked. Each
 * clickable view is kept in a private field so that unbind can later detach its listener and clear
 * every reference. unbind can succeed only once.
 */
package com.evredex.zhirun.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

public class SetNameActivity_ViewBinding implements Unbinder {
    private SetNameActivity target;

    private View view2131296586;
    private View view2131297036;
    private View view2131296899;

    @UiThread
    public SetNameActivity_ViewBinding(SetNameActivity target) {
        // Searches from the window's decor view, so the activity must already have called
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetNameActivity_ViewBinding(final SetNameActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_include_back, "field 'ivIncludeBack' and method 'onViewClicked'");
        target.ivIncludeBack = Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);
        // Kept so unbind can remove this listener later.
        view2131296586 = view;
        // The debouncing listener ignores a rapid second click, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one step and need no stored
        // reference.
        target.tvIncludeTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_title, "field 'tvIncludeTitle'", TextView.class);
        target.ivIncludeRight = Utils.findRequiredViewAsType(source, R.id.iv_include_right, "field 'ivIncludeRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_include_right, "field 'tvIncludeRight' and method 'onViewClicked'");
        target.tvIncludeRight = Utils.castView(view, R.id.tv_include_right, "field 'tvIncludeRight'", TextView.class);
        view2131297036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.setNameEdit = Utils.findRequiredViewAsType(source, R.id.set_name_edit, "field 'setNameEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.set_name_delete, "field 'setNameDelete' and method 'onViewClicked'");
        target.setNameDelete = Utils.castView(view, R.id.set_name_delete, "field 'setNameDelete'", ImageView.class);
        view2131296899 = view;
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
        SetNameActivity target = this.target;
        // A second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the cleanup, so any later call hits the check above.
        this.target = null;

        target.ivIncludeBack = null;
        target.tvIncludeTitle = null;
        target.ivIncludeRight = null;
        target.tvIncludeRight = null;
        target.setNameEdit = null;
        target.setNameDelete = null;

        // Detaching the listeners drops the views' references to these anonymous listeners, which
        // hold target.
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
        view2131297036.setOnClickListener(null);
        view2131297036 = null;
        view2131296899.setOnClickListener(null);
        view2131296899 = null;
    }
}
