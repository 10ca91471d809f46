/*
 * Binds FileFragment's two list and refresh-layout pairs, three label views, sort headers and
 * controls from a root view, and gives six views debouncing listeners that all call onViewClicked.
 * Four of those clickable views are also stored in fragment fields, while search and
 * btn_filedefind are held only here. unbind nulls the seventeen fragment fields, detaches all six
 * listeners, and throws if called twice.
 */
package com.evredex.zhirun.views.main.fragment;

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
import com.donkingliang.labels.LabelsView;

/**
 * Binds FileFragment's views and routes clicks on the sort tabs, expand arrows, search and
 * filter to onViewClicked.
 */
public class FileFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind, which is how a second unbind is detected.
   */
  private FileFragment target;

  /**
   * Held apart from the fragment's fields so unbind can still reach each view after nulling those
   * fields; two of these views have no fragment field at all.
   */
  private View sortTjView;

  private View sortZtView;

  private View sortMoreView;

  private View sortMoreZtView;

  private View searchView;

  private View btnFiledefindView;

  /**
   * The root must contain every id below; a missing id or a different widget type throws
   * IllegalStateException during binding.
   */
  @UiThread
  public FileFragment_ViewBinding(final FileFragment target, View source) {
    this.target = target;

    View view;
    target.mRvCommonGroup = Utils.findRequiredViewAsType(source, R.id.rv_common_group, "field 'mRvCommonGroup'", RecyclerView.class);
    target.mSrCommon = Utils.findRequiredViewAsType(source, R.id.sr_common, "field 'mSrCommon'", SwipeRefreshLayout.class);
    // The three LabelsView fields come from a third-party library, so the layout must use that
    // class at these ids or the typed lookup throws.
    target.labelsGs = Utils.findRequiredViewAsType(source, R.id.labels_gs, "field 'labelsGs'", LabelsView.class);
    target.labelsSort = Utils.findRequiredViewAsType(source, R.id.labels_sort, "field 'labelsSort'", LabelsView.class);
    target.labelsSortZt = Utils.findRequiredViewAsType(source, R.id.labels_sort_zt, "field 'labelsSortZt'", LabelsView.class);
    // sort_tj and sort_zt are LinearLayout rows, so a tap anywhere in a row reaches onViewClicked
    // with the row itself as the argument.
    view = Utils.findRequiredView(source, R.id.sort_tj, "field 'sortTj' and method 'onViewClicked'");
    target.sortTj = Utils.castView(view, R.id.sort_tj, "field 'sortTj'", LinearLayout.class);
    sortTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTj = Utils.findRequiredViewAsType(source, R.id.name_tj, "field 'nameTj'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", ImageView.class);
    // MainActivity's YHJ_ZT event passes this same view straight to onViewClicked, which skips
    // this listener and its debounce but gives the handler the same id.
    view = Utils.findRequiredView(source, R.id.sort_zt, "field 'sortZt' and method 'onViewClicked'");
    target.sortZt = Utils.castView(view, R.id.sort_zt, "field 'sortZt'", LinearLayout.class);
    sortZtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameZt = Utils.findRequiredViewAsType(source, R.id.name_zt, "field 'nameZt'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", ImageView.class);
    // Both arrows are cast to ImageView; if the layout changes either one to another widget type,
    // castView throws at bind time.
    view = Utils.findRequiredView(source, R.id.sort_more_zt, "field 'sortMoreZt' and method 'onViewClicked'");
    target.sortMoreZt = Utils.castView(view, R.id.sort_more_zt, "field 'sortMoreZt'", ImageView.class);
    sortMoreZtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_more, "field 'sortMore' and method 'onViewClicked'");
    target.sortMore = Utils.castView(view, R.id.sort_more, "field 'sortMore'", ImageView.class);
    sortMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are stored but get no listener, so they have nothing to detach in unbind.
    target.lyLabels = Utils.findRequiredViewAsType(source, R.id.ly_labels, "field 'lyLabels'", RelativeLayout.class);
    target.mSrCommonZt = Utils.findRequiredViewAsType(source, R.id.sr_common_zt, "field 'mSrCommonZt'", SwipeRefreshLayout.class);
    target.rvCommonGroupZt = Utils.findRequiredViewAsType(source, R.id.rv_common_group_zt, "field 'rvCommonGroupZt'", RecyclerView.class);
    target.lyGs = Utils.findRequiredViewAsType(source, R.id.ly_gs, "field 'lyGs'", LinearLayout.class);
    // No field exists for search or btn_filedefind, so the error text names only the method; the
    // view is still required, and a missing id throws.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filedefind, "method 'onViewClicked'");
    btnFiledefindView = view;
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
    FileFragment target = this.target;
    // target is cleared before any other step, so a repeated call throws even if an earlier unbind
    // stopped partway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, and fragment code that runs after unbind
    // must not touch them.
    target.mRvCommonGroup = null;
    target.mSrCommon = null;
    target.labelsGs = null;
    target.labelsSort = null;
    target.labelsSortZt = null;
    target.sortTj = null;
    target.nameTj = null;
    target.line1 = null;
    target.sortZt = null;
    target.nameZt = null;
    target.line2 = null;
    target.sortMoreZt = null;
    target.sortMore = null;
    target.lyLabels = null;
    target.mSrCommonZt = null;
    target.rvCommonGroupZt = null;
    target.lyGs = null;

    // The listeners capture the fragment, so removing them stops a view that outlives the binding
    // from calling back into it.
    sortTjView.setOnClickListener(null);
    sortTjView = null;
    sortZtView.setOnClickListener(null);
    sortZtView = null;
    sortMoreView.setOnClickListener(null);
    sortMoreView = null;
    sortMoreZtView.setOnClickListener(null);
    sortMoreZtView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    btnFiledefindView.setOnClickListener(null);
    btnFiledefindView = null;
  }
}
