/*
 * Renders each CouponBO as an item_coupon card showing its name, its expiry date and a condition
 * line chosen by the coupon type. Selection is read from the bean's isSelect flag, so callers
 * change the flag and notify the adapter to move the highlight. Every view state is set on each
 * bind because rows are recycled.
 */
package com.evredex.zhirun.views.mine;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.CouponBO;
import com.evredex.zhirun.utils.AppUtil;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBO, BaseViewHolder> {
    /**
     * Kept from the constructor; convert does not use it.
     */
    Activity context;

    public CouponAdapter(Activity context, @Nullable List<CouponBO> data) {
        super(R.layout.item_coupon, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBO item) {
        TextView price_tv = helper.getView(R.id.price_tv);
        TextView ceilPrice_tv = helper.getView(R.id.ceilprice_tv);
        TextView title = helper.getView(R.id.title);
        TextView content = helper.getView(R.id.content);
        ImageView check = helper.getView(R.id.check);
        RelativeLayout parent_ly = helper.getView(R.id.parent_ly);
        title.setText(item.getCouponName());
        content.setText("有效期至" + AppUtil.TimeShow(item.getEndDay()));
        // Hidden first so that a recycled row from a type-50 coupon does not keep showing its
        // price; only the 50 branch shows it again.
        price_tv.setVisibility(View.GONE);
        // Types are matched by suffix. Endings 10, 20 and 30 share one label, and for example
        // "A50" shows "￥" plus ceilMoney.
        if (item.getCouponType().endsWith("10")) {
            ceilPrice_tv.setText("可直接抵扣");
        } else if (item.getCouponType().endsWith("20")) {
            ceilPrice_tv.setText("可直接抵扣");
        } else if (item.getCouponType().endsWith("30")) {
            ceilPrice_tv.setText("可直接抵扣");
        } else if (item.getCouponType().endsWith("50")) {
            price_tv.setVisibility(View.VISIBLE);
            price_tv.setText("￥" + item.getCeilMoney());
            // An empty fullMoney means the coupon has no spend threshold; fullMoney "100" instead
            // gives the text 满100可用.
            if (TextUtils.isEmpty(item.getFullMoney()))
                ceilPrice_tv.setText("无门槛");
            else {
                ceilPrice_tv.setText("满" + item.getFullMoney() + "可用");
            }
        }
        // A selected coupon gets the checked icon and the theme border; both states are set so
        // recycled rows never keep a stale look.
        if (item.isSelect()) {
            check.setImageResource(R.drawable.ic_check);
            parent_ly.setBackgroundResource(R.drawable.bg_border_theme);
        } else {
            check.setImageResource(R.drawable.ic_uncheck);
            parent_ly.setBackgroundResource(R.drawable.bg_border_gray);
        }
    }
}
