/*
 * Runs a balance top-up screen, from choosing an amount to checking that the payment went through.
 * On creation it shows the cached balance and loads the recharge options into a three-column grid,
 * selecting the first one. Each selection, automatic or tapped, requests an order preview whose
 * price is shown on the pay button. Tapping pay either asks the user to bind a phone number first,
 * or creates a payment order and hands it to WeChat or Alipay. When the activity resumes after an
 * order number has been stored, it queries the order result, refreshes the cached user and closes.
 */
package com.evredex.zhirun.views.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ParamUtil;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.InitOrderBO;
import com.evredex.zhirun.model.PayBO;
import com.evredex.zhirun.model.RechargeBO;
import com.evredex.zhirun.model.RechargeMainBO;
import com.evredex.zhirun.model.UserBO;
import com.evredex.zhirun.model.WxPayBO;
import com.evredex.zhirun.views.base.BaseActivity;
import com.evredex.zhirun.views.login.UserManager;
import com.evredex.zhirun.views.main.MainActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BanlancePayActivity extends BaseActivity {
    @BindView(R.id.iv_include_back)
    ImageView ivIncludeBack;
    @BindView(R.id.tv_include_title)
    TextView tvIncludeTitle;
    @BindView(R.id.tv_include_right)
    TextView tvIncludeRight;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_banlance)
    TextView tvBanlance;
    @BindView(R.id.radio_wx)
    CheckBox radioWx;
    @BindView(R.id.radio_zfb)
    CheckBox radioZfb;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    /**
     * Set by getOrder as the total minus the VIP price, rounded to two decimals.
     */
    double orderPrice;
    private String select_id;
    private AlertDialog.Builder dialogBuild;
    AlertDialog dialog;
    TextView get_code;
    EditText edit_phone;
    EditText edit_code;
    private PopupWindow popupWindow;
    /**
     * 1 while the WeChat box was the last one checked, 2 for Alipay; onViewClicked maps it to
     * payType.
     */
    int pay_type = 1;
    /**
     * Stays null until payOrder succeeds, and onResume polls for the result only once it is set.
     */
    String orderSn;
    RechargeAdapter mAdapter;
    private String vip_id;
    private String orderType = "4";
    private PayBO mPayInfo;
    /**
     * Rewritten on each pay tap, and serchOrder later sends whichever value the last payment used.
     */
    String payType = "10";
    private static final int SDK_PAY_FLAG = 1;


    /**
     * Shared with mAdapter; every change here must be followed by notifyDataSetChanged to show up.
     */
    List<RechargeBO> rechargeList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banlance);
        ButterKnife.bind(this);
        initView();
        initData();
        // Registers with the shared WeChat API object that getPay later uses to send the payment
        // request.
        MainActivity.api.registerApp("YOUR_WX_APP_ID");

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first resume after onCreate has no order number, so the query only runs on returning
        // from a payment app after getPay.
        if (!TextUtils.isEmpty(orderSn)) {
            // The order query is posted to run one second after the resume.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    serchOrder();
                }
            }, 1000);

        }

    }

    private void initView() {
        // Three columns, so for example seven options lay out as rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new RechargeAdapter(this, rechargeList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                // Clearing every flag before setting the tapped one keeps exactly one option
                // selected.
                for (int i = 0; i < rechargeList.size(); i++) {
                    rechargeList.get(i).setSelect(false);

                }
                rechargeList.get(position).setSelect(true);
                mAdapter.notifyDataSetChanged();
                // The button shows the item's list price at once; getOrder replaces it with the
                // computed price when its response arrives.
                btnPay.setText(rechargeList.get(position).getPrice() + "元/确定支付");
                vip_id = rechargeList.get(position).getRechargeId();
                // vip_id must be updated first, because getOrder sends it as the objectId.
                getOrder();


            }
        });
    }

    private void initData() {
        radioWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only checking reacts, so unchecking a box leaves pay_type at the value of the
                // box last checked.
                if (b) {
                    pay_type = 1;
                    radioZfb.setChecked(false);
                }
            }
        });
        radioZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    pay_type = 2;
                    radioWx.setChecked(false);
                }
            }
        });
        // Checking WeChat after the listeners are registered fires its listener, which sets
        // pay_type to 1 and unchecks Alipay.
        radioWx.setChecked(true);
        // Read from the cached user; it changes only when reFreshUser replaces that user.
        tvBanlance.setText(UserManager.getUser().getAndroidBalance());
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();

        FeioouService.postOkhttp(this, map, ServiceInterface.rechargeindex, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean flag, String msg, String data) {
                if (flag) {
                    RechargeMainBO bo = JSON.parseObject(data, RechargeMainBO.class);
                    if (bo != null) {
                        rechargeList.clear();
                        rechargeList.addAll(bo.getRechargeList());
                        // The first option becomes the default selection, which assumes the
                        // response holds at least one option.
                        vip_id = rechargeList.get(0).getRechargeId();
                        rechargeList.get(0).setSelect(true);
                        mAdapter.notifyDataSetChanged();
                        getOrder();
                    }

                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void serchOrder() {
        Map<String, Object> map = new HashMap<>();
        // Both values come from the last successful getPay call.
        map.put("orderSn", orderSn);
        map.put("payType", payType);
        FeioouService.postOkhttp(this, map, ServiceInterface.queryOrderSuccess, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean flag, String msg, String data) {
                // On failure nothing is shown and the screen stays open.
                if (flag) {
                    toast("余额充值成功");
                    reFreshUser();
                }
            }
        });
    }

    private void reFreshUser() {
        Map<String, Object> map = new HashMap();
        FeioouService.postOkhttp(this, map, ServiceInterface.member_info, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean flag, String msg, String data) {
                if (flag) {
                    UserBO bo = JSON.parseObject(data, UserBO.class);
                    // Copies the current session token onto the fresh member object before
                    // replacing the stored user.
                    bo.setToken(UserManager.getUser().getToken());
                    UserManager.setUser(bo);
                    // Closing only after the refresh means the previous screen can read the
                    // updated balance from UserManager.
                    finish();
                }
            }
        });

    }

    private void getOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderType", "7");
        map.put("objectId", vip_id);
        FeioouService.postOkhttp(this, map, ServiceInterface.initPayResult, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean flag, String msg, String data) {
                if (flag) {
                    InitOrderBO bo = JSON.parseObject(data, InitOrderBO.class);

                    if (bo != null) {

                        // The strings are parsed as doubles, and scaling by 100 then rounding
                        // trims float noise; e.g. total 100 and VIP price 99.99 give
                        // 0.010000000000005116, times 100 rounds to 1, so the button shows 0.01.
                        orderPrice = Math.round((Double.valueOf(bo.getTotalPrice()) - Double.valueOf(bo.getVipPrice())) * 100) / 100.0;
                        btnPay.setText(orderPrice + "元/确定支付");
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }

                } else {
                    select_id = null;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getPay() {
        // vip_id is empty until getData or an item tap sets it, and in that case only a toast
        // reporting that order initialization failed is shown.
        if (!TextUtils.isEmpty(orderType) && !TextUtils.isEmpty(vip_id)) {
            Map<String, Object> map = new HashMap<>();
            map.put("orderType", "7");
            map.put("objectId", vip_id);
            map.put("payType", payType);
            FeioouService.postOkhttp(this, map, ServiceInterface.payOrder, new FeioouService.Listener() {
                @Override
                public void onFinish(boolean flag, String msg, String data) {
                    if (flag) {
                        PayBO bo = JSON.parseObject(data, PayBO.class);
                        // Storing the order number here is what makes the next onResume query the
                        // payment result.
                        orderSn = bo.getOrderSn();
                        // Kept in a field because payV2 reads the payInfo string later on a worker
                        // thread.
                        mPayInfo = bo;
                        // payType "20" (pay_type 1) sends a WeChat request built from payInfo. Any
                        // other value hands the same payInfo string to Alipay.
                        if ("20".equals(map.get("payType"))) {
                            WxPayBO bo1 = JSON.parseObject(bo.getPayInfo(), WxPayBO.class);
                            PayReq req = new PayReq();
                            req.appId = bo1.getAppId();
                            req.partnerId = bo1.getPartnerId();
                            req.prepayId = bo1.getPrepayId();
                            req.packageValue = bo1.getPackageValue();
                            req.nonceStr = bo1.getNonceStr();
                            req.timeStamp = bo1.getTimeStamp();
                            req.sign = bo1.getSign();
                            Log.e("request", "appId=" + req.appId + "\npartnerId=" + req.partnerId
                                    + "\nprepayId=" + req.prepayId + "\nnonceStr=" + req.nonceStr + "\ntimeStamp="
                                    + req.timeStamp + "\nsign=" + req.sign + "\n");
                            // The request is sent only when the installed WeChat reports an API
                            // level at or above this constant; otherwise a toast says it is not
                            // supported.
                            if (MainActivity.api.getWXAppSupportAPI() >= 620823808) {
                                MainActivity.api.sendReq(req);
                            } else {
                                Toast.makeText(BanlancePayActivity.this, "not supported", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            payV2();
                        }
                    }
                }
            });

        } else {
            toast("初始化订单失败");
        }
    }

    public void payV2() {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BanlancePayActivity.this);
                // payV2 runs the Alipay flow and returns a result map that is only logged; the
                // outcome is checked by the onResume query.
                Map<String, String> result = alipay.payV2(mPayInfo.getPayInfo(), true);
                Log.i("msp", result.toString());
            }

        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void showPopView() {
        // Builds a dialog for binding a phone number, which the pay button requires before any
        // payment starts.
        View popView = getLayoutInflater().inflate(R.layout.pop_phone, null);
        dialogBuild = new AlertDialog.Builder(this);
        TextView confirm = popView.findViewById(R.id.comfirm);
        TextView cancle = popView.findViewById(R.id.cancle);
        get_code = popView.findViewById(R.id.get_code);
        edit_phone = popView.findViewById(R.id.et_phone);
        edit_code = popView.findViewById(R.id.et_password);
        get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVercode();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the length is checked, so a 10-character entry such as 1380013800 is
                // rejected but any 11 characters pass.
                if (!TextUtils.isEmpty(edit_phone.getText()) && edit_phone.getText().length() == 11) {
                    if (TextUtils.isEmpty(edit_code.getText())) {
                        toast("请输入验证码");
                    } else {
                        // The dialog is dismissed first, and bindPhone then reads the text still
                        // held by its edit fields.
                        dialog.dismiss();
                        bindPhone();
                    }

                } else {
                    toast("请输入正确的手机号码");
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialogBuild.setView(popView);
        dialogBuild.setCancelable(true);
        // dialog is assigned from show(), and the confirm and cancel listeners read it only when
        // clicked.
        dialog = dialogBuild.show();
    }

    private void bindPhone() {
        showLoading("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberMobile", edit_phone.getText().toString());
        map.put("verify", edit_code.getText().toString());

        FeioouService.postOkhttp(this, map, ServiceInterface.bindPhone, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean flag, String msg, String data) {
                dismissLoading();
                if (flag) {
                    toast("绑定成功");
                    // Updating the cached user's mobile makes the next pay tap skip the dialog and
                    // go to getPay.
                    UserManager.getUser().setMemberMobile(edit_phone.getText().toString());

                } else {
                    dismissLoading();
                }
            }
        });

    }

    private void getVercode() {
        if (!TextUtils.isEmpty(edit_phone.getText()) && edit_phone.getText().length() == 11) {
            showLoading("");
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", "1");
            map.put("mobile", edit_phone.getText().toString());
            ParamUtil.requestBody(map);
            FeioouService.postOkhttp(this, map, ServiceInterface.sendVerify, new FeioouService.Listener() {
                @Override
                public void onFinish(boolean flag, String msg, String data) {
                    dismissLoading();
                    if (flag) {
                        // The code button stays disabled until timer1 finishes.
                        get_code.setEnabled(false);
                        timer1.start();
                    }
                }
            });
        } else {
            toast("请输入正确的手机号码");
        }
    }


    @OnClick({R.id.iv_include_back, R.id.tv_include_right, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_include_back:
                finish();
                break;
            case R.id.tv_include_right:
                jumpToOtherActivity(new Intent(this, BanlanceReduceActivity.class), false);
                break;
            case R.id.btn_pay:
                // A missing or empty mobile opens the bind dialog instead of paying, so the user
                // has to tap pay again after binding.
                if (UserManager.getUser().getMemberMobile() == null || TextUtils.isEmpty(UserManager.getUser().getMemberMobile())) {
                    showPopView();
                } else {
                    // pay_type 1 becomes payType 20 for WeChat, and 2 becomes 10 for Alipay.
                    if (pay_type == 1) {
                        payType = "20";
                        getPay();
                    } else if (pay_type == 2) {
                        payType = "10";
                        getPay();
                    }else if (pay_type == 5) {
                        payType = "50";
                        getPay();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Runs 60 seconds and ticks each second, showing the whole seconds left; e.g. 45000 ms left
     * shows 45秒.
     */
    CountDownTimer timer1 = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            get_code.setTextColor(Color.parseColor("#666666"));
            get_code.setText(millisUntilFinished / 1000 + "秒");
        }

        // Re-enables the button and restores its label so another code can be requested.
        public void onFinish() {
            get_code.setEnabled(true);
            get_code.setTextColor(Color.parseColor("#078BFA"));
            get_code.setText("获取");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating the dialog's button after the activity is
        // destroyed.
        timer1.cancel();
    }
}
