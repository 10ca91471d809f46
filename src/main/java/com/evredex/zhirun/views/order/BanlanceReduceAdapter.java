/*
 * Renders each BanlanceReduceBO as a row of the item_banlancereduce layout, writing its content,
 * creation time and money into three TextViews, and keeps an edit flag whose changes redraw every
 * row.
 */
package com.evredex.zhirun.views.order;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.BanlanceReduceBO;

import java.util.List;

public class BanlanceReduceAdapter extends BaseQuickAdapter<BanlanceReduceBO, BaseViewHolder> {
    Activity context;
    private boolean edit = false;// 是否处于编辑状态。

    public BanlanceReduceAdapter(Activity context,@Nullable List<BanlanceReduceBO> data) {
        super(R.layout.item_banlancereduce, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BanlanceReduceBO item) {
        TextView title = helper.getView(R.id.title);
        TextView time = helper.getView(R.id.time);
        TextView price = helper.getView(R.id.price);
        title.setText(item.getContent());
        time.setText(item.getCreateTime());
        // Values go straight from the item's getters into the views; no formatting is applied to
        // the time or the amount.
        price.setText(item.getMoney());
    }

    // 设置编辑状态
    public void setEdit(boolean mode) {
        edit = mode;
        // Rebinds every row so that the new flag takes effect at once.
        notifyDataSetChanged();
    }

    // 判断当前是否处于编辑状态
    public boolean isEdit() {
        return edit;
    }
}
