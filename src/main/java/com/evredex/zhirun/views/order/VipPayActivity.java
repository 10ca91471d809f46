/*
 * Lets the user buy a VIP membership package, choose an optional coupon and pay through WeChat or
 * Alipay. On creation it shows the cached user's avatar, name and VIP status, then loads the
 * package list, which selects the first package and prices it with getOrder. Each price response
 * stores the total and VIP prices, which getCounpe needs before it can ask for usable coupons.
 * Choosing a package or a coupon prices the order again with the current vip_id and select_id.
 * Paying creates the order and stores orderSn, and onResume then polls its status. A user without
 * a bound mobile number is first sent through a phone-binding dialog with an SMS-code countdown.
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
import android.text.Spannable;
import android.text.SpannableString;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.framework.util.CommonFunction;
import com.evredex.zhirun.tools.GlideRoundTransform;
import com.evredex.zhirun.model.CouponBO;
import com.evredex.zhirun.model.InitOrderBO;
import com.evredex.zhirun.model.PayBO;
import com.evredex.zhirun.model.SetingBO;
import com.evredex.zhirun.model.VipItemBO;
import com.evredex.zhirun.model.WxPayBO;
import com.evredex.zhirun.tools.shareprefrence.SPUtil;
import com.evredex.zhirun.utils.AppUtil;
import com.evredex.zhirun.utils.MyClickSpan;
import com.evredex.zhirun.views.base.BaseActivity;
import com.evredex.zhirun.views.login.RuleActivity;
import com.evredex.zhirun.views.login.UserManager;
import com.evredex.zhirun.views.main.MainActivity;
import com.evredex.zhirun.views.mine.AdIntroduceActivity;
import com.evredex.zhirun.views.mine.CouponAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VipPayActivity extends BaseActivity {
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.radio_wx)
    CheckBox radioWx;
    @BindView(R.id.radio_zfb)
    CheckBox radioZfb;
    @BindView(R.id.tv_include_title)
    TextView tvIncludeTitle;
    @BindView(R.id.iv_include_back)
    ImageView ivIncludeBack;
    @BindView(R.id.agree_tv)
    TextView agreeTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.user_logo)
    ImageView userLogo;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.vip_tv)
    TextView vipTv;
    @BindView(R.id.ly_vip_intro)
    LinearLayout lyVipIntro;
    @BindView(R.id.price_reduce)
    TextView priceReduce;
    @BindView(R.id.price_all)
    TextView priceAll;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    @BindView(R.id.ly_reduce)
    LinearLayout lyReduce;
    @BindView(R.id.btn_agree)
    CheckBox btnAgree;
    /**
     * Builder for the phone-binding dialog; it is rebuilt each time showPopView runs, and dialog
     * holds the shown instance that the confirm and cancel buttons dismiss.
     */
    private AlertDialog.Builder dialogBuild;
    AlertDialog dialog;
    VipPayAdapter mAdapter;
    //支付宝SDK标志
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Adapter of the coupon popup, created anew by each showCoupons call over the shared
     * coupon_list; getOrder notifies it when a failing coupon is dropped.
     */
    CouponAdapter myAdapter;

    /**
     * Holds the packages in place, because VipPayAdapter is built over this same list and the
     * selection flags live on its items.
     */
    List<VipItemBO> vip_list = new ArrayList<>();
    /**
     * Filled in place by getCounpe, so any open CouponAdapter shows the new contents once
     * notified.
     */
    List<CouponBO> coupon_list = new ArrayList<>();


    /**
     * Sent to payOrder and passed on to PaySucessActivity; getOrder and getCounpe send the same
     * "4" as a literal.
     */
    private String orderType = "4";//充值vip类型订单
    private String vip_id;//vip套餐id
    private String select_id;//优惠券id
    /**
     * "20" selects the WeChat branch in getPay and "10" the Alipay branch; onViewClicked sets it
     * from pay_type just before paying.
     */
    String payType = "10";//微信或支付宝标识

    TextView get_code;
    EditText edit_phone;
    EditText edit_code;
    /**
     * Set only after payOrder succeeds; a non-empty value makes onResume check the payment status
     * when the user returns from the payment app.
     */
    String orderSn;
    /**
     * Kept so payV2, which runs later on its own thread, can read the Alipay order string.
     */
    private PayBO mPayInfo;

    /**
     * Image passed in through the "img" extra; the VIP intro row opens only when it is present.
     */
    String path;
    double orderPrice;
    /**
     * Set only by setPrice; until then getCounpe returns without asking for coupons.
     */
    String allPrice;//订单原价
    String vipPirce;//减去vip优惠会员价格
    /**
     * Index of the last chosen coupon; getOrder takes it as its argument, and the body uses
     * select_id for the coupon instead.
     */
    int coupon_position;
    /**
     * 1 for WeChat and 2 for Alipay, written by the two checkbox listeners; initView checks
     * radioWx, so it starts at 1.
     */
    int pay_type;

    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vippay);
        ButterKnife.bind(this);
        initView();
        initData();
        getData();
        // Registers the app with the shared WeChat API object held by MainActivity before any
        // payment request goes through it.
        MainActivity.api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(orderSn)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // On success it opens the payment-success screen, so returning from a
                    // completed payment leads there without further taps.
                    serchOrder();
                }
            }, 1000);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Refreshes the usable coupons; it does nothing until a priced order has supplied
                // allPrice and vipPirce.
                getCounpe();

            }
        }, 1000);

    }

    private void initView() {
        path = getIntent().getStringExtra("img");
        // The two checkboxes act as one radio group: checking one unchecks the other, and
        // unchecking alone leaves pay_type as it was.
        radioWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pay_type = 1;
                    radioZfb.setChecked(false);
                }
            }
        });
        radioZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pay_type = 2;
                    radioWx.setChecked(false);
                }
            }
        });
        radioWx.setChecked(true);

        //vip套餐
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new VipPayAdapter(this, vip_list);
        recyclerView.setAdapter(mAdapter);
        // Clears every selection flag before marking the tapped package, so exactly one package
        // shows as chosen. It then reprices with the new vip_id and any coupon already in
        // select_id.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < vip_list.size(); i++) {
                    vip_list.get(i).setSelect(false);
                }
                vip_list.get(position).setSelect(true);
                mAdapter.notifyDataSetChanged();
                vip_id = vip_list.get(position).getVipId();
                getOrder(coupon_position);
            }
        });

        //用户协议
        agreeTv.setClickable(true);
        agreeTv.setHighlightColor(Color.TRANSPARENT);
        agreeTv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(agreeTv.getText());
        Pattern p1 = Pattern.compile("会员协议");
        Matcher m1 = p1.matcher(spannableString);
        while (m1.find()) {
            int start = m1.start();
            int end = m1.end();
            spannableString.setSpan(new MyClickSpan(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The agreement text comes from the system settings cached as JSON under
                    // "system_set"; if nothing is cached the tap does nothing.
                    String systemStr = SPUtil.get(VipPayActivity.this, "system_set", "").toString();
                    if (!TextUtils.isEmpty(systemStr)) {
                        SetingBO setingBO = JSON.parseObject(systemStr, SetingBO.class);
                        jumpToOtherActivity(new Intent(VipPayActivity.this, RuleActivity.class).putExtra("data", setingBO.getVipAgreement()).putExtra("title", "会员协议"), false);
                    }
                }
            }), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        agreeTv.setText(spannableString);
    }

    /**
     * Shows the amount to pay and the total discount, and keeps the total and VIP prices as
     * strings for getCounpe's coupon query.
     */
    private void setPrice(InitOrderBO bo) {
        priceAll.setText("￥" + bo.getPayPrice());
        priceReduce.setText("共优惠:￥" + bo.getTotalDiscountPrice());
        allPrice = bo.getTotalPrice();
        vipPirce = bo.getVipPrice();
    }

    /**
     * All values come from the cached user; with no user the header keeps its layout defaults.
     */
    private void initData() {
        if (UserManager.getUser() != null) {
            // Loads the avatar center-cropped with rounded corners of radius 30 and shows the
            // default head image while loading.
            Glide.with(this).load(UserManager.getUser().getMemberAvator()).asBitmap().transform(new CenterCrop(this),new GlideRoundTransform(this,30)).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.default_head).dontAnimate().into(userLogo);
            userName.setText(UserManager.getUser().getMemberName());
            // Only "1" counts as VIP, and it shows the formatted expiry day; any other value shows
            // that no membership is active.
            if (UserManager.getUser().getIsVip().equals("1")) {
                vipTv.setText("到期时间：" + AppUtil.TimeShow(UserManager.getUser().getVipEndDay()));
            } else {
                vipTv.setText("暂未开通会员");
            }
        }


    }

    /**
     * Replaces vip_list with the server's packages and preselects the first, whose price request
     * starts the pricing chain. An empty or failed response leaves vip_id null, so getPay later
     * reports that the order could not be initialised.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        FeioouService.postOkhttp(this, map, ServiceInterface.getVipSettingList, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean success, String msg, String data) {
                if (success) {
                    List<VipItemBO> list = JSON.parseArray(data, VipItemBO.class);
                    if (list != null) {
                        vip_list.clear();
                        vip_list.addAll(list);
                        if (vip_list.size() > 0) {
                            vip_list.get(0).setSelect(true);
                            mAdapter.notifyDataSetChanged();
                            vip_id = vip_list.get(0).getVipId();
                            getOrder(0);
                        }
                    }
                }
            }
        });
    }

    /**
     * Asks the server whether the stored order was paid with the stored payType; a failure stays
     * silent, and the check runs again on the next resume.
     */
    private void serchOrder() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderSn", orderSn);
        params.put("payType", payType);
        FeioouService.postOkhttp(this, params, ServiceInterface.queryOrderSuccess, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean success, String msg, String data) {
                if (success) {
                    jumpToOtherActivity(new Intent(VipPayActivity.this, PaySucessActivity.class).putExtra("orderType", orderType), true);
                }
            }
        });
    }

    /**
     * Prices the selected package, sending the chosen coupon only when select_id is set. A success
     * updates the shown prices and closes an open coupon popup, which is how choosing a coupon
     * dismisses it.
     */
    private void getOrder(final int coupon_position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderType", "4");
        params.put("objectId", vip_id);
        Log.e("objectId", vip_id);
        if (!TextUtils.isEmpty(select_id)) {
            Log.e("memberCouponId", select_id);
            params.put("memberCouponId", select_id);
        }
        FeioouService.postOkhttp(this, params, ServiceInterface.initPayResult, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean success, String msg, String data) {
                if (success) {
                    InitOrderBO bo = JSON.parseObject(data, InitOrderBO.class);
                    if (bo != null) {
                        // Price that coupons apply to: total minus VIP discount, e.g. 199.00 −
                        // 20.00 = 179.0.
                        orderPrice = Double.valueOf(bo.getTotalPrice()) - Double.valueOf(bo.getVipPrice());//可用优惠券的金额
                        setPrice(bo);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                } else if (!TextUtils.isEmpty(select_id)) {
                    // If pricing with a coupon fails, for instance because of that coupon, the
                    // coupon choice and list are dropped and the order is priced once again. With
                    // select_id null, no memberCouponId is sent.
                    select_id = null;
                    couponTv.setText("无");
                    coupon_list.clear();
                    if (myAdapter != null) {
                        myAdapter.notifyDataSetChanged();
                    }
                    // Retrying is bounded: select_id is now null, so a second failure skips this
                    // branch.
                    getOrder(0);
                }
            }
        });
    }

    private void getCounpe() {
        // prices are only known once the order has been initialised
        if (TextUtils.isEmpty(allPrice) || TextUtils.isEmpty(vipPirce)) {
            return;
        }
        // Same coupon base as in getOrder, e.g. allPrice "199.00" and vipPirce "20.00" send
        // orderPrice "179.0".
        double price = Double.valueOf(allPrice) - Double.valueOf(vipPirce);//商品价格
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderType", "4");
        param.put("orderPrice", "" + price);
        FeioouService.postOkhttp(this, param, ServiceInterface.getUseCouponList, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean success, String msg, String data) {
                if (success) {
                    List<CouponBO> list = JSON.parseArray(data, CouponBO.class);
                    coupon_list.clear();
                    // The list is refilled in place; the label tells whether any coupon applies,
                    // and onViewClicked opens the coupon popup only when the list is non-empty.
                    coupon_list.addAll(list);
                    if (coupon_list.size() > 0) {
                        couponTv.setText("有可用劵");
                    } else {
                        couponTv.setText("无");
                    }
                }
            }
        });
    }

    /**
     * Shows the coupon list in a popup positioned by the given view, over the same coupon_list
     * used by getCounpe and getOrder.
     */
    private void showCoupons(View view) {
        final View popView = getLayoutInflater().inflate(R.layout.pop_vip_coupon, null);
        //设置popupwindow窗口属性
        popupWindow = CommonFunction.getInstance().InitPopupWindow(VipPayActivity.this, popView, view,
                Gravity.CENTER_HORIZONTAL, 0, 0, 0.5f, false);

        TextView textView = popView.findViewById(R.id.comfirm);
        RecyclerView recyclerView = popView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        myAdapter = new CouponAdapter(this, coupon_list);
        recyclerView.setAdapter(myAdapter);
        // Marks only the tapped coupon, stores its id and name, and reprices the order; the popup
        // closes when that pricing request succeeds.
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int poisition) {
                for (int i = 0; i < coupon_list.size(); i++) {
                    coupon_list.get(i).setSelect(false);
                }
                coupon_list.get(poisition).setSelect(true);
                select_id = coupon_list.get(poisition).getId();
                couponTv.setText(coupon_list.get(poisition).getCouponName());
                coupon_position = poisition;
                getOrder(coupon_position);
            }
        });
        // Closes the popup without changing the chosen coupon.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_include_back, R.id.btn_pay, R.id.ly_reduce, R.id.ly_vip_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_include_back:
                finish();
                break;
            case R.id.btn_pay:
                // Paying needs a bound mobile number; without one the binding dialog opens, and
                // the user must tap pay again after binding.
                if (UserManager.getUser().getMemberMobile() == null || TextUtils.isEmpty(UserManager.getUser().getMemberMobile())) {
                    showPopView();
                } else {
                    // The agreement checkbox is checked after the phone check, so an unbound user
                    // sees the binding dialog before this message.
                    if (!btnAgree.isChecked()) {
                        toast("请先同意会员协议");
                        return;
                    }
                    // Maps the checkbox choice to the server code: pay_type 1 (WeChat) sends "20",
                    // anything else sends "10" (Alipay).
                    if (pay_type == 1) {
                        payType = "20";
                        getPay();
                    } else {
                        payType = "10";
                        getPay();
                    }
                }
                break;
            case R.id.ly_reduce:
                if (coupon_list != null && coupon_list.size() > 0) {
                    showCoupons(tvIncludeTitle);
                }
                break;
            case R.id.ly_vip_intro:
                if (!TextUtils.isEmpty(path)) {
                    jumpToOtherActivity(new Intent(this, AdIntroduceActivity.class).putExtra("img", path), false);
                }
                break;
        }
    }

    /**
     * Creates the payment order for the selected package and optional coupon. The response stores
     * orderSn and the pay info, then starts the payment app: WeChat when "20" was sent, Alipay
     * otherwise. Confirming the result is left to serchOrder in onResume.
     */
    private void getPay() {
        if (!TextUtils.isEmpty(orderType) && !TextUtils.isEmpty(vip_id)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("orderType", orderType);
            params.put("objectId", vip_id);
            params.put("payType", payType);
            if (!TextUtils.isEmpty(select_id)) {
                Log.e("memberCouponId", select_id);
                params.put("memberCouponId", select_id);
            }
            FeioouService.postOkhttp(VipPayActivity.this, params, ServiceInterface.payOrder, new FeioouService.Listener() {
                @Override
                public void onFinish(boolean success, String msg, String data) {
                    if (success) {
                        PayBO bo = JSON.parseObject(data, PayBO.class);
                        // Stored before launching payment so onResume can query this order when
                        // the user comes back.
                        orderSn = bo.getOrderSn();
                        mPayInfo = bo;
                        if ("20".equals(params.get("payType"))) {
                            // For WeChat the pay info is a JSON string whose fields are copied one
                            // by one into the SDK's PayReq.
                            WxPayBO wxPayBO = JSON.parseObject(bo.getPayInfo(), WxPayBO.class);
                            PayReq request = new PayReq();
                            request.appId = wxPayBO.getAppId();
                            request.partnerId = wxPayBO.getPartnerId();
                            request.prepayId = wxPayBO.getPrepayId();
                            request.packageValue = wxPayBO.getPackageValue();
                            request.nonceStr = wxPayBO.getNonceStr();
                            request.timeStamp = wxPayBO.getTimeStamp();
                            request.sign = wxPayBO.getSign();

                            Log.e("request", "appId=" + request.appId + "\npartnerId=" + request.partnerId + "\nprepayId=" + request.prepayId
                                    + "\nnonceStr=" + request.nonceStr + "\ntimeStamp=" + request.timeStamp + "\n");
                            // Sends the request only when the installed WeChat reports an API
                            // level at least this threshold; otherwise it shows a toast and no
                            // payment starts.
                            boolean isPaySupported = MainActivity.api.getWXAppSupportAPI() >= 620823808;
                            if (isPaySupported) {
                                MainActivity.api.sendReq(request);
                            } else {
                                Toast.makeText(VipPayActivity.this, "not supported", Toast.LENGTH_LONG).show();
                            }
                        } else {//支付宝支付
                            payV2();
                        }
                    }
                }
            });
        } else {
            toast("初始化订单失败");
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result is
     * only logged, and success is confirmed through serchOrder on resume.
     */
    public void payV2() {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(VipPayActivity.this);
                Map<String, String> result = alipay.payV2(mPayInfo.getPayInfo(), true);
                Log.i("msp", result.toString());

            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds the phone-binding dialog and keeps its code button and input fields in fields,
     * because getVercode, bindPhone and the countdown read them later.
     */
    private void showPopView() {
        View itemview = getLayoutInflater().inflate(R.layout.pop_phone, null);
        dialogBuild = new AlertDialog.Builder(this);
        TextView comfirm = itemview.findViewById(R.id.comfirm);
        TextView cancle = itemview.findViewById(R.id.cancle);
        get_code = itemview.findViewById(R.id.get_code);
        edit_phone = itemview.findViewById(R.id.et_phone);
        edit_code = itemview.findViewById(R.id.et_password);

        get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVercode();
            }
        });
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A phone number must be exactly 11 characters and a code must be entered; only
                // then is the dialog closed and binding sent.
                if (TextUtils.isEmpty(edit_phone.getText()) || edit_phone.getText().length() != 11) {
                    toast("请输入正确的手机号码");
                } else if (TextUtils.isEmpty(edit_code.getText())) {
                    toast("请输入验证码");
                } else {
                    dialog.dismiss();
                    bindPhone();
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogBuild.setView(itemview);
        dialogBuild.setCancelable(true);
        dialog = dialogBuild.show();
    }

    /**
     * Sends the number and code to bind the phone; on success it updates the cached user, so the
     * next pay tap skips the binding dialog.
     */
    private void bindPhone() {
        showLoading("");
        HashMap<String, Object> param = new HashMap<>();
        param.put("memberMobile", edit_phone.getText().toString());
        param.put("verify", edit_code.getText().toString());
        FeioouService.postOkhttp(this, param, ServiceInterface.bindPhone, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean success, String msg, String data) {
                dismissLoading();
                if (success) {
                    toast("绑定成功");
                    UserManager.getUser().setMemberMobile(edit_phone.getText().toString());
                } else {
                    dismissLoading();
                }
            }
        });
    }

    /**
     * Checks the same 11-character rule as the confirm button, then requests an SMS code of type
     * "1" for that number.
     */
    private void getVercode() {
        if (TextUtils.isEmpty(edit_phone.getText()) || edit_phone.getText().length() != 11) {
            toast("请输入正确的手机号码");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", "1");
            map.put("mobile", edit_phone.getText().toString());
            FeioouService.postOkhttp(this, map, ServiceInterface.sendVerify, new FeioouService.Listener() {
                @Override
                public void onFinish(boolean success, String msg, String data) {
                    if (success) {
                        // The code button stays disabled until timer1 finishes, which blocks
                        // repeated requests for 60 seconds.
                        get_code.setEnabled(false);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                timer1.start();
                            }
                        }).start();
                    }else{
                        // On failure the message always says the number is already registered,
                        // whatever the server returned.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        toast("该手机已注册，请用手机号码登录");
                                    }
                                });
                            }
                        }).start();
                    }
                }
            });
        }
    }

    /**
     * Sixty-second countdown with one-second ticks; a tick with 59,990 ms left shows "59秒" because
     * the division truncates. When it finishes it re-enables the button and restores its label and
     * color.
     */
    CountDownTimer timer1 = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            get_code.setTextColor(Color.parseColor("#666666"));
            get_code.setText((l / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            get_code.setEnabled(true);
            get_code.setTextColor(Color.parseColor("#078BFA"));
            get_code.setText("获取");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so no tick or finish callback touches the dialog's views after the
        // activity is gone.
        timer1.cancel();
    }
}
