/*
 * Wires CommonProListActivity's views into its fields by id and sends clicks on the back icon to
 * its onViewClicked; unbind clears all of it. The one-argument constructor searches the whole
 * window, so it only works after the activity has set its content view. Any missing or mistyped
 * view makes binding throw, with a message naming the field, rather than leaving a null field.
 */
package com.evredex.zhirun.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

public class CommonProListActivity_ViewBinding implements Unbinder {
  private CommonProListActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View view7f09014a;

  @UiThread
  public CommonProListActivity_ViewBinding(CommonProListActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonProListActivity_ViewBinding(final CommonProListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, and the message names both the field and the click method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.iv_include_back, "field 'ivIncludeBack' and method 'onViewClicked'");
    target.ivIncludeBack = Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);
    view7f09014a = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap on back runs
    // onViewClicked once.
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
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.srCommon = Utils.findRequiredViewAsType(source, R.id.sr_common, "field 'srCommon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProListActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIncludeBack = null;
    target.tvIncludeTitle = null;
    target.ivIncludeRight = null;
    target.ivIncludeRight2 = null;
    target.tvIncludeRight = null;
    target.titleLy = null;
    target.recycleView = null;
    target.srCommon = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f09014a.setOnClickListener(null);
    view7f09014a = null;
  }
}
