/*
 * Fills MyBuyFragment's five annotated view fields with views found by id in the inflated layout,
 * and clears them again on unbind. The constructor throws if any of those ids is missing or has
 * another view type. Because unbind nulls the fields, the fragment's late network callback must
 * check srCommon for null.
 */
package com.evredex.zhirun.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

public class MyBuyFragment_ViewBinding implements Unbinder {
  private MyBuyFragment target;

  @UiThread
  public MyBuyFragment_ViewBinding(MyBuyFragment target, View source) {
    this.target = target;

    target.rvCommonGroup = Utils.findRequiredViewAsType(source, R.id.rv_common_group, "field 'rvCommonGroup'", RecyclerView.class);
    target.srCommon = Utils.findRequiredViewAsType(source, R.id.sr_common, "field 'srCommon'", SwipeRefreshLayout.class);
    target.btnAllselect = Utils.findRequiredViewAsType(source, R.id.btn_allselect, "field 'btnAllselect'", ImageView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.manageLy = Utils.findRequiredViewAsType(source, R.id.manage_ly, "field 'manageLy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBuyFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommonGroup = null;
    target.srCommon = null;
    target.btnAllselect = null;
    target.btnDelete = null;
    target.manageLy = null;
  }
}
