package com.evredex.zhirun.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

/**
 * Gives a MycouponUsedFragment its RecyclerView and SwipeRefreshLayout by finding them under the
 * view passed in, and later drops both references. ButterKnife.bind in the fragment's onCreateView
 * creates it, and onDestroyView calls unbind.
 */
public class MycouponUsedFragment_ViewBinding implements Unbinder {
  private MycouponUsedFragment target;

  @UiThread
  public MycouponUsedFragment_ViewBinding(MycouponUsedFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from source or the view has the wrong type.
    target.rvCommonGroup = Utils.findRequiredViewAsType(source, R.id.rv_common_group, "field 'rvCommonGroup'", RecyclerView.class);
    target.srCommon = Utils.findRequiredViewAsType(source, R.id.sr_common, "field 'srCommon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MycouponUsedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of its target first, so a repeated unbind throws instead of running
    // twice.
    this.target = null;

    target.rvCommonGroup = null;
    target.srCommon = null;
  }
}
