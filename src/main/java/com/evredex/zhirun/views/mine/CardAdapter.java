/*
 * Binds each CardBO to an item_card row showing the price, the validity period, a coupon summary
 * with highlighted counts, a cover image, and a buy button that opens CreateOrderActivity for that
 * card. The coupon list is walked twice: once to build the summary text and once to build the
 * count strings handed to TextHighLight. Both loops accept only coupon types "10", "20", "30",
 * "40" and "50".
 */
package com.evredex.zhirun.views.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.CardBO;
import com.evredex.zhirun.tools.GlideRoundTransform;
import com.evredex.zhirun.tools.TextHighLight;
import com.evredex.zhirun.views.order.CreateOrderActivity;

import java.util.List;

public class CardAdapter extends BaseQuickAdapter<CardBO, BaseViewHolder> {
  /**
   * The activity used to start the order screen and passed to Glide.with.
   */
  Activity context;
  public CardAdapter(Activity context,@Nullable List<CardBO> data) {
    super(R.layout.item_card, data);
    this.context=context;
  }

  @Override
  protected void convert(BaseViewHolder helper, final CardBO item) {
    TextView price = helper.getView(R.id.price);
    TextView content = helper.getView(R.id.content);
    TextView outtime = helper.getView(R.id.outtime);
    TextView btn_buy = helper.getView(R.id.btn_buy);
    ImageView btn_expand = helper.getView(R.id.btn_expand);
    LinearLayout detail_ly = helper.getView(R.id.detail_ly);
    price.setText(item.getPrice() +"元");
    // The period reads as valid for getOutDay() days from the purchase date.
    outtime.setText("从购买之日起"+item.getOutDay()+"天内有效");
    // Each accepted coupon adds a line break before its "name:count张" entry, so the text starts
    // with a line break. For example, coupon A of type "10" with count 2 gives "\nA:2张".
    String Str = "";
    // Every coupon type must be non-null because equals is called on it; coupons of any other type
    // are left out of the text.
    for(int i=0; i<item.getCouponList().size();i++){
      if(item.getCouponList().get(i).getCouponType().equals("10")){
        Str += "\n"+item.getCouponList().get(i).getCouponName()+":"+item.getCouponList().get(i).getCount()+"张";
      }else if(item.getCouponList().get(i).getCouponType().equals("20")){
        Str += "\n"+item.getCouponList().get(i).getCouponName()+":"+item.getCouponList().get(i).getCount()+"张";
      }else if(item.getCouponList().get(i).getCouponType().equals("30")){
        Str += "\n"+item.getCouponList().get(i).getCouponName()+":"+item.getCouponList().get(i).getCount()+"张";
      }else if(item.getCouponList().get(i).getCouponType().equals("40")){
        Str += "\n"+item.getCouponList().get(i).getCouponName()+":"+item.getCouponList().get(i).getCount()+"张";
      }else if(item.getCouponList().get(i).getCouponType().equals("50")){
        Str += "\n"+item.getCouponList().get(i).getCouponName()+":"+item.getCouponList().get(i).getCount()+"张";
      }
    }
    // The array has one slot per coupon, and a coupon of an unmatched type leaves its slot null.
    // With types "10" (count 2) and "60" (count 1), count is {"2张", null} while Str holds only the
    // first entry.
    String[] count = new String[item.getCouponList().size()];
    for(int i=0; i<item.getCouponList().size();i++){
      if(item.getCouponList().get(i).getCouponType().equals("10")){
        count[i] = item.getCouponList().get(i).getCount()+"张";
      }else if(item.getCouponList().get(i).getCouponType().equals("20")){
        count[i] = item.getCouponList().get(i).getCount()+"张";
      }else if(item.getCouponList().get(i).getCouponType().equals("30")){
       count[i] = item.getCouponList().get(i).getCount()+"张";
      }else if(item.getCouponList().get(i).getCouponType().equals("40")){
       count[i] = item.getCouponList().get(i).getCount()+"张";
      }else if(item.getCouponList().get(i).getCouponType().equals("50")){
        count[i] = item.getCouponList().get(i).getCount()+"张";
      }
    }
    // TextHighLight receives the summary together with the count strings to match inside it.
    content.setText(TextHighLight.matcherSearchContent(Str,count));
    btn_buy.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(context, CreateOrderActivity.class);
        // Passes order type "3", the card id as objectId, the card name as title, and is_card set
        // to true.
        intent.putExtra("orderType","3").putExtra("objectId",item.getCardId());
        intent.putExtra("title",item.getCardName()).putExtra("is_card",true);
        context.startActivity(intent);
      }
    });
    ImageView card_img = helper.getView(R.id.card_img);
    // Centre-crops and then applies GlideRoundTransform with 5, caches the source image on disk,
    // shows default_image while loading, and skips the fade-in animation.
    Glide.with(context).load(item.getCoverShow()).asBitmap()
      .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 5))//进行变换
      .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.default_image).dontAnimate().into(card_img);
    btn_expand.setImageResource(R.drawable.ic_card_up);
  }
}
