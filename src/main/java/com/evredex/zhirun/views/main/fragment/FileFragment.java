/*
 * Shows two switchable paged lists, recommended files in a two-column grid and topics in a single
 * column, each filtered by rows of labels that one category request fills. getSort runs from
 * initData and builds the format, category and topic label lists. Label clicks and tab clicks set
 * the filter fields and reset a page counter, then call getList or getZtList. Each list has its
 * own page counter, backing list and adapter: load-more raises the counter, while refresh, tab
 * switches and onResume set it back to 1, and the reply handler clears the backing list only when
 * the counter is 1. setExpand switches the category and topic rows together between their first
 * eight labels and their full lists, and isexpand records which one is showing.
 */
package com.evredex.zhirun.views.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.FileBO;
import com.evredex.zhirun.model.FileGsClass;
import com.evredex.zhirun.model.FileListBO;
import com.evredex.zhirun.model.FileZtBO;
import com.evredex.zhirun.utils.RecyclerViewUtil;
import com.evredex.zhirun.views.base.BaseSimpleFragment;
import com.evredex.zhirun.views.file.FileAdapter;
import com.evredex.zhirun.views.file.FileDetailActivity;
import com.evredex.zhirun.views.file.FileZtAdapter;
import com.evredex.zhirun.views.file.ZtDetailActivity;
import com.evredex.zhirun.views.login.UserManager;
import com.evredex.zhirun.views.main.WebDataActivity;
import com.evredex.zhirun.views.search.SearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FileFragment extends BaseSimpleFragment {
    @BindView(R.id.rv_common_group)
    RecyclerView mRvCommonGroup;
    @BindView(R.id.sr_common)
    SwipeRefreshLayout mSrCommon;
    /**
     * Set in onCreateView and released in onDestroyView. After release the bound view fields are
     * null, which is what the reply handlers test for.
     */
    Unbinder unbinder;
    @BindView(R.id.labels_gs)
    LabelsView labelsGs;
    @BindView(R.id.labels_sort)
    LabelsView labelsSort;
    @BindView(R.id.labels_sort_zt)
    LabelsView labelsSortZt;
    @BindView(R.id.sort_tj)
    LinearLayout sortTj;
    @BindView(R.id.name_tj)
    TextView nameTj;
    @BindView(R.id.line1)
    ImageView line1;
    @BindView(R.id.sort_zt)
    LinearLayout sortZt;
    @BindView(R.id.name_zt)
    TextView nameZt;
    @BindView(R.id.line2)
    ImageView line2;
    @BindView(R.id.sort_more_zt)
    ImageView sortMoreZt;
    @BindView(R.id.sort_more)
    ImageView sortMore;
    @BindView(R.id.ly_labels)
    RelativeLayout lyLabels;
    @BindView(R.id.sr_common_zt)
    SwipeRefreshLayout mSrCommonZt;
    @BindView(R.id.rv_common_group_zt)
    RecyclerView rvCommonGroupZt;
    @BindView(R.id.ly_gs)
    LinearLayout lyGs;

    private FileAdapter mAdapter;

    /**
     * The item click handler reads entries from this list by adapter position, so it has to stay
     * in step with what the grid shows. getList clears it only for page 1 and otherwise appends.
     */
    private List<FileListBO> file_list = new ArrayList<>();
    /**
     * Page number sent with getList, starting at 1. The reply handler reads this field when the
     * reply arrives, not when the request was sent, to decide between clearing and appending.
     */
    private int currentPage=1;
    /**
     * Both are null until a format or category label is clicked. getList leaves fileType out for
     * the "全部" entry and sends typeId as it stands.
     */
    private String mFileType,mTypeId;

    /**
     * Topic counterpart of file_list. It is cleared on page 1 and appended to on later pages by
     * getZtList.
     */
    private List<FileZtBO> file_zt_list = new ArrayList<>();
    /**
     * Topic page counter, handled the same way as currentPage but by its own load-more, refresh
     * and tab paths.
     */
    private int currentZtPage=1;
    /**
     * Topic filter id, taken from mSortZt at the clicked label position. It stays null until a
     * topic label is clicked.
     */
    private String mTypeZtId;


    /**
     * Format labels. Each holds one value of the reply's suffix map, with "全部" put in at index 0,
     * and a label position indexes this list directly.
     */
    private List<FileGsClass> mClasses = new ArrayList<>();
    /**
     * Category labels with "全部" at index 0. Both the collapsed row (first eight) and the expanded
     * row (all) are prefixes of this list, so a label position is always a valid index here.
     */
    private List<FileGsClass> mSort = new ArrayList<>();
    /**
     * Topic category labels, built and indexed the same way as mSort but from the reply's topic
     * list.
     */
    private List<FileGsClass> mSortZt = new ArrayList<>();
    private FileZtAdapter mZtAdapter;

    /**
     * One helper per list. Its load-more callback raises that list's page counter before
     * requesting.
     */
    RecyclerViewUtil mRecyclerViewUtil,mZtRecyclerViewUtil;

    /**
     * True while the rows show their full lists. Both the recommended and topic rows share this
     * one flag, so expanding or collapsing one does the same to the other.
     */
    boolean isexpand = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_file;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        /**推荐资料开始**/
        mAdapter = new FileAdapter(mActivity, file_list);
        // Opens the detail screen with the datafileId and file name of the tapped item.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mActivity.jumpToOtherActivity(new Intent(mActivity,
                        FileDetailActivity.class).putExtra("datafileId", file_list.get(position).getDatafileId()).putExtra("title",file_list.get(position).getFileName()),false);
            }
        });
        mRvCommonGroup.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRvCommonGroup.setAdapter(mAdapter);

        mRecyclerViewUtil = new RecyclerViewUtil(mRvCommonGroup);

        mRecyclerViewUtil.setRecyclerViewLoadMoreListener(new RecyclerViewUtil.RecyclerViewLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is raised before the request, so the handler sees a page above 1 and
                // appends instead of clearing.
                currentPage++;
                getList(mFileType,mTypeId);
            }
        });
        mSrCommon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the reply handler clear the old items before adding the
                // fresh first page.
                currentPage = 1;
                getList(mFileType,mTypeId);
            }
        });
        /**推荐资料结束**/

        /**专题开始**/
        mZtAdapter = new FileZtAdapter(mActivity, file_zt_list);
        mZtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the topic screen with the id and name of the tapped topic.
                mActivity.jumpToOtherActivity(new Intent(mActivity,
                        ZtDetailActivity.class).putExtra("topic_id", file_zt_list.get(position).getTopicId()).putExtra("topic_name",file_zt_list.get(position).getTopicName()),false);
            }
        });
        rvCommonGroupZt.setLayoutManager(new GridLayoutManager(mActivity, 1));
        rvCommonGroupZt.setAdapter(mZtAdapter);

        mZtRecyclerViewUtil = new RecyclerViewUtil(rvCommonGroupZt);

        mZtRecyclerViewUtil.setRecyclerViewLoadMoreListener(new RecyclerViewUtil.RecyclerViewLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Same order as the recommended list: raise the counter first so the reply is
                // appended.
                currentZtPage++;
                getZtList(mTypeZtId);
            }
        });
        mSrCommonZt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes getZtList's handler replace the topic list rather than append to
                // it.
                currentZtPage = 1;
                getZtList(mTypeZtId);
            }
        });
        /**专题结束**/
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Handler is created on the main thread in onResume, so the posted block runs there
        // after onResume returns. Both lists reload from page 1 with whatever filters were last
        // chosen, on every resume.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                currentPage = 1;
                getList(mFileType,mTypeId);
                currentZtPage = 1;
                getZtList(mTypeZtId);
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // The label listeners below are registered at once, but the rows get their labels only
        // when getSort's reply arrives.
        getSort();
        labelsGs.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Clearing before setSelects keeps a single format selected.
                labelsGs.clearAllSelect();
                labelsGs.setSelects(position);
                // Changing the format keeps the category and starts again from page 1, like the
                // category and topic listeners.
                currentPage = 1;
                // Index 0 holds "全部", which getList turns into no fileType parameter.
                mFileType = mClasses.get(position).getTypeName();
                getList(mFileType,mTypeId);
            }
        });
        labelsSort.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                labelsSort.clearAllSelect();
                // Single selection, like the format row.
                labelsSort.setSelects(position);
                currentPage = 1;
                mTypeId = mSort.get(position).getTypeId();
                // Saved so setExpand can highlight the same label again after it rebuilds the row.
                now_sort_postion = position;
                getList(mFileType,mTypeId);
            }
        });
        labelsSortZt.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Single selection in the topic row.
                labelsSortZt.clearAllSelect();
                labelsSortZt.setSelects(position);
                currentZtPage = 1;
                mTypeZtId = mSortZt.get(position).getTypeId();
                // Used by setExpand to restore this highlight when the topic row is rebuilt.
                now_sort_postion_zt = position;
                getZtList(mTypeZtId);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler against the returned view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 0 for the recommended tab and 1 for the topic tab. Only the search button reads it, and
     * since it starts at 0, search opens in the recommended mode until the topic tab is picked.
     */
    private int sort_type;
    /**
     * One handler serves six views, told apart by id.
     */
    @OnClick({R.id.sort_tj, R.id.sort_zt, R.id.sort_more, R.id.sort_more_zt,R.id.search,R.id.btn_filedefind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_filedefind:
                // When isLogin returns false, only the login screen it opens is shown.
                if(!UserManager.isLogin(mActivity)){
                    return;
                }
                // On API 33 and above only READ_MEDIA_IMAGES is checked. Below that, both external
                // storage read and write are checked. If a permission is missing, a dialog is
                // shown and the page is not opened, so the user has to tap again once it is
                // granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_MEDIA_IMAGES) !=
                            PackageManager.PERMISSION_GRANTED) {
                        mActivity.showPowerDialog("生成功能需要授权手机的存储读写权限",new String[]{Manifest.permission.READ_MEDIA_IMAGES});
                        return;
                    }
                } else {
                    //申请存储读写权限
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        mActivity.showPowerDialog("生成功能需要授权手机的存储读写权限",new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        return;
                    }
                }
                // Opens the web page in WebDataActivity with the logged-in user's token added as a
                // query parameter.
                mActivity.jumpToOtherActivity(new Intent(mActivity,WebDataActivity.class).putExtra("url","https://app.example/gpt#/solving/resource?jump=app&token="+UserManager.getUser().getToken()), false);
                break;
            case R.id.search:
                // The search_type extra mirrors sort_type: 0 searches recommended files and 1
                // searches topics.
                if(sort_type==0) {
                    mActivity.jumpToOtherActivity(new Intent(mActivity, SearchActivity.class).putExtra("search_type", 0), false);
                }else{
                    mActivity.jumpToOtherActivity(new Intent(mActivity, SearchActivity.class).putExtra("search_type", 1), false);
                }
                break;
            case R.id.sort_more:
            case R.id.sort_more_zt:
                // Passing the current flag toggles it: when the rows are expanded (true), they
                // collapse, and otherwise they expand.
                setExpand(isexpand);
                break;
            case R.id.sort_tj:
                sort_type=0;
                // Passing true collapses both rows to their first eight labels, so switching tabs
                // always leaves the rows collapsed.
                setExpand(true);
                nameTj.setTextColor(Color.parseColor("#000000"));
                nameZt.setTextColor(Color.parseColor("#333333"));
                nameTj.setTextSize(15);
                nameZt.setTextSize(13);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                mSrCommon.setVisibility(View.VISIBLE);
                mSrCommonZt.setVisibility(View.GONE);
                // Both tab branches hide the format labels and lyGs. Only the category row for the
                // chosen tab stays visible.
                labelsGs.setVisibility(View.GONE);
                lyGs.setVisibility(View.GONE);
                labelsSort.setVisibility(View.VISIBLE);
                labelsSortZt.setVisibility(View.GONE);
                // Switching tabs reloads that tab's list from page 1 with its current filter.
                currentPage = 1;
                getList(mFileType,mTypeId);
                break;
            case R.id.sort_zt:
                sort_type=1;
                setExpand(true);
                nameTj.setTextColor(Color.parseColor("#333333"));
                nameZt.setTextColor(Color.parseColor("#000000"));
                nameTj.setTextSize(13);
                nameZt.setTextSize(15);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                mSrCommon.setVisibility(View.GONE);
                mSrCommonZt.setVisibility(View.VISIBLE);
                labelsGs.setVisibility(View.GONE);
                lyGs.setVisibility(View.GONE);
                labelsSort.setVisibility(View.GONE);
                labelsSortZt.setVisibility(View.VISIBLE);
                // Resets the topic counter so the reply replaces the topic list.
                currentZtPage = 1;
                getZtList(mTypeZtId);
                break;
        }
    }

    /**
     * Index of the last clicked category label in mSort and of the topic label in mSortZt. Both
     * start at 0.
     */
    private int now_sort_postion,now_sort_postion_zt;
    /**
     * The argument means "collapse". With true, the rows show at most eight labels and the down
     * icon, and isexpand becomes false. With false, the rows show every label and the up icon, and
     * isexpand becomes true.
     */
    public void setExpand(boolean isexpand){
        if(isexpand){
            this.isexpand = false;
            sortMore.setImageResource(R.drawable.ic_file_down);
            sortMoreZt.setImageResource(R.drawable.ic_file_down);
            List<FileGsClass> sortLabels = new ArrayList<>();
            // With 12 categories, labels 0 to 7 are shown. With 5, all 5 are shown.
            if(mSort.size()>8) {
                for (int i = 0; i < 8; i++) {
                    sortLabels.add(mSort.get(i));
                }
            }else{
                for (int i = 0; i < mSort.size(); i++) {
                    sortLabels.add(mSort.get(i));
                }
            }
            labelsSort.setLabels(sortLabels, new LabelsView.LabelTextProvider<FileGsClass>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, FileGsClass data) {
                    return data.getTypeName();
                }
            });
            // The saved selection is restored only when it is among the eight shown. For example,
            // with position 10 selected, collapsing highlights nothing while mTypeId still filters
            // by that category.
            if(now_sort_postion<8) {
                labelsSort.setSelects(now_sort_postion);
            }


            // Same truncation to eight for the topic row.
            List<FileGsClass> sortZtLabels = new ArrayList<>();
            if(mSortZt.size()>8){
                for (int i = 0; i < 8; i++) {
                    sortZtLabels.add(mSortZt.get(i));
                }
            }else {
                for (int i = 0; i < mSortZt.size(); i++) {
                    sortZtLabels.add(mSortZt.get(i));
                }
            }
            labelsSortZt.setLabels(sortZtLabels, new LabelsView.LabelTextProvider<FileGsClass>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, FileGsClass data) {
                    return data.getTypeName();
                }
            });
            if(now_sort_postion_zt<8) {
                labelsSortZt.setSelects(now_sort_postion_zt);
            }

        }else{
            this.isexpand = true;
            sortMore.setImageResource(R.drawable.ic_file_up);
            sortMoreZt.setImageResource(R.drawable.ic_file_up);
            // The expanded form copies every category, so label positions stay equal to mSort
            // indices.
            List<FileGsClass> sortLabels = new ArrayList<>();
            for (int i = 0; i < mSort.size(); i++) {
                sortLabels.add(mSort.get(i));
            }
            labelsSort.setLabels(sortLabels, new LabelsView.LabelTextProvider<FileGsClass>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, FileGsClass data) {
                    return data.getTypeName();
                }
            });
            // Guards against a saved index past the end, for instance after getSort rebuilt mSort
            // with fewer entries.
            if(now_sort_postion<mSort.size()) {
                labelsSort.setSelects(now_sort_postion);
            }
            List<FileGsClass> sortZtLabels = new ArrayList<>();
            for (int i = 0; i < mSortZt.size(); i++) {
                sortZtLabels.add(mSortZt.get(i));

            }
            labelsSortZt.setLabels(sortZtLabels, new LabelsView.LabelTextProvider<FileGsClass>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, FileGsClass data) {
                    return data.getTypeName();
                }
            });
            if(now_sort_postion_zt<mSortZt.size()) {
                labelsSortZt.setSelects(now_sort_postion_zt);
            }
        }
    }

    public void getSort() {
        // Three guards skip the request when there is no host activity, when the activity is
        // destroyed or finishing (isDestroyed needs API 17), or when the fragment is not added.
        // getList and getZtList use the same guards.
        if (getActivity() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getActivity().isDestroyed() || getActivity().isFinishing()) {
                return;
            }
        }
        if (!isAdded()) {
            return;
        }
        // The category request sends no parameters.
        HashMap<String, Object> paramMap = new HashMap<>();
        FeioouService.postOkhttp(mActivity, paramMap, ServiceInterface.getTopicCategory,
                new FeioouService.Listener() {
                    @Override
                    public void onFinish(boolean isSuccess, String message, String data) {
                        // The null checks cover a reply that arrives after onDestroyView, because
                        // ButterKnife's unbind clears the bound view fields. Such a reply is dropped;
                        // the next view asks again from initData.
                        if (mSrCommon != null) {
                            mSrCommon.setRefreshing(false);
                        }
                        if (labelsGs == null) {
                            return;
                        }
                        if (isSuccess) {
                            // A single reply carries all three sources: the suffix map for
                            // formats, the type list for categories and the topic list for topic
                            // categories.
                            FileBO fileBO = JSON.parseObject(data, FileBO.class);

                            mClasses.clear();

                            // Labels follow the map's key iteration order. Only the values become
                            // label names, and no typeId is set on these entries.
                            for (String key : fileBO.getSuffixList().keySet()) {
                                FileGsClass fileGsClass = new FileGsClass();
                                fileGsClass.setTypeName(fileBO.getSuffixList().get(key));
                                mClasses.add(fileGsClass);
                            }
                            FileGsClass fileGsClass0 = new FileGsClass();
                            fileGsClass0.setTypeName("全部");
                            // "全部" is put in at index 0 and selected below, so "all formats" is
                            // the default.
                            mClasses.add(0,fileGsClass0);

                            labelsGs.setLabels(mClasses, new LabelsView.LabelTextProvider<FileGsClass>() {
                                @Override
                                public CharSequence getLabelText(TextView label, int position, FileGsClass data) {
                                    return data.getTypeName();
                                }
                            });
                            labelsGs.setSelects(0);

                            mSort.clear();
                            // Contents are replaced in place, so the field keeps the same list
                            // object that setExpand and the label listeners read.
                            mSort.addAll(fileBO.getTypeList());
                            FileGsClass fileGsClass = new FileGsClass();
                            fileGsClass.setTypeName("全部");
                            mSort.add(0,fileGsClass);
                            // With more than eight categories, the more button appears and the row
                            // starts collapsed to the first eight. For example, 11 entries (10
                            // from the reply plus "全部") show 8 labels.
                            if(mSort.size()>8){
                                sortMore.setVisibility(View.VISIBLE);
                                isexpand = false;
                                List<FileGsClass> sortLabels = new ArrayList<>();
                                for (int i = 0; i < 8; i++) {
                                    sortLabels.add(mSort.get(i));
                                }
                                labelsSort.setLabels(sortLabels, new LabelsView.LabelTextProvider<FileGsClass>() {
                                    @Override
                                    public CharSequence getLabelText(TextView label, int position, FileGsClass data) {
                                        return data.getTypeName();
                                    }
                                });
                            }else {
                                sortMore.setVisibility(View.GONE);
                                // Eight or fewer entries fit without collapsing, so the whole list
                                // is set and the more button is hidden.
                                labelsSort.setLabels(mSort, new LabelsView.LabelTextProvider<FileGsClass>() {
                                    @Override
                                    public CharSequence getLabelText(TextView label, int position, FileGsClass data) {
                                        return data.getTypeName();
                                    }
                                });
                            }
                            // Highlights the "全部" label.
                            labelsSort.setSelects(0);

                            mSortZt.clear();
                            mSortZt.addAll(fileBO.getTopicList());
                            FileGsClass fileGsClass1 = new FileGsClass();
                            fileGsClass1.setTypeName("全部");
                            mSortZt.add(0,fileGsClass1);
                            if(mSortZt.size()>8){
                                sortMoreZt.setVisibility(View.VISIBLE);
                                // This also writes the shared isexpand flag, so the topic branch
                                // and the category branch both leave it false.
                                isexpand = false;
                                List<FileGsClass> sortZtLabels = new ArrayList<>();
                                for (int i = 0; i < 8; i++) {
                                    sortZtLabels.add(mSortZt.get(i));
                                }
                                labelsSortZt.setLabels(sortZtLabels, new LabelsView.LabelTextProvider<FileGsClass>() {
                                    @Override
                                    public CharSequence getLabelText(TextView label, int position, FileGsClass data) {
                                        return data.getTypeName();
                                    }
                                });
                            }else {
                                sortMoreZt.setVisibility(View.GONE);
                                labelsSortZt.setLabels(mSortZt, new LabelsView.LabelTextProvider<FileGsClass>() {
                                    @Override
                                    public CharSequence getLabelText(TextView label, int position, FileGsClass data) {
                                        return data.getTypeName();
                                    }
                                });
                            }
                            // Highlights the "全部" topic label.
                            labelsSortZt.setSelects(0);
                        }
                    }
                });

    }

    public void getList(String fileType,String typeId){
        if (getActivity() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getActivity().isDestroyed() || getActivity().isFinishing()) {
                return;
            }
        }
        if (!isAdded()) {
            return;
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        // The format is sent only when it is not "全部". The initial null also passes this test and
        // is put into the map.
        if(!"全部".equals(fileType)) {
            paramMap.put("fileType", fileType);
        }
        paramMap.put("typeId", typeId);
        // isSuggest is always "1" for this list.
        paramMap.put("isSuggest", "1");
        // Sends the current page number alongside the parameters.
        FeioouService.postOkhttp(mActivity, paramMap,  ServiceInterface.getFileList,currentPage,
                new FeioouService.Listener() {
                    @Override
                    public void onFinish(boolean isSuccess, String message, String data) {
                        if (mSrCommon != null) {
                            mSrCommon.setRefreshing(false);
                        }
                        if (isSuccess) {
                            List<FileListBO> fileListBOS = JSON.parseArray(data, FileListBO.class);
                            // The first page clears the list before the null check, so a
                            // first-page reply that parses to null still empties the grid; a null
                            // page counts as an empty one.
                            if(currentPage==1){
                                file_list.clear();
                            }
                            if(fileListBOS==null) {
                                fileListBOS = new ArrayList<>();
                            }
                            // A page with fewer than 10 items ends load-more. For example, 7 items
                            // stop further paging, while exactly 10 allow another load.
                            if(fileListBOS.size()<10){
                                mAdapter.loadMoreEnd();
                            }
                            file_list.addAll(fileListBOS);
                            // The empty view is set only when nothing at all is shown after
                            // appending, which means a first page that came back empty.
                            if(file_list==null||file_list.size()<1){
                                mAdapter.loadMoreEnd();
                                View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null, false);
                                mAdapter.setEmptyView(emptyView);
                            }
                        }else {
                            // On failure, load-more is ended and the page counter keeps its
                            // current value.
                            mAdapter.loadMoreEnd();
                        }
                        // Runs on failure and on every success.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    public void getZtList(String type){
        if (getActivity() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getActivity().isDestroyed() || getActivity().isFinishing()) {
                return;
            }
        }
        if (!isAdded()) {
            return;
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        // Only the topic category id is sent, with no format or isSuggest parameter.
        paramMap.put("typeId", type);

        // Logs the requested topic page at error level.
        Log.e("currentZtPage", currentZtPage+"");
        FeioouService.postOkhttp(mActivity, paramMap, ServiceInterface.getTopicList,currentZtPage,
                new FeioouService.Listener() {
                    @Override
                    public void onFinish(boolean isSuccess, String message, String data) {
                        if (mSrCommonZt != null) {
                            mSrCommonZt.setRefreshing(false);
                        }
                        if (isSuccess) {
                            List<FileZtBO> fileListBOS = JSON.parseArray(data, FileZtBO.class);
                            // As with recommended files, page 1 clears before the null check. The
                            // topic list has no empty-view handling. A null page counts as an empty one.
                            if(currentZtPage==1){
                                file_zt_list.clear();
                            }
                            if(fileListBOS==null) {
                                fileListBOS = new ArrayList<>();
                            }
                            // Same 10-item page rule as the recommended list.
                            if(fileListBOS.size()<10){
                                mZtAdapter.loadMoreEnd();
                            }
                            file_zt_list.addAll(fileListBOS);
                        }else {
                            // A failed topic request ends load-more for the topic list.
                            mZtAdapter.loadMoreEnd();
                        }
                        // Runs after both success and failure, so the topic grid redraws from
                        // file_zt_list either way.
                        mZtAdapter.notifyDataSetChanged();
                    }
                });
    }
}
