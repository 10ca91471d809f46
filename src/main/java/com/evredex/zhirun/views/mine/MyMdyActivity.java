/*
 * Lists the member's unlocked methodology entries, fetched page by page from getMemberMdy and
 * optionally filtered by the search box text. currentPage is shared state. The first load,
 * pull-to-refresh and the search button set it to 1, and load-more increments it before calling
 * getList. The response handler reads it to decide whether to replace or append to mdyList.
 * mdyList is handed to MyMdyAdapter in initRecycleView. The handler edits it in place and then
 * calls notifyDataSetChanged so the rows follow.
 */
package com.evredex.zhirun.views.mine;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.ComonListBean;
import com.evredex.zhirun.model.MyMyd;
import com.evredex.zhirun.utils.RecyclerViewUtil;
import com.evredex.zhirun.views.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMdyActivity extends BaseActivity{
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
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.sr_common)
    SwipeRefreshLayout srCommon;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.btn_search)
    ImageView btnSearch;

    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * The page index sent with each request, starting at 1 for the first page.
     */
    private int currentPage = 1;
    String key;
    private List<MyMyd> mdyList = new ArrayList<>();
    private MyMdyAdapter myMdyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_mdy);
        ButterKnife.bind(this);
        tvIncludeTitle.setText("解锁的方法论");
        initRecycleView();
    }

    /**
     * Sends knowledgeName only when the search box holds text, so an empty box requests the list
     * without a name filter.
     */
    private void getList() {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(editSearch.getText().toString())) {
            params.put("knowledgeName", editSearch.getText().toString());
        }
        FeioouService.postOkhttp(this, params, ServiceInterface.getMemberMdy, currentPage, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean success, String msg, String data) {
                // The binding's unbind sets srCommon to null, so this guard covers a response that
                // arrives after the views are released.
                if (srCommon != null) {
                    srCommon.setRefreshing(false);
                }
                if (success) {
                    List<MyMyd> list = JSON.parseArray(data, MyMyd.class);
                    // Page 1 replaces the whole list and later pages append to it. The clear runs
                    // before the null check, so a null page 1 still empties mdyList; a null page
                    // counts as an empty one.
                    if (currentPage == 1) {
                        mdyList.clear();
                    }
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // A page shorter than 10 items is taken as the last one. For example, 7 items
                    // call loadMoreEnd so scrolling stops asking for more, while exactly 10 items
                    // leave load-more open.
                    if (list.size() < 10) {
                        myMdyAdapter.loadMoreEnd();
                    }
                    mdyList.addAll(list);
                    // The empty view is attached only when the merged list holds nothing, for
                    // example when page 1 comes back empty.
                    if (mdyList == null || mdyList.size() < 1) {
                        View view = LayoutInflater.from(MyMdyActivity.this).inflate(R.layout.empty_view, null, false);
                        myMdyAdapter.setEmptyView(view);
                    }
                    myMdyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initRecycleView() {
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setItemAnimator(new DefaultItemAnimator());
        myMdyAdapter = new MyMdyAdapter(this, mdyList);
        recycleView.setAdapter(myMdyAdapter);
        myMdyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Reaching the end of the list advances to the next page and fetches it, and the handler
        // then appends the result.
        mRecyclerViewUtil = new RecyclerViewUtil(recycleView);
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
        // Posted to the view's queue so it runs after onCreate returns. It shows the refresh
        // spinner and loads page 1 as if the user had pulled to refresh.
        srCommon.post(new Runnable() {
            @Override
            public void run() {
                srCommon.setRefreshing(true);
                currentPage = 1;
                getList();
            }
        });
    }

    @OnClick({R.id.iv_include_back, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_include_back:
                doBack();
                break;
            // Resetting to page 1 makes the filtered results replace the current list instead of
            // being appended to it.
            case R.id.btn_search:
                currentPage = 1;
                getList();
                break;
        }
    }


    /**
     * Binds ComonListBean rows into a title and a divider line. The title is only set when
     * non-empty, and the divider is hidden on the row whose position equals mdyList's size minus
     * one, so the size comes from the activity's list and not from this adapter's own data.
     */
    private class RecycleViewAdapter extends BaseQuickAdapter<ComonListBean, BaseViewHolder> {
        public RecycleViewAdapter(@LayoutRes int layoutResId, @Nullable List<ComonListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ComonListBean item) {
            ImageView ivRight = helper.getView(R.id.iv_right);
            LinearLayout ly = helper.getView(R.id.ly);
            if (!TextUtils.isEmpty(item.getTitle())) {
                helper.setText(R.id.item_main_child_left, item.getTitle());
            }
            if (helper.getLayoutPosition() == mdyList.size() - 1) {
                helper.setVisible(R.id.item_main_child_line, false);
            } else {
                helper.setVisible(R.id.item_main_child_line, true);
            }
        }
    }
}
