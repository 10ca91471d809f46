/*
 * Shows the user's used coupons as a paged list, fetched with status "2" and optionally narrowed
 * by the card id given to newInstance and by a source type received over EventBus. onCreateView
 * reads the argument, binds the views and registers for events, and onDestroyView undoes the last
 * two. initView builds the adapter over coupon_list and wires it up: load-more moves to the next
 * page, pull-to-refresh returns to page 1, and a posted task makes the first load. Every load goes
 * through getList, which sends the request for currentPage and merges the reply into coupon_list,
 * the list the adapter draws from.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MycouponUsedFragment extends BaseSimpleFragment {
  Unbinder unbinder;
  RecyclerViewUtil mRecyclerViewUtil;
  /**
   * Backing list handed to the adapter; getList changes it in place and then calls
   * notifyDataSetChanged instead of swapping lists.
   */
  private List<CouponBO> coupon_list = new ArrayList<>();
  private MycouponAdapter mAdapter;
  /**
   * One-based number of the page the next getList call asks for; refresh, the first load and the
   * source-type event all reset it to 1.
   */
  private int currentPage = 1;
  @BindView(R.id.rv_common_group)
  RecyclerView rvCommonGroup;
  @BindView(R.id.sr_common)
  SwipeRefreshLayout srCommon;
  /**
   * Set from the arguments in onCreateView; when null or empty, getList sends no cardId.
   */
  String card_id;

  public static MycouponUsedFragment newInstance(String card_id) {
    MycouponUsedFragment fragment = new MycouponUsedFragment();
    Bundle args = new Bundle();
    args.putString("card_id", card_id);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_mycoupon;
  }

  @Override
  protected void initData() {
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void initView(View viewRoot, Bundle savedInstanceState) {
    mAdapter = new MycouponAdapter(mActivity, coupon_list, 2);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      }
    });
    rvCommonGroup.setLayoutManager(new GridLayoutManager(mActivity, 1));
    rvCommonGroup.setAdapter(mAdapter);

    mRecyclerViewUtil = new RecyclerViewUtil(rvCommonGroup);
    // Advances the page before fetching, e.g. with page 1 shown, reaching the end sets currentPage
    // to 2 and the reply is appended.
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
    // Posting runs the first load on a later pass of the main loop instead of inside initView.
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        currentPage = 1;
        getList();
      }
    });

  }

  @Override
  protected void setListener() {
  }


  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Needs the arguments bundle that newInstance sets.
    card_id = getArguments().getString("card_id");
    unbinder = ButterKnife.bind(this, view);
    // Registration happens on every view creation and is matched by the unregister in
    // onDestroyView, so the pair must stay balanced.
    EventBus.getDefault().register(this);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Source filter from the "YHJ_LY" event; once non-empty it is sent with every later request,
   * including refreshes and load-more.
   */
  String fromType;

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventBusEntity eventBusEntity) {
    // Only "YHJ_LY" has an effect: it stores the string payload as fromType and reloads from page
    // 1; other ids are ignored.
    switch (eventBusEntity.getId()) {
      case "YHJ_LY":
        fromType = (String) eventBusEntity.getData();
        currentPage = 1;
        getList();
        break;
    }
  }

  public void getList() {
    // Returns without any request when the fragment has no activity, the activity is finishing or
    // destroyed, or the fragment is not added.
    if (getActivity() == null) {
      return;
    }
    // isDestroyed exists only from API 17, so older devices check isFinishing alone.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (getActivity().isDestroyed() || getActivity().isFinishing())) {
      return;
    }

    if (!isAdded()) {
      return;
    }
    // status is always "2"; cardId and fromType are added only when non-empty.
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("status", "2");
    if (!TextUtils.isEmpty(card_id)) {
      hashMap.put("cardId", card_id);
    }
    if (!TextUtils.isEmpty(fromType)) {
      hashMap.put("fromType", fromType);
    }
    // Snapshot of the page for the reply; a refresh or load-more that changes currentPage before
    // this reply arrives does not change how it is merged.
    final int page = currentPage;
    FeioouService.postOkhttp(mActivity, hashMap, ServiceInterface.getMyCoupon, currentPage, new FeioouService.Listener() {
      @Override
      public void onFinish(boolean isSuccess, String msg, String data) {
        // The reply can arrive after onDestroyView, when unbind has nulled srCommon.
        if (srCommon != null) {
          srCommon.setRefreshing(false);
        }
        if (isSuccess) {
          List<CouponBO> list = JSON.parseArray(data, CouponBO.class);
          // Page 1 replaces the list and later pages append to it. The list is cleared even if the
          // page then fails to parse, which counts as an empty page. The page is the one this
          // request asked for.
          if (page == 1) {
            coupon_list.clear();
          }
          if (list == null) {
            list = new ArrayList<>();
          }
          // a page shorter than 10 items means there is nothing more to load
          if (list.size() < 10) {
            mAdapter.loadMoreEnd();
          }
          coupon_list.addAll(list);

          // The empty view is set only when the whole list is empty, e.g. a refresh whose page 1
          // comes back as [] clears the list and then shows it.
          if (coupon_list == null || coupon_list.size() < 1) {
            mAdapter.loadMoreEnd();
            final View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null, false);
            mAdapter.setEmptyView(emptyView);
          }
        } else {
          // On failure the list keeps its current items, and no further pages are offered.
          mAdapter.loadMoreEnd();
        }
        mAdapter.notifyDataSetChanged();
      }
    });
  }
}
