package com.welranor.stickyrecyclerview;

import android.view.ViewGroup;

/**
 * The contract between the {@link StickyHeadersItemDecoration} and your application. This interface provides
 * information the StickyHeadersItemDecoration needs to display sticky headers to users.
 * <p/>
 * Implement this interface (or extend {@link CommonHeaderAdapter}) to add support for sticky headers.
 *
 * @param <HeaderViewHolder> a subclass of CommonHeaderAdapter.StickyViewHolder to represent your header views
 */
public interface StickyHeadersAdapter<HeaderViewHolder extends CommonHeaderAdapter.StickyViewHolder> {

    /**
     *
     * @param position 当前头索引，需要-adapterPositionOffset（数据源的偏移），也就是数据源的索引
     * @return
     */
    boolean hasHeader(int position);

    /**
     * The view holder for your header views.
     *
     * @param parent
     * @return a new HeaderViewHolder instance to represent your sticky headers.
     */
    HeaderViewHolder createHeaderViewHolder(ViewGroup parent);

    /**
     *
     * @param viewHolder the view to use to display this header
     * @param position   从0开始的索引（去除偏移的，也就是数据源的索引）
     */
    void bindHeaderViewHolder(HeaderViewHolder viewHolder, int position);
}
