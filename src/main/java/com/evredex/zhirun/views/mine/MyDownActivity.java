/*
 * Lists downloaded files kept as a JSON array of FileBO under the preference key "DOWNLOAD_FILE",
 * with name search, multi-select and delete. getList parses the stored string into all_list and a
 * possibly filtered sp_list, and initRecycleView builds a new MyDownAdapter over sp_list. The two
 * run in that order at start, after a search and after a delete. The right title icon toggles
 * manage mode. In that mode a tap flips a row's select flag instead of opening a detail screen,
 * and delete rewrites the preference with the unselected records.
 */
package com.evredex.zhirun.views.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.FileBO;
import com.evredex.zhirun.tools.shareprefrence.SPUtil;
import com.evredex.zhirun.views.base.BaseActivity;
import com.evredex.zhirun.views.file.FileDetailActivity;
import com.evredex.zhirun.views.file.FileToolDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyDownActivity extends BaseActivity {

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
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.btn_search)
    ImageView btnSearch;
    @BindView(R.id.iv_include_right3)
    ImageView ivIncludeRight3;
    @BindView(R.id.search_ly)
    RelativeLayout searchLy;
    @BindView(R.id.btn_allselect)
    ImageView btnAllselect;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.manage_ly)
    LinearLayout manageLy;

    /**
     * Mirrors the adapter's edit flag and the manage bar's visibility; the three are changed
     * together.
     */
    private boolean manage;
    private MyDownAdapter myDownAdapter;
    /**
     * Rows on screen and the adapter's data, so a click position indexes straight into this list.
     */
    List<FileBO> sp_list;
    /**
     * Every stored record, unfiltered. sp_list holds the same objects, so a selection made in a
     * filtered list shows here too.
     */
    List<FileBO> all_list;
    /**
     * Drives the all-select icon; recomputed after every single-row toggle in manage mode.
     */
    boolean select_all;
    /**
     * Search text from the last search tap; null or empty means no filter.
     */
    String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_down);
        ButterKnife.bind(this);
        tvIncludeTitle.setText("我的下载");
        // This icon is the manage-mode toggle handled in onViewClicked.
        ivIncludeRight.setImageResource(R.drawable.ic_main_set);
        getList();
        initRecycleView();
    }

    /**
     * Reads the preference twice, once to test for emptiness and once to parse it. Example: stored
     * names "a.pdf" and "b.doc" with key "pdf" give all_list holding both and sp_list holding only
     * a.pdf. With no key, sp_list and all_list are the same list object, and with nothing stored
     * both point at one new empty list.
     */
    private void getList() {
        if(!TextUtils.isEmpty(SPUtil.get(MyDownActivity.this,"DOWNLOAD_FILE",""). toString())){
            List<FileBO> data = JSON.parseArray(SPUtil.get(MyDownActivity.this,"DOWNLOAD_FILE",""). toString(), FileBO.class);
            all_list = data;
            sp_list = new ArrayList<>();
            if(!TextUtils.isEmpty(key)){
                for (int i = 0; i < data.size(); i++) {
                    // Plain substring match, case-sensitive.
                    if(data.get(i).getFileName().contains(key)) {
                        sp_list.add(data.get(i));
                    }
                }
            }else {
                sp_list=data;
            }
        }else {
            sp_list = new ArrayList<>();
            all_list = sp_list;
        }
    }

    /**
     * Each call makes a fresh adapter with edit mode off and sets a new click listener, so a
     * caller that was in manage mode must set the edit flag again afterwards.
     */
    private void initRecycleView() {
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setItemAnimator(new DefaultItemAnimator());
        myDownAdapter = new MyDownAdapter(this, sp_list);
        recycleView.setAdapter(myDownAdapter);
        myDownAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap flips the row's flag, then scans every shown row: select_all
                // becomes true only when none is unselected. Example: three rows with two
                // selected; tapping the third makes all three selected, so the icon turns checked.
                if(myDownAdapter.isEdit()){
                    sp_list.get(position).setSelect(!sp_list.get(position).isSelect());
                    boolean all=true;
                    for (int i=0;i<sp_list.size();i++){
                        if(sp_list.get(i).isSelect()==false){
                            all=false;
                        }
                    }
                    if(all){
                        select_all=true;
                        btnAllselect.setImageResource(R.drawable.ic_check);
                    }else {
                        select_all=false;
                        btnAllselect.setImageResource(R.drawable.ic_uncheck);
                    }
                    myDownAdapter.notifyDataSetChanged();
                }else {
                    // Tool files open the tool detail screen, which also receives the type and
                    // download URL. Other files open the plain detail screen; both screens get the
                    // id, the name and down=true.
                    if (sp_list.get(position).isTool()) {
                        jumpToOtherActivity(new Intent(MyDownActivity.this, FileToolDetailActivity.class).putExtra("datafileId",sp_list.get(position).getDatafileId()).putExtra("title",sp_list.get(position).getFileName()).putExtra("fileType",sp_list.get(position).getType()).putExtra("down",true).putExtra("url",sp_list.get(position).getDownUrl()),false);
                    } else {
                        jumpToOtherActivity(new Intent(MyDownActivity.this, FileDetailActivity.class).putExtra("datafileId",sp_list.get(position).getDatafileId()).putExtra("down",true).putExtra("title",sp_list.get(position).getFileName()),false);
                    }
                }
            }
        });
        // The empty view is only attached when nothing is shown, which covers both no stored data
        // and a search with no matches.
        if(sp_list==null||sp_list.size()<1){
            View empty_view= LayoutInflater.from(this).inflate(R.layout.empty_view,null,false);
            myDownAdapter.setEmptyView(empty_view);
        }
    }

    @OnClick({R.id.iv_include_back, R.id.iv_include_right, R.id.btn_search, R.id.btn_allselect, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_include_back:
                doBack();
                break;
            case R.id.iv_include_right:
                // Flips manage mode and shows or hides the bar with the all-select and delete
                // buttons.
                if(manage==false){
                    manage=true;
                    myDownAdapter.setEdit(true);
                    manageLy.setVisibility(View.VISIBLE);
                }else {
                    manage=false;
                    myDownAdapter.setEdit(false);
                    manageLy.setVisibility(View.GONE);
                }
                myDownAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_search:
                // A search parses the stored JSON again and swaps in a new adapter, so the rows
                // shown take their select flags from the parsed records. setEdit(manage) then
                // restores the current mode on that new adapter.
                key=editSearch.getText().toString();
                getList();
                initRecycleView();
                myDownAdapter.setEdit(manage);
                break;
            case R.id.btn_allselect:
                // Select-all touches only the shown rows, so under a search the hidden records
                // keep their flags, and delete still judges them by those flags.
                if(select_all==true){
                    select_all=false;
                    btnAllselect.setImageResource(R.drawable.ic_uncheck);
                    for(FileBO fileBO:sp_list){
                        fileBO.setSelect(false);
                    }
                }else {
                    select_all=true;
                    btnAllselect.setImageResource(R.drawable.ic_check);
                    for(FileBO fileBO:sp_list){
                        fileBO.setSelect(true);
                    }
                }
                myDownAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_delete:
                showDeleteDialog();
                break;
        }
    }

    /**
     * On confirm, kept collects the files that stay, meaning the stored ones not selected, including
     * those a search hides. The stored list is overwritten with them.
     */
    public void showDeleteDialog(){
        new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                .content(R.string.delete_mysc_gourp)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                        final List<FileBO> kept=new ArrayList<>();
                        for(int i=0;i<all_list.size();i++) {
                            if (all_list.get(i).isSelect() == false) {
                                kept.add(all_list.get(i));
                            }
                        }
                        // Leaves manage mode before the reload so that the rebuilt list opens in
                        // normal mode.
                        manage=false;
                        manageLy.setVisibility(View.GONE);
                        myDownAdapter.setEdit(false);
                        SPUtil.put(MyDownActivity.this,"DOWNLOAD_FILE", JSON.toJSONString(kept));
                        // After 500 ms on the main thread, the list is rebuilt from the preference
                        // just written; any search key still set is applied again.
                        new Handler().postDelayed(new Runnable() { //延迟一调用
                            public void run() {
                                getList();
                                initRecycleView();
                            }
                        }, 500);
                    }
                })
                .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .show();
    }
}
