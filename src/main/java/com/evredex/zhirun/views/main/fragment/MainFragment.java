package com.evredex.zhirun.views.main.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.eventbus.EventBusEntity;
import com.evredex.zhirun.tools.GlideRoundTransform;
import com.evredex.zhirun.model.CjListBO;
import com.evredex.zhirun.model.HistoryBO;
import com.evredex.zhirun.model.HomeBO;
import com.evredex.zhirun.model.JXBO;
import com.evredex.zhirun.model.RotationChartBO;
import com.evredex.zhirun.model.TuijianBO;
import com.evredex.zhirun.model.UpdateBean;
import com.evredex.zhirun.model.ZJBO;
import com.evredex.zhirun.tools.UpdateManager;
import com.evredex.zhirun.tools.shareprefrence.SPUtil;
import com.evredex.zhirun.views.base.BaseSimpleFragment;
import com.evredex.zhirun.views.cj.CjDetailActivity;
import com.evredex.zhirun.views.file.FileDetailActivity;
import com.evredex.zhirun.views.file.ZtDetailActivity;
import com.evredex.zhirun.views.login.UserManager;
import com.evredex.zhirun.views.main.HtmlActivity;
import com.evredex.zhirun.views.main.WebDataActivity;
import com.evredex.zhirun.views.methodology.KnowledgeDetailActivity;
import com.evredex.zhirun.views.methodology.MethodologyActivity;
import com.evredex.zhirun.views.mine.AdIntroduceActivity;
import com.evredex.zhirun.views.mine.AppIntroduceActivity;
import com.evredex.zhirun.views.mine.CommonProListActivity;
import com.evredex.zhirun.views.mine.MeassageActivity;
import com.evredex.zhirun.views.mine.VipIntroduceActivity;
import com.evredex.zhirun.views.search.SearchActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Home tab fragment. It shows the banner, the daily scene card, three auto-scrolling
 * recommendation rows, the unread-message badge and the shortcut grid, and it checks for a new app
 * version once when the view is set up.
 */
public class MainFragment extends BaseSimpleFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.btn_help)
    ImageView btnHelp;
    @BindView(R.id.btn_msg)
    ImageView btnMsg;
    @BindView(R.id.ly_msg)
    RelativeLayout lyMsg;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.recycle_view2)
    RecyclerView recycleView2;
    @BindView(R.id.recycle_view3)
    RecyclerView recycleView3;
    @BindView(R.id.unread_num)
    TextView unreadNum;
    @BindView(R.id.everday_title)
    TextView everdayTitle;
    @BindView(R.id.everday_cj)
    ImageView everdayCj;
    @BindView(R.id.cj_more)
    TextView cjMore;
    @BindView(R.id.name_cj)
    TextView nameCj;
    @BindView(R.id.name_file)
    TextView nameFile;
    @BindView(R.id.line1)
    ImageView line1;
    @BindView(R.id.line3)
    ImageView line3;
    @BindView(R.id.ly_wx)
    ImageView lyWx;
    @BindView(R.id.ly_file)
    ImageView lyFile;
    @BindView(R.id.ly_dc)
    View lyDc;
    @BindView(R.id.ly_ffl)
    ImageView lyFfl;
    @BindView(R.id.ly_jyk)
    ImageView lyJyk;
    @BindView(R.id.search_mode_search)
    ImageView searchModeSearch;
    private int search_type;
    /**
     * Filled in step with banner_list, so the image at banner index i and banner_list.get(i)
     * always describe the same entry. The click handler relies on that.
     */
    private List<String> img_list = new ArrayList<>();
    private List<RotationChartBO> banner_list = new ArrayList<>();
    Unbinder unbinder;
    TuiJianAdapter mAdapter, mAdapter2, mAdapter3;
    JxAdapter jxAdapter;
    List<JXBO> jx_list = new ArrayList<>();
    private Handler handler = new Handler();
    private Runnable scrollRunnable;
    /**
     * The three recommendation rows. Each recommendation response refills them, and each ends up
     * as 1024 copies of its share of the server list.
     */
    List<TuijianBO> list1 = new ArrayList<>();
    List<TuijianBO> list2 = new ArrayList<>();
    List<TuijianBO> list3 = new ArrayList<>();
    /**
     * Null until the first home response arrives. The everday_cj click checks for that.
     */
    private CjListBO mNowCj;
    List<HistoryBO> sp_list;
    private UpdateManager manager; // 管理更新
    private UpdateBean info;
    private AlertDialog.Builder updataDialogBuild;
    AlertDialog updataDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The version check and the recommendation request are both asynchronous. The adapters
        // below are created before either one can answer, so getTuijian's callback always finds
        // them set.
        getVersoon();
        getTuijian();
        mAdapter = new TuiJianAdapter(mActivity, list1);
        mAdapter2 = new TuiJianAdapter(mActivity, list2);
        mAdapter3 = new TuiJianAdapter(mActivity, list3);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager manager1 = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager manager2 = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        recycleView.setLayoutManager(manager);
        recycleView2.setLayoutManager(manager1);
        recycleView3.setLayoutManager(manager2);
        recycleView.setAdapter(mAdapter);
        recycleView2.setAdapter(mAdapter2);
        recycleView3.setAdapter(mAdapter3);
        recycleView.smoothScrollBy(10, 0);
        recycleView2.smoothScrollBy(100, 0);
        recycleView3.smoothScrollBy(200, 0);
        // The rows scroll horizontally inside the page, so nested scrolling is turned off to keep
        // their movement from being passed on to a nested-scrolling parent.
        recycleView.setNestedScrollingEnabled(false);
        recycleView.requestDisallowInterceptTouchEvent(true);
        recycleView2.setNestedScrollingEnabled(false);
        recycleView2.requestDisallowInterceptTouchEvent(true);
        recycleView3.setNestedScrollingEnabled(false);
        recycleView3.requestDisallowInterceptTouchEvent(true);
        // Touch handling for the first row. A finger down pauses the marquee. Any finger up
        // restarts it and, when it lands on an item, opens that item. A swipe that ends over an
        // item therefore also opens it. A gesture the page scroll takes over ends in a cancel,
        // which restarts the marquee too.
        recycleView.setOnTouchListener((view1, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 当用户手指按下时停止自动滑动
                stopMarquee();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Coordinates come from the event on this RecyclerView, so findChildViewUnder gets
                // them in its own space. Lifting outside any child opens nothing but still
                // restarts the marquee.
                View itemView = recycleView.findChildViewUnder(event.getX(), event.getY());
                if (itemView != null) {
                    // 获取点击项的位置
                    int position = recycleView.getChildAdapterPosition(itemView);
                    // Type codes: "1" scene, "2" experience page, "3" data file, "4" topic, "5"
                    // knowledge item, "6" data screen. Any other code is ignored. getType() must
                    // not be null, or equals throws.
                    if ((list1.get(position).getType()).equals("2")) {
                        if (UserManager.isLogin(mActivity)) {
                            // The user token is sent in the page URL, so getUser() is read only
                            // after the login check passes.
                            mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class)
                                    .putExtra("url", "https://app.sample-host.example/gpt#/detail?jump=app&token="
                                            + UserManager.getUser().getToken() + "&experienceId=" + list1.get(position).getId()), false);
                        }
                    } else if ((list1.get(position).getType()).equals("1")) {
                        mActivity.jumpToOtherActivity(new Intent(mActivity, CjDetailActivity.class)
                                .putExtra("cj_id", list1.get(position).getId()), false);
                    } else if ((list1.get(position).getType()).equals("3")) {
                        mActivity.jumpToOtherActivity(new Intent(mActivity, FileDetailActivity.class)
                                .putExtra("datafileId", list1.get(position).getId())
                                .putExtra("title", list1.get(position).getName()), false);
                    } else if ((list1.get(position).getType()).equals("4")) {
                        mActivity.jumpToOtherActivity(new Intent(mActivity, ZtDetailActivity.class)
                                .putExtra("topic_id", list1.get(position).getId())
                                .putExtra("topic_name", list1.get(position).getName()), false);
                    } else if ((list1.get(position).getType()).equals("5")) {
                        mActivity.jumpToOtherActivity(new Intent(mActivity, KnowledgeDetailActivity.class)
                                .putExtra("detailId", list1.get(position).getId())
                                .putExtra("title", list1.get(position).getName())
                                .putExtra("backurl", list1.get(position).getBakcimgShow()), false);
                    } else if ((list1.get(position).getType()).equals("6")) {//数据大屏
                        // Unlike type "2", this branch uses the no-argument isLogin() and shows
                        // its own toast when the user is not logged in.
                        if (!UserManager.isLogin()) {
                            mActivity.toast("未登录、无法查看");
                        }else{
                            mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class)
                                    .putExtra("url", "https://app.sample-host.example/gpt/#/analysis/detail?dcounterId="
                                            + list1.get(position).getId() + "&token="
                                            + UserManager.getUser().getToken()), false);
                        }
                    }
                }
                startMarquee();
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                startMarquee();
            }
            // Returning false leaves the event to the RecyclerView, so dragging and flinging still
            // work while the listener watches the gesture.
            return false;
        });
        // Same handling as the first row, indexed into list2.
        recycleView2.setOnTouchListener((view1, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 当用户手指按下时停止自动滑动
                stopMarquee();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                View itemView = recycleView2.findChildViewUnder(event.getX(), event.getY());
                if (itemView != null) {
                    // 获取点击项的位置
                    int position = recycleView2.getChildAdapterPosition(itemView);
                    if ((list2.get(position).getType()).equals("2")) {
                        if (UserManager.isLogin(mActivity)) {
                            mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class)
                                    .putExtra("url", "https://app.sample-host.example/gpt#/detail?jump=app&token="
                                            + UserManager.getUser().getToken() + "&experienceId=" + list2.get(position).getId()), false);
                        }
                    } else if ((list2.get(position).getType()).equals("1")) {
                        mActivity.jumpToOtherActivity(new Intent(mActivity, CjDetailActivity.class)
                                .putExtra("cj_id", list2.get(position).getId()), false);
                    } else if ((list2.get(position).getType()).equals("3")) {
                        mActivity.jumpToOtherActivity(new Intent(mActivity, FileDetailActivity.class)
                                .putExtra("datafileId", list2.get(position).getId())
                                .putExtra("title", list2.get(position).getName()), false);
                    } else if ((list2.get(position).getType()).equals("4")) {
                        mActivity.jumpToOtherActivity(new Intent(mActivity, ZtDetailActivity.class)
                                .putExtra("topic_id", list2.get(position).getId())
                                .putExtra("topic_name", list2.get(position).getName()), false);
                    } else if ((list2.get(position).getType()).equals("5")) {
                        mActivity.jumpToOtherActivity(new Intent(mActivity, KnowledgeDetailActivity.class)
                                .putExtra("detailId", list2.get(position).getId())
                                .putExtra("title", list2.get(position).getName())
                                .putExtra("backurl", list2.get(position).getBakcimgShow()), false);
                    } else if ((list2.get(position).getType()).equals("6")) {//数据大屏
                        if (!UserManager.isLogin()) {
                            mActivity.toast("未登录、无法查看");
                        }else{
                            mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class)
                                    .putExtra("url", "https://app.sample-host.example/gpt/#/analysis/detail?dcounterId="
                                            + list2.get(position).getId() + "&token="
                                            + UserManager.getUser().getToken()), false);
                        }
                    }
                }
                startMarquee();
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                startMarquee();
            }

            return false;
        });
        // Same handling as the first row, indexed into list3.
        recycleView3.setOnTouchListener((view1, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 当用户手指按下时停止自动滑动
                stopMarquee();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                View itemView = recycleView3.findChildViewUnder(event.getX(), event.getY());
                if (itemView != null) {
                    // 获取点击项的位置
                    int position = recycleView3.getChildAdapterPosition(itemView);
                    if ((list3.get(position).getType()).equals("2")) {
                        if (UserManager.isLogin(mActivity)) {
                            mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class)
                                    .putExtra("url", "https://app.sample-host.example/gpt#/detail?jump=app&token="
                                            + UserManager.getUser().getToken() + "&experienceId=" + list3.get(position).getId()), false);
                        }
                    } else if ((list3.get(position).getType()).equals("1")) {
                        mActivity.jumpToOtherActivity(new Intent(mActivity, CjDetailActivity.class)
                                .putExtra("cj_id", list3.get(position).getId()), false);
                    } else if ((list3.get(position).getType()).equals("3")) {
                        mActivity.jumpToOtherActivity(new Intent(mActivity, FileDetailActivity.class)
                                .putExtra("datafileId", list3.get(position).getId())
                                .putExtra("title", list3.get(position).getName()), false);
                    } else if ((list3.get(position).getType()).equals("4")) {
                        mActivity.jumpToOtherActivity(new Intent(mActivity, ZtDetailActivity.class)
                                .putExtra("topic_id", list3.get(position).getId())
                                .putExtra("topic_name", list3.get(position).getName()), false);
                    } else if ((list3.get(position).getType()).equals("5")) {
                        mActivity.jumpToOtherActivity(new Intent(mActivity, KnowledgeDetailActivity.class)
                                .putExtra("detailId", list3.get(position).getId())
                                .putExtra("title", list3.get(position).getName())
                                .putExtra("backurl", list3.get(position).getBakcimgShow()), false);
                    } else if ((list3.get(position).getType()).equals("6")) {//数据大屏
                        if (!UserManager.isLogin()) {
                            mActivity.toast("未登录、无法查看");
                        }else{
                            mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class)
                                    .putExtra("url", "https://app.sample-host.example/gpt/#/analysis/detail?dcounterId="
                                            + list3.get(position).getId() + "&token="
                                            + UserManager.getUser().getToken()), false);
                        }
                    }
                }
                startMarquee();
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                startMarquee();
            }
            return false;
        });
    }

    /**
     * Nothing to do here; all loading starts from initView and onResume.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the unread badge, banner and daily scene are refetched each
        // time the tab comes back. Search history is reloaded from storage the same way.
        getBanner();
        getHistory();
    }
    /**
     * Loads up to the first three saved searches from the JSON stored under "MAIN_SEARCH". A
     * missing or empty value gives an empty list, never null.
     */
    public void getHistory() {
        if (!TextUtils.isEmpty(SPUtil.get(mActivity, "MAIN_SEARCH", "").toString())) {
            Log.e("111", SPUtil.get(mActivity, "MAIN_SEARCH", "").toString());
            sp_list = JSON.parseArray(SPUtil.get(mActivity, "MAIN_SEARCH", "").toString(), HistoryBO.class);
            if (sp_list.size() > 3) {
                // subList is a view over the parsed list, limited to indices 0 to 2.
                sp_list = sp_list.subList(0, 3);
            }
        } else {
            sp_list = new ArrayList<>();
        }
    }
    /*获取轮转*/
    public void getBanner() {
        HashMap<String, Object> map = new HashMap<>();
        // Fetches the home summary: unread count, banner list and current scene.
        FeioouService.postOkhttp(mActivity, map, ServiceInterface.getHome, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String msg, String data) {
                // The response can arrive after the fragment has left its activity. These checks
                // stop the callback from touching views or getActivity() once that has happened.
                if (getActivity() == null)
                    return;
                // Activity.isDestroyed() exists only from API 17, so older devices rely on the
                // other two checks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (getActivity().isDestroyed() || getActivity().isFinishing()) {
                        return;
                    }
                }
                if (!isAdded())
                    return;
                if (isSuccess) {
                    HomeBO bo = JSON.parseObject(data, HomeBO.class);
                    // A count of 0 hides the badge rather than showing "0".
                    if (bo.getUnReadCount() != 0) {
                        unreadNum.setText("" + bo.getUnReadCount());
                        unreadNum.setVisibility(View.VISIBLE);
                    } else {
                        unreadNum.setVisibility(View.GONE);
                    }
                    mNowCj = bo.getNowSence();
                    List<RotationChartBO> bannerList = bo.getBannerList();
                    // An empty or missing banner list leaves the previous banner and the scene
                    // card as they were.
                    if (bannerList != null && bannerList.size() >= 1) {
                        banner_list.clear();
                        banner_list.addAll(bannerList);
                        img_list.clear();
                        for (int i = 0; i < bannerList.size(); i++) {
                            img_list.add(bannerList.get(i).getBannerImgShow());
                        }
                        initBanner();
                        // The scene card is refreshed only on this path, so it changes only when
                        // the response also carries at least one banner.
                        initSence();
                    }
                }
            }
        });
    }

    /**
     * Fetches the recommendation list and splits it across the three marquee rows.
     */
    public void getTuijian() {
        HashMap<String, Object> map = new HashMap<>();
        FeioouService.postOkhttp(mActivity, map, ServiceInterface.getTj, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String msg, String data) {
                if (getActivity() == null)
                    return;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (getActivity().isDestroyed() || getActivity().isFinishing()) {
                        return;
                    }
                }
                if (!isAdded())
                    return;
                if (isSuccess) {
                    List<TuijianBO> list = JSON.parseArray(data, TuijianBO.class);
                    if (list != null && list.size() > 0) {
                        // Each of the first two rows gets size/3 items and the third gets the
                        // rest. With 10 items the rows get 3, 3 and 4. With 1 or 2 items the first
                        // two rows stay empty and the third gets everything.
                        list1.clear();
                        list2.clear();
                        list3.clear();
                        list1.addAll(list.subList(0, list.size() / 3));
                        list2.addAll(list.subList(list.size() / 3, list.size() / 3 + list.size() / 3));
                        list3.addAll(list.subList(list.size() / 3 + list.size() / 3, list.size()));
                        //模拟实现无限滑动
                        for(int i=0;i<10;i++) {
                            // Each pass doubles a row by appending it to itself, so ten passes
                            // leave 2^10 = 1024 times the original. For example, 3 items become
                            // 3072. This makes the rows look endless without wrapping positions.
                            list1.addAll(list1);
                            list2.addAll(list2);
                            list3.addAll(list3);
                        }
                        mAdapter.notifyDataSetChanged();
                        mAdapter2.notifyDataSetChanged();
                        mAdapter3.notifyDataSetChanged();
                        // The start waits 500 ms so the rows can lay out their new items before
                        // scrolling. This uses a new Handler, not the field, so stopMarquee cannot
                        // cancel this pending start.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startMarquee();
                            }
                        }, 500);

                    }
                }
            }
        });
    }

    /**
     * Starts moving all three rows together.
     */
    private void startMarquee() {
        // After onDestroyView, ButterKnife has cleared the bound views, so a null recycleView
        // means the view is gone and nothing is started.
        if (recycleView == null || mActivity.isDestroyed()) {
            return;
        }
        // Each call builds a new runnable and overwrites scrollRunnable. stopMarquee can only
        // cancel the most recent one, so a running one is stopped before it is replaced.
        stopMarquee();
        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                // 15 px every 100 ms is about 150 px per second per row.
                recycleView.smoothScrollBy(15, 0); // 滑动增量，可根据需要调整
                recycleView2.smoothScrollBy(15, 0); // 滑动增量，可根据需要调整
                recycleView3.smoothScrollBy(15, 0); // 滑动增量，可根据需要调整

                // The runnable posts itself again, so it runs until removeCallbacks takes it off
                // the handler.
                handler.postDelayed(this, 100); // 调整延迟时间，可根据需要修改
            }
        };
        handler.post(scrollRunnable);
    }

    /**
     * Pauses the marquee. Calling it before any start, or twice, does nothing.
     */
    private void stopMarquee() {
        if (scrollRunnable != null) {
            handler.removeCallbacks(scrollRunnable);
        }
    }

    /**
     * Fills the daily scene card. Without a current scene (mNowCj null) the card is left as it was.
     * The cover is center-cropped and then given rounded corners.
     */
    private void initSence() {
        if (mNowCj == null) {
            return;
        }
        everdayTitle.setText(mNowCj.getTitle());
        Glide.with(this)
                .load(mNowCj.getCover())
                .transform(new CenterCrop(mActivity), new GlideRoundTransform(mActivity, 10))
                .into(everdayCj);

    }

    /**
     * Rebuilds the banner from img_list and banner_list. It returns when the view is already
     * unbound.
     */
    private void initBanner() {
        if (banner == null) {
            return;
        }
        //设置banner样式
        banner.setBannerStyle(5);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // FIT_XY stretches each image to the banner's size, so images whose aspect ratio
                // differs from the banner's are distorted rather than cropped.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(context)
                        .load(path)
                        .into(imageView);
            }
        });
        //设置图片集合
        banner.setImages(img_list);
        //设置banner样式
        banner.setBannerStyle(1);
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(7);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Log.e("position", "" + position);
                // Jump types: "1" does nothing, "2" opens jumpUrl in HtmlActivity, "3" picks a
                // page by the keyword in jumpUrl, "4" shows jumpImgShow. getJumpType() must not be
                // null.
                if (banner_list.get(position).getJumpType().equals("1")) {
                } else if (banner_list.get(position).getJumpType().equals("2")) {
                    mActivity.jumpToOtherActivity(new Intent(mActivity, HtmlActivity.class)
                            .putExtra("title", banner_list.get(position).getTitle())
                            .putExtra("witch_html", banner_list.get(position).getJumpUrl()), false);
                } else if (banner_list.get(position).getJumpType().equals("3")) {
                    // For type "3", jumpUrl is a page keyword, not an address. Keywords other than
                    // the three listed are ignored.
                    if (banner_list.get(position).getJumpUrl().equals("page=intro_share")) {
                        // The invite page carries the user token, so a guest is sent to login.
                        if (!UserManager.isLogin(mActivity)) return;
                        mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class)
                                .putExtra("url", "https://app.sample-host.example/gpt/#/analysis/invite?token="
                                        + UserManager.getUser().getToken()), false);
                    } else if (banner_list.get(position).getJumpUrl().equals("page=intro_vip")) {//普通升级会员
                        mActivity.jumpToOtherActivity(new Intent(mActivity, VipIntroduceActivity.class), false);
                    } else if (banner_list.get(position).getJumpUrl().equals("page=intro_app")) {
                        mActivity.jumpToOtherActivity(new Intent(mActivity, AppIntroduceActivity.class), false);
                    }
                } else if (banner_list.get(position).getJumpType().equals("4")) {
                    mActivity.jumpToOtherActivity(new Intent(mActivity, AdIntroduceActivity.class)
                            .putExtra("img", banner_list.get(position).getJumpImgShow()), false);
                }
            }
        });
        //开始轮播
        banner.start();
        // start() applies the settings above. startAutoPlay() then begins the 5-second rotation.
        banner.startAutoPlay();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound here after the base class inflates the layout. Bound fields are valid
        // only until unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The marquee runnable uses the bound RecyclerViews. It must come off the handler here,
        // because once unbinding has run, a later tick would find them null.
        stopMarquee();
    }

    /**
     * Asks the server for the latest version with type "1" and shows the update dialog when
     * UpdateManager reports a newer one.
     */
    private void getVersoon() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "1");
        FeioouService.postOkhttp(mActivity, map, ServiceInterface.getNewVersion, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String msg, String data) {
                if (isSuccess) {
                    info = JSON.parseObject(data, UpdateBean.class);
                    // A missing versionNum or one of length 0 or 1 is not passed to UpdateManager,
                    // and no dialog is shown for it.
                    if (info != null && info.getVersionNum() != null && info.getVersionNum().length() > 1) {
                        manager = UpdateManager.getInstance(mActivity, info);
                    }
                    //判断是否有新的版本
                    if (manager != null && manager.hasNewVersion() && info != null) {
                        showPopView(info);
                    }
                }
            }
        });
    }

    /**
     * Shows the update dialog. When getIs_force() is "1", either button also finishes the host
     * activity.
     */
    private void showPopView(UpdateBean bean) {
        View contentView = mActivity.getLayoutInflater().inflate(R.layout.pop_update_equitment, null);
        updataDialogBuild = new AlertDialog.Builder(mActivity);
        TextView tv_confirm = contentView.findViewById(R.id.comfirm);
        TextView tv_cancle = contentView.findViewById(R.id.cancle);
        TextView tv_content = contentView.findViewById(R.id.content);
        // The server's release notes are rendered as HTML.
        tv_content.setText(bean != null ? Html.fromHtml(bean.getContent()) : "未知");
        TextView tv_version = contentView.findViewById(R.id.version);
        tv_version.setText("V" + bean.getVersionNum());
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://url.cloud.huawei.com/ruhLY1vi7K?shareTo=qrcode");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                MainFragment.this.startActivity(intent);
                updataDialog.dismiss();
                // A forced update closes the activity after the store link opens, so the user
                // cannot continue on the old version.
                if (bean.getIs_force().equals("1")) {
                    mActivity.finish();
                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updataDialog.dismiss();
                if (bean.getIs_force().equals("1")) {
                    mActivity.finish();
                }
            }
        });
        updataDialogBuild.setView(contentView);
        // Not cancelable, so back and outside taps cannot dismiss it; only the two buttons close
        // it.
        updataDialogBuild.setCancelable(false);
        updataDialog = updataDialogBuild.show();
    }

    /**
     * Handles the header buttons and the shortcut grid. Most web shortcuts need a login, because
     * the page URL carries the user token.
     */
    @OnClick({R.id.ly_zlsc, R.id.ly_wx, R.id.cj_more, R.id.btn_msg, R.id.ly_jtxf, R.id.ly_rd, R.id.ly_nnpp, R.id.ly_ffl, R.id.ly_jyk,
            R.id.search_mode_search, R.id.everday_cj, R.id.ly_dcgj, R.id.ly_dc, R.id.ly_zj, R.id.ly_shop, R.id.btn_help, R.id.ly_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_jtxf:
                // When not logged in, the method returns without navigating. Any login prompt is
                // left to isLogin(mActivity).
                if (!UserManager.isLogin(mActivity)) {
                    return;
                }else{
                    mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class)
                            .putExtra("url", "https://app.sample-host.example/gpt#/solving/index?jump=app&token=" + UserManager.getUser().getToken()), false);
                }

                break;
            case R.id.ly_ffl:
                mActivity.jumpToOtherActivity(new Intent(mActivity, MethodologyActivity.class), false);

                break;
            case R.id.ly_jyk:
                if (!UserManager.isLogin(mActivity)) {
                    return;
                } else {
                    // From API 33, shared images are covered by READ_MEDIA_IMAGES. Older versions
                    // need both READ_ and WRITE_EXTERNAL_STORAGE.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_MEDIA_IMAGES)
                                != PackageManager.PERMISSION_GRANTED) {
                            mActivity.showPowerDialog("经验库功能，需要授权手机的存储读写权限", new String[]{"android.permission.READ_MEDIA_IMAGES"});
                            // The page is not opened after the permission dialog appears. The user
                            // has to tap again once access is granted.
                            return;
                        }
                    }else {
                        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            mActivity.showPowerDialog("经验库功能，需要授权手机的存储读写权限", new String[]{ "android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"});
                            return;
                        }
                    }
                    mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class)
                            .putExtra("url", "https://app.sample-host.example/gpt#/library?jump=app&token=" + UserManager.getUser().getToken()), false);
                }

                break;
            case R.id.ly_zj:
                if (!UserManager.isLogin(mActivity)) {
                    return;
                } else {
                    mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class)
                            .putExtra("url", "https://app.sample-host.example/gpt/#/consultingService?token=" + UserManager.getUser().getToken()), false);
                }

                break;
            case R.id.ly_rd:
                if (!UserManager.isLogin(mActivity)) {
                    return;
                }else{
                    mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class)
                            .putExtra("url", "https://app.sample-host.example/gpt#/solving/ranking?jump=app&token=" + UserManager.getUser().getToken()), false);
                }

                break;
            case R.id.ly_zlsc:
                if (!UserManager.isLogin(mActivity)) {
                    return;
                } else {
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_MEDIA_IMAGES)
                                != PackageManager.PERMISSION_GRANTED) {
                            mActivity.showPowerDialog("生成功能需要授权手机的存储读写权限", new String[]{"android.permission.READ_MEDIA_IMAGES"});
                            return;
                        }
                    }else {
                        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            mActivity.showPowerDialog("生成功能需要授权手机的存储读写权限", new String[]{ "android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"});
                            return;
                        }
                    }
                    mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class)
                            .putExtra("url", "https://app.sample-host.example/gpt#/solving/resource?jump=app&token=" + UserManager.getUser().getToken()), false);
                }
                break;
            case R.id.ly_shop:
                // The shop page opens without a login and without a token.
                mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class)
                        .putExtra("url", "https://app.sample-host.example/gpt#/goods/index?jump=app"), false);
                break;
            case R.id.ly_nnpp:
                if (!UserManager.isLogin(mActivity)) {
                    return;
                }else { mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class)
                        .putExtra("url", "https://app.sample-host.example/gpt#/solving/contentMatch?jump=app&token=" + UserManager.getUser().getToken()), false);
                }
                break;
            case R.id.ly_dc:
                if (!UserManager.isLogin(mActivity)) {
                    return;
                } else {
                    mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class)
                            .putExtra("url", "https://app.sample-host.example//gpt/#/analysis?token=" + UserManager.getUser().getToken()), false);
                }
                break;
            case R.id.ly_dcgj:
                if (!UserManager.isLogin(mActivity)) {
                    return;
                } else {

                    mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class)
                            .putExtra("url", "https://app.sample-host.example/gpt#/tool/countermeasure?jump=app&token=" + UserManager.getUser().getToken()), false);
                }
                break;
            case R.id.ly_wx:
                if (!UserManager.isLogin(mActivity)) {
                    return;
                }else{
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_MEDIA_IMAGES)
                                != PackageManager.PERMISSION_GRANTED) {
                            mActivity.showPowerDialog("我的问询功能，需要授权手机的存储读写权限", new String[]{"android.permission.READ_MEDIA_IMAGES"});
                            return;
                        }
                    }else {
                        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            mActivity.showPowerDialog("我的问询功能，需要授权手机的存储读写权限", new String[]{ "android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"});
                            return;
                        }
                    }
                    mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class)
                            .putExtra("url", "https://app.sample-host.example/gpt#/talk?jump=app&token=" + UserManager.getUser().getToken() + "&isMine=1"), false);
                }

                break;
            case R.id.ly_file:
                // The file tab is opened by whoever subscribes to this event, not by this
                // fragment.
                EventBus.getDefault().post(new EventBusEntity("YHJ_FILE"));
                break;
            case R.id.sort_cj:
                nameCj.setTextColor(Color.parseColor("#000000"));
                nameFile.setTextColor(Color.parseColor("#333333"));
                nameCj.setTextSize(14);
                nameFile.setTextSize(12);
                line1.setVisibility(View.VISIBLE);
                line3.setVisibility(View.GONE);
                break;
            case R.id.sort_file:
                nameCj.setTextColor(Color.parseColor("#333333"));
                nameFile.setTextColor(Color.parseColor("#000000"));
                nameCj.setTextSize(12);
                nameFile.setTextSize(14);
                line1.setVisibility(View.GONE);
                line3.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_msg:
                mActivity.jumpToOtherActivity(new Intent(mActivity, MeassageActivity.class), false);
                break;
            case R.id.btn_help:
                mActivity.jumpToOtherActivity(new Intent(mActivity, CommonProListActivity.class), false);
                break;
            case R.id.search_mode_search:
                mActivity.jumpToOtherActivity(new Intent(mActivity, SearchActivity.class), false);
                break;
            case R.id.cj_more:
                // Switching to the scene tab is also left to the subscriber of this event.
                EventBus.getDefault().post(new EventBusEntity("TAB_CJ"));
                break;
            case R.id.everday_cj:
                // Taps before the first home response are ignored, since there is no scene to open
                // yet.
                if (mNowCj == null)
                    return;
                mActivity.jumpToOtherActivity(new Intent(mActivity, CjDetailActivity.class)
                        .putExtra("cj_id", mNowCj.getSenceId()), false);
                break;
        }
    }

    /**
     * Fetches the consulting address. An empty zxUrl shows a "not yet online" toast instead of
     * opening a page.
     */
    private void getZj() {
        HashMap<String, Object> map = new HashMap<>();
        FeioouService.postOkhttp(mActivity, map, ServiceInterface.getInviteSetting, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String msg, String data) {
                if (isSuccess) {
                    ZJBO info = JSON.parseObject(data, ZJBO.class);
                    if (TextUtils.isEmpty(info.getZxUrl())) {
                        mActivity.toast("暂未上线，敬请期待");
                    } else {
                        Log.e("info.getJumpUrl()", info.getZxUrl());
                        mActivity.jumpToOtherActivity(new Intent(mActivity, HtmlActivity.class)
                                .putExtra("witch_html", info.getZxUrl()), false);
                    }
                }
            }
        });
    }
}
