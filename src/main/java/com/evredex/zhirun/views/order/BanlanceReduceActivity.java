/*
 * Shows the account's balance history as a scrolling list with pull-to-refresh. onCreate binds the
 * views and builds the list. A posted runnable then shows the spinner and calls getList, which
 * requests up to 1000 log entries and, on success, refills the list shared with
 * BanlanceReduceAdapter and redraws it. Swiping down repeats the same request, and the back icon
 * is the only click acted on.
 */
package com.evredex.zhirun.views.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.evredex.zhirun.model.BanlanceReduceBO;
import com.evredex.zhirun.views.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BanlanceReduceActivity extends BaseActivity {
    @BindView(R.id.iv_include_back)
    ImageView ivIncludeBack;//返回
    @BindView(R.id.tv_include_title)
    TextView tvIncludeTitle;//标题
    @BindView(R.id.iv_include_right)
    ImageView ivIncludeRight;
    @BindView(R.id.iv_include_right2)
    ImageView ivIncludeRight2;
    @BindView(R.id.iv_include_right3)
    ImageView ivIncludeRight3;
    @BindView(R.id.tv_include_right)
    TextView tvIncludeRight;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.sr_common)
    SwipeRefreshLayout srCommon;
    @BindView(R.id.btn_allselect)
    ImageView btnAllselect;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.title_ly)
    RelativeLayout titleLy;
    @BindView(R.id.manage_ly)
    LinearLayout manageLy;
    /**
     * Created once in initRecycleView; getList's callback uses it without a null check, so the
     * list must be set up before any load starts.
     */
    private BanlanceReduceAdapter recycleViewAdapter;
    /**
     * Backing list handed to the adapter; getList clears and refills this same object rather than
     * assigning a new list.
     */
    private List<BanlanceReduceBO> banlanceList = new ArrayList<>();
    private boolean manage;
    boolean select_all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Must come after setContentView so the views exist when they are looked up;
        // initRecycleView then depends on the bound fields.
        ButterKnife.bind(this);
        tvIncludeTitle.setText("账户明细");
        initRecycleView();
    }

    private void getList() {
        HashMap<String, Object> map = new HashMap<>();
        // A pageSize of 1000 fetches the whole history in one call; no later page is ever
        // requested.
        map.put("pageSize", 1000);
        FeioouService.postOkhttp(this, map, ServiceInterface.getMyBalanceLog, 1, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccessed, String msg, String data) {
                // The spinner is stopped before the success check, so a failed request also ends
                // it while the previous rows stay on screen.
                srCommon.setRefreshing(false);
                if (isSuccessed) {
                    // When parsing gives null, the list is simply left empty after the clear.
                    List<BanlanceReduceBO> newList = JSON.parseArray(data, BanlanceReduceBO.class);
                    banlanceList.clear();
                    if (newList != null) {
                        banlanceList.addAll(newList);
                    }
                    // With zero rows, loading more is marked finished and an empty-state layout is
                    // given to the adapter to show in place of rows.
                    if (banlanceList == null || banlanceList.size() < 1) {
                        recycleViewAdapter.loadMoreEnd();
                        View emptyView = LayoutInflater.from(BanlanceReduceActivity.this).inflate(R.layout.empty_view, null, false);
                        recycleViewAdapter.setEmptyView(emptyView);
                    }
                    recycleViewAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void readMsg(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        FeioouService.postOkhttp(this, map, ServiceInterface.getMessageDetail, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccessed, String msg, String data) {

            }
        });
    }

    /**
     * 初始化列表
     */
    private void initRecycleView() {
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Turning nested scrolling off keeps the list's scroll gestures from being passed to an
        // enclosing scrolling parent.
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setItemAnimator(new DefaultItemAnimator());
        recycleViewAdapter = new BanlanceReduceAdapter(this, banlanceList);
        recycleView.setAdapter(recycleViewAdapter);
        recycleViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
            }
        });
        srCommon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Posting runs the first load after onCreate returns, so the spinner can actually be
        // drawn; setting refreshing from code does not fire onRefresh, which is why getList is
        // called directly.
        srCommon.post(new Runnable() {
            @Override
            public void run() {
                srCommon.setRefreshing(true);
                getList();
            }
        });
    }

    @OnClick({R.id.iv_include_back, R.id.iv_include_right, R.id.btn_allselect, R.id.btn_delete})
    public void onViewClicked(View view) {
        // Four ids are registered for this method, but only the back icon has a case; clicks on
        // the others pass through the switch with no effect.
        switch (view.getId()) {
            case R.id.iv_include_back:
                doBack();
                break;
        }
    }
}
