/*
 * Drives a CountDownTimer that disables a TextView and shows the remaining seconds. When time runs
 * out it restores textNor and enables the view again.
 */
package com.welranor.utils.other

import android.os.CountDownTimer
import android.widget.TextView

/**
 * 倒计时按钮（如获取验证码）：计时中不可点击，显示剩余秒数
 *
 * @param textRun 计时中的文字，%d 为剩余秒数
 */
class CountdownUtils(
    private val millisInFuture: Long,
    private val countDownInterval: Long,
    private val textNor: String,
    private val textRun: String
) {
    private var timer: CountDownTimer? = null

    /**
     * 开始倒计时
     */
    fun start(view: TextView) {
        // Any running timer is cancelled first, so a restart does not leave an older timer writing
        // to the view.
        cancel()
        view.isEnabled = false
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // Remaining milliseconds are rounded up. For example, 59001 ms shows 60, and 1 ms
                // shows 1.
                view.text = String.format(textRun, (millisUntilFinished + 999) / 1000)
            }

            override fun onFinish() {
                view.text = textNor
                view.isEnabled = true
            }
        }.start()
    }

    /**
     * 停止倒计时
     */
    fun cancel() {
        // Cancelling skips onFinish, so the view stays disabled and keeps its last countdown text.
        timer?.cancel()
        timer = null
    }
}
