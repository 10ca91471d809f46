/*
 * Fills each item_invite row from one InviteBO, showing its invite name in the phone text view and
 * its creation time in the time text view.
 */
package com.evredex.zhirun.views.mine;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.InviteBO;

import java.util.List;

public class InviteAdapter extends BaseQuickAdapter<InviteBO,BaseViewHolder> {
     Activity context;
    public InviteAdapter(Activity context,@Nullable List<InviteBO> data) {
        super(R.layout.item_invite, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InviteBO lbo) {
     // The holder caches looked-up child views, so repeat binds of a recycled row skip
     // findViewById.
     TextView phone=baseViewHolder.getView(R.id.phone);
     TextView time=baseViewHolder.getView(R.id.time);
         phone.setText(lbo.getInviteName());
         time.setText(lbo.getCreateTime());
    }
}
