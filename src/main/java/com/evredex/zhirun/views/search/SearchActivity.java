/*
 * Implements a search screen with three result tabs, scenes, files and topics, chosen by sort_type
 * values 2, 0 and 1, each with its own list, adapter, swipe-refresh layout and load-more helper
 * but one shared currentPage counter. onCreate reads the intent extras, starts getSort to fill the
 * scene label picker, then initView picks the starting tab, runs its first query and wires the
 * listeners. Edits, the keyboard search key, buttons, tab taps, pull-to-refresh and load-more
 * reset or advance currentPage and call getCjList, getFileList or getZtList, which post the query
 * and merge the reply into that tab's list.
 */
package com.evredex.zhirun.views.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.framework.util.KeyBoardUtils;
import com.evredex.zhirun.model.CjBO;
import com.evredex.zhirun.model.CjListBO;
import com.evredex.zhirun.model.CjTypeBO;
import com.evredex.zhirun.model.FileListBO;
import com.evredex.zhirun.model.FileZtBO;
import com.evredex.zhirun.utils.RecyclerViewUtil;
import com.evredex.zhirun.views.base.BaseActivity;
import com.evredex.zhirun.views.cj.CjDetailActivity;
import com.evredex.zhirun.views.cj.CjListSingAdapter;
import com.evredex.zhirun.views.file.FileDetailActivity;
import com.evredex.zhirun.views.file.FileSingAdapter;
import com.evredex.zhirun.views.file.FileZtAdapter;
import com.evredex.zhirun.views.file.ZtDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen hosting the three search tabs; the views below are injected by ButterKnife.bind in
 * onCreate, so none of them may be touched before that call.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search_key)
    EditText searchKey;
    @BindView(R.id.btn_search)
    ImageView btnSearch;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.labels_search)
    TextView labelsSearch;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.search_ly)
    RelativeLayout searchLy;
    @BindView(R.id.sr_common_cj)
    SwipeRefreshLayout srCommonCj;
    @BindView(R.id.rv_common_cj)
    RecyclerView rvCommonCj;
    @BindView(R.id.sr_common_file)
    SwipeRefreshLayout srCommonFile;
    @BindView(R.id.rv_common_group_file)
    RecyclerView rvCommonGroupFile;
    @BindView(R.id.sr_common_zt)
    SwipeRefreshLayout srCommonZt;
    @BindView(R.id.rv_common_group_zt)
    RecyclerView rvCommonGroupZt;
    @BindView(R.id.sort_cj)
    TextView sortCj;
    @BindView(R.id.sort_file)
    TextView sortFile;
    @BindView(R.id.sort_zt)
    TextView sortZt;
    @BindView(R.id.btn_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.cj_search_ly)
    LinearLayout cjSearchLy;
    @BindView(R.id.key_words)
    LabelsView keyWords;
    @BindView(R.id.ly_cjbq)
    RelativeLayout lyCjbq;

    /**
     * Active tab: 2 scenes, 0 files, 1 topics. The initial 1 is overwritten in initView by the
     * "search_type" extra, which defaults to 0 (files) when absent.
     */
    private int sort_type=1;
    /**
     * True while the scene label picker (labels plus its search button) is shown; every branch
     * that hides or shows them keeps this flag in step.
     */
    private boolean open;
    /**
     * Label name from the "cj_word" extra; getSort preselects every label whose type name equals
     * it, and a null value matches none.
     */
    String cj_word;

    /**
     * One counter for all three tabs, so every tab switch and every new query resets it to 1
     * before fetching, otherwise a tab would start on another tab's page.
     */
    private int currentPage = 1;  //分页页数从1开始

    private List<CjListBO> cj_list=new ArrayList<>();
    private CjListSingAdapter mCjAdapter;
    /**
     * Load-more helper for the scene list; its callback advances currentPage and fetches the next
     * scene page.
     */
    RecyclerViewUtil mRecyclerViewUtil;

    private List<FileListBO> file_list = new ArrayList<>();
    private FileSingAdapter mFileAdapter;
    RecyclerViewUtil mRecyclerViewUtilFile;

    /**
     * Labels returned by getSort, shown in the labels picker; the picker's selection is what
     * getCjList sends as labelIds.
     */
    List<CjTypeBO> sort_lables=new ArrayList<>();        //场景标签list

    private List<FileZtBO> zt_list = new ArrayList<>();
    private FileZtAdapter mZtAdapter;
    RecyclerViewUtil mRecyclerViewUtilZt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout must be set and bound before anything reads the views, since getSort's callback
        // and initView both use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        // cj_word is read before getSort starts so the label match in its callback can see it.
        cj_word=getIntent().getStringExtra("cj_word");
        getSort();
        initView();
    }

    /**
     * Fills the search box from the "key_word" extra, shows the tab given by "search_type" and
     * starts its first fetch, then registers the listeners for text edits, the keyboard action,
     * item clicks, load-more and pull-to-refresh.
     */
    private void initView() {
        String key_word=getIntent().getStringExtra("key_word");
        sort_type=getIntent().getIntExtra("search_type",0);
        if (!TextUtils.isEmpty(key_word)){
            searchKey.setText(key_word);
            // Puts the cursor at the end of the prefilled text, e.g. after the 4th character for a
            // 4-character key word.
            searchKey.setSelection(key_word.length());
        }

        // Only the scene tab also shows the lyCjbq label bar; the other two branches leave its
        // layout default in place.
        if (sort_type==2){
            sortCj.setTextColor(Color.parseColor("#078BFA"));
            sortFile.setTextColor(Color.parseColor("#666666"));
            sortZt.setTextColor(Color.parseColor("#666666"));
            srCommonCj.setVisibility(View.VISIBLE);
            lyCjbq.setVisibility(View.VISIBLE);
            srCommonFile.setVisibility(View.GONE);
            srCommonZt.setVisibility(View.GONE);
            // The first scene query waits 1000 ms, and getCjList reads the selected labels only
            // when it runs, so a label preselected by getSort's reply is included only if that
            // reply has arrived by then.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    srCommonCj.setRefreshing(true);
                    getCjList();
                }
            }, 1000);
        }else if (sort_type==0){   //文件
            sortCj.setTextColor(Color.parseColor("#666666"));
            sortFile.setTextColor(Color.parseColor("#078BFA"));
            sortZt.setTextColor(Color.parseColor("#666666"));
            srCommonCj.setVisibility(View.GONE);
            srCommonFile.setVisibility(View.VISIBLE);
            srCommonZt.setVisibility(View.GONE);
            // File and topic tabs fetch at once, without turning on the refresh spinner first.
            getFileList();
        }else if (sort_type==1){   //专题
            sortCj.setTextColor(Color.parseColor("#666666"));
            sortFile.setTextColor(Color.parseColor("#666666"));
            sortZt.setTextColor(Color.parseColor("#078BFA"));
            srCommonCj.setVisibility(View.GONE);
            srCommonFile.setVisibility(View.GONE);
            srCommonZt.setVisibility(View.VISIBLE);
            getZtList();
        }

        // Registered after the prefilled setText above, so the prefill does not trigger a second
        // fetch; every later keystroke restarts the active tab at page 1.
        searchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                currentPage = 1;
                // For scenes, any edit also drops the picked labels and hides the picker and the
                // chosen-labels bar, so the new text is searched without label filters.
                if (sort_type==2){        //场景
                    labels.clearAllSelect();
                    open=false;
                    labels.setVisibility(View.GONE);
                    labelsSearch.setVisibility(View.GONE);
                    cjSearchLy.setVisibility(View.GONE);
                    getCjList();
                }else if (sort_type==0){       //文件
                    getFileList();
                }else if (sort_type==1) {       //专题
                    getZtList();
                }
            }
        });

        // Handles only the keyboard's search action; returning true consumes every editor action,
        // including ones other than search.
        searchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    currentPage = 1;
                    if (sort_type==2){           //场景
                        labels.clearAllSelect();
                        open=false;
                        labels.setVisibility(View.GONE);
                        labelsSearch.setVisibility(View.GONE);
                        cjSearchLy.setVisibility(View.GONE);
                        getCjList();
                    }else if (sort_type==0){          //文件
                        getFileList();
                    }else if (sort_type==1) {          //专题
                        getZtList();
                    }
                    // Hides the soft keyboard after the search has been started.
                    KeyBoardUtils.hideInputForce(SearchActivity.this);
                }
                return true;
            }
        });

        // Scene results; a tap opens the scene detail using the tapped row's position as an index
        // into cj_list, the list each scene fetch clears and fills.
        mCjAdapter = new CjListSingAdapter(SearchActivity.this, cj_list);
        mCjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jumpToOtherActivity(new Intent(SearchActivity.this, CjDetailActivity.class)
                        .putExtra("cj_id", cj_list.get(position).getSenceId()), false);
            }
        });
        rvCommonCj.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
        rvCommonCj.setAdapter(mCjAdapter);
        mRecyclerViewUtil = new RecyclerViewUtil(rvCommonCj);
        mRecyclerViewUtil.setRecyclerViewLoadMoreListener(new RecyclerViewUtil.RecyclerViewLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more moves to the next page; getCjList appends rather than clears because
                // currentPage is then above 1.
                currentPage++;
                getCjList();
            }
        });
        // Pull-to-refresh reloads page 1, which makes getCjList clear cj_list before adding the
        // reply.
        srCommonCj.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                getCjList();
            }
        });

        // File results, shown in a one-column grid; a tap passes the row's file id and file name
        // to the file detail screen.
        mFileAdapter = new FileSingAdapter(SearchActivity.this, file_list,1);
        mFileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jumpToOtherActivity(new Intent(SearchActivity.this, FileDetailActivity.class)
                        .putExtra("datafileId", file_list.get(position).getDatafileId()).putExtra("title", file_list.get(position).getFileName()), false);
            }
        });
        rvCommonGroupFile.setLayoutManager(new GridLayoutManager(SearchActivity.this, 1));
        rvCommonGroupFile.setAdapter(mFileAdapter);
        mRecyclerViewUtilFile = new RecyclerViewUtil(rvCommonGroupFile);
        mRecyclerViewUtilFile.setRecyclerViewLoadMoreListener(new RecyclerViewUtil.RecyclerViewLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage++;
                getFileList();
            }
        });
        srCommonFile.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                getFileList();
            }
        });

        // Topic results; a tap passes the topic id and name to the topic detail screen.
        mZtAdapter = new FileZtAdapter(SearchActivity.this, zt_list);
        mZtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jumpToOtherActivity(new Intent(SearchActivity.this, ZtDetailActivity.class)
                        .putExtra("topic_id", zt_list.get(position).getTopicId()).putExtra("topic_name", zt_list.get(position).getTopicName()), false);
            }
        });
        rvCommonGroupZt.setLayoutManager(new GridLayoutManager(SearchActivity.this, 1));
        rvCommonGroupZt.setAdapter(mZtAdapter);
        mRecyclerViewUtilZt = new RecyclerViewUtil(rvCommonGroupZt);
        mRecyclerViewUtilZt.setRecyclerViewLoadMoreListener(new RecyclerViewUtil.RecyclerViewLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage++;
                getZtList();
            }
        });
        srCommonZt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                getZtList();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Requests the label categories with an empty parameter map, replaces sort_lables with the
     * reply's label list and shows each label by its type name in the picker; on failure it only
     * dismisses the loading indicator.
     */
    public void getSort(){
        Map<String, Object> map = new HashMap<String, Object>();
        FeioouService.postOkhttp(SearchActivity.this, map, ServiceInterface.getCatagory, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean is_success, String msg, String jsonResult) {
                if (is_success) {
                    CjBO sort = JSON.parseObject(jsonResult, CjBO.class);
                    List<CjTypeBO> sort_types = sort.getLabelList();

                    sort_lables.clear();
                    sort_lables.addAll(sort_types);
                    labels.setLabels(sort_lables, new LabelsView.LabelTextProvider<CjTypeBO>() {
                        @Override
                        public CharSequence getLabelText(TextView label, int position, CjTypeBO data) {
                            return data.getTypeName();
                        }
                    });

                    // Selects every label whose type name equals cj_word; with cj_word "A" and
                    // labels "A", "B", index 0 is selected.
                    for (int i=0;i<sort_lables.size();i++){
                        if (sort_lables.get(i).getTypeName().equals(cj_word)){
                            labels.setSelects(i);
                        }
                    }
                } else {
                    dismissLoading();
                }
            }
        });
    }

    /**
     * Dispatches taps for tabs, search, clear and the label picker. Tapping the scene tab toggles
     * the picker each time, even when scenes are already active, and still reloads page 1; file
     * and topic tabs always hide the picker and the label bar.
     */
    @OnClick({R.id.back, R.id.sort_cj, R.id.sort_file, R.id.sort_zt, R.id.btn_search, R.id.btn_search_delete, R.id.tv_open, R.id.labels_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sort_cj:
                lyCjbq.setVisibility(View.VISIBLE);
                if (open){
                    open=false;
                    labels.setVisibility(View.GONE);
                    labelsSearch.setVisibility(View.GONE);
                }else {
                    open=true;
                    labels.setVisibility(View.VISIBLE);
                    labelsSearch.setVisibility(View.VISIBLE);
                }

                sort_type=2;
                sortCj.setTextColor(Color.parseColor("#078BFA"));
                sortFile.setTextColor(Color.parseColor("#666666"));
                sortZt.setTextColor(Color.parseColor("#666666"));
                srCommonCj.setVisibility(View.VISIBLE);
                srCommonFile.setVisibility(View.GONE);
                srCommonZt.setVisibility(View.GONE);
                currentPage = 1;
                // After a 100 ms delay the spinner is turned on and page 1 of the scene list is
                // fetched.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        srCommonCj.setRefreshing(true);
                        getCjList();
                    }
                }, 100);
                break;
            case R.id.sort_file:
                open=false;
                labels.setVisibility(View.GONE);
                labelsSearch.setVisibility(View.GONE);
                lyCjbq.setVisibility(View.GONE);

                sort_type=0;
                sortCj.setTextColor(Color.parseColor("#666666"));
                sortFile.setTextColor(Color.parseColor("#078BFA"));
                sortZt.setTextColor(Color.parseColor("#666666"));
                srCommonCj.setVisibility(View.GONE);
                srCommonFile.setVisibility(View.VISIBLE);
                srCommonZt.setVisibility(View.GONE);
                currentPage = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        srCommonFile.setRefreshing(true);
                        getFileList();
                    }
                }, 100);
                break;
            case R.id.sort_zt:
                open=false;
                labels.setVisibility(View.GONE);
                labelsSearch.setVisibility(View.GONE);
                lyCjbq.setVisibility(View.GONE);

                sort_type=1;
                sortCj.setTextColor(Color.parseColor("#666666"));
                sortFile.setTextColor(Color.parseColor("#666666"));
                sortZt.setTextColor(Color.parseColor("#078BFA"));
                srCommonCj.setVisibility(View.GONE);
                srCommonFile.setVisibility(View.GONE);
                srCommonZt.setVisibility(View.VISIBLE);
                currentPage = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        srCommonZt.setRefreshing(true);
                        getZtList();
                    }
                }, 100);
                break;
            // Shows or hides the label picker without fetching anything.
            case R.id.tv_open:
                if (open){
                    open=false;
                    labels.setVisibility(View.GONE);
                    labelsSearch.setVisibility(View.GONE);
                }else {
                    open=true;
                    labels.setVisibility(View.VISIBLE);
                    labelsSearch.setVisibility(View.VISIBLE);
                }

                break;
            // Re-runs the scene query with whatever labels are currently picked, starting from
            // page 1.
            case R.id.labels_search:
                currentPage = 1;
                getCjList();
                break;
            case R.id.back:      //返回
                finish();
                break;
            case R.id.btn_search:      //搜索
                currentPage = 1;
                // Unlike the text listeners, any sort_type other than 2 or 0 falls through to the
                // topic query here.
                if (sort_type==2){           //场景
                    getCjList();
                }else if (sort_type==0){          //文件
                    getFileList();
                }else {          //专题
                    getZtList();
                }

                break;
            // Clears every picked label and re-runs the scene query, whichever tab is active.
            case R.id.btn_search_delete:      //清除标签搜索
                currentPage = 1;
                labels.clearAllSelect();
                open=false;
                labels.setVisibility(View.GONE);
                labelsSearch.setVisibility(View.GONE);
                cjSearchLy.setVisibility(View.GONE);
                getCjList();
                break;
        }
    }

    /**
     * Builds a scene query from the search text and the picked labels, posts it with currentPage,
     * then replaces or extends cj_list with the reply. On success it shows the chosen-labels bar
     * when labels were sent and always hides the picker.
     */
    public void getCjList(){
        List<CjTypeBO> lables_list = labels.getSelectLabelDatas();

        String labelIds=null;
        // Joins the picked label ids with commas; ids "3" and "7" give "3,7", and with no labels
        // picked labelIds stays null.
        for (int i=0;i<lables_list.size();i++){
            if (TextUtils.isEmpty(labelIds)){
                labelIds= lables_list.get(i).getTypeId();
            }else {
                labelIds=labelIds+","+ lables_list.get(i).getTypeId();
            }
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("title", searchKey.getText().toString());
        // The labelIds parameter is sent only when at least one label id was joined; otherwise
        // only the title is sent.
        if (!TextUtils.isEmpty(labelIds)){
            map.put("labelIds", labelIds);
        }
        // Copy of labelIds for the callback, since the anonymous class can only capture
        // effectively final locals and labelIds is reassigned in the loop.
        String finalIds = labelIds;
        FeioouService.postOkhttp(SearchActivity.this, map, ServiceInterface.getSenceIndex, currentPage, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean is_success, String msg, String jsonResult) {
                // The spinner is stopped before the success check, so a failed request also ends
                // the refresh animation.
                if (srCommonCj != null) {
                    srCommonCj.setRefreshing(false);
                }

                if (is_success) {
                    List list = JSON.parseArray(jsonResult, CjListBO.class);
                    // Page 1 replaces the list; any later page is appended to what is already
                    // shown.
                    if (currentPage == 1) {
                        cj_list.clear();
                    }
                    // Pages hold up to 10 items: page 1 with 10 items leaves load-more on, and
                    // page 2 with 4 items ends it.
                    if (list.size() < 10) {               //当返回的list长度小于10，停止加载更多
                        mCjAdapter.loadMoreEnd();
                    }

                    cj_list.addAll(list);

                    // Checked after addAll, so the empty view appears only when the list is still
                    // empty after the merge, e.g. page 1 returned nothing.
                    if (cj_list == null || cj_list.size() < 1) {
                        mCjAdapter.loadMoreEnd();
                        View emptyView = LayoutInflater.from(SearchActivity.this).inflate(R.layout.empty_view, null, false);
                        mCjAdapter.setEmptyView(emptyView);
                    }

                    // Shows the labels that were sent with this query, taken from the selection
                    // read at call time, in the keyWords bar.
                    if (!TextUtils.isEmpty(finalIds)){
                        cjSearchLy.setVisibility(View.VISIBLE);
                        keyWords.setLabels(lables_list, new LabelsView.LabelTextProvider<CjTypeBO>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, CjTypeBO data) {
                                return data.getTypeName();
                            }
                        });
                    }
                    open=false;
                    labels.setVisibility(View.GONE);
                    labelsSearch.setVisibility(View.GONE);
                } else {
                    // A failed request stops further load-more for this list until a new page-1
                    // query runs.
                    mCjAdapter.loadMoreEnd();
                }
                // The adapter is refreshed on both success and failure so the list and load-more
                // state are redrawn together.
                mCjAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Posts the search text as fileName with currentPage and merges the parsed file rows into
     * file_list, using the same page-1 clear, 10-item end rule and empty view as the scene list.
     */
    public void getFileList() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("fileName", searchKey.getText().toString());
        FeioouService.postOkhttp(SearchActivity.this, map, ServiceInterface.getFileList, currentPage, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean is_success, String msg, String jsonResult) {
                if (srCommonFile != null) {
                    srCommonFile.setRefreshing(false);
                }

                if (is_success) {
                    List list = JSON.parseArray(jsonResult, FileListBO.class);
                    if (currentPage == 1) {
                        file_list.clear();
                    }
                    if (list.size() < 10) {               //当返回的list长度小于10，停止加载更多
                        mFileAdapter.loadMoreEnd();
                    }

                    file_list.addAll(list);

                    // After merging, an empty list ends load-more and installs a freshly inflated
                    // empty view.
                    if (file_list == null || file_list.size() < 1) {
                        mFileAdapter.loadMoreEnd();
                        View emptyView = LayoutInflater.from(SearchActivity.this).inflate(R.layout.empty_view, null, false);
                        mFileAdapter.setEmptyView(emptyView);
                    }
                } else {
                    mFileAdapter.loadMoreEnd();
                }
                mFileAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Topic search; the text is also sent under the "fileName" key, and the reply is merged into
     * zt_list by the same paging rules as the other two lists.
     */
    public void getZtList() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("fileName", searchKey.getText().toString());
        FeioouService.postOkhttp(SearchActivity.this, map, ServiceInterface.getTopicList, currentPage, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean is_success, String msg, String jsonResult) {
                if (srCommonZt != null) {
                    srCommonZt.setRefreshing(false);
                }

                if (is_success) {
                    List list = JSON.parseArray(jsonResult, FileZtBO.class);
                    if (currentPage == 1) {
                        zt_list.clear();
                    }
                    // Fewer than 10 topics in a reply means no further page is requested.
                    if (list.size() < 10) {               //当返回的list长度小于10，停止加载更多
                        mZtAdapter.loadMoreEnd();
                    }

                    zt_list.addAll(list);

                    if (zt_list == null || zt_list.size() < 1) {
                        mZtAdapter.loadMoreEnd();
                        View emptyView = LayoutInflater.from(SearchActivity.this).inflate(R.layout.empty_view, null, false);
                        mZtAdapter.setEmptyView(emptyView);
                    }
                } else {
                    mZtAdapter.loadMoreEnd();
                }
                // Redraws the topic list after every reply, successful or not.
                mZtAdapter.notifyDataSetChanged();
            }
        });

    }

}
