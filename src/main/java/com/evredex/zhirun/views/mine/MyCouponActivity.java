/*
 * Shows a person's coupons as three swipeable tabs, each backed by a fragment built with the
 * "card_id" extra, plus a source filter whose choice is broadcast over EventBus. onCreate binds
 * the views and reads the "card_id", "title" and "is_card" extras. It then attaches MyPagerAdapter
 * to the ViewPager and links the TabLayout to it, and fills data_list and fragments in matching
 * order. MyPagerAdapter reads both lists, so tab i shows fragments[i] under the title in
 * data_list[i]. A true "is_card" hides the source spinner.
 */
package com.evredex.zhirun.views.mine;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

public class MyCouponActivity extends BaseActivity{

    @BindView(R.id.iv_include_back)
    ImageView ivIncludeBack;
    @BindView(R.id.tv_include_title)
    TextView tvIncludeTitle;
    @BindView(R.id.title_ly)
    RelativeLayout titleLy;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.spinner)
    Spinner spinner;


    /**
     * Owned by the activity and read by MyPagerAdapter; the insertion order here is the tab order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MyPagerAdapter adapter;
    String card_id;
    private ComonListBean info;
    /**
     * Tab titles indexed by page position, so this list needs an entry for every fragment, or
     * getPageTitle would go out of range.
     */
    private List<CjTypeBO> data_list = new ArrayList<>();
    boolean is_card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycoupon);
        ButterKnife.bind(this);
        // Default title, replaced below only when the launching Intent carries a non-empty
        // "title".
        tvIncludeTitle.setText("我的劵包");
        card_id=getIntent().getStringExtra("card_id");
        String title = getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(title)){
            tvIncludeTitle.setText(title);
        }
        is_card=getIntent().getBooleanExtra("is_card",false);
        if(is_card){
            spinner.setVisibility(View.GONE);
        }
        //设置默认页面
        adapter = new MyPagerAdapter(getFragmentManager());
        // The adapter is attached while fragments is still empty, so it reports zero pages until
        // the notifyDataSetChanged call further down.
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        // With three pages, a limit of 3 keeps every page's view alive while swiping instead of
        // rebuilding it.
        viewpager.setOffscreenPageLimit(3);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("select",tab.getPosition()+"");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Titles for unused, used and expired coupons, created in the same order as the three
        // fragments below so that each title lines up with its page.
        CjTypeBO cjTypeBO = new CjTypeBO();
        cjTypeBO.setTypeName("未使用");
        CjTypeBO cjTypeBO1 = new CjTypeBO();
        cjTypeBO1.setTypeName("已使用");
        CjTypeBO cjTypeBO2 = new CjTypeBO();
        cjTypeBO2.setTypeName("已过期");

        data_list.add(cjTypeBO);
        data_list.add(cjTypeBO1);
        data_list.add(cjTypeBO2);

        // All three fragments get the same card_id, which is null when the Intent has no such
        // extra.
        MycouponFragment mycouponFragment = MycouponFragment.newInstance(card_id);
        fragments.add(mycouponFragment);
        MycouponUsedFragment mycouponFragment1 = MycouponUsedFragment.newInstance(card_id);
        fragments.add(mycouponFragment1);
        MycouponPassFragment mycouponFragment2 = MycouponPassFragment.newInstance(card_id);
        fragments.add(mycouponFragment2);
        // Tells the already attached adapter that the page count went from 0 to 3.
        adapter.notifyDataSetChanged();

        // Entry positions here must match the branches in onItemSelected, which map a position to
        // a code.
        List<String> list = new ArrayList<String>();
        list.add("来源:全部");
        list.add("邀请赠送");
        list.add("会员赠送");
        list.add("卡包购买");

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        //简单样式
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        // Each choice posts an "YHJ_LY" event whose second value is a code for the chosen source,
        // for any subscriber on the default bus. Index 0 ("all") sends an empty string. For
        // example, picking index 2 posts ("YHJ_LY", "30").
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position==0){
                    EventBus.getDefault().post(new EventBusEntity("YHJ_LY",""));
                }else if(position==1){
                    EventBus.getDefault().post(new EventBusEntity("YHJ_LY","20"));
                }else if(position==2){
                    EventBus.getDefault().post(new EventBusEntity("YHJ_LY","30"));
                }else if(position==3){
                    EventBus.getDefault().post(new EventBusEntity("YHJ_LY","40"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    /**
     * Serves pages straight from the outer fragments and data_list fields; FragmentPagerAdapter
     * keeps each created fragment by position, so getItem runs only when a page is first needed.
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
            // 静态tab的标题名
            return data_list.get(position).getTypeName();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @OnClick({R.id.iv_include_back, R.id.iv_include_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_include_back:
                doBack();
                break;
            case R.id.iv_include_right:
                break;
        }
    }
}
