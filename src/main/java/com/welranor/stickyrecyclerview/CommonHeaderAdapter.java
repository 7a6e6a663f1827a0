/*
 * Base for sticky-header adapters over a plain list. hasHeader and bindHeaderViewHolder look up
 * items through getItem, which returns null outside the list, and delegate to the subclass's
 * isHeaderItem and onBindItem. Every header holder is inflated from the one layoutId and wrapped
 * in a StickyRootView, which HeaderStore keeps and the decoration draws.
 */
package com.welranor.stickyrecyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CommonHeaderAdapter<T> implements StickyHeadersAdapter<CommonHeaderAdapter.StickyViewHolder> {


    protected Context context;
    protected int layoutId;
    protected List data;

    /**
     * @param context
     * @param layoutId
     * @param data
     */
    public CommonHeaderAdapter(Context context, int layoutId, List data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    @Override
    public boolean hasHeader(int position) {
        // A null list or an out-of-range position reports no header without calling isHeaderItem.
        return getItem(position) != null && isHeaderItem(position, getItem(position));
    }

    /**
     * @param position 当前头索引
     * @return 是否是头
     */
    public abstract boolean isHeaderItem(int position, Object item);


    @Override
    public void bindHeaderViewHolder(StickyViewHolder viewHolder, int position) {
        //记录当前位置
        viewHolder.setPosition(position);
        // Binding is skipped for positions with no item, leaving the view as inflated.
        if (getItem(position) != null) {
            onBindItem(viewHolder, getItem(position));
        }

    }

    /**
     * Bind Item view;
     *
     * @param holder
     * @param item
     */
    public abstract void onBindItem(StickyViewHolder holder, Object item);

    public Object getItem(int position) {
        if (data == null) return null;
        if (position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public StickyViewHolder createHeaderViewHolder(ViewGroup parent) {
        return StickyViewHolder.create(context, parent, layoutId);
    }

    /**
     * Only swaps the reference; nothing here notifies observers or clears header caches.
     */
    public void setData(List data) {
        this.data = data;
    }


    public static class StickyViewHolder extends RecyclerView.ViewHolder {
        /**
         * 保存的view
         */
        private SparseArray views;

        private Context context;
        /**
         * 顶部view;
         */
        private StickyRootView rootView;
        /**
         * 父类
         */
        private ViewGroup parent;
        /**
         * item id;
         */
        private int layoutId;
        /**
         * Starts as the viewType argument, which is -1 from create, and is overwritten with each
         * bound position.
         */
        private int position;

        public StickyViewHolder(Context context, View itemView, int viewType) {
            super(itemView);
            this.context = context;
            this.position = viewType;
            this.views = new SparseArray();
            // Stores the holder as a tag on its own view, keyed by that view's id.
            itemView.setTag(itemView.getId(), this);
        }

        public static StickyViewHolder create(Context context, ViewGroup parent, int layoutId) {
            // Inflated without attaching, so the parent only supplies layout params. The view is
            // then wrapped in a StickyRootView for drawing.
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            StickyViewHolder holder = new StickyViewHolder(context, itemView, -1);
            holder.parent = parent;
            holder.layoutId = layoutId;
            holder.rootView = new StickyRootView(context);
            holder.rootView.setView(itemView);
            return holder;
        }

        /**
         * 通过viewId获取控件
         *
         * @param viewId
         * @return
         */
        public View getView(int viewId) {
            // Caches findViewById results by id. An id that found nothing is looked up again on
            // each call, because a stored null reads the same as a miss.
            View view = (View) views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return view;
        }

        public StickyRootView getRootView() {
            return rootView;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
