/*
 * Shows a pull-to-refresh list of cards fetched from the server, with one card expanded according
 * to the "position" intent extra. onCreate binds the views, wires the list and refresh callbacks,
 * and posts the first load. Every load goes through getList, which refills card_list in place and
 * refreshes the CardAdapter that shares that list. Tapping an item toggles that card's expand
 * flag.
 */
package com.evredex.zhirun.views.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.evredex.zhirun.model.CardBO;
import com.evredex.zhirun.views.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardActivity extends BaseActivity {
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

  private CardAdapter mAdapter;
  private List<CardBO> card_list = new ArrayList<>();
  /**
   * Index of the card to expand after each load; it is 0 when the extra is absent.
   */
  int position;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_card);
    ButterKnife.bind(this);
    tvIncludeTitle.setText("卡包购买");
    initRecycleView();
    // This is read after initRecycleView, but the first getList runs from a posted runnable after
    // onCreate returns, so the value is already set when it is used.
    position=getIntent().getIntExtra("position",0);
  }

  /**获取列表*/
  private void getList() {
    // The card-list request is sent with no parameters.
    Map<String, Object> data = new HashMap<>();
    FeioouService.postOkhttp(this, data, ServiceInterface.getCardList, new FeioouService.Listener() {
      @Override
      public void onFinish(boolean b, String s, String s1) {
        // The spinner stops whether or not the request succeeded; on failure card_list keeps its
        // previous contents.
        srCommon.setRefreshing(false);
        if (b) {
          List<CardBO> list = JSON.parseArray(s1, CardBO.class);
          // The list is cleared and refilled rather than replaced, because the adapter holds this
          // same list object. The parsed objects are new, so any expand flags set by taps are lost
          // on reload.
          card_list.clear();
          card_list.addAll(list);
          // For example, position 2 with three cards expands the third card; with only two cards,
          // no card is expanded.
          if(card_list.size()>position){
            card_list.get(position).setExpand(true);
          }
          mAdapter.notifyDataSetChanged();
        }
      }
    });
  }

  private void initRecycleView() {
    recycleView.setLayoutManager(new LinearLayoutManager(this));
    recycleView.setNestedScrollingEnabled(false);
    recycleView.setItemAnimator(new DefaultItemAnimator());
    mAdapter = new CardAdapter(this, card_list);
    recycleView.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Here position is the tapped row index and shadows the field. The flag is flipped and
        // every row is rebound.
        if(card_list.get(position).isExpand()){
          card_list.get(position).setExpand(false);
        }else{
          card_list.get(position).setExpand(true);
        }
        mAdapter.notifyDataSetChanged();

      }
    });
    srCommon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        getList();
      }
    });
    // Posting defers the initial spinner and load until after onCreate has finished.
    srCommon.post(new Runnable() {
      @Override
      public void run() {
        srCommon.setRefreshing(true);
        getList();
      }
    });
  }

  @OnClick(R.id.iv_include_back)
  public void onViewClicked() {
    finish();
  }
}
