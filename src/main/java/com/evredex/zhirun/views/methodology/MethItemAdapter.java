/*
 * Binds each KnowlidgeBO into an item_methitem row: the title comes from the knowledge name, and
 * the row background and title colour are chosen from the item's icon number string. Codes "1",
 * "2", "3", "5" and "6" each map to one fixed background with white text. Code "4" also depends on
 * the logged-in user's VIP flag and the item's price. Any other code gets the unlock background
 * with gold text. The edit flag is kept in the adapter, and changing it rebinds every visible row.
 */
package com.evredex.zhirun.views.methodology;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.KnowlidgeBO;
import com.evredex.zhirun.views.login.UserManager;

import java.util.List;

public class MethItemAdapter extends BaseQuickAdapter<KnowlidgeBO, BaseViewHolder> {
    Activity context;
    private boolean edit = false;
    public MethItemAdapter(Activity context, @Nullable List<KnowlidgeBO> data) {
        super(R.layout.item_methitem, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowlidgeBO item) {
        ImageView imageView= helper.getView(R.id.img);
        TextView textViewTitle=helper.getView(R.id.title);
        RelativeLayout relativeLayoutParent=helper.getView(R.id.parent_ly);
        textViewTitle.setText(item.getKnowledgeName());
        // Matching is by exact string equality, so "01" or " 1" falls through to the final branch.
        if (item.getIconNumber().equals("1")){
            relativeLayoutParent.setBackgroundResource(R.drawable.bg_item_lockover);
            textViewTitle.setTextColor(Color.parseColor("#ffffff"));
        }else if (item.getIconNumber().equals("2")){
            relativeLayoutParent.setBackgroundResource(R.drawable.bg_item_lock30);
            textViewTitle.setTextColor(Color.parseColor("#ffffff"));
        }else if (item.getIconNumber().equals("3")){
            relativeLayoutParent.setBackgroundResource(R.drawable.bg_item_lastpass);
            textViewTitle.setTextColor(Color.parseColor("#ffffff"));
        }else if (item.getIconNumber().equals("5")){
            relativeLayoutParent.setBackgroundResource(R.drawable.bg_item_freelock);
            textViewTitle.setTextColor(Color.parseColor("#ffffff"));
        }else if (item.getIconNumber().equals("4")){
            // A missing user counts as non-VIP, so a logged-out viewer gets the locked VIP
            // background. Only an isVip of exactly "1" unlocks it.
            if (UserManager.getUser()!=null&&UserManager.getUser().getIsVip().equals("1")){
                relativeLayoutParent.setBackgroundResource(R.drawable.bg_item_vip);
            }else{
                relativeLayoutParent.setBackgroundResource(R.drawable.bg_item_vip_unlock);
            }
            // This check runs after the VIP choice and replaces it, so a free item shows the free
            // background to everyone. For example, price "0.00" gives bg_item_freelock even for a
            // VIP. "0.0" is not treated as free because this is a string comparison.
            if (item.getPrice().equals("0.00")||item.getPrice().equals("0")){
                relativeLayoutParent.setBackgroundResource(R.drawable.bg_item_freelock);
            }
            textViewTitle.setTextColor(Color.parseColor("#ffffff"));
        }else if (item.getIconNumber().equals("6")){
            relativeLayoutParent.setBackgroundResource(R.drawable.bg_item_pass);
            textViewTitle.setTextColor(Color.parseColor("#ffffff"));
        }else {
            // This is the default for every unlisted code, and it is the only branch that uses
            // non-white title text.
            relativeLayoutParent.setBackgroundResource(R.drawable.bg_item_unlock);
            textViewTitle.setTextColor(Color.parseColor("#f8c858"));
        }

    }

    public boolean isEdit() {
        return edit;
    }

    /**
     * Changing the flag redraws the whole list rather than one row, so every bound row sees the
     * new value together.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }
}
