/*
 * Lists the tool files of a knowledge item from a JSON array passed in the arguments. newInstance
 * stores the JSON under "tools". initView parses it into FileListBO objects and shows their file
 * names through TxtToolAdapter in a vertical list. A tap at a position maps back to the parsed
 * object at the same index and opens FileToolDetailActivity with its id, name, type, file URL and
 * cover.
 */
package com.evredex.zhirun.views.methodology;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.FileListBO;
import com.evredex.zhirun.views.base.BaseSimpleFragment;
import com.evredex.zhirun.views.file.FileToolDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The tool files of a knowledge item; a tap opens the file in FileToolDetailActivity.
 */
public class ToolFragment extends BaseSimpleFragment {

    public static ToolFragment newInstance(String toolListsJson) {
        ToolFragment fragment = new ToolFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tools", toolListsJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Parsed once and used both for the names and inside the click listener, so row positions
        // and list indexes stay aligned; an empty array gives an empty list.
        List<FileListBO> tools = JSON.parseArray(getArguments().getString("tools"), FileListBO.class);
        List<String> names = new ArrayList<>();
        for (FileListBO tool : tools) {
            names.add(tool.getFileName());
        }
        TxtToolAdapter adapter = new TxtToolAdapter(mActivity, names);
        adapter.setOnItemClickListener((a, v, position) -> {
            FileListBO tool = tools.get(position);
            // The file itself goes out as "url" and its cover image as "file_url".
            mActivity.jumpToOtherActivity(new Intent(mActivity, FileToolDetailActivity.class)
                    .putExtra("datafileId", tool.getToolId())
                    .putExtra("title", tool.getFileName())
                    .putExtra("fileType", tool.getFileType())
                    .putExtra("url", tool.getFileUrl())
                    .putExtra("file_url", tool.getCoverShow()), false);
        });
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }
}
