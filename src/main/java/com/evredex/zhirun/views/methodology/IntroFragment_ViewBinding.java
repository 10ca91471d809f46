/*
 * Connects an IntroFragment to its inflated view: the constructor looks up eighteen views by id
 * and stores each in the matching field, and unbind reverses this by nulling those same fields.
 */
package com.evredex.zhirun.views.methodology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;
import com.tencent.smtt.sdk.WebView;

public class IntroFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private IntroFragment target;

  /**
   * Each lookup is required: a missing id, or a view of a different type, makes
   * findRequiredViewAsType throw with the field named in its message. tvIntro is typed here as the
   * com.tencent.smtt.sdk WebView, so the layout must use that class.
   */
  @UiThread
  public IntroFragment_ViewBinding(IntroFragment target, View source) {
    this.target = target;

    target.titleIntroAlias = Utils.findRequiredViewAsType(source, R.id.title_introAlias, "field 'titleIntroAlias'", TextView.class);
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
    target.parentLy = Utils.findRequiredViewAsType(source, R.id.parent_ly, "field 'parentLy'", RelativeLayout.class);
  }

  /**
   * Clears the target reference before touching the fields, so a second call throws
   * IllegalStateException instead of nulling the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    IntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen fields are nulled here to match the constructor's lookups. IntroFragment checks
    // only lyIntro, relying on every other field becoming null along with it.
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
    target.parentLy = null;
  }
}
