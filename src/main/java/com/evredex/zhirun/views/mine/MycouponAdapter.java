/*
 * Renders each CouponBO as a coupon card and handles its use button. The int type given at
 * construction sets the mode: 1 shows active images and lets the button act, while any other value
 * hides the button and shows faded images. The coupon type is matched by its ending, "10" through
 * "50". For a "40" coupon the button opens showDialog, and confirming calls postUse. postUse sends
 * the coupon id to the transVip service and removes the row on success.
 */
package com.evredex.zhirun.views.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.eventbus.EventBusEntity;
import com.evredex.zhirun.model.CouponBO;
import com.evredex.zhirun.tools.ToastUtil;
import com.evredex.zhirun.utils.AppUtil;
import com.evredex.zhirun.views.methodology.MethodologyActivity;
import com.evredex.zhirun.views.order.VipPayActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MycouponAdapter extends BaseQuickAdapter<CouponBO, BaseViewHolder> {
    /**
     * The hosting activity, used for the dialog, the service call and finish() on "10" and "20"
     * coupons.
     */
    Activity context;
    int type; //1 代表可用优惠券，其他值代表不可用


    public MycouponAdapter(Activity context, @Nullable List<CouponBO> data,int type) {
        super(R.layout.item_mycoupon, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponBO item) {
        final TextView title = helper.getView(R.id.title);
        TextView use_time = helper.getView(R.id.use_time);
        TextView btn_use = helper.getView(R.id.btn_use);
        TextView tv = helper.getView(R.id.tv);
        ImageView coupon_img = helper.getView(R.id.coupon_img);
        title.setText(item.getCouponName());
        use_time.setText("有效期至："+ AppUtil.TimeShow(item.getEndDay()));
        // Matching uses endsWith, so a type such as "A40" takes the "40" branch. A type that
        // matches none of the five endings leaves tv and the image unchanged.
        if(this.type == 1 ){
            if( item.getCouponType().endsWith("10")) {//兑换免费入驻
                tv.setText("");
                coupon_img.setImageResource(R.drawable.bg_yhj_file);
            }else if( item.getCouponType().endsWith("20")) {//兑换配方置投
                tv.setText("");
                coupon_img.setImageResource(R.drawable.bg_yhj_file);
            }else if( item.getCouponType().endsWith("30")) {//兑换自融广告位
                tv.setText("");
                coupon_img.setImageResource(R.drawable.bg_yhj_zr);
            }else if( item.getCouponType().endsWith("40")) {//兑换体验天数,;间隔天数单位天
                // Example: an exchange day of 7 shows "7天".
                tv.setText(item.getExchangeDay()+"天");
                coupon_img.setImageResource(R.drawable.bg_yhj_time);
            }else if( item.getCouponType().endsWith("50")) {//兑换金额,消费兑换金额；金额超过单位元
                // Example: a ceiling amount of 100 shows "100元".
                tv.setText(item.getCeilMoney()+"元");
                coupon_img.setImageResource(R.drawable.bg_yhj_price);
            }
        }else {
            // With the button gone, the click handler below cannot run for coupons in this mode.
            btn_use.setVisibility(View.GONE);
            if( item.getCouponType().endsWith("10")) {//兑换免费入驻
                tv.setText("");
                coupon_img.setImageResource(R.drawable.bg_yhj_file_pass);
            }else if( item.getCouponType().endsWith("20")) {//兑换配方置投
                tv.setText("");
                coupon_img.setImageResource(R.drawable.bg_yhj_file_pass);
            }else if( item.getCouponType().endsWith("30")) {//兑换自融广告位
                tv.setText("");
                coupon_img.setImageResource(R.drawable.bg_yhj_zr_pass);
            }else if( item.getCouponType().endsWith("40")) {//兑换体验天数,;间隔天数单位天
                tv.setText(item.getExchangeDay()+"天");
                coupon_img.setImageResource(R.drawable.bg_yhj_pass);
            }else if( item.getCouponType().endsWith("50")) {//兑换金额,消费兑换金额；金额超过单位元
                tv.setText(item.getCeilMoney()+"元");
                coupon_img.setImageResource(R.drawable.bg_yhj_pass);
            }
        }

        // The five suffix tests are independent ifs. A string cannot end with two different
        // two-character endings, so at most one of them runs for a given coupon.
        btn_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(MycouponAdapter.this.type == 1 && item.getCouponType().endsWith("10")) {//兑换免费入驻
                    // The activity finishes first, and then the event is posted. The event carries
                    // only its id, not the coupon.
                    context.finish();
                    EventBus.getDefault().post(new EventBusEntity("YHJ_FILE"));
                }
                if(MycouponAdapter.this.type == 1 && item.getCouponType().endsWith("20")) {//兑换配方置投
                    context.finish();
                    EventBus.getDefault().post(new EventBusEntity("YHJ_ZT"));
                }
                if(MycouponAdapter.this.type == 1 && item.getCouponType().endsWith("30")) {//兑换自融广告位
                    // mContext is the adapter base class's context, not the context field of this
                    // class.
                    Intent intent = new Intent(mContext, MethodologyActivity.class);
                    mContext.startActivity(intent);
                }
                if(MycouponAdapter.this.type == 1 && item.getCouponType().endsWith("40")) {//兑换体验天数,;间隔天数单位天
                    // The position is read when the click happens, not when the row was bound, so
                    // rows removed earlier are already counted.
                    showDialog(item,helper.getAdapterPosition());
                }
                if(MycouponAdapter.this.type == 1 && item.getCouponType().endsWith("50")) {//兑换金额,消费兑换金额；金额超过单位元
                    Intent intent = new Intent(mContext, VipPayActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });

    }

    /**
     * Nothing is sent until the user confirms. The negative callback is empty, so cancel only
     * closes the dialog.
     */
    public void showDialog( final CouponBO item,final int position ) {

        new MaterialDialog.Builder(context)
                .content("确定使用会员天数体验劵")
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        postUse(item,position);

                   }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .show();
    }

    /**
     * Only the coupon id is sent. On failure nothing is shown and the row stays in the list.
     */
    public void postUse(final CouponBO bo,final int position){
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", bo.getId());

        FeioouService.postOkhttp(context, paramMap, ServiceInterface.transVip, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean success, String error, String result) {
                if(success){
                    ToastUtil.toast("使用成功");
                    // Removes the row at the position captured at click time; notifyDataSetChanged
                    // then redraws every row.
                    remove( position);
                    notifyDataSetChanged();
                }
            }
        });

    }

}
