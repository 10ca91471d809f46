/*
 * Binds the VIP introduction screen's views into the fields of a VipIntroduceActivity and wires
 * its clickable views to that activity. The constructor looks up each required view by id in a
 * root view and assigns it to the activity. It attaches a debouncing click listener to the back
 * icon and the VIP button, and both call the same onViewClicked method. unbind later nulls those
 * fields and detaches the listeners, and it may run only once per binding.
 */
package com.evredex.zhirun.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

public class VipIntroduceActivity_ViewBinding implements Unbinder {
  private VipIntroduceActivity target;

  /**
   * Kept so unbind can remove the back icon's click listener; the field name comes from the view's
   * id.
   */
  private View view7f080087;

  private View view7f0800d1;

  @UiThread
  public VipIntroduceActivity_ViewBinding(VipIntroduceActivity target) {
    // With no explicit root, the lookups run against the activity window's decor view, so it must
    // already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipIntroduceActivity_ViewBinding(VipIntroduceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_include_back, "field 'ivIncludeBack' and method 'onViewClicked'");
    target.ivIncludeBack = Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);
    view7f080087 = view;
    // Both clickable views route to target.onViewClicked, so the activity must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIncludeTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_title, "field 'tvIncludeTitle'", TextView.class);
    target.ivIncludeRight = Utils.findRequiredViewAsType(source, R.id.iv_include_right, "field 'ivIncludeRight'", ImageView.class);
    target.ivIncludeRight2 = Utils.findRequiredViewAsType(source, R.id.iv_include_right2, "field 'ivIncludeRight2'", ImageView.class);
    target.tvIncludeRight = Utils.findRequiredViewAsType(source, R.id.tv_include_right, "field 'tvIncludeRight'", TextView.class);
    target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", RelativeLayout.class);
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'noticeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_vip, "field 'btnVip' and method 'onViewClicked'");
    target.btnVip = Utils.castView(view, R.id.btn_vip, "field 'btnVip'", TextView.class);
    view7f0800d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.operationLy = Utils.findRequiredViewAsType(source, R.id.operation_ly, "field 'operationLy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipIntroduceActivity target = this.target;
    // Clearing target first makes any second unbind call fail here instead of touching stale
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIncludeBack = null;
    target.tvIncludeTitle = null;
    target.ivIncludeRight = null;
    target.ivIncludeRight2 = null;
    target.tvIncludeRight = null;
    target.titleLy = null;
    target.noticeTv = null;
    target.btnVip = null;
    target.operationLy = null;

    view7f080087.setOnClickListener(null);
    view7f080087 = null;
    view7f0800d1.setOnClickListener(null);
    view7f0800d1 = null;
  }
}
