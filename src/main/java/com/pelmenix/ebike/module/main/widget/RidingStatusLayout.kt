/*
 * Shows the riding panel: distance and time, start/pause and stop controls, photo and camera
 * actions, and a screen lock. Riding state comes from RidingManage. At construction an existing
 * status is applied once. After that, status changes re-run changActionStatus, getRidingData and
 * setUiStatus, while data changes only refresh the figures. Locking hides the controls and
 * attaches lockView to the decor view. lockView swallows every touch and passes only those inside
 * unlockFl to it. The lambda given to the unlock area's StopDrawable unlocks again.
 */
package com.pelmenix.ebike.module.main.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.SimpleLifecycleObserver
import com.welranor.media.video.VideoUtils
import com.welranor.photo_hander.PhotoHander
import com.welranor.utils.AppUtils
import com.welranor.utils.animator.AnimUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.formatNumber
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.currentComponentActivity
import com.welranor.utils.ui.extend.layoutInflater
import com.welranor.utils.ui.extend.doWithLifecycleOwner
import com.welranor.utils.ui.extend.lifecycleOwner
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.ble.utils.extend.convertDistance
import com.pelmenix.ebike.ble.utils.extend.getUnitString
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.extend.cancelButton
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.extend.setOnAnimationEnd
import com.pelmenix.ebike.module.main.databinding.MainRidingStatusLayoutBinding
import com.pelmenix.ebike.module.main.mode.javabean.RidingStatusData
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.pelmenix.ebike.module.main.utils.RidingStatus
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs

/**
 * 骑行界面的状态布局
 */
class RidingStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated on first access with this layout as parent. Because init reads it first, inflation
     * happens during construction.
     */
    val binding: MainRidingStatusLayoutBinding by lazy {
        MainRidingStatusLayoutBinding.inflate(layoutInflater, this)
    }

    // 锁屏时盖在整个窗口上，只把落在解锁区域内的触摸转发给解锁控件
    val lockView: View by lazy {
        // Full-window overlay, added to and removed from the decor view only by updateLockState.
        View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            setOnTouchListener(object : View.OnTouchListener {
                // Remembers whether the previous event landed inside unlockFl, so leaving the area
                // produces exactly one cancel.
                private var isInside = false

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // Bounds are read on screen at every event, so the check follows unlockFl if
                    // it moves. Example: unlockFl at (100, 800) with size 200x100 gives
                    // bottomRight (300, 900), and a raw touch at (150, 850) counts as inside.
                    val outLocation = intArrayOf(0, 0)
                    binding.unlockFl.getLocationOnScreen(outLocation)
                    val bottomRight = intArrayOf(
                        outLocation[0] + binding.unlockFl.width,
                        outLocation[1] + binding.unlockFl.height
                    )
                    val x = event.rawX
                    val y = event.rawY
                    when {
                        x >= outLocation[0] && y >= outLocation[1] && x <= bottomRight[0] && y <= bottomRight[1] -> {
                            // The event is forwarded unchanged, so its coordinates are still
                            // relative to the full-window overlay.
                            binding.unlockFl.dispatchTouchEvent(event)
                            isInside = true
                        }
                        isInside -> {
                            // On the first event outside after being inside, a synthetic
                            // ACTION_CANCEL is sent so unlockFl drops the gesture it had started;
                            // later outside events are ignored.
                            val time = SystemClock.uptimeMillis()
                            binding.unlockFl.dispatchTouchEvent(
                                MotionEvent.obtain(
                                    time,
                                    time,
                                    MotionEvent.ACTION_CANCEL,
                                    0.0f,
                                    0.0f,
                                    0
                                )
                            )
                            isInside = false
                        }
                    }
                    // Every touch is consumed, so nothing beneath the overlay receives input while
                    // it is attached.
                    return true
                }
            })
        }
    }

    init {
        with(AppUtils) { initAppEditMode() }
        setElevation(DimensUtils.dip2px(10).toFloat())
        // A status already present at construction is applied at once; the figures are filled in
        // only when that status is not STOP.
        RidingManage.getInstance().statusLive.value?.let {
            changActionStatus()
            if (it != RidingStatus.STOP) {
                getRidingData()
            }
            setUiStatus(it)
        }
        doWithLifecycleOwner {
            // Every status change refreshes the buttons, the figures and the panel background.
            RidingManage.getInstance().statusLive.observeXCreate(it) { it ->
                changActionStatus()
                getRidingData()
                setUiStatus(it)
            }
            // Data updates refresh only the distance and time text.
            RidingManage.getInstance().ridingDataLive.observeResume(it) {
                getRidingData()
            }
            it.lifecycle.addObserver(object : SimpleLifecycleObserver {
                override fun onResume() {
                    super.onResume()
                    // Rechecked on each resume: the camera action shows only when the device
                    // service exists and isTpmsEnabled returns true.
                    binding.actionCamera.setIsVisible(RouterManage.getDeviceService()?.isTpmsEnabled() == true)
                }
            })
        }
        (binding.startGroup)?.setOnClickListener {
            // The view stops taking clicks for 500 ms so repeated taps cannot toggle twice; the
            // same pattern guards the other actions.
            if (500 > 0) it.isClickable = false
            val manage = RidingManage.getInstance()
            // One button toggles: pause while started, otherwise start.
            if (manage.isStarted()) {
                manage.pause()
            } else {
                manage.start()
            }
            if (500 > 0) it.postDelayed({ it.isClickable = true }, 500)
        }
        binding.stopGroup.background = StopDrawable(
            binding.stopGroup,
            R.color.colorPrimary,
            R.color.activity_backgound,
            R.color.black_4b,
            R.color.white,
            57.5F,
            ResUtils.getString(R.string.ui_page_riding_stop)
        ) {
            // The stop callback runs in the coroutine scope of the view's lifecycle owner.
            val scope = lifecycleOwner.lifecycleScope
            // 没有异常处理器时补上全局的
            var launchContext: CoroutineContext = EmptyCoroutineContext
            // launchContext starts empty, so the global handler from BaseUtils is attached
            // whenever one is set.
            if (launchContext[CoroutineExceptionHandler] == null) {
                if (BaseUtils.coroutineExceptionHandler != null) {
                    launchContext = launchContext + BaseUtils.coroutineExceptionHandler!!
                }
            }
            scope.launch(launchContext) {
                delay(0)
                // When the record should be saved, the ride stops directly with stop(false).
                // Otherwise a confirmation dialog appears and stop(true) runs only on OK.
                if (RidingManage.getInstance().shouldSaveRecord()) {
                    RidingManage.getInstance().stop(false)
                } else {
                    val dialog = MaterialDialog(context)
                    dialog.title(R.string.ui_showmessage_tips)
                    dialog.message(R.string.ui_showmessage_riding_cancel)
                    dialog.cancelButton()
                    dialog.okButton { RidingManage.getInstance().stop(true) }
                    dialog.show()
                }
            }
        }
        binding.unlockFl.background = StopDrawable(
            binding.unlockFl,
            R.color.icon_def_color_3c,
            R.color.activity_backgound,
            R.color.black_4b,
            R.color.white,
            57.5F,
            ResUtils.getString(R.string.main_riding_unlock_tips)
        ) {
            // The unlock area's callback removes the lock with a transition.
            updateLockState(false, true)
        }

        binding.actionPhoto?.let {
            it.setOnClickListener {
                if (500 > 0) it.isClickable = false
                // Opens the camera for one compressed photo. Only the first result is used, and
                // only when its compressPath is not blank; a null or empty result uploads nothing.
                currentComponentActivity()?.let { activity -> PhotoHander.create().single().compress(true).showCamera(true).start(activity) {
                    it?.firstOrNull()?.let {
                        if (it.compressPath.isNotBlank()) {
                            RidingManage.getInstance().uploadImg(it.compressPath)
                        }
                    }
                } }
                if (500 > 0) it.postDelayed({ it.isClickable = true }, 500)
            }
        }
        binding.actionCamera?.let {
            it.setOnClickListener {
                if (500 > 0) it.isClickable = false
                // This action only calls disconnect on the device service, when one exists.
                RouterManage.getDeviceService()?.disconnect()
                if (500 > 0) it.postDelayed({ it.isClickable = true }, 500)
            }
        }

        binding.lockIv?.let {
            it.setOnClickListener {
                if (500 > 0) it.isClickable = false
                // Locks with a transition; unlocking happens through unlockFl.
                updateLockState(true, true)
                if (500 > 0) it.postDelayed({ it.isClickable = true }, 500)
            }
        }
    }

    var data: RidingStatusData? = null

    private fun getRidingData() {
        val manage = RidingManage.getInstance()
        // Distance is converted, formatted and bolded, then followed by the unit on a new line at
        // 0.4 of the text size.
        binding.juliTv.text = SpannableUtils.getBuilder(manage.getOdoSize().convertDistance().formatNumber()).setBold()
            .append("\n" + getUnitString)
            .setProportion(0.4f)
            .create()
        binding.timeTv.text = manage.getTimeText()
    }

    private fun setUiStatus(uiStatus: RidingStatus) {
        binding.root.apply {
            // STOP clears the background and forces the unlocked state without animation, so the
            // overlay never outlives a ride.
            if (uiStatus == RidingStatus.STOP) {
                background = null
                updateLockState(false, false)
            } else {
                background = DrawableUtils.createGradientDrawable(
                    null,
                    null,
                    R.color.riding_panne_color,
                    null,
                    0,
                    0f,
                    0f,
                    0,
                    floatArrayOf(12f, 12f, 0f, 0f),
                    null
                )
            }
        }
        // Riding figures are hidden only in STOP.
        binding.ridingGroup.setIsVisible(uiStatus != RidingStatus.STOP)
    }

    /**
     * 更新状态相关按钮的显示
     */
    fun changActionStatus() {
        val manage = RidingManage.getInstance()
        val isStart = manage.isStarted()
        // While started, the pause icon shows with no start margin. Otherwise the start icon gets
        // a 5 dp start margin and the card colours switch.
        if (isStart) {
            binding.actionStart.setImageResource(R.drawable.ic_riding_pause)
            UiUtils.setMargin(binding.actionStart, 0, null, null, null, 0L, null)
            binding.startGroup.setCardBackgroundColor(
                DrawableUtils.createColorStateList(
                    R.color.riding_action_paush,
                    null,
                    R.color.riding_action_paush_pressed
                )
            )
        } else {
            binding.actionStart.setImageResource(R.drawable.ic_riding_start)
            UiUtils.setMargin(binding.actionStart, DimensUtils.dip2px(5), null, null, null, 0L, null)
            binding.startGroup.setCardBackgroundColor(
                DrawableUtils.createColorStateList(
                    R.color.home_card_color,
                    null,
                    R.color.home_card_color_pressed
                )
            )
        }
        val isPauseStart = manage.isPaused()
        // Stays visible while paused, or while still shifted by more than 10 px, so the slide back
        // can play. Example: when paused it sits at +50 dp. On resume, isPaused is false, but the
        // offset is still above 10 px, so it animates back to 0 and the end callback then hides
        // it.
        binding.stopGroup.isVisible = abs(binding.stopGroup.translationX) > 10 || isPauseStart
        if (binding.stopGroup.isVisible) {
            binding.stopGroup.animate()?.apply {
                interpolator = BounceInterpolator()
                duration = 500
                // Paused splits the two buttons: stop moves 50 dp right and start moves 50 dp
                // left. Any other state returns both to 0.
                translationX(if (isPauseStart) DimensUtils.dip2px(50).toFloat() else 0f)
                setOnAnimationEnd {
                    binding.stopGroup.isVisible = RidingManage.getInstance().isPaused()
                }
                start()
            }
            binding.startGroup.animate()?.apply {
                interpolator = BounceInterpolator()
                duration = 500
                translationX(if (isPauseStart) -DimensUtils.dip2px(50).toFloat() else 0f)
                start()
            }
        } else {
            // Reached only when the ride is not paused and the stop button is already near its
            // rest position.
            AnimUtils.fadeOut(binding.startGroup)
        }
        // Alpha is reset to 1 before showing, then faded in, so the photo action appears after a
        // start even if an earlier fade left it transparent.
        if (RidingManage.getInstance().isStarted() && !binding.actionPhoto.isVisible) {
            binding.actionPhoto.alpha = 1F
            binding.actionPhoto.isVisible = true
            AnimUtils.fadeIn(binding.actionPhoto)
        }
        // 停止的时候拍照需要有渐变动画到隐藏
        if (RidingManage.getInstance().isStopped() && binding.actionPhoto.isVisible) {
            // Alpha is animated by hand, then the view is hidden and alpha restored to 1, so the
            // next fade-in starts from full opacity.
            ValueAnimator.ofFloat(1f, 0f).apply {
                addUpdateListener {
                    binding.actionPhoto.alpha = it.animatedValue as Float
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.actionPhoto.isVisible = false
                        binding.actionPhoto.alpha = 1f
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {

                    }
                })
                start()
            }
        }

    }

    /**
     * 更新锁屏状态
     */
    private fun updateLockState(isLock: Boolean, isAnim: Boolean) {
        if (isAnim) {
            // The transition is started before the visibility changes so they animate together.
            TransitionManager.beginDelayedTransition(this)
        }
        binding.lockIv?.setIsVisible(!isLock)
        binding.startGroup.setIsVisible(!isLock)
        binding.stopGroup.setIsVisible(!isLock)
        binding.unlockFl.setIsVisible(isLock)


        if (isLock) {
            // Locking hides both actions. Unlocking restores the camera by the TPMS check and the
            // photo action unless the ride is stopped.
            binding.actionCamera.setIsVisible(false)
            binding.actionPhoto.setIsVisible(false)
        } else {
            binding.actionCamera.setIsVisible(RouterManage.getDeviceService()?.isTpmsEnabled() == true)
            binding.actionPhoto.setIsVisible(!RidingManage.getInstance().isStopped())
        }
        // 锁屏时在整个窗口上盖一层拦截触摸的视图
        val decorView =
            VideoUtils.getDecorView(context)
        // Any attached overlay is removed first, so addView never receives a view that already has
        // a parent and repeated locks add only one overlay.
        if (lockView.parent != null) {
            decorView.removeView(lockView)
        }
        if (isLock) {
            decorView.addView(lockView)
        }
    }
}

// 只在可见性真的改变时才设置
private fun View.setIsVisible(visible: Boolean) {
    // Hidden views use GONE and take no space; visibility is written only when it actually
    // changes.
    val newVisibility = if (visible) View.VISIBLE else View.GONE
    if (newVisibility != visibility) {
        visibility = newVisibility
    }
}
