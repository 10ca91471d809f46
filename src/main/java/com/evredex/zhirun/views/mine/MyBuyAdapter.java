/*
 * Fills item_mybuy rows from purchase records. Each row shows the price with a currency sign, the
 * object name (hidden when empty), the creation time, and a label chosen from the pay-type code.
 */
package com.evredex.zhirun.views.mine;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.BuysBO;

import java.util.List;

public class MyBuyAdapter extends BaseQuickAdapter<BuysBO,BaseViewHolder>{
    Activity context;
    public MyBuyAdapter(Activity context, @Nullable List<BuysBO> data) {
        super(R.layout.item_mybuy,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuysBO item) {
        TextView pay_price = helper.getView(R.id.pay_price);
        TextView pay_type = helper.getView(R.id.pay_type);
        TextView goods_name=helper.getView(R.id.goods_name);
        TextView time = helper.getView(R.id.time);
        ImageView img=helper.getView(R.id.img);

        // The currency sign is placed in front of whatever getPayPrice returns; for example, 12.5
        // shows as ￥12.5.
        pay_price.setText("￥"+item.getPayPrice());
        // TextUtils.isEmpty treats both null and "" as empty, so a nameless record hides the view.
        // The VISIBLE branch is needed because a recycled row may have been hidden before.
        if(TextUtils.isEmpty(item.getObjectName())){
            goods_name.setVisibility(View.GONE);
        }else{
            goods_name.setVisibility(View.VISIBLE);
            goods_name.setText(item.getObjectName());
        }
        time.setText(item.getCreateTime());
        // Each code is compared with the constant first, so a null pay type simply matches
        // nothing. For example, "20" picks the first label, while an unknown code such as "60"
        // clears the text.
        if("20".equals(item.getPayType())){
            pay_type.setText("微信支付");
        }else if("10".equals(item.getPayType())){
            pay_type.setText("支付宝支付");
        }else if("40".equals(item.getPayType())){
            pay_type.setText("卡劵兑换");
        }else if("30".equals(item.getPayType())){
            pay_type.setText("苹果支付");
        }else if("50".equals(item.getPayType())){
            pay_type.setText("余额支付");
        }else{
            // Clearing is required because a recycled row would otherwise keep the label of the
            // previous record.
            pay_type.setText("");
        }
    }
}
