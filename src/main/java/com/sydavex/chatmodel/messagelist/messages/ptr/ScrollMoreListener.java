/*
 * Turns scroll callbacks into load requests, one per page: the item count saved from the last
 * callback shows whether the list was emptied or a requested page arrived, and a request fires
 * only when the last position is visible and none is pending.
 */
package com.sydavex.chatmodel.messagelist.messages.ptr;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports the next page when the list is scrolled to its oldest end. The lists are laid out
 * reversed, so the oldest item is the last adapter position.
 */
public class ScrollMoreListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager mLayoutManager;
    private OnLoadMoreListener mListener;
    private int mCurrentPage = 0;
    private int mPreviousTotalItemCount = 0;
    private boolean mLoading = false;

    public ScrollMoreListener(LinearLayoutManager layoutManager, OnLoadMoreListener listener) {
        this.mLayoutManager = layoutManager;
        this.mListener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        // A smaller count means the list was reset, so paging restarts at page 1.
        if (totalItemCount < mPreviousTotalItemCount) {
            mCurrentPage = 0;
            mLoading = false;
        }
        if (mLoading && totalItemCount > mPreviousTotalItemCount) {
            mLoading = false;
        }
        mPreviousTotalItemCount = totalItemCount;
        int lastVisible = mLayoutManager.findLastVisibleItemPosition();
        // E.g. 20 items with position 19 visible: the page goes to 1 and the listener gets (1,
        // 20); later scrolls wait until the count grows.
        if (!mLoading && totalItemCount > 0 && lastVisible >= totalItemCount - 1) {
            mLoading = true;
            mCurrentPage++;
            mListener.onLoadMore(mCurrentPage, totalItemCount);
        }
    }

    public interface OnLoadMoreListener {

        void onLoadMore(int page, int totalItemsCount);
    }
}
