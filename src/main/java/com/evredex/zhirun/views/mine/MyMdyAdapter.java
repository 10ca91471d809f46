/*
 * Binds MyMyd rows: a title built from the method and knowledge names, an expiry line, and a go
 * button whose click picks the next screen. An entry with no knowledge name opens
 * MethodologyActivity with the popup animation. An expired entry opens KnowledgeBuyActivity. Any
 * other entry opens KnowledgeDetailActivity. The last two both receive detailId and title extras.
 * The stored Activity is used only for the transition, and the adapter's own mContext starts the
 * activities.
 */
package com.evredex.zhirun.views.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.MyMyd;
import com.evredex.zhirun.views.methodology.KnowledgeBuyActivity;
import com.evredex.zhirun.views.methodology.KnowledgeDetailActivity;
import com.evredex.zhirun.views.methodology.MethodologyActivity;

import java.util.List;

public class MyMdyAdapter extends BaseQuickAdapter<MyMyd, BaseViewHolder> {
    Activity context;

    public MyMdyAdapter(Activity context, @Nullable List<MyMyd> data) {
        super(R.layout.item_my_mdy, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyMyd item) {
        TextView tvTitle = helper.getView(R.id.title);
        TextView tvTime = helper.getView(R.id.time);
        TextView btnGO = helper.getView(R.id.btn_go);
        if (!TextUtils.isEmpty(item.getKnowledgeName())) {
            // With a knowledge name the title reads "method-knowledge", for example method "A" and
            // knowledge "B" give "A-B". Otherwise only the method name shows.
            tvTitle.setText(item.getMethodName() + "-" + item.getKnowledgeName());
        } else {
            tvTitle.setText(item.getMethodName());
        }
        //是否过期、知道过期时间
        if (item.isGq()) {
            tvTime.setText("已过期");
        } else {
            tvTime.setText("过期时间：" + item.getOverdueDay());
        }
        // A new listener is set on every bind, and it captures the final item, so a recycled row
        // always acts on the entry it currently shows.
        btnGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(item.getKnowledgeName())) {
                    //跳转到方法论
                    Intent intent = new Intent(mContext, MethodologyActivity.class);
                    mContext.startActivity(intent);
                    // The popup enter/exit animation is applied only on this branch. The other two
                    // destinations open with the default transition.
                    context.overridePendingTransition(R.anim.popup_enter, R.anim.popup_exit);
                } else {
                    //跳转到小节详情、如果过期跳转到详情购买页面
                    if (item.isGq()) {
                        Intent intent = new Intent(mContext, KnowledgeBuyActivity.class);
                        intent.putExtra("detailId",item.getDetailId());
                        intent.putExtra("title",item.getKnowledgeName());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, KnowledgeDetailActivity.class);
                        intent.putExtra("detailId",item.getDetailId());
                        intent.putExtra("title",item.getKnowledgeName());
                        mContext.startActivity(intent);
                    }

                }
            }
        });
    }
}
