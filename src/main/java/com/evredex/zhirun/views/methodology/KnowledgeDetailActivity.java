/*
 * Shows one knowledge item that the user has bought, split into tabs. onCreate reads the detailId,
 * title and backurl extras, attaches an empty pager adapter to the ViewPager and TabLayout, loads
 * the backurl image as the page background, and then calls getData. getData posts detailId to the
 * server. If the item is not bought, it opens KnowledgeBuyActivity with the same data; otherwise
 * it fills the fragments and data_list lists with one page per non-empty section and tells the
 * adapter to refresh. The right title icon flips a manage flag and broadcasts it over EventBus
 * under a key that depends on the selected tab.
 */
package com.evredex.zhirun.views.methodology;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.eventbus.EventBusEntity;
import com.evredex.zhirun.model.KnowlidgeBO;
import com.evredex.zhirun.views.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KnowledgeDetailActivity extends BaseActivity{
    @BindView(R.id.iv_include_back)
    ImageView ivIncludeBack;
    @BindView(R.id.iv_include_right)
    ImageView ivIncludeRight;
    @BindView(R.id.title_ly)
    RelativeLayout titleLy;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.parent_ly)
    LinearLayout parentLy;
    @BindView(R.id.tv_include_title)
    TextView tvIncludeTitle;
    @BindView(R.id.overday_tv)
    TextView overdayTv;
    /**
     * fragments and data_list are parallel lists: index i in both describes tab i. They must
     * always be appended together, because the adapter takes the page count from fragments and the
     * page titles from data_list.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> data_list = new ArrayList<String>();
    private MyPagerAdapter adapter;
    private String detailId,title, backurl;
    /**
     * Index of the selected tab, written by the tab listener; it starts at 0, which is the tab
     * TabLayout selects first.
     */
    private int position;
    /**
     * One flag serves every tab, so turning it on in one tab and switching tabs carries the same
     * value into the next post.
     */
    private boolean manage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_detail);
        ButterKnife.bind(this);

        detailId = getIntent().getStringExtra("detailId");
        title = getIntent().getStringExtra("title");
        backurl = getIntent().getStringExtra("backurl");
        // The adapter starts with empty lists, so the pager shows no pages until getData succeeds.
        adapter = new MyPagerAdapter(getFragmentManager());
        viewpager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and rebuilds them when
        // the adapter reports a change, which is how the tabs from getData appear.
        tabLayout.setupWithViewPager(viewpager);
        // Keeps up to three pages on each side of the current one alive, so the pages built in
        // getData are not destroyed and rebuilt as the user swipes.
        viewpager.setOffscreenPageLimit(3);
        //获取背景图片
        SimpleTarget simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                parentLy.setBackground(new BitmapDrawable(resource));
            }
        };
        // Glide.with(this) ties the request to the activity's lifecycle; SOURCE caches the
        // original downloaded image rather than a resized copy, and dontAnimate sets the
        // background without a fade.
        Glide.with(this).load(backurl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().into(simpleTarget);
        // The listener only records the selected index; onViewClicked reads it later to choose the
        // event key.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("select",tab.getPosition()+"");
                position = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs once per creation; the lists are only ever appended to, so every successful call
        // adds another full set of tabs.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_include_back, R.id.iv_include_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_include_back:
                doBack();
                break;
            case R.id.iv_include_right:
                // Tab 0 posts "SELECT_ITEM_CJ", and any other tab posts "SELECT_ITEM_FILE".
                // Example: on tab 2, the first click sets manage to true and posts FILE with true;
                // a second click posts FILE with false.
                if (position==0) {
                    if (manage) {
                        manage = false;
                    } else {
                        manage = true;
                    }
                    // Subscribers pick up the event by its key string and read the new flag value
                    // from it.
                    EventBus.getDefault().post(new EventBusEntity("SELECT_ITEM_CJ", manage));
                }else {
                    if (manage) {
                        manage = false;
                    } else {
                        manage = true;
                    }
                    EventBus.getDefault().post(new EventBusEntity("SELECT_ITEM_FILE", manage));
                }
                break;
        }
    }
    /**
     * Fetches the item by detailId and builds the tab pages from the response; its only output
     * goes through the listener below.
     */
    public void getData() {
        Log.e("detailId",detailId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("detailId", detailId);
        // The listener gets a success flag, a message and the response body as a JSON string in
        // obj.
        FeioouService.postOkhttp(this, params,
                ServiceInterface.getDetailshow, new FeioouService.Listener() {
                    @Override
                    public void onFinish(boolean success, String info, String obj) {
                        if (success) {
                            KnowlidgeBO knowlidgeBO = JSON.parseObject(obj, KnowlidgeBO.class);
                            // If the item is not bought, this screen hands over to the purchase
                            // screen with the same detailId, name and background URL, and returns
                            // before any tab is added.
                            if (!knowlidgeBO.isBuy()){
                                jumpToOtherActivity(
                                        new Intent(KnowledgeDetailActivity.this,KnowledgeBuyActivity.class)
                                                .putExtra("detailId", knowlidgeBO.getDetailId())
                                                .putExtra("title", knowlidgeBO.getKnowledgeName())
                                                .putExtra("title2", "")
                                                .putExtra("backurl",backurl),
                                        true);
                                return;
                            }
                            // The unlock-until line is shown only when the server sends an overdue
                            // day; otherwise it is hidden completely.
                            if (!TextUtils.isEmpty(knowlidgeBO.getOverdueDay())){
                                overdayTv.setVisibility(View.VISIBLE);
                                overdayTv.setText("解锁至："+knowlidgeBO.getOverdueDay());
                            }else {
                                overdayTv.setVisibility(View.GONE);
                            }
                            tvIncludeTitle.setText(knowlidgeBO.getKnowledgeName());
                            // The intro page is always added first, so tab index 0 is always the
                            // intro page.
                            IntroFragment introFragment = IntroFragment.newInstance(knowlidgeBO.getDetailId());
                            fragments.add(introFragment);
                            data_list.add("介绍");
                            // Each optional page is added only when its short field is non-empty,
                            // but its body comes from a different field. Example: if the method
                            // short text is empty and the model short text is not, the model page
                            // becomes tab 1.
                            if (!TextUtils.isEmpty(knowlidgeBO.getMethodShort())) {
                                HtmlFragment fragment = HtmlFragment.newInstance("方法内容", knowlidgeBO.getKnowledgeMethod());
                                fragments.add(fragment);
                                data_list.add("方法内容");
                            }
                            if (!TextUtils.isEmpty(knowlidgeBO.getModelShort())) {
                                HtmlFragment fragment = HtmlFragment.newInstance("变化情况", knowlidgeBO.getKnowledgeModel());
                                fragments.add(fragment);
                                data_list.add("变化情况");
                            }
                            if (!TextUtils.isEmpty(knowlidgeBO.getTempShort())) {
                                HtmlFragment fragment = HtmlFragment.newInstance("误区忌避", knowlidgeBO.getKnowledgeTemp());
                                fragments.add(fragment);
                                data_list.add("误区忌避");
                            }
                            if (!TextUtils.isEmpty(knowlidgeBO.getTfieldShort())) {
                                HtmlFragment fragment = HtmlFragment.newInstance("模式解析", knowlidgeBO.getKnowledgeTfield());
                                fragments.add(fragment);
                                data_list.add("模式解析");
                            }
                            // For the last two HTML pages the test uses title5 and title6, and the
                            // bodies come from content5 and content6.
                            if (!TextUtils.isEmpty(knowlidgeBO.getTitle5())) {
                                HtmlFragment fragment = HtmlFragment.newInstance("观点见解", knowlidgeBO.getContent5());
                                fragments.add(fragment);
                                data_list.add("观点见解");
                            }
                            if (!TextUtils.isEmpty(knowlidgeBO.getTitle6())) {
                                HtmlFragment fragment = HtmlFragment.newInstance("参考资源", knowlidgeBO.getContent6());
                                fragments.add(fragment);
                                data_list.add("参考资源");
                            }
                            // The tool list is passed to the fragment as a JSON string; a null
                            // list from the server would throw here.
                            if (knowlidgeBO.getToolLists().size() > 0) {
                                ToolFragment fragment = ToolFragment.newInstance(JSON.toJSONString(knowlidgeBO.getToolLists()));
                                fragments.add(fragment);
                                data_list.add("工具文件");
                            }
                            // Makes the pager re-read getCount and the tab titles, so all pages
                            // appended above appear together.
                            adapter.notifyDataSetChanged();
                        }else {
                            // The failure toast is posted to the UI thread, and dismissLoading is
                            // called only on this failure branch.
                            KnowledgeDetailActivity.this.runOnUiThread(() -> {
                                toast("该内容已被删除，建议查找新的内容");
                            });
                        dismissLoading();
                        }
                    }
                });

    }

    /**
     * Reads the activity's two lists directly, so it reflects whatever getData has appended by the
     * next refresh. FragmentPagerAdapter keeps each created fragment in the fragment manager, so
     * getItem is called only the first time a position is shown.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // The title list and fragment list must stay the same length, or this lookup fails at
            // the last index.
            return data_list.get(position);
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

    }
}
