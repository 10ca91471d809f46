package com.evredex.zhirun.views.main.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.JXBO;

import java.util.List;

/**
 * Type of MainFragment's unused jxAdapter field; JXBO has no fields to show.
 */
public class JxAdapter extends BaseQuickAdapter<JXBO, BaseViewHolder> {

    public JxAdapter(List<JXBO> data) {
        super(R.layout.item_tuijian, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JXBO item) {
    }
}
