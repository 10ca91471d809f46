/*
 * Shows the user's invite QR code and a list of invite records fetched from the server. onCreate
 * binds the views, then initView builds the QR bitmap and attaches an adapter over invite_list,
 * and only then does getList post a request whose callback appends parsed records to that same
 * list and refreshes the adapter. The callback uses mAdapter, so initView has to run before
 * getList. Long-pressing the code area saves the QR bitmap to the gallery.
 */
package com.evredex.zhirun.views.mine;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.evredex.zhirun.model.InviteBO;
import com.evredex.zhirun.model.InviteListBO;
import com.evredex.zhirun.model.UserBO;
import com.evredex.zhirun.tools.DisplayUtil;
import com.evredex.zhirun.utils.CodeUtil;
import com.evredex.zhirun.utils.SaveBitmapToPhoto;
import com.evredex.zhirun.views.base.BaseActivity;
import com.evredex.zhirun.views.login.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InviteActivity extends BaseActivity {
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
    @BindView(R.id.my_code)
    ImageView myCode;
    @BindView(R.id.ly)
    RelativeLayout ly;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private String name;
    private String fid;
    private UserBO userBean;
    private InviteAdapter mAdapter;


    /**
     * Passed to the adapter in initView and appended to in place by getList, which then calls
     * notifyDataSetChanged on that adapter.
     */
    List<InviteBO> invite_list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        name=getIntent().getStringExtra("name");
        tvIncludeTitle.setText("邀请好友");
        initView();
        getList();
    }
    private void initView() {
        if (UserManager.getUser()!=null){
            // The user's invite code goes in as a query parameter, so the QR encodes a
            // registration link tied to this account.
            String str="https://app.invite.example/front/#/register?inviteCode="+UserManager.getUser().getInviteCode();
            Bitmap logo = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
            // The 130 dp size is converted to pixels for the screen density, so the code is the
            // same physical size on every screen; the launcher icon is passed in as the logo.
            Bitmap bp=CodeUtil.createQrCode(str, DisplayUtil.dip2px(this,130),DisplayUtil.dip2px(this,130),logo);
            myCode.setImageBitmap(bp);
            ly.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning false leaves the long click unconsumed.
                    SaveBitmapToPhoto.saveImageToGallery(InviteActivity.this,bp,"mycode");
                    return false;
                }
            });
        }else {
            // When no user is logged in, no QR is drawn and no long-press save is wired, but the
            // list below is still set up and loaded.
            toast("您暂未登录APP，无法生成邀请码");
        }

        mAdapter = new  InviteAdapter(InviteActivity.this, invite_list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // A one-column grid lays the items out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(InviteActivity.this, 1));
        recyclerView.setAdapter(mAdapter);
    }
    public void getList(){
        // The request is sent with an empty parameter map.
        HashMap<String,Object> params=new HashMap<>();
        FeioouService.postOkhttp(this, params, ServiceInterface.getInviteDetail, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean status, String msg, String responseInfo) {
                if (status){
                    List<InviteBO> list=JSON.parseObject(responseInfo,InviteListBO.class).getInviteList();
                    if(list == null){
                        // A missing list returns before notifyDataSetChanged, so the screen stays
                        // as it was.
                        return;
                    }
                    // Fewer than 10 records counts as the last page: 7 records ends load-more,
                    // while exactly 10 leaves it open.
                    if (list.size() < 10){
                        mAdapter.loadMoreEnd();
                    }
                    invite_list.addAll(list);
                }else {
                    // A failed request also ends load-more, so the adapter stops asking for more
                    // pages.
                    mAdapter.loadMoreEnd();
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }
    @OnClick(R.id.iv_include_back)
    public void onViewClicked() {
        finish();
    }
}
