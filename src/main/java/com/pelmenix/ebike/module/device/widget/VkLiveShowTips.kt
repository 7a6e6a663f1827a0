/*
 * Overlays a centered tip icon on a FrameLayout for a short time. A battery icon shows for 3000 ms
 * when the battery status changes to CHARGING. A bell icon blinks for SOS, then is removed and
 * onSuccess is called. Both icons come from lazily inflated copies of one layout, sized once the
 * parent is measured. The animator field is shared between SOS calls and the attach hook in init,
 * so either can cancel a running blink.
 */
package com.pelmenix.ebike.module.device.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dranerel.ridesafetysdk.domain.camera.status.models.BatteryStatus
import com.welranor.utils.animator.AnimUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.extend.doOnAttachChange
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceViewLiveTipsBinding

class VkLiveShowTips(private val parentView: FrameLayout) {
    /**
     * Inflated without a parent on first use and attached only by addView, so it is reused across
     * calls; batteryBinding is a second copy of the same layout with another icon.
     */
    private val sosBinding by lazy {
        DeviceViewLiveTipsBinding.inflate(
            LayoutInflater.from(parentView.context)
        ).apply {
            imageView.setImageResource(R.drawable.device_ic_camera_bell)
        }
    }
    private val batteryBinding by lazy {
        DeviceViewLiveTipsBinding.inflate(
            LayoutInflater.from(parentView.context)
        ).apply {
            imageView.setImageResource(R.drawable.device_ic_camera_battery_tips)
        }
    }
    private var animator: ObjectAnimator? = null


    init {
        // Cancelling here also removes the bell, because the listener's onAnimationCancel removes
        // it.
        parentView.doOnAttachChange(false, {
            animator?.cancel()
            animator = null
        })
    }

    private var lastState: BatteryStatus? = null
    fun showBattery(state: BatteryStatus, isFull: Boolean, ) {
        // The first status is only stored as a baseline, so no tip shows if charging is already
        // under way when the first call arrives.
        if (lastState == null) {
            lastState = state
            return
        }
        if (lastState != state) {
            if (state == BatteryStatus.CHARGING) {
                val b = batteryBinding
                // A view can have only one parent, so a tip still showing from an earlier change
                // is detached before being added again.
                if (b.root.parent != null) {
                    (b.root.parent as ViewGroup).removeView(b.root)
                }
                // Sizing waits for the measured parent; e.g. width 1080 with isFull false gives
                // (1080 * 0.4571).toInt() = 493 px square.
                UiUtils.doOnMeasured(parentView) { width, height ->
                    val size = ((if (isFull) height else width) * 0.4571f).toInt()
                    parentView.addView(b.root, FrameLayout.LayoutParams(size, size).apply {
                        gravity = Gravity.CENTER
                    })
                    parentView.postDelayed({ parentView.removeView(b.root) }, 3000)
                }
            }
        }
        lastState = state
    }

    fun showSos(isShow: Boolean, isFull: Boolean, onSuccess: () -> Unit) {
        val b = sosBinding
        if (b.root.parent != null) {
            (b.root.parent as ViewGroup).removeView(b.root)
        }
        UiUtils.doOnMeasured(parentView) { width, height ->
            val size = ((if (isFull) height else width) * 0.4571f).toInt()
            // Cancelling an earlier blink runs its listener's cancel path, so its old onSuccess is
            // never called.
            animator?.cancel()
            animator = null
            if (isShow) {
                parentView.addView(b.root, FrameLayout.LayoutParams(size, size).apply {
                    gravity = Gravity.CENTER
                })

                LogUtils.d("我开始执行SOS动画")
                // With REVERSE and 5 repeats the fade runs six passes (0.95 to 0, back, and so
                // on), ending at 0.95 just before the icon is removed.
                animator = AnimUtils.alphaAnimator(b.imageView, 0.95f, 0f).apply {
                    repeatMode = ObjectAnimator.REVERSE
                    repeatCount = 5
                    addListener(object : Animator.AnimatorListener {
                        // Android's Animator calls onAnimationEnd after onAnimationCancel, so this
                        // flag keeps a cancelled blink from calling onSuccess.
                        private var cancelled = false

                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            if (cancelled) return
                            LogUtils.d("我结束执行SOS动画")
                            parentView.removeView(b.root)
                            onSuccess()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            cancelled = true
                            parentView.removeView(b.root)
                        }

                        override fun onAnimationRepeat(animation: Animator) {}

                    })
                }
                animator?.start()
            }
        }
    }
}
