/*
 * Shows purchase records split into seven tabs. It builds a list of tab names and a parallel list
 * of MyBuyFragment pages, each created with a type code string, and shows them in a ViewPager
 * linked to a TabLayout. The pager adapter reads both lists by position, so they must keep the
 * same length and order. The search button posts the search box text on the default EventBus under
 * the tag "SEARCH".
 */
package com.evredex.zhirun.views.mine;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyBugActivity extends BaseActivity {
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
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.edit_search)
    EditText editSearch;
    /**
     * Pages in tab order; getCount() returns this list's size, so the pager shows exactly as many
     * pages as the list holds.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MyPagerAdapter adapter;
    /**
     * Tab titles, indexed in step with fragments. getPageTitle reads the same position from this
     * list, so a shorter list would throw IndexOutOfBoundsException.
     */
    private List<CjTypeBO> data_list = new ArrayList<>();
    private ComonListBean info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_buy);
        ButterKnife.bind(this);

        tvIncludeTitle.setText("购买记录");
        adapter = new MyPagerAdapter(getFragmentManager());
        viewpager.setAdapter(adapter);
        // The tabs mirror the adapter's pages and titles. Both lists are still empty at this
        // point, so tabs appear only after the notifyDataSetChanged() call below.
        tabLayout.setupWithViewPager(viewpager);
        // A limit of 6 keeps six pages on each side of the current one. With seven pages, every
        // page stays alive once it has been created.
        viewpager.setOffscreenPageLimit(6);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("select", tab.getPosition() + "");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tab names in display order; the name at each index labels the fragment at the same index
        // further down.
        CjTypeBO t1 = new CjTypeBO();
        t1.setTypeName("会员");
        CjTypeBO t2 = new CjTypeBO();
        t2.setTypeName("经验");
        CjTypeBO t3 = new CjTypeBO();
        t3.setTypeName("方法");
        CjTypeBO t4 = new CjTypeBO();
        t4.setTypeName("资料");
        CjTypeBO t5 = new CjTypeBO();
        t5.setTypeName("专题");
        CjTypeBO t6 = new CjTypeBO();
        t6.setTypeName("卡包");
        CjTypeBO t7 = new CjTypeBO();
        t7.setTypeName("对策");

        data_list.add(t1);
        data_list.add(t2);
        data_list.add(t3);
        data_list.add(t4);
        data_list.add(t5);
        data_list.add(t6);
        data_list.add(t7);

        // Each page gets its own type code: the first tab's page gets "4" and the second "10". The
        // codes are not in ascending order, so the pairing with names rests only on list position.
        MyBuyFragment fragment1 = MyBuyFragment.newInstance("4");
        fragments.add(fragment1);
        MyBuyFragment fragment2 = MyBuyFragment.newInstance("10");
        fragments.add(fragment2);
        MyBuyFragment fragment3 = MyBuyFragment.newInstance("8");
        fragments.add(fragment3);
        MyBuyFragment fragment4 = MyBuyFragment.newInstance("1");
        fragments.add(fragment4);
        MyBuyFragment fragment5 = MyBuyFragment.newInstance("2");
        fragments.add(fragment5);
        MyBuyFragment fragment6 = MyBuyFragment.newInstance("3");
        fragments.add(fragment6);
        MyBuyFragment fragment7 = MyBuyFragment.newInstance("11");
        fragments.add(fragment7);
        // The adapter was attached while both lists were empty, so this refresh makes the pager
        // and tabs pick up all seven pages.
        adapter.notifyDataSetChanged();

    }

    /**
     * Serves pages and titles from the outer lists by position. FragmentPagerAdapter keeps created
     * fragments in the fragment manager and reuses them, so getItem is called only for pages not
     * yet created.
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
        public android.app.Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CjTypeBO temp = data_list.get(position);
            return temp.getTypeName();
        }
    }

    @OnClick({R.id.iv_include_back, R.id.iv_include_right, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_include_back:
                doBack();
                break;
            case R.id.btn_search:
                // Posts the box's current text, which may be empty, wrapped with the tag "SEARCH"
                // on the default EventBus. Any subscriber for EventBusEntity events receives it.
                EventBus.getDefault().post(new EventBusEntity<String>("SEARCH",editSearch.getText().toString()));
                break;
        }
    }

    }
