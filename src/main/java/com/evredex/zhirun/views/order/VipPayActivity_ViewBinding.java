/*
 * Binds a VipPayActivity's views with ButterKnife. The constructors look up each required view by
 * resource id, cast it to its field's type and store it on the activity. They also wire four
 * clickable views (the back icon, the intro and reduce layouts, and the pay button) to the
 * activity's single onViewClicked handler. Those four views are kept here so that unbind, which
 * may run only once, can detach their listeners and clear every reference.
 */
package com.evredex.zhirun.views.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

public class VipPayActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets this to null and uses that as its
     * already-unbound marker.
     */
    private VipPayActivity target;

    /**
     * These four fields hold the views that were given click listeners, so unbind can remove those
     * listeners.
     */
    private View view2131364343;
    private View view2131363447;
    private View view2131363132;
    private View view2131362769;

    @UiThread
    public VipPayActivity_ViewBinding(VipPayActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's layout; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipPayActivity_ViewBinding(final VipPayActivity target, View source) {
        // Stored first so unbind can later find and clear the same activity.
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the field and method if the id
        // is absent, so a layout missing one of these views fails here instead of later with a
        // null.
        view = Utils.findRequiredView(source, R.id.iv_include_back, "field 'ivIncludeBack' and method 'onViewClicked'");
        target.ivIncludeBack = Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);
        view2131364343 = view;
        // DebouncingOnClickListener ignores clicks that arrive while one is still being
        // dispatched, so a quick double tap calls onViewClicked once; all four listeners pass the
        // clicked view to that same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are fetched and type-checked in one call; a view of a
        // different class throws instead of being stored.
        target.tvIncludeTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_title, "field 'tvIncludeTitle'", TextView.class);
        target.userLogo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'userLogo'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.vipTv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vipTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ly_vip_intro, "field 'lyVipIntro' and method 'onViewClicked'");
        target.lyVipIntro = Utils.castView(view, R.id.ly_vip_intro, "field 'lyVipIntro'", LinearLayout.class);
        view2131363447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_reduce, "field 'lyReduce' and method 'onViewClicked'");
        target.lyReduce = Utils.castView(view, R.id.ly_reduce, "field 'lyReduce'", LinearLayout.class);
        view2131363132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", CheckBox.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.priceAll = Utils.findRequiredViewAsType(source, R.id.price_all, "field 'priceAll'", TextView.class);
        target.priceReduce = Utils.findRequiredViewAsType(source, R.id.price_reduce, "field 'priceReduce'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
        view2131362769 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.radioWx = Utils.findRequiredViewAsType(source, R.id.radio_wx, "field 'radioWx'", CheckBox.class);
        target.radioZfb = Utils.findRequiredViewAsType(source, R.id.radio_zfb, "field 'radioZfb'", CheckBox.class);
        target.agreeTv = Utils.findRequiredViewAsType(source, R.id.agree_tv, "field 'agreeTv'", TextView.class);
        target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before nulling the field, so the activity's fields can
        // still be cleared below.
        VipPayActivity target = this.target;
        // A second call finds target null and throws, so unbind must run exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to views of the layout being torn
        // down.
        target.ivIncludeBack = null;
        target.tvIncludeTitle = null;
        target.userLogo = null;
        target.userName = null;
        target.vipTv = null;
        target.recyclerView = null;
        target.lyVipIntro = null;
        target.lyReduce = null;
        target.btnAgree = null;
        target.tv1 = null;
        target.priceAll = null;
        target.priceReduce = null;
        target.btnPay = null;
        target.radioWx = null;
        target.radioZfb = null;
        target.agreeTv = null;
        target.couponTv = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds the activity.
        view2131364343.setOnClickListener(null);
        view2131364343 = null;
        view2131363447.setOnClickListener(null);
        view2131363447 = null;
        view2131363132.setOnClickListener(null);
        view2131363132 = null;
        view2131362769.setOnClickListener(null);
        view2131362769 = null;
    }
}
