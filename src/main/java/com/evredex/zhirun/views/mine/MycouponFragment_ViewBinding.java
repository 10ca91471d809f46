/*
 * Ties MycouponFragment's list and refresh fields to views found in the given source tree, and
 * nulls them on unbind. No listeners are attached, so unbind only clears the two fields; calling
 * it a second time throws.
 */
package com.evredex.zhirun.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

public class MycouponFragment_ViewBinding implements Unbinder {
  private MycouponFragment target;

  @UiThread
  public MycouponFragment_ViewBinding(MycouponFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent or the view is of another type.
    target.rvCommonGroup = Utils.findRequiredViewAsType(source, R.id.rv_common_group, "field 'rvCommonGroup'", RecyclerView.class);
    target.srCommon = Utils.findRequiredViewAsType(source, R.id.sr_common, "field 'srCommon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MycouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommonGroup = null;
    target.srCommon = null;
  }
}
