/*
 * Shows the fixed activity_app_introduce layout under a titled bar. ButterKnife binds the included
 * title-bar views and wires the back-button click handler.
 */
package com.evredex.zhirun.views.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evredex.zhirun.R;
import com.evredex.zhirun.views.base.BaseActivity;

/**
 * Static introduction of the app.
 */
public class AppIntroduceActivity extends BaseActivity {

    @BindView(R.id.iv_include_back)
    ImageView ivIncludeBack;
    @BindView(R.id.tv_include_title)
    TextView tvIncludeTitle;
    @BindView(R.id.iv_include_right)
    ImageView ivIncludeRight;
    @BindView(R.id.iv_include_right2)
    ImageView ivIncludeRight2;
    @BindView(R.id.iv_include_right3)
    ImageView ivIncludeRight3;
    @BindView(R.id.tv_include_right)
    TextView tvIncludeRight;
    @BindView(R.id.title_ly)
    RelativeLayout titleLy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_introduce);
        // Binding has to follow setContentView, because ButterKnife looks the views up in the
        // inflated layout; before it, tvIncludeTitle is still null.
        ButterKnife.bind(this);
        tvIncludeTitle.setText("应用介绍");
    }

    /**
     * ButterKnife's bind call attaches this handler to clicks on iv_include_back.
     */
    @OnClick(R.id.iv_include_back)
    public void onViewClicked(View view) {
        doBack();
    }
}
