/*
 * Shows where a bike is on a map, with its lock, light, signal, GPS and battery status, and lets
 * the user share its location. The view model feeds two observables: locationLiveData drives every
 * status view, the map marker and the address text, and shareLiveData carries the result of a
 * share request. initView wires the click handlers once, and initData redraws the screen on each
 * location emission. Sharing runs from the toolbar action to a duration picker, then to
 * viewModel.goShare, then to shareLiveData, and ends in a platform picker. mapCentered is shared
 * state, so the camera jumps to the bike only on the first valid fix.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.supertoobar.ImageAction
import com.welranor.utils.other.ClipboardUtils
import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.modal.ToastUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.common.dialog.ShareDialog
import com.pelmenix.ebike.common.mode.enumm.VBoxCmd
import com.pelmenix.ebike.common.mode.javabean.KeyAndValus
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.map.MapUtils
import com.pelmenix.ebike.common.utils.sdk.share.PlatformlType
import com.pelmenix.ebike.common.utils.sdk.share.ShareContentType
import com.pelmenix.ebike.common.utils.sdk.share.ShareManage
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeLocationBinding
import com.pelmenix.ebike.module.main.viewmodel.BikeLocaltionViewModel

@IViewModel(BikeLocaltionViewModel::class)
@Route(path = "/main/activity/bike/location")
class BikeLocaltionActivity : BaseMvvmActivity<BikeLocaltionViewModel>() {
    override val binding by lazy { MainActivityBikeLocationBinding.inflate(layoutInflater) }
    /**
     * The action is built lazily and added only when the first location arrives, and
     * getToolBar()!! throws if no toolbar exists at that point. The keys are durations in seconds:
     * 3600 for 1 hour, 43200 for 12 hours and 86400 for 24 hours. The chosen key goes to goShare.
     */
    private val shareAction by lazy {
        ImageAction(getToolBar()!!, R.drawable.ic_share).onActionClick { _, _ ->
            CommonSelectListDialog(
                this,
                ResUtils.getString(R.string.main_bike_location_share_title),
                datas = mutableListOf(
                    KeyAndValus(
                        3600,
                        valus = "1 " + ResUtils.getString(R.string.main_bike_location_share_hour)
                    ), KeyAndValus(
                        3600 * 12,
                        valus = "12 " + ResUtils.getString(R.string.main_bike_location_share_hour)
                    ), KeyAndValus(
                        3600 * 24,
                        valus = "24 " + ResUtils.getString(R.string.main_bike_location_share_hour)
                    )
                ), onSelectChang = {
                    viewModel.goShare(it.key)
                }).show()
        }
    }
    /**
     * This is set on the first map callback for a valid GPS point. Later updates then move only
     * the marker and leave the camera where the user put it; tapping addressCv re-centres on
     * demand.
     */
    var mapCentered = false


    override fun initData() {
        super.initData()
        // An empty locationUrl counts as a failed share and only shows the failure toast.
        viewModel.shareLiveData.observe(this) { data ->
            if (data.locationUrl.isNotEmpty()) {
                val items = mutableListOf(
                    ShareDialog.Item(PlatformlType.Facebook, "Facebook", R.drawable.ic_share_facebook),
                    ShareDialog.Item(PlatformlType.Twitter, "X", R.drawable.ic_share_twitter),
                    ShareDialog.Item(PlatformlType.InstagramText, "Instagram", R.mipmap.ic_share_instagram),
                    ShareDialog.Item(PlatformlType.Wechat, "Wechat", R.drawable.ic_share_wx),
                    ShareDialog.Item(PlatformlType.Save, "Copy", R.drawable.ic_save),
                )
                ShareDialog.show(this, items) {
                    // The Copy entry puts the URL on the clipboard itself instead of going through
                    // ShareManage. Every other platform shares the URL as plain text.
                    if (platform == PlatformlType.Save) {
                        ClipboardUtils.copyText(data.locationUrl)
                        ToastUtils.show(ResUtils.getString(R.string.ui_page_tips_success))
                    } else {
                        ShareManage.share(platform, ShareContentType.TEXT, text = data.locationUrl)
                    }
                    true
                }
            } else {
                ToastUtils.show(ResUtils.getString(R.string.ui_page_tips_failed))
            }
        }
        viewModel.locationLiveData.observe(this) { info ->
            getToolBar()?.run { if (indexOf(shareAction) < 0) addAction(shareAction) }
            binding.apply {
                // Card and icon share the selected state so the state-list colours and images set
                // up in initView() follow lock and light status.
                lockCv.isSelected = info.isLock
                lockIv.isSelected = info.isLock
                lightIv.isSelected = info.isLight
                lightCv.isSelected = info.isLight
                addressTitleTv.setText(info.bikeName)
                // The map path runs only for a VBox with a valid GPS fix; otherwise navigation is
                // hidden and the map falls back to auto-locate.
                if (info.isVBox && info.gpsLatlng().check()) {
                    actionNavCv.visibility = View.VISIBLE
                    // afterMapReady defers the camera and marker work until the map can accept it.
                    mapView.afterMapReady {
                        if (!mapCentered) {
                            mapCentered = true
                            val latLng = info.gpsLatlng()
                            if (latLng.check()) {
                                binding.mapView.moveCamera(
                                    latLng,
                                    true,
                                    MapUtils.defaultZoom
                                )
                            }
                        }
                        // The fixed "bikeLocation" key makes each emission update the same marker
                        // instead of stacking new ones. The anchor at (0.5, 1) puts the bottom
                        // centre of the 153×165 pin on the coordinate.
                        binding.mapView.addOrUpdateMarker(
                            "bikeLocation",
                            latLng = info.gpsLatlng(),
                            bitmap = BitmapUtil.getBitmap(R.mipmap.main_ic_map_bike_location, 153, 165),
                            anchorX = 0.5f,
                            anchorY = 1f
                        )
                    }
                } else {
                    actionNavCv.visibility = View.GONE
                    mapView.afterMapReady {
                        // This overrides the auto-locate disable made in initView, so without bike
                        // GPS the map centres on the user.
                        mapView.mapViewHelp.setAutoLocateEnabled(true)
                    }
                }
                if (info.isVBox == true) {
                    vboxGroup.visibility = View.VISIBLE
                    locationVboxGroup.visibility = View.VISIBLE
                    // A VBox without a valid fix still shows the VBox groups, but the address
                    // reads unknown and the time line is hidden.
                    if (info.gpsLatlng().check()) {
                        // 显示vbox gps的地址
                        addressTv.text = info.addressOrEmpty()
                        addressTimeTv.visibility = View.VISIBLE
                        addressTimeTv.setTextColor(info.gpsTimeColorUI)
                        addressTimeTv.text = info.gpsTime
                    } else {
                        addressTv.text = ResUtils.getString(R.string.ui_page_ebike_unknownlocation)
                        addressTimeTv.visibility = View.GONE
                    }
                } else {
                    addressTv.text = ResUtils.getString(R.string.ui_page_ebike_unknownlocation)
                    locationVboxGroup.visibility = View.GONE
                    vboxGroup.visibility = View.GONE
                }

                // Level 0 hides the network-type flag. Otherwise rat 1, 2 and 3 select the 2G, 3G
                // and 4G icons, and any other rat passes resource id 0.
                val level4G = info.get4GLevel()
                sign4gIv.setImageLevel(level4G)
                if (level4G == 0) {
                    signFlag4gIv.visibility = View.GONE
                } else {
                    signFlag4gIv.visibility = View.VISIBLE
                    signFlag4gIv.setImageResource(
                        when (info.rat) {
                            1 -> R.drawable.main_ic_sign_flag_2g
                            2 -> R.drawable.main_ic_sign_flag_3g
                            3 -> R.drawable.main_ic_sign_flag_4g
                            else -> 0
                        }
                    )
                }
                signGpsIv.setImageLevel(info.getGpsLevel())
                signBatteryIv.setImageLevel(info.getBatteryLevel())
                // gpsSource 1 puts a phone icon after the time text and 2 clears it. Any other
                // value leaves whatever icon the previous emission set.
                if (info.gpsSource == 1) {
                    //phone的loaction
                    addressTimeTv?.let { tv ->
                        val drawable: Drawable? = ResUtils.getDrawable(tv.context, R.drawable.main_ic_bike_location_phone)?.let {
                            // setCompoundDrawables draws nothing without bounds, hence setBounds
                            // to the intrinsic size. mutate keeps changes off the drawable's
                            // shared constant state.
                            DrawableCompat.wrap(it).mutate().apply {
                                setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                            }
                        }
                        tv.setCompoundDrawables(
                            null,
                            null,
                            drawable,
                            null
                        )
                    }
                } else if (info.gpsSource == 2) {
                    addressTimeTv?.setCompoundDrawables(
                        null,
                        null,
                        null,
                        null
                    )
                }


            }

        }
    }


    override fun initView() {
        // setBack wires the toolbar back button to this activity.
        getToolBar()?.setBack(this)
        //定位到车辆当前位置
        binding.addressCv?.setOnSingleClickListener {
            // Re-centring uses the latest cached location, so a tap before the first emission does
            // nothing.
            viewModel.locationLiveData.value ?.let { data ->
                data.gpsLatlng()?.let {
                    if(it.check()) {
                        binding.mapView.moveCamera(
                            it,
                            true,
                            MapUtils.defaultZoom
                        )
                    }
                }
            }
        }
        // Auto-locate starts off, so the map waits for the bike's position; the location observer
        // may turn it back on.
        binding.mapView.afterMapReady {
            binding.mapView.mapViewHelp.setAutoLocateEnabled(false)
        }
        binding.locationCv.setOnClickListener {
            onLocateClick(binding, it)
        }
        // The lock and light cards switch between two colours by selected state, which the
        // location observer sets from isLock and isLight.
        binding.lockCv.setCardBackgroundColor(
            DrawableUtils.createColorStateList(R.color.white, R.color.color_3C)
        )
        // The selector switches between the unlock and lock images by the same selected state as
        // lockCv.
        binding.lockIv.setImageDrawable(
            DrawableUtils.createSelectorFromIds(R.drawable.main_ic_unlock2, R.drawable.main_ic_lock2)
        )
        binding.lightCv.setCardBackgroundColor(
            DrawableUtils.createColorStateList(R.color.white, R.color.color_3C)
        )

        binding.lockCv?.setOnSingleClickListener {
            // Each tap sends a command to the VBox through the view model. The new state shows
            // only when locationLiveData emits again.
            viewModel.vobxCmd(VBoxCmd.motorLock, true)
        }
        binding.lightCv?.setOnSingleClickListener {
            viewModel.vobxCmd(VBoxCmd.flashLight, true)
        }
        //去导航定位
        binding.actionNavCv?.setOnSingleClickListener {
            // Navigation starts only for a valid fix. The button is visible only in the
            // VBox-with-GPS path of the observer.
            viewModel.locationLiveData.value ?.let { data ->
                data.gpsLatlng().let {
                    if(it.check()) {
                        RouterJump.startFindBikeNav(it)
                    }
                }
            }
        }


    }

    private fun onLocateClick(binding: MainActivityBikeLocationBinding, it: View) {
        // Only the map view from the binding is used, and the clicked view is ignored. This asks
        // the map to locate the device; it does not locate the bike.
        binding.mapView.startLocation()
    }
}
