/*
 * Hosts the user's collections as three ViewPager tabs: experience, files and scenes, in that
 * order. Tab titles come from data_list and pages from fragments at the same index. The TabLayout
 * keeps position in step with the selected tab. The right header icon uses that position to post a
 * manage-mode toggle to the tab fragments over EventBus. A FINISH_PAGE event opens a web page
 * whose url is the event data.
 */
package com.evredex.zhirun.views.mine;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evredex.zhirun.R;
import com.evredex.zhirun.eventbus.EventBusEntity;
import com.evredex.zhirun.model.CjTypeBO;
import com.evredex.zhirun.model.ComonListBean;
import com.evredex.zhirun.views.base.BaseActivity;
import com.evredex.zhirun.views.main.WebDataActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.iv_include_back)
    ImageView ivIncludeBack;
    @BindView(R.id.iv_include_right)
    ImageView ivIncludeRight;
    @BindView(R.id.iv_include_right2)
    ImageView ivIncludeRight2;
    @BindView(R.id.tv_include_title)
    TextView tvIncludeTitle;
    @BindView(R.id.tv_include_right)
    TextView tvIncludeRight;
    @BindView(R.id.title_ly)
    RelativeLayout titleLy;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<Fragment> fragments = new ArrayList<>();
    private MyPagerAdapter adapter;
    private List<CjTypeBO> data_list = new ArrayList<>();
    /**
     * Starts at 0, which matches the first tab until a selection changes it.
     */
    private int position;
    private boolean manage;
    private ComonListBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        tvIncludeTitle.setText("我的收藏");
        ivIncludeRight.setImageResource(R.drawable.ic_main_set);
        // The adapter is attached while both lists are still empty. getCount reads
        // fragments.size() live, so the notifyDataSetChanged at the end of onCreate is what makes
        // the three pages appear.
        adapter = new MyPagerAdapter(getFragmentManager());
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        // Keeps one page on each side alive; with three tabs, all pages stay alive while the
        // middle one is shown.
        viewpager.setOffscreenPageLimit(1);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("select", tab.getPosition() + "");
                position = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        CjTypeBO cj_bo = new CjTypeBO();
        cj_bo.setTypeName("场景");
        CjTypeBO ziliao_bo = new CjTypeBO();
        ziliao_bo.setTypeName("资料");
        CjTypeBO jy_bo = new CjTypeBO();
        jy_bo.setTypeName("经验");
        // Titles go in the same order as the fragments added below. getPageTitle pairs the two
        // lists by index, so reordering one without the other mislabels the tabs.
        data_list.add(jy_bo);
        data_list.add(ziliao_bo);
        data_list.add(cj_bo);

        JyCollectFragment jyCollectFragment = JyCollectFragment.newInstance();
        fragments.add(jyCollectFragment);
        FileCollectFragment fileCollectFragment = FileCollectFragment.newInstance();
        fragments.add(fileCollectFragment);
        CjCollectFragment cjCollectFragment = CjCollectFragment.newInstance();
        fragments.add(cjCollectFragment);
        adapter.notifyDataSetChanged();
    }

    /**
     * The back and right header icons are routed here; any other id falls through with no action.
     */
    @OnClick({R.id.iv_include_back, R.id.iv_include_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_include_back:
                doBack();
                break;
            case R.id.iv_include_right:
                // The scene tab (2) posts "SELECT_ITEM_CJ" and every other tab posts "SELECT_ITEM_FILE". One
                // manage flag is shared by all tabs; it flips on each tap and travels as the event
                // data.
                if (position == 2) {
                    if (manage) {
                        manage = false;
                    } else {
                        manage = true;
                    }
                    EventBus.getDefault().post(new EventBusEntity("SELECT_ITEM_CJ", manage));
                } else {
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
     * Reads the activity's lists at call time, so its count and titles follow whatever they hold
     * then. getPageTitle needs data_list to be at least as long as fragments.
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
            return data_list.get(position).getTypeName();
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the same instance each time. FragmentPagerAdapter asks for it only when no
            // fragment is already attached for that position.
            return fragments.get(position);
        }
    }

    /**
     * Only FINISH_PAGE is handled. Its data becomes the url through String.valueOf, so null data
     * turns into the text "null".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity eventBusEntity) {
        switch (eventBusEntity.getId()) {
            case "FINISH_PAGE":
                jumpToOtherActivity(new Intent(this, WebDataActivity.class)
                        .putExtra("url", String.valueOf(eventBusEntity.getData())), false);
                break;
        }
    }
}
