/*
 * Collects a bike name and model in a bottom sheet and hands both to onInput on confirm. When the
 * content is prepared, it prefills the name and model and starts a background fetch of the model
 * list. Tapping the model field opens a picker if the list is cached. Otherwise it fetches the
 * list and opens the picker when the list arrives. The models and selectedModel fields are shared
 * by the fetch, the picker callback and the confirm check, and updateModelName copies
 * selectedModel into the field's text.
 */
package com.pelmenix.ebike.module.main.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.customdialog.BaseDialog
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.extend.requireLifecycleOwner
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainDialogBikeBindInputBinding
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeModelData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 输入车辆名称弹窗
 */
class BikeBindInputDialog(
    context: Context,
    private val default: String = "",
    private val defModel: BikeModelData? = null,
    val isShowName: Boolean = true,

    private val onCancel: (() -> Unit)? = null,
    val onInput: (name: String, model: BikeModelData) -> Unit,
) : BaseDialog(
    context,
    R.style.Dialog_BottonFormTop,
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
    Gravity.BOTTOM,
    background = DrawableUtils.createGradientDrawable(
        normalId = R.color.white,
        radiusArr = floatArrayOf(20f, 20f, 0f, 0f))
) {
    /**
     * 绑定
     */
    @get:JvmName("contentBinding")
    private val binding by lazy { MainDialogBikeBindInputBinding.inflate(getLayoutInflater()) }
    /**
     * Stays null until a fetch succeeds while the dialog is showing. While it is null or empty, a
     * tap on the model field fetches instead of opening the picker.
     */
    var models: List<BikeModelData>? = null
    /**
     * Set from defModel, from the picker, or from the first fetched model when nothing is chosen
     * yet. Confirm refuses to proceed while it is null.
     */
    var selectedModel: BikeModelData? = null

    override fun getBinding(): MainDialogBikeBindInputBinding = binding

    /**
     * 初始化
     */
    override fun onPrepareContent() {
        // Both the model field and the OK button are disabled when tapped and re-enabled 500 ms
        // later, so quick double taps do not open two pickers or call onInput twice.
        val clickDelay = 500L
        setOnCancelListener { onCancel?.invoke() }
        // 静默获取，不弹窗
        fetchBikeModelsSilently()

        val b = getBinding()
        // 默认名称（用于预填）
        b.nameEdit.setText(default)
        // Hidden for an empty prefill. After that, the text watcher keeps it in step with the
        // text.
        b.editCloseImage.isGone = default.isEmpty()
        b.nameEdit.background =
            DrawableUtils.createGradientDrawable(
                normalId = R.color.gray_f4,
                radius = 10f
            )
        b.modelSelect.background =
            DrawableUtils.createGradientDrawable(
                normalId = R.color.gray_f4,
                radius = 10f
            )

        b.editCloseImage.background =
            DrawableUtils.createGradientDrawable(
                normalId = R.color.gray_d8,
                radius = 20f
            )
        // With isShowName false, the dialog only picks a model: the name views are hidden, the
        // title changes, and confirm skips the name check.
        b.nameGroup.isGone = !isShowName
        b.bikeModel.isGone = !isShowName

        // 预填车型选择
        if (defModel != null) {
            selectedModel = defModel
            updateModelName()
        }

        if (!isShowName ) {
            b.titleView.setText(ResUtils.getString(R.string.ui_page_ebike_settings_dialog_model))
        }
        // 车型选择：网络请求 + 选择弹窗
        b.modelSelect?.setOnClickListener {
            if (clickDelay > 0) b.modelSelect?.isClickable = false
            // This covers a background fetch that failed or has not returned yet. The fetch here
            // passes true, so the picker opens once the list arrives.
            if (models.isNullOrEmpty()) {
                getBikeModel(true)
            } else {
                openSelectModelDialog()
            }
            if (clickDelay > 0) b.modelSelect?.postDelayed({ b.modelSelect?.isClickable = true }, clickDelay)
        }

        // 取消或关闭
        b.actionCloseImage.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
        b.cancelAction.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
        b.editCloseImage.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides this button again.
            b.nameEdit.setText("")
        }
        b.nameEdit.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                b.editCloseImage.isGone = s.isNullOrEmpty()
            }

        })
        // 确认
        b.okAction?.setOnClickListener {
            if (clickDelay > 0) b.okAction?.isClickable = false
            // The name is trimmed before both the check and onInput. For example, "  " is rejected
            // and " Bike 1 " is passed as "Bike 1". On a failed check the dialog stays open.
            if (isShowName && b.nameEdit.text.trim().isEmpty()) {
                SuperToast.show(ResUtils.getString(R.string.ui_showmessage_bind_bike_name))
            }else if (selectedModel == null) {
                SuperToast.show(ResUtils.getString(R.string.ui_showmessage_bind_bike_model))
            } else {
                // The !! relies on the null check in the branch above.
                onInput(b.nameEdit.text.trim().toString(), selectedModel!!)
                dismiss()
            }
            if (clickDelay > 0) b.okAction?.postDelayed({ b.okAction?.isClickable = true }, clickDelay)
        }
    }

    /**
     * 获取车型列表
     */
    private fun getBikeModel(isShowDialog: Boolean) {
        // A cached list skips the request, so only the first successful fetch is used.
        if (!models.isNullOrEmpty()) return
        var launchContext: CoroutineContext = EmptyCoroutineContext
        // 未指定异常处理时使用全局的异常处理
        if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            launchContext += BaseUtils.coroutineExceptionHandler!!
        }
        // The coroutine runs in the lifecycle scope of the owner behind the dialog's context.
        context.requireLifecycleOwner().lifecycleScope.launch(launchContext) {
            delay(0)
            val res = ApiMain.api.bikeModels(HttpUiHandle.create(this@BikeBindInputDialog))
            // A failed request, or a response after dismissal, is ignored. models then stays null,
            // so the next tap on the model field retries.
            if (res.isSucceed && isShowing()) {
                models = res.dataX
                if (isShowDialog) {
                    openSelectModelDialog()
                }
                // The first model becomes the default only when nothing is selected, so a
                // prefilled defModel or an earlier pick is kept.
                if (selectedModel==null){
                    models?.getOrNull(0)?.let{
                        selectedModel = it
                        updateModelName()
                    }
                }
            }
        }
    }

    private fun openSelectModelDialog() {
        // The picker gets the current selection and the cached list. Its width is half the screen
        // height. A pick replaces selectedModel and refreshes the field text.
        CommonSelectListDialog(
            context, ResUtils.getString(R.string.ui_page_ebike_settings_dialog_select_model),
            selectedModel,
            datas = models,
            width = (ScreenUtils.getScreenHeight() * 0.5).toInt()
        ) {
            selectedModel = it
            updateModelName()
        }.show()
    }

    /**
     * 静默拉取型号列表：不弹窗
     */
    private fun fetchBikeModelsSilently() {
        getBikeModel(false)
    }

    /**
     * 更新型号显示
     */
    fun updateModelName() {
        // The field shows empty text when no model is selected.
        getBinding().modelSelect.text = selectedModel?.modelName ?: ""
    }

}
