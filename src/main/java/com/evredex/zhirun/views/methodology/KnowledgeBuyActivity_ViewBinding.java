/*
 * Looks up the views of the knowledge purchase screen, stores them in KnowledgeBuyActivity's
 * fields, and sends clicks on four of them (back icon, two buy buttons, VIP button) to the
 * activity's single onViewClicked handler. The second constructor does every lookup at once and
 * fails as soon as a required id is missing or has the wrong type. unbind undoes this: it clears
 * the activity's fields and detaches the four click listeners. The four click views are kept in
 * this object's own fields so that unbind can still reach them after the activity's fields are
 * nulled.
 */
package com.evredex.zhirun.views.methodology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.tencent.smtt.sdk.WebView;

public class KnowledgeBuyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind sets it to null and uses that null to detect a second
   * call.
   */
  private KnowledgeBuyActivity target;

  /**
   * The click views are stored apart from the activity's fields because unbind nulls those fields
   * before it removes the listeners.
   */
  private View backClickView;

  private View buyClickView;

  private View buy2ClickView;

  private View vipClickView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the activity's content view must already be set or the required lookups fail.
   */
  @UiThread
  public KnowledgeBuyActivity_ViewBinding(KnowledgeBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeBuyActivity_ViewBinding(final KnowledgeBuyActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched and cast in two steps because this same object also needs a click
    // listener; the description string only names the field and method in the error thrown when
    // the id is missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.iv_include_back, "field 'ivIncludeBack' and method 'onViewClicked'");
    target.ivIncludeBack = Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);
    backClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending, so a fast double tap cannot run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler with the clicked view, so the activity has to
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are fetched and cast in one call, and no listener is stored for
    // them.
    target.mTitile = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitile'", TextView.class);
    target.mTitile2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitile2'", TextView.class);
    target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", RelativeLayout.class);
    target.titleIntroAlias = Utils.findRequiredViewAsType(source, R.id.title_introAlias, "field 'titleIntroAlias'", TextView.class);
    // tvIntro is the Tencent SDK WebView rather than the platform WebView, so the layout must
    // declare that class or the cast fails.
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", WebView.class);
    target.lyIntro = Utils.findRequiredViewAsType(source, R.id.ly_intro, "field 'lyIntro'", LinearLayout.class);
    target.recyclerMethod = Utils.findRequiredViewAsType(source, R.id.recycler_method, "field 'recyclerMethod'", RecyclerView.class);
    target.lyMethod = Utils.findRequiredViewAsType(source, R.id.ly_method, "field 'lyMethod'", LinearLayout.class);
    target.recyclerModel = Utils.findRequiredViewAsType(source, R.id.recycler_model, "field 'recyclerModel'", RecyclerView.class);
    target.lyModel = Utils.findRequiredViewAsType(source, R.id.ly_model, "field 'lyModel'", LinearLayout.class);
    target.recyclerTemp = Utils.findRequiredViewAsType(source, R.id.recycler_temp, "field 'recyclerTemp'", RecyclerView.class);
    target.lyTemp = Utils.findRequiredViewAsType(source, R.id.ly_temp, "field 'lyTemp'", LinearLayout.class);
    target.recyclerTfield = Utils.findRequiredViewAsType(source, R.id.recycler_tfield, "field 'recyclerTfield'", RecyclerView.class);
    target.lyTfield = Utils.findRequiredViewAsType(source, R.id.ly_tfield, "field 'lyTfield'", LinearLayout.class);
    target.recyclerGuandian = Utils.findRequiredViewAsType(source, R.id.recycler_guandian, "field 'recyclerGuandian'", RecyclerView.class);
    target.lyGuandian = Utils.findRequiredViewAsType(source, R.id.ly_guandian, "field 'lyGuandian'", LinearLayout.class);
    target.recyclerZiyuan = Utils.findRequiredViewAsType(source, R.id.recycler_ziyuan, "field 'recyclerZiyuan'", RecyclerView.class);
    target.lyZiyuan = Utils.findRequiredViewAsType(source, R.id.ly_ziyuan, "field 'lyZiyuan'", LinearLayout.class);
    target.recyclerTool = Utils.findRequiredViewAsType(source, R.id.recycler_tool, "field 'recyclerTool'", RecyclerView.class);
    target.lyTool = Utils.findRequiredViewAsType(source, R.id.ly_tool, "field 'lyTool'", LinearLayout.class);
    target.overdayTv = Utils.findRequiredViewAsType(source, R.id.overday_tv, "field 'overdayTv'", TextView.class);
    // The first of the two buy buttons, wired the same way as the back icon and stored in
    // buyClickView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second buy button, with its own stored click view; it shares the handler with the first.
    view = Utils.findRequiredView(source, R.id.btn_buy2, "field 'btnBuy2' and method 'onViewClicked'");
    target.btnBuy2 = Utils.castView(view, R.id.btn_buy2, "field 'btnBuy2'", TextView.class);
    buy2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The VIP button, the last of the four views that take clicks.
    view = Utils.findRequiredView(source, R.id.btn_vip, "field 'btnVip' and method 'onViewClicked'");
    target.btnVip = Utils.castView(view, R.id.btn_vip, "field 'btnVip'", TextView.class);
    vipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentLy = Utils.findRequiredViewAsType(source, R.id.parent_ly, "field 'parentLy'", RelativeLayout.class);
    target.lyVip = Utils.findRequiredViewAsType(source, R.id.ly_vip, "field 'lyVip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the activity's fields can still be cleared after this.target is
    // set to null.
    KnowledgeBuyActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree; any later use of these
    // fields in the activity sees null.
    target.ivIncludeBack = null;
    target.mTitile = null;
    target.mTitile2 = null;
    target.titleLy = null;
    target.titleIntroAlias = null;
    target.tvIntro = null;
    target.lyIntro = null;
    target.recyclerMethod = null;
    target.lyMethod = null;
    target.recyclerModel = null;
    target.lyModel = null;
    target.recyclerTemp = null;
    target.lyTemp = null;
    target.recyclerTfield = null;
    target.lyTfield = null;
    target.recyclerGuandian = null;
    target.lyGuandian = null;
    target.recyclerZiyuan = null;
    target.lyZiyuan = null;
    target.recyclerTool = null;
    target.lyTool = null;
    target.overdayTv = null;
    target.btnBuy = null;
    target.btnBuy2 = null;
    target.btnVip = null;
    target.parentLy = null;
    target.lyVip = null;

    // Removing the listeners breaks the link from each view back to the activity, which every
    // anonymous listener holds through the captured target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    buy2ClickView.setOnClickListener(null);
    buy2ClickView = null;
    vipClickView.setOnClickListener(null);
    vipClickView = null;
  }
}
