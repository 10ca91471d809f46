/*
 * Connects the order-creation screen's layout to CreateOrderActivity's view fields and sends
 * clicks from five views to its onViewClicked method. The constructor finds each view by resource
 * id in the source tree, casts it to the field's type and assigns it. Views that get click
 * listeners are also kept in this binding's own fields, so unbind can detach them later. The
 * binding is meant to be undone once: unbind clears the activity's fields and the listeners, and a
 * second call throws.
 */
package com.evredex.zhirun.views.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

public class CreateOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. Set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private CreateOrderActivity target;

    /**
     * Views that carry click listeners are kept here only so unbind can remove those listeners.
     */
    private View ivIncludeBackView;
    private View yhjReducePriceView;
    private View yhjLyView;
    private View btnPayView;
    private View btnRechargeView;

    @UiThread
    public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
        this.target = target;

        View view;
        // The description string becomes part of the exception message if the id is missing from
        // the layout. The lookup fails at bind time rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_include_back, "field 'ivIncludeBack' and method 'onViewClicked'");
        target.ivIncludeBack = Utils.castView(view, R.id.iv_include_back, "field 'ivIncludeBack'", ImageView.class);
        ivIncludeBackView = view;
        // The debouncing listener drops a click that arrives before the previous click's reset has
        // run. A quick double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views share this one method, which must tell them apart by
                // the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        // Views without a listener are found and cast in a single call and are not kept by the
        // binding, since unbind only needs to null the activity's field.
        target.tvIncludeTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_title, "field 'tvIncludeTitle'", TextView.class);
        target.ivIncludeRight = Utils.findRequiredViewAsType(source, R.id.iv_include_right, "field 'ivIncludeRight'", ImageView.class);
        target.ivIncludeRight2 = Utils.findRequiredViewAsType(source, R.id.iv_include_right2, "field 'ivIncludeRight2'", ImageView.class);
        target.tvIncludeRight = Utils.findRequiredViewAsType(source, R.id.tv_include_right, "field 'tvIncludeRight'", TextView.class);
        target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", RelativeLayout.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.goodsContent = Utils.findRequiredViewAsType(source, R.id.goods_content, "field 'goodsContent'", TextView.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
        // The discount-coupon price text and its enclosing row both get listeners. A tap on either
        // reaches onViewClicked, each with its own view id.
        view = Utils.findRequiredView(source, R.id.yhj_reduce_price, "field 'yhjReducePrice' and method 'onViewClicked'");
        target.yhjReducePrice = Utils.castView(view, R.id.yhj_reduce_price, "field 'yhjReducePrice'", TextView.class);
        yhjReducePriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.yhj_ly, "field 'yhjLy' and method 'onViewClicked'");
        target.yhjLy = Utils.castView(view, R.id.yhj_ly, "field 'yhjLy'", RelativeLayout.class);
        yhjLyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vipReducePrice = Utils.findRequiredViewAsType(source, R.id.vip_reduce_price, "field 'vipReducePrice'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        target.lyGoods = Utils.findRequiredViewAsType(source, R.id.ly_goods, "field 'lyGoods'", LinearLayout.class);
        target.radioWx = Utils.findRequiredViewAsType(source, R.id.radio_wx, "field 'radioWx'", CheckBox.class);
        target.radioZfb = Utils.findRequiredViewAsType(source, R.id.radio_zfb, "field 'radioZfb'", CheckBox.class);
        target.noticeTv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'noticeTv'", TextView.class);
        target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
        target.yhTv = Utils.findRequiredViewAsType(source, R.id.yh_tv, "field 'yhTv'", TextView.class);
        target.allYhPrice = Utils.findRequiredViewAsType(source, R.id.all_yh_price, "field 'allYhPrice'", TextView.class);
        // The pay button is bound like the back button. What a tap does is decided by the
        // activity's onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
        btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.operationLy = Utils.findRequiredViewAsType(source, R.id.operation_ly, "field 'operationLy'", LinearLayout.class);
        target.lyPay = Utils.findRequiredViewAsType(source, R.id.ly_pay, "field 'lyPay'", LinearLayout.class);
        target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", CheckBox.class);
        target.agreeTv = Utils.findRequiredViewAsType(source, R.id.agree_tv, "field 'agreeTv'", TextView.class);
        target.vipReduce = Utils.findRequiredViewAsType(source, R.id.vip_reduce, "field 'vipReduce'", RelativeLayout.class);
        target.ivIncludeRight3 = Utils.findRequiredViewAsType(source, R.id.iv_include_right3, "field 'ivIncludeRight3'", ImageView.class);
        target.radioQb = Utils.findRequiredViewAsType(source, R.id.radio_qb, "field 'radioQb'", CheckBox.class);
        target.tvAcount = Utils.findRequiredViewAsType(source, R.id.tv_acount, "field 'tvAcount'", TextView.class);
        target.tvAcountReduce = Utils.findRequiredViewAsType(source, R.id.tv_acount_reduce, "field 'tvAcountReduce'", TextView.class);
        // Last clickable view. Any new clickable view needs a saved field here, a listener here,
        // and matching cleanup in unbind.
        view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
        target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", TextView.class);
        btnRechargeView = view;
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
        // The target is read into a local before the field is cleared, so the rest of the method
        // can still reach the activity.
        CreateOrderActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the view tree be released while the activity
        // object lives on. Code that touches these fields after unbind sees null.
        target.ivIncludeBack = null;
        target.tvIncludeTitle = null;
        target.ivIncludeRight = null;
        target.ivIncludeRight2 = null;
        target.tvIncludeRight = null;
        target.titleLy = null;
        target.goodsName = null;
        target.goodsContent = null;
        target.goodsPrice = null;
        target.yhjReducePrice = null;
        target.right = null;
        target.yhjLy = null;
        target.vipReducePrice = null;
        target.totalPrice = null;
        target.lyGoods = null;
        target.radioWx = null;
        target.radioZfb = null;
        target.noticeTv = null;
        target.payPrice = null;
        target.yhTv = null;
        target.allYhPrice = null;
        target.btnPay = null;
        target.operationLy = null;
        target.lyPay = null;
        target.btnAgree = null;
        target.agreeTv = null;
        target.vipReduce = null;
        target.ivIncludeRight3 = null;
        target.radioQb = null;
        target.tvAcount = null;
        target.tvAcountReduce = null;
        target.btnRecharge = null;

        // Detaching each listener drops the anonymous listener's reference to the activity before
        // the saved view references are cleared.
        ivIncludeBackView.setOnClickListener(null);
        ivIncludeBackView = null;
        yhjReducePriceView.setOnClickListener(null);
        yhjReducePriceView = null;
        yhjLyView.setOnClickListener(null);
        yhjLyView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
        btnRechargeView.setOnClickListener(null);
        btnRechargeView = null;
    }
}
