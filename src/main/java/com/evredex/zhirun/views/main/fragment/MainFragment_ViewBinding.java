/*
 * Binds MainFragment's banner, three lists, message badge, title texts and entry buttons from a
 * root view, and attaches debouncing listeners to seventeen views that all call onViewClicked. Ten
 * of those clickable views are also stored in fragment fields, while the other seven, all with ly_
 * ids, are held only in this class. unbind nulls the twenty-one fragment fields, detaches all
 * seventeen listeners, and throws if called a second time.
 */
package com.evredex.zhirun.views.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;
import com.youth.banner.Banner;

/**
 * Binds MainFragment's views and routes clicks on its entries to onViewClicked.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value here makes a repeated unbind
   * throw.
   */
  private MainFragment target;

  /**
   * Each clickable view gets its own reference here, seventeen in all, so unbind can detach its
   * listener after the matching fragment field is gone.
   */
  private View btnHelpView;

  private View btnMsgView;

  private View everdayCjView;

  private View cjMoreView;

  private View lyWxView;

  private View lyFileView;

  private View lyDcView;

  private View lyFflView;

  private View lyJykView;

  private View searchModeSearchView;

  /**
   * From here down, the views have no fragment field, so these references are the only handle on
   * them and the only way to remove their listeners.
   */
  private View lyZlscView;

  private View lyJtxfView;

  private View lyRdView;

  private View lyNnppView;

  private View lyDcgjView;

  private View lyZjView;

  private View lyShopView;

  /**
   * The root must contain every id below; a missing id or a mismatched widget type throws
   * IllegalStateException while binding, before any later view is bound.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Banner comes from a third-party library, so the layout must use that class at R.id.banner or
    // the typed lookup throws.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // For a clickable view with a field, the view is looked up once, cast for the field, kept for
    // unbind, and then given its listener, all as one object.
    view = Utils.findRequiredView(source, R.id.btn_help, "field 'btnHelp' and method 'onViewClicked'");
    target.btnHelp = Utils.castView(view, R.id.btn_help, "field 'btnHelp'", ImageView.class);
    btnHelpView = view;
    // DebouncingOnClickListener uses one enabled flag shared by every instance, so when two
    // entries are tapped before it resets, only the first tap reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btnMsg' and method 'onViewClicked'");
    target.btnMsg = Utils.castView(view, R.id.btn_msg, "field 'btnMsg'", ImageView.class);
    btnMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views, like the title texts and line images further down, are stored without a
    // listener, so unbind only nulls them.
    target.lyMsg = Utils.findRequiredViewAsType(source, R.id.ly_msg, "field 'lyMsg'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.recycleView2 = Utils.findRequiredViewAsType(source, R.id.recycle_view2, "field 'recycleView2'", RecyclerView.class);
    target.recycleView3 = Utils.findRequiredViewAsType(source, R.id.recycle_view3, "field 'recycleView3'", RecyclerView.class);
    target.unreadNum = Utils.findRequiredViewAsType(source, R.id.unread_num, "field 'unreadNum'", TextView.class);
    target.everdayTitle = Utils.findRequiredViewAsType(source, R.id.everday_title, "field 'everdayTitle'", TextView.class);
    // everday_cj and cj_more both route to onViewClicked, which receives the tapped view and must
    // branch on its id.
    view = Utils.findRequiredView(source, R.id.everday_cj, "field 'everdayCj' and method 'onViewClicked'");
    target.everdayCj = Utils.castView(view, R.id.everday_cj, "field 'everdayCj'", ImageView.class);
    everdayCjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cj_more, "field 'cjMore' and method 'onViewClicked'");
    target.cjMore = Utils.castView(view, R.id.cj_more, "field 'cjMore'", TextView.class);
    cjMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameCj = Utils.findRequiredViewAsType(source, R.id.name_cj, "field 'nameCj'", TextView.class);
    target.nameFile = Utils.findRequiredViewAsType(source, R.id.name_file, "field 'nameFile'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", ImageView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", ImageView.class);
    // lyWx and lyFile are cast to ImageView, so the fragment's fields must have a type that an
    // ImageView can be assigned to, or the assignment does not compile.
    view = Utils.findRequiredView(source, R.id.ly_wx, "field 'lyWx' and method 'onViewClicked'");
    target.lyWx = Utils.castView(view, R.id.ly_wx, "field 'lyWx'", ImageView.class);
    lyWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_file, "field 'lyFile' and method 'onViewClicked'");
    target.lyFile = Utils.castView(view, R.id.ly_file, "field 'lyFile'", ImageView.class);
    lyFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_dc, "field 'lyDc' and method 'onViewClicked'");
    // ly_dc skips castView and stores the plain View, so any widget type at that id is accepted.
    target.lyDc = view;
    lyDcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_ffl, "field 'lyFfl' and method 'onViewClicked'");
    target.lyFfl = Utils.castView(view, R.id.ly_ffl, "field 'lyFfl'", ImageView.class);
    lyFflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_jyk, "field 'lyJyk' and method 'onViewClicked'");
    target.lyJyk = Utils.castView(view, R.id.ly_jyk, "field 'lyJyk'", ImageView.class);
    lyJykView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // search_mode_search is the last clickable view with a fragment field; the seven below are
    // only looked up and kept here.
    view = Utils.findRequiredView(source, R.id.search_mode_search, "field 'searchModeSearch' and method 'onViewClicked'");
    target.searchModeSearch = Utils.castView(view, R.id.search_mode_search, "field 'searchModeSearch'", ImageView.class);
    searchModeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // With no field for ly_zlsc, the error text names only the method, but the lookup still throws
    // if the id is absent.
    view = Utils.findRequiredView(source, R.id.ly_zlsc, "method 'onViewClicked'");
    lyZlscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_jtxf, "method 'onViewClicked'");
    lyJtxfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_rd, "method 'onViewClicked'");
    lyRdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_nnpp, "method 'onViewClicked'");
    lyNnppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_dcgj, "method 'onViewClicked'");
    lyDcgjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_zj, "method 'onViewClicked'");
    lyZjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ly_shop is bound the same way as the six entries before it, and its listener likewise calls
    // onViewClicked, which must handle its id.
    view = Utils.findRequiredView(source, R.id.ly_shop, "method 'onViewClicked'");
    lyShopView = view;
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
    MainFragment target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every view field of the fragment is null, including lyDc, and fragment
    // code that runs after unbind must not use them.
    target.banner = null;
    target.btnHelp = null;
    target.btnMsg = null;
    target.lyMsg = null;
    target.recycleView = null;
    target.recycleView2 = null;
    target.recycleView3 = null;
    target.unreadNum = null;
    target.everdayTitle = null;
    target.everdayCj = null;
    target.cjMore = null;
    target.nameCj = null;
    target.nameFile = null;
    target.line1 = null;
    target.line3 = null;
    target.lyWx = null;
    target.lyFile = null;
    target.lyDc = null;
    target.lyFfl = null;
    target.lyJyk = null;
    target.searchModeSearch = null;

    // Each listener captures the fragment, so detaching it stops a view that outlives the binding
    // from calling onViewClicked.
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;
    btnMsgView.setOnClickListener(null);
    btnMsgView = null;
    everdayCjView.setOnClickListener(null);
    everdayCjView = null;
    cjMoreView.setOnClickListener(null);
    cjMoreView = null;
    lyWxView.setOnClickListener(null);
    lyWxView = null;
    lyFileView.setOnClickListener(null);
    lyFileView = null;
    lyDcView.setOnClickListener(null);
    lyDcView = null;
    lyFflView.setOnClickListener(null);
    lyFflView = null;
    lyJykView.setOnClickListener(null);
    lyJykView = null;
    searchModeSearchView.setOnClickListener(null);
    searchModeSearchView = null;
    // The seven views without fields are detached the same way; leaving any of them out would keep
    // a listener pointing at the fragment.
    lyZlscView.setOnClickListener(null);
    lyZlscView = null;
    lyJtxfView.setOnClickListener(null);
    lyJtxfView = null;
    lyRdView.setOnClickListener(null);
    lyRdView = null;
    lyNnppView.setOnClickListener(null);
    lyNnppView = null;
    lyDcgjView.setOnClickListener(null);
    lyDcgjView = null;
    lyZjView.setOnClickListener(null);
    lyZjView = null;
    lyShopView.setOnClickListener(null);
    lyShopView = null;
  }
}
