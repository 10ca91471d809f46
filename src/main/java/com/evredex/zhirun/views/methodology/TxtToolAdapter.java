/*
 * Binds strings like TxtAdapter but uses the item_txt_tool row layout. On each convert call the
 * string goes into that row's txt view.
 */
package com.evredex.zhirun.views.methodology;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;

import java.util.List;

/**
 * One tool file name per row.
 */
public class TxtToolAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TxtToolAdapter(Activity context, List<String> data) {
        super(R.layout.item_txt_tool, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.txt, item);
    }
}
