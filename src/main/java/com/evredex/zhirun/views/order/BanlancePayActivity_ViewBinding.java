/*
 * Wires the balance-pay screen's views to BanlancePayActivity. The constructor looks up each
 * required view by id under the given root and stores it in the activity's fields. The back icon,
 * the pay button and the right-hand title text also get click handlers that forward to
 * onViewClicked. unbind reverses this: it clears the activity's fields and detaches those three
 * listeners, and it may run only once per binding.
 */
package com.evredex.zhirun.views.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

public class BanlancePayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null here is how unbind detects that it
   * is being called a second time.
   */
  private BanlancePayActivity target;

  /**
   * These View fields keep the three clickable views, because unbind clears the activity's own
   * fields first but still has to detach the listeners afterwards.
   */
  private View view2131296586;

  private View view2131296377;

  private View view2131297036;

  @UiThread
  public BanlancePayActivity_ViewBinding(BanlancePayActivity target) {
    // Searches from the window's decor view, so any id anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanlancePayActivity_ViewBinding(final BanlancePayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this message when the id is absent, so
    // a layout without this view fails as soon as binding starts.
    view = Utils.findRequiredView(source, R.id.iv_include_back, "field 'ivIncludeBack' and method 'onViewClicked'");
    target.ivIncludeBack = Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);
    view2131296586 = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // delivered; it passes the clicked view on so that onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIncludeTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_title, "field 'tvIncludeTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.radioWx = Utils.findRequiredViewAsType(source, R.id.radio_wx, "field 'radioWx'", CheckBox.class);
    target.radioZfb = Utils.findRequiredViewAsType(source, R.id.radio_zfb, "field 'radioZfb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_include_right, "field 'tvIncludeRight' and method 'onViewClicked'");
    target.tvIncludeRight = Utils.castView(view, R.id.tv_include_right, "field 'tvIncludeRight'", TextView.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBanlance = Utils.findRequiredViewAsType(source, R.id.tv_banlance, "field 'tvBanlance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanlancePayActivity target = this.target;
    // Reading and clearing target before anything else makes a repeated unbind throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIncludeBack = null;
    target.tvIncludeTitle = null;
    target.recyclerView = null;
    target.btnPay = null;
    target.radioWx = null;
    target.radioZfb = null;
    target.tvIncludeRight = null;
    target.tvBanlance = null;

    // Removing the anonymous handlers, which capture the activity, stops these views from keeping
    // a reference to it.
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
  }
}
