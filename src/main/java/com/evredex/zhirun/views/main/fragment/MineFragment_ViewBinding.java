/*
 * Binds the views of a MineFragment layout into the fragment's fields and sends clicks on most of
 * them to one handler. The constructor finds each view by id inside the given root view, casts it
 * to the declared widget type and stores it on the fragment. For each clickable view it also
 * attaches a debouncing listener that calls target.onViewClicked with the clicked view. Each
 * clickable view is kept in a private field of this binder so unbind can later detach its
 * listener. unbind may be called only once; it clears the fragment's fields, detaches all 23
 * listeners and drops every reference this binder holds.
 */
package com.evredex.zhirun.views.main.fragment;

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

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. The constructor sets it and unbind nulls it, and unbind
   * reads null here as the sign of a second call.
   */
  private MineFragment target;

  /**
   * Each of these View fields holds the raw view that got a click listener, only so unbind can
   * remove that listener; the fragment's own typed field is cleared separately. Views bound
   * without a listener have no field here.
   */
  private View btnHelpView;

  private View btnSetView;

  private View userLogoView;

  private View userNameView;

  private View btnShareView;

  private View lyPackView;

  private View llDyjView;

  private View btnOpenvipView;

  private View lyNoVipView;

  private View lyVipView;

  private View imgVipView;

  private View lyVipIntroView;

  private View btnMoreCardView;

  private View llJlView;

  private View llDownView;

  private View llScView;

  private View llZrView;

  private View llUpdataView;

  private View llWxkfView;

  private View llUsView;

  private View lyMypackView;

  private View llJykView;

  private View llDcView;

  /**
   * Must run on the main thread because it touches views and sets listeners. Lookups run in this
   * fixed order and stop at the first failure: Utils.findRequiredView throws an
   * IllegalStateException naming the field if an id is absent from source, and Utils.castView
   * throws if the view is not the expected class, leaving the fragment partly bound.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for every clickable view. Each block first copies it into the matching ...View field,
    // so overwriting it in the next block loses nothing.
    View view;
    // The description string is used only in the exception message when R.id.btn_help is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.btn_help, "field 'btnHelp' and method 'onViewClicked'");
    // castView works on the view already found rather than searching again, so the same instance
    // ends up in both target.btnHelp and btnHelpView.
    target.btnHelp = Utils.castView(view, R.id.btn_help, "field 'btnHelp'", ImageView.class);
    btnHelpView = view;
    // In ButterKnife, DebouncingOnClickListener shares one static enabled flag across all
    // instances. After a click it turns the flag off and turns it back on in a post to the view,
    // so a second tap on any of these views before that post runs is dropped instead of delivered
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this single method with itself as the argument, so the
        // fragment must tell clicks apart, for example by v.getId(). A new clickable view added
        // here needs its id handled there too.
        target.onViewClicked(v);
      }
    });
    // Same four steps for each clickable id: find the view, cast it to the field's type, remember
    // the raw view, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.btn_set, "field 'btnSet' and method 'onViewClicked'");
    target.btnSet = Utils.castView(view, R.id.btn_set, "field 'btnSet'", ImageView.class);
    btnSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_logo, "field 'userLogo' and method 'onViewClicked'");
    target.userLogo = Utils.castView(view, R.id.user_logo, "field 'userLogo'", ImageView.class);
    userLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onViewClicked'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
    // step. It keeps no extra reference because no listener has to be removed later.
    target.tvPack = Utils.findRequiredViewAsType(source, R.id.tv_pack, "field 'tvPack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_pack, "field 'lyPack' and method 'onViewClicked'");
    target.lyPack = Utils.castView(view, R.id.ly_pack, "field 'lyPack'", LinearLayout.class);
    lyPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myCardNum = Utils.findRequiredViewAsType(source, R.id.my_card_num, "field 'myCardNum'", TextView.class);
    target.yhjNum = Utils.findRequiredViewAsType(source, R.id.yhj_num, "field 'yhjNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dyj, "field 'llDyj' and method 'onViewClicked'");
    target.llDyj = Utils.castView(view, R.id.ll_dyj, "field 'llDyj'", LinearLayout.class);
    llDyjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_openvip, "field 'btnOpenvip' and method 'onViewClicked'");
    // btnOpenvip is cast to TextView, not ImageView like the other btn fields. The class passed
    // here must match the widget in the layout, or castView throws.
    target.btnOpenvip = Utils.castView(view, R.id.btn_openvip, "field 'btnOpenvip'", TextView.class);
    btnOpenvipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_no_vip, "field 'lyNoVip' and method 'onViewClicked'");
    target.lyNoVip = Utils.castView(view, R.id.ly_no_vip, "field 'lyNoVip'", LinearLayout.class);
    lyNoVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vipTime = Utils.findRequiredViewAsType(source, R.id.vip_time, "field 'vipTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_vip, "field 'lyVip' and method 'onViewClicked'");
    target.lyVip = Utils.castView(view, R.id.ly_vip, "field 'lyVip'", LinearLayout.class);
    lyVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_vip, "field 'imgVip' and method 'onViewClicked'");
    target.imgVip = Utils.castView(view, R.id.img_vip, "field 'imgVip'", ImageView.class);
    imgVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_vip_intro, "field 'lyVipIntro' and method 'onViewClicked'");
    target.lyVipIntro = Utils.castView(view, R.id.ly_vip_intro, "field 'lyVipIntro'", LinearLayout.class);
    lyVipIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // recyclerCard is bound as a RecyclerView with no listener; this binder sets up nothing for
    // its items.
    target.recyclerCard = Utils.findRequiredViewAsType(source, R.id.recycler_card, "field 'recyclerCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_more_card, "field 'btnMoreCard' and method 'onViewClicked'");
    target.btnMoreCard = Utils.castView(view, R.id.btn_more_card, "field 'btnMoreCard'", TextView.class);
    btnMoreCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lyCard is cast to RelativeLayout while the other ly and ll containers are LinearLayouts, so
    // changing its type in the layout means changing this class argument and the fragment's field
    // together.
    target.lyCard = Utils.findRequiredViewAsType(source, R.id.ly_card, "field 'lyCard'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_jl, "field 'llJl' and method 'onViewClicked'");
    target.llJl = Utils.castView(view, R.id.ll_jl, "field 'llJl'", LinearLayout.class);
    llJlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_down, "field 'llDown' and method 'onViewClicked'");
    target.llDown = Utils.castView(view, R.id.ll_down, "field 'llDown'", LinearLayout.class);
    llDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sc, "field 'llSc' and method 'onViewClicked'");
    target.llSc = Utils.castView(view, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
    llScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zr, "field 'llZr' and method 'onViewClicked'");
    target.llZr = Utils.castView(view, R.id.ll_zr, "field 'llZr'", LinearLayout.class);
    llZrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // nowVersion itself gets no listener; only llUpdata, bound next, forwards clicks.
    target.nowVersion = Utils.findRequiredViewAsType(source, R.id.now_version, "field 'nowVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_updata, "field 'llUpdata' and method 'onViewClicked'");
    target.llUpdata = Utils.castView(view, R.id.ll_updata, "field 'llUpdata'", LinearLayout.class);
    llUpdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wxkf, "field 'llWxkf' and method 'onViewClicked'");
    target.llWxkf = Utils.castView(view, R.id.ll_wxkf, "field 'llWxkf'", LinearLayout.class);
    llWxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_us, "field 'llUs' and method 'onViewClicked'");
    target.llUs = Utils.castView(view, R.id.ll_us, "field 'llUs'", LinearLayout.class);
    llUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lyInfo gets no listener, so taps on it are not passed to onViewClicked by this binder.
    target.lyInfo = Utils.findRequiredViewAsType(source, R.id.ly_info, "field 'lyInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_mypack, "field 'lyMypack' and method 'onViewClicked'");
    target.lyMypack = Utils.castView(view, R.id.ly_mypack, "field 'lyMypack'", LinearLayout.class);
    lyMypackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jyk, "field 'llJyk' and method 'onViewClicked'");
    target.llJyk = Utils.castView(view, R.id.ll_jyk, "field 'llJyk'", LinearLayout.class);
    llJykView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dc, "field 'llDc' and method 'onViewClicked'");
    target.llDc = Utils.castView(view, R.id.ll_dc, "field 'llDc'", LinearLayout.class);
    llDcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // fragment.
    MineFragment target = this.target;
    // A second call finds target already null and fails here. Without this check it would call
    // setOnClickListener(null) on ...View fields that are already null and throw a
    // NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the binder counts as spent even if a later line throws.
    this.target = null;

    // Nulling all 31 bound fields lets the old views be garbage-collected while the fragment
    // object lives on. Fragment code must not use these fields after unbind until a new binder
    // fills them again.
    target.btnHelp = null;
    target.btnSet = null;
    target.userLogo = null;
    target.userName = null;
    target.btnShare = null;
    target.tvPack = null;
    target.lyPack = null;
    target.myCardNum = null;
    target.yhjNum = null;
    target.llDyj = null;
    target.btnOpenvip = null;
    target.lyNoVip = null;
    target.vipTime = null;
    target.lyVip = null;
    target.imgVip = null;
    target.lyVipIntro = null;
    target.recyclerCard = null;
    target.btnMoreCard = null;
    target.lyCard = null;
    target.llJl = null;
    target.llDown = null;
    target.llSc = null;
    target.llZr = null;
    target.nowVersion = null;
    target.llUpdata = null;
    target.llWxkf = null;
    target.llUs = null;
    target.lyInfo = null;
    target.lyMypack = null;
    target.llJyk = null;
    target.llDc = null;

    // Each listener is an anonymous class that holds the final target parameter, so removing it
    // cuts the path from the view back to the fragment. Only the 23 views that got a listener
    // appear in this block.
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;
    btnSetView.setOnClickListener(null);
    btnSetView = null;
    userLogoView.setOnClickListener(null);
    userLogoView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    lyPackView.setOnClickListener(null);
    lyPackView = null;
    llDyjView.setOnClickListener(null);
    llDyjView = null;
    btnOpenvipView.setOnClickListener(null);
    btnOpenvipView = null;
    lyNoVipView.setOnClickListener(null);
    lyNoVipView = null;
    lyVipView.setOnClickListener(null);
    lyVipView = null;
    imgVipView.setOnClickListener(null);
    imgVipView = null;
    lyVipIntroView.setOnClickListener(null);
    lyVipIntroView = null;
    btnMoreCardView.setOnClickListener(null);
    btnMoreCardView = null;
    llJlView.setOnClickListener(null);
    llJlView = null;
    llDownView.setOnClickListener(null);
    llDownView = null;
    llScView.setOnClickListener(null);
    llScView = null;
    llZrView.setOnClickListener(null);
    llZrView = null;
    llUpdataView.setOnClickListener(null);
    llUpdataView = null;
    llWxkfView.setOnClickListener(null);
    llWxkfView = null;
    llUsView.setOnClickListener(null);
    llUsView = null;
    lyMypackView.setOnClickListener(null);
    lyMypackView = null;
    llJykView.setOnClickListener(null);
    llJykView = null;
    // Last of the 23. After this the binder holds no view or fragment references and cannot be
    // reused; binding again needs a new instance.
    llDcView.setOnClickListener(null);
    llDcView = null;
  }
}
