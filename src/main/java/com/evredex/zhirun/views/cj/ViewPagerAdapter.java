/*
 * RecyclerView adapter for a pager that shows one title per page from a private copy of CjListBO
 * items, capped at five pages.
 */
package com.evredex.zhirun.views.cj;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredex.zhirun.R;
import com.evredex.zhirun.model.CjListBO;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.ViewPagerViewHolder> {
    List<CjListBO> list = new ArrayList<>();
    Activity context;

    public ViewPagerAdapter(List<CjListBO> list) {
        // Copies the elements, so later changes to the caller's list do not reach the pager. A
        // null argument makes addAll throw.
        this.list.clear();
        this.list.addAll(list);
    }

    @NonNull
    @Override
    public ViewPagerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewPagerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_viewapger, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewPagerViewHolder viewPagerViewHolder, final int i) {
        // i is always below five and below the list size, because getItemCount caps the page
        // count.
        viewPagerViewHolder.mContenGs.setText(list.get(i).getTitle());

    }

    @Override
    public int getItemCount() {
        // Worked example: eight items give 5 pages, three items give 3, and an empty list gives
        // none.
        return Math.min(5, list.size());
    }

    class ViewPagerViewHolder extends RecyclerView.ViewHolder {
        TextView mContenGs;

        public ViewPagerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder so each bind only sets the text.
            mContenGs = itemView.findViewById(R.id.content_gs);
        }
    }
}
