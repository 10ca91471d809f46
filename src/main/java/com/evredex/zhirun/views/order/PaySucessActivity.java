/*
 * Shows the payment-result screen, sets its message from the order type passed in the Intent, and
 * tells the rest of the app that a payment succeeded. onCreate binds the views, fills the title
 * and message, and only then posts a PAY_SUCCESS event on the default EventBus. Any button on the
 * screen closes it.
 */
package com.evredex.zhirun.views.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evredex.zhirun.R;
import com.evredex.zhirun.eventbus.EventBusEntity;
import com.evredex.zhirun.views.base.BaseActivity;
import com.evredex.zhirun.views.login.UserManager;

import org.greenrobot.eventbus.EventBus;

public class PaySucessActivity extends BaseActivity {

    @BindView(R.id.iv_include_back)
    ImageView ivIncludeBack;
    @BindView(R.id.tv_include_title)
    TextView tvIncludeTitle;
    @BindView(R.id.iv_include_right)
    ImageView ivIncludeRight;
    @BindView(R.id.iv_include_right2)
    ImageView ivIncludeRight2;
    @BindView(R.id.tv_include_right)
    TextView tvIncludeRight;
    @BindView(R.id.title_ly)
    RelativeLayout titleLy;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_go)
    TextView btnGo;
    String orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_sucess);
        // Binding must come after setContentView, because the annotated fields are looked up in
        // the layout just set.
        ButterKnife.bind(this);
        tvIncludeTitle.setText("支付结果");
        initView();
        // Posted after initView, so when the order type is "4" the user is already marked as VIP
        // before subscribers react to PAY_SUCCESS.
        EventBus.getDefault().post(new EventBusEntity("PAY_SUCCESS",""));
    }

    private void initView() {
        // The Intent must carry an "orderType" extra: switching on a null String throws a
        // NullPointerException.
        orderType = getIntent().getStringExtra("orderType");
        // Types "5" and "6" show the same text. A code not listed here, such as "7", leaves the
        // layout's default content text.
        switch (orderType){
            case "1":
                content.setText("您已经成功购买了文件");
                break;
            case "2":
                content.setText("您已经成功购买了专题");
                break;
            case "3":
                content.setText("您已经成功购买了卡包");
                break;
            case "4":
                content.setText("您已经成功充值了会员");
                // Updates only the locally held user object.
                UserManager.getUser().setIsVip("1");
                break;
            case "5":
                content.setText("您已经成功购买了方法论");
                break;
            case "6":
                content.setText("您已经成功购买了方法论");
                break;
            case "9":
                content.setText("您已经成功购买了永久的方法论");
                break;
            case "10":
                content.setText("您已经成功购买了经验库");
                break;
            case "11":
                content.setText("您已经成功购买了对策");
                break;
            default:
                    break;
        }
    }

    @OnClick({R.id.iv_include_back, R.id.btn_back, R.id.btn_go})
    public void onViewClicked(View view) {
        // All three clickable views close the screen. The switch keeps them apart so each can be
        // given its own action.
        switch (view.getId()) {
            case R.id.iv_include_back:
                finish();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_go:
                finish();
                break;
            default:
                break;
        }
    }
}
