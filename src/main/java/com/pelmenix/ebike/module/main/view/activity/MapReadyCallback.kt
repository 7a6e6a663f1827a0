/*
 * Runs once the map helper is ready. After a one-second pause it captures the map camera image,
 * scales it to 100 dp square, saves it as a JPEG cache file and passes that file to the view
 * model's postMapImg. It then draws a marker for each route that has a non-blank picture. All of
 * this runs in the activity's lifecycleScope, so it is cancelled when the activity is destroyed.
 */
package com.pelmenix.ebike.module.main.view.activity

import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.image.BitmapUtil
import com.pelmenix.ebike.common.utils.map.IMapHelp
import com.pelmenix.ebike.libcore.utils.other.CacheUtils
import com.pelmenix.ebike.module.main.databinding.MainActivityMyRoutesDetailsBinding
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterDetailsData
import com.pelmenix.ebike.module.main.viewmodel.MyRoutesDetailsViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

private class MapReadyCallback(
    private val activity: MyRoutesDetailsActivity,
    private val binding: MainActivityMyRoutesDetailsBinding,
    private val data: MyRouterDetailsData,
) : Function1<IMapHelp, Unit> {
    override fun invoke(mapHelp: IMapHelp) {
        // Attach the global exception handler when the context has none of its own
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context = context + BaseUtils.coroutineExceptionHandler!!
            }
        }
        // The launch uses the global handler when one is set, and an empty context otherwise.
        activity.lifecycleScope.launch(context) {
            runAfterDelay(1000) {
                // Capture and save failures are caught here, so the marker loop below still runs
                // when the snapshot fails.
                kotlin.runCatching<Unit> {
                    val bit = binding.mapView.getCameraSuspend()
                    val bitmap = bit?.let {
                        // A null capture skips scaling and leaves bitmap null.
                        BitmapUtil.scale(bit, DimensUtils.dip2px(100f), DimensUtils.dip2px(100f))
                    }
                    val f = CacheUtils.createCacheFile()
                    // The file goes to postMapImg only when saveJpeg returns true; 70 is the JPEG
                    // quality.
                    if (BitmapUtil.saveJpeg(bitmap, f, 70)) {
                        (activity.h0() as MyRoutesDetailsViewModel).postMapImg(f)
                    }
                }
                // A null routes list draws no markers.
                data.routes?.forEach {
                    if (it.picture.isBlank() == false) {
                        activity.drawRouteMarker(it)
                    }
                }
            }
        }
    }
}
