/*
 * Wires a CjDetailActivity's views to its fields with ButterKnife's helpers, and routes clicks on
 * four of them to the activity's onViewClicked. The two-argument constructor looks up each view by
 * id under source, casts it to the field's type and stores it on the target. For the four
 * clickable views it also keeps the view here and attaches a debounced listener. unbind reverses
 * all of this and may run only once per binding. The one-argument constructor searches the
 * window's decor view, so the layout must already be set on the activity, because a required
 * lookup fails on any id it cannot find.
 */
package com.evredex.zhirun.views.cj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.evredex.zhirun.R;

public class CjDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks this binding as cleared.
   */
  private CjDetailActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the next three fields do the same
   * for the other clickable views.
   */
  private View view7f09014a;

  private View view7f090083;

  private View view7f090089;

  private View view7f09019c;

  @UiThread
  public CjDetailActivity_ViewBinding(CjDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CjDetailActivity_ViewBinding(final CjDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_include_back, "field 'ivIncludeBack' and method 'onViewClicked'");
    target.ivIncludeBack = Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);
    view7f09014a = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views share this handler, so onViewClicked has to tell them apart by
        // the clicked view it receives.
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in a single call and are not kept on this
    // binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sc, "field 'btnSc' and method 'onViewClicked'");
    target.btnSc = Utils.castView(view, R.id.btn_sc, "field 'btnSc'", ImageView.class);
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", RelativeLayout.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", LinearLayout.class);
    target.keyWords = Utils.findRequiredViewAsType(source, R.id.key_words, "field 'keyWords'", LabelsView.class);
    target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", LinearLayout.class);
    target.keyGs = Utils.findRequiredViewAsType(source, R.id.key_gs, "field 'keyGs'", LabelsView.class);
    target.tvContentAlias = Utils.findRequiredViewAsType(source, R.id.tv_contentAlias, "field 'tvContentAlias'", TextView.class);
    target.contentGs = Utils.findRequiredViewAsType(source, R.id.content_gs, "field 'contentGs'", WebView.class);
    target.lyGs = Utils.findRequiredViewAsType(source, R.id.ly_gs, "field 'lyGs'", LinearLayout.class);
    target.tvTfield1Alias = Utils.findRequiredViewAsType(source, R.id.tv_tfield1Alias, "field 'tvTfield1Alias'", TextView.class);
    target.contentTfield1Alias = Utils.findRequiredViewAsType(source, R.id.content_tfield1Alias, "field 'contentTfield1Alias'", WebView.class);
    target.lyTf1 = Utils.findRequiredViewAsType(source, R.id.ly_tf1, "field 'lyTf1'", LinearLayout.class);
    target.tvTfield2Alias = Utils.findRequiredViewAsType(source, R.id.tv_tfield2Alias, "field 'tvTfield2Alias'", TextView.class);
    target.contentTfield2Alias = Utils.findRequiredViewAsType(source, R.id.content_tfield2Alias, "field 'contentTfield2Alias'", WebView.class);
    target.lyTf2 = Utils.findRequiredViewAsType(source, R.id.ly_tf2, "field 'lyTf2'", LinearLayout.class);
    target.tvAnalysisAlias = Utils.findRequiredViewAsType(source, R.id.tv_analysisAlias, "field 'tvAnalysisAlias'", TextView.class);
    target.contentFx = Utils.findRequiredViewAsType(source, R.id.content_fx, "field 'contentFx'", WebView.class);
    target.lyFx = Utils.findRequiredViewAsType(source, R.id.ly_fx, "field 'lyFx'", LinearLayout.class);
    target.tvReflectionAlias = Utils.findRequiredViewAsType(source, R.id.tv_reflectionAlias, "field 'tvReflectionAlias'", TextView.class);
    target.contentCk = Utils.findRequiredViewAsType(source, R.id.content_ck, "field 'contentCk'", WebView.class);
    target.lyCk = Utils.findRequiredViewAsType(source, R.id.ly_ck, "field 'lyCk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_lock, "field 'lyLock' and method 'onViewClicked'");
    // The ly_lock id must resolve to an ImageView, or castView throws while binding.
    target.lyLock = Utils.castView(view, R.id.ly_lock, "field 'lyLock'", ImageView.class);
    view7f09019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.lyKeygs = Utils.findRequiredViewAsType(source, R.id.ly_keygs, "field 'lyKeygs'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CjDetailActivity target = this.target;
    // A second unbind, or an unbind after clearing, throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as released even if a later step throws.
    this.target = null;

    target.ivIncludeBack = null;
    target.title = null;
    target.btnSc = null;
    target.btnShare = null;
    target.titleLy = null;
    target.notice = null;
    target.keyWords = null;
    target.ly1 = null;
    target.keyGs = null;
    target.tvContentAlias = null;
    target.contentGs = null;
    target.lyGs = null;
    target.tvTfield1Alias = null;
    target.contentTfield1Alias = null;
    target.lyTf1 = null;
    target.tvTfield2Alias = null;
    target.contentTfield2Alias = null;
    target.lyTf2 = null;
    target.tvAnalysisAlias = null;
    target.contentFx = null;
    target.lyFx = null;
    target.tvReflectionAlias = null;
    target.contentCk = null;
    target.lyCk = null;
    target.lyLock = null;
    target.tvKey = null;
    target.lyKeygs = null;
    target.scrollView = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    view7f09014a.setOnClickListener(null);
    view7f09014a = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f09019c.setOnClickListener(null);
    view7f09019c = null;
  }
}
