/*
 * Turns a list of MessageBO items into item_message rows. Each row shows the title, the content
 * parsed as HTML, and a check icon that reflects the item's select flag. A single edit flag
 * decides whether that icon is visible in every row, and changing the flag redraws the whole list.
 */
package com.evredex.zhirun.views.mine;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.MessageBO;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBO,BaseViewHolder> {
    Activity context;
    /**
     * Starts false, so selection icons stay hidden until setEdit(true) is called.
     */
    private boolean edit = false;
    public MessageAdapter(Activity context, @Nullable List<MessageBO> data) {
        super(R.layout.item_message,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBO item) {
        TextView title = helper.getView(R.id.title);
        TextView content = helper.getView(R.id.content);
        ImageView iv_select = helper.getView(R.id.iv_select);

        title.setText(item.getTitle());
        // Html.fromHtml renders markup in the content as styled text instead of showing the tags
        // literally.
        content.setText(Html.fromHtml(item.getContent()));

        // The icon is set on every bind, so a recycled row never keeps the previous item's checked
        // state.
        helper.setImageResource(R.id.iv_select,item.isSelect()? R.drawable.ic_check:R.drawable.ic_uncheck);

        if (edit){
            iv_select.setVisibility(View.VISIBLE);
        }else{
            iv_select.setVisibility(View.GONE);
        }
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        // A full refresh is needed because the icon visibility of every visible row depends on
        // this flag.
        notifyDataSetChanged();
    }
}
