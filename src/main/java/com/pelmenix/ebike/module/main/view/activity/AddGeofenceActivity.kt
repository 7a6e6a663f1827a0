/*
 * Screen for creating or editing a circular geofence on a map. The user pans the map to set the
 * center and drags a seek bar to set the radius. Camera callbacks and seek-bar changes all go
 * through setDisSize, which writes the shared center and radius fields and resizes the on-screen
 * circle label. When the view model already holds fence data, its name, radius and position seed
 * the screen; otherwise a valid bike GPS position positions the camera. Save sends the entered
 * name, radius and center to the view model.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.keyboard.KeyboardUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.pelmenix.ebike.common.utils.map.MyCameraPosition
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityAddGeofenceBinding
import com.pelmenix.ebike.module.main.utils.EBikeManage
import com.pelmenix.ebike.module.main.viewmodel.AddGeofenceViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@Route(path = "/main/activity/addgeofence")
@IViewModel(AddGeofenceViewModel::class)
class AddGeofenceActivity : BaseMvvmActivity<AddGeofenceViewModel>() {
    /**
     * Overwritten by camera callbacks and by setDisSize; while null, save posts nothing.
     */
    var center: MyLatLng? = null
    /**
     * Default for a new fence and the seek bar's starting progress; shown with an "M" suffix in
     * the circle label.
     */
    var radius = 500
    private var zoom = 15f

    var cameraPosition: MyCameraPosition? = null
    override fun initView() {
        getToolBar()?.setBack(this)
        binding.run {
            // Sizes softKeyView to the reported keyboard height, creating wrap-content (-2) params
            // if the view has none.
            root.onSoftPops.add { height ->
                softKeyView?.run {
                    val lp = layoutParams ?: ViewGroup.LayoutParams(-2, -2)
                    lp.height = height
                    layoutParams = lp
                }
            }
            root.onSoftClose.add {
                softKeyView?.run {
                    val lp = layoutParams ?: ViewGroup.LayoutParams(-2, -2)
                    lp.height = 0
                    layoutParams = lp
                }
            }
            mapView.setGestureScaleByMapCenter(true)
            // getGenFenceData is read several times with !!, so it must keep returning the same
            // non-null data throughout this branch.
            if (viewModel.getGenFenceData() != null) {
                //编辑
                toolbar.setTitleText(ResUtils.getString(R.string.main_geofence_edit))
                radius = viewModel.getGenFenceData()!!.radius
                val newLatLng = MyLatLng(viewModel.getGenFenceData()!!.lat, viewModel.getGenFenceData()!!.lon)
                center=newLatLng
                mapView.mapViewHelp.setAutoLocateEnabled(false)
                mapView.moveCamera(center, zoom = zoom)
                addressTitleEt.setText(viewModel.getGenFenceData()!!.name)
            } else {
                //添加
                toolbar.setTitleText(ResUtils.getString(R.string.main_geofence_add))
                mapView.setZoom(zoom)
            }
            val bikeLatLng = EBikeManage.instance.bikeInfo?.gpsLatlng()
            if (bikeLatLng != null && bikeLatLng.check()) {
                // Only in add mode does the bike position move the camera; in edit mode the fence
                // center keeps the camera, but the bike marker is still drawn.
                if (viewModel.getGenFenceData() == null) {
                    mapView.mapViewHelp.setAutoLocateEnabled(false)
                    mapView.moveCamera(bikeLatLng, zoom = zoom)
                }
                //添加车辆标记物
                mapView.afterMapReady {
                    // The anchor (0.5, 1) puts the bottom center of the 153x165 bitmap on the bike
                    // position.
                    mapView.addOrUpdateMarker("bikeLocation", latLng = bikeLatLng,
                            bitmap = BitmapUtil.getBitmap(R.mipmap.main_ic_map_bike_location, 153, 165),
                            anchorX = 0.5f, anchorY = 1f)
                }
            }
            mapView.run {
                // Move and change share the same handling, so the circle follows the drag and is
                // corrected again once the camera settles.
                setOnCameraMove { msg ->
                    cameraPosition = msg
                    center = cameraPosition?.target
                   setDisSize()
                }
                setOnCameraChange {
                    cameraPosition = it

                    center = cameraPosition?.target
                    setDisSize()
                }
            }

            seekBar.setProgress(radius.toFloat())
            seekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                    setDisSize()
                }
                override fun a(view: RangeSeekBar, isLeft: Boolean) {

                }
                override fun c(view: RangeSeekBar, isLeft: Boolean) {
                }
            })
            locationCv.setOnClickListener {
                mapView.moveCameraLocation(zoom = zoom)
            }
            actionSave?.let { saveView ->
                saveView.setOnClickListener {
                    // ignore further taps for 500 ms
                    saveView.isClickable = false
                    // Clickability returns on the fixed delay below, whether or not this coroutine
                    // has finished.
                    launchSafe {
                        val addressTitle = addressTitleEt.getText().toString()

                        // An empty name only shows the tip; a non-empty name with a null center
                        // hides the keyboard but posts nothing.
                        if (addressTitle.length>0){
                            //关闭键盘
                            KeyboardUtils.hide(addressTitleEt)
                            center?.let {
                                viewModel.postData(addressTitle,radius,it)
                            }
                        }else{
                            SuperToast.show(ResUtils.getString(R.string.main_geofence_name_tips))
                        }
                    }
                    saveView.postDelayed({ saveView.isClickable = true }, 500L)
                }
            }
        }
    }

    /**
     * Inflated on first access.
     */
    override val binding by lazy { MainActivityAddGeofenceBinding.inflate(layoutInflater) }

    /**
     * Launches [job] on the lifecycle scope, adding the app-wide exception handler when one is set.
     */
    private fun launchSafe(job: suspend () -> Unit) {
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            BaseUtils.coroutineExceptionHandler?.let { context = context + it }
        }
        // Runs in lifecycleScope, so the job is cancelled when the activity is destroyed.
        lifecycleScope.launch(context) {
            job()
        }
    }

    /**
     * Each call launches its own coroutine, so rapid camera moves start several, each writing
     * center and radius when it resumes.
     */
    fun setDisSize(){
        binding.run {
            launchSafe {
                // The left thumb's progress is used directly as the radius.
                radius=seekBar.leftSeekBar.progress.toInt()
                // center takes the target from awaitMapIdle and becomes null if that call returns
                // null.
                center=mapView.awaitMapIdle()?.target

                // Converts the radius to pixels; for example, 0.2 pixels per unit times 500 gives
                // 100. A null scale gives 0.
                val size= (mapView.mapViewHelp.getPixelPerScale() ?: 0f)*radius
                // Skips changes of 2 pixels or less. A move from 100 to 101.5 leaves both the
                // circle and its text as they are.
                if(abs(distanceView.radius-size)>2){
                    distanceView.radius=size
                    distanceView.text="${radius}M"
                }
            }
        }
    }
}
