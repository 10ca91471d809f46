/*
 * Binds a list of strings to item_txt cells. BaseQuickAdapter inflates each cell and calls
 * convert, which sets the string into the txt view.
 */
package com.evredex.zhirun.views.methodology;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;

import java.util.List;

/**
 * One text per cell (short lists of a knowledge item).
 */
public class TxtAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TxtAdapter(Activity context, List<String> data) {
        super(R.layout.item_txt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.txt, item);
    }
}
