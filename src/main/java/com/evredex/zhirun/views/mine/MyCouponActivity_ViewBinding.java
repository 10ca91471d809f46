/*
 * Links MyCouponActivity's annotated view fields to views found under a root view, and sends
 * clicks on the back and right title icons to the activity's onViewClicked. The constructor
 * resolves every id up front, and ButterKnife's Utils throws if one is missing or has the wrong
 * type. unbind reverses all of it and may run only once.
 */
package com.evredex.zhirun.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it, and a second unbind detects that.
   */
  private MyCouponActivity target;

  private View ivIncludeBackView;

  private View ivIncludeRightView;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // Uses the window's decor view as the root, so the activity must call setContentView before
    // binding, as its onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_include_back, "field 'ivIncludeBack' and method 'onViewClicked'");
    target.ivIncludeBack = Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);
    ivIncludeBackView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIncludeTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_title, "field 'tvIncludeTitle'", TextView.class);
    target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    // The right icon has no matching field in the activity; the view is kept only so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_include_right, "method 'onViewClicked'");
    ivIncludeRightView = view;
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
    MyCouponActivity target = this.target;
    // Clearing target before touching the fields makes a repeated unbind throw instead of quietly
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIncludeBack = null;
    target.tvIncludeTitle = null;
    target.titleLy = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.spinner = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // captured.
    ivIncludeBackView.setOnClickListener(null);
    ivIncludeBackView = null;
    ivIncludeRightView.setOnClickListener(null);
    ivIncludeRightView = null;
  }
}
