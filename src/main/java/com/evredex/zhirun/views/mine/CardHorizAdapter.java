/*
 * Binds CardBO items to item_card_horiz rows that show only the cover image, loaded with the same
 * Glide options as CardAdapter. These rows get no click handling here.
 */
package com.evredex.zhirun.views.mine;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.CardBO;
import com.evredex.zhirun.tools.GlideRoundTransform;

import java.util.List;

public class CardHorizAdapter extends BaseQuickAdapter<CardBO, BaseViewHolder> {
  Activity context;
  public CardHorizAdapter(Activity context,@Nullable List<CardBO> data) {
    super(R.layout.item_card_horiz, data);
    this.context=context;
  }

  @Override
  protected void convert(BaseViewHolder helper, final CardBO item) {
    ImageView card_img = helper.getView(R.id.card_img);
    // A recycled row starts a new load into the same ImageView, which replaces any request still
    // pending for it; default_image shows until the bitmap arrives.
    Glide.with(context).load(item.getCoverShow()).asBitmap()
      .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 5))//进行变换
      .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.default_image).dontAnimate().into(card_img);
  }
}
