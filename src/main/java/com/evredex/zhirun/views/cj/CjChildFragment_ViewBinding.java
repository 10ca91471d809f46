/*
 * Fills the fragment's RecyclerView and SwipeRefreshLayout fields from the inflated root view by
 * id, and clears them again on unbind. Utils.findRequiredViewAsType throws when a view is missing
 * or has the wrong type, so construction fails in that case.
 */
package com.evredex.zhirun.views.cj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

public class CjChildFragment_ViewBinding implements Unbinder {
  private CjChildFragment target;

  @UiThread
  public CjChildFragment_ViewBinding(CjChildFragment target, View source) {
    this.target = target;

    target.mRvCommonGroup = Utils.findRequiredViewAsType(source, R.id.rv_common_group, "field 'mRvCommonGroup'", RecyclerView.class);
    target.mSrCommon = Utils.findRequiredViewAsType(source, R.id.sr_common, "field 'mSrCommon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CjChildFragment target = this.target;
    // target is set to null below, so a second unbind call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCommonGroup = null;
    target.mSrCommon = null;
  }
}
