/*
 * Fills fourteen view fields of MyDownActivity from the views under a root view. Five ids get
 * click listeners: back, right icon, search, all-select and delete. Each listener forwards to
 * onViewClicked, which branches on the view id. Each lookup uses ButterKnife's Utils, which throws
 * when an id is missing or the view has the wrong type, so the layout must contain all of them.
 * unbind nulls every field, detaches the five listeners and may be called once.
 */
package com.evredex.zhirun.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import com.evredex.zhirun.R;

public class MyDownActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind nulls it first, which is how a repeated unbind is caught.
   */
  private MyDownActivity target;

  /**
   * The five clickable views are kept here as well as in the activity's fields, so unbind can
   * still remove their listeners after those fields are nulled.
   */
  private View ivIncludeBackView;

  private View ivIncludeRightView;

  private View btnSearchView;

  private View btnAllselectView;

  private View btnDeleteView;

  @UiThread
  public MyDownActivity_ViewBinding(MyDownActivity target) {
    // Roots the lookups at the window's decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDownActivity_ViewBinding(final MyDownActivity target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, one lookup serves both, and the
    // description names both uses so an error message shows which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_include_back, "field 'ivIncludeBack' and method 'onViewClicked'");
    target.ivIncludeBack = Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);
    ivIncludeBackView = view;
    // The debouncing listener drops a click arriving while an earlier one is still being handled,
    // so a quick double tap on back cannot call doBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views used only as fields are found and cast in a single call.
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
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // The search icon's click makes the activity read editSearch and rebuild its list.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ImageView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIncludeRight3 = Utils.findRequiredViewAsType(source, R.id.iv_include_right3, "field 'ivIncludeRight3'", ImageView.class);
    target.searchLy = Utils.findRequiredViewAsType(source, R.id.search_ly, "field 'searchLy'", RelativeLayout.class);
    // All-select and delete live inside manageLy, which the activity shows only in manage mode.
    view = Utils.findRequiredView(source, R.id.btn_allselect, "field 'btnAllselect' and method 'onViewClicked'");
    target.btnAllselect = Utils.castView(view, R.id.btn_allselect, "field 'btnAllselect'", ImageView.class);
    btnAllselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // manageLy has no listener; the activity only toggles its visibility.
    target.manageLy = Utils.findRequiredViewAsType(source, R.id.manage_ly, "field 'manageLy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownActivity target = this.target;
    // Throws instead of running twice, because the listener views are already null after the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views that belong to a destroyed layout.
    target.ivIncludeBack = null;
    target.tvIncludeTitle = null;
    target.ivIncludeRight = null;
    target.ivIncludeRight2 = null;
    target.tvIncludeRight = null;
    target.titleLy = null;
    target.recycleView = null;
    target.editSearch = null;
    target.btnSearch = null;
    target.ivIncludeRight3 = null;
    target.searchLy = null;
    target.btnAllselect = null;
    target.btnDelete = null;
    target.manageLy = null;

    // Detaching the listeners releases their references to the activity, which each anonymous
    // listener captured.
    ivIncludeBackView.setOnClickListener(null);
    ivIncludeBackView = null;
    ivIncludeRightView.setOnClickListener(null);
    ivIncludeRightView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnAllselectView.setOnClickListener(null);
    btnAllselectView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
