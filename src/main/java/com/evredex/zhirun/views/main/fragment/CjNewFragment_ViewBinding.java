/*
 * Binds the fragment's pager and two arrow buttons from the given root view; both buttons send
 * clicks to the fragment's onViewClicked through debouncing listeners. unbind may run once;
 * afterwards the fragment's fields are null and the buttons no longer call back.
 */
package com.evredex.zhirun.views.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

/**
 * Binds CjNewFragment's pager and its left and right buttons, whose clicks go to onViewClicked.
 */
public class CjNewFragment_ViewBinding implements Unbinder {
  private CjNewFragment target;

  private View btnLeftView;

  private View btnRightView;

  /**
   * With no window to search, the caller passes the fragment's inflated root view; every id must
   * exist under it, or binding throws IllegalStateException.
   */
  @UiThread
  public CjNewFragment_ViewBinding(final CjNewFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", ImageView.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", ImageView.class);
    btnRightView = view;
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
    CjNewFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnLeft = null;
    target.btnRight = null;

    // Uses the views kept in this class, not the fragment fields nulled just above, to drop
    // listeners that capture the fragment.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
