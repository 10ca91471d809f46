/*
 * Shows the detail record named by the detailid argument as a set of sections: an HTML
 * introduction in a WebView, comma-separated lists, and tool file names, each shown in a grid.
 * newInstance stores the id in the arguments. onCreateView binds the views, registers with
 * EventBus, reads the id and calls getData, whose callback fills or hides each section from the
 * parsed KnowlidgeBO. The callback relies on the bound view fields, which onDestroyView clears
 * through the unbinder, and onDestroy ends the EventBus registration.
 */
package com.evredex.zhirun.views.methodology;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.eventbus.EventBusEntity;
import com.evredex.zhirun.model.KnowlidgeBO;
import com.evredex.zhirun.views.base.BaseSimpleFragment;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each section pairs a LinearLayout container, which is either shown or set to GONE, with the view
 * that holds that section's content.
 */
public class IntroFragment extends BaseSimpleFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null every bound
     * field, which is what lets the callback's lyIntro check detect a destroyed view.
     */
    Unbinder unbinder;

    @BindView(R.id.title_introAlias)
    TextView titleIntroAlias;
    @BindView(R.id.tv_intro)
    WebView tvIntro;
    @BindView(R.id.ly_intro)
    LinearLayout lyIntro;
    @BindView(R.id.recycler_method)
    RecyclerView recyclerMethod;
    @BindView(R.id.ly_method)
    LinearLayout lyMethod;
    @BindView(R.id.recycler_model)
    RecyclerView recyclerModel;
    @BindView(R.id.ly_model)
    LinearLayout lyModel;
    @BindView(R.id.recycler_temp)
    RecyclerView recyclerTemp;
    @BindView(R.id.ly_temp)
    LinearLayout lyTemp;
    @BindView(R.id.recycler_tfield)
    RecyclerView recyclerTfield;
    @BindView(R.id.ly_tfield)
    LinearLayout lyTfield;
    @BindView(R.id.recycler_guandian)
    RecyclerView recyclerGuandian;
    @BindView(R.id.ly_guandian)
    LinearLayout lyGuandian;
    @BindView(R.id.recycler_ziyuan)
    RecyclerView recyclerZiyuan;
    @BindView(R.id.ly_ziyuan)
    LinearLayout lyZiyuan;
    @BindView(R.id.recycler_tool)
    RecyclerView recyclerTool;
    @BindView(R.id.ly_tool)
    LinearLayout lyTool;
    @BindView(R.id.parent_ly)
    RelativeLayout parentLy;

    /**
     * A new adapter is built in getData each time its section has data. The matching list field
     * below is cleared and refilled first, so a repeated response replaces the earlier items
     * rather than adding to them.
     */
    TxtAdapter mMethAdapter, mModelAdapter, mTepAdapter, mTfildAdapter, mGuandianAdapter, mZiyuanAdapter;
    TxtToolAdapter mToolAdapter;
    List<String> meth_list = new ArrayList<>();
    List<String> model_list = new ArrayList<>();
    List<String> temp_list = new ArrayList<>();
    List<String> tfild_list = new ArrayList<>();
    List<String> guandian_list = new ArrayList<>();
    List<String> ziyuan_list = new ArrayList<>();
    List<String> tool_list = new ArrayList<>();

    /**
     * Read from the arguments in onCreateView before getData runs, and sent to the server under
     * the key detailId.
     */
    String detailid;

    /**
     * The way to create this fragment: onCreateView reads detailid back from these arguments, and
     * it cannot do that on an instance with no arguments set.
     */
    public static IntroFragment newInstance(String detailid) {
        IntroFragment fragment = new IntroFragment();
        Bundle bundle = new Bundle();
        bundle.putString("detailid",detailid);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    /**
     * Unregisters here rather than in onDestroyView, which pairs with the guarded register in
     * onCreateView, since that method may run again when the view is recreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity entity) {
        switch (entity.getId()) {
            case "SELECT_ITEM_CJ":
                break;
            default:
                break;
        }
    }

    /**
     * Posts detailId to the getDetailshow endpoint. The listener receives a success flag b and the
     * response body data, which is parsed as a KnowlidgeBO only when b is true.
     */
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("detailId", detailid);

        FeioouService.postOkhttp(mActivity, map, ServiceInterface.getDetailshow, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean b, String s, String data) {
                if (b) {
                    // The answer can come after onDestroyView has unbound the views.
                    if (lyIntro == null) {
                        return;
                    }
                    // Each section below reads one getter of this object to decide whether it is
                    // shown and what it holds.
                    KnowlidgeBO bo= JSON.parseObject(data,KnowlidgeBO.class);
                    if (!TextUtils.isEmpty(bo.getIntroShort())) {
                        lyIntro.setVisibility(View.VISIBLE);
                        // The wrapper makes the default body text white;
                        // setBackgroundColor(Color.TRANSPARENT) below makes the WebView transparent
                        // so that text sits over the parent layout.
                        String htmlHead = "<html><head>" +
                                "<style>body{color:#ffffff;}</style></head><body>";
                        String htmlFoot = "</body></html>";
                        String htmlText = htmlHead + bo.getIntroShort() + htmlFoot;
                        // These are plain substring replaces on the server HTML. Only the exact
                        // text "color: black", with one space, turns white, so "color:black" stays
                        // black. Likewise only a 44pt text indent becomes 80pt, and any other
                        // indent is left as it is.
                        htmlText = htmlText.replace("color: black", "color: white");
                        htmlText = htmlText.replace("text-indent: 44.0000pt", "text-indent: 80.0000pt");
                        // JavaScript is enabled, and overview mode with a wide viewport lets the
                        // page scale to fit its width. setTextZoom takes a percent, so 200 shows
                        // text at twice the size set by the default font size of 20.
                        WebSettings webSettings = tvIntro.getSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setLoadWithOverviewMode(true);
                        webSettings.setUseWideViewPort(true);
                        webSettings.setDefaultFontSize(20);
                        webSettings.setTextZoom(200);

                        tvIntro.loadDataWithBaseURL(null, htmlText, "text/html", "UTF-8", null);
                        tvIntro.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                // Once the content has loaded, the WebView is measured with width
                                // and height both UNSPECIFIED, where the size 0 is ignored. It
                                // therefore recomputes its measured size from its content, with no
                                // bound on either side.
                                int w = View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED);
                                int h = View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED);
                                tvIntro.measure(w, h);
                            }
                        });
                        tvIntro.setBackgroundColor(Color.TRANSPARENT);
                    } else {
                        lyIntro.setVisibility(View.GONE);
                    }
                    // Each list section follows the same rule. A non-empty string is split on
                    // commas into the section's list and shown in a two-column grid, while null or
                    // empty hides the section. For "A,B,C" the grid has three cells. String.split
                    // keeps spaces, so "A, B" gives "A" and " B", and it drops trailing empty
                    // items, so "A,B," gives two cells.
                    if (!TextUtils.isEmpty(bo.getMethodShort())) {
                        lyMethod.setVisibility(View.VISIBLE);
                        String[] methods = bo.getMethodShort().split(",");
                        meth_list.clear();
                        for (int i = 0; i < methods.length; i++) {
                            meth_list.add(methods[i]);
                        }

                        mMethAdapter = new TxtAdapter(mActivity, meth_list);
                        recyclerMethod.setLayoutManager(new GridLayoutManager(mActivity, 2));
                        recyclerMethod.setAdapter(mMethAdapter);
                    } else {
                        lyMethod.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(bo.getModelShort())) {
                        lyModel.setVisibility(View.VISIBLE);
                        String[] models = bo.getModelShort().split(",");
                        model_list.clear();
                        for (int i = 0; i < models.length; i++) {
                            model_list.add(models[i]);
                        }

                        mModelAdapter = new TxtAdapter(mActivity, model_list);

                        recyclerModel.setLayoutManager(new GridLayoutManager(mActivity, 2));
                        recyclerModel.setAdapter(mModelAdapter);
                    } else {
                        lyModel.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(bo.getTempShort())) {
                        lyTemp.setVisibility(View.VISIBLE);
                        String[] temps = bo.getTempShort().split(",");
                        temp_list.clear();
                        for (int i = 0; i < temps.length; i++) {
                            temp_list.add(temps[i]);
                        }

                        mTepAdapter = new TxtAdapter(mActivity, temp_list);
                        recyclerTemp.setLayoutManager(new GridLayoutManager(mActivity, 2));
                        recyclerTemp.setAdapter(mTepAdapter);
                    } else {
                        lyTemp.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(bo.getTfieldShort())) {
                        lyTfield.setVisibility(View.VISIBLE);
                        String[] tfield = bo.getTfieldShort().split(",");
                        tfild_list.clear();
                        for (int i = 0; i < tfield.length; i++) {
                            tfild_list.add(tfield[i]);
                        }

                        mTfildAdapter = new TxtAdapter(mActivity, tfild_list);
                        recyclerTfield.setLayoutManager(new GridLayoutManager(mActivity, 2));
                        recyclerTfield.setAdapter(mTfildAdapter);
                    } else {
                        lyTfield.setVisibility(View.GONE);
                    }
                    // The guandian section reads getTitle5, and the ziyuan section below reads
                    // getTitle6; both follow the same comma-split rule.
                    if (!TextUtils.isEmpty(bo.getTitle5())) {
                        lyGuandian.setVisibility(View.VISIBLE);
                        String[] guandian = bo.getTitle5().split(",");
                        guandian_list.clear();
                        for (int i = 0; i < guandian.length; i++) {
                            guandian_list.add(guandian[i]);
                        }

                        mGuandianAdapter = new TxtAdapter(mActivity, guandian_list);
                        recyclerGuandian.setLayoutManager(new GridLayoutManager(mActivity, 2));
                        recyclerGuandian.setAdapter(mGuandianAdapter);
                    } else {
                        lyGuandian.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(bo.getTitle6())) {
                        lyZiyuan.setVisibility(View.VISIBLE);
                        String[] ziyuan = bo.getTitle6().split(",");
                        ziyuan_list.clear();
                        for (int i = 0; i < ziyuan.length; i++) {
                            ziyuan_list.add(ziyuan[i]);
                        }

                        mZiyuanAdapter = new TxtAdapter(mActivity, ziyuan_list);
                        recyclerZiyuan.setLayoutManager(new GridLayoutManager(mActivity, 2));
                        recyclerZiyuan.setAdapter(mZiyuanAdapter);
                    } else {
                        lyZiyuan.setVisibility(View.GONE);
                    }

                    // Tools come from a list of objects rather than from a comma string, and each
                    // entry contributes its getFileName. getToolLists must return a non-null list.
                    // An empty list hides the section; otherwise the names show one per row.
                    tool_list.clear();
                    for (int i = 0; i < bo.getToolLists().size(); i++) {
                        tool_list.add(bo.getToolLists().get(i).getFileName());
                    }
                    if (tool_list.size() > 0) {
                        lyTool.setVisibility(View.VISIBLE);

                        mToolAdapter = new TxtToolAdapter(mActivity, tool_list);
                        recyclerTool.setLayoutManager(new GridLayoutManager(mActivity, 1));
                        recyclerTool.setAdapter(mToolAdapter);
                    } else {
                        lyTool.setVisibility(View.GONE);
                    }

                } else {
                    // On failure only the loading indicator is dismissed, and every section keeps
                    // whatever visibility and content it had before.
                    dismissLoading();
                }
            }
        });
    }
    /**
     * Layout for this fragment. It must contain every id looked up in IntroFragment_ViewBinding,
     * because each of those lookups is required and throws if its view is missing.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge_intro;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The views are bound before getData runs, so the callback finds them set unless the view
        // has been destroyed in the meantime.
        unbinder = ButterKnife.bind(this, rootView);
        // The check avoids a second register when the view is recreated while the same fragment
        // instance is still registered, because EventBus throws on a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // getArguments is null unless arguments were set, as newInstance does. With arguments
        // present but no "detailid" key, getString returns null and detailId is sent as null.
        Bundle bu=this.getArguments();
        detailid=bu.getString("detailid");

        getData();

        return rootView;
    }

    /**
     * Nulls all bound views, so any getData callback that arrives afterwards sees lyIntro as null
     * and returns early. unbind throws if it is called twice, so this must run only once per
     * binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();

    }


}
