/*
 * Binds each MethListBO into a two-column grid row by loading its cover image with Glide into a
 * custom target. The target is stored in the image view's tag under R.id.img, so a later bind of
 * the same recycled view can cancel it first. When the bitmap arrives, the view is resized to half
 * the usable screen width, and its height follows the image's aspect ratio. The edit flag is only
 * stored, and setting it forces a full rebind.
 */
package com.evredex.zhirun.views.methodology;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.MethListBO;
import com.evredex.zhirun.tools.GlideRoundTransform;
import com.evredex.zhirun.tools.DisplayUtil;
import com.zhy.autolayout.utils.ScreenUtils;

import java.util.List;

public class MethTypeAdapter extends BaseQuickAdapter<MethListBO, BaseViewHolder> {
    Activity context;
    private boolean edit = false;
    public MethTypeAdapter(Activity context, @Nullable List<MethListBO> data) {
        super(R.layout.item_meth_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MethListBO item) {
        final ImageView img = helper.getView(R.id.img);
        // A recycled row drops the load its earlier item started, so that load cannot land here.
        if (img.getTag(R.id.img) != null) {
            Glide.clear((SimpleTarget) img.getTag(R.id.img));
        }
        // A SimpleTarget is used instead of the ImageView itself so that the view size can be
        // computed from the decoded bitmap before the image is shown.
        SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {

                // These are the dimensions after the center-crop and rounded-corner transforms,
                // not the raw download.
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                //两列排列：宽度取屏幕一半，高度按图片比例计算
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img.getLayoutParams();
                // The width is half of the screen width minus 30dp. For example, on a 1080px
                // screen at density 3: (1080 − 90) / 2 = 495px.
                params.width = (ScreenUtils.getScreenSize(mContext,true)[0]- DisplayUtil.dip2px(mContext,30))/2;
                // The float cast keeps the ratio from truncating to zero. For example, a 600×800
                // bitmap at width 495 gives 800 × 0.825 = 660px.
                params.height = (int) (height * ((float) params.width / width));
                img.setLayoutParams(params);
                img.setImageBitmap(bitmap);
            }
        };
        // The tag must be set before the load starts so that the next bind of this view finds it.
        // DiskCacheStrategy.SOURCE caches the downloaded original, and the transforms are
        // reapplied on each load.
        img.setTag(R.id.img, simpleTarget);
        //用Glide加载网络封面图片
        Glide.with(context).load(item.getCoverShow())
                .asBitmap()
                .transform(new BitmapTransformation[]{new  CenterCrop(mContext),new GlideRoundTransform(mContext,6)})
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.mipmap.default_image)
                .dontAnimate()
                .into(simpleTarget);
    }

    public boolean isEdit() {
        return edit;
    }

    /**
     * This triggers notifyDataSetChanged so that every row is bound again.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

}
