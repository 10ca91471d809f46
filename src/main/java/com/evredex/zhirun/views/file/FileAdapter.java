/*
 * Fills each item_file_list row of a BaseQuickAdapter list from a FileListBO: title, read count, a
 * checkbox shown only in edit mode, a price badge, a file-type icon and a rounded cover loaded
 * with Glide. The edit flag is the one piece of state shared by all rows. setEdit changes it and
 * rebinds every row. Rows are recycled, so convert sets both the shown and the hidden state of
 * each view it touches.
 */
package com.evredex.zhirun.views.file;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.FileListBO;
import com.evredex.zhirun.tools.GlideRoundTransform;

import java.util.List;

public class FileAdapter extends BaseQuickAdapter<FileListBO, BaseViewHolder> {
    /**
     * Glide.with is given this Activity, so image loads follow that activity's lifecycle. The
     * transforms use the base adapter's mContext instead.
     */
    Activity context;
    private boolean edit = false;


    public FileAdapter(Activity context, @Nullable List<FileListBO> data) {
        super(R.layout.item_file_list, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, FileListBO item) {
        ImageView img = helper.getView(R.id.img);
        TextView title = helper.getView(R.id.title);
        TextView numYd = helper.getView(R.id.num_yd);
        ImageView fileType = helper.getView(R.id.file_type);
        ImageView vipIcon = helper.getView(R.id.iv_vip);
        RelativeLayout img_ly = helper.getView(R.id.img_ly);
        ImageView btnCheck = helper.getView(R.id.btn_check);

        title.setText(item.getFileName());
        // The count is joined to the suffix as text, so a value of 12 renders as 12阅读.
        numYd.setText(item.getReadCountXu() + "阅读");
        // Edit mode only decides whether the checkbox is visible; the checked image comes from
        // each item's own select flag.
        if (isEdit()) {
            btnCheck.setVisibility(View.VISIBLE);
            if (item.isSelect()) {
                btnCheck.setImageResource(R.mipmap.checkbox_checked);
            } else {
                btnCheck.setImageResource(R.mipmap.checkbox_normal);
            }
        } else {
            btnCheck.setVisibility(View.GONE);
        }
        //是否免费
        if ("0.00".equals(item.getPrice()) || "0".equals(item.getPrice())) {
            vipIcon.setVisibility(View.VISIBLE);
            vipIcon.setImageResource(R.drawable.ic_file_free);
        } else {
            if ("1".equals(item.getIsVipFree())) {
                //会员免费
                vipIcon.setVisibility(View.VISIBLE);
                vipIcon.setImageResource(R.drawable.ic_file_vip);
            } else {
                //需要付费
                if (item.isDown()) {
                    vipIcon.setVisibility(View.GONE);
                } else {
                    vipIcon.setVisibility(View.VISIBLE);
                    vipIcon.setImageResource(R.drawable.ic_file_pay);
                }

            }

        }


        // Types other than these four show no icon, so a recycled row drops an earlier one.
        if ("doc".equals(item.getFileType())) {
            fileType.setImageResource(R.drawable.ic_file_word);
        } else if ("pdf".equals(item.getFileType())) {
            fileType.setImageResource(R.drawable.ic_file_pdf);
        } else if ("xls".equals(item.getFileType())) {
            fileType.setImageResource(R.drawable.ic_file_xls);
        } else if ("ppt".equals(item.getFileType())) {
            fileType.setImageResource(R.drawable.ic_file_ppt);
        } else {
            fileType.setImageDrawable(null);
        }
        Log.e("item.getCoverShow()", "" + item.getCoverShow());
        // The cover is cropped to the view first and then passed through GlideRoundTransform.
        // SOURCE caching keeps the original download, so both transforms run again from disk. The
        // placeholder shows while loading, and dontAnimate skips the fade.
        Glide
                .with(context)
                .load(item.getCoverShow())
                .asBitmap()
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 6))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.mipmap.default_image)
                .dontAnimate()
                .into(img);
    }



    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        // Every visible row is bound again after the flag changes, which shows or hides all the
        // checkboxes at once.
        this.edit = edit;
        notifyDataSetChanged();
    }
}
