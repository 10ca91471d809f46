/*
 * Binds a list of TuijianBO to item_tuijian chips. BaseQuickAdapter inflates each chip and calls
 * convert for its position, and convert fills in only the item's name.
 */
package com.evredex.zhirun.views.main.fragment;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.TuijianBO;

import java.util.List;

/**
 * Recommendation chips of the home marquee; MainFragment handles the taps itself.
 */
public class TuiJianAdapter extends BaseQuickAdapter<TuijianBO, BaseViewHolder> {

    public TuiJianAdapter(Activity context, List<TuijianBO> data) {
        super(R.layout.item_tuijian, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuijianBO item) {
        // The name is the only field shown, so other TuijianBO fields never reach the chip.
        helper.setText(R.id.name, item.getName());
    }
}
