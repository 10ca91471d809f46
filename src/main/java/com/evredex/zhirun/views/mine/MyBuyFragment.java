/*
 * Shows a paged list of purchased items for one order type, fetched from the member buy list
 * endpoint, and opens a detail screen for the tapped row. The order type is read from the fragment
 * arguments in onCreateView, and the click listener and getList read it later, at click or request
 * time. Four triggers call getList: the posted first load, pull to refresh, load more, and a
 * SEARCH event that sets the search key. Each trigger sets currentPage first. getList appends each
 * response to buy_list, the list the adapter draws, and clears it only when that request's page
 * was 1.
 */
package com.evredex.zhirun.views.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.eventbus.EventBusEntity;
import com.evredex.zhirun.model.BuysBO;
import com.evredex.zhirun.utils.RecyclerViewUtil;
import com.evredex.zhirun.views.base.BaseSimpleFragment;
import com.evredex.zhirun.views.file.FileDetailActivity;
import com.evredex.zhirun.views.file.ZtDetailActivity;
import com.evredex.zhirun.views.main.WebDataActivity;
import com.evredex.zhirun.views.methodology.KnowledgeDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBuyFragment extends BaseSimpleFragment {
    @BindView(R.id.rv_common_group)
    RecyclerView rvCommonGroup;
    @BindView(R.id.sr_common)
    SwipeRefreshLayout srCommon;
    @BindView(R.id.btn_allselect)
    ImageView btnAllselect;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.manage_ly)
    LinearLayout manageLy;
    private MyBuyAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * The same list object handed to mAdapter; getList clears and appends to it in place and then
     * notifies the adapter.
     */
    private List<BuysBO> buy_list = new ArrayList<>();
    /**
     * One-based page number sent with each request; first load, refresh and search reset it to 1,
     * and load more increments it before fetching.
     */
    private int currentPage = 1;
    /**
     * Search text from the latest SEARCH event; it is sent as searchContent only when non-empty,
     * and it stays in force for later pages and refreshes.
     */
    private String key;
    String orderType;
    Unbinder unbinder;

    /**
     * Stores orderType in the arguments so it survives fragment recreation; onCreateView reads it
     * back through getArguments, which has no bundle if the fragment is built without this
     * factory.
     */
    public static MyBuyFragment newInstance(String orderType) {
        MyBuyFragment fragment = new MyBuyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderType", orderType);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only SEARCH is handled: its data is cast to String and becomes the new key, then page 1 is
     * fetched again. Null data clears the search filter, and other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity eventBusEntity) {
        switch (eventBusEntity.getId()) {
            case "SEARCH":
                key = (String) eventBusEntity.getData();
                currentPage = 1;
                getList();
                break;
        }

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        mAdapter = new MyBuyAdapter(mActivity, buy_list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The destination depends on orderType: "1" files, "2" topics, "3" the coupon
                // screen flagged as a card, "6" knowledge, "10" a web page built from the object
                // id. "5" and any other value do nothing. Each passes the tapped row's object id,
                // and all but "10" pass its name too.
                if (orderType.equals("1")) {
                    mActivity.jumpToOtherActivity(new Intent(mActivity, FileDetailActivity.class)
                            .putExtra("datafileId", buy_list.get(position).getObjectId())
                            .putExtra("title", buy_list.get(position).getObjectName()), false);
                } else if (orderType.equals("2")) {
                    mActivity.jumpToOtherActivity(new Intent(mActivity, ZtDetailActivity.class)
                            .putExtra("topic_id", buy_list.get(position).getObjectId())
                            .putExtra("topic_name", buy_list.get(position).getObjectName()), false);
                } else if (orderType.equals("3")) {
                    mActivity.jumpToOtherActivity(new Intent(mActivity, MyCouponActivity.class)
                            .putExtra("card_id", buy_list.get(position).getObjectId())
                            .putExtra("title", buy_list.get(position).getObjectName())
                            .putExtra("is_card", true), false);
                } else if (orderType.equals("5")) {
                    // no detail page for this order type
                } else if (orderType.equals("6")) {
                    mActivity.jumpToOtherActivity(new Intent(mActivity, KnowledgeDetailActivity.class)
                            .putExtra("detailId", buy_list.get(position).getObjectId())
                            .putExtra("title", buy_list.get(position).getObjectName()), false);
                } else if (orderType.equals("10")) {
                    mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class)
                            .putExtra("url", "https://app.example/gpt#/detail?experienceId=" + buy_list.get(position).getObjectId()), false);
                }


            }
        });
        // A one-column grid lays the rows out like a vertical list.
        rvCommonGroup.setLayoutManager(new GridLayoutManager(mActivity, 1));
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

        // Posting defers the first load to a later main-thread message instead of fetching inside
        // initView.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                currentPage = 1;
                getList();
            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_file;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        orderType = getArguments().getString("orderType");

        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    public void getList() {
        // These three checks skip the request when the fragment has no host, when the host is
        // finishing or destroyed, or when the fragment is not added. The version test is there
        // because isDestroyed exists only from API 17.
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
        map.put("orderType", orderType);
        Log.e("orderType", orderType);
        if (!TextUtils.isEmpty(key)) {
            map.put("searchContent", key);
            Log.e("searchContent", key);
        }

        // Captures the page this request asked for, so the callback tests that value even if
        // currentPage changes before the response arrives. For example, refresh sends page 1 and
        // load more then bumps currentPage to 2; the page-1 response still clears the list.
        final int page = currentPage;
        FeioouService.postOkhttp(mActivity, map, ServiceInterface.getMemberBuyList, currentPage, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String information, String data) {
                // srCommon is nulled when onDestroyView unbinds the views, and the response can
                // arrive after that.
                if (srCommon != null) {
                    srCommon.setRefreshing(false);
                }
                if (isSuccess) {
                    List<BuysBO> list = JSON.parseArray(data, BuysBO.class);
                    // Page 1 replaces the list. Clearing happens only after a successful response,
                    // so a failed refresh keeps the old rows. The page is the one this request
                    // asked for.
                    if (page == 1) {
                        buy_list.clear();
                    }
                    // A null parse result counts as an empty page.
                    if (list == null) list = new ArrayList<>();
                    // A page with fewer than 10 rows is taken as the last, so load more stops. For
                    // example, 7 rows end paging, while exactly 10 keep it open.
                    if (list.size() < 10) {
                        mAdapter.loadMoreEnd();
                    }
                    buy_list.addAll(list);
                    // If the list is still empty after adding, paging is ended and an empty-state
                    // view is installed.
                    if (buy_list == null || buy_list.size() < 1) {
                        mAdapter.loadMoreEnd();
                        View empty_view = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null, false);
                        mAdapter.setEmptyView(empty_view);
                    }


                } else {
                    // A failed request also ends load more, and the rows already shown stay in the
                    // list.
                    mAdapter.loadMoreEnd();
                }
                // Runs on success and failure alike, so the adapter redraws after every response.
                mAdapter.notifyDataSetChanged();

            }
        });
    }


}
