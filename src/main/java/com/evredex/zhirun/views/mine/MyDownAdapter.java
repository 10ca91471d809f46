/*
 * Binds each FileBO row of the item_down layout: the file name as the title, a type icon picked by
 * the name's ending, and a check mark that appears only in edit mode. The edit flag is shared by
 * every row. setEdit changes it and rebinds all rows, so convert reads the current mode each time
 * a row is drawn. Selection lives on each FileBO through isSelect, and this adapter only displays
 * it.
 */
package com.evredex.zhirun.views.mine;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.FileBO;

import java.util.List;

public class MyDownAdapter extends BaseQuickAdapter<FileBO, BaseViewHolder> {
    Activity context;
    private boolean edit = false;

    public MyDownAdapter(Activity context, @Nullable List<FileBO> data) {
        super(R.layout.item_down, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBO item) {
        TextView tvTitle = helper.getView(R.id.title);
        ImageView ivType = helper.getView(R.id.file_type);
        ImageView btnCheck = helper.getView(R.id.btn_check);
        tvTitle.setText(item.getFileName());
        // Endings are matched case-sensitively and without the dot. A name that matches none of
        // the four endings shows no type icon.
        if (item.getFileName().endsWith("doc")){
            ivType.setImageResource(R.drawable.log_doc);
        }else if (item.getFileName().endsWith("pdf")){
            ivType.setImageResource(R.drawable.log_pdf);
        }else if (item.getFileName().endsWith("xls")){
            ivType.setImageResource(R.drawable.log_xls);
        }else if (item.getFileName().endsWith("ppt")){
            ivType.setImageResource(R.drawable.log_ppt);
        }else {
            // Rows are recycled, so clearing the icon here keeps an unmatched name from showing
            // the icon of the file that used this row before.
            ivType.setImageDrawable(null);
        }
        // In edit mode the check image mirrors item.isSelect(). Outside it, GONE removes the check
        // from the layout so it takes no space.
        if(isEdit()){
            btnCheck.setVisibility(View.VISIBLE);
            if(item.isSelect()){
                btnCheck.setImageResource(R.drawable.ic_check);
            }else{
                btnCheck.setImageResource(R.drawable.ic_uncheck);
            }
        }else{
            btnCheck.setVisibility(View.GONE);
        }
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        // The edit flag changes every visible row, so the whole data set is redrawn rather than a
        // single item.
        notifyDataSetChanged();
    }
}
