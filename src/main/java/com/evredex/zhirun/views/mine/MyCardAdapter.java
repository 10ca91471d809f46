/*
 * Renders CardBO rows in item_my_card as an expiry-date line formatted by AppUtil.TimeShow and a
 * cover image. Glide loads the cover as a bitmap, center-crops it, rounds it with
 * GlideRoundTransform's radius argument 5, caches the source image on disk, and shows a
 * placeholder with no fade-in. The activity passed to the constructor scopes each Glide request to
 * that activity, while the transforms use the adapter's mContext.
 */
package com.evredex.zhirun.views.mine;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.CardBO;
import com.evredex.zhirun.tools.GlideRoundTransform;
import com.evredex.zhirun.utils.AppUtil;

import java.util.List;

public class MyCardAdapter extends BaseQuickAdapter<CardBO, BaseViewHolder> {
    Activity context;
    public MyCardAdapter(Activity mActivity, @Nullable List<CardBO> data) {
        super(R.layout.item_my_card, data);
        this.context = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardBO item) {
            ((TextView)helper.getView(R.id.time)).setText("有效期至："+ AppUtil.TimeShow(item.getEndDay()));
            ImageView cardImage = helper.getView(R.id.card_img);
        // The transforms run in array order, so the rounding is drawn on the already cropped
        // bitmap.
        Glide.with(context).load(item.getCover()).asBitmap() //强制Glide返回一个Bitmap对象
                 .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 5)})
            .diskCacheStrategy(DiskCacheStrategy.SOURCE) // 只缓存原始图片
                .placeholder(R.mipmap.default_image)
                .dontAnimate() //不使用图片进入动画效果
                .into(cardImage);

    }
}
