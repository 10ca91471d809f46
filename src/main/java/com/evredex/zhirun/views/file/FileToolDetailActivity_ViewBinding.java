/*
 * Binds the fields of a FileToolDetailActivity to views in its layout and routes clicks to its
 * onViewClicked method; unbind reverses this. Each lookup uses the required-view helpers, so a
 * missing id or a wrong view type fails at once with a message naming the field. Five views get
 * click listeners: the back icon, the second and third right-side title icons, and the VIP and pay
 * buttons. Those five views are also kept here so that unbind can remove their listeners.
 */
package com.evredex.zhirun.views.file;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binds FileToolDetailActivity's views and sends clicks on the title icons and the buy
 * buttons to onViewClicked.
 */
public class FileToolDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  private FileToolDetailActivity target;

  private View ivIncludeBackView;

  private View ivIncludeRight2View;

  private View btnVipView;

  private View btnPayView;

  private View ivIncludeRight3View;

  @UiThread
  public FileToolDetailActivity_ViewBinding(FileToolDetailActivity target) {
    // Without an explicit source, the window's decor view is searched, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileToolDetailActivity_ViewBinding(final FileToolDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failure message shows which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.iv_include_back, "field 'ivIncludeBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails with the field name if the type
    // differs.
    target.ivIncludeBack = Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);
    ivIncludeBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onViewClicked once. Each of the five listeners
    // passes the clicked view, so onViewClicked receives the exact view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.tvIncludeTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_title, "field 'tvIncludeTitle'", TextView.class);
    target.ivIncludeRight = Utils.findRequiredViewAsType(source, R.id.iv_include_right, "field 'ivIncludeRight'", ImageView.class);
    target.tvIncludeRight = Utils.findRequiredViewAsType(source, R.id.tv_include_right, "field 'tvIncludeRight'", TextView.class);
    target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", RelativeLayout.class);
    target.PDFView = Utils.findRequiredViewAsType(source, R.id.PDFView, "field 'PDFView'", PDFView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ImageView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps the target in a local before clearing the field, so its view fields can still be
    // nulled below.
    FileToolDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to all fourteen bound views.
    target.ivIncludeBack = null;
    target.tvIncludeTitle = null;
    target.ivIncludeRight = null;
    target.tvIncludeRight = null;
    target.titleLy = null;
    target.PDFView = null;
    target.emptyView = null;
    target.ivIncludeRight2 = null;
    target.priceTv = null;
    target.operationLy = null;
    target.btnVip = null;
    target.btnPay = null;
    target.noticeTv = null;
    target.ivIncludeRight3 = null;

    // Removing the listeners drops their references to the activity.
    ivIncludeBackView.setOnClickListener(null);
    ivIncludeBackView = null;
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
