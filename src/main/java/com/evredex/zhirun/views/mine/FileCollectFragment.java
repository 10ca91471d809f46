/*
 * Shows the user's collected files from myCollect in a two-column grid, with pull-to-refresh,
 * paged load-more and batch delete. An EventBus event "SELECT_ITEM_FILE" with a boolean payload
 * toggles edit mode; in edit mode the management bar is shown and taps toggle selection instead of
 * opening FileDetailActivity. file_list is shared by the adapter, the tap handler, select-all and
 * delete. currentPage is advanced by load-more and reset to 1 by refresh, by the first load and
 * after a delete. onCreateView binds views and registers for events, onDestroyView unbinds, and
 * onDestroy unregisters, so event and network callbacks can arrive while the views are null.
 */
package com.evredex.zhirun.views.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.eventbus.EventBusEntity;
import com.evredex.zhirun.model.FileListBO;
import com.evredex.zhirun.utils.RecyclerViewUtil;
import com.evredex.zhirun.views.base.BaseSimpleFragment;
import com.evredex.zhirun.views.file.FileAdapter;
import com.evredex.zhirun.views.file.FileDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileCollectFragment extends BaseSimpleFragment {
    private FileAdapter mAdapter;
    private List<FileListBO> file_list = new ArrayList<>();
    /**
     * The 1-based page sent with each myCollect request.
     */
    private int currentPage = 1;
    RecyclerViewUtil mRecyclerViewUtil;


    public static FileCollectFragment newInstance() {
        return new FileCollectFragment();
    }

    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView; the view can be recreated many times in
        // one fragment lifetime, but unregistering happens only once.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity entity) {
        // Event ids other than this one are ignored.
        switch (entity.getId()) {
            case "SELECT_ITEM_FILE":
                // The views stay unbound from onDestroyView until onDestroy unregisters.
                if (manageLy == null) return;
                // The payload must be a Boolean: true enters edit mode and shows the bar, false
                // leaves it and hides the bar.
                if ((boolean)entity.getData()){
                    mAdapter.setEdit(true);
                    manageLy.setVisibility(View.VISIBLE);
                }else {
                    mAdapter.setEdit(false);
                    manageLy.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    protected void initView(View mView, Bundle bundle) {
        mAdapter = new FileAdapter(mActivity, file_list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap in edit mode flips one item, then rescans the list so the select-all
                // icon matches. For example, with 3 items and 2 selected, tapping the third sets
                // select_all to true.
                if (mAdapter.isEdit()) {
                    file_list.get(position).setSelect(!file_list.get(position).isSelect());
                    boolean allSelected = true;
                    for (int i = 0; i < file_list.size(); i++) {
                        if (!file_list.get(i).isSelect()) {
                            allSelected = false;
                        }
                    }
                    if (allSelected) {
                        select_all=true;
                        btnAllselect.setImageResource(R.mipmap.checkbox_checked);
                    } else {
                        select_all=false;
                        btnAllselect.setImageResource(R.mipmap.checkbox_normal);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Outside edit mode the file opens, keyed by its datafileId, with its name as
                    // the title.
                    mActivity.jumpToOtherActivity(new Intent(mActivity, FileDetailActivity.class)
                            .putExtra("datafileId", file_list.get(position).getDatafileId())
                            .putExtra("title", file_list.get(position).getFileName()), false);
                }

            }
        });

        // Two columns per row.
        rvCommonGroup.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rvCommonGroup.setAdapter(mAdapter);
        mRecyclerViewUtil = new RecyclerViewUtil(rvCommonGroup);
        mRecyclerViewUtil.setRecyclerViewLoadMoreListener(new RecyclerViewUtil.RecyclerViewLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and getList sends whatever currentPage
                // holds.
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
        // Deferred to a later main-thread message so the first load starts after initView returns.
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
    protected int getLayoutId() {
        return R.layout.fragment_collect_file;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @BindView(R.id.sr_common)
    SwipeRefreshLayout srCommon;
    @BindView(R.id.rv_common_group)
    RecyclerView rvCommonGroup;
    @BindView(R.id.btn_allselect)
    ImageView btnAllselect;
    @BindView(R.id.manage_ly)
    LinearLayout manageLy;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view the base class inflated, so it comes after super; the fields stay
        // valid until onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // The guard stops double registration, which EventBus rejects with an exception, when the
        // view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here the bound fields are null, which is why the callbacks check srCommon and
        // manageLy before using them.
        unbinder.unbind();
    }
    /**
     * Returns without a request if there is no host activity, if it is finishing or destroyed, or
     * if the fragment is detached. isDestroyed only exists from API 17, hence the version check.
     */
    public void getList() {
        if (getActivity() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (getActivity().isDestroyed() || getActivity().isFinishing())) {
            return;
        }

        if (!isAdded()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "2");
        final int page = currentPage;
        FeioouService.postOkhttp(mActivity, params, ServiceInterface.myCollect, currentPage,
                new FeioouService.Listener() {
                    @Override
                    public void onFinish(boolean success, String msg, String data) {
                        // The reply can arrive after onDestroyView has cleared this field.
                        if (srCommon != null)
                            srCommon.setRefreshing(false);

                        if (success) {

                            List<FileListBO> plist = JSON.parseArray(data, FileListBO.class);
                            // Page 1 replaces the list. Clearing happens before the null check, so
                            // a page-1 reply with no data still empties it. The page is the one this
                            // request asked for.
                            if (page == 1) {
                                file_list.clear();
                            }
                            if (plist == null) {
                                plist = new ArrayList<>();
                            }
                            // Fewer than 10 rows marks the last page: a reply of 7 ends load-more,
                            // while exactly 10 leaves it on for the next page.
                            if (plist.size() < 10) {
                                mAdapter.loadMoreEnd();
                            }
                            file_list.addAll(plist);
                            // If the list is still empty after merging, load-more is ended and the
                            // empty view is shown.
                            if (file_list == null || file_list.size() < 1) {
                                mAdapter.loadMoreEnd();
                                View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null, false);
                                mAdapter.setEmptyView(emptyView);
                            }
                        } else {
                            // A failed request ends load-more so the footer does not keep
                            // retrying.
                            mAdapter.loadMoreEnd();
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
        );

    }

    @OnClick({R.id.btn_allselect, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_allselect:
                // Toggles every item, and the icon follows the select_all flag that the tap
                // handler also maintains.
                if (select_all){
                    select_all=false;
                    btnAllselect.setImageResource(R.mipmap.checkbox_normal);
                    for (FileListBO bo:file_list
                         ) {
                        bo.setSelect(false);
                    }
                }else {
                    select_all=true;
                    btnAllselect.setImageResource(R.mipmap.checkbox_checked);
                    for (FileListBO bo:file_list
                         ) {
                        bo.setSelect(true);
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_delete:
                List<FileListBO> deletePros = new ArrayList<>();
                for (int i = 0; i < file_list.size(); i++) {
                    if (file_list.get(i).isSelect()) {
                        deletePros.add(file_list.get(i));
                    }
                }
                // Nothing selected means no dialog, just a prompt.
                if (deletePros.size() < 1) {
                    mActivity.toast("请选择内容");
                    return;
                }
                long[] ids = new long[deletePros.size()];
                for (int i = 0; i < deletePros.size(); i++) {
                    // Each id string is parsed as an int and widened to long. A non-numeric id, or
                    // one beyond int range, throws NumberFormatException here.
                    ids[i] = Integer.valueOf(deletePros.get(i).getId());
                }
                showDeleteDialog(ids);
                break;
        }
    }

    /**
     * True when every item is selected; it is written by both the tap handler and the select-all
     * button.
     */
    boolean select_all=false;

    /**
     * Only the positive button leads to deletion; the negative callback does nothing.
     */
    public void showDeleteDialog(final long[] id) {
        new MaterialDialog.Builder(mActivity)
                .content(R.string.delete_mysc_gourp)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        meterialDelect(id);

                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        })
                .show();

    }

    /**
     * On success it reloads from page 1, hides the bar and leaves edit mode. On failure it only
     * dismisses the loading dialog, keeping the selection and edit mode.
     */
    public void meterialDelect(long[] id) {
        showLoading("请稍后");
        HashMap<String, Object> map = new HashMap<>();
        // The long array is converted to a JSON array, so ids 3 and 7 are sent as [3,7].
        map.put("ids", JSON.toJSON(id));
        FeioouService.postOkhttp(mActivity, map, ServiceInterface.batchDelMyCollect, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean success, String msg, String data) {
                dismissLoading();
                if (success) {
                    currentPage=1;
                    getList();
                    if (manageLy != null)
                        manageLy.setVisibility(View.GONE);
                    mAdapter.setEdit(false);
                    mAdapter.notifyDataSetChanged();

                }
            }
        });
    }
}
