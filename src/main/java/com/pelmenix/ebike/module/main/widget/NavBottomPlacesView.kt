/*
 * Shows a bottom panel for one map place, with its name, vicinity, distance and a button that
 * saves it as home, work or a favourite. The view keeps its own copies of the saved home, work and
 * favourite places, seeded from MapNavPlaceData and refreshed by event bus messages. bind fills
 * the texts and calls applyPlaceStyle, which records the shown place in currentPointData and
 * restyles the save button. The go button, the save dialog and every bus update act on
 * currentPointData, so they do nothing until bind has run once.
 */
package com.pelmenix.ebike.module.main.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.extend.doWithLifecycleOwner
import com.welranor.utils.ui.extend.layoutInflater
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainViewNavBottomPlacesBinding
import com.pelmenix.ebike.module.main.mode.javabean.MapNavPlaceData

class NavBottomPlacesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent on first access, which happens inside init.
     */
    val binding: MainViewNavBottomPlacesBinding by lazy {
        MainViewNavBottomPlacesBinding.inflate(layoutInflater, this)
    }

    /**
     * Cached saved places that applyPlaceStyle compares against; the favourite ids are kept beside
     * the list so the favourite check matches by place_id.
     */
    var saveHomeChace: MapNavPlaceData? = null
    var saveWorkChace: MapNavPlaceData? = null
    var saveFavorChace: List<MapNavPlaceData> = emptyList()
    var saveFavorIdChace: List<String> = emptyList()
    /**
     * Set only by applyPlaceStyle and read by the buttons and the bus observers.
     */
    var currentPointData: MapNavPlaceData? = null

    init {
        with(AppUtils) { initAppEditMode() }
        // In the layout editor the stored places are not read, so the caches stay null and empty.
        if (!isInEditMode) {
            saveHomeChace = MapNavPlaceData.saveHome
            saveWorkChace = MapNavPlaceData.saveWork
            saveFavorChace = MapNavPlaceData.saveFavor
            saveFavorIdChace = saveFavorChace.map { it.place_id }
        }
        // Each observer replaces one cache and then restyles the current place, so the button
        // label follows saves made elsewhere.
        doWithLifecycleOwner {
            EventBus.get("NAV_SEARCH_HOME_CHANGED").observeX(it) { em ->
                saveHomeChace = em as? MapNavPlaceData
                currentPointData?.let {
                    it.applyPlaceStyle()
                }
            }
            EventBus.get("NAV_SEARCH_WORK_CHANGED").observeX(it) { em ->
                saveWorkChace = em as? MapNavPlaceData
                currentPointData?.let {
                    it.applyPlaceStyle()
                }
            }
            EventBus.get("NAV_SEARCH_FAVOR_CHANGED").observeX(it) { em ->
                val favors = em as List<MapNavPlaceData>
                // Used as is when already a MutableList, otherwise copied into one.
                saveFavorChace = if (favors is MutableList<MapNavPlaceData>) favors else favors.toMutableList()
                // The id list is rebuilt from the new list so the two caches match.
                saveFavorIdChace = saveFavorChace.map { it.place_id }
                currentPointData?.let {
                    it.applyPlaceStyle()
                }
            }
        }
        UiUtils.setPadding(binding.root, null, null, null, null, DimensUtils.dip2px(15), 0L, null)
        background =
            DrawableUtils.createGradientDrawable(null, null, R.color.white, null, 0, 0.0f, 10.0f, 0, null, null)
        // Safe-call on currentPointData, so taps before the first bind are ignored.
        binding.actionPointGo.setOnSingleClickListener {
            currentPointData?.start()
        }
        // The dialog options are home, work and favourite, in that order, each an icon followed by
        // two spaces and its label.
        binding.actionPointSave.setOnSingleClickListener {
            val list = listOf(
                    SpannableUtils.getBuilder("")
                            .appendImage(R.drawable.main_ic_nav_home_select)
                            .append("  ")
                            .append(ResUtils.getString(R.string.main_nav_home))
                            .create(),
                    SpannableUtils.getBuilder("")
                            .appendImage(R.drawable.main_ic_nav_work_select)
                            .append("  ")
                            .append(ResUtils.getString(R.string.main_nav_work))
                            .create(),
                    SpannableUtils.getBuilder("")
                            .appendImage(R.drawable.main_ic_nav_favor)
                            .append("  ")
                            .append(ResUtils.getString(R.string.main_nav_favor))
                            .create(),
                )
            CommonSelectListDialog(
                context,
                showTitle = ResUtils.getString(R.string.main_nav_save),
                datas = list,
            ) { name ->
                // 保存home,work,收藏
                currentPointData?.apply {
                    // The chosen text is matched by whether it contains each label, tested as
                    // home, then work, then favourite.
                    if (name.contains(ResUtils.getString(R.string.main_nav_home))) {
                        saveHome()
                    } else if (name.contains(ResUtils.getString(R.string.main_nav_work))) {
                        saveWork()
                    } else if (name.contains(ResUtils.getString(R.string.main_nav_favor))) {
                        saveFavor()
                    }
                    // Restyles after saving so the button shows the new state right away.
                    applyPlaceStyle()
                }
            }.show()
        }
    }

    /**
     * 绑定点的数据
     */
    fun bind(data: MapNavPlaceData, currentLocation: MyLatLng?) {
        data.apply {
            binding.pointTitleTv.text = name
            binding.pointDetailsTv.text = vicinity
            // Distance needs both the place coordinates and the current location; otherwise the
            // field is cleared so text from an earlier bind does not remain.
            if (gpsLatLng != null && currentLocation != null) {
                binding.pointJuliTv.text = getJuli(currentLocation)
            } else {
                binding.pointJuliTv.text = ""
            }
            applyPlaceStyle()
        }
    }


    /**
     * Sets currentPointData, then styles the save button by the first match in order: home, work,
     * favourite, unsaved. A place that is both home and a favourite therefore shows as home.
     */
    private fun MapNavPlaceData.applyPlaceStyle() {
        currentPointData = this
        val iconRes: Int
        val iconSize: Int
        if (isHome(saveHomeChace)) {
            binding.actionPointSave.text = ResUtils.getString(R.string.main_nav_home)
            binding.actionPointSave.setStrokeColor(R.color.colorPrimary)
            binding.actionPointSave.setTextColor(ResUtils.getColor(R.color.colorPrimary))
            iconRes = R.drawable.main_ic_nav_home_select
            iconSize = DimensUtils.dip2px(18)
        } else if (isWork(saveWorkChace)) {
            binding.actionPointSave.text = ResUtils.getString(R.string.main_nav_work)
            binding.actionPointSave.setStrokeColor(R.color.colorPrimary)
            binding.actionPointSave.setTextColor(ResUtils.getColor(R.color.colorPrimary))
            iconRes = R.drawable.main_ic_nav_work_select
            iconSize = DimensUtils.dip2px(18)
        } else if (isFavor(saveFavorIdChace)) {
            binding.actionPointSave.text = ResUtils.getString(R.string.main_nav_favor)
            // Favourites use their own stroke and text colour, while the other three states use
            // colorPrimary.
            binding.actionPointSave.setStrokeColor(R.color.color_FFCC00)
            binding.actionPointSave.setTextColor(ResUtils.getColor(R.color.color_FFCC00))
            iconRes = R.drawable.main_ic_nav_favor
            iconSize = DimensUtils.dip2px(18)
        } else {
            binding.actionPointSave.text = ResUtils.getString(R.string.main_nav_save)
            binding.actionPointSave.setStrokeColor(R.color.colorPrimary)
            binding.actionPointSave.setTextColor(ResUtils.getColor(R.color.colorPrimary))
            iconRes = R.drawable.main_ic_nav_save
            // Zero means the unsaved icon keeps its intrinsic size.
            iconSize = 0
        }
        // Left icon; a size of 0 keeps the drawable's own size
        val icon = ResUtils.getDrawable(binding.actionPointSave.context, iconRes)
        var drawable: Drawable? = null
        if (icon != null) {
            var width = maxOf(0, iconSize)
            var height = maxOf(0, iconSize)
            val intrinsicWidth = icon.intrinsicWidth.toFloat()
            val intrinsicHeight = icon.intrinsicHeight.toFloat()
            // With iconSize 0 and a 24 by 24 intrinsic icon, the bounds become 0, 0, 24, 24. With
            // dip2px(18), the returned pixel value is used for both sides, so the icon is square.
            if (width == 0 && height == 0) {
                width = intrinsicWidth.toInt()
                height = intrinsicHeight.toInt()
            } else if (width == 0) {
                width = (height / intrinsicHeight * intrinsicWidth).toInt()
            } else if (height == 0) {
                height = (width / intrinsicWidth * intrinsicHeight).toInt()
            }
            // mutate gives this copy its own drawable state, so wrapping and resizing it does not
            // change other drawables loaded from the same resource.
            drawable = DrawableCompat.wrap(icon).mutate()
            drawable.setBounds(0, 0, width, height)
        }
        // setCompoundDrawables uses the bounds set above. A null drawable, when the resource did
        // not load, removes the left icon.
        binding.actionPointSave.setCompoundDrawables(drawable, null, null, null)
    }
}
