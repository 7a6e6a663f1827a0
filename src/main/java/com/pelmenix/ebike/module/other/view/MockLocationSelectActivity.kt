/*
 * An activity that lets the user pan a map and store its centre and bearing as a mock location, or
 * clear it, through toolbar actions. Each save action calls save, which starts a coroutine in the
 * lifecycle scope, waits for the map to stop moving, builds a Location from the map frame and
 * passes it to MockLocationUtils before closing the screen.
 */
package com.pelmenix.ebike.module.other.view

import android.location.Location
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.activity.BaseActivity
import com.welranor.supertoobar.TextAction
import com.welranor.utils.ui.modal.SuperToast
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.common.utils.map.localtion.MockLocationUtils
import com.pelmenix.ebike.module.other.databinding.OtherActivityTestMockLocationSelectBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Route(path = "/other/activity/test/mock/map")
class MockLocationSelectActivity : BaseActivity() {

    override val binding: OtherActivityTestMockLocationSelectBinding by lazy {
        OtherActivityTestMockLocationSelectBinding.inflate(layoutInflater)
    }

    /**
     * The flag is passed unchanged to MockLocationUtils.setMockLocation; the "永久设置" action passes
     * true and "本次设置" passes false.
     */
    private fun save(isYongjiu: Boolean) {
        // The handler from BaseUtils.coroutineExceptionHandler is added only when the context has none of its own, so an
        // exception in the launched block goes to that shared handler.
        var context: CoroutineContext = EmptyCoroutineContext
        //没有异常处理器时使用全局的
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context = context.plus(BaseUtils.coroutineExceptionHandler!!)
        }
        lifecycleScope.launch(context) {
            delay(0)
            //地图停止
            val mapFrame = binding.mapView.awaitMapIdle()
            // A null frame means no map position could be read, so nothing is stored and the
            // activity stays open for another try.
            if (mapFrame != null) {
                // Copying the last known location keeps its other fields, such as time and
                // accuracy, and only position and bearing are replaced; with no last location, a
                // fresh Location with provider "gps" is used.
                val location = (if (LocationUtils.lastLocation != null) Location(LocationUtils.lastLocation!!) else Location("gps")).apply {
                    latitude = mapFrame.target.latitude
                    longitude = mapFrame.target.longitude
                    bearing = mapFrame.bearing
                }
                MockLocationUtils.setMockLocation(location, isYongjiu)
                SuperToast.show("设置成功")
                // The activity closes only after a successful save.
                finish()
            } else {
                SuperToast.show("获取失败，请重试")
            }
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        getToolBar()!!.addAction(
            TextAction(getToolBar()!!,
                "清除"
            ).onActionClick { _, _ -> MockLocationUtils.clearMockLocation() }.build()
        )
        // Unlike the one-time action, this action does not check isTouchEnable before saving.
        getToolBar()!!.addAction(
            TextAction(getToolBar()!!,
                "永久设置"
            ).onActionClick { _, _ -> save(true) }.build()
        )
        getToolBar()!!.addAction(
            TextAction(getToolBar()!!,
                "本次设置"
            ).onActionClick { _, _ ->
                if (binding.mapView.isTouchEnable()) save(false) else {
                    SuperToast.show("请稍等")
                }
            }.build()
        )
    }
}
