/*
 * Connects a SearchActivity to its inflated layout. The constructor looks up each required view by
 * id, casts it and stores it in the matching activity field. For eight of those views it also
 * installs a debounced click listener that passes the clicked view to the activity's single
 * onViewClicked method. Those eight views are kept here as well, so unbind can null every activity
 * field and detach each listener in one pass.
 */
package com.evredex.zhirun.views.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.evredex.zhirun.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private SearchActivity target;

  /**
   * Each clickable view is held only so unbind can remove the listener it was given.
   */
  private View view2131296311;

  private View view2131296312;

  private View view2131297138;

  private View view2131297100;

  private View view2131297139;

  private View view2131296523;

  private View view2131297096;

  private View view2131296314;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Reused for each view that also gets a listener, since such a view is found untyped, then
    // cast and stored separately.
    View view;
    // Throws if the id is absent under source; the description string only appears in that error
    // message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296311 = view;
    // The debouncing listener drops repeat clicks that arrive while an earlier one is still
    // pending, so a burst of rapid taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls this same method, so the view argument is the only thing that tells
        // the eight controls apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ImageView.class);
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no listener use the combined lookup-and-cast call and are not stored here.
    target.searchLy = Utils.findRequiredViewAsType(source, R.id.search_ly, "field 'searchLy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sort_cj, "field 'sortCj' and method 'onViewClicked'");
    target.sortCj = Utils.castView(view, R.id.sort_cj, "field 'sortCj'", TextView.class);
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_file, "field 'sortFile' and method 'onViewClicked'");
    target.sortFile = Utils.castView(view, R.id.sort_file, "field 'sortFile'", TextView.class);
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCommonCj = Utils.findRequiredViewAsType(source, R.id.rv_common_cj, "field 'rvCommonCj'", RecyclerView.class);
    target.srCommonCj = Utils.findRequiredViewAsType(source, R.id.sr_common_cj, "field 'srCommonCj'", SwipeRefreshLayout.class);
    target.rvCommonGroupFile = Utils.findRequiredViewAsType(source, R.id.rv_common_group_file, "field 'rvCommonGroupFile'", RecyclerView.class);
    target.srCommonFile = Utils.findRequiredViewAsType(source, R.id.sr_common_file, "field 'srCommonFile'", SwipeRefreshLayout.class);
    target.searchKey = Utils.findRequiredViewAsType(source, R.id.search_key, "field 'searchKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sort_zt, "field 'sortZt' and method 'onViewClicked'");
    target.sortZt = Utils.castView(view, R.id.sort_zt, "field 'sortZt'", TextView.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCommonGroupZt = Utils.findRequiredViewAsType(source, R.id.rv_common_group_zt, "field 'rvCommonGroupZt'", RecyclerView.class);
    target.srCommonZt = Utils.findRequiredViewAsType(source, R.id.sr_common_zt, "field 'srCommonZt'", SwipeRefreshLayout.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.labels_search, "field 'labelsSearch' and method 'onViewClicked'");
    target.labelsSearch = Utils.castView(view, R.id.labels_search, "field 'labelsSearch'", TextView.class);
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.keyWords = Utils.findRequiredViewAsType(source, R.id.key_words, "field 'keyWords'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.btn_search_delete, "field 'btnSearchDelete' and method 'onViewClicked'");
    target.btnSearchDelete = Utils.castView(view, R.id.btn_search_delete, "field 'btnSearchDelete'", ImageView.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cjSearchLy = Utils.findRequiredViewAsType(source, R.id.cj_search_ly, "field 'cjSearchLy'", LinearLayout.class);
    target.lyCjbq = Utils.findRequiredViewAsType(source, R.id.ly_cjbq, "field 'lyCjbq'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets those views be collected even if the activity
    // outlives its layout.
    target.back = null;
    target.btnSearch = null;
    target.searchLy = null;
    target.sortCj = null;
    target.sortFile = null;
    target.rvCommonCj = null;
    target.srCommonCj = null;
    target.rvCommonGroupFile = null;
    target.srCommonFile = null;
    target.searchKey = null;
    target.sortZt = null;
    target.rvCommonGroupZt = null;
    target.srCommonZt = null;
    target.labels = null;
    target.tv1 = null;
    target.labelsSearch = null;
    target.tvOpen = null;
    target.keyWords = null;
    target.btnSearchDelete = null;
    target.cjSearchLy = null;
    target.lyCjbq = null;

    // Each anonymous listener captured the activity, so removing it breaks the reference from the
    // view back to the activity.
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
  }
}
