/*
 * Renders each VIP plan item in a BaseQuickAdapter list. convert fills in the title, price,
 * original price and discount text, then picks a background and discount-text colour from two item
 * flags: whether it is selected and whether is_act equals 1. The adapter only reads isSelect, so
 * other code must change that flag and refresh the list for the highlight to move.
 */
package com.evredex.zhirun.views.order;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.VipItemBO;

import java.util.List;

public class VipPayAdapter extends BaseQuickAdapter<VipItemBO, BaseViewHolder> {

    Activity context;
    public VipPayAdapter(Activity activity, @Nullable List<VipItemBO> data) {
        // Each row inflates item_vippay; the list may be null, as the annotation allows.
        super(R.layout.item_vippay, data);
        this.context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipItemBO item) {
        TextView tvTitle = helper.getView(R.id.title);
        TextView tvPrice = helper.getView(R.id.price_tv);
        TextView tvOrginPrice = helper.getView(R.id.origin_price);
        TextView tvAcount = helper.getView(R.id.acount_tv);
        LinearLayout ly = helper.getView(R.id.ly);
        tvTitle.setText(item.getName());
        tvPrice.setText(item.getPrice());
        // When is_act is 1 the act price replaces the regular price set above; the string
        // concatenation makes setText receive text rather than a number.
        if (item.getIs_act() == 1) {
            tvPrice.setText( "" + item.getAct_price());
        } else {
            tvPrice.setText(item.getPrice());
        }
        // Shows the original price after a 原价￥ label.
        tvOrginPrice.setText("原价￥" + item.getOriginPrice());
        // For example, a discount rate of 8 shows 限时8折 for an activity item and 8折 otherwise.
        if (item.getIs_act() == 1) {
            tvAcount.setText("限时" + item.getDiscountRate() + "折");
        } else {
            tvAcount.setText(item.getDiscountRate() + "折");
        }

        // Of the four combinations, only an unselected non-activity item uses the dark #794B00
        // text; the other three use white, and each combination has its own background drawable.
        if (item.isSelect()){
            if (item.getIs_act() == 1){ // 限时
                tvAcount.setTextColor(Color.parseColor("#ffffff"));
                ly.setBackgroundResource(R.drawable.bg_vip_select_hd);
            } else { // 非限时
                tvAcount.setTextColor(Color.parseColor("#ffffff"));
                ly.setBackgroundResource(R.drawable.bg_vip_select);
            }
        } else {
            if (item.getIs_act() == 1){ // 限时
                tvAcount.setTextColor(Color.parseColor("#ffffff"));
                ly.setBackgroundResource(R.drawable.bg_vip_unselect_hd);
            } else { // 非限时
                tvAcount.setTextColor(Color.parseColor("#794B00"));
                ly.setBackgroundResource(R.drawable.bg_vip_unselect);
            }
        }
    }
}
