package com.welranor.stickyrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

public class StickyHeadersBuilder {

    private RecyclerView recyclerView;
    private boolean sticky = true;
    private boolean overlay;
    private int headerOffset;
    private int positionOffset;
    private RecyclerView.Adapter adapter;
    private StickyHeadersAdapter headersAdapter;
    private DrawOrder drawOrder = DrawOrder.OverItems;


    public StickyHeadersBuilder() {
    }

    public StickyHeadersItemDecoration build() {

        // The store must get the RecyclerView before build, since header layout uses its width.
        HeaderStore headerStore = new HeaderStore(recyclerView, headersAdapter, sticky);
        headerStore.setPositionOffset(positionOffset);
        headerStore.setHeaderOffset(headerOffset);

        StickyHeadersItemDecoration decoration = new StickyHeadersItemDecoration(headerStore, overlay, drawOrder);
        // Needs a non-null adapter; its data changes clear the header cache.
        decoration.attachAdapter(adapter);

        return decoration;
    }


    /**
     * Set the adapter from which StickyHeaderViews are created and bound.
     *
     * @param stickyHeadersAdapter
     * @param overlay              whether headers overlay the items instead of taking space above them
     */
    public StickyHeadersBuilder setHeadersAdapterWithOverlay(StickyHeadersAdapter stickyHeadersAdapter, boolean overlay) {
        // With overlay true, getItemOffsets reserves no room, so headers cover items.
        this.headersAdapter = stickyHeadersAdapter;
        this.overlay = overlay;
        return this;
    }

    public StickyHeadersBuilder setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public StickyHeadersBuilder setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public StickyHeadersBuilder setSticky(boolean sticky) {
        this.sticky = sticky;
        return this;
    }

    /**
     * Set the adapter from which StickyHeaderViews are created and bound.
     *
     * @param mAdapter the adapter which provides the sticky header views for the RecyclerView.
     */
    public StickyHeadersBuilder setHeadersAdapter(StickyHeadersAdapter mAdapter) {
        return setHeadersAdapterWithOverlay(mAdapter, false);
    }
}
