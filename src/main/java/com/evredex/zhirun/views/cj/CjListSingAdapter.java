/*
 * Binds CjListBO items into rows of item_cj_sing_list, showing title and short name with a check
 * icon that is visible only while edit is on. setEdit toggles that mode and redraws every row.
 */
package com.evredex.zhirun.views.cj;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.CjListBO;

import java.util.List;

public class CjListSingAdapter extends BaseQuickAdapter<CjListBO, BaseViewHolder> {
    private boolean edit = false;

    Activity context;

    public CjListSingAdapter(Activity context, @Nullable List<CjListBO> data) {
        super(R.layout.item_cj_sing_list, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CjListBO item) {

        final ImageView img = helper.getView(R.id.img);
        TextView title = helper.getView(R.id.title);
        TextView jiansuo = helper.getView(R.id.content);
        ImageView iv_select = helper.getView(R.id.iv_select);
        title.setText(item.getTitle());
        jiansuo.setText(item.getShortName());
        // The icon follows the item's selection on every bind, even while hidden, so it is already
        // correct when edit mode shows it.
        helper.setImageResource(R.id.iv_select,item.isSelect()?R.drawable.ic_check:R.drawable.ic_uncheck);

        // GONE rather than INVISIBLE, so the icon takes no space outside edit mode.
        if (edit) {
            iv_select.setVisibility(View.VISIBLE);
        } else {
            iv_select.setVisibility(View.GONE);
        }
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        // A full redraw is needed because convert reads edit only while binding.
        this.notifyDataSetChanged();
    }

}
