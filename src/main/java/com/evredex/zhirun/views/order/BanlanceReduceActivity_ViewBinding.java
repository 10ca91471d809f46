/*
 * Connects the balance-history layout to BanlanceReduceActivity. The constructor finds each
 * required view by id under the given root and assigns it to the matching activity field. It also
 * sets a click handler that calls onViewClicked on the back icon, the right-hand icon, the
 * select-all icon and the delete text. unbind clears every bound field and detaches those four
 * listeners, and may be called only once per binding.
 */
package com.evredex.zhirun.views.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class BanlanceReduceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as a sign that the bindings are
   * already cleared.
   */
  private BanlanceReduceActivity target;

  /**
   * The clickable views are kept here because unbind nulls the activity's fields first, yet their
   * listeners still have to be removed afterwards.
   */
  private View view2131296586;

  private View view2131296587;

  private View view2131296347;

  private View view2131296354;

  @UiThread
  public BanlanceReduceActivity_ViewBinding(BanlanceReduceActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanlanceReduceActivity_ViewBinding(final BanlanceReduceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this message when the id is missing,
    // so every id used here must exist in the activity's layout or binding fails at once.
    view = Utils.findRequiredView(source, R.id.iv_include_back, "field 'ivIncludeBack' and method 'onViewClicked'");
    target.ivIncludeBack = Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);
    view2131296586 = view;
    // The debouncing listener ignores a click that comes while another is still being delivered;
    // it passes the clicked view on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIncludeTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_title, "field 'tvIncludeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_include_right, "field 'ivIncludeRight' and method 'onViewClicked'");
    target.ivIncludeRight = Utils.castView(view, R.id.iv_include_right, "field 'ivIncludeRight'", ImageView.class);
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views bound without a listener, such as ivIncludeRight2 and ivIncludeRight3, are only looked
    // up and type-checked, and binding throws if the found view is not of the stated class.
    target.ivIncludeRight2 = Utils.findRequiredViewAsType(source, R.id.iv_include_right2, "field 'ivIncludeRight2'", ImageView.class);
    target.tvIncludeRight = Utils.findRequiredViewAsType(source, R.id.tv_include_right, "field 'tvIncludeRight'", TextView.class);
    target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.srCommon = Utils.findRequiredViewAsType(source, R.id.sr_common, "field 'srCommon'", SwipeRefreshLayout.class);
    target.ivIncludeRight3 = Utils.findRequiredViewAsType(source, R.id.iv_include_right3, "field 'ivIncludeRight3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_allselect, "field 'btnAllselect' and method 'onViewClicked'");
    target.btnAllselect = Utils.castView(view, R.id.btn_allselect, "field 'btnAllselect'", ImageView.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.manageLy = Utils.findRequiredViewAsType(source, R.id.manage_ly, "field 'manageLy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanlanceReduceActivity target = this.target;
    // Reading and clearing target up front makes a second unbind throw before any field is
    // touched.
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
    target.ivIncludeRight3 = null;
    target.btnAllselect = null;
    target.btnDelete = null;
    target.manageLy = null;

    // Detaching the anonymous handlers, which hold the activity, leaves these views with no path
    // back to it.
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
