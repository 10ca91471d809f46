/*
 * Connects MethDetailActivity's annotated fields to views in its decor view and routes back and
 * buy clicks to onViewClicked. The constructor looks up each view, assigns it and attaches
 * debounced listeners. unbind nulls every field and detaches both listeners, and a second unbind
 * throws.
 */
package com.evredex.zhirun.views.methodology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

public class MethDetailActivity_ViewBinding implements Unbinder {
  private MethDetailActivity target;

  /**
   * Keeps the back button view so unbind can detach its listener.
   */
  private View view7f090147;

  private View view7f09005a;

  @UiThread
  public MethDetailActivity_ViewBinding(MethDetailActivity target) {
    // Binding against the decor view finds views anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MethDetailActivity_ViewBinding(final MethDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here, and the message names the field.
    target.ivDish = Utils.findRequiredViewAsType(source, R.id.ivDish, "field 'ivDish'", ImageView.class);
    target.rvDish = Utils.findRequiredViewAsType(source, R.id.rvDish, "field 'rvDish'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.parentLy = Utils.findRequiredViewAsType(source, R.id.parent_ly, "field 'parentLy'", RelativeLayout.class);
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recycler_view_item, "field 'recyclerViewItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090147 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // triggers one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_allbuy, "field 'btnAllbuy' and method 'onViewClicked'");
    target.btnAllbuy = Utils.castView(view, R.id.btn_allbuy, "field 'btnAllbuy'", TextView.class);
    view7f09005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethDetailActivity target = this.target;
    // Clearing target first makes any later unbind hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDish = null;
    target.rvDish = null;
    target.recyclerView = null;
    target.parentLy = null;
    target.recyclerViewItem = null;
    target.ivBack = null;
    target.btnAllbuy = null;
    target.title = null;
    target.remark = null;

    // Detaching the listeners drops their references to the activity.
    view7f090147.setOnClickListener(null);
    view7f090147 = null;
    view7f09005a.setOnClickListener(null);
    view7f09005a = null;
  }
}
