/*
 * Shows a topic, chosen by the "topic_id" extra, as a list of steps and offers purchase, VIP or
 * bulk download depending on the server's detail. onResume calls getDetail each time the screen
 * returns; its reply replaces step_list, refreshes the adapter, and initData rebuilds file_ids and
 * sets up the operation bar. After storage permission and confirmation, the download icon calls
 * getDownFile for every collected file id. Each reply is prepended to a JSON list kept in SPUtil
 * under "DOWNLOAD_FILE". mDetail stays null until the first successful reply.
 */
package com.evredex.zhirun.views.file;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.eventbus.EventBusEntity;
import com.evredex.zhirun.model.CollectBO;
import com.evredex.zhirun.model.FileBO;
import com.evredex.zhirun.model.FileZtBO;
import com.evredex.zhirun.model.FileZtStepBO;
import com.evredex.zhirun.tools.shareprefrence.SPUtil;
import com.evredex.zhirun.views.base.BaseActivity;
import com.evredex.zhirun.views.login.UserManager;
import com.evredex.zhirun.views.order.CreateOrderActivity;
import com.evredex.zhirun.views.order.VipPayActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZtDetailActivity extends BaseActivity {

    @BindView(R.id.iv_include_back)
    ImageView ivIncludeBack;
    @BindView(R.id.tv_include_title)
    TextView tvIncludeTitle;
    @BindView(R.id.iv_include_right)
    ImageView ivIncludeRight;
    @BindView(R.id.iv_include_right2)
    ImageView ivIncludeRight2;
    TextView tvIncludeRight;
    @BindView(R.id.notice_tv)
    TextView noticeTv;
    @BindView(R.id.file_num)
    TextView fileNum;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_ly)
    RelativeLayout titleLy;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.btn_vip)
    TextView btnVip;
    @BindView(R.id.operation_ly)
    LinearLayout operationLy;


    private ZtStepAdapter mAdapter;
    /**
     * Shared by reference with mAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<FileZtStepBO> step_list = new ArrayList<>();
    private String topicId;
    private String topicName;
    private FileZtBO mDetail;
    /**
     * Every step's file ids flattened in step order; rebuilt on each successful detail load and
     * read by the confirm dialog.
     */
    private List<String> file_ids = new ArrayList<>();
    /**
     * Set by initData to the number of collected file ids.
     */
    private int now_postion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zt_detail);
        ButterKnife.bind(this);
        topicId=getIntent().getStringExtra("topic_id");
        topicName=getIntent().getStringExtra("topic_name");
        // Starts with the download icon; collect() may later replace it with a collected or
        // uncollected icon.
        ivIncludeRight.setImageResource(R.drawable.ic_download);
        tvIncludeTitle.setText(topicName);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including the return from CreateOrderActivity or VipPayActivity, so
        // the purchase and download state is fetched again from the server.
        getDetail();
    }

    private void initView(){
        mAdapter=new ZtStepAdapter(this,step_list);
        // A GridLayoutManager with a span count of 1 lays the steps out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(ZtDetailActivity.this, 1));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void getDetail() {
        showLoading("");
        HashMap<String, Object> postParams = new HashMap<>();
        postParams.put("topicId", topicId);
        Log.e("topicId",topicId);
        FeioouService.postOkhttp(ZtDetailActivity.this, postParams, ServiceInterface.getTopicDetail, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String msg, String data) {
                // The loading indicator is dismissed on either outcome; on failure, step_list and
                // mDetail keep their previous contents.
                dismissLoading();
                if (isSuccess) {
                    FileZtBO fileZtBO = JSON.parseObject(data, FileZtBO.class);
                    mDetail = fileZtBO;
                    step_list.clear();
                    // getStepList must return a non-null list, or addAll throws a
                    // NullPointerException.
                    step_list.addAll(mDetail.getStepList());
                    mAdapter.notifyDataSetChanged();
                    initData();
                }
            }
        });
    }

    private void initData(){
        fileNum.setText(mDetail.getFileCount());
        // Example: two steps with 2 and 3 files give five ids, in step order, and now_postion
        // becomes 5.
        file_ids.clear();
        for(int i = 0;i<step_list.size();i++){
            for(int j=0;j<step_list.get(i).getFileList().size();j++){
                file_ids.add(step_list.get(i).getFileList().get(j).getDatafileId());
            }
        }
        now_postion=file_ids.size();

        // priceTv is hidden first and shown again only in the paid branch. If the topic is already
        // downloadable, the bar is hidden. Otherwise isVipFree "1" shows the VIP button, and a
        // price above 0 shows the pay button and price. When neither holds, the bar is shown with
        // the notice and buttons left as they were.
        priceTv.setVisibility(View.GONE);
        if(mDetail.isDown()){
            operationLy.setVisibility(View.GONE);
        }else{
            operationLy.setVisibility(View.VISIBLE);
            if("1".equals(mDetail.getIsVipFree())){
                noticeTv.setText("此为会员专属专题，欢迎成为会员");
                btnVip.setVisibility(View.VISIBLE);
                btnPay.setVisibility(View.GONE);
            }else{
                if(mDetail.getPrice()>0){
                    noticeTv.setText("此为付费专题:");
                    priceTv.setText("￥"+mDetail.getPrice());
                    priceTv.setVisibility(View.VISIBLE);
                    btnVip.setVisibility(View.GONE);
                    btnPay.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // 切换专题收藏状态
    public void collect() {

        // Posts type "2" with the topic id. The reply's isCollect value chooses the right icon,
        // and the server message is toasted only on success.
        HashMap<String, Object> postParams = new HashMap<>();
        postParams.put("type", "2");
        postParams.put("topicId", topicId);
        FeioouService.postOkhttp(this, postParams,
                ServiceInterface.collectObject, new FeioouService.Listener() {
                    public void onFinish(boolean isSuccess, String msg, String data) {
                        if (isSuccess) {
                            CollectBO collectBO= JSON.parseObject(data,CollectBO.class);
                            if(collectBO.isCollect()){
                                ivIncludeRight.setImageResource(R.drawable.ic_cj_sc);
                            }else{
                                ivIncludeRight.setImageResource(R.drawable.ic_cj_unsc);
                            }
                            toast(msg);
                        }

                    }
                });

    }

    @OnClick({R.id.iv_include_back, R.id.iv_include_right, R.id.iv_include_right2,R.id.btn_pay,R.id.btn_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_include_back:
                finish();
                break;
            case R.id.btn_pay:
                // Stops here when UserManager.isLogin reports no login. The order screen then
                // receives type "2" and the topic id, and reads mDetail, which must already be
                // loaded.
                if(!UserManager.isLogin(ZtDetailActivity.this)){
                    return;
                }
                jumpToOtherActivity(new Intent(ZtDetailActivity.this, CreateOrderActivity.class).putExtra("orderType","2").
                        putExtra("objectId", mDetail.getTopicId()),false);
                break;
            case R.id.btn_vip:
                if(!UserManager.isLogin(ZtDetailActivity.this)){
                    return;
                }
                jumpToOtherActivity(new Intent(ZtDetailActivity.this, VipPayActivity.class), false);
                break;
            case R.id.iv_include_right:
                // Download is offered only once the detail has loaded and reports isDown.
                // RxPermissions emits true only when both storage permissions are granted.
                if(mDetail != null && mDetail.isDown()){
                    new RxPermissions(ZtDetailActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(aBoolean ->{
                                if (aBoolean) {
                                    showComfirmDialog();
                                } else {
                                    toast("获取权限失败");
                                }
                            });
                }else{
                    toast("无下载权限");
                }

                break;

        }
    }

    /**
     * Handles events on the main thread. Only the "DOWNLOAD_FILE" id is acted on; its data is
     * turned into a string by concatenation, so null data becomes "null".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity eventBusEntity) {

        switch (eventBusEntity.getId()) {

            case "DOWNLOAD_FILE":
                getDownFile(eventBusEntity.getData()+"");
                break;
        }
    }
    public void showComfirmDialog() {
        new MaterialDialog.Builder(ZtDetailActivity.this)
                .content("内含"+mDetail.getFileCount()+"个文档，是否确定下载")
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Sends one request per id without waiting for replies; the toast below is
                        // shown as soon as the requests are issued.
                        for(int i=0;i<file_ids.size();i++){
                            getDownFile(file_ids.get(i));
                        }
                        toast("下载成功，前往个人中心—我的下载中查看");

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .show();
    }

    /**
     * Requests one file and records the reply locally. The stored list is read, the new entry is
     * put at index 0, and the list is written back, so the newest entry comes first. For example,
     * stored [A, B] plus reply C becomes [C, A, B]; an empty or missing value starts a new list.
     */
    public void getDownFile(String fileId) {

        HashMap<String, Object> postParams = new HashMap<>();
        postParams.put("datafileId", fileId);
        FeioouService.postOkhttp(this, postParams,
                ServiceInterface.downFile, new FeioouService.Listener() {
                    public void onFinish(boolean isSuccess, String msg, String data) {
                        if (isSuccess) {
                            FileBO fileBO= JSON.parseObject(data,FileBO.class);
                            List<FileBO> down_list;
                            if(!TextUtils.isEmpty(SPUtil.get(ZtDetailActivity.this,"DOWNLOAD_FILE","").toString())){
                                down_list=JSON.parseArray(SPUtil.get(ZtDetailActivity.this,"DOWNLOAD_FILE","").toString(),FileBO.class);
                            }else{
                                down_list=new ArrayList<>();
                            }
                            // The requested id is written into the reply's FileBO, so the stored
                            // entry carries the id it was asked for.
                            fileBO.setDatafileId(fileId);
                            down_list.add(0,fileBO);
                            SPUtil.put(ZtDetailActivity.this,"DOWNLOAD_FILE", JSON.toJSONString(down_list));
                        }

                    }
                });

    }
}
