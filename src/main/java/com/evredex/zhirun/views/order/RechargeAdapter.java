/*
 * Renders recharge options as rows from the item_recharge layout, showing each price with a yuan
 * suffix and styling the selected option differently.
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
import com.evredex.zhirun.model.RechargeBO;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<RechargeBO, BaseViewHolder> {
    Activity context ;

    public RechargeAdapter(Activity context,@Nullable List<RechargeBO> list) {
        super(R.layout.item_recharge, list);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, RechargeBO item) {
        TextView accVi = helper.getView(R.id.acount_tv) ;
        LinearLayout ly = helper.getView(R.id.ly) ;
        // A price of 50 is shown as 50元.
        accVi.setText(item.getPrice() +"元");
        // Both branches set the text colour and the background because recycled rows would
        // otherwise keep a previous row's selected styling.
        if (item.isSelect()){
            accVi.setTextColor(Color.parseColor("#ffffff"));
            ly.setBackgroundResource(R.drawable.bg_border_theme2);
        }else {
            accVi.setTextColor(Color.parseColor("#078BFA"));
            ly.setBackgroundResource(R.drawable.bg_border_theme);
        }
    }
}
