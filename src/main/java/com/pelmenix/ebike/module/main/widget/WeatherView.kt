/*
 * Shows a sliding weather strip: a handle on the left plus a horizontal RecyclerView of five
 * readings (wind, humidity, temperature, pressure, visibility). Weather from WeatherManage's
 * currentData, and changes of the BLE display unit, go through applyData, which rewrites the
 * shared ListData objects and then either reveals the view or rebuilds the visible list.
 * animateOpen slides the whole view by translationX between 0 (open, all five cells) and
 * maxTranslation (closed, only the temperature cell beside the handle). Drags through the gesture
 * detector move the view by hand and snap it on release. onSizeChanged sets maxWidth and onLayout
 * derives maxTranslation, so slide work waits for UiUtils.doOnMeasured; a custom item animator
 * fades cells over the same duration.
 */
package com.pelmenix.ebike.module.main.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.formatNumber
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.extend.layoutInflater
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.extend.doWithLifecycleOwner
import com.welranor.utils.ui.gesture.XGestureDetector
import com.welranor.utils.ui.image.DrawableUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.toBikeLiveData
import com.pelmenix.ebike.ble.utils.extend.convertDistance
import com.pelmenix.ebike.ble.utils.extend.getUnitHLabel
import com.pelmenix.ebike.ble.utils.extend.getUnitString
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainItemWeatherBinding
import com.pelmenix.ebike.module.main.databinding.MainViewWeatherBinding
import com.pelmenix.ebike.module.main.mode.javabean.WeatherData
import com.pelmenix.ebike.module.main.utils.WeatherManage
import kotlin.math.min

class WeatherView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    val binding by lazy { MainViewWeatherBinding.inflate(layoutInflater, this) }
    /**
     * Shared by the slide animation and by every duration of MyDefaultItemAnimator, so cells fade
     * in step with the panel.
     */
    private val animDuration = 300L
    /**
     * The list the adapter shows. It holds the same ListData objects as currentData, so text
     * written by applyData appears on the next notify without copying.
     */
    val dataList by lazy { currentData.toMutableList() }
    /**
     * The five cells, keyed by type. In edit mode they carry sample text for the layout preview;
     * at runtime they start empty until applyData fills them.
     */
    val currentData by lazy {
        mutableListOf(
            ListData(1, if (isInEditMode) "10.5KM/H" else "", R.drawable.main_ic_weather_fengxiang),
            ListData(2, if (isInEditMode) "64%" else "", R.drawable.main_ic_weather_hum),
            ListData(3, if (isInEditMode) "23.4℃" else "", img = if (isInEditMode) "https://openweathermap.org/img/wn/04d@2x.png" else ""),
            ListData(4, if (isInEditMode) "1005hPa" else "", R.drawable.main_ic_weather_hpa),
            ListData(5, if (isInEditMode) "10KM" else "", R.drawable.main_ic_weather_kejiandu),
        )
    }
    /**
     * Each cell gets width itemWidth, so the five cells share the space right of the handle. A
     * non-empty img loads a remote picture with no padding; otherwise the drawable resource is
     * shown with 8dp padding.
     */
    val adapter by lazy {
        CommonAdapter(context, dataList, MainItemWeatherBinding::class.java) { data ->
            val itemBinding = binding<MainItemWeatherBinding>()
            val root = itemBinding.root
            val width = itemWidth
            root.layoutParams = (root.layoutParams
                ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                this.width = width
            }
            itemBinding.text.text = data.text
            itemBinding.icon.rotation = data.iconRotate.toFloat()
            if (data.img.count() > 0) {
                UiUtils.setPadding(itemBinding.icon, 0, null, null, null, null, 0L, null)
                itemBinding.icon.loadImage(data.img)
            } else {
                UiUtils.setPadding(itemBinding.icon, DimensUtils.dip2px(8), null, null, null, null, 0L, null)
                itemBinding.icon.setImageResource(data.icon)
            }
        }.apply {
            onItemLongClick { _, _, _, _, _ -> false }
        }
    }
    private val itemWidth: Int
        get() {
            // Space right of the handle split into five. For example, maxWidth 1000 and a handle
            // 100 wide give 180 per cell.
            return (maxWidth - leftWidth) / 5
        }
    private val leftWidth: Int
        get() {
            return binding.actionLeftFl.width
        }
    /**
     * Largest width seen so far; it never shrinks (see onSizeChanged).
     */
    private var maxWidth = 0
    private var open = true
    /**
     * translationX at which the view is closed; set in onLayout.
     */
    private var maxTranslation = 0f

    /**
     * type selects the weather field: 1 wind speed, 2 humidity, 3 temperature, 4 pressure, 5
     * visibility. icon is used only when img is empty. iconRotate turns the icon by the wind
     * direction in degrees.
     */
    data class ListData(val type: Int, var text: String, val icon: Int = 0, var img: String = "", var iconRotate: Int = 0)


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        /**
         * Asked on every event, so parents such as a scrolling container never take horizontal
         * drags away from this view.
         */
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.END
        // At runtime the view starts hidden and closed; only a non-null WeatherData from applyData
        // makes it visible.
        if (!isInEditMode) {
            visibility = GONE
            open = false
        }
        binding.actionLeftFl.setOnSingleClickListener {
            animateOpen()
        }
        binding.recyclerView.itemAnimator = MyDefaultItemAnimator()
        binding.recyclerView.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        binding.recyclerView.background = DrawableUtils.createGradientDrawable(
            null, null, R.color.riding_panne_color, null, 0, 0f, 0f, 0,
            floatArrayOf(12f, 0f, 0f, 12f), null
        )
        binding.recyclerView.adapter = adapter
        // A tap released on the collapsed list opens the panel. Returning false leaves the touch
        // for the RecyclerView to handle as well.
        binding.recyclerView.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP && !open) {
                animateOpen()
            }
            false
        }
        // A change of display unit re-applies the last known weather, so speed and visibility
        // labels are redrawn in the new unit.
        doWithLifecycleOwner { owner ->
            BleApi.DISPLAY_UNIT_TYPE.toBikeLiveData().observeX(owner) {
                WeatherManage.get().currentData.value?.apply {
                    applyData(this)
                }
            }
            WeatherManage.get().currentData.observe(owner) { data ->
                applyData(data)
            }
        }
    }

    private fun applyData(weather: WeatherData?) {
        // No weather: hide and mark closed, and put only the temperature cell in the visible list.
        if (weather == null) {
            visibility = GONE
            open = false
            currentData.find { it.type == 3 }?.apply {
                dataList.add(this)
            }
            adapter.notifyDataSetChanged()
            return
        }
        // Writes into currentData's objects; dataList refers to the same objects, so the adapter
        // sees the new values.
        currentData.forEach {
            when (it.type) {
                1 -> {
                    it.text = "${weather.windSpeed.convertDistance().formatNumber(1)}${if (isInEditMode) "KM/H" else getUnitHLabel}"
                    it.iconRotate = weather.windDeg
                }

                2 -> it.text = "${weather.humidity}%"
                3 -> {
                    it.text = "${weather.temp.formatNumber(1)}℃"
                    it.img = weather.icon
                }

                4 -> it.text = "${weather.pressure}hPa"
                5 -> it.text = "${weather.visibility.convertDistance().formatNumber(1)}${getUnitString}"
            }
        }
        // First appearance: once measured, the view jumps to the closed offset (equal to
        // maxTranslation) and then animates open, sliding in from the right.
        if (visibility != VISIBLE) {
            visibility = VISIBLE
            UiUtils.doOnMeasured(this) { _, _ ->
                translationX = (maxWidth - (itemWidth + leftWidth)).toFloat()
                animateOpen(true)
            }
        } else {
            // Already visible: rebuild the shown cells to match the current state, with only the
            // temperature cell when closed and all five when open.
            dataList.clear()
            if (!open) {
                currentData.find { it.type == 3 }?.apply {
                    dataList.add(this)
                }
            } else {
                dataList.addAll(currentData)
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Lets the open panel be dragged closed, but only when the list can't scroll further left, so
     * scrolling the list still works first.
     */
    private val gestureDetector by lazy {
        XGestureDetector(
            this,
            isUseGetRawX = true,
            scrollDirection = 1,
            isUseFling = false,
            onScrollEnd = {
                if (open && !binding.recyclerView.canScrollHorizontally(-1)) {
                    // Snap rule: closes if dragged at least 20% of the way. With maxTranslation
                    // 720, a release at 150 (≥ 144) closes, and one at 100 springs back open.
                    if (translationX >= maxTranslation * 0.2) {
                        animateOpen(false)
                    } else {
                        animateOpen(true)
                    }
                }
            },
            onScroll = { distanceX, _, _ ->
                if (open && !binding.recyclerView.canScrollHorizontally(-1)) {
                    // Clamped to maxTranslation; a result below 0 is refused and not consumed, so
                    // the view never moves left of its open position.
                    val x = min(translationX - distanceX, maxTranslation)
                    if (x >= 0) {
                        translationX = x
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            })
    }

    /**
     * Without an argument the panel toggles between open and closed.
     */
    fun animateOpen(open: Boolean = !this.open) {
        // Runs only after measuring, since maxTranslation depends on laid-out widths. The visible
        // list is rebuilt first, then the view slides and the handle arrow turns 180° when closed,
        // or back to 0° when open.
        UiUtils.doOnMeasured(this) { _, _ ->
            dataList.clear()
            // The duration is clamped so it never exceeds animDuration. For example,
            // maxTranslation 720 with translationX 0 gives 216000, which becomes 300.
            var l = ((maxTranslation - (translationX / maxTranslation)) * animDuration).toLong()
            if (l > animDuration) {
                l = animDuration
            }
            if (!open) {
                currentData.find { it.type == 3 }?.apply {
                    dataList.add(this)
                }
                adapter.notifyDataSetChanged()
                animate().translationX(maxTranslation).setDuration(l).start()
                binding.actionLeft.animate().setDuration(l).rotation(180f).start()
            } else {
                dataList.addAll(currentData)
                adapter.notifyDataSetChanged()
                animate().translationX(0f).setDuration(l).start()
                binding.actionLeft.animate().setDuration(l).rotation(0f).start()
            }
            // Set inside the callback, so the state changes only when the slide actually starts.
            this.open = open
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Gives the gesture detector a chance to claim the touch stream before it reaches the
        // RecyclerView.
        return super.onInterceptTouchEvent(ev) || gestureDetector.onTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event) || gestureDetector.onTouchEvent(event)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Offset that leaves only the handle and one cell on screen: with 1000, 180 and 100 this
        // is 720.
        maxTranslation = (maxWidth - itemWidth - leftWidth).toFloat()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Keeps the widest size, so a smaller later size does not shrink cell widths or the slide
        // range.
        maxWidth = maxOf(maxWidth, w)
    }

    /**
     * 修改RecycleView的ItemView的默认动画效果
     */
    inner class MyDefaultItemAnimator : DefaultItemAnimator() {
        /**
         * All four RecyclerView item durations follow animDuration.
         */
        init {
            addDuration = animDuration
            removeDuration = animDuration
            moveDuration = animDuration
            changeDuration = animDuration
        }

        /**
         * Holders queued by animateRemove or animateAdd wait in the pending lists until
         * runPendingAnimations starts them. The other two lists count toward isRunning.
         */
        private val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
        private val removeAnimations = ArrayList<RecyclerView.ViewHolder>()
        private val pendingAdds = ArrayList<RecyclerView.ViewHolder>()
        private val addAnimations = ArrayList<RecyclerView.ViewHolder>()

        override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
            // Ends any running animation first, then hides the cell so it can fade in later.
            endAnimation(holder)
            holder.itemView.alpha = 0f
            pendingAdds.add(holder)
            return true
        }

        private fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
            val animation = holder.itemView.animate()
            removeAnimations.add(holder)
            // Fades the cell out. At the end alpha is restored to 1 so a recycled view is not
            // reused invisible.
            animation.setDuration(removeDuration)
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        dispatchRemoveStarting(holder)
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        animation.setListener(null)
                        holder.itemView.alpha = 1f
                        dispatchRemoveFinished(holder)
                        removeAnimations.remove(holder)
                        dispatchFinishedWhenDone()
                    }
                }).start()
        }

        fun animateAddImpl(holder: RecyclerView.ViewHolder) {
            val animation = holder.itemView.animate()
            pendingAdds.add(holder)
            animation.alpha(1f).setDuration(addDuration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        dispatchAddStarting(holder)
                    }

                    // A cancelled fade-in leaves the cell fully visible, not partly transparent.
                    override fun onAnimationCancel(animator: Animator) {
                        holder.itemView.alpha = 1f
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        animation.setListener(null)
                        dispatchAddFinished(holder)
                        addAnimations.remove(holder)
                        dispatchFinishedWhenDone()
                    }
                }).start()
        }

        override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
            endAnimation(holder)
            pendingRemovals.add(holder)
            return true
        }

        /**
         * RecyclerView is told that all animations are done only when isRunning, which includes
         * this class's lists, is false.
         */
        fun dispatchFinishedWhenDone() {
            if (!isRunning) {
                dispatchAnimationsFinished()
            }
        }

        override fun endAnimation(item: RecyclerView.ViewHolder) {
            super.endAnimation(item)
            val view = item.itemView
            // A holder still waiting is finished right away with alpha restored, so RecyclerView
            // is not left waiting for a callback.
            if (pendingRemovals.remove(item)) {
                view.alpha = 1f
                dispatchRemoveFinished(item)
            }
            removeAnimations.remove(item)
            if (pendingAdds.remove(item)) {
                view.alpha = 1f
                dispatchAddFinished(item)
            }
            addAnimations.remove(item)
        }

        override fun endAnimations() {
            super.endAnimations()
            // Every queued holder reports finished, and every running one is cancelled, so nothing
            // stays half-faded.
            pendingRemovals.removeAll {
                dispatchRemoveFinished(it)
                true
            }
            removeAnimations.toList().forEach {
                it.itemView.animate().cancel()
            }
            removeAnimations.clear()
            pendingAdds.removeAll {
                it.itemView.alpha = 1f
                dispatchAddFinished(it)
                true
            }
            addAnimations.removeAll {
                it.itemView.animate().cancel()
                true
            }
        }

        override fun runPendingAnimations() {
            // super starts what DefaultItemAnimator queued itself. Then this class's removals and
            // additions start together, with no delay between them.
            super.runPendingAnimations()
            pendingRemovals.removeAll {
                animateRemoveImpl(it)
                true
            }
            pendingAdds.removeAll {
                animateAddImpl(it)
                true
            }
        }

        override fun isRunning(): Boolean {
            // Also running while any of this class's own fade animations are still listed.
            return (super.isRunning() || !removeAnimations.isEmpty() || !addAnimations.isEmpty())
        }
    }
}
