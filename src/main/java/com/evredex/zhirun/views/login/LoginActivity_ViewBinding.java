/*
 * Finds each view LoginActivity needs under a given root view, stores it in the activity's fields,
 * and gives five of those views a click listener that calls the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as that root. unbind reverses the work: it
 * clears the activity's fields and detaches the listeners. It may run only once, because it nulls
 * the target on the first call and throws on a second.
 */
package com.evredex.zhirun.views.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

/**
 * Binds LoginActivity's views and sends clicks on the login, guest, WeChat, QQ and code
 * buttons to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which treats a null value here as "bindings
   * already cleared".
   */
  private LoginActivity target;

  /**
   * Each clickable view is also kept privately, so unbind can still reach it to detach its
   * listener after the activity's own field has been nulled.
   */
  private View getCodeView;

  private View loginView;

  private View loginYkView;

  private View loginWeixinView;

  private View loginQqView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the root of the whole window, so every id is searched for in the
    // activity's full view tree; setContentView must already have run, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has a different type, so a layout change fails at bind time rather than as a
    // later null.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // For clickable views, the view is fetched once, cast for the field and kept for unbind; the
    // message text names both the field and the method so errors point at both.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    // DebouncingOnClickListener uses one enabled flag shared by all its instances, so a fast
    // double tap on any of these buttons reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five buttons call the same method, so onViewClicked has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.inputLy = Utils.findRequiredViewAsType(source, R.id.input_ly, "field 'inputLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dsfLy = Utils.findRequiredViewAsType(source, R.id.dsf_ly, "field 'dsfLy'", LinearLayout.class);
    target.agreeTv = Utils.findRequiredViewAsType(source, R.id.agree_tv, "field 'agreeTv'", TextView.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", CheckBox.class);
    target.checkLy = Utils.findRequiredViewAsType(source, R.id.check_ly, "field 'checkLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_yk, "field 'loginYk' and method 'onViewClicked'");
    target.loginYk = Utils.castView(view, R.id.login_yk, "field 'loginYk'", TextView.class);
    loginYkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two icon buttons are cast to ImageView, unlike the TextView buttons above; if the layout
    // changes their widget type, castView throws.
    view = Utils.findRequiredView(source, R.id.login_weixin, "field 'loginWeixin' and method 'onViewClicked'");
    target.loginWeixin = Utils.castView(view, R.id.login_weixin, "field 'loginWeixin'", ImageView.class);
    loginWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "field 'loginQq' and method 'onViewClicked'");
    target.loginQq = Utils.castView(view, R.id.login_qq, "field 'loginQq'", ImageView.class);
    loginQqView = view;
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
    LoginActivity target = this.target;
    // The first call nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null, and any activity code that runs later must
    // not use them.
    target.logo = null;
    target.etPhone = null;
    target.getCode = null;
    target.ly1 = null;
    target.etPassword = null;
    target.inputLy = null;
    target.login = null;
    target.dsfLy = null;
    target.agreeTv = null;
    target.btnAgree = null;
    target.checkLy = null;
    target.loginYk = null;
    target.loginWeixin = null;
    target.loginQq = null;

    // The listeners capture target, so clearing them stops a view that outlives the binding from
    // calling onViewClicked.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    loginYkView.setOnClickListener(null);
    loginYkView = null;
    loginWeixinView.setOnClickListener(null);
    loginWeixinView = null;
    loginQqView.setOnClickListener(null);
    loginQqView = null;
  }
}
