/*
 * Member-benefits screen. It binds its views, sets the title and offers two actions. Back finishes
 * the activity. The VIP button opens VipPayActivity only when UserManager.isLogin(this) returns
 * true. initView is empty, so the page content comes from the layout alone.
 */
package com.evredex.zhirun.views.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evredex.zhirun.R;
import com.evredex.zhirun.model.UserBO;
import com.evredex.zhirun.views.base.BaseActivity;
import com.evredex.zhirun.views.login.UserManager;
import com.evredex.zhirun.views.order.VipPayActivity;

public class VipIntroduceActivity extends BaseActivity {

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
    @BindView(R.id.btn_vip)
    TextView btnVip;
    @BindView(R.id.notice_tv)
    TextView noticeTv;
    @BindView(R.id.operation_ly)
    LinearLayout operationLy;

    private UserBO userBean;

    private String fid, name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipintroduce);
        ButterKnife.bind(this);
        tvIncludeTitle.setText("知刃会员权益");
        initView();
    }

    private void initView() {

    }

    @OnClick({R.id.iv_include_back, R.id.btn_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_include_back:
                // Calls finish directly, not the base class's doBack used by the other screens
                // here.
                this.finish();
                break;
            case R.id.btn_vip:
                // When isLogin returns false, the click returns before the payment screen is
                // started.
                if (!UserManager.isLogin(this)) {
                    return;
                }
                // Passes false to jumpToOtherActivity, as the settings screen does for its
                // agreement pages.
                jumpToOtherActivity(new Intent(VipIntroduceActivity.this, VipPayActivity.class), false);
                break;
        }
    }


}
