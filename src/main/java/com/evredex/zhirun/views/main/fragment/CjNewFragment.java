/*
 * Shows a pager of detail cards, each fetched at random from the server, and lets the reader page
 * through them, open linked terms, collect a card and share it. getDetail posts a request and
 * appends the parsed CjDetail to cj_list, then notifies MyAdapter, whose instantiateItem builds
 * each page from that list. Paging forward triggers another getDetail, so the list grows as the
 * user moves ahead. Term labels on a page call showKey, the share button calls showShare and then
 * shareContent, and the collect button calls collect, which writes the server's answer back into
 * cj_list. The popupWindow field is shared by both popups.
 */
package com.evredex.zhirun.views.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.donkingliang.labels.LabelsView;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.framework.util.CommonFunction;
import com.evredex.zhirun.model.CjDetail;
import com.evredex.zhirun.model.CollectBO;
import com.evredex.zhirun.model.ExplainListBO;
import com.evredex.zhirun.tools.ToastUtil;
import com.evredex.zhirun.utils.ACache;
import com.evredex.zhirun.utils.ZoomOutPageTransformer;
import com.evredex.zhirun.views.base.BaseSimpleFragment;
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

public class CjNewFragment extends BaseSimpleFragment {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btn_left)
    ImageView btnLeft;
    @BindView(R.id.btn_right)
    ImageView btnRight;
    Unbinder unbinder;
    /**
     * Backing list for the pager; entries are only ever appended, by getDetail, and collect flips
     * their collect flag in place.
     */
    private List<CjDetail> cj_list = new ArrayList<CjDetail>();
    /**
     * Scratch list shared by every page: instantiateItem clears and refills it from the card being
     * built, so it only holds data for the most recently built page.
     */
    List<ExplainListBO> explain_list = new ArrayList<ExplainListBO>();
    MyAdapter myAdapter;
    /**
     * Holds whichever popup was opened last, by showShare or showKey, so a cancel button always
     * dismisses the newest one.
     */
    private PopupWindow popupWindow;
    /**
     * Index of the selected page; onViewClicked steps from it, and the left arrow hides when it is
     * 0.
     */
    private int select_postion = 0;
    ACache mAcache;
    /**
     * Filled by todayLeaveCount from the response body parsed as an integer; it stays 0 until a
     * successful response arrives.
     */
    private int todayCount;
    /**
     * Callback passed to every ShareAction in shareContent; start does nothing, while result,
     * error (with the throwable's message) and cancel each show a long toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        //分享开始的回调
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        //分享成功的回调
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        //分享失败的回调
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mActivity, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        //分享取消的回调
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cj_detail2;
    }

    /**
     * Sets up the cache, adapter and pager, then loads the first cards; viewPager and the arrow
     * views must already be bound here.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mAcache = ACache.get(mActivity);
        myAdapter = new MyAdapter(mActivity);

        // Keeps one page on each side of the current one alive, so neighbouring WebViews are not
        // rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(1);
        // The first argument reverses drawing order so the transformer's zoomed pages stack
        // correctly.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setAdapter(myAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.e("onPageSelected", i + "");
                // Recorded before the arrow logic so the left/right buttons step from the page the
                // user actually landed on.
                select_postion = i;
                if (i == 0) {
                    btnLeft.setVisibility(View.GONE);
                } else {
                    btnLeft.setVisibility(View.VISIBLE);
                }
                // When the check passes, one more random card is requested and appended, so moving
                // through the pager keeps adding pages after the current one.
                if (select_postion >= viewPager.getCurrentItem() - 1) {
                    getDetail();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Two requests are sent at start; each success appends one card, so up to two pages exist
        // before the user swipes.
        getDetail();
        getDetail();
    }


    @Override
    protected void initData() {

    }

    //viewpager的适配器
    public class MyAdapter extends PagerAdapter {
        private Context mContext;

        public MyAdapter(Context mContext) {
            super();
            this.mContext = mContext;
        }

        /**
         * Page count follows cj_list, so nothing shows until the first getDetail response has been
         * appended.
         */
        @Override
        public int getCount() {
            return cj_list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the inflated view itself, the same object instantiateItem
            // returns and destroyItem removes.
            return view == object;

        }

        /**
         * Builds one card page: title, keyword labels, matched-term labels, up to five HTML
         * sections in WebViews, login gating, and the collect and share buttons. All listeners
         * capture this position and info.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final CjDetail info = cj_list.get(position);
            View view = View.inflate(container.getContext(), R.layout.item_viewapger, null);
            final ImageView btn_sc = view.findViewById(R.id.btn_sc);
            ImageView btn_share = view.findViewById(R.id.btn_share);
            final TextView title = view.findViewById(R.id.title);
            title.setText(info.getTitle());
            LabelsView key_words = view.findViewById(R.id.key_words);
            final TextView tv_key = view.findViewById(R.id.tv_key);
            final WebView content_gs = view.findViewById(R.id.content_gs);
            LabelsView key_gs = view.findViewById(R.id.key_gs);
            LinearLayout ly_gs = view.findViewById(R.id.ly_gs);
            final WebView content_fx = view.findViewById(R.id.content_fx);
            LinearLayout ly_fx = view.findViewById(R.id.ly_fx);
            final WebView content_ck = view.findViewById(R.id.content_ck);

            LinearLayout ly_ck = view.findViewById(R.id.ly_ck);
            ImageView ly_lock = view.findViewById(R.id.ly_lock);

            TextView tv_contentAlias = view.findViewById(R.id.tv_contentAlias);
            TextView tv_analysisAlias = view.findViewById(R.id.tv_analysisAlias);
            TextView tv_reflectionAlias = view.findViewById(R.id.tv_reflectionAlias);
            TextView tv_tfield1Alias = view.findViewById(R.id.tv_tfield1Alias);
            WebView content_tfield1Alias = view.findViewById(R.id.content_tfield1Alias);
            LinearLayout ly_tf1 = view.findViewById(R.id.ly_tf1);

            TextView tv_tfield2Alias = view.findViewById(R.id.tv_tfield2Alias);
            WebView content_tfield2Alias = view.findViewById(R.id.content_tfield2Alias);
            LinearLayout ly_tf2 = view.findViewById(R.id.ly_tf2);
            final ScrollView scrollView = view.findViewById(R.id.scrollView);

            tv_contentAlias.setText(info.getContentAlias());
            tv_analysisAlias.setText(info.getAnalysisAlias());
            tv_reflectionAlias.setText(info.getReflectionAlias());
            tv_tfield1Alias.setText(info.getTfield1Alias());
            tv_tfield2Alias.setText(info.getTfield2Alias());

            List<String> list = new ArrayList<String>();
            // Keywords arrive as one comma-separated string; each piece becomes a label, so "a,b"
            // gives two labels and a name with no commas gives one.
            String[] split = info.getLabelNames().split(",");
            for (int j = 0; j < split.length; j++) {
                list.add(split[j]);
            }
            key_words.setLabels(list, new LabelsView.LabelTextProvider<String>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, String data) {
                    return data;
                }
            });
            // Tapping a keyword opens the search screen with that word and search type 2.
            key_words.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    mActivity.jumpToOtherActivity(new Intent(mActivity, SearchActivity.class).putExtra("cj_word", (String) data).
                            putExtra("search_type", 2), false);
                }
            });
            // Refilled from this card so the five scans below only test this card's terms.
            explain_list.clear();
            explain_list.addAll(info.getExplain_list());

            // Gathers every term found in any of the five text fields; a term found in several
            // fields is added once per field, so this list can hold the same object more than
            // once.
            List<ExplainListBO> explain_list_new = new ArrayList<ExplainListBO>();
            for (int j = 0; j < explain_list.size(); j++) {
                // The stripped term is quoted before it is compiled, so it is matched as plain
                // text. find() accepts a match anywhere in the field, including inside HTML markup.
                String matchString = explain_list.get(j).getMatchString().replace("<b>", "").replace("</b>", "");
                Pattern p = Pattern.compile(Pattern.quote(matchString));
                Matcher m = p.matcher(info.getContent());
                if (m.find()) {
                    ExplainListBO explainListBO = explain_list.get(j);
                    // Writes the tag-stripped text back into the shared object, so the label and
                    // the popup title later show it without the bold tags.
                    explainListBO.setMatchString(matchString);
                    explain_list_new.add(explainListBO);
                }
            }

            // Same scan as above, against the tfield1 text.
            for (int j = 0; j < explain_list.size(); j++) {
                String matchString = explain_list.get(j).getMatchString().replace("<b>", "").replace("</b>", "");
                Pattern p = Pattern.compile(Pattern.quote(matchString));
                Matcher m = p.matcher(info.getTfield1());
                if (m.find()) {
                    ExplainListBO explainListBO = explain_list.get(j);
                    explainListBO.setMatchString(matchString);
                    explain_list_new.add(explainListBO);
                }
            }
            // Same scan against the tfield2 text.
            for (int j = 0; j < explain_list.size(); j++) {
                String matchString = explain_list.get(j).getMatchString().replace("<b>", "").replace("</b>", "");
                Pattern p = Pattern.compile(Pattern.quote(matchString));
                Matcher m = p.matcher(info.getTfield2());
                if (m.find()) {
                    ExplainListBO explainListBO = explain_list.get(j);
                    explainListBO.setMatchString(matchString);
                    explain_list_new.add(explainListBO);
                }
            }

            // Same scan against the analysis text.
            for (int j = 0; j < explain_list.size(); j++) {
                String matchString = explain_list.get(j).getMatchString().replace("<b>", "").replace("</b>", "");
                Pattern p = Pattern.compile(Pattern.quote(matchString));
                Matcher m = p.matcher(info.getAnalysis());
                if (m.find()) {
                    ExplainListBO explainListBO = explain_list.get(j);
                    explainListBO.setMatchString(matchString);
                    explain_list_new.add(explainListBO);
                }
            }

            // Same scan against the reflection text.
            for (int j = 0; j < explain_list.size(); j++) {
                String matchString = explain_list.get(j).getMatchString().replace("<b>", "").replace("</b>", "");
                Pattern p = Pattern.compile(Pattern.quote(matchString));
                Matcher m = p.matcher(info.getReflection());
                if (m.find()) {
                    ExplainListBO explainListBO = explain_list.get(j);
                    explainListBO.setMatchString(matchString);
                    explain_list_new.add(explainListBO);
                }
            }
            // Marks an entry as duplicate only if a later entry has the same text, because the m
            // == n step resets the flag before later indexes are checked. Example: term A found in
            // content and analysis gives [A, A]. At n=0 the match at m=1 sets A true; at n=1, m=0
            // sets it true, but m=1 resets it to false. A therefore ends unflagged.
            if (explain_list_new.size() > 0) {
                for (int n = 0; n < explain_list_new.size(); n++) {
                    for (int m = 0; m < explain_list_new.size(); m++) {
                        if (n != m) {
                            if (explain_list_new.get(n).getMatchString().equals(explain_list_new.get(m).getMatchString())) {
                                explain_list_new.get(n).setSame(true);
                            }

                        } else {
                            explain_list_new.get(n).setSame(false);
                        }
                    }
                }
                // Keeps unflagged entries and uses contains() (through ExplainListBO's equals) to
                // drop repeated references. In the [A, A] example, A is shown once.
                List<ExplainListBO> explain_list_show = new ArrayList<ExplainListBO>();
                for (int k = 0; k < explain_list_new.size(); k++) {
                    if (!explain_list_new.get(k).isSame()) {
                        if (!explain_list_show.contains(explain_list_new.get(k))) {
                            explain_list_show.add(explain_list_new.get(k));
                        }

                    }
                }
                tv_key.setVisibility(View.VISIBLE);
                key_gs.setVisibility(View.VISIBLE);
                // Each label shows the stripped term text.
                key_gs.setLabels(explain_list_show, new LabelsView.LabelTextProvider<ExplainListBO>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, ExplainListBO data) {
                        return data.getMatchString();
                    }
                });
                // A tap passes the term's object to showKey, which decides from its show type
                // whether to open a popup, a detail screen or a web page.
                key_gs.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(TextView label, Object data, int position) {
                        ExplainListBO s = (ExplainListBO) data;
                        showKey(viewPager, s.getMatchString(), s);
                    }
                });
            } else {
                // Both the caption and the label row are hidden when no term occurs in any field.
                tv_key.setVisibility(View.GONE);
                key_gs.setVisibility(View.GONE);
            }

            // The main content is rendered whenever it is non-empty. Unlike the other sections, it
            // is not hidden for logged-out users.
            if (!TextUtils.isEmpty(info.getContent())) {
                WebSettings webSettings = content_gs.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setUseWideViewPort(true);

                webSettings.setDefaultFontSize(20);
                // A text zoom of 200 renders text at twice its normal size, on top of the default
                // font size of 20.
                webSettings.setTextZoom(200);
                // The HTML string is loaded directly with no base URL, so relative links and
                // resources in it have nothing to resolve against.
                content_gs.loadDataWithBaseURL(null, info.getContent(), "text/html", "UTF-8", null);
                content_gs.setWebViewClient(new WebViewClient() {

                    // Returning false lets the WebView load tapped links itself instead of handing
                    // them to another app.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return false;
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        scrollView.scrollBy(0, 0);
                    }
                });
            }
            // The analysis, reflection, tfield1 and tfield2 sections use the same settings and are
            // only loaded when their text is non-empty. Whether they are shown is decided further
            // down.
            if (!TextUtils.isEmpty(info.getAnalysis())) {
                WebSettings webSettings = content_fx.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setUseWideViewPort(true);

                webSettings.setDefaultFontSize(20);
                webSettings.setTextZoom(200);

                content_fx.loadDataWithBaseURL(null, info.getAnalysis(), "text/html", "UTF-8", null);
            }

            if (!TextUtils.isEmpty(info.getReflection())) {
                WebSettings webSettings = content_ck.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setUseWideViewPort(true);

                webSettings.setDefaultFontSize(20);
                webSettings.setTextZoom(200);

                content_ck.loadDataWithBaseURL(null, info.getReflection(), "text/html", "UTF-8", null);
            }

            if (!TextUtils.isEmpty(info.getTfield1())) {
                WebSettings webSettings = content_tfield1Alias.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setUseWideViewPort(true);

                webSettings.setDefaultFontSize(20);
                webSettings.setTextZoom(200);

                content_tfield1Alias.loadDataWithBaseURL(null, info.getTfield1(), "text/html", "UTF-8", null);
            }
            if (!TextUtils.isEmpty(info.getTfield2())) {
                WebSettings webSettings = content_tfield2Alias.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setUseWideViewPort(true);

                webSettings.setDefaultFontSize(20);
                webSettings.setTextZoom(200);

                content_tfield2Alias.loadDataWithBaseURL(null, info.getTfield2(), "text/html", "UTF-8", null);
            }
            // Logged-in users see the extra sections and no lock image. Each section is first made
            // visible and then hidden again if its text is empty.
            if (UserManager.isLogin()) {
                ly_fx.setVisibility(View.VISIBLE);
                ly_ck.setVisibility(View.VISIBLE);
                ly_tf1.setVisibility(View.VISIBLE);
                ly_tf2.setVisibility(View.VISIBLE);
                ly_lock.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(info.getAnalysis())) {
                    ly_fx.setVisibility(View.VISIBLE);
                } else {
                    ly_fx.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(info.getReflection())) {
                    ly_ck.setVisibility(View.VISIBLE);
                } else {
                    ly_ck.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(info.getTfield1())) {
                    ly_tf1.setVisibility(View.VISIBLE);
                } else {
                    ly_tf1.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(info.getTfield2())) {
                    ly_tf2.setVisibility(View.VISIBLE);
                } else {
                    ly_tf2.setVisibility(View.GONE);
                }
            } else {
                // Logged-out users see only the title, keywords, terms and main content, with the
                // lock image in place of the four extra sections.
                ly_lock.setVisibility(View.VISIBLE);
                ly_fx.setVisibility(View.GONE);
                ly_ck.setVisibility(View.GONE);
                ly_tf1.setVisibility(View.GONE);
                ly_tf2.setVisibility(View.GONE);
            }
            // The lock image is only visible when logged out, and tapping it opens the login
            // screen.
            ly_lock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.jumpToOtherActivity(new Intent(mActivity, LoginActivity.class), false);
                }
            });
            // The icon reflects the collect flag held in cj_list at the time the page was built.
            if (info.isCollect()) {
                btn_sc.setImageResource(R.drawable.ic_cj_sc);
            } else {
                btn_sc.setImageResource(R.drawable.ic_cj_unsc);
            }
            btn_sc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the toggle request, then flips the icon at once from the flag's value
                    // before the request, without waiting for the reply.
                    collect(info.getSenceId(), position);
                    if (info.isCollect()) {
                        btn_sc.setImageResource(R.drawable.ic_cj_unsc);
                    } else {
                        btn_sc.setImageResource(R.drawable.ic_cj_sc);
                    }
                }
            });
            // Opens the share popup anchored to this page's title view.
            btn_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShare(title, info);
                }
            });
            // The pager requires the page to be attached to the container here; the same view is
            // returned as the key object.
            container.addView(view);//将刚刚创建的页面添加到容器中
            return view;
        }

        /**
         * Posts a type "1" collect toggle for the given id. On success it stores the server's
         * resulting state at that pager position; on failure it does nothing.
         */
        public void collect(String objectId, final int position) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", "1");
            map.put("objectId", objectId);
            FeioouService.postOkhttp(mActivity, map, ServiceInterface.collectObject, new FeioouService.Listener() {
                @Override
                public void onFinish(boolean isSuccess, String msg, String data) {
                    if (isSuccess) {
                        CollectBO collectBO = JSON.parseObject(data, CollectBO.class);
                        // The flag is taken from the response rather than inverted locally, so
                        // cj_list matches the server even if the icon flip guessed wrong.
                        if (collectBO.isCollect()) {
                            cj_list.get(position).setCollect(true);
                        } else {
                            cj_list.get(position).setCollect(false);
                        }
                        // Refreshes the adapter after the change; the toast shows the server's
                        // message.
                        myAdapter.notifyDataSetChanged();
                        ToastUtil.toast(msg);
                    }
                }
            });

        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added, once the pager drops it outside
            // the offscreen limit.
            container.removeView((View) object);//将这个页面从容器中移除
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the adapter on every return to the fragment.
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views and the arrow click handler to the inflated layout; the
        // unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView when the view hierarchy is torn down.
        unbinder.unbind();
    }

    @Override
    protected void setListener() {

    }

    /**
     * Shows the loading indicator and posts an empty request for a random card. The indicator is
     * dismissed whether or not the request succeeds, and only a success adds a page.
     */
    public void getDetail() {
        mActivity.showLoading("");
        HashMap<String, Object> map = new HashMap<>();
        FeioouService.postOkhttp(mActivity, map, ServiceInterface.detailRand, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String msg, String data) {
                mActivity.dismissLoading();
                if (isSuccess) {
                    CjDetail cjDetail = JSON.parseObject(data, CjDetail.class);
                    // Appending, rather than inserting, keeps existing page positions stable, so
                    // positions captured by earlier pages' listeners still point at the same
                    // entries.
                    cj_list.add(cjDetail);
                    myAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Left only moves when a previous page exists.
                if (select_postion > 0) {
                    viewPager.setCurrentItem(select_postion - 1);
                }
                break;
            case R.id.btn_right:
                // Right has no upper check; ViewPager clamps an index past the last page to the
                // last page, so on the final card this stays put.
                viewPager.setCurrentItem(select_postion + 1);
                break;
        }
    }

    /**
     * Posts a type "1" count request and stores the parsed number in todayCount. A non-numeric
     * body on success would make Integer.valueOf throw.
     */
    public void todayLeaveCount() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "1");
        FeioouService.postOkhttp(mActivity, map, ServiceInterface.todayLeaveCount, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String msg, String data) {
                if (isSuccess) {
                    todayCount = Integer.valueOf(data);
                }
            }
        });
    }

    /**
     * Builds the share popup over the given anchor and wires its cancel button and three share
     * targets, each of which passes this card to shareContent.
     */
    private void showShare(View view, final CjDetail info) {

        View popContent = mActivity.getLayoutInflater().inflate(R.layout.pop_share, null);
        popupWindow = CommonFunction.getInstance().InitPopupWindow(mActivity, popContent,
                view, Gravity.CENTER_HORIZONTAL, 0,
                0, 0.5f, false);

        TextView cancle = popContent.findViewById(R.id.cancle);
        LinearLayout share_pyq = popContent.findViewById(R.id.share_pyq);
        LinearLayout share_wx = popContent.findViewById(R.id.share_wx);
        LinearLayout share_qq = popContent.findViewById(R.id.share_qq);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        share_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share types are indexed 0, 1 and 2 and must match the cases in shareContent's
                // switch.
                shareContent(0, info);
            }
        });
        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareContent(1, info);
            }
        });
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareContent(2, info);
            }
        });
    }

    /**
     * Acts on the term's show type: "1" opens an explanation popup, "2" to "4" open detail screens
     * with the object id and term text, and "5" and "6" open a web page that needs a login. Any
     * other type does nothing.
     */
    private void showKey(View view, String title, ExplainListBO explainListBO) {
        // The popup reuses popupWindow, so a share popup opened earlier can no longer be dismissed
        // through this field.
        if (explainListBO.getShowType().equals("1")) {
            View popContent = mActivity.getLayoutInflater().inflate(R.layout.pop_key, null);
            popupWindow = CommonFunction.getInstance().InitPopupWindow(mActivity, popContent,
                    view, Gravity.CENTER_HORIZONTAL, 0,
                    0, 0.5f, true);

            TextView cancle = popContent.findViewById(R.id.cancle);
            TextView content = popContent.findViewById(R.id.content);
            TextView key = popContent.findViewById(R.id.key);
            content.setText(explainListBO.getExplainContent());
            key.setText(title);
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });


        } else if (explainListBO.getShowType().equals("2")) {
            // Each detail screen receives the term's object id under its own extra key, plus the
            // term text as the title or name.
            mActivity.jumpToOtherActivity(new Intent(mActivity, FileDetailActivity.class).putExtra("datafileId", explainListBO.getObjectId()).putExtra("title", explainListBO.getMatchString()), false);
        } else if (explainListBO.getShowType().equals("3")) {
            mActivity.jumpToOtherActivity(new Intent(mActivity, ZtDetailActivity.class).putExtra("topic_id", explainListBO.getObjectId()).putExtra("topic_name", explainListBO.getMatchString()), false);
        } else if (explainListBO.getShowType().equals("4")) {
            mActivity.jumpToOtherActivity(new Intent(mActivity, KnowledgeDetailActivity.class).putExtra("detailId", explainListBO.getObjectId()).putExtra("title", explainListBO.getMatchString()), false);
        } else if (explainListBO.getShowType().equals("5")) {
            // The web page link is built from the object id and the user's token, so it is only
            // opened when a user is logged in; otherwise a toast is shown instead.
            if (UserManager.isLogin()) {
                mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class).putExtra("url", "https://app.sample-host.example/gpt/#/analysis/detail?dcounterId=" + explainListBO.getObjectId() + "&token=" + UserManager.getUser().getToken()), false);
            } else {
                ToastUtil.toast("请先登录后查看");
            }

        } else if (explainListBO.getShowType().equals("6")) {
            if (UserManager.isLogin()) {
                mActivity.jumpToOtherActivity(new Intent(mActivity, WebDataActivity.class).putExtra("url", "https://app.sample-host.example/gpt/#/detail?experienceId=" + explainListBO.getObjectId() + "&token=" + UserManager.getUser().getToken()), false);
            } else {
                ToastUtil.toast("请先登录后查看");
            }

        }

    }

    /**
     * Builds a web share card from the card's id, a fixed title, the launcher icon and the card's
     * short name, and sends it to the platform chosen by type.
     */
    public void shareContent(int type, CjDetail info) {
        UMWeb web = new UMWeb("https://app.sample-host.example//front/#/Details?id=" + info.getSenceId());
        web.setTitle("知刃场景");//标题
        web.setThumb(new UMImage(mActivity, R.mipmap.ic_launcher));  //缩略图
        web.setDescription(info.getShortName());//描述
        // 0, 1 and 2 pick the three share platforms in the same order as the popup's buttons.
        switch (type) {
            case 0:
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                        .setCallback(shareListener).share();
                break;
            case 1:
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                        .setCallback(shareListener).share();
                break;
            case 2:
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                        .setCallback(shareListener).share();

                break;

            // Any other type builds the share card but sends nothing.
            default:
                break;
        }
    }
}
