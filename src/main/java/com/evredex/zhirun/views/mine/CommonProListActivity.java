/*
 * Shows the help questions fetched from the server in a pull-to-refresh list, and opens
 * CommonProActivity for the row the user taps. onCreate binds the views and sets the title, then
 * initRecycleView creates the adapter over menuList, wires the tap and refresh listeners, and
 * posts the first load. getList posts to questionList and stops the spinner whether or not the
 * call succeeds; on success it swaps the parsed rows into menuList and notifies the adapter. The
 * adapter must exist before any reply arrives, which holds because initRecycleView creates it
 * before the first getList call.
 */
package com.evredex.zhirun.views.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.ComonListBean;
import com.evredex.zhirun.views.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 常见问题
 */

public class CommonProListActivity extends BaseActivity {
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
    private RecycleViewAdapter recycleViewAdapter;
    /**
     * The adapter is handed this instance in initRecycleView, so getList refills it in place
     * instead of assigning a new list.
     */
    private List<ComonListBean> menuList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_pro_list);
        // Must run after setContentView, because binding looks the views up in the inflated
        // content; until then every bound field is null.
        ButterKnife.bind(this);
        tvIncludeTitle.setText("使用帮助");
        initRecycleView();
    }


    @OnClick(R.id.iv_include_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_include_back:
                // Only the back icon is routed here, so the switch has a single case.
                doBack();
                break;
        }
    }

    /**
     * Sends no parameters and replaces the whole list on each reply, with no paging; on failure
     * the old rows stay on screen and only the spinner stops.
     */
    private void getList(){
        FeioouService.postOkhttp(this,new HashMap<String, Object>(), ServiceInterface.questionList,
                new FeioouService.Listener() {
                    @Override
                    public void onFinish(boolean success, String msg, String data) {
                        srCommon.setRefreshing(false);
                        if(success){
                            List<ComonListBean> list= JSON.parseArray(data,ComonListBean.class);
                            menuList.clear();
                            menuList.addAll(list);
                            recycleViewAdapter.notifyDataSetChanged();
                        }
                    }
                }
        );

    }
    /**
     * 初始化RecycleView
     */
    private void initRecycleView() {
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setItemAnimator(new DefaultItemAnimator());
        recycleViewAdapter = new RecycleViewAdapter(R.layout.item_common_list, menuList);
        recycleView.setAdapter(recycleViewAdapter);

        recycleViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(CommonProListActivity.this,CommonProActivity.class);
                // The bean travels as an intent extra, so ComonListBean must be Serializable or
                // Parcelable for this putExtra overload to compile.
                intent.putExtra("info",menuList.get(position));
                jumpToOtherActivity(intent,false);
            }
        });
        srCommon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Posting defers the work until the view is attached, so the spinner is actually shown
        // before the first request starts.
        srCommon.post(new Runnable() {
            @Override
            public void run() {
                srCommon.setRefreshing(true);
                getList();
            }
        });
    }

    /**
     * Binds one question title per row and hides the divider under the last row.
     */
    private class RecycleViewAdapter extends BaseQuickAdapter<ComonListBean, BaseViewHolder> {
        public RecycleViewAdapter(@LayoutRes int layoutResId, @Nullable List<ComonListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ComonListBean item) {
            ImageView ivRight = helper.getView(R.id.iv_right);
            LinearLayout ly = helper.getView(R.id.ly);

            // An empty title shows an empty row.
            if (!TextUtils.isEmpty(item.getTitle())) {
                helper.setText(R.id.item_main_child_left, item.getTitle());
            } else {
                helper.setText(R.id.item_main_child_left, "");
            }

            // With 5 questions, rows 0 to 3 show the divider and row 4 hides it; the else branch
            // turns it back on when a recycled last row is reused higher up.
            if (helper.getLayoutPosition() == menuList.size() - 1) {
                helper.setVisible(R.id.item_main_child_line, false);
            } else {
                helper.setVisible(R.id.item_main_child_line, true);
            }
        }
    }
}
