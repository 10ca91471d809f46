/*
 * Shows coupons requested with status "1" in a paged, pull-to-refresh list, using MycouponAdapter
 * in type 1 mode. initView wires up refresh, load-more and a deferred first load, and each of
 * these sets currentPage and then calls getList. getList sends the request, and its callback
 * replaces or extends coupon_list. coupon_list is the same list the adapter reads, so rows change
 * when this list is edited and the adapter is notified. An "YHJ_LY" event sets fromType as a
 * filter and reloads from page 1; card_id, taken from the arguments, is another optional filter.
 */
package com.evredex.zhirun.views.mine;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.evredex.zhirun.model.CouponBO;
import com.evredex.zhirun.utils.RecyclerViewUtil;
import com.evredex.zhirun.views.base.BaseSimpleFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MycouponFragment extends BaseSimpleFragment {
    Unbinder unbinder;
    boolean select_all;
    @BindView(R.id.rv_common_group)
    RecyclerView rvCommonGroup;
    @BindView(R.id.sr_common)
    SwipeRefreshLayout srCommon;

    /**
     * Built in initView with type 1, which gives active images and a working use button.
     */
    private MycouponAdapter mAdapter;
    /**
     * This same list object is handed to the adapter, so clear and addAll here change what it
     * shows.
     */
    private List<CouponBO> coupon_list = new ArrayList<>();
    /**
     * Page number for the next request; page 1 means the reply replaces the list.
     */
    private int currentPage = 1;
    RecyclerViewUtil mRecyclerViewUtil;
    String card_id,fromType;


    /**
     * The card id is stored in the arguments, and onCreateView reads it back from there.
     */
    public static MycouponFragment newInstance(String card_id) {
        MycouponFragment fragment = new MycouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("card_id", card_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mycoupon;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // 初始化内容区Adapter
        mAdapter = new MycouponAdapter(mActivity, coupon_list,1);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        //布局管理器
        rvCommonGroup.setLayoutManager(new GridLayoutManager(mActivity,1));
        rvCommonGroup.setAdapter(mAdapter);
        mRecyclerViewUtil = new RecyclerViewUtil(rvCommonGroup);
        mRecyclerViewUtil.setRecyclerViewLoadMoreListener(new RecyclerViewUtil.RecyclerViewLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request is sent.
                currentPage++;
                getList();
            }
        });

        //设置下拉刷新监听
        srCommon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                getList();
            }
        });
        //第一次请求数据
        new Handler().post(new Runnable() {
            // Posted to the main looper, so the first load runs after initView returns rather than
            // during it.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Expects the arguments that newInstance sets. card_id may still be null, in which case no
        // cardId is sent.
        card_id = getArguments().getString("card_id");

        unbinder = ButterKnife.bind(this,view);
        // Registered once per view and unregistered in onDestroyView. EventBus rejects registering
        // the same subscriber twice, so this pairing matters.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//订阅消息
    public void onEvent(EventBusEntity event) {
        // Any event id other than "YHJ_LY" is ignored.
        switch (event.getId()){
            case "YHJ_LY":
                // Whatever is posted with this id must carry a String or null, or this cast
                // throws.
                fromType = (String) event.getData();
                currentPage = 1;
                getList();
                break;
        }
    }

    /**
     * 获取列表数据
     */
    public void getList(){

        // No request is sent when the fragment has no activity, when the activity is finishing or
        // destroyed (isDestroyed exists only from API 17), or when the fragment is not added.
        if(getActivity() == null){
            return;
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (getActivity().isDestroyed()||getActivity().isFinishing())){
            return;
        }else if(!isAdded()){
            return;
        }

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("status","1");
        // Empty or null filters are left out of the map rather than sent as empty strings.
        if(!TextUtils.isEmpty(card_id)){
            paramMap.put("cardId",card_id);
        }
        if(!TextUtils.isEmpty(fromType)){
            paramMap.put("fromType",fromType);
        }
        final int page = currentPage;
        // The page number goes to the service as its own argument, separate from paramMap.
        FeioouService.postOkhttp(mActivity, paramMap, ServiceInterface.getMyCoupon,currentPage,new FeioouService.Listener() {
            @Override
            public void onFinish(boolean success, String error, String result) {
                // Load-more is turned back on whether or not the call succeeded.
                mRecyclerViewUtil.setLoadMoreEnable(true);
                // srCommon is null after unbind, so a reply that arrives after the view is gone
                // must skip it.
                if(srCommon != null){
                    srCommon.setRefreshing(false);
                }

                if(success){

                    List<CouponBO> list = JSON.parseArray(result, CouponBO.class);
                    // Page 1 replaces the list and later pages append to it. The page is the one
                    // this request asked for.
                    if(page == 1){
                        coupon_list.clear();
                    }

                    // A null parse counts as an empty page.
                    if(list == null )list = new ArrayList<>();
                    // Fewer than 10 items marks the last page. Example: 10 items on page 1, then 4
                    // on page 2, gives 14 rows and stops further loading.
                    if(list.size() < 10)mAdapter.loadMoreEnd();

                    coupon_list.addAll( list );
                    // The empty view appears only when the whole list is empty, not just this
                    // page.
                    if(coupon_list == null || coupon_list.size()<1){
                        mAdapter.loadMoreEnd();
                        View view = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null, false);
                        mAdapter.setEmptyView(view);
                    }

                }else {
                    // A failed call ends load-more for the current list.
                    mAdapter.loadMoreEnd();
                }
                // All rows are redrawn once per reply, whether it succeeded or failed.
                mAdapter.notifyDataSetChanged();

            }
        });
    }
}
