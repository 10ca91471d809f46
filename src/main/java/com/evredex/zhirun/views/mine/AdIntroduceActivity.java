/*
 * Loads the URL from the "img" extra into the img view with Glide. The back button of the included
 * title bar calls doBack.
 */
package com.evredex.zhirun.views.mine;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evredex.zhirun.R;
import com.evredex.zhirun.views.base.BaseActivity;

/**
 * Shows the image of the "img" extra at full width.
 */
public class AdIntroduceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_introduce);
        findViewById(R.id.iv_include_back).setOnClickListener(v -> doBack());
        Glide.with(this).load(getIntent().getStringExtra("img")).into((ImageView) findViewById(R.id.img));
    }
}
