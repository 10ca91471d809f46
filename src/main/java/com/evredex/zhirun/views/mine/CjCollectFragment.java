/*
 * Shows the user's collected items of type "1" as a paged list with pull-to-refresh and an edit
 * mode for deleting several items at once. getList fetches one page at a time using currentPage:
 * page 1 replaces cj_list and later pages are appended, and the adapter is notified after each
 * change. An EventBus event with id "SELECT_ITEM_CJ" switches edit mode on or off and shows or
 * hides the manage bar. In edit mode a tap toggles an item's selection instead of opening its
 * detail screen. The delete button gathers the selected ids, asks for confirmation, posts them,
 * then reloads page 1 and leaves edit mode.
 */
package com.evredex.zhirun.views.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.evredex.zhirun.model.CjListBO;
import com.evredex.zhirun.utils.RecyclerViewUtil;
import com.evredex.zhirun.views.base.BaseSimpleFragment;
import com.evredex.zhirun.views.cj.CjDetailActivity;
import com.evredex.zhirun.views.cj.CjListSingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CjCollectFragment extends BaseSimpleFragment {


    @BindView(R.id.rv_common_group)
    RecyclerView mRvCommonGroup;
    /**
     * Wraps the RecyclerView so it can report when more rows are needed; it is created in
     * initView.
     */
    RecyclerViewUtil mRecyclerViewUtil;
    private CjListSingAdapter mSingAdapter;

    @BindView(R.id.sr_common)
    SwipeRefreshLayout mSrCommon;

    @BindView(R.id.btn_allselect)
    ImageView btnAllselect;
    Unbinder unbinder;

    /**
     * Whether the all-select checkbox is currently shown as checked. Item taps and the all-select
     * button keep it in step with the items.
     */
    boolean select_all;

    /**
     * The adapter is built over this list. The code changes it in place and then notifies the
     * adapter, so the list is never replaced with a new object.
     */
    private List<CjListBO> cj_list = new ArrayList<>();
    /**
     * 1-based page index sent with each request. It is reset to 1 before every full reload and
     * raised by one before each load-more.
     */
    private int currentPage = 1;

    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.manage_ly)
    LinearLayout manageLy;

    public static CjCollectFragment newInstance() {
        return new CjCollectFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreateView. Because that registration checks
        // isRegistered first, rebuilding the view without destroying the fragment does not
        // register it twice.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity event) {
        // Event ids are compared as strings; events with any other id are ignored.
        switch (event.getId()) {
            case "SELECT_ITEM_CJ":
                // The views stay unbound from onDestroyView until onDestroy unregisters.
                if (manageLy == null) return;
                // The event data must be a Boolean. True turns edit mode on and shows the manage
                // bar; false turns it off and hides the bar.
                if ((Boolean) event.getData()) {
                    mSingAdapter.setEdit(true);
                    manageLy.setVisibility(View.VISIBLE);
                } else {
                    mSingAdapter.setEdit(false);
                    manageLy.setVisibility(View.GONE);
                }
                // Redraws every row so each one picks up the adapter's new edit state.
                mSingAdapter.notifyDataSetChanged();
                break;

        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cj_content;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        mSingAdapter = new CjListSingAdapter(mActivity, cj_list);

        mSingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // In edit mode a tap flips the item's selection, then checks every item. cnt
                // starts at 1 and drops to 0 at any unselected item, so the checkbox is checked
                // only when all items are selected; for example, 3 items with 2 selected leave it
                // unchecked.
                if (mSingAdapter.isEdit()) {
                    cj_list.get(position).setSelect(!cj_list.get(position).isSelect());
                    int cnt = 1;
                    for (int i = 0; i < cj_list.size(); i++) {
                        if (cj_list.get(i).isSelect() == false) {
                            cnt = 0;
                        }
                    }
                    if (cnt != 0) {
                        select_all = true;
                        btnAllselect.setImageResource(R.mipmap.checkbox_checked);
                    } else {
                        select_all = false;
                        btnAllselect.setImageResource(R.mipmap.checkbox_normal);
                    }
                    mSingAdapter.notifyDataSetChanged();
                } else {
                    // Outside edit mode, a tap opens the detail screen and passes the item's sence
                    // id under "cj_id".
                    mActivity.jumpToOtherActivity(new Intent(mActivity, CjDetailActivity.class).putExtra("cj_id", cj_list.get(position).getSenceId()), false);
                }
            }
        });

        mRvCommonGroup.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvCommonGroup.setAdapter(mSingAdapter);
        mRecyclerViewUtil = new RecyclerViewUtil(mRvCommonGroup);

        mRecyclerViewUtil.setRecyclerViewLoadMoreListener(new RecyclerViewUtil.RecyclerViewLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before fetching, and because it is no longer 1, getList
                // appends the result rather than replacing the list.
                currentPage++;
                getList();
            }
        });

        mSrCommon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, which makes getList clear the list before
                // adding.
                currentPage = 1;
                getList();
            }
        });

    }

    /**
     * Requests the page in currentPage and merges the reply into cj_list. It returns early when
     * there is no activity, when the activity is finishing or destroyed (checked only on API 17
     * and up, where isDestroyed exists), or when the fragment is not added.
     */
    public void getList() {
        if (getActivity() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (getActivity().isDestroyed() || getActivity().isFinishing())) {
            // 在Activity销毁或退出前,不在进行更新UI操作.
            return;
        }
        if (!isAdded()) {
            // 不在Activity中,不进行后续执行的UI操作.
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        // Sends type "1" together with currentPage; the reply is handled in onFinish.
        FeioouService.postOkhttp(mActivity, map, ServiceInterface.myCollect, currentPage, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isok, String message, String json) {
                // The views may already be unbound when the reply arrives, so the spinner is only
                // stopped while mSrCommon is still bound.
                if (mSrCommon != null)
                    mSrCommon.setRefreshing(false);
                if (isok) {

                    List<CjListBO> a = JSON.parseArray(json, CjListBO.class);
                    if (currentPage == 1)
                        cj_list.clear();
                    // A reply with no list counts as an empty page.
                    if (a == null) {
                        a = new ArrayList<>();
                    }
                    // A page with fewer than 10 items is treated as the last one and stops
                    // load-more; for example, 7 items end paging while 10 leave it open.
                    if (a.size() < 10) {
                        mSingAdapter.loadMoreEnd();
                    }
                    cj_list.addAll(a);
                    // When the whole list is empty, load-more is ended and a freshly inflated
                    // empty view is set on the adapter.
                    if (cj_list == null || cj_list.size() < 1) {
                        mSingAdapter.loadMoreEnd();
                        View viewEmpty = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null, false);
                        mSingAdapter.setEmptyView(viewEmpty);
                    }
                } else {
                    // A failed request also ends load-more, so scrolling does not keep retrying.
                    mSingAdapter.loadMoreEnd();
                }
                mSingAdapter.notifyDataSetChanged();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields; unbinder is released again in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Registration is guarded because onCreateView can run again for the same fragment while
        // it is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Posting delays the first load until after the current layout pass. The null check covers
        // the case where the view was unbound before the post runs.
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
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null, which is why later callbacks check manageLy and
        // mSrCommon for null.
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

    @OnClick({R.id.btn_allselect, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_allselect:
                // Sets every item to the opposite of select_all and swaps the checkbox image to
                // match.
                if (select_all) {
                    select_all = false;
                    btnAllselect.setImageResource(R.mipmap.checkbox_normal);
                    for (CjListBO a : cj_list) {
                        a.setSelect(false);
                    }
                } else {
                    select_all = true;
                    btnAllselect.setImageResource(R.mipmap.checkbox_checked);
                    for (CjListBO a : cj_list) {
                        a.setSelect(true);
                    }
                }
                mSingAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_delete:
                // Collects the selected items; if none are selected, a toast is shown and nothing
                // else happens.
                List<CjListBO> a = new ArrayList<>();
                for (int i = 0; i < cj_list.size(); i++) {
                    if (cj_list.get(i).isSelect() == true) {
                        a.add(cj_list.get(i));
                    }
                }
                if (a.size() < 1) {
                    mActivity.toast("请选择内容");
                    return;
                }
                // Copies the selected items' ids into an array, in list order, to pass to the
                // dialog.
                long ids[] = new long[a.size()];
                for (int i = 0; i < a.size(); i++) {
                    ids[i] = Integer.valueOf(a.get(i).getId());
                }

                showDeleteDialog(ids);
                break;
        }
    }

    /**
     * Only the positive button sends the delete; the negative button just closes the dialog.
     */
    public void showDeleteDialog(final long[] id) {
        new MaterialDialog.Builder(mActivity).content(R.string.delete_mysc_gourp).positiveText(R.string.confirm).negativeText(R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                meterialDelect(id);
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        }).show();

    }

    /**
     * Shows a loading indicator and posts the ids. On success it reloads page 1, hides the manage
     * bar and leaves edit mode; on failure it only dismisses the indicator.
     */
    public void meterialDelect(long[] id) {
        showLoading("请稍后");
        Map<String, Object> params = new HashMap<String, Object>();
        // fastjson turns the long array into a JSON array, so ids 3 and 8 are sent as [3,8].
        params.put("ids", JSON.toJSON(id));
        FeioouService.postOkhttp(mActivity, params, ServiceInterface.batchDelMyCollect, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isok, String message, String json) {
                dismissLoading();
                if (isok) {
                    currentPage = 1;
                    getList();
                    if (manageLy != null)
                        manageLy.setVisibility(View.GONE);
                    mSingAdapter.setEdit(false);
                    mSingAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
