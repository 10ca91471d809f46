/*
 * Connects SettingActivity's fields to views found under a source view. Each of the seven
 * clickable views gets a debouncing listener that calls onViewClicked. Each clickable view is also
 * stored in its own private field when bound. unbind nulls every bound field on the activity, then
 * uses the stored views to detach their listeners. Binding needs the layout to exist already, and
 * unbind can succeed only once.
 */
package com.evredex.zhirun.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

/**
 * Binds thirteen SettingActivity fields. Clicks on back, ly_xy, ly_ys, ly_vip, setting_login_out,
 * setting_login and login_destory go to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null in unbind, which is how a repeated unbind is
     * detected.
     */
    private SettingActivity target;

    /**
     * Each of these seven fields holds one clickable view. The constructor sets it, and unbind
     * clears its listener and then the field.
     */
    private View view2131296586;
    private View view2131296688;
    private View view2131296689;
    private View lyVipView;
    private View view2131296902;
    private View view2131296901;
    private View view2131296642;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing. The description string names the field and the method for
        // that error.
        view = Utils.findRequiredView(source, R.id.iv_include_back, "field 'ivIncludeBack' and method 'onViewClicked'");
        target.ivIncludeBack = Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);
        view2131296586 = view;
        // The debouncing listener ignores a rapid repeat click, so onViewClicked is not called
        // twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These five title-bar views have no click handler; they are found and cast in one step
        // with no stored reference.
        target.tvIncludeTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_title, "field 'tvIncludeTitle'", TextView.class);
        target.ivIncludeRight = Utils.findRequiredViewAsType(source, R.id.iv_include_right, "field 'ivIncludeRight'", ImageView.class);
        target.ivIncludeRight2 = Utils.findRequiredViewAsType(source, R.id.iv_include_right2, "field 'ivIncludeRight2'", ImageView.class);
        target.tvIncludeRight = Utils.findRequiredViewAsType(source, R.id.tv_include_right, "field 'tvIncludeRight'", TextView.class);
        target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", RelativeLayout.class);
        // Each clickable view follows the same steps: find it, cast it into the activity's field,
        // keep it here, attach the listener.
        view = Utils.findRequiredView(source, R.id.ly_xy, "field 'lyXy' and method 'onViewClicked'");
        target.lyXy = Utils.castView(view, R.id.ly_xy, "field 'lyXy'", RelativeLayout.class);
        view2131296688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_ys, "field 'lyYs' and method 'onViewClicked'");
        target.lyYs = Utils.castView(view, R.id.ly_ys, "field 'lyYs'", RelativeLayout.class);
        view2131296689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_vip, "field 'lyVip' and method 'onViewClicked'");
        target.lyVip = Utils.castView(view, R.id.ly_vip, "field 'lyVip'", RelativeLayout.class);
        // lyVipView is named differently from its siblings but is used in exactly the same way.
        lyVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Logout and login are bound separately but reach the same onViewClicked branch.
        view = Utils.findRequiredView(source, R.id.setting_login_out, "field 'settingLoginOut' and method 'onViewClicked'");
        target.settingLoginOut = Utils.castView(view, R.id.setting_login_out, "field 'settingLoginOut'", TextView.class);
        view2131296902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_login, "field 'settingLogin' and method 'onViewClicked'");
        target.settingLogin = Utils.castView(view, R.id.setting_login, "field 'settingLogin'", TextView.class);
        view2131296901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener, between two clickable views.
        target.ivIncludeRight3 = Utils.findRequiredViewAsType(source, R.id.iv_include_right3, "field 'ivIncludeRight3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.login_destory, "field 'loginDestory' and method 'onViewClicked'");
        target.loginDestory = Utils.castView(view, R.id.login_destory, "field 'loginDestory'", TextView.class);
        view2131296642 = view;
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
        SettingActivity target = this.target;
        // A second call throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases its references to the views.
        target.ivIncludeBack = null;
        target.tvIncludeTitle = null;
        target.ivIncludeRight = null;
        target.ivIncludeRight2 = null;
        target.tvIncludeRight = null;
        target.titleLy = null;
        target.lyXy = null;
        target.lyYs = null;
        target.lyVip = null;
        target.settingLoginOut = null;
        target.settingLogin = null;
        target.ivIncludeRight3 = null;
        target.loginDestory = null;

        // Listeners are removed in binding order. Each removal drops the view's reference to a
        // listener that holds the activity.
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
        view2131296688.setOnClickListener(null);
        view2131296688 = null;
        view2131296689.setOnClickListener(null);
        view2131296689 = null;
        lyVipView.setOnClickListener(null);
        lyVipView = null;
        view2131296902.setOnClickListener(null);
        view2131296902 = null;
        view2131296901.setOnClickListener(null);
        view2131296901 = null;
        view2131296642.setOnClickListener(null);
        view2131296642 = null;
    }
}
