/*
 * Shows the member's cards from getMemberCard in a one-column grid, loaded page by page.
 * currentPage is shared between the initial load, pull-to-refresh and load-more. The first two set
 * it to 1, and load-more increments it before getList runs. The response handler reads it to
 * replace or extend card_list, which backs MyCardAdapter. Tapping a card opens MyCouponActivity
 * for that card. The buy button opens CardActivity. An EventBus event with id YHJ_FILE or YHJ_ZT
 * closes the screen.
 */
package com.evredex.zhirun.views.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.eventbus.EventBusEntity;
import com.evredex.zhirun.model.CardBO;
import com.evredex.zhirun.utils.RecyclerViewUtil;
import com.evredex.zhirun.views.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPackActivity extends BaseActivity {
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
    @BindView(R.id.rv_common_group)
    RecyclerView rvCommonGroup;
    @BindView(R.id.sr_common)
    SwipeRefreshLayout srCommon;

    RecyclerViewUtil mRecyclerViewUtil;

    /**
     * card_list backs the adapter and also serves the item click, which reads the tapped card from
     * it by position.
     */
    private List<CardBO> card_list = new ArrayList<>();
    private MyCardAdapter mAdapter;
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pack);
        ButterKnife.bind(this);
        tvIncludeTitle.setText("我的卡包");
        initView();
    }

    private void initView() {
        // One span makes the grid layout show a single column.
        int spanCount = 1;
        mAdapter = new MyCardAdapter(this, card_list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped card's id and name go to MyCouponActivity with is_card set to true.
                jumpToOtherActivity(new Intent(MyPackActivity.this, MyCouponActivity.class)
                        .putExtra("card_id", card_list.get(position).getMemberCardId())
                        .putExtra("title", card_list.get(position).getCardName())
                        .putExtra("is_card", true), false);
            }
        });
        rvCommonGroup.setLayoutManager(new GridLayoutManager(this, spanCount));
        rvCommonGroup.setAdapter(mAdapter);
        mRecyclerViewUtil = new RecyclerViewUtil(rvCommonGroup);
        mRecyclerViewUtil.setRecyclerViewLoadMoreListener(new RecyclerViewUtil.RecyclerViewLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage++;
                getList();
            }
        });
        srCommon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                getList();
            }
        });

        // The first load is posted on the main thread's handler, so it runs after onCreate
        // returns. Unlike pull-to-refresh, it does not show the refresh spinner.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                currentPage = 1;
                getList();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity event) {
        // Only the two listed ids close this screen, and any other id is ignored.
        switch (event.getId()) {
            case "YHJ_FILE":
            case "YHJ_ZT":
                finish();
                break;
        }
    }

    @OnClick({R.id.iv_include_back, R.id.iv_include_right, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_include_back:
                doBack();
                break;

            case R.id.btn_buy:
                // CardActivity receives position 0 as its only extra.
                jumpToOtherActivity(new Intent(this, CardActivity.class).putExtra("position", 0), false);
                break;
        }
    }

    /**
     * The request carries no filter parameters, only the current page.
     */
    public void getList() {
        Map<String, Object> params = new HashMap<>();
        // The same handler serves the first page, refreshes and appended pages, and it tells them
        // apart only by currentPage.
        FeioouService.postOkhttp(MyPackActivity.this, params, ServiceInterface.getMemberCard, currentPage, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean success, String msg, String data) {
                if (srCommon != null) {
                    srCommon.setRefreshing(false);
                }
                if (success) {
                    List<CardBO> list = JSON.parseArray(data, CardBO.class);
                    if (currentPage == 1) {
                        card_list.clear();
                    }
                    // A null page counts as an empty one.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // A page shorter than 10 items ends load-more. For example, a page of 4 cards
                    // marks the list complete.
                    if (list.size() < 10) {
                        mAdapter.loadMoreEnd();
                    }
                    card_list.addAll(list);
                    // When the merged list is empty, load-more is ended again and the empty layout
                    // is attached in place of the rows.
                    if (card_list == null || card_list.size() < 1) {
                        mAdapter.loadMoreEnd();
                        View view = LayoutInflater.from(MyPackActivity.this).inflate(R.layout.empty_view, null, false);
                        mAdapter.setEmptyView(view);
                    }
                } else {
                    // On a failed request, load-more is ended, so scrolling to the bottom does not
                    // trigger another request.
                    mAdapter.loadMoreEnd();
                }
                // The notify runs on success and failure alike.
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
