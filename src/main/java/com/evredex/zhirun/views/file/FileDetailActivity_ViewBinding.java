/*
 * Binds FileDetailActivity's view fields to their views in a layout tree and routes six clickable
 * views to the activity's onViewClicked(View), then undoes all of it in unbind(). The one-argument
 * constructor searches the window's decor view, so setContentView must already have run. Every
 * lookup is required: Butter Knife's Utils throws IllegalStateException, with the quoted
 * description, when an id is missing or the view has the wrong type. The clickable views are also
 * kept in this object's own fields, so unbind() can detach their listeners after the activity's
 * fields are nulled. unbind() works once; a second call throws.
 */
package com.evredex.zhirun.views.file;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;
import com.github.barteksc.pdfviewer.PDFView;

public class FileDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks the bindings as already
   * cleared.
   */
  private FileDetailActivity target;

  /**
   * Kept here, apart from the activity field, so unbind() can still reach the view to remove its
   * click listener.
   */
  private View ivIncludeBackView;

  private View ivIncludeRightView;

  private View ivIncludeRight2View;

  private View btnVipView;

  private View btnPayView;

  private View ivIncludeRight3View;

  @UiThread
  public FileDetailActivity_ViewBinding(FileDetailActivity target) {
    // Searching the decor view covers the whole window content, including any included title-bar
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileDetailActivity_ViewBinding(final FileDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as plain View first, so one reference can serve both the typed
    // cast and the listener setup.
    view = Utils.findRequiredView(source, R.id.iv_include_back, "field 'ivIncludeBack' and method 'onViewClicked'");
    target.ivIncludeBack = Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);
    ivIncludeBackView = view;
    // Every clickable view forwards to the same handler, which must tell the source apart by view
    // id; the debouncing base class drops taps that repeat before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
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
    target.tvIncludeRight = Utils.findRequiredViewAsType(source, R.id.tv_include_right, "field 'tvIncludeRight'", TextView.class);
    target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_include_right2, "field 'ivIncludeRight2' and method 'onViewClicked'");
    target.ivIncludeRight2 = Utils.castView(view, R.id.iv_include_right2, "field 'ivIncludeRight2'", ImageView.class);
    ivIncludeRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.operationLy = Utils.findRequiredViewAsType(source, R.id.operation_ly, "field 'operationLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_vip, "field 'btnVip' and method 'onViewClicked'");
    target.btnVip = Utils.castView(view, R.id.btn_vip, "field 'btnVip'", TextView.class);
    btnVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'noticeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_include_right3, "field 'ivIncludeRight3' and method 'onViewClicked'");
    target.ivIncludeRight3 = Utils.castView(view, R.id.iv_include_right3, "field 'ivIncludeRight3'", ImageView.class);
    ivIncludeRight3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named PDFView, the same as its class, so inside the activity the name refers to
    // the field.
    target.PDFView = Utils.findRequiredViewAsType(source, R.id.PDFView, "field 'PDFView'", PDFView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ImageView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDetailActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference the nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above rejects any later call.
    this.target = null;

    target.ivIncludeBack = null;
    target.tvIncludeTitle = null;
    target.ivIncludeRight = null;
    target.tvIncludeRight = null;
    target.titleLy = null;
    target.progressBar = null;
    target.ivIncludeRight2 = null;
    target.priceTv = null;
    target.operationLy = null;
    target.btnVip = null;
    target.btnPay = null;
    target.noticeTv = null;
    target.ivIncludeRight3 = null;
    target.PDFView = null;
    target.emptyView = null;
    target.cover = null;

    // Removing the listeners drops their anonymous objects, which capture the activity, so the
    // views no longer keep it reachable.
    ivIncludeBackView.setOnClickListener(null);
    ivIncludeBackView = null;
    ivIncludeRightView.setOnClickListener(null);
    ivIncludeRightView = null;
    ivIncludeRight2View.setOnClickListener(null);
    ivIncludeRight2View = null;
    btnVipView.setOnClickListener(null);
    btnVipView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    ivIncludeRight3View.setOnClickListener(null);
    ivIncludeRight3View = null;
  }
}
