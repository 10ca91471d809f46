/*
 * Adds a scroll listener to a RecyclerView that calls the registered listener's onLoadMore
 * whenever scrolling stops with the last item visible. The listener and an enable flag can be
 * changed at any time.
 */
package com.evredex.zhirun.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 列表停止滚动时若最后一项可见，回调onLoadMore加载下一页
 */
public class RecyclerViewUtil {
    private RecyclerViewLoadMoreListener listener;
    /**
     * When false, stopping at the end never triggers onLoadMore.
     */
    private boolean loadMoreEnable = true;

    public RecyclerViewUtil(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state counts, so a fling triggers at most once, when it settles.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || !loadMoreEnable || listener == null) {
                    return;
                }
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                int last = -1;
                if (manager instanceof StaggeredGridLayoutManager) {
                    // A staggered grid reports one last position per span, and the largest is
                    // taken; e.g. spans ending at 17 and 19 give 19.
                    for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                        last = Math.max(last, position);
                    }
                } else {
                    // Any other layout manager must be a LinearLayoutManager or one of its
                    // subclasses, such as GridLayoutManager; otherwise this cast throws.
                    last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                }
                // e.g. with 20 items, a last visible position of 19 triggers; an empty list never
                // does.
                if (manager.getItemCount() > 0 && last == manager.getItemCount() - 1) {
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setRecyclerViewLoadMoreListener(RecyclerViewLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public interface RecyclerViewLoadMoreListener {
        void onLoadMore();
    }
}
