/*
 * Fills each row of item_file_sing_list from a FileListBO: title, short name and a cover image,
 * plus, unless type is 2, a collect icon and a pricing badge. Glide loads the cover asynchronously
 * into the row's image view, center-cropped and then given rounded corners.
 */
package com.evredex.zhirun.views.file;

import android.app.Activity;
import android.support.annotation.Nullable;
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

public class FileSingAdapter extends BaseQuickAdapter<FileListBO, BaseViewHolder> {


    /**
     * Passed to Glide.with so loads follow this activity's lifecycle; the transforms use the base
     * adapter's mContext instead.
     */
    Activity context;
    /**
     * The value 2 hides both the collect icon and the badge; any other value shows them.
     */
    int type;

    public FileSingAdapter(Activity context, @Nullable List<FileListBO> data, int type) {
        super(R.layout.item_file_sing_list, data);
        this.context = context;
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, FileListBO item) {
        TextView titleTv = helper.getView(R.id.title);
        TextView contentTv = helper.getView(R.id.content);
        TextView numYdTv = helper.getView(R.id.num_yd);
        ImageView imgLogo =  helper.getView(R.id.logo_sc);
        ImageView imgBg =  helper.getView(R.id.file_type);
        ImageView ivvip = helper.getView(R.id.iv_vip);
        RelativeLayout img_ly = helper.getView(R.id.img_ly);
        titleTv.setText(item.getFileName());
        contentTv.setText(item.getShortName());
        // Rows are recycled, so each branch sets visibility explicitly; otherwise a row bound with
        // type 2 could leave icons hidden for a later item.
        if(type != 2){
            imgLogo.setVisibility(View.VISIBLE);
            ivvip.setVisibility(View.VISIBLE);
            // The collect icon shows whether the item is in the user's collection.
            if (item.isCollect()) {
                imgLogo.setImageResource(R.drawable.ic_sc);
            } else {
                imgLogo.setImageResource(R.drawable.ic_unsc);
            }
            // VIP-free is checked first and wins over price; "1".equals tolerates a null flag.
            if ("1".equals(item.getIsVipFree())){
                ivvip.setVisibility(View.VISIBLE);
                ivvip.setImageResource(R.drawable.ic_file_vip);
            }else if (item.getPrice().equals("0") || item.getPrice().equals("0.00")) {
                ivvip.setVisibility(View.VISIBLE);
                ivvip.setImageResource(R.drawable.ic_file_free);
            }else {
                // A paid item the user has already downloaded shows no badge at all.
                if(item.isDown()){
                    ivvip.setVisibility(View.GONE);
                }else {
                    ivvip.setVisibility(View.VISIBLE);
                    ivvip.setImageResource(R.drawable.ic_file_pay);
                }
            }
        }else {
            imgLogo.setVisibility(View.GONE);
            ivvip.setVisibility(View.GONE);
        }
        // Loads the cover as a bitmap, center-crops it and then rounds its corners with radius 6;
        // the SOURCE strategy caches the original download, and dontAnimate skips the fade so
        // recycled rows switch images at once.
        Glide.with(context)
                .load(item.getCoverShow())
                .asBitmap()
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext,6))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.mipmap.default_image)
                .dontAnimate().into(imgBg);
    }


}
