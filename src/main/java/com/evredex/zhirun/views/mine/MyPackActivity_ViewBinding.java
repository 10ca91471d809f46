/*
 * Connects MyPackActivity's layout to its fields and its click handler. The constructor finds each
 * required view in the source tree and stores it on the target. Clicks on the back icon, the right
 * icon and the buy button all go to target.onViewClicked. The three clickable views are also kept
 * here so that unbind can detach their listeners. unbind may run only once; it clears the target's
 * view fields and then removes the listeners.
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

public class MyPackActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null means the bindings are already cleared.
   */
  private MyPackActivity target;

  /**
   * These three references exist only so unbind can take the click listener off each clickable
   * view.
   */
  private View ivIncludeBackView;
  private View ivIncludeRightView;
  private View btnBuyView;

  @UiThread
  public MyPackActivity_ViewBinding(MyPackActivity target) {
    // The window's decor view is the search root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPackActivity_ViewBinding(final MyPackActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, this fails with an error naming the field and method
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_include_back, "field 'ivIncludeBack' and method 'onViewClicked'");
    target.ivIncludeBack = Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);
    ivIncludeBackView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled. All three clickable views share target.onViewClicked, which receives
    // the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIncludeTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_title, "field 'tvIncludeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_include_right, "field 'ivIncludeRight' and method 'onViewClicked'");
    target.ivIncludeRight = Utils.castView(view, R.id.iv_include_right, "field 'ivIncludeRight'", ImageView.class);
    ivIncludeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIncludeRight2 = Utils.findRequiredViewAsType(source, R.id.iv_include_right2, "field 'ivIncludeRight2'", ImageView.class);
    target.tvIncludeRight = Utils.findRequiredViewAsType(source, R.id.tv_include_right, "field 'tvIncludeRight'", TextView.class);
    target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", RelativeLayout.class);
    target.rvCommonGroup = Utils.findRequiredViewAsType(source, R.id.rv_common_group, "field 'rvCommonGroup'", RecyclerView.class);
    target.srCommon = Utils.findRequiredViewAsType(source, R.id.sr_common, "field 'srCommon'", SwipeRefreshLayout.class);
    // The buy button is looked up only to attach its click listener; the activity has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
    this.btnBuyView = view;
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
    MyPackActivity target = this.target;
    // A second call fails here, before the code below reaches view references that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIncludeBack = null;
    target.tvIncludeTitle = null;
    target.ivIncludeRight = null;
    target.ivIncludeRight2 = null;
    target.tvIncludeRight = null;
    target.titleLy = null;
    target.rvCommonGroup = null;
    target.srCommon = null;

    // Removing each listener drops the anonymous listener's reference to the target.
    this.ivIncludeBackView.setOnClickListener(null);
    this.ivIncludeBackView = null;
    this.ivIncludeRightView.setOnClickListener(null);
    this.ivIncludeRightView = null;
    this.btnBuyView.setOnClickListener(null);
    this.btnBuyView = null;
  }
}
