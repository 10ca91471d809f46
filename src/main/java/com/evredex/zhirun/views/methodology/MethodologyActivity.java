/*
 * Loads the methodology types from getMdyHome and shows them in a two-column staggered grid of
 * MethTypeAdapter cells. type_list is shared by the adapter and the click listener. getData
 * replaces its contents in place and notifies the adapter, so a tap at a position reads the item
 * the grid shows there. A tap passes the type's id, name, image URLs and color to
 * MethDetailActivity. On success the answer's background image is also loaded and set behind the
 * layout; on failure the message is toasted.
 */
package com.evredex.zhirun.views.methodology;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.MethBO;
import com.evredex.zhirun.model.MethListBO;
import com.evredex.zhirun.views.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Methodology catalogue: the types of getMdyHome in a two-column cover grid; a tap opens the
 * type's themes in MethDetailActivity.
 */
public class MethodologyActivity extends BaseActivity {

    /**
     * Final and refilled in place, because the adapter is built on this same list object and would
     * not see a replaced one.
     */
    private final List<MethListBO> type_list = new ArrayList<>();
    private MethTypeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_methodology);
        ((TextView) findViewById(R.id.tv_include_title)).setText("方法论");
        findViewById(R.id.iv_include_back).setOnClickListener(v -> doBack());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        mAdapter = new MethTypeAdapter(this, type_list);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MethListBO item = type_list.get(position);
            jumpToOtherActivity(new Intent(this, MethDetailActivity.class)
                    .putExtra("id", item.getTypeId())
                    .putExtra("title", item.getTypeName())
                    .putExtra("backurl", item.getBackimgShow())
                    .putExtra("dataurl", item.getDataimgShow())
                    .putExtra("color", item.getColor()), false);
        });
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);
        // Requested once per creation; the grid stays empty until the answer arrives.
        getData();
    }

    private void getData() {
        FeioouService.postOkhttp(this, new HashMap<>(), ServiceInterface.getMdyHome, (isSuccess, msg, data) -> {
            if (isSuccess) {
                MethBO bo = JSON.parseObject(data, MethBO.class);
                // Clearing before adding means a repeated load replaces the types instead of
                // appending duplicates.
                type_list.clear();
                type_list.addAll(bo.getTypelist());
                mAdapter.notifyDataSetChanged();
                // Loaded as a Bitmap into a SimpleTarget rather than an ImageView, because the
                // result is wrapped in a BitmapDrawable and set as parent_ly's background.
                Glide.with(this).load(bo.getRunzBackimgShow()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                        findViewById(R.id.parent_ly).setBackground(new BitmapDrawable(getResources(), bitmap));
                    }
                });
            } else {
                toast(msg);
            }
        });
    }
}
