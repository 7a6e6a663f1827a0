/*
 * Adds a back button beside the start-navigation button of a drop-in NavigationView once its trip
 * progress layout exists. onRoutePreviewAddBack posts work to the view. That work starts a
 * coroutine in the view's lifecycle scope, which looks for tripProgressLayout and waits 100 ms
 * after each miss. When the layout is found, it inserts a button into the layout's
 * ConstraintLayout parent and moves startNavigationContainer to the button's left. A repeated
 * insert returns early, because a view with main_mapbox_back_id already exists.
 */
package com.pelmenix.ebike.module.main.widget.mapbox

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.extend.lifecycleOwner
import com.mapbox.navigation.base.ExperimentalMapboxNavigationAPI
import com.mapbox.navigation.dropin.NavigationView
import com.mapbox.navigation.ui.base.view.MapboxExtendableButton
import com.pelmenix.ebike.module.main.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object MyMapBoxBinders {
    // 添加返回按钮
    @OptIn(ExperimentalMapboxNavigationAPI::class)
    fun onRoutePreviewAddBack(navigationView: NavigationView, onClose: () -> Unit) {
        // 在 View 附着到窗口后，开启协程监听
        navigationView.post {
            // Runs from the view's message queue, so polling starts only after the current call
            // has returned.
            launchBackButtonPolling(navigationView, onClose)
        }
    }

    // 启动协程进行检测与插入
    private fun launchBackButtonPolling(
        view: NavigationView,
        onclick: () -> Unit
    ) {
        // Starts empty, so the check below always finds no handler and adds the global one when
        // BaseUtils.coroutineExceptionHandler gives one.
        var context: CoroutineContext = EmptyCoroutineContext
        // 未指定异常处理器时使用全局的异常处理器
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context = context + BaseUtils.coroutineExceptionHandler!!
            }
        }
        // The coroutine lives in the view's lifecycle scope and is cancelled with it. Uncaught
        // errors go to the global handler when one is set.
        view.lifecycleOwner.lifecycleScope.launch(context) {
            delay(0)
            var attempts = 0
            val maxAttempts = 100
            // There are up to 100 passes, and only passes without tripProgressLayout wait 100 ms,
            // so waiting totals at most about 10 s. Every pass that finds the layout calls
            // tryAddBackButton, and the id check in insertBackButton keeps this to one button.
            while (attempts < maxAttempts) {
                if (isTripProgressAttached(view)) {
                    tryAddBackButton(view, onclick)
                } else {
                    delay(100) // 等待布局加载
                }
                attempts++
            }

        }
    }

    // 添加返回按钮，出错时打印异常
    @OptIn(ExperimentalMapboxNavigationAPI::class)
    private fun tryAddBackButton(view: NavigationView, function: () -> Unit) {
        // A failed !! lookup or a parent that is not a ConstraintLayout throws here. The exception
        // is printed and polling goes on.
        runCatching {
            insertBackButton(view, function)
        }.onFailure {
            it.printStackTrace()
        }
    }

    // 将返回按钮插入视图
    @OptIn(ExperimentalMapboxNavigationAPI::class)
    private fun insertBackButton(
        view: NavigationView,
        onBackClick: () -> Unit
    ) {
        val tripProgressLayout = view.findViewById<FrameLayout>(R.id.tripProgressLayout)!!
        // 获取目标 ConstraintLayout
        val targetLayout = tripProgressLayout.parent as ConstraintLayout
        val startNavigationContainer = view.findViewById<FrameLayout>(R.id.startNavigationContainer)!!

        //已经添加过则不再添加

        if (view.findViewById<FrameLayout?>(R.id.main_mapbox_back_id) != null) {
            return
        }

        val btn = MapboxExtendableButton(
            targetLayout.context,
            null,
            0,
            R.style.Main_MyCustomEndNavigationButtonCircular
        ).apply {
            id = R.id.main_mapbox_back_id
            val lp = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // A 10 dp gap from the parent's right edge. The three constraints below pin the button
            // to the right and center it vertically.
            lp.rightMargin = DimensUtils.dip2px(10)
            lp.rightToRight = ConstraintSet.PARENT_ID
            lp.topToTop = ConstraintSet.PARENT_ID
            lp.bottomToBottom = ConstraintSet.PARENT_ID
            layoutParams = lp
            // 点击后 500ms 内不可再次点击
            setOnClickListener {
                // The button is disabled during the callback and re-enabled 500 ms later by a task
                // posted to it, so rapid taps run onBackClick only once.
                isClickable = false
                onBackClick()
                postDelayed({ isClickable = true }, 500L)
            }
        }
        targetLayout.addView(btn)
        //需要将他挤开
        (startNavigationContainer
            .layoutParams as ConstraintLayout.LayoutParams)
            //取消与父布局结尾的约束
            .apply {
                // Dropping the end-to-parent constraint and tying the container's right edge to
                // the button places startNavigationContainer to the left of the button.
                endToEnd = ConstraintSet.UNSET
                rightToLeft = btn.id
            }
        // Reassigning the edited params makes the layout re-measure with the new constraints.
        startNavigationContainer.layoutParams = startNavigationContainer.layoutParams
    }

    //判断 tripProgressLayout 是否已加载
    private fun isTripProgressAttached(view: NavigationView): Boolean {
        return hasTripProgressLayout(view)
    }

    // 是否有tripProgressLayout
    private fun hasTripProgressLayout(view: NavigationView): Boolean {
        return view.findViewById<View>(R.id.tripProgressLayout) != null
    }
}
