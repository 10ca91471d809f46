/*
 * Drives a checkout screen for one item identified by the orderType and objectId intent extras.
 * getData asks the server to price the order, with the selected coupon id if any, and fills the
 * price, discount and balance-shortfall views. getInitCounpe and getCounpe load usable coupons
 * into the shared coupon_list; choosing a coupon sets select_id and reprices the order through
 * getData. The pay button opens a phone-binding dialog, or calls freeOrder when the last pricing
 * put the screen in exchange mode, or calls getPay, which creates the order, stores orderSn and
 * hands off to a payment SDK or straight to the success screen. While orderSn is set, onResume
 * polls the order status, and it also refreshes the cached user's balance.
 */
package com.evredex.zhirun.views.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.framework.util.CommonFunction;
import com.evredex.zhirun.model.CouponBO;
import com.evredex.zhirun.model.InitOrderBO;
import com.evredex.zhirun.model.PayBO;
import com.evredex.zhirun.model.SetingBO;
import com.evredex.zhirun.model.UserBO;
import com.evredex.zhirun.model.WxPayBO;
import com.evredex.zhirun.tools.ToastUtil;
import com.evredex.zhirun.tools.shareprefrence.SPUtil;
import com.evredex.zhirun.utils.MyClickSpan;
import com.evredex.zhirun.views.MyApplication;
import com.evredex.zhirun.views.base.BaseActivity;
import com.evredex.zhirun.views.login.RuleActivity;
import com.evredex.zhirun.views.login.UserManager;
import com.evredex.zhirun.views.main.MainActivity;
import com.evredex.zhirun.views.mine.CouponAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreateOrderActivity extends BaseActivity {


    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.iv_include_back)
    ImageView ivIncludeBack;
    @BindView(R.id.iv_include_right)
    ImageView ivIncludeRight;
    @BindView(R.id.tv_include_title)
    TextView tvIncludeTitle;
    @BindView(R.id.iv_include_right2)
    ImageView ivIncludeRight2;
    @BindView(R.id.iv_include_right3)
    ImageView ivIncludeRight3;
    @BindView(R.id.tv_include_right)
    TextView tvIncludeRight;
    @BindView(R.id.title_ly)
    RelativeLayout titleLy;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_content)
    TextView goodsContent;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.ly_goods)
    LinearLayout lyGoods;
    @BindView(R.id.all_yh_price)
    TextView allYhPrice;
    @BindView(R.id.radio_wx)
    CheckBox radioWx;
    @BindView(R.id.radio_zfb)
    CheckBox radioZfb;
    @BindView(R.id.radio_qb)
    CheckBox radioQb;
    @BindView(R.id.ly_pay)
    LinearLayout lyPay;
    @BindView(R.id.tv_acount)
    TextView tvAcount;
    @BindView(R.id.btn_recharge)
    TextView btnRecharge;
    @BindView(R.id.tv_acount_reduce)
    TextView tvAcountReduce;
    @BindView(R.id.btn_agree)
    CheckBox btnAgree;
    @BindView(R.id.agree_tv)
    TextView agreeTv;
    @BindView(R.id.notice_tv)
    TextView noticeTv;
    @BindView(R.id.operation_ly)
    LinearLayout operationLy;
    @BindView(R.id.btn_pay)
    TextView btnPay;

    /**
     * Total and VIP-discount amounts, as strings, from the last successful getData response.
     * getCounpe and getInitCounpe skip their request while either is empty, and send the
     * difference of the two as the order price.
     */
    String allPrice;
    String vipPirce;
    /**
     * Server pay-type code sent with payOrder and queryOrderSuccess. Before each getPay, btn_pay
     * rewrites it from pay_type (1 becomes "20", 2 becomes "10", 5 becomes "50"), and serchOrder
     * reuses whatever value was last set.
     */
    String payType = "10";
    String orderType;
    String objectId;
    /**
     * Id of the chosen coupon, sent as memberCouponId by getData, getPay and freeOrder; null or
     * empty means no coupon is applied.
     */
    String select_id;
    String orderPrice;
    /**
     * Payment method chosen with the check boxes, as 1, 2 or 5; it stays 0 only until onCreate
     * checks radioWx.
     */
    int pay_type;

    @BindView(R.id.yh_tv)
    TextView yhTv;
    @BindView(R.id.yhj_reduce_price)
    TextView yhjReducePrice;
    @BindView(R.id.vip_reduce_price)
    TextView vipReducePrice;
    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.vip_reduce)
    RelativeLayout vipReduce;
    @BindView(R.id.yhj_ly)
    RelativeLayout yhjLy;

    CouponAdapter myAdapter;
    /**
     * Usable coupons shared by getInitCounpe, getCounpe, the popup's adapter and getData, which
     * reads the entry at the clicked position. Each fetch clears and refills it in place, so an
     * adapter bound to it keeps seeing the same list.
     */
    List<CouponBO> coupon_list = new ArrayList<>();

    @BindView(R.id.total_price)
    TextView totalPrice;
    private PopupWindow popupWindow;
    private AlertDialog.Builder dialogBuild;
    AlertDialog dialog;
    TextView get_code;
    EditText edit_code;
    EditText edit_phone;
    /**
     * True after a pricing response puts the screen in payment mode. getData sets it false when
     * the clicked coupon's type does not end in "50", and btn_pay then calls freeOrder instead of
     * getPay.
     */
    boolean is_pay;
    private PayBO mPayInfo;
    /**
     * Order number from the last payOrder response; while it is non-empty, each onResume queries
     * that order's status.
     */
    String orderSn;


    /**
     * Sixty-second countdown that ticks once per second on the verification-code button. It writes
     * to get_code, which exists only after showPopView, and getVercode starts it only from that
     * dialog.
     */
    CountDownTimer timer1 = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            get_code.setTextColor(Color.parseColor("#666666"));
            // Integer division truncates, so 59,500 ms left is shown as 59 seconds.
            get_code.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Re-enables the button that getVercode disabled, so a new code can be requested.
            get_code.setEnabled(true);
            get_code.setTextColor(Color.parseColor("#078BFA"));
            get_code.setText("获取");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they no longer touch the dialog's views once the activity is
        // destroyed.
        timer1.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_order);
        ButterKnife.bind(this);
        // The title extra is optional; without it the default order-creation title is shown.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("title"))){
            tvIncludeTitle.setText(getIntent().getStringExtra("title"));
        }else{
            tvIncludeTitle.setText("创建订单");
        }
        // Both extras are required: getData and getPay refuse to run and show an initialisation
        // error when either is empty.
        orderType = getIntent().getStringExtra("orderType");
        objectId = getIntent().getStringExtra("objectId");
        // The three boxes behave as one radio group: checking one records its code in pay_type and
        // unchecks the other two. Unchecking a box, including through these calls, leaves pay_type
        // unchanged, so the last checked method stays in effect.
        radioWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pay_type = 1;
                    radioZfb.setChecked(false);
                    radioQb.setChecked(false);
                }
            }
        });
        radioZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pay_type = 2;
                    radioWx.setChecked(false);
                    radioQb.setChecked(false);
                }
            }
        });
        radioQb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pay_type = 5;
                    radioWx.setChecked(false);
                    radioZfb.setChecked(false);
                }
            }
        });

        // This runs after the listeners are attached so that the listener sets pay_type to 1. If
        // the box were checked earlier, pay_type would stay 0 and btn_pay would start no payment.
        radioWx.setChecked(true);
        agreeTv.setClickable(true);
        agreeTv.setHighlightColor(Color.TRANSPARENT); //设置点击后的高亮颜色为透明
        // Needed so the clickable span added below receives taps.
        agreeTv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannable = new SpannableString(agreeTv.getText());
        Pattern pattern1 = Pattern.compile("购买协议");
        Matcher matcher1 = pattern1.matcher(spannable);
        // Every occurrence of the agreement phrase in agreeTv's text becomes its own clickable
        // span.
        while (matcher1.find()) {
            int startindex = matcher1.start();
            int endindex = matcher1.end();
            spannable.setSpan(new MyClickSpan(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toast("购买协议");
                    // The agreement text comes from the settings JSON cached under "system_set";
                    // when nothing is cached, the click only shows the toast.
                    String systemStr = SPUtil.get(CreateOrderActivity.this, "system_set", "").toString();
                    if (!TextUtils.isEmpty(systemStr)) {
                        SetingBO seting = JSON.parseObject(systemStr, SetingBO.class);
                        jumpToOtherActivity(new Intent(CreateOrderActivity.this, RuleActivity.class).putExtra("data", seting.getBuyAgreement()).putExtra("title", "购买协议"), false);
                    }
                }
            }), startindex, endindex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        agreeTv.setText(spannable);
        // First pricing call, made with no coupon yet; its callback fills allPrice and vipPirce.
        getData(0);
        // getInitCounpe reads allPrice and vipPirce, which only the getData(0) callback fills. The
        // one-second delay gives that request time to return; if either is still null then, no
        // coupon is preselected.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getInitCounpe();
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // orderSn is set only after getPay succeeds, so this poll runs only when the screen comes
        // back to the front after a payment was started. The one-second delay lets the server
        // record the payment first, and a successful query moves on to PaySucessActivity.
        if (!TextUtils.isEmpty(orderSn)){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    serchOrder();
                }
            }, 1000);
        }
        // Reloads the user so a balance changed on another screen, such as the recharge screen, is
        // shown on return.
        if(UserManager.getUser()!=null){
            reFreshUser();
        }
    }

    private void reFreshUser() {
        HashMap<String, Object> map = new HashMap<>();
        FeioouService.postOkhttp(this, map, ServiceInterface.member_info, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String msg, String data) {
                if (isSuccess) {
                    // The existing token is copied onto the new user object before it replaces the
                    // cached user, so the current session token is kept.
                    UserBO bo = JSON.parseObject(data, UserBO.class);
                    bo.setToken(UserManager.getUser().getToken());
                    UserManager.setUser(bo);
                    // Only this label is updated here; the shortfall text and recharge button are
                    // recalculated on the next getData.
                    tvAcount.setText("(￥" + UserManager.getUser().getAndroidBalance() + ")");
                }
            }
        });
    }

    /**
     * Asks whether orderSn was paid using the last payType. On failure nothing happens, and the
     * next onResume tries again.
     */
    private void serchOrder() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderSn", orderSn);
        map.put("payType", payType);
        FeioouService.postOkhttp(this, map, ServiceInterface.queryOrderSuccess, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String msg, String data) {
                if (isSuccess) {
                    jumpToOtherActivity(new Intent(CreateOrderActivity.this,PaySucessActivity.class).putExtra("orderType",orderType),true);
                }

            }
        });
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }
    @OnClick({R.id.btn_pay, R.id.btn_recharge, R.id.iv_include_back, R.id.yhj_reduce_price,R.id.vip_reduce_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // A user without a bound mobile number gets the binding dialog instead of a
                // payment, and must tap pay again after binding.
                if (UserManager.getUser().getMemberMobile() == null || TextUtils.isEmpty(UserManager.getUser().getMemberMobile())) {
                    showPopView();
                }else{
                    // is_pay false means the last pricing left the screen in exchange mode, where
                    // no payment is needed and the order goes through freeOrder.
                    if(is_pay){
                    // Maps the check-box choice to the server code; any pay_type other than 1, 2
                    // or 5 starts nothing.
                    if(pay_type==1){
                        payType = "20";
                        getPay();
                    }else if(pay_type==2){
                        payType = "10";
                        getPay();
                    }else if(pay_type==5){
                        payType = "50";
                        getPay();
                    }
                }else{
                    freeOrder();
                }
                }
                break;
            case R.id.btn_recharge:
                jumpToOtherActivity(new Intent(CreateOrderActivity.this,BanlancePayActivity.class),false);
                break;
            case R.id.iv_include_back:
                finish();
                break;
            case R.id.yhj_reduce_price:
                // Coupons already loaded are reused. Only an empty list triggers a fetch, and that
                // fetch opens the popup itself when it finds any coupons.
                if (coupon_list != null && coupon_list.size() > 0) {
                    showCoupons(tvIncludeTitle);
                } else {
                    getCounpe();
                }

                break;
        }
    }

    private void showPopView() {
        // Builds the phone-binding dialog. get_code, edit_phone and edit_code are kept in fields
        // because getVercode, bindPhone and timer1 read them later.
        View view = getLayoutInflater().inflate(R.layout.pop_phone, null);
        dialogBuild = new AlertDialog.Builder(this);
        TextView comfirm = view.findViewById(R.id.comfirm);
        TextView cancel = view.findViewById(R.id.cancle);
        get_code = view.findViewById(R.id.get_code);
        edit_phone = view.findViewById(R.id.et_phone);
        edit_code = view.findViewById(R.id.et_password);
        get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVercode();
            }
        });
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks only that the input is exactly 11 characters long; its content is not
                // checked further here.
                if (TextUtils.isEmpty(edit_phone.getText()) || edit_phone.getText().length() != 11) {
                    toast("请输入正确的手机号码");
                    return;
                }

                if (TextUtils.isEmpty(edit_code.getText())) {
                    toast("请输入验证码");
                    return;
                }

                // The dialog closes before the request is sent, so after a failed bind the user
                // has to reopen it with another pay tap.
                dialog.dismiss();
                bindPhone();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            //取消按钮的点击事件
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialogBuild.setView(view);
        dialogBuild.setCancelable(true);
        dialog = dialogBuild.show();
    }

    private void bindPhone() {
        showLoading("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberMobile", edit_phone.getText().toString());
        map.put("verify", edit_code.getText().toString());
        FeioouService.postOkhttp(this, map, ServiceInterface.bindPhone, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String msg, String data) {
                dismissLoading();
                if (isSuccess) {
                    toast("绑定成功");
                    // Updates the cached user directly, without reloading it from the server, so
                    // the next pay tap skips the binding dialog.
                    UserManager.getUser().setMemberMobile(edit_phone.getText().toString());

                } else {
                    dismissLoading();
                }
            }
        });
    }

    private void getVercode() {
        // Same 11-character check as the confirm button, applied before any code is requested.
        if (TextUtils.isEmpty(edit_phone.getText()) || edit_phone.getText().length() != 11) {
            toast("请输入正确的手机号码");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "1");
        map.put("mobile", edit_phone.getText().toString());
        FeioouService.postOkhttp(this, map, ServiceInterface.sendVerify, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String msg, String data) {
                if (isSuccess) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Disabling the button blocks repeat requests until timer1's onFinish
                            // enables it again 60 seconds later.
                            get_code.setEnabled(false);
                            timer1.start();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On failure the server's message is shown and the button stays
                            // enabled.
                            toast(msg);
                        }
                    });
                }
            }
        });
    }

    /**
     * Completes an order that needs no payment, sending the same item and coupon fields as
     * getData. It is reached from btn_pay while is_pay is false, and the screen closes on success.
     */
    public void freeOrder(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderType", orderType);
        map.put("objectId", objectId);
        Log.e("orderType", orderType);
        Log.e("objectId", objectId);
        if (!TextUtils.isEmpty(select_id)) {
            Log.e("memberCouponId", select_id);
            map.put("memberCouponId", select_id);
        }
        FeioouService.postOkhttp(this, map, ServiceInterface.freeOrder, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String msg, String data) {
                if(isSuccess){
                    ToastUtil.toast("使用成功");
                    finish();
                }
            }
        });
    }
    /**
     * Fetches the coupons usable at the current price and opens the selection popup; it runs when
     * the coupon row is tapped while coupon_list is empty.
     */
    private void getCounpe() {
        // prices are only known once the order has been initialised
        if (TextUtils.isEmpty(allPrice) || TextUtils.isEmpty(vipPirce)) {
            return;
        }
        // The price sent is the total minus the VIP discount. For example, allPrice "100" and
        // vipPirce "20" send "80.0", because the double is appended to a string.
        double order_price = Double.valueOf(allPrice) - Double.valueOf(vipPirce);
        Log.e("orderType", orderType);
        Log.e("orderPrice", "" + order_price);
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderType", orderType);
        map.put("orderPrice", "" + order_price);

        FeioouService.postOkhttp(this, map, ServiceInterface.getUseCouponList, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String msg, String data) {
                if (isSuccess) {
                    List<CouponBO> list = JSON.parseArray(data, CouponBO.class);
                    coupon_list.clear();
                    coupon_list.addAll(list);
                    if (coupon_list.size() > 0) {
                        showCoupons(tvIncludeTitle);
                    } else {
                        toast("此商品没有可用的优惠券");
                    }
                }
            }
        });
    }

    /**
     * Same request as getCounpe, run once from onCreate. Instead of opening the popup, it
     * preselects the first coupon and reprices the order with it.
     */
    private void getInitCounpe() {
        if (TextUtils.isEmpty(allPrice) || TextUtils.isEmpty(vipPirce)) {
            return;
        }
        double order_price = Double.valueOf(allPrice) - Double.valueOf(vipPirce);
        Log.e("orderType", orderType);
        Log.e("orderPrice", "" + order_price);
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderType", orderType);
        map.put("orderPrice", "" + order_price);

        FeioouService.postOkhttp(this, map, ServiceInterface.getUseCouponList, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String msg, String data) {
                if (isSuccess) {
                    List<CouponBO> list = JSON.parseArray(data, CouponBO.class);
                    coupon_list.clear();
                    coupon_list.addAll(list);
                    if (coupon_list.size() > 0) {
                        // Marking the first coupon as selected makes it appear checked when the
                        // popup opens later, and getData(0) then sends its id as memberCouponId.
                        coupon_list.get(0).setSelect(true);
                        select_id = coupon_list.get(0).getId();
                        yhjReducePrice.setText(coupon_list.get(0).getCouponName());
                        getData(0);
                    }else {
                        // Only the status text changes; coupon_list stays empty, so tapping the
                        // coupon row calls getCounpe again.
                        yhjReducePrice.setText("无可用优惠卷");
                    }
                }
            }
        });
    }

    /**
     * Shows the coupon list in a popup anchored on parent. A new adapter is bound to the shared
     * coupon_list each time, so selection flags set earlier are shown.
     */
    private void showCoupons(View parent) {
        View view = getLayoutInflater().inflate(R.layout.pop_vip_coupon, null);
        popupWindow = CommonFunction.getInstance().InitPopupWindow(this, view, parent, Gravity.CENTER_HORIZONTAL, 0, 0, 0.5f, false);
        TextView comfirm = view.findViewById(R.id.comfirm);
        RecyclerView sub_recycler = view.findViewById(R.id.recycler_view);
        sub_recycler.setLayoutManager(new LinearLayoutManager(this));
        sub_recycler.setNestedScrollingEnabled(false);
        sub_recycler.setItemAnimator(new DefaultItemAnimator());
        myAdapter = new CouponAdapter(this, coupon_list);
        sub_recycler.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected coupon clears the choice, while tapping another unchecks
                // all and selects that one. So at most one coupon is selected, and select_id
                // always matches it.
                if (coupon_list.get(position).isSelect()) {
                    coupon_list.get(position).setSelect(false);
                    select_id = null;
                    yhjReducePrice.setText("有可用优惠券");

                } else {
                    for (int i = 0; i < coupon_list.size(); i++) {
                        coupon_list.get(i).setSelect(false);
                    }
                    coupon_list.get(position).setSelect(true);
                    select_id = coupon_list.get(position).getId();
                    yhjReducePrice.setText(coupon_list.get(position).getCouponName());
                }
                myAdapter.notifyDataSetChanged();
                // Reprices the order with the new select_id. The callback also dismisses this
                // popup and uses position to choose between payment and exchange mode.
                getData(position);
            }
        });
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }
    /**
     * Sends the item and any selected coupon to initPayResult and redraws the order summary.
     * position matters only once a coupon popup has been created, where it picks the coupon whose
     * type decides the mode.
     */
    private void getData(int position) {
        if (TextUtils.isEmpty(orderType) || TextUtils.isEmpty(objectId)) {
            toast("初始化订单失败");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderType", orderType);
        map.put("objectId", objectId);
        Log.e("orderType", orderType);
        Log.e("objectId", objectId);
        if (!TextUtils.isEmpty(select_id)) {
            Log.e("memberCouponId", select_id);
            map.put("memberCouponId", select_id);
        }
        FeioouService.postOkhttp(this, map, ServiceInterface.initPayResult, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String msg, String data) {
                if (isSuccess) {
                    InitOrderBO bo = JSON.parseObject(data, InitOrderBO.class);
                    if (bo != null) {
                        // Every successful response first resets the screen to payment mode; the
                        // coupon check further down may then switch it to exchange mode.
                        is_pay = true;
                        lyPay.setVisibility(View.VISIBLE);
                        vipReduce.setVisibility(View.VISIBLE);
                        btnPay.setText("立即支付");
                        totalPrice.setVisibility(View.VISIBLE);
                        orderPrice = bo.getPayPrice();
                        // These two values feed the order price used by the next coupon request.
                        allPrice = bo.getTotalPrice();
                        vipPirce = bo.getVipPrice();
                        // orderType decides how the item title is built. "5" adds a prefix plus an
                        // unlock-days suffix from MyApplication.outday, "6" adds only that suffix,
                        // "9" adds a permanent-purchase suffix, and any other type uses the plain
                        // object name.
                        if(orderType.equals("5")){
                            goodsName.setText("方法论-" + bo.getObjectName()+"-解锁"+MyApplication.outday+"天");
                        }else if(orderType.equals("6")){
                            goodsName.setText(bo.getObjectName()+"-解锁"+MyApplication.outday+"天");
                        }else if(orderType.equals("9")){
                            goodsName.setText(bo.getObjectName()+"-永久购买");
                        } else{
                            goodsName.setText(bo.getObjectName());
                        }
                        goodsContent.setText("x" + bo.getCount());
                        goodsPrice.setText("￥" + bo.getTotalPrice());
                        vipReducePrice.setText("-￥" + bo.getVipPrice());
                        payPrice.setText("￥" + bo.getPayPrice());
                        totalPrice.setText("实付：￥" + bo.getPayPrice());
                        allYhPrice.setText("￥" + bo.getTotalDiscountPrice());
                        // Compares the cached balance with the pay price. For example, a balance
                        // of 30 and a pay price of 45.5 leave 15.5, formatted with at most two
                        // decimals as "(还需要￥15.5)", and the recharge button is shown. With enough
                        // balance, both views are hidden.
                        double myMoney = Double.valueOf(UserManager.getUser().getAndroidBalance());
                        double needPrice = Double.valueOf(bo.getPayPrice());
                        if (myMoney < needPrice) {
                            DecimalFormat df = new DecimalFormat("#.##");
                            String acount = df.format(needPrice - myMoney);
                            tvAcountReduce.setVisibility(View.VISIBLE);
                            tvAcountReduce.setText("(还需要￥" + acount + ")");
                            btnRecharge.setVisibility(View.VISIBLE);
                        } else {
                            tvAcountReduce.setVisibility(View.GONE);
                            btnRecharge.setVisibility(View.GONE);
                        }

                        // popupWindow is set only by showCoupons, so the first getData calls, made
                        // from onCreate and getInitCounpe before any popup exists, skip this
                        // block.
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                            // Redraws the coupon list so the selection made before repricing is
                            // shown.
                            myAdapter.notifyDataSetChanged();

                              // A coupon whose type does not end in "50" switches the screen to
                              // exchange mode. The payment options, VIP row and total are hidden,
                              // the discount shows the full total, and btn_pay will call
                              // freeOrder.
                              if(!coupon_list.get(position).getCouponType().endsWith("50")){
                                is_pay = false;
                                lyPay.setVisibility(View.GONE);
                                btnPay.setText("立即兑换");
                                payPrice.setText(":无需支付");
                                allYhPrice.setText("￥"+bo.getTotalPrice());
                                vipReduce.setVisibility(View.GONE);
                                totalPrice.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Creates the order at payOrder with the item, the pay type and any coupon, then acts on the
     * returned PayBO according to the pay type.
     */
    private void getPay() {
        if (TextUtils.isEmpty(orderType) || TextUtils.isEmpty(objectId)) {
            toast("初始化订单失败");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderType", orderType);
        map.put("objectId", objectId);
        map.put("payType", payType);
        Log.e("orderType", orderType);
        Log.e("objectId", objectId);
        Log.e("payType", payType);
        if (!TextUtils.isEmpty(select_id)) {
            Log.e("memberCouponId", select_id);
            map.put("memberCouponId", select_id);
        }
        FeioouService.postOkhttp(this, map, ServiceInterface.payOrder, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String msg, String data) {
                if (isSuccess) {
                    PayBO bo = JSON.parseObject(data, PayBO.class);
                    // orderSn lets onResume query this order later, and mPayInfo lets payV2 read
                    // the payment string.
                    orderSn = bo.getOrderSn();
                    mPayInfo = bo;
                    // payType is read back from the request map rather than the field, so the
                    // branch always matches what this request actually sent.
                    if("20".equals(map.get("payType"))){
                        // For "20", the pay info is JSON holding the fields of a WeChat PayReq.
                        // The request is handed to the shared API object in MainActivity only when
                        // getWXAppSupportAPI reaches the threshold; otherwise a toast is shown.
                        WxPayBO wxPayBO = JSON.parseObject(bo.getPayInfo(), WxPayBO.class);
                        PayReq request = new PayReq();
                        request.appId = wxPayBO.getAppId();
                        request.partnerId = wxPayBO.getPartnerId();
                        request.prepayId = wxPayBO.getPrepayId();
                        request.packageValue = wxPayBO.getPackageValue();
                        request.nonceStr = wxPayBO.getNonceStr();
                        request.timeStamp = wxPayBO.getTimeStamp();
                        request.sign = wxPayBO.getSign();

                        Log.e("request","appId="+request.appId+"\n"+
                                "partnerId="+request.partnerId+"\n"+
                                "prepayId="+request.prepayId+"\n"+
                                "nonceStr="+request.nonceStr+"\n"+
                                "timeStamp="+request.timeStamp+"\n"+
                                "sign="+request.sign+"\n");

                        if (MainActivity.api.getWXAppSupportAPI() >= 620823808) {
                            MainActivity.api.sendReq(request);
                        } else {
                            Toast.makeText(CreateOrderActivity.this, "not supported", Toast.LENGTH_LONG).show();
                        }
                    }else if("10".equals(map.get("payType"))){
                        payV2();
                    }else if("50".equals(map.get("payType"))){
                        // For "50", no client-side payment step follows, so the success screen
                        // opens directly.
                        jumpToOtherActivity(new Intent(CreateOrderActivity.this,PaySucessActivity.class).putExtra("orderType",orderType), true);
                    }

                }
            }
        });
    }

    /**
     * Runs the Alipay PayTask with the payment string saved by the last getPay; payV2 blocks until
     * the payment UI finishes. The result is only logged, and the success screen is reached
     * through onResume's order query.
     */
    public void payV2() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(CreateOrderActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(mPayInfo.getPayInfo(), true);
                Log.i("msp", result.toString());
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
