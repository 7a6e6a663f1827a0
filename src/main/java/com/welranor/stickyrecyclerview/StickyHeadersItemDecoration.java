/*
 * Draws sticky headers for a RecyclerView as an item decoration, asking a HeaderStore which
 * positions have headers and for their cached views. drawHeaders runs from onDraw or onDrawOver
 * according to DrawOrder. getItemOffsets reserves header height above header items unless overlay
 * is set. The observer registered through attachAdapter clears the store's caches on each adapter
 * change, so headers are rebuilt on the next pass.
 */
package com.welranor.stickyrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StickyHeadersItemDecoration extends RecyclerView.ItemDecoration {
    private final HeaderStore headerStore;
    /**
     * Its callbacks clear the store's caches; it is registered on the adapter only through
     * attachAdapter.
     */
    private final AdapterDataObserver observer;
    private boolean overlay;
    private DrawOrder drawOrder;


    public StickyHeadersItemDecoration(HeaderStore headerStore, boolean overlay, DrawOrder drawOrder) {
        this.overlay = overlay;
        this.drawOrder = drawOrder;
        this.headerStore = headerStore;
        this.observer = new AdapterDataObserver();
    }

    private void drawHeaders(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        Float previousHeaderBottom = null; // null until a header has been drawn (children are visited from bottom to top)
        // Walking children from last to first positions the lower header first.
        // previousHeaderBottom then holds that header's top edge, which the header drawn above it
        // must not pass.
        for (int layoutPos = childCount - 1; layoutPos >= 0; layoutPos--) {
            View child = parent.getChildAt(layoutPos);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The child index stands in for the position here. When sticky, the child whose index
            // equals positionOffset (the topmost child when the offset is 0) also draws its
            // section header.
            int adapterPos = layoutPos;
            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(child);

            if (!isSpecialViewType(viewHolder) && !params.isItemRemoved() && !params.isViewInvalid()) {
                float translationY = child.getTranslationY();

                // When sticky, a header is pinned to the top, and a header drawn below it
                // pushes it up so that the two don't overlap.

                if (headerStore.isHeader(viewHolder) ||
                        (headerStore.isSticky() && adapterPos == headerStore.positionOffset)) {
                    // For a top child that is not a header, this resolves to the section header
                    // found by walking back.
                    StickyRootView headerView = headerStore.getHeaderViewForItem(viewHolder);
                    if (headerView != null && headerView.view.getVisibility() == View.VISIBLE) {
                        int headerHeight = headerStore.getHeaderHeight(viewHolder);
                        // When sticky, getHeaderTop pins a negative top to 0, so the header stays
                        // at the top while its item scrolls off.
                        float headerTop = getHeaderTop(child, layoutManager) + translationY;
                        if (headerStore.isSticky()) {
                            // With a lower header at top 40 and height 60, an upper header pinned
                            // at 0 would reach 60, so it moves to 40 - 60 = -20 and is pushed
                            // partly off screen.
                            if (previousHeaderBottom != null && previousHeaderBottom < headerTop + headerHeight) {
                                headerTop = (previousHeaderBottom - headerHeight);
                            }
                        }
                        c.save();
                        c.translate(0, headerTop);
                        // Drawn through the canvas translation, since the store lays the header
                        // view out at 0,0.
                        headerView.setCanvas(c);
                        headerView.draw();
                        c.restore();
                        previousHeaderBottom = headerTop;
                    }
                }
            }
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        if (isSpecialViewType(viewHolder)) {
            outRect.set(0, 0, 0, 0);
        } else if (!overlay && headerStore.isHeader(viewHolder)) {
            // Without overlay, header items get top space equal to the header height, so the drawn
            // header sits above them rather than on them.
            outRect.set(0, headerStore.getHeaderHeight(viewHolder), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (drawOrder == DrawOrder.UnderItems) {
            drawHeaders(c, parent, state);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (drawOrder == DrawOrder.OverItems) {
            drawHeaders(c, parent, state);
        }
    }

    /**
     * Returns the decorated top edge of a child of the RecyclerView, clamped to 0 when sticky.
     *
     * @param child
     * @param layoutManager
     * @return the decorated top edge of a child of the RecyclerView
     */
    private float getHeaderTop(View child, RecyclerView.LayoutManager layoutManager) {
        // When not sticky, the header follows the child's decorated top even when that top is
        // negative.
        return headerStore.isSticky() && layoutManager.getDecoratedTop(child) < 0
                ? 0
                : layoutManager.getDecoratedTop(child);
    }

    /**
     * To check whether the current view type is a special type that gets no sticky header.
     *
     * @param viewHolder
     * @return
     */
    public boolean isSpecialViewType(RecyclerView.ViewHolder viewHolder) {
        // These three fixed view types get no header and no offset.
        return viewHolder.getItemViewType() == -900002 ||
                viewHolder.getItemViewType() == -900003 ||
                viewHolder.getItemViewType() == -900004;
    }

    public void attachAdapter(RecyclerView.Adapter adapter) {
        // Without this call, the store's caches are never cleared on data changes;
        // StickyHeadersBuilder.build calls it.
        adapter.registerAdapterDataObserver(observer);
    }

    private class AdapterDataObserver extends RecyclerView.AdapterDataObserver {
        public AdapterDataObserver() {
        }

        @Override
        public void onChanged() {
            // A full data change clears the caches, the same as each range callback.
            headerStore.clearCache();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            headerStore.onItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            headerStore.onItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            headerStore.onItemRangeMoved(fromPosition, toPosition, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            headerStore.onItemRangeRemoved(positionStart, itemCount);
        }
    }


}
