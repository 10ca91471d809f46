/*
 * Message-center screen: it loads the member's messages from the server, lists them, marks each
 * one as read, opens a detail screen on tap, and in manage mode lets the user select messages and
 * batch-delete them. onCreate binds the views and calls initRecycleView. That method hands
 * meassageList to the adapter, wires pull-to-refresh to getList, and posts the first refresh. The
 * right title icon toggles manage mode, which switches the adapter's edit state and the bottom
 * bar. select_all tracks whether every message is selected. Delete gathers the selected ids, asks
 * for confirmation, sends them with meterialDelect, and on success reloads the list and leaves
 * manage mode.
 */
package com.evredex.zhirun.views.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.ComonListBean;
import com.evredex.zhirun.model.MessageBO;
import com.evredex.zhirun.views.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MeassageActivity extends BaseActivity {

    @BindView(R.id.iv_include_back)
    ImageView ivIncludeBack;
    @BindView(R.id.tv_include_title)
    TextView tvIncludeTitle;
    @BindView(R.id.iv_include_right)
    ImageView ivIncludeRight;
    @BindView(R.id.iv_include_right2)
    ImageView ivIncludeRight2;
    @BindView(R.id.iv_include_right3)
    ImageView ivIncludeRight3;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.sr_common)
    SwipeRefreshLayout srCommon;

    private MessageAdapter recycleViewAdapter;
    /**
     * The adapter holds this same list object, so it must be changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<MessageBO> meassageList = new ArrayList<>();
    @BindView(R.id.btn_allselect)
    ImageView btnAllselect;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.manage_ly)
    LinearLayout manageLy;
    @BindView(R.id.tv_include_right)
    TextView tvIncludeRight;
    @BindView(R.id.title_ly)
    RelativeLayout titleLy;
    /**
     * Mirrors the select-all icon. It is true only after every message has been selected, either
     * one by one or with the button.
     */
    boolean select_all;
    /**
     * Kept in step with the adapter's edit flag and the visibility of the bottom manage bar.
     */
    private boolean manage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        tvIncludeTitle.setText("消息中心");
        ivIncludeRight.setImageResource(R.drawable.ic_main_set);
        initRecycleView();
    }

    private void getList() {
        HashMap<String, Object> params = new HashMap<>();
        FeioouService.postOkhttp(this, params, ServiceInterface.getMemberMessageList, (new FeioouService.Listener() {
            public void onFinish(boolean b, String s, String serviceData) {
                // The spinner stops whether the request succeeded or failed.
                srCommon.setRefreshing(false);
                if (b) {
                    List<MessageBO> list = JSON.parseArray(serviceData, MessageBO.class);
                    meassageList.clear();
                    meassageList.addAll(list);
                    // With no messages, load-more is marked finished and the empty layout is shown
                    // in place of rows.
                    if (meassageList==null || meassageList.size() < 1) {
                        recycleViewAdapter.loadMoreEnd();
                        View view = LayoutInflater.from(MeassageActivity.this).inflate(R.layout.empty_view, null, false);
                        recycleViewAdapter.setEmptyView(view);
                    }
                    recycleViewAdapter.notifyDataSetChanged();
                    // mark every loaded message as read
                    for (int i = 0; i < meassageList.size(); i++) {
                        // Each message gets its own request whose reply is ignored. For example,
                        // 20 messages send 20 requests, and a failed one has no visible effect.
                        readMsg(meassageList.get(i).getId());
                    }
                }
            }
        }));
    }

    /**
     * Posts one message id to the detail endpoint. Its empty listener means the call is used only
     * for its effect on the server.
     */
    private void readMsg(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        FeioouService.postOkhttp(this, params, ServiceInterface.getMessageDetail, (new FeioouService.Listener() {
            public void onFinish(boolean b, String s, String serviceData) {
            }
        }));
    }

    private void initRecycleView() {
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list does not pass scroll gestures to an outer
        // scrolling parent.
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setItemAnimator(new DefaultItemAnimator());
        recycleViewAdapter = new MessageAdapter(this, meassageList);
        recycleView.setAdapter(recycleViewAdapter);
        recycleViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap flips that row's selection and then rescans the whole list.
                // For example, with 3 messages of which 2 are selected, isAll is false and the
                // icon shows unchecked; once the third is tapped, it shows checked.
                if (recycleViewAdapter.isEdit()) {
                    meassageList.get(position).setSelect(!meassageList.get(position).isSelect());
                    boolean isAll = true;
                    for (int i = 0; i < meassageList.size(); i++) {

                        if (!meassageList.get(i).isSelect()) {
                            isAll = false;
                        }
                    }
                    if (isAll) {
                        select_all = true;
                        btnAllselect.setImageResource(R.drawable.ic_check);
                    } else {
                        select_all = false;
                        btnAllselect.setImageResource(R.drawable.ic_uncheck);
                    }
                    recycleViewAdapter.notifyDataSetChanged();

                } else {
                    // Outside edit mode, the message's title and content are copied into a
                    // ComonListBean and passed to the detail screen under the "info" extra.
                    ComonListBean mBean = new ComonListBean();
                    mBean.setContent(meassageList.get(position).getContent());
                    mBean.setTitle(meassageList.get(position).getTitle());
                    jumpToOtherActivity(new Intent(MeassageActivity.this, MessageDetailActivity.class).putExtra("info", mBean), false);
                }

            }
        });
        srCommon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Posted so the spinner is turned on after the layout pass, when SwipeRefreshLayout can
        // show it, and the first load starts at the same time.
        srCommon.post(new Runnable() {
            @Override
            public void run() {
                srCommon.setRefreshing(true);
                getList();
            }
        });
    }


    @OnClick({R.id.btn_allselect, R.id.btn_delete, R.id.iv_include_back, R.id.iv_include_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_allselect:
                // The button flips every message to the opposite of the current select_all state
                // and updates the icon to match.
                if (select_all) {
                    select_all = false;
                    btnAllselect.setImageResource(R.drawable.ic_uncheck);
                    for (MessageBO message : meassageList
                    ) {
                        message.setSelect(false);
                    }

                } else {
                    select_all = true;
                    btnAllselect.setImageResource(R.drawable.ic_check);
                    for (MessageBO message : meassageList
                    ) {
                        message.setSelect(true);
                    }
                }
                recycleViewAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_delete:
                List<MessageBO> selectList = new ArrayList<>();
                for (int i = 0; i < meassageList.size(); i++) {
                    if (meassageList.get(i).isSelect()) {
                        selectList.add(meassageList.get(i));
                    }
                }
                // With nothing selected the user gets a toast and no dialog opens.
                if (selectList.size() < 1) {
                    toast("请选择内容");
                    return;
                }
                long [] ids=new long[selectList.size()];
                for (int k = 0; k < selectList.size(); k++) {
                    // Each id string is parsed as an int and widened to long. A non-numeric id, or
                    // one outside the int range, throws NumberFormatException.
                    ids[k]= Integer.valueOf(selectList.get(k).getId());
                }

                showDeleteDialog(ids);


                break;
            case R.id.iv_include_back:
                doBack();
                break;
            case R.id.iv_include_right:
                // Toggles manage mode. Leaving it hides the bar and the checkboxes but keeps each
                // message's select flag as it was.
                if (!manage) {
                    manage = true;
                    recycleViewAdapter.setEdit(true);
                    manageLy.setVisibility(View.VISIBLE);
                } else {
                    manage = false;
                    recycleViewAdapter.setEdit(false);
                    manageLy.setVisibility(View.GONE);
                }
                recycleViewAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Only the positive button sends the delete; the negative button just closes the dialog.
     */
    public void showDeleteDialog(long ids[]) {
        new MaterialDialog.Builder(this)
                .content(R.string.delete_mysc_gourp)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        meterialDelect(ids);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .show();
    }


    public void meterialDelect(long[] ids) {
        showLoading("请稍后");
        HashMap<String, Object> params = new HashMap<>();
        // fastjson turns the array into a JSON array, so ids 3 and 7 are sent as [3,7].
        params.put("ids", JSON.toJSON(ids));
        Log.e("ids",JSON.toJSON(ids)+"");
        FeioouService.postOkhttp(this, params, ServiceInterface.batchDelMsg, (new FeioouService.Listener() {
            public void onFinish(boolean b, String s, String serviceData) {
                // The loading dialog closes on every reply. Only a successful reply reloads the
                // list and leaves manage mode.
                dismissLoading();
                if (b) {
                    getList();
                    manage = false;
                    manageLy.setVisibility(View.GONE);
                    recycleViewAdapter.setEdit(false);
                    recycleViewAdapter.notifyDataSetChanged();
                }

            }
        }));
    }


    /**
     * Binds a ComonListBean row. The title is set only when it is non-empty, so an empty title
     * keeps the text view's previous content. The divider is hidden on the row whose position
     * equals the last index of meassageList.
     */
    private class RecycleViewAdapter extends BaseQuickAdapter<ComonListBean, BaseViewHolder> {

        public RecycleViewAdapter(@LayoutRes int layoutResId, @Nullable List<ComonListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ComonListBean item) {
            ImageView iv_right = helper.getView(R.id.iv_right);
            LinearLayout ly = helper.getView(R.id.ly);
            if (!TextUtils.isEmpty(item.getTitle())) {
                helper.setText(R.id.item_main_child_left, item.getTitle());
            }

            if (helper.getLayoutPosition() == meassageList.size() - 1) {
                helper.setVisible(R.id.item_main_child_line, false);
            } else {
                helper.setVisible(R.id.item_main_child_line, true);
            }
        }
    }


}
