/*
 * Lists the steps of a topic, each row showing the step's name and intro above a nested one-column
 * list of that step's files. Tapping a file opens FileDetailActivity with the file's id, name and
 * topic id, plus a "zt" flag set to true. The Activity passed in builds the nested adapters and
 * also starts the detail screen.
 */
package com.evredex.zhirun.views.file;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.FileZtStepBO;

import java.util.List;

public class ZtStepAdapter extends BaseQuickAdapter<FileZtStepBO, BaseViewHolder> {
    Activity context;

    public ZtStepAdapter(Activity context,@Nullable List<FileZtStepBO> data) {
        super(R.layout.item_step_list,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FileZtStepBO item) {
        TextView title = helper.getView(R.id.title);
        TextView content =  helper.getView(R.id.content);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);

        title.setText(item.getStepName());
        content.setText(item.getStepIntro());

        FileSingAdapter adapter = new FileSingAdapter(context,item.getFileList(),2);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, FileDetailActivity.class);
                // position indexes item.getFileList(), the same list given to the nested adapter,
                // so the extras always describe the file that was tapped.
                intent.putExtra("datafileId",item.getFileList().get(position).getDatafileId());
                intent.putExtra("title",item.getFileList().get(position).getFileName());
                intent.putExtra("zt",true)
                        .putExtra("objectId",item.getFileList().get(position).getTopicId());
                context.startActivity(intent);
            }
        });


        // A grid with a span count of 1 lays the files out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(context,1));
        recyclerView.setAdapter(adapter);

    }


}
