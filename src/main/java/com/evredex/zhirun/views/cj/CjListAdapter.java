/*
 * Binds CjListBO items into rows of item_cj_list, showing title, short name and, only in edit
 * mode, a checkbox that reflects the item's selection. Each bind starts a Glide bitmap load into a
 * new SimpleTarget that resizes the image view to the bitmap's aspect ratio before showing it.
 * That target is stored as a keyed tag on the image view, so the next bind of the same row can
 * clear the earlier request first. setEdit switches mode and redraws every row.
 */
package com.evredex.zhirun.views.cj;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.CjListBO;
import com.evredex.zhirun.tools.GlideRoundTransform;
import com.evredex.zhirun.tools.DisplayUtil;
import com.zhy.autolayout.utils.ScreenUtils;

import java.util.List;

public class CjListAdapter extends BaseQuickAdapter<CjListBO, BaseViewHolder> {
    /**
     * Read on every bind, so a change only shows after the rows are redrawn.
     */
    private boolean edit = false;

    /**
     * Passed to Glide.with, which ties the image requests to this activity's lifecycle.
     */
    Activity context;

    public CjListAdapter(Activity context, @Nullable List<CjListBO> data) {
        super(R.layout.item_cj_list, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CjListBO item) {
        final ImageView img = helper.getView(R.id.img);
        // A recycled row drops the load its earlier item started, so that load cannot land here.
        if (img.getTag(R.id.img) != null) {
            Glide.clear((SimpleTarget) img.getTag(R.id.img));
        }
        TextView title = helper.getView(R.id.title);
        TextView jiansuo = helper.getView(R.id.content);
        ImageView checkBox = helper.getView(R.id.btn_check);
        title.setText(item.getTitle());
        jiansuo.setText(item.getShortName());
        // In edit mode the checkbox image follows item.isSelect(); outside it the box takes no
        // space at all.
        if (isEdit()) {
            checkBox.setVisibility(View.VISIBLE);
            if (item.isSelect()) {
                checkBox.setImageResource(R.mipmap.checkbox_checked);
            } else {
                checkBox.setImageResource(R.mipmap.checkbox_normal);
            }
        } else {
            checkBox.setVisibility(View.GONE);
        }

        // Scale the image to half the screen width (minus margins), keeping its aspect ratio
        SimpleTarget simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                // Intrinsic size of the decoded bitmap after the center crop and round transforms.
                int intrinsicWidth = resource.getWidth();
                int intrinsicHeight = resource.getHeight();
                // The cast requires the image's parent in item_cj_list to be a RelativeLayout, or
                // it throws.
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) img.getLayoutParams();
                // Worked example: a 1080 px screen at density 3 gives 1080 - 180 = 900, so the
                // width is 450. A 600 x 400 bitmap then gets a height of 400 * (450 / 600.0) =
                // 300.
                int width = (ScreenUtils.getScreenSize(mContext, true)[0] - DisplayUtil.dip2px(mContext, 60)) / 2;
                layoutParams1.width = width;
                // The float cast keeps the ratio fractional; integer division would give 0
                // whenever the bitmap is wider than the target width. The result is truncated
                // toward zero.
                layoutParams1.height = (int) (intrinsicHeight * ((float) width / intrinsicWidth));
                img.setLayoutParams(layoutParams1);
                img.setImageBitmap(resource);
            }
        };
        // Keyed by R.id.img so it stays apart from the view's plain tag, and the next convert on
        // this view finds this request to clear.
        img.setTag(R.id.img, simpleTarget);
        // coverShow wins when it has text; a null or empty value falls back to cover.
        if (TextUtils.isEmpty(item.getCoverShow())) {
            // Center-crops, rounds the corners with radius 6, caches the source data on disk and
            // skips the fade, then hands the bitmap to the resizing target.
            Glide.with(context).load(item.getCover()).asBitmap().transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 6)).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.default_image).dontAnimate().into(simpleTarget);
        } else {
            Glide.with(context).load(item.getCoverShow()).asBitmap().transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 6)).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.default_image).dontAnimate().into(simpleTarget);
        }

    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        // Rebinds every row so each checkbox appears or disappears at once.
        this.notifyDataSetChanged();
    }

}
