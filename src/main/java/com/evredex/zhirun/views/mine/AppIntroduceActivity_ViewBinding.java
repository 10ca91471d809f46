/*
 * Binds the title-bar views of AppIntroduceActivity by resource id into the activity's fields and
 * sends back-button clicks to its onViewClicked(View). The two-argument constructor does all the
 * lookups, so it must run after the activity's content view is set. unbind reverses every step and
 * may be called only once.
 */
package com.evredex.zhirun.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

public class AppIntroduceActivity_ViewBinding implements Unbinder {
  private AppIntroduceActivity target;

  /**
   * The back-button view, kept so that unbind can remove the click listener installed on it.
   */
  private View view2131296586;

  @UiThread
  public AppIntroduceActivity_ViewBinding(AppIntroduceActivity target) {
    // Searching from the window's decor view reaches every view in the activity's content layout,
    // so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppIntroduceActivity_ViewBinding(final AppIntroduceActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, this throws an exception that quotes the description
    // string. A missing view therefore fails at bind time instead of showing up later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_include_back, "field 'ivIncludeBack' and method 'onViewClicked'");
    target.ivIncludeBack = Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);
    view2131296586 = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIncludeTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_title, "field 'tvIncludeTitle'", TextView.class);
    target.ivIncludeRight = Utils.findRequiredViewAsType(source, R.id.iv_include_right, "field 'ivIncludeRight'", ImageView.class);
    target.ivIncludeRight2 = Utils.findRequiredViewAsType(source, R.id.iv_include_right2, "field 'ivIncludeRight2'", ImageView.class);
    target.ivIncludeRight3 = Utils.findRequiredViewAsType(source, R.id.iv_include_right3, "field 'ivIncludeRight3'", ImageView.class);
    target.tvIncludeRight = Utils.findRequiredViewAsType(source, R.id.tv_include_right, "field 'tvIncludeRight'", TextView.class);
    target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppIntroduceActivity target = this.target;
    // A second unbind fails here instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIncludeBack = null;
    target.tvIncludeTitle = null;
    target.ivIncludeRight = null;
    target.ivIncludeRight2 = null;
    target.ivIncludeRight3 = null;
    target.tvIncludeRight = null;
    target.titleLy = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity,
    // from the back view.
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
  }
}
