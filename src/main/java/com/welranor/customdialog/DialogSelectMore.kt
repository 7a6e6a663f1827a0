/*
 * A bottom-sheet dialog that lists strings in a RecyclerView above a cancel view. onPrepareContent
 * wires the cancel click, the layout manager, the optional panel background, a divider decoration
 * and the adapter. The adapter builds plain TextViews through createItemView and fills them in
 * bindItem, and subclasses can override either one. Tapping an item reports its index and text,
 * tapping cancel calls the cancel listener, and both then dismiss the dialog. The items array must
 * be assigned before the list binds.
 */
package com.welranor.customdialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class DialogSelectMore protected constructor(context: Context) : BaseSheetDialog(context), View.OnClickListener {
    private var background: Drawable? = null
    private var itemClickListener: ((which: Int, item: String) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    lateinit var items: Array<String>
        protected set
    open val cancelView: TextView by lazy { findViewById<TextView>(R.id.dialog_select_cancel)!! }
    open val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.dialog_select_recyclerview)!! }
    open val panelView: View by lazy { findViewById<View>(R.id.dialog_select_panel)!! }
    open val decoration: MyDiv by lazy { MyDiv() }


    /**
     * The click listener captures the position at bind time and always dismisses afterwards, even
     * when no item listener is set. Text is filled only when the view is a TextView.
     */
    open fun bindItem(itemView: View, position: Int) {
        itemView.setOnClickListener { v ->
            if (itemClickListener != null) {
                itemClickListener!!.invoke(position, items[position])
            }
            dismiss()
        }
        if (itemView is TextView) {
            itemView.text = items[position]
        }
    }

    /**
     * 创建itemView
     */
    open fun createItemView(): View {
        // The padding is 15dp on every side, converted with rounding. At density 2, that is 30px.
        val view = TextView(context)
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        view.gravity = Gravity.CENTER
        val padding = DialogUtils.dpToPx(context, 15f)
        view.setPadding(padding, padding, padding, padding)
        view.setTextColor(0xFF333333.toInt())
        view.textSize = 15f
        return view
    }

    /**
     * Only the cancel view triggers cancelListener, but any view routed here dismisses the dialog.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.dialog_select_cancel && cancelListener != null) {
            cancelListener!!.invoke()
        }
        dismiss()
    }


    override fun onPrepareContent() {
        cancelView.setOnClickListener(this)
        recyclerView.layoutManager = LinearLayoutManager(context)
        if (background != null) {
            panelView.setBackground(background)
        }
        recyclerView.addItemDecoration(decoration)
        setupAdapter()
    }

    /**
     * The item count is read from items on each call, so the adapter follows the current array.
     */
    open fun setupAdapter() {
        recyclerView.adapter = object : RecyclerView.Adapter<MyHolder>() {
            override fun onBindViewHolder(holder: MyHolder, position: Int) {
                holder.bind(position)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
                return MyHolder(createItemView())
            }

            override fun getItemCount(): Int {
                return items.size
            }
        }
    }


    /**
     * The holder forwards binding to bindItem, so overrides apply to every row.
     */
    private inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            bindItem(itemView, position)
        }
    }

    /**
     * The divider is 1px high, from setSize(0, 1), so intrinsicHeight is 1. The last adapter item
     * gets no divider.
     */
    inner class MyDiv : RecyclerView.ItemDecoration() {
        private val divider = GradientDrawable().apply {
            setColor(0xFFEEEEEE.toInt())
            setSize(0, 1)
        }
        private val bounds = Rect()

        /**
         * The offsets are zero in both branches, so the divider draws over the bottom pixel of the
         * row instead of taking extra space.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) == items.size - 1) {
                outRect.set(0, 0, 0, 0)
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }

        /**
         * With clipToPadding, dividers span and clip to the padded area. Otherwise, they span the
         * full width.
         */
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(canvas, parent, state)
            val left: Int
            val right: Int
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                canvas.clipRect(left, parent.paddingTop, right,
                        parent.height - parent.paddingBottom)
            } else {
                left = 0
                right = parent.width
            }
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                // Children are walked in layout order, so the loop stops at the last item.
                if (parent.getChildAdapterPosition(child) == items.size - 1) {
                    //最后一项不绘制分割线
                    break
                }
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // For example, decorated bounds ending at 120 with translationY 0 give a divider
                // from 119 to 120, and translationY keeps it in step with animating rows.
                val bottom = bounds.bottom + Math.round(child.translationY)
                val top = bottom - divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }

    }
}
