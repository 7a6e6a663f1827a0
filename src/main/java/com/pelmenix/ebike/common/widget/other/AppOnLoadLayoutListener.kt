/*
 * Fills the loading, empty and retry layouts of a load-switch component from a ContextData: title
 * text, image resource and size, and button text, with each text view hidden when its text is
 * empty. Clicks on the empty view or its reset view reach the held OnLoadSwitchClick's
 * onEmptyClick, and clicks on the retry view or its button reach onLoadData, both through
 * MyOnClickListener. Each child is looked up by id and skipped when it is missing or of another
 * type.
 */
package com.pelmenix.ebike.common.widget.other

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welranor.loadswitch.ContextData
import com.welranor.loadswitch.OnLoadLayoutListener
import com.welranor.loadswitch.OnLoadSwitchClick
import com.pelmenix.ebike.common.R

class AppOnLoadLayoutListener(context: Context, clickListion: OnLoadSwitchClick?, ) : OnLoadLayoutListener {
    var clickListener: OnLoadSwitchClick? = null
        private set
    private var context: Context? = null
    /**
     * Only the title is filled on the loading view; an empty title hides the view but its text is
     * still assigned.
     */
    override fun fillLoadingView(loadingView: View, data: ContextData) {
        loadingView.findViewById<View>(R.id.loadSwitchLoadTitle)?.let { ll ->
            (ll as? TextView)?.let {
                it.visibility = if (data.getTitle().isEmpty()) View.GONE else View.VISIBLE
                it.text = data.getTitle()
            }
        }
    }

    override fun fillEmptyView(emptyView: View, data: ContextData) {
        emptyView.findViewById<View>(R.id.loadSwitchTitle)?.let { ll ->
            (ll as? TextView)?.let {
                it.visibility = if (data.getTitle().isEmpty()) View.GONE else View.VISIBLE
                it.text = data.getTitle()
            }
        }
        emptyView.findViewById<View>(R.id.loadSwitchImage)?.let { ll ->
            (ll as? ImageView)?.let {
                // A custom size is applied only when both dimensions are positive, so 120 by 0
                // keeps the layout's own size.
                if (data.getImageHeight() > 0 && data.getImageWidth() > 0) {
                    it.layoutParams.width = data.getImageWidth()
                    it.layoutParams.height = data.getImageHeight()
                }
                it.setImageResource(data.getImageRes())
            }
        }
        // One listener instance is shared by the reset view and the whole empty view, so tapping
        // either calls onEmptyClick with the same data.
        val onclick = MyOnClickListener(data, 1)
        // 3. 如果是TextView
        emptyView.findViewById<View>(R.id.loadSwitchReSet)?.let { ll ->
            ll.visibility = if (data.getButtonText().isEmpty()) View.GONE else View.VISIBLE
            ll.setOnClickListener(onclick)
            (ll as? TextView)?.also {
                it.text = data.getButtonText()
            }
        }
        //点击事件
        emptyView.setOnClickListener(onclick)
    }

    override fun fillRetryView(retryView: View, data: ContextData) {
        retryView.findViewById<View>(R.id.loadSwitchTitle)?.let { ll ->
            (ll as? TextView)?.let {
                it.visibility = if (data.getTitle().isEmpty()) View.GONE else View.VISIBLE
                it.text = data.getTitle()
            }
        }
        retryView.findViewById<View>(R.id.loadSwitchImage)?.let { ll ->
            (ll as? ImageView)?.also { image ->
                if (data.getImageHeight() > 0 && data.getImageWidth() > 0) {
                    image.layoutParams.width = data.getImageWidth()
                    image.layoutParams.height = data.getImageHeight()
                }
                image.setImageResource(data.getImageRes())
            }
        }
        // Flag 2 marks the retry state and routes clicks to onLoadData().
        val onclick = MyOnClickListener(data, 2)
        // 3. 如果是TextView
        (retryView.findViewById<View>(R.id.loadSwitchReSet) as? TextView)?.also { ll ->
            ll.visibility = if (data.getButtonText().isNotEmpty()) View.VISIBLE else View.GONE
            // Unlike the empty view, the reset view here is configured only if it is a TextView;
            // any other view type gets no text, visibility or listener, though the root click
            // still applies.
            ll.text = data.getButtonText()
            ll.setOnClickListener(onclick)
        }
        //点击事件
        retryView.setOnClickListener(onclick)
    }

    /**
     * The init block runs after the property initialisers, so it replaces their null defaults with
     * the constructor values.
     */
    init {
        this.context = context
        this.clickListener = clickListion
    }

    /**
     * Flag 1 calls onEmptyClick() and any other value calls onLoadData(); with a null clickListener the click does
     * nothing.
     */
    inner class MyOnClickListener(private val data: ContextData, private val flag: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            if (this.flag == 1) {
                this@AppOnLoadLayoutListener.clickListener?.onEmptyClick(this.data)
            } else {
                this@AppOnLoadLayoutListener.clickListener?.onLoadData(this.data)
            }
        }
    }
}
