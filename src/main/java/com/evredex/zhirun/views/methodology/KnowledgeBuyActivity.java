/*
 * Shows a purchase screen for one knowledge item and forwards to the detail screen when the server
 * says the item is already bought. onCreate reads the Intent extras, sets the two title views and
 * loads a background image for the root layout through Glide. Each onResume calls getData, which
 * posts the item id and parses the reply into a KnowlidgeBO. That result either triggers the
 * redirect or fills the price buttons, an HTML intro and up to seven lists. The click handler
 * requires login for the buy and VIP buttons, then opens the order or VIP payment screens.
 */
package com.evredex.zhirun.views.methodology;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.KnowlidgeBO;
import com.evredex.zhirun.views.MyApplication;
import com.evredex.zhirun.views.base.BaseActivity;
import com.evredex.zhirun.views.login.UserManager;
import com.evredex.zhirun.views.order.CreateOrderActivity;
import com.evredex.zhirun.views.order.VipPayActivity;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KnowledgeBuyActivity extends BaseActivity {


    @BindView(R.id.iv_include_back)
    ImageView ivIncludeBack;
    @BindView(R.id.title)
    TextView mTitile;
    @BindView(R.id.title2)
    TextView mTitile2;
    @BindView(R.id.parent_ly)
    RelativeLayout parentLy;
    @BindView(R.id.ly_intro)
    LinearLayout lyIntro;
    @BindView(R.id.title_introAlias)
    TextView titleIntroAlias;
    @BindView(R.id.tv_intro)
    WebView tvIntro;
    @BindView(R.id.ly_tool)
    LinearLayout lyTool;
    @BindView(R.id.ly_method)
    LinearLayout lyMethod;
    @BindView(R.id.ly_model)
    LinearLayout lyModel;
    @BindView(R.id.ly_temp)
    LinearLayout lyTemp;
    @BindView(R.id.btn_vip)
    TextView btnVip;
    @BindView(R.id.ly_vip)
    LinearLayout lyVip;
    @BindView(R.id.btn_buy)
    TextView btnBuy;
    @BindView(R.id.title_ly)
    RelativeLayout titleLy;
    @BindView(R.id.ly_tfield)
    LinearLayout lyTfield;
    @BindView(R.id.btn_buy2)
    TextView btnBuy2;
    @BindView(R.id.overday_tv)
    TextView overdayTv;
    @BindView(R.id.ly_guandian)
    LinearLayout lyGuandian;
    @BindView(R.id.ly_ziyuan)
    LinearLayout lyZiyuan;
    @BindView(R.id.recycler_model)
    RecyclerView recyclerModel;
    @BindView(R.id.recycler_tool)
    RecyclerView recyclerTool;
    @BindView(R.id.recycler_method)
    RecyclerView recyclerMethod;
    @BindView(R.id.recycler_temp)
    RecyclerView recyclerTemp;
    @BindView(R.id.recycler_tfield)
    RecyclerView recyclerTfield;
    @BindView(R.id.recycler_guandian)
    RecyclerView recyclerGuandian;
    @BindView(R.id.recycler_ziyuan)
    RecyclerView recyclerZiyuan;

    /**
     * These lists live in fields so getData can clear and refill the same instance on every
     * resume. Clearing first stops a second onResume from adding each entry twice.
     */
    List<String> meth_list = new ArrayList<>();
    List<String> model_list = new ArrayList<>();
    List<String> temp_list = new ArrayList<>();
    List<String> tfild_list = new ArrayList<>();
    List<String> guandian_list = new ArrayList<>();
    List<String> ziyuan_list = new ArrayList<>();
    List<String> tool_list = new ArrayList<>();
    /**
     * A new adapter is built on each successful load, but only for sections whose text is
     * non-empty. Sections that are hidden keep whatever adapter they had before.
     */
    TxtAdapter mMethAdapter, mModelAdapter, mTepAdapter, mTfildAdapter, mZiyuanAdapter, mGuandianAdapter;
    TxtToolAdapter mToolAdapter;
    /**
     * Comes from the "detailId" extra. It is the only request parameter in getData and is passed
     * on as the id to the detail and order screens.
     */
    private String detailId;
    private String title,title2;
    /**
     * URL of the background image. It is loaded in onCreate and forwarded unchanged to
     * KnowledgeDetailActivity.
     */
    private String backurl;
    private boolean manage=false;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_buy);
        ButterKnife.bind(this);
        // getStringExtra returns null for a missing extra, so any of these four fields can be
        // null. The title views then show no text.
        detailId = getIntent().getStringExtra("detailId");
        title = getIntent().getStringExtra("title");
        title2 = getIntent().getStringExtra("title2");
        backurl = getIntent().getStringExtra("backurl");

        mTitile.setText(title);
        mTitile2.setText(title2);

        // A SimpleTarget receives the decoded Bitmap instead of Glide writing into an ImageView.
        // This is needed because the image becomes the background of a RelativeLayout.
        SimpleTarget target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                parentLy.setBackground(new BitmapDrawable(resource));
            }
        };
        // SOURCE caches the downloaded original on disk. dontAnimate makes Glide hand over the
        // bitmap without a transition, which suits a target that only sets a background.
        Glide.with(this)  //使用glide框架加载网络图片
                .load(backurl)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .into(target);
    }


    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    public void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("detailId", detailId);
        // The listener receives a success flag, a message and the raw data string. Only the data
        // string is parsed. On failure the only action is dismissLoading, so the views keep what
        // an earlier load put in them.
        FeioouService.postOkhttp(KnowledgeBuyActivity.this, params, ServiceInterface.getDetailshow, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String message, String data) {
                if (isSuccess) {
                    KnowlidgeBO bo = JSON.parseObject(data,KnowlidgeBO.class);
                    // Bought items are forwarded with detailId, title and backurl. title2 is not
                    // forwarded.
                    if(bo.isBuy()){//已经购买
                        jumpToOtherActivity(new Intent(KnowledgeBuyActivity.this,KnowledgeDetailActivity.class)
                        .putExtra("detailId",detailId).putExtra("title",title).putExtra("backurl",backurl),true);
                    }else{
                        // The timed button joins the price with the day count from
                        // MyApplication.outday. For example, a price of 19.9 and an outday of 30
                        // give "￥19.9 | 解锁30天". btnBuy2 uses getPerPrice with a fixed suffix
                        // instead.
                        btnBuy.setText("￥" + bo.getPrice() + " | 解锁" + MyApplication.outday + "天");
                        btnBuy2.setText("￥" + bo.getPerPrice() + " | 永久解锁");
                        // The VIP row is shown only when the icon number is exactly the string
                        // "4". Any other value hides it.
                        if(bo.getIconNumber().equals("4")){
                            lyVip.setVisibility(View.VISIBLE);
                        }else lyVip.setVisibility(View.GONE);
                        // An empty or null overdue value hides the label. Otherwise the label
                        // shows the server text followed by "已过期".
                        if(!TextUtils.isEmpty(bo.getOverdueDay())){
                            overdayTv.setVisibility(View.VISIBLE);
                            overdayTv.setText(bo.getOverdueDay()+"已过期");
                        }
                        else overdayTv.setVisibility(View.GONE);

                        //介绍
                        if (!TextUtils.isEmpty(bo.getIntroShort())) {
                            lyIntro.setVisibility(View.VISIBLE);
                            // The intro arrives as an HTML fragment. It is wrapped in a minimal
                            // page whose inline style makes the body text white.
                            String html = "<html><head><style>body{color:#ffffff;}</style></head><body>" + bo.getIntroShort() + "</body></html>";
                            WebSettings ws = tvIntro.getSettings();
                            ws.setJavaScriptEnabled(true);
                            ws.setLoadWithOverviewMode(true);
                            ws.setUseWideViewPort(true);
                            // Default font size 20 plus a 200 percent text zoom enlarge the text.
                            // The wide viewport and overview mode make the page fit the view
                            // width.
                            ws.setDefaultFontSize(20);
                            ws.setTextZoom(200);
                            // With a null base URL, the string is rendered directly as UTF-8 HTML
                            // instead of being fetched.
                            tvIntro.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                            // The client is attached after the load call. Each finished page then
                            // triggers a measure with UNSPECIFIED width and height specs, so the
                            // view works out its full content size.
                            tvIntro.setWebViewClient(new WebViewClient() {
                                @Override
                                public void onPageFinished(WebView webView, String s) {
                                    super.onPageFinished(webView, s);
                                    int w = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    int h = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    tvIntro.measure(w, h);
                                }
                            });
                            // A transparent background lets the background image on
                            // parentLy show behind the white intro text set in the inline style.
                            tvIntro.setBackgroundColor(Color.TRANSPARENT);
                        } else lyIntro.setVisibility(View.GONE);
                        //方法部分
                        if (!TextUtils.isEmpty(bo.getMethodShort())) {
                            lyMethod.setVisibility(View.VISIBLE);
                            // String.split drops trailing empty strings. So "a,b," gives two
                            // items, while "a,,b" keeps an empty middle item that still takes a
                            // grid cell. The loop copies the array into the field list the adapter
                            // holds.
                            String[] arr = bo.getMethodShort().split(",");
                            meth_list.clear();
                            for (int i = 0; i < arr.length; i++) {
                                meth_list.add(arr[i]);
                            }
                            mMethAdapter = new TxtAdapter(KnowledgeBuyActivity.this, meth_list);
                            // The grid has two columns. For example, five entries fill three rows,
                            // and the last row has one cell.
                            recyclerMethod.setLayoutManager(new GridLayoutManager(KnowledgeBuyActivity.this, 2));
                            recyclerMethod.setAdapter(mMethAdapter);
                        } else lyMethod.setVisibility(View.GONE);
                        //模板部分
                        if (!TextUtils.isEmpty(bo.getModelShort())) {
                            lyModel.setVisibility(View.VISIBLE);
                            String[] arr = bo.getModelShort().split(",");
                            model_list.clear();
                            for (int i = 0; i < arr.length; i++) {
                                model_list.add(arr[i]);
                            }

                            mModelAdapter = new TxtAdapter(KnowledgeBuyActivity.this, model_list);
                            recyclerModel.setLayoutManager(new GridLayoutManager(KnowledgeBuyActivity.this, 2));
                            recyclerModel.setAdapter(mModelAdapter);
                        } else lyModel.setVisibility(View.GONE);
                        //话术部分
                        if (!TextUtils.isEmpty(bo.getTempShort())) {
                            lyTemp.setVisibility(View.VISIBLE);
                            String[] arr = bo.getTempShort().split(",");
                            temp_list.clear();
                            for (int i = 0; i < arr.length; i++) {
                                temp_list.add(arr[i]);
                            }
                            mTepAdapter = new TxtAdapter(KnowledgeBuyActivity.this, temp_list);
                            recyclerTemp.setLayoutManager(new GridLayoutManager(KnowledgeBuyActivity.this, 2));
                            recyclerTemp.setAdapter(mTepAdapter);
                        } else lyTemp.setVisibility(View.GONE);
                        // 思路部分
                        if (!TextUtils.isEmpty(bo.getTfieldShort())) {
                            lyTfield.setVisibility(View.VISIBLE);
                            String[] arr = bo.getTfieldShort().split(",");
                            tfild_list.clear();
                            for (int i = 0; i < arr.length; i++) {
                                tfild_list.add(arr[i]);
                            }
                            mTfildAdapter = new TxtAdapter(KnowledgeBuyActivity.this, tfild_list);
                            recyclerTfield.setLayoutManager(new GridLayoutManager(KnowledgeBuyActivity.this, 2));
                            recyclerTfield.setAdapter(mTfildAdapter);
                        } else lyTfield.setVisibility(View.GONE);
                        //关键指标
                        if (!TextUtils.isEmpty(bo.getTitle5())) {
                            lyGuandian.setVisibility(View.VISIBLE);
                            String[] arr = bo.getTitle5().split(",");
                            guandian_list.clear();
                            for (int i = 0; i < arr.length; i++) {
                                guandian_list.add(arr[i]);
                            }
                            mGuandianAdapter = new TxtAdapter(KnowledgeBuyActivity.this, guandian_list);
                            recyclerGuandian.setLayoutManager(new GridLayoutManager(KnowledgeBuyActivity.this, 2));
                            recyclerGuandian.setAdapter(mGuandianAdapter);
                        } else lyGuandian.setVisibility(View.GONE);
                        //关键资源
                        if (!TextUtils.isEmpty(bo.getTitle6())) {
                            lyZiyuan.setVisibility(View.VISIBLE);
                            String[] arr = bo.getTitle6().split(",");
                            ziyuan_list.clear();
                            for (int i = 0; i < arr.length; i++) {
                                ziyuan_list.add(arr[i]);
                            }
                            mZiyuanAdapter = new TxtAdapter(KnowledgeBuyActivity.this, ziyuan_list);
                            recyclerZiyuan.setLayoutManager(new GridLayoutManager(KnowledgeBuyActivity.this, 2));
                            recyclerZiyuan.setAdapter(mZiyuanAdapter);
                        } else lyZiyuan.setVisibility(View.GONE);
                        //工具
                        tool_list.clear();
                        for (int i = 0; i < bo.getToolLists().size(); i++) {
                            tool_list.add(bo.getToolLists().get(i).getFileName());
                        }
                        if (tool_list.size() > 0) {
                            lyTool.setVisibility(View.VISIBLE);
                            mToolAdapter = new TxtToolAdapter(KnowledgeBuyActivity.this, tool_list);
                            recyclerTool.setLayoutManager(new GridLayoutManager(KnowledgeBuyActivity.this, 1));
                            recyclerTool.setAdapter(mToolAdapter);
                        } else lyTool.setVisibility(View.GONE);
                    }
                } else dismissLoading();
            }
        });

    }

    /**
     * Butter Knife sends the four bound clicks here. The back button needs no login. The other
     * three return early when UserManager.isLogin reports false, so nothing opens.
     */
    @OnClick({R.id.iv_include_back, R.id.btn_vip, R.id.btn_buy, R.id.btn_buy2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_include_back:
                doBack();
                break;
            // Both buy buttons open CreateOrderActivity with the item id as objectId. They differ
            // only in the orderType string, "6" for btnBuy and "9" for btnBuy2, which match the
            // two prices set in getData.
            case R.id.btn_buy:
                if (!UserManager.isLogin(KnowledgeBuyActivity.this)) return;
                jumpToOtherActivity(new Intent(KnowledgeBuyActivity.this, CreateOrderActivity.class).putExtra("orderType", "6")
                        .putExtra("objectId", detailId), false);
                break;
            case R.id.btn_buy2:
                if (!UserManager.isLogin(KnowledgeBuyActivity.this)) return;
                jumpToOtherActivity(new Intent(KnowledgeBuyActivity.this, CreateOrderActivity.class).putExtra("orderType", "9")
                        .putExtra("objectId", detailId), false);
                break;
            // The VIP button opens VipPayActivity without passing the item id. The false flag is
            // the same one the order buttons pass to jumpToOtherActivity.
            case R.id.btn_vip:
                if (!UserManager.isLogin(KnowledgeBuyActivity.this)) return;
                jumpToOtherActivity(new Intent(KnowledgeBuyActivity.this, VipPayActivity.class), false);
                break;
        }
    }
}
