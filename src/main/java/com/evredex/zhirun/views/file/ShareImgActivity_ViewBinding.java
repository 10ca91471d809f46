/*
 * Connects ShareImgActivity's annotated fields and click handlers to views in its layout, and
 * undoes that on unbind. The constructor looks up each view by id under source, assigns it to the
 * activity's field and attaches a DebouncingOnClickListener to the five clickable views. It keeps
 * a reference to each clickable view so that unbind can detach the listeners later. unbind works
 * at most once: it clears target first, and a second call throws IllegalStateException.
 */
package com.evredex.zhirun.views.file;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

public class ShareImgActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private ShareImgActivity target;

  /**
   * Clickable views are held only so that unbind can remove their listeners. The other looked-up
   * views need no field here.
   */
  private View view7f09014a;

  private View view7f09028b;

  private View view7f09028e;

  private View view7f09028c;

  private View view7f09028f;

  @UiThread
  public ShareImgActivity_ViewBinding(ShareImgActivity target) {
    // Uses the window's decor view as the lookup root, so every view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareImgActivity_ViewBinding(final ShareImgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description string is used
    // only to build that error message.
    view = Utils.findRequiredView(source, R.id.iv_include_back, "field 'ivIncludeBack', method 'onViewClicked', and method 'onViewClicked'");
    target.ivIncludeBack = Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);
    view7f09014a = view;
    // One tap on the back icon reaches both handlers in order: the no-argument onViewClicked, then
    // onViewClicked(View). The debouncing base class delivers a rapid double tap only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single step by
    // findRequiredViewAsType.
    target.tvIncludeTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_title, "field 'tvIncludeTitle'", TextView.class);
    target.ivIncludeRight = Utils.findRequiredViewAsType(source, R.id.iv_include_right, "field 'ivIncludeRight'", ImageView.class);
    target.ivIncludeRight2 = Utils.findRequiredViewAsType(source, R.id.iv_include_right2, "field 'ivIncludeRight2'", ImageView.class);
    target.ivIncludeRight3 = Utils.findRequiredViewAsType(source, R.id.iv_include_right3, "field 'ivIncludeRight3'", ImageView.class);
    target.tvIncludeRight = Utils.findRequiredViewAsType(source, R.id.tv_include_right, "field 'tvIncludeRight'", TextView.class);
    target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.share_pyq, "field 'sharePyq' and method 'onViewClicked'");
    target.sharePyq = Utils.castView(view, R.id.share_pyq, "field 'sharePyq'", LinearLayout.class);
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx, "field 'shareWx' and method 'onViewClicked'");
    target.shareWx = Utils.castView(view, R.id.share_wx, "field 'shareWx'", LinearLayout.class);
    view7f09028e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "field 'shareQq' and method 'onViewClicked'");
    target.shareQq = Utils.castView(view, R.id.share_qq, "field 'shareQq'", LinearLayout.class);
    view7f09028c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_xc, "field 'shareXc' and method 'onViewClicked'");
    target.shareXc = Utils.castView(view, R.id.share_xc, "field 'shareXc'", LinearLayout.class);
    view7f09028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.showImg = Utils.findRequiredViewAsType(source, R.id.show_img, "field 'showImg'", ImageView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.shareLy = Utils.findRequiredViewAsType(source, R.id.share_ly, "field 'shareLy'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched, so the guard above rejects a second call.
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.ivIncludeBack = null;
    target.tvIncludeTitle = null;
    target.ivIncludeRight = null;
    target.ivIncludeRight2 = null;
    target.ivIncludeRight3 = null;
    target.tvIncludeRight = null;
    target.titleLy = null;
    target.sharePyq = null;
    target.shareWx = null;
    target.shareQq = null;
    target.shareXc = null;
    target.showImg = null;
    target.qrCode = null;
    target.shareLy = null;

    // Listeners are removed because each anonymous listener captures target; the view fields are
    // cleared afterwards.
    view7f09014a.setOnClickListener(null);
    view7f09014a = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f09028e.setOnClickListener(null);
    view7f09028e = null;
    view7f09028c.setOnClickListener(null);
    view7f09028c = null;
    view7f09028f.setOnClickListener(null);
    view7f09028f = null;
  }
}
