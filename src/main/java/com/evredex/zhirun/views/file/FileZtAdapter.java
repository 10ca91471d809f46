/*
 * Fills each topic row from a FileZtBO with a title, a file-count text, a badge icon chosen from
 * the price and VIP fields, and a cover that Glide loads, center-crops and rounds.
 */
package com.evredex.zhirun.views.file;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.FileZtBO;
import com.evredex.zhirun.tools.GlideRoundTransform;

import java.util.List;

/**
 * Topic rows: cover, name, file count and the free / VIP / paid badge.
 */
public class FileZtAdapter extends BaseQuickAdapter<FileZtBO, BaseViewHolder> {
    /**
     * Glide.with below ties the cover requests to this activity's lifecycle.
     */
    Activity context;

    public FileZtAdapter(Activity context, List<FileZtBO> data) {
        super(R.layout.item_file_zt, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileZtBO item) {
        helper.setText(R.id.title, item.getTopicName());
        // e.g. a count of 12 shows "共12份资料".
        helper.setText(R.id.num, "共" + item.getFileCount() + "份资料");
        ImageView vipIcon = helper.getView(R.id.iv_vip);
        // Rows are recycled, so the badge is made visible again before a branch may hide it.
        vipIcon.setVisibility(View.VISIBLE);
        // Order decides: price 0 shows the free badge even for a VIP-free topic, and only a priced
        // topic that is neither VIP-free nor marked by isDown shows the pay badge.
        if (item.getPrice() == 0) {
            vipIcon.setImageResource(R.drawable.ic_file_free);
        } else if ("1".equals(item.getIsVipFree())) {
            vipIcon.setImageResource(R.drawable.ic_file_vip);
        } else if (item.isDown()) {
            vipIcon.setVisibility(View.GONE);
        } else {
            vipIcon.setImageResource(R.drawable.ic_file_pay);
        }
        // CenterCrop runs before the 6 dp rounding, so the corners are cut from the cropped bitmap
        // that fills the view. SOURCE caches the original download on disk for reuse, and
        // dontAnimate shows the image without a fade.
        Glide.with(context)
                .load(item.getCoverShow())
                .asBitmap()
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 6))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.mipmap.default_image)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.img));
    }
}
