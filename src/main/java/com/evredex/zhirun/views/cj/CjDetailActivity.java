/*
 * Shows one scene's detail, fetched by its id. onCreate reads the id from the intent and posts two
 * requests. The detail reply parses the JSON into info and calls initData, which fills the titles,
 * the keyword labels, the labels for explained terms and five HTML sections shown in web views.
 * Four of those sections sit behind a lock image until the user is logged in, and onResume re-runs
 * initData after a login while the lock still shows. info, explain_list and popupWindow are shared
 * between the callbacks, and initData needs info to be set first.
 */
package com.evredex.zhirun.views.cj;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.donkingliang.labels.LabelsView;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.framework.util.CommonFunction;
import com.evredex.zhirun.model.CjDetail;
import com.evredex.zhirun.model.CollectBO;
import com.evredex.zhirun.model.ExplainListBO;
import com.evredex.zhirun.utils.ACache;
import com.evredex.zhirun.views.base.BaseActivity;
import com.evredex.zhirun.views.file.FileDetailActivity;
import com.evredex.zhirun.views.file.ZtDetailActivity;
import com.evredex.zhirun.views.login.LoginActivity;
import com.evredex.zhirun.views.login.UserManager;
import com.evredex.zhirun.views.main.WebDataActivity;
import com.evredex.zhirun.views.methodology.KnowledgeDetailActivity;
import com.evredex.zhirun.views.search.SearchActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CjDetailActivity extends BaseActivity {
    @BindView(R.id.iv_include_back)
    ImageView ivIncludeBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.notice)
    LinearLayout notice;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    @BindView(R.id.title_ly)
    RelativeLayout titleLy;
    @BindView(R.id.tv_contentAlias)
    TextView tvContentAlias;
    @BindView(R.id.content_gs)
    WebView contentGs;
    @BindView(R.id.ly_gs)
    LinearLayout lyGs;
    @BindView(R.id.tv_analysisAlias)
    TextView tvAnalysisAlias;
    @BindView(R.id.content_fx)
    WebView contentFx;
    @BindView(R.id.ly_fx)
    LinearLayout lyFx;
    @BindView(R.id.tv_reflectionAlias)
    TextView tvReflectionAlias;
    @BindView(R.id.content_ck)
    WebView contentCk;
    @BindView(R.id.ly_ck)
    LinearLayout lyCk;
    @BindView(R.id.tv_tfield1Alias)
    TextView tvTfield1Alias;
    @BindView(R.id.content_tfield1Alias)
    WebView contentTfield1Alias;
    @BindView(R.id.ly_tf1)
    LinearLayout lyTf1;
    @BindView(R.id.tv_tfield2Alias)
    TextView tvTfield2Alias;
    @BindView(R.id.content_tfield2Alias)
    WebView contentTfield2Alias;
    @BindView(R.id.ly_tf2)
    LinearLayout lyTf2;
    @BindView(R.id.ly_lock)
    ImageView lyLock;
    @BindView(R.id.btn_sc)
    ImageView btnSc;
    @BindView(R.id.key_gs)
    LabelsView keyGs;
    @BindView(R.id.ly_keygs)
    LinearLayout lyKeygs;
    @BindView(R.id.key_words)
    LabelsView keyWords;
    @BindView(R.id.tv_key)
    TextView tvKey;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ly1)
    LinearLayout ly1;

    /**
     * Scene id from the intent extra cj_id. It is sent as senceId in the detail request and as
     * objectId in the collect request, and it is null if the extra is absent.
     */
    private String senceId;
    /**
     * Parsed detail. It is null until getDetail succeeds, and onResume and shareContent test for
     * that before using it.
     */
    private CjDetail info;
    ACache mAcache;
    /**
     * Set from the todayLeaveCount reply.
     */
    private int todayCount;
    /**
     * Holds references to the explain objects of info, so changes made to those objects through
     * this list also change info.
     */
    List<ExplainListBO> explain_list = new ArrayList<>();
    /**
     * One field for both the share popup and the term popup. Each cancel button dismisses
     * whichever popup was stored last.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cj_detail);
        ButterKnife.bind(this);

        senceId = getIntent().getStringExtra("cj_id");
        mAcache = ACache.get(CjDetailActivity.this);
        // Both requests are asynchronous. The views are filled only when the detail reply arrives,
        // so the layout shows its defaults until then.
        getDetail();
        todayLeaveCount();
    }

    /**
     * Must run only after info is set. It can run twice, from the detail reply and again from
     * onResume. Each step replaces state rather than adding to it, except that the term strings
     * edited below stay edited on info.
     */
    private void initData() {
        tvContentAlias.setText(info.getContentAlias());
        tvAnalysisAlias.setText(info.getAnalysisAlias());
        tvReflectionAlias.setText(info.getReflectionAlias());
        tvTfield1Alias.setText(info.getTfield1Alias());
        tvTfield2Alias.setText(info.getTfield2Alias());
        title.setText(info.getTitle());

        // Cleared first so that a second run does not double the list.
        explain_list.clear();
        explain_list.addAll(info.getExplain_list());

        List<String> labels = new ArrayList<>();
        // Labels come from a comma-separated string: "a,b" gives two labels, and an empty string
        // gives one empty label, because split returns a single empty element. The string must be
        // non-null.
        String s[] = info.getLabelNames().split(",");
        for (int i = 0; i < s.length; i++) {
            labels.add(s[i]);
        }
        keyWords.setLabels(labels, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
        keyWords.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Tapping a keyword opens search with the word as cj_word and search_type 2.
                jumpToOtherActivity(new Intent(CjDetailActivity.this, SearchActivity.class).putExtra("cj_word", (String) data).putExtra("search_type", 2), false);

            }
        });

        explain_list.clear();
        explain_list.addAll(info.getExplain_list());

        // Collect the explained terms that occur in each of the text sections
        List<ExplainListBO> glist = new ArrayList<>();
        for (int i = 0; i < explain_list.size(); i++) {
            // Each term has its bold tags stripped and is quoted before it is compiled, so
            // characters such as "+" or "(" in it match themselves.
            String match = explain_list.get(i).getMatchString().replace("<b>", "").replace("</b>", "");
            Pattern p = Pattern.compile(Pattern.quote(match));
            // The section text must be non-null, since matcher throws on a null input.
            Matcher m = p.matcher(info.getContent());
            while (m.find()) {
                // This is the object held by info, so setMatchString writes the tag-free text back
                // to it, and a second run finds no tags left to strip. The break ends the loop
                // after the first hit, so a term is added at most once per section.
                ExplainListBO explainListBO = explain_list.get(i);
                explainListBO.setMatchString(match);
                glist.add(explainListBO);
                break;
            }
        }

        // The same test is repeated for tfield1, tfield2, analysis and reflection in that order. A
        // term found in three sections therefore appears three times in glist, each time as the
        // same object.
        for (int i = 0; i < explain_list.size(); i++) {
            String match = explain_list.get(i).getMatchString().replace("<b>", "").replace("</b>", "");
            Pattern p = Pattern.compile(Pattern.quote(match));
            Matcher m = p.matcher(info.getTfield1());
            while (m.find()) {
                ExplainListBO explainListBO = explain_list.get(i);
                explainListBO.setMatchString(match);
                glist.add(explainListBO);
                break;
            }
        }

        for (int i = 0; i < explain_list.size(); i++) {
            String match = explain_list.get(i).getMatchString().replace("<b>", "").replace("</b>", "");
            Pattern p = Pattern.compile(Pattern.quote(match));
            Matcher m = p.matcher(info.getTfield2());
            while (m.find()) {
                ExplainListBO explainListBO = explain_list.get(i);
                explainListBO.setMatchString(match);
                glist.add(explainListBO);
                break;
            }
        }

        for (int i = 0; i < explain_list.size(); i++) {
            String match = explain_list.get(i).getMatchString().replace("<b>", "").replace("</b>", "");
            Pattern p = Pattern.compile(Pattern.quote(match));
            Matcher m = p.matcher(info.getAnalysis());
            while (m.find()) {
                ExplainListBO explainListBO = explain_list.get(i);
                explainListBO.setMatchString(match);
                glist.add(explainListBO);
                break;
            }
        }

        for (int i = 0; i < explain_list.size(); i++) {
            String match = explain_list.get(i).getMatchString().replace("<b>", "").replace("</b>", "");
            Pattern p = Pattern.compile(Pattern.quote(match));
            Matcher m = p.matcher(info.getReflection());
            while (m.find()) {
                ExplainListBO explainListBO = explain_list.get(i);
                explainListBO.setMatchString(match);
                glist.add(explainListBO);
                break;
            }
        }

        // Pass i first sets the flag of glist[i] to false at j == i, then sets it to true at any
        // later j with equal text. Example: term A found in two sections gives [A, A], one object.
        // Pass 0 leaves A true, and pass 1 sets it true at j = 0 and false at j = 1, so A ends
        // false and is kept. Example: two entries B1 and B2 with the same text end with B1 true
        // and B2 false, so only B2 is kept.
        if (glist.size() > 0) {
            for (int i = 0; i < glist.size(); i++) {
                for (int j = 0; j < glist.size(); j++) {
                    if (i != j) {
                        if (glist.get(i).getMatchString().equals(glist.get(j).getMatchString()))
                            glist.get(i).setSame(true);
                    } else
                        glist.get(i).setSame(false);
                }
            }
            // contains drops a second reference to an object that has already been taken.
            List<ExplainListBO> glist2 = new ArrayList<>();
            for (int i = 0; i < glist.size(); i++) {
                if (glist.get(i).isSame() == false && !glist2.contains(glist.get(i)))
                    glist2.add(glist.get(i));
            }
            // The term row shows only when at least one term occurs in some section.
            tvKey.setVisibility(View.VISIBLE);
            keyGs.setVisibility(View.VISIBLE);
            // Labels are built from glist2, so a term found in several sections gets one label.
            keyGs.setLabels(glist2, new LabelsView.LabelTextProvider<ExplainListBO>() {
                @Override
                public CharSequence getLabelText(TextView label, int position,
                                                 ExplainListBO data) {
                    return data.getMatchString();
                }
            });

            keyGs.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    ExplainListBO explainListBO = (ExplainListBO) data;
                    // title is passed only as the anchor view for a popup.
                    showKey(title, explainListBO.getMatchString(), explainListBO);


                }
            });
        } else {
            tvKey.setVisibility(View.GONE);
            keyGs.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(info.getContent())) {
            // Each section loads its HTML from a string into its own WebView, with a null base
            // URL, and only when that text is non-empty. An empty section is left unloaded.
            WebSettings webSettings = contentGs.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);

            // 设置
            webSettings.setDefaultFontSize(20);
            // Text zoom is a percentage, so 200 draws the text at twice its size on top of the
            // default size of 20.
            webSettings.setTextZoom(200);

            contentGs.loadDataWithBaseURL(null, info.getContent(), "text/html", "UTF-8", null);

            // Only this view gets a client. Returning false from shouldOverrideUrlLoading lets the
            // WebView follow tapped links itself instead of passing them to another app.
            contentGs.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    scrollView.scrollBy(0, 0);
                }
            });
        }

        if (!TextUtils.isEmpty(info.getAnalysis())) {
            WebSettings webSettings = contentFx.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);

            // 设置
            webSettings.setDefaultFontSize(20);
            webSettings.setTextZoom(200);

            contentFx.loadDataWithBaseURL(null, info.getAnalysis(), "text/html", "UTF-8", null);
        }

        if (!TextUtils.isEmpty(info.getReflection())) {
            WebSettings webSettings = contentCk.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDefaultFontSize(20);
            webSettings.setTextZoom(200);

            contentCk.loadDataWithBaseURL(null, info.getReflection(), "text/html", "UTF-8", null);
        }

        if (!TextUtils.isEmpty(info.getTfield1())) {
            WebSettings webSettings = contentTfield1Alias.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDefaultFontSize(20);
            webSettings.setTextZoom(200);

            contentTfield1Alias.loadDataWithBaseURL(null, info.getTfield1(), "text/html", "UTF-8", null);
        }
        if (!TextUtils.isEmpty(info.getTfield2())) {
            WebSettings webSettings = contentTfield2Alias.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDefaultFontSize(20);
            webSettings.setTextZoom(200);

            contentTfield2Alias.loadDataWithBaseURL(null, info.getTfield2(), "text/html", "UTF-8", null);
        }
        // Login state is read when the detail arrives, and again in onResume while the lock
        // shows, so a login from the lock opens the sections. Without login, the four extra
        // sections stay hidden behind the lock image whatever their content. With login, each
        // section shows only if its text is non-empty.
        if (UserManager.isLogin()) {
            lyFx.setVisibility(View.VISIBLE);
            lyCk.setVisibility(View.VISIBLE);
            lyTf1.setVisibility(View.VISIBLE);
            lyTf2.setVisibility(View.VISIBLE);
            lyLock.setVisibility(View.GONE);

            // All four sections were just set visible; each one is now hidden again if its text is
            // empty.
            if (!TextUtils.isEmpty(info.getAnalysis()))
                lyFx.setVisibility(View.VISIBLE);
            else
                lyFx.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(info.getReflection()))
                lyCk.setVisibility(View.VISIBLE);
            else
                lyCk.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(info.getTfield1()))
                lyTf1.setVisibility(View.VISIBLE);
            else
                lyTf1.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(info.getTfield2()))
                lyTf2.setVisibility(View.VISIBLE);
            else
                lyTf2.setVisibility(View.GONE);
        } else {
            lyLock.setVisibility(View.VISIBLE);
            lyFx.setVisibility(View.GONE);
            lyCk.setVisibility(View.GONE);
            lyTf1.setVisibility(View.GONE);
            lyTf2.setVisibility(View.GONE);
        }

        // A view holds one click listener, so this replaces the one ButterKnife bound for ly_lock.
        // Once the detail has loaded, a tap on the lock starts login without the page extra that
        // onViewClicked adds.
        lyLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToOtherActivity(new Intent(CjDetailActivity.this, LoginActivity.class), false);

            }
        });

        // The icon follows the collected flag in the detail. collect later sets it from the server
        // reply.
        if (info.isCollect())
            btnSc.setImageResource(R.drawable.ic_cj_sc);
        else
            btnSc.setImageResource(R.drawable.ic_cj_unsc);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume info is still null, because the detail request has not returned. The
        // lock check means the screen is rebuilt only after returning logged in from the lock, not
        // on every resume.
        if (info != null && UserManager.isLogin() && lyLock.getVisibility() == View.VISIBLE) {
            initData();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * ButterKnife routes these four ids here. The lock case applies only until initData replaces
     * that view's listener.
     */
    @OnClick({R.id.iv_include_back, R.id.ly_lock, R.id.btn_sc, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_include_back:
                finish();
                break;
            case R.id.ly_lock:
                // Passes page cj_detail to the login screen, which the listener set in initData
                // does not.
                jumpToOtherActivity(new Intent(CjDetailActivity.this, LoginActivity.class).putExtra("page", "cj_detail"), false);
                break;
            case R.id.btn_sc:
                collect();
                break;
            case R.id.btn_share:
                showShare(title);
                break;
        }
    }

    /**
     * Posts senceId. On success it parses data into info and builds the screen. On failure nothing
     * is shown and info stays null.
     */
    public void getDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("senceId", senceId);
        FeioouService.postOkhttp(CjDetailActivity.this, params, ServiceInterface.getDetail, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean result, String message, String data) {
                if (result) {
                    info = JSON.parseObject(data, CjDetail.class);
                    initData();
                }
            }
        });
    }


    /**
     * Sends type 1 with senceId as objectId. The icon is set from the collected state in the
     * server reply rather than toggled locally, and the server message is shown as a toast.
     */
    public void collect() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "1");
        params.put("objectId", senceId);
        FeioouService.postOkhttp(CjDetailActivity.this, params, ServiceInterface.collectObject, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean result, String message, String data) {
                if (result) {
                    CollectBO collectBO = JSON.parseObject(data, CollectBO.class);
                    if (collectBO.isCollect()) {
                        btnSc.setImageResource(R.drawable.ic_cj_sc);
                    } else
                        btnSc.setImageResource(R.drawable.ic_cj_unsc);
                    toast(message);
                }
            }
        });
    }

    /**
     * Stores the reply as an int. A reply that is not a decimal number makes Integer.valueOf throw
     * NumberFormatException.
     */
    public void todayLeaveCount() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "1");
        FeioouService.postOkhttp(CjDetailActivity.this, params, ServiceInterface.todayLeaveCount, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean result, String message, String data) {
                if (result) {
                    todayCount = Integer.valueOf(data);
                }
            }
        });
    }

    //分享
    private void showShare(View view) {
        // Inflates the chooser popup. Its three entries pass 0, 1 and 2 to shareContent, and
        // cancel dismisses it through the shared field.
        View viewShare = getLayoutInflater().inflate(R.layout.pop_share, null);
        popupWindow = CommonFunction.getInstance().InitPopupWindow(this, viewShare, view,
                Gravity.CENTER_HORIZONTAL, 0, 0, 0.5f, false);
        TextView cancle = viewShare.findViewById(R.id.cancle);
        LinearLayout share_pyq = viewShare.findViewById(R.id.share_pyq);
        LinearLayout share_wx = viewShare.findViewById(R.id.share_wx);
        LinearLayout share_qq = viewShare.findViewById(R.id.share_qq);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        share_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareContent(0);
            }
        });

        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareContent(1);
            }
        });

        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareContent(2);
            }
        });

    }

    /**
     * Acts on showType. 1 shows the explanation text in a popup. 2 to 4 open a detail screen with
     * the object id and the term as the title. 5 and 6 open a web page, for logged-in users only.
     * Any other value does nothing, and showType must be non-null.
     */
    private void showKey(View view, String key, ExplainListBO explainListBO) {
        if (explainListBO.getShowType().equals("1")) {
            View viewKey = getLayoutInflater().inflate(R.layout.pop_key, null);
            popupWindow = CommonFunction.getInstance().InitPopupWindow(this, viewKey, view,
                    Gravity.CENTER_HORIZONTAL, 0, 0, 0.5f, true);
            TextView cancle = viewKey.findViewById(R.id.cancle);
            TextView content = viewKey.findViewById(R.id.content);
            TextView content_key = viewKey.findViewById(R.id.key);
            content.setText(explainListBO.getExplainContent());
            content_key.setText(key);
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
        } else if (explainListBO.getShowType().equals("2")) {
            // Each target screen takes its own extra names for the id and the title.
            jumpToOtherActivity(new Intent(this, FileDetailActivity.class).putExtra("datafileId", explainListBO.getObjectId())
                    .putExtra("title", explainListBO.getMatchString()), false);
        } else if (explainListBO.getShowType().equals("3")) {
            jumpToOtherActivity(new Intent(this, ZtDetailActivity.class).putExtra("topic_id", explainListBO.getObjectId())
                    .putExtra("topic_name", explainListBO.getMatchString()), false);
        } else if (explainListBO.getShowType().equals("4")) {
            jumpToOtherActivity(new Intent(this, KnowledgeDetailActivity.class).putExtra("detailId", explainListBO.getObjectId())
                    .putExtra("title", explainListBO.getMatchString()), false);
        } else if (explainListBO.getShowType().equals("5")) {
            if (UserManager.isLogin()) {
                Intent intent = new Intent(this, WebDataActivity.class);
                // FLAG_ACTIVITY_NEW_TASK starts the web screen as a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The address carries the object id and the user's login token as query
                // parameters.
                intent.putExtra("url", "https://app.service.example/gpt/#/analysis/detail?dcounterId=" + explainListBO.getObjectId() + "&token=" + UserManager.getUser().getToken());
                startActivity(intent);
            } else
                toast("请先登录后查看");
        } else if (explainListBO.getShowType().equals("6")) {
            if (UserManager.isLogin()) {
                Intent intent = new Intent(this, WebDataActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", "https://app.service.example/gpt/#/detail?experienceId=" + explainListBO.getObjectId() + "&token=" + UserManager.getUser().getToken());
                startActivity(intent);
            } else
                toast("请先登录后查看");
        }
    }

    /**
     * Reports the share outcome with a toast on success, error or cancel; the start of a share
     * needs no action.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(CjDetailActivity.this,"分享成功",Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The error text is appended to the failure message.
            Toast.makeText(CjDetailActivity.this,"分享失败"+t.getMessage(),Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(CjDetailActivity.this,"取消了",Toast.LENGTH_LONG).show();
        }

    };

    /**
     * Needs a user with an invite code; otherwise it shows a toast and returns. The link sent is a
     * register page carrying that code. Types 0, 1 and 2 select WEIXIN_CIRCLE, WEIXIN and QQ. Any
     * other value builds the link but shares nothing.
     */
    public void shareContent(int type) {

        if (UserManager.getUser() == null || TextUtils.isEmpty(UserManager.getUser().getInviteCode())) {
            toast("未登录");
            return;
        }
        UMWeb web = new UMWeb("https://app.service.example//front/#/register?inviteCode=" + UserManager.getUser().getInviteCode());
        web.setTitle("知刃场景");//标题
        web.setThumb(new UMImage(this, R.mipmap.ic_launcher));  //缩略图


        // The description is the raw HTML of the content section, not plain text; before the
        // detail has loaded there is none.
        if (info != null) {
            web.setDescription(info.getContent());//描述
        }

        switch (type) {
            case 0:
                // The three cases differ only in the platform, and each reports its outcome
                // through shareListener.
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                break;
            case 1:
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                break;
            case 2:
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                break;
        }

    }


}
