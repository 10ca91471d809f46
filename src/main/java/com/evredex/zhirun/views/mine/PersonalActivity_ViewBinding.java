/*
 * Connects PersonalActivity's fields to views under a root view and sends clicks on the back
 * button, the avatar and the name row to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as the root, so it needs the content view to be set first, as
 * onCreate does before ButterKnife.bind. Each clickable view is also kept in a field of this
 * binding, which lets unbind detach its listener. unbind nulls every target field, removes the
 * three listeners and throws if called a second time.
 */
package com.evredex.zhirun.views.mine;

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

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  /**
   * These three views are held only so unbind can clear their click listeners.
   */
  private View ivIncludeBackView;
  private View personalHeadView;
  private View personalNameLyView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_include_back, "field 'ivIncludeBack' and method 'onViewClicked'");
    target.ivIncludeBack = Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);
    ivIncludeBackView = view;
    // ButterKnife's debouncing listener drops a click that comes too soon after another debounced
    // click, so a double tap on back or the avatar acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.tvIncludeTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_title, "field 'tvIncludeTitle'", TextView.class);
    target.ivIncludeRight = Utils.findRequiredViewAsType(source, R.id.iv_include_right, "field 'ivIncludeRight'", ImageView.class);
    target.ivIncludeRight2 = Utils.findRequiredViewAsType(source, R.id.iv_include_right2, "field 'ivIncludeRight2'", ImageView.class);
    target.tvIncludeRight = Utils.findRequiredViewAsType(source, R.id.tv_include_right, "field 'tvIncludeRight'", TextView.class);
    target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.personal_head, "field 'personalHead' and method 'onViewClicked'");
    target.personalHead = Utils.castView(view, R.id.personal_head, "field 'personalHead'", ImageView.class);
    personalHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.personalHeadLy = Utils.findRequiredViewAsType(source, R.id.personal_head_ly, "field 'personalHeadLy'", LinearLayout.class);
    target.personalName = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'personalName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_name_ly, "field 'personalNameLy' and method 'onViewClicked'");
    target.personalNameLy = Utils.castView(view, R.id.personal_name_ly, "field 'personalNameLy'", LinearLayout.class);
    personalNameLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.appNum = Utils.findRequiredViewAsType(source, R.id.app_num, "field 'appNum'", TextView.class);
    target.appNumLy = Utils.findRequiredViewAsType(source, R.id.app_num_ly, "field 'appNumLy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail on the check above.
    this.target = null;

    target.ivIncludeBack = null;
    target.tvIncludeTitle = null;
    target.ivIncludeRight = null;
    target.ivIncludeRight2 = null;
    target.tvIncludeRight = null;
    target.titleLy = null;
    target.personalHead = null;
    target.personalHeadLy = null;
    target.personalName = null;
    target.personalNameLy = null;
    target.appNum = null;
    target.appNumLy = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    ivIncludeBackView.setOnClickListener(null);
    ivIncludeBackView = null;
    personalHeadView.setOnClickListener(null);
    personalHeadView = null;
    personalNameLyView.setOnClickListener(null);
    personalNameLyView = null;
  }
}
