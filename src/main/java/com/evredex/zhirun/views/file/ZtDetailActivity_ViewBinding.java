/*
 * Binds the views of a ZtDetailActivity's layout into that activity's fields and sends clicks on
 * five of them (back, two right icons, VIP and pay) to the activity's single onViewClicked
 * handler. The constructor looks up each required id under a root view, casts it to the declared
 * widget type and stores it on the target. The five clickable views are also kept here so that
 * unbind can detach their listeners. unbind must run once after binding: it nulls the target's
 * fields and the kept views, and a second call throws.
 */
package com.evredex.zhirun.views.file;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

public class ZtDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private ZtDetailActivity target;

  /**
   * Views kept only so unbind can remove the click listeners set on them.
   */
  private View backView;
  private View rightView;
  private View rightView2;
  private View vipView;
  private View payView;

  @UiThread
  public ZtDetailActivity_ViewBinding(ZtDetailActivity target) {
    // Binds an activity to its whole window: the decor view is the root, so every id in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZtDetailActivity_ViewBinding(final ZtDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method from the description string, when the
    // id is not under source, so a layout without this id fails at bind time rather than later
    // with a null field.
    view = Utils.findRequiredView(source, R.id.iv_include_back, "field 'ivIncludeBack' and method 'onViewClicked'");
    target.ivIncludeBack = Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops clicks that arrive too soon after a handled one; all five
    // clickable views share onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // listener.
    target.tvIncludeTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_title, "field 'tvIncludeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_include_right, "field 'ivIncludeRight' and method 'onViewClicked'");
    target.ivIncludeRight = Utils.castView(view, R.id.iv_include_right, "field 'ivIncludeRight'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_include_right2, "field 'ivIncludeRight2' and method 'onViewClicked'");
    target.ivIncludeRight2 = Utils.castView(view, R.id.iv_include_right2, "field 'ivIncludeRight2'", ImageView.class);
    rightView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIncludeRight = Utils.findRequiredViewAsType(source, R.id.tv_include_right, "field 'tvIncludeRight'", TextView.class);
    target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", RelativeLayout.class);
    target.fileNum = Utils.findRequiredViewAsType(source, R.id.file_num, "field 'fileNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'noticeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_vip, "field 'btnVip' and method 'onViewClicked'");
    target.btnVip = Utils.castView(view, R.id.btn_vip, "field 'btnVip'", TextView.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    payView = view;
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
    ZtDetailActivity target = this.target;
    // A null target marks a binding that is already cleared, so a second unbind throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the instance counts as unbound from this point
    // on.
    this.target = null;

    target.ivIncludeBack = null;
    target.tvIncludeTitle = null;
    target.ivIncludeRight = null;
    target.ivIncludeRight2 = null;
    target.tvIncludeRight = null;
    target.titleLy = null;
    target.fileNum = null;
    target.recyclerView = null;
    target.noticeTv = null;
    target.priceTv = null;
    target.btnVip = null;
    target.btnPay = null;
    target.operationLy = null;

    // Each listener is detached before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep the views tied to the activity.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    rightView2.setOnClickListener(null);
    rightView2 = null;
    vipView.setOnClickListener(null);
    vipView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
