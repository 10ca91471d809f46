/*
 * Shows a vertical wheel of methodology themes for one type, snaps the item nearest the middle
 * into the center, and lists that theme's knowledge entries below. onCreate reads the intent
 * extras and loads the background image, then initView waits for the wheel's first layout to
 * measure it. After that, findView builds both adapters and listeners, and getData fetches the
 * themes. Each centering through scrollToCenter marks the selected theme, updates the remark and
 * buy button, stores its methodologyId and calls getList to refill the knowledge list.
 * childViewHalfCount and centerToTopDistance are set once in the layout callback and drive
 * padding, clamping and centering.
 */
package com.evredex.zhirun.views.methodology;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.KnowlidgeBO;
import com.evredex.zhirun.model.MethThemeBO;
import com.evredex.zhirun.tools.view.MatrixTranslateLayout;
import com.evredex.zhirun.utils.MyCircleProgress;
import com.evredex.zhirun.utils.ShapeDrawable;
import com.evredex.zhirun.views.base.BaseActivity;
import com.evredex.zhirun.views.login.UserManager;
import com.evredex.zhirun.views.order.CreateOrderActivity;
import com.evredex.zhirun.tools.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MethDetailActivity extends BaseActivity {

    // RecyclerView高度的一半，即中心线到顶部的距离
    private int centerToTopDistance;
    // 半屏可容纳的子View个数
    private int childViewHalfCount = 0;
    @BindView(R.id.ivDish)
    ImageView ivDish;
    @BindView(R.id.rvDish)
    RelativeLayout rvDish;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.parent_ly)
    RelativeLayout parentLy;
    @BindView(R.id.recycler_view_item)
    RecyclerView recyclerViewItem;
    /**
     * Holds the server's themes with childViewHalfCount null padding entries at each end; MAdapter
     * renders this same list instance, so changes appear after notifyDataSetChanged.
     */
    List<MethThemeBO> theme_list = new ArrayList<>();
    /**
     * Shared with methItemAdapter and refilled in place by getList, so item-click positions index
     * straight into it.
     */
    List<KnowlidgeBO> knowledge_list = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_allbuy)
    TextView btnAllbuy;
    @BindView(R.id.title)
    TextView title;
    /**
     * Sent as typeId by getData to fetch the themes for the wheel.
     */
    String type_id;
    String title_name;
    String color;
    String backurl;
    /**
     * Starts as the intent extra and is overwritten by every scrollToCenter; getList, onResume and
     * the buy button all read its current value.
     */
    String methodologyId;
    String dataurl;
    @BindView(R.id.remark)
    TextView remark;
    private MAdapter mAdapter;
    private MethItemAdapter methItemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meth_detail);
        ButterKnife.bind(this);
        type_id = getIntent().getStringExtra("id");
        backurl = getIntent().getStringExtra("backurl");
        dataurl = getIntent().getStringExtra("dataurl");
        color = getIntent().getStringExtra("color");
        title_name = getIntent().getStringExtra("title");
        methodologyId = getIntent().getStringExtra("methodologyId");
        // A 1 ms animator applies the 190dp left shift of rvDish almost at once.
        setTranslationX(rvDish, -1 * DisplayUtil.dip2px(this, 190));
        initView();
        // Glide delivers the bitmap here so it can become parentLy's background rather than an
        // ImageView's content.
        SimpleTarget target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap arg0,
                                        GlideAnimation<? super Bitmap> arg1) {
                BitmapDrawable bd = new BitmapDrawable(arg0);
                parentLy.setBackground(bd);
            }
        };
        Glide.with(this).load(backurl)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate().into(target);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no id yet, nothing loads here; otherwise the knowledge list is refetched each time
        // the activity returns to the foreground, for example from the detail or buy screens
        // opened by item clicks.
        if (!TextUtils.isEmpty(methodologyId)) {
            getList();
        }

    }

    private void initView() {
        title.setText(title_name);
        Glide.with(this).load(dataurl)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate().into(ivDish);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The RecyclerView height is zero before the first layout, so measuring, adapter setup and
        // the first fetch all wait for this callback.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                centerToTopDistance = recyclerView.getHeight() / 2;
                // 子View高度约55dp，据此计算半屏的子View个数
                int childViewHeight = DisplayUtil.dip2px(MethDetailActivity.this, 55);
                // Example: a 660px wheel with 55dp = 110px items gives 660/110 = 6, then (6+1)/2 =
                // 3 padding items per end.
                childViewHalfCount = (recyclerView.getHeight() / childViewHeight + 1) / 2;
                Log.e("childViewHalfCount", "" + childViewHalfCount);
                // findView runs before getData so mAdapter exists when the response calls
                // notifyDataSetChanged.
                findView();
                getData();
            }
        });


    }


    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("typeId", type_id);
        FeioouService.postOkhttp(MethDetailActivity.this, params, ServiceInterface.getMethodolody, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean success, final String errorMessage, String result) {
                if (success) {
                    List<MethThemeBO> list;
                    list = JSON.parseArray(result, MethThemeBO.class);
                    // An empty or unparsable response leaves the previous wheel contents
                    // untouched.
                    if (list == null || list.size() < 1) {
                        return;
                    }
                    // Clearing first keeps a repeated call from stacking themes and padding twice.
                    theme_list.clear();
                    theme_list.addAll(list);
                    //头和尾都要添加（childViewHalfCount）个空View，使首尾的项也能移动到中间。
                    for (int i = 0; i < childViewHalfCount; i++) {
                        // Inserting at index 0 puts the padding before the themes; with 5 themes
                        // and a count of 3 the list has 11 entries, with real themes at 3 to 7.
                        theme_list.add(0, null);
                    }
                    for (int i = 0; i < childViewHalfCount; i++) {
                        theme_list.add(null);
                    }
                    mAdapter.notifyDataSetChanged();
                    // The delay lets the RecyclerView lay out the new items, because
                    // scrollToCenter returns early when findViewByPosition finds no view.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(methodologyId)) {
                                // Defaults to the first real theme; the loop keeps the last match,
                                // so an id not in the list centers the first theme.
                                int methological = childViewHalfCount;
                                for (int i = 0; i < theme_list.size(); i++) {
                                    if (theme_list.get(i) != null && theme_list.get(i).getMethodologyId().equals(methodologyId)) {
                                        methological = i;
                                    }
                                }
                                scrollToCenter(methological);
                            } else {
                                scrollToCenter(childViewHalfCount);
                            }
                        }
                    }, 100);
                }
            }
        });
    }

    private void getList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("methodologyId", methodologyId);
        FeioouService.postOkhttp(MethDetailActivity.this, params, ServiceInterface.getMethodDetail, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean success, final String errorMessage, String result) {
                if (success) {
                    MethThemeBO item;
                    item = JSON.parseObject(result, MethThemeBO.class);
                    // A null result or empty knowledge list clears the displayed entries instead
                    // of keeping the previous theme's.
                    if (item == null || item.getKnowledgeLists().size() < 1) {
                        knowledge_list.clear();
                        methItemAdapter.notifyDataSetChanged();
                        return;
                    }
                    knowledge_list.clear();
                    knowledge_list.addAll(item.getKnowledgeLists());
                    methItemAdapter.notifyDataSetChanged();
                    // More than 7 entries caps the list at 450dp so it scrolls inside itself;
                    // otherwise it wraps its content.
                    if (knowledge_list.size() > 7) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerViewItem.getLayoutParams();
                        layoutParams.height = DisplayUtil.dip2px(MethDetailActivity.this, 450);
                        recyclerViewItem.setLayoutParams(layoutParams);
                    } else {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerViewItem.getLayoutParams();
                        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        recyclerViewItem.setLayoutParams(layoutParams);
                    }

                }
            }
        });
    }

    /**
     * 初始化界面
     */
    private void findView() {
        // The wheel height is handed to every item layout through MAdapter.
        mAdapter = new MAdapter(this, theme_list, recyclerView.getHeight());
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Snapping only happens when scrolling stops after a user touch; the
                // smoothScrollBy in scrollToCenter also ends in IDLE, but isTouch is already false
                // then, so it does not snap again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // 找出第一个和最后一个子View的index
                    int firstVisibleItem = manager.findFirstVisibleItemPosition();
                    int lastVisibleItem = manager.findLastVisibleItemPosition();
                    Log.i("ccb", "onScrollStateChanged:首个item: " + firstVisibleItem + "  末尾item:" + lastVisibleItem + "   是否需要移动：" + isTouch);
                    if (isTouch) {
                        isTouch = false;
                        // 计算中间的View的index，原理： 首个加   首个子View到中心的index数量。
                        int centerIndex = firstVisibleItem + (lastVisibleItem - firstVisibleItem) / 2;
                        //防止中间值小于一半个子view的数量
                        if (centerIndex < childViewHalfCount) {
                            centerIndex = childViewHalfCount;
                        }
                        //防止中间值超过集合的最大值
                        if (centerIndex >= mAdapter.getItemCount() - childViewHalfCount - 1) {
                            // Example: 11 items and a count of 3 cap the index at 11 - 3 - 1 = 7,
                            // the last real theme.
                            centerIndex = mAdapter.getItemCount() - childViewHalfCount - 1;
                        }
                        //移动到中间
                        scrollToCenter(centerIndex);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //这个方法会在滑动时频繁调用
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    recyclerView.getChildAt(i).invalidate();
                }

                Log.i("ccb", "onScrolled: dx" + dx + "  ,dy" + dy);
                // Turns ivDish against the scroll direction at a quarter degree per pixel; dy = 40
                // gives -10 degrees.
                setRotate(ivDish, dy * -1 / 4f);
            }
        });

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the RecyclerView's own scrolling while
                // recording that the user moved it.
                isTouch = true;
                return false;
            }
        });
        methItemAdapter = new MethItemAdapter(this, knowledge_list);
        methItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Bought entries open the detail screen; others open the buy screen with an extra
                // "type-methodology" title.
                if (knowledge_list.get(position).isBuy()) {
                    jumpToOtherActivity(new Intent(MethDetailActivity.this, KnowledgeDetailActivity.class)
                            .putExtra("detailId", knowledge_list.get(position).getDetailId())
                            .putExtra("title", knowledge_list.get(position).getKnowledgeName())
                            .putExtra("backurl", backurl), false);
                } else {
                    jumpToOtherActivity(new Intent(MethDetailActivity.this, KnowledgeBuyActivity.class)
                            .putExtra("detailId", knowledge_list.get(position).getDetailId())
                            .putExtra("title", knowledge_list.get(position).getKnowledgeName())
                            .putExtra("title2", knowledge_list.get(position).getTypeName() + "-" + knowledge_list.get(position).getMethodologyName())
                            .putExtra("backurl", backurl), false);
                }

            }
        });
        // A one-column grid lays the knowledge entries out as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);//创建布局管理
        recyclerViewItem.setLayoutManager(gridLayoutManager);//设置布局管理器
        recyclerViewItem.setAdapter(methItemAdapter);//设置Adapter
    }

    private ObjectAnimator rotationAnimator;
    private float newValues;
    /**
     * Accumulated rotation angle of ivDish, carried from call to call.
     */
    private float values;

    /**
     * Animates from the stored angle to that angle plus the delta over 10 ms, then stores the sum,
     * so rotation continues instead of restarting. For example, 30 plus -5 animates from 30 to 25.
     * The animator is created on the first call for the view passed then, and later calls reuse
     * it.
     */
    public void setRotate(View imageView, float values) {
        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0, 10);
        }
        newValues = this.values + values; //new values代表新角度 + 原始角度
        rotationAnimator.setDuration(10);
        rotationAnimator.setFloatValues(this.values, newValues);
        rotationAnimator.start(); //开始执行动画
        this.values = newValues;
    }

    public void setTranslationX(View imageView, float values) {
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(imageView, "translationX", 0, values);
        translationXAnimator.setDuration(1);
        translationXAnimator.start(); //开始执行动画
    }

    /**
     * Set by any touch on the wheel and consumed by the next idle scroll state.
     */
    private boolean isTouch = false;

    /**
     * 移动到中间
     *
     * @param centerIndex 当前中间View的索引
     */
    private void scrollToCenter(int centerIndex) {
        // The same clamp as the scroll listener, so a padding null is never selected as long as at
        // least one real theme exists.
        if (centerIndex < childViewHalfCount) {
            centerIndex = childViewHalfCount;
        }
        if (centerIndex >= mAdapter.getItemCount() - childViewHalfCount - 1) {
            centerIndex = mAdapter.getItemCount() - childViewHalfCount - 1;
        }

        // 找出中间View对象，用于获取中间View的高度一半
        View childView = ((LinearLayoutManager) recyclerView.getLayoutManager()).findViewByPosition(centerIndex);
        Log.i("ccb", "滑动后中间View的索引: " + centerIndex);
        // An off-screen target is not laid out, so nothing scrolls, no selection changes and no
        // reload happens.
        if (childView == null) {
            return;
        }
        // 中间View的高度的一半
        int halfOfChildViewHeight = childView.getHeight() / 2;
        //应该移动的距离是 = (中心View的位置高度-内容高度/2)+(子View高度/2)

        // 当前正中间的View上边框到Recyclerview顶部的距离,(滑动后 childView的位置)
        int childTop = childView.getTop();

        // 计算还需要移动的距离
        int floatDistance = childTop - centerToTopDistance + halfOfChildViewHeight;

        Log.i("ccb", "\n居中位置距离顶部距离: " + centerToTopDistance +
                "\n当前居中控件距离顶部距离: " + childTop +
                "\n当前居中控件的一半高度: " + halfOfChildViewHeight +
                "\n滑动后再次移动距离: " + floatDistance);

        // Example: the center line is at 330, the item top at 400 and the half height 55, so 400 -
        // 330 + 55 = 125. Scrolling 125 moves the item's center from 455 to 330.
        recyclerView.smoothScrollBy(0, floatDistance, decelerateInterpolator);
        // Only one theme stays selected; the notify reruns convert so the chosen circle grows.
        for (int i = 0; i < theme_list.size(); i++) {
            if (theme_list.get(i) != null)
                theme_list.get(i).setSelect(false);
        }
        theme_list.get(centerIndex).setSelect(true);
        mAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(theme_list.get(centerIndex).getRemark())) {
            remark.setText(theme_list.get(centerIndex).getRemark());
        } else {
            remark.setText("");
        }
        //这里主要是切换  数据
        methodologyId = theme_list.get(centerIndex).getMethodologyId();
        // The unlock button shows only for a non-empty price other than "0" or "0.00".
        if (!TextUtils.isEmpty(theme_list.get(centerIndex).getPrice())
                && !theme_list.get(centerIndex).getPrice().equals("0")
                && !theme_list.get(centerIndex).getPrice().equals("0.00")) {
            btnAllbuy.setText("全部解锁30天 ￥ " + theme_list.get(centerIndex).getPrice());
            btnAllbuy.setVisibility(View.VISIBLE);
        } else {
            btnAllbuy.setVisibility(View.GONE);
        }
        // Reloads the knowledge list for the centered theme on every call, even when the same
        // theme is centered again.
        getList();

    }

    /**
     * 滑动动画插值器
     */
    private DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * @param n 要移动的位置
     */
    private void smoothToPosition(int n) {
        // Uses the same bounds as scrollToCenter but jumps without animation and does not change
        // the selection.
        if (n < childViewHalfCount) {
            n = childViewHalfCount;
        }
        if (n >= mAdapter.getItemCount() - childViewHalfCount - 1) {
            n = mAdapter.getItemCount() - childViewHalfCount - 1;
        }
        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        mLinearLayoutManager.scrollToPosition(n);
    }

    /**
     * Each theme is drawn as a colored circle with a purchase-progress ring and a title. Null
     * padding entries are bound as invisible items, and the outer activity's color is read for
     * every item.
     */
    public class MAdapter extends BaseQuickAdapter<MethThemeBO, BaseViewHolder> {
        Activity context;
        int height;

        public MAdapter(Activity context, @Nullable List<MethThemeBO> data, int height) {
            super(R.layout.item_arc, data);
            this.context = context;
            this.height = height;
        }

        @Override
        protected void convert(BaseViewHolder helper, MethThemeBO item) {
            ImageView img = helper.getView(R.id.img);
            TextView titleTV = helper.getView(R.id.title);
            RelativeLayout ly = helper.getView(R.id.ly);
            MyCircleProgress progress = helper.getView(R.id.progress);
            ((MatrixTranslateLayout) helper.itemView).setParentHeight(height);
            if (item != null) {
                helper.itemView.setVisibility(View.VISIBLE);
                progress.SetMax(100);
                int free_num = 0;
                for (int i = 0; i < item.getKnowledgeLists().size(); i++) {
                    // Only a zero price ("0", "0.00") counts as free; "0.50" is paid.
                    if (item.getKnowledgeLists().get(i).getPrice().matches("0(\\.0+)?")) {
                        free_num++;
                    }
                }
                Log.e("free", "" + free_num);
                // Example: 10 entries, 2 free and 4 bought give 4 / 8.0 = 0.5, shown as 50; the
                // division is done in double.
                progress.SetCurrent((int) ((item.getTotalKnowledgeBuy() / Double.valueOf(item.getTotalKnowledgeCount() - free_num)) * 100));
                titleTV.setText(item.getMethodName());


                // The color is applied only when it starts with '#', the form Color.parseColor is
                // given here.
                if (!TextUtils.isEmpty(color)) {
                    if (color.startsWith("#")) {
                        int mColor = Color.parseColor(color);
                        img.setImageDrawable(ShapeDrawable.getShapeDrawable(mColor, mColor, 0, 0, 0, DisplayUtil.dip2px(MethDetailActivity.this, 60)));
                    }
                }

                // Both branches set size and text explicitly because recycled item views keep
                // whatever the previous binding left.
                if (item.isSelect()) {
                    titleTV.setTextSize(13);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ly.getLayoutParams();
                    layoutParams.width = DisplayUtil.dip2px(mContext, 60);
                    layoutParams.height = DisplayUtil.dip2px(mContext, 60);
                    ly.setLayoutParams(layoutParams);
                } else {
                    titleTV.setTextSize(10);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ly.getLayoutParams();
                    layoutParams.width = DisplayUtil.dip2px(mContext, 50);
                    layoutParams.height = DisplayUtil.dip2px(mContext, 50);
                    ly.setLayoutParams(layoutParams);
                }
            } else {
                // INVISIBLE rather than GONE keeps the padding slots taking space, which lets edge
                // themes reach the center.
                helper.itemView.setVisibility(View.INVISIBLE);
            }

            // getAdapterPosition is read at click time, so the tap centers the item's current
            // position even after list changes.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollToCenter(helper.getAdapterPosition());
                }
            });

        }
    }

    @OnClick({R.id.iv_back, R.id.btn_allbuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_allbuy:
                // Without login, nothing further happens here.
                if (!UserManager.isLogin(this)) {
                    return;
                }
                // Orders type "5" for whichever theme was centered last, since scrollToCenter
                // keeps methodologyId current.
                jumpToOtherActivity(new Intent(this, CreateOrderActivity.class)
                        .putExtra("orderType", "5")
                        .putExtra("objectId", methodologyId)
                        , false);
                break;
        }
    }
}
