/*
 * Shows a paged list of CjListBO items in one RecyclerView, switched between a two-column
 * staggered grid and a single-column list by "CHANGE_LIST_MODE" EventBus events. Both adapters
 * wrap the same cj_list, so whichever is attached shows the same data. onCreateView binds the
 * views, registers for events, reads the arguments and posts a first page-1 load, and onResume
 * loads page 1 again. Pull-to-refresh resets currentPage to 1 and load-more increments it before
 * calling getList, which replaces the list on page 1 or appends to it otherwise.
 */
package com.evredex.zhirun.views.cj;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.eventbus.EventBusEntity;
import com.evredex.zhirun.model.CjListBO;
import com.evredex.zhirun.utils.RecyclerViewUtil;
import com.evredex.zhirun.views.base.BaseSimpleFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CjChildFragment extends BaseSimpleFragment {
    @BindView(R.id.rv_common_group)
    RecyclerView mRvCommonGroup;
    @BindView(R.id.sr_common)
    SwipeRefreshLayout mSrCommon;
    Unbinder unbinder;
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Read from the arguments in onCreateView and sent to the server only when it equals "1".
     */
    private String isSuggest;
    /**
     * mAdapter and mSingAdapter share cj_list, so every change to the list is followed by
     * notifyDataSetChanged on both.
     */
    private CjListAdapter mAdapter;
    private CjListSingAdapter mSingAdapter;
    private List<CjListBO> cj_list = new ArrayList<>();
    /**
     * Page number sent with each request; set to 1 on first load, refresh and resume, and
     * incremented by load-more before the request.
     */
    private int currentPage = 1;// 当前页，即最后一页
    private String type_id = "";
    /**
     * Values go into the fragment arguments, which onCreateView reads back, so they are kept when
     * the framework re-creates the fragment.
     */
    public static CjChildFragment newInstance(String type_id, String isSuggest) {
        CjChildFragment contentFragment = new CjChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type_id", type_id);//绑定参数
        bundle.putString("isSuggest", isSuggest);//绑定参数
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cj_content;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreateView, which is guarded by isRegistered because
        // onCreateView can run again for the same instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Mode "1" is the list, anything else the grid; the choice is saved in mCache so initView
     * restores it; while the view is destroyed only the choice is saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  // 在ui线程执行
    public void onEvent(EventBusEntity event) {
        switch (event.getId()) {
            case "CHANGE_LIST_MODE":
                if (((String) event.getData()).equals("1")) { // 列表模式
                    mCache.put("ACACHE_CJ_LIST_MODE", 1);
                    if (mRvCommonGroup == null) {
                        break;
                    }
                    mRvCommonGroup.setLayoutManager(new LinearLayoutManager(mActivity));
                    mRvCommonGroup.setAdapter(mSingAdapter);
                } else {
                    mCache.put("ACACHE_CJ_LIST_MODE", 0);
                    if (mRvCommonGroup == null) {
                        break;
                    }
                    // GAP_HANDLING_NONE keeps the layout from moving items between columns to fill
                    // gaps.
                    StaggeredGridLayoutManager manager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    manager1.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                    mRvCommonGroup.setLayoutManager(manager1); // 每行两个 竖排
                    mRvCommonGroup.setAdapter(mAdapter);
                }
                break;
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        mAdapter = new CjListAdapter(mActivity, cj_list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mActivity.jumpToOtherActivity(new Intent(mActivity, CjDetailActivity.class).putExtra("cj_id", cj_list.get(position).getSenceId()), false);
            }
        });
        mSingAdapter = new CjListSingAdapter(mActivity, cj_list);
        mSingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mActivity.jumpToOtherActivity(new Intent(mActivity, CjDetailActivity.class).putExtra("cj_id", cj_list.get(position).getSenceId()), false);
            }
        });

        // With no saved choice the grid (0) is used; a saved 1 selects the linear layout with
        // mSingAdapter.
        int table_mode = mCache.getAsObject("ACACHE_CJ_LIST_MODE") != null ? (int) mCache.getAsObject("ACACHE_CJ_LIST_MODE") : 0;
        if (table_mode == 1) { // 列表模式
            mRvCommonGroup.setLayoutManager(new LinearLayoutManager(mActivity));
            mRvCommonGroup.setAdapter(mSingAdapter);
        } else {
            StaggeredGridLayoutManager manager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            manager1.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            mRvCommonGroup.setLayoutManager(manager1); // 每行两个 竖排
            mRvCommonGroup.setAdapter(mAdapter);
        }

        //上拉加载
        mRecyclerViewUtil = new RecyclerViewUtil(mRvCommonGroup);
        mRecyclerViewUtil.setRecyclerViewLoadMoreListener(new RecyclerViewUtil.RecyclerViewLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After page 1 has loaded, reaching the end asks for page 2, and its result is
                // appended because currentPage is no longer 1.
                currentPage += 1;
                getList();
            }
        });
        //下拉刷新
        mSrCommon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                getList();
            }
        });
    }

    @Override
    protected void initData() {
        // The same empty object is added four times; the first successful page-1 response clears
        // the list, so these entries last only until then.
        CjListBO bo = new CjListBO();
        cj_list.add(bo);
        cj_list.add(bo);
        cj_list.add(bo);
        cj_list.add(bo);
        mAdapter.notifyDataSetChanged();
        mSingAdapter.notifyDataSetChanged();
    }

    public void getList() {
        // No request is made when there is no host activity, when it is finishing or destroyed
        // (isDestroyed exists only from API 17, hence the version check), or when the fragment is
        // not attached.
        if (getActivity() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (getActivity().isDestroyed() || getActivity().isFinishing())) {
            return;
        }
        if (!isAdded()) {
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        if ("1".equals(isSuggest)) {
            map.put("isSuggest", isSuggest);
        }
        map.put("type_id", type_id);
        // onFinish gets a success flag and, on success, the JSON array text parsed below.
        FeioouService.postOkhttp(mActivity, map, ServiceInterface.getSenceIndex, currentPage, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean state, String msg, String data) {
                // The view may already be unbound when the response arrives, since unbind sets
                // mSrCommon to null.
                if (mSrCommon != null) {
                    mSrCommon.setRefreshing(false);
                }
                if (state) {
                    List<CjListBO> l = JSON.parseArray(data, CjListBO.class);
                    if (currentPage == 1) {// 刷新
                        cj_list.clear();
                    }
                    // Fewer than 10 items marks the last page; for example, a response of 7 items
                    // ends load-more on mAdapter.
                    if (l.size() < 10) {//少于10个，去除底部“加载更多”的项
                        mAdapter.loadMoreEnd();
                    }

                    cj_list.addAll(l);

                    // An empty list after merging, such as page 1 returning no items, also ends
                    // load-more.
                    if (cj_list == null || cj_list.size() < 1) {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // A failed request ends load-more too, and currentPage keeps whatever value it
                    // had.
                    mAdapter.loadMoreEnd();
                }
                mAdapter.notifyDataSetChanged();
                mSingAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mRootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isSuggest = getArguments().getString("isSuggest");
        type_id = getArguments().getString("type_id");
        // Posting defers the first load until the view is attached; mSrCommon is checked again
        // because it may be unbound before the runnable runs.
        mSrCommon.post(new Runnable() {
            @Override
            public void run() {
                if (mSrCommon != null) {
                    mSrCommon.setRefreshing(true);
                }
                currentPage = 1;
                getList();
            }
        });

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mRvCommonGroup and mSrCommon to null, which is why the event handler and
        // the network callback check them for null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back reloads from page 1, so the next load-more asks for page 2 of a fresh list.
        currentPage = 1;
        getList();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
