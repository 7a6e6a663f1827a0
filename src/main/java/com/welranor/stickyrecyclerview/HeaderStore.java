/*
 * Caches sticky header views and header heights by adjusted position for one RecyclerView.
 * Positions are a holder's layout position minus positionOffset. findHeaderPosition walks back
 * from an item to the nearest position the adapter reports as a header, and getHeaderView creates,
 * binds and lays out that header once. Every range callback, driven by the decoration's data
 * observer, clears both caches.
 */
package com.welranor.stickyrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public class HeaderStore {

    /**
     * Maps an item's adjusted position to its header's measured height, which is 0 when the header
     * view is GONE.
     */
    private final HashMap headerHeights;
    /**
     * Leading adapter positions that are not part of the data list. It is subtracted from layout
     * positions here and compared with the child index in the decoration.
     */
    protected int positionOffset;
    protected int headerOffset;
    private boolean sticky;
    private final HashMap headers;
    private final RecyclerView recyclerView;
    private final StickyHeadersAdapter adapter;

    /**
     * @param rv
     * @param adapter
     * @param sticky
     */
    public HeaderStore(RecyclerView rv, StickyHeadersAdapter adapter, boolean sticky) {
        this.recyclerView = rv;
        this.adapter = adapter;
        this.sticky = sticky;
        this.headers = new HashMap();
        this.headerHeights = new HashMap();
    }

    /**
     * Lays out a StickyHeader view in the RecyclerView; mimics typical list item layout.
     *
     * @param view the view to be laid out
     */
    private void layoutHeader(View view) {
        // Width is forced to the RecyclerView's width and height is whatever the header asks for.
        // The view sits at 0,0 because drawing translates the canvas instead.
        view.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public boolean isSticky() {
        return sticky;
    }

    public int findHeaderPosition(RecyclerView.ViewHolder viewHolder) {
        int itemPosition = getAdjustedPosition(viewHolder);
        int headerPosition = itemPosition;
        if (isHeader(viewHolder)) {
            return itemPosition;
        }

        // not a header, so search backwards to the current header
        boolean headerFound = false;
        // With headers at 0 and 5, item 7 resolves to 5 and item 3 to 0. An item with no header at
        // or before it, or any non-header in a non-sticky store, gets -1.
        if (isSticky()) {
            for (int position = itemPosition; position >= 0; position--) {
                if (adapter.hasHeader(position)) {
                    headerFound = true;
                    headerPosition = position;
                    break;
                }
            }
        }

        if (!headerFound) {
            headerPosition = -1;
        }
        return headerPosition;
    }

    public int getHeaderHeight(RecyclerView.ViewHolder viewHolder) {
        // Keyed by the holder's own adjusted position rather than the found header's, so each item
        // caches its own height entry.
        int headerPosition = getAdjustedPosition(viewHolder);
        if (headerPosition < 0) return 0;

        // Heights are cached until clearCache empties them along with headers.
        if (!headerHeights.containsKey(headerPosition)) {
            StickyRootView headerView = getHeaderViewForItem(viewHolder);
            int height = 0;
            if (headerView == null) {
                return height;
            }
            height = headerView.view.getVisibility() != View.GONE ? headerView.getView().getMeasuredHeight() : 0;
            headerHeights.put(headerPosition, height);
        }
        return (int) headerHeights.get(headerPosition);
    }

    public StickyRootView getHeaderView(int headerPosition) {
        if (headerPosition < 0) {
            return null;
        }
        // A header is built at most once per position until clearCache. Only its StickyRootView is
        // kept; the holder is dropped.
        if (!headers.containsKey(headerPosition)) {
            CommonHeaderAdapter.StickyViewHolder viewHolder = adapter.createHeaderViewHolder(recyclerView);
            adapter.bindHeaderViewHolder(viewHolder, headerPosition);
            layoutHeader(viewHolder.itemView);
            headers.put(headerPosition, viewHolder.getRootView());
        }
        return (StickyRootView) headers.get(headerPosition);
    }

    public boolean isHeader(RecyclerView.ViewHolder viewHolder) {
        int itemPosition = getAdjustedPosition(viewHolder);
        if (itemPosition < 0) return false;
        return adapter.hasHeader(itemPosition);
    }

    public void clearCache() {
        headers.clear();
        headerHeights.clear();
    }

    public StickyRootView getHeaderViewForItem(RecyclerView.ViewHolder viewHolder) {
        int position = findHeaderPosition(viewHolder);
        return getHeaderView(position);
    }

    public int getAdjustedPosition(RecyclerView.ViewHolder viewHolder) {
        // Negative for holders before the offset; layout position 1 with positionOffset 2 gives
        // -1, which isHeader and getHeaderHeight treat as no header.
        return viewHolder.getLayoutPosition() - positionOffset;
    }


    public void onItemRangeChanged(int positionStart, int itemCount) {
        // Any change drops all cached headers and heights, whatever its range, because positions
        // and bound contents may have shifted.
        clearCache();
    }

    public void onItemRangeInserted(int positionStart, int itemCount) {
        clearCache();
    }

    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        clearCache();
    }

    public void onItemRangeRemoved(int positionStart, int itemCount) {
        clearCache();
    }

    public void setHeaderOffset(int offset) {
        this.headerOffset = offset;
    }

    public void setPositionOffset(int offset) {
        this.positionOffset = offset;
    }

}
