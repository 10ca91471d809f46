/*
 * Hosts four tab fragments in one container and switches between them by hiding and showing them
 * rather than replacing them, so each fragment keeps its state once created. Both tab clicks and
 * EventBus events go through showTab, which also recolours the tab labels. On creation it builds
 * the WeChat API object and fetches common settings, saving them under "system_set" and copying
 * one value into MyApplication.outday.
 */
package com.evredex.zhirun.views.main;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.eventbus.EventBusEntity;
import com.evredex.zhirun.model.SetingBO;
import com.evredex.zhirun.tools.shareprefrence.SPUtil;
import com.evredex.zhirun.views.MyApplication;
import com.evredex.zhirun.views.base.BaseActivity;
import com.evredex.zhirun.views.base.Contants;
import com.evredex.zhirun.views.main.fragment.CjNewFragment;
import com.evredex.zhirun.views.main.fragment.FileFragment;
import com.evredex.zhirun.views.main.fragment.MainFragment;
import com.evredex.zhirun.views.main.fragment.MineFragment;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/**
 * 主页：首页、场景、资料、我的 四个标签
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    //微信支付，支付页面使用
    public static IWXAPI api;

    /**
     * Matched by index with tabIds: the tab at position i shows fragments[i], so both arrays must
     * keep the same length and order.
     */
    private final Fragment[] fragments = {new MainFragment(), new CjNewFragment(), new FileFragment(), new MineFragment()};
    private final int[] tabIds = {R.id.tab_main, R.id.tab_cj, R.id.tab_file, R.id.tab_mine};
    /**
     * -1 means no tab has been shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each new MainActivity replaces the static field, so readers of api get the object built
        // by the latest one.
        api = WXAPIFactory.createWXAPI(this, Contants.APP_ID);
        for (int id : tabIds) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(0);
        getSetting();
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked id to its position in tabIds; an id not in the array does nothing.
        for (int i = 0; i < tabIds.length; i++) {
            if (tabIds[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // Reselecting the shown tab returns early, with no transaction and no recolouring.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // A fragment is added the first time it is shown and only shown after that, so each tab
        // keeps a single instance in main_content.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.main_content, fragments[index]);
        }
        // commitNow runs the transaction immediately instead of queueing it; onEvent relies on
        // this when it reads fragments[2].getView() right after showTab(2).
        transaction.commitNow();
        current = index;
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(Color.parseColor(i == index ? "#078BFA" : "#666666"));
        }
    }

    //首页"更多场景"、劵包"去使用"发出的切换标签事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity event) {
        // Ids not listed fall through with no effect; YHJ_FILE and YHJ_ZT both open the third tab.
        switch (event.getId()) {
            case "TAB_CJ":
                showTab(1);
                break;
            case "YHJ_FILE":
                showTab(2);
                break;
            case "YHJ_ZT":
                // After switching tabs, passes FileFragment's sort_zt view straight to its
                // onViewClicked, as if that view had been tapped.
                showTab(2);
                ((FileFragment) fragments[2]).onViewClicked(fragments[2].getView().findViewById(R.id.sort_zt));
                break;
        }
    }

    //协议、关于我们、解锁天数等通用设置，其它页面从 "system_set" 读取
    private void getSetting() {
        FeioouService.postOkhttp(this, new HashMap<String, Object>(), ServiceInterface.getCommonSetting, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String msg, String data) {
                // When the request fails, nothing is written, so "system_set" keeps whatever value
                // was saved before.
                if (isSuccess) {
                    SPUtil.put(MainActivity.this, "system_set", data);
                    // The raw data is saved before it is parsed, so if parsing throws, the string
                    // stays stored but outday is not updated.
                    MyApplication.outday = JSON.parseObject(data, SetingBO.class).getOutday();
                }
            }
        });
    }
}
