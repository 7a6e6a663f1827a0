/*
 * Launches the app from a fresh AppDriver and runs it until the welcome screen is on top with its
 * ProtocolDialog showing, then presses one of the dialog's buttons. Agreeing must set
 * AppStoreUtils.isXieyiAgreed and lead on to the login screen. Declining must leave the flag unset
 * and no activity on top.
 */
package com.pelmenix.ebike.module.other

import com.pelmenix.ebike.AppDriver
import com.pelmenix.ebike.common.utils.store.AppStoreUtils
import com.pelmenix.ebike.module.login.view.activity.LoginActivity
import com.pelmenix.ebike.module.other.dialog.ProtocolDialog
import com.pelmenix.ebike.module.other.view.WelcomeActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * A first run, from the program's start: the splash hands off to the welcome screen, which asks
 * for the protocols before anything else.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    private fun welcome(driver: AppDriver): ProtocolDialog {
        driver.launch()
        // Up to 8 s of running covers the splash handing off to the welcome screen.
        assertTrue(driver.run(Duration.ofSeconds(8)) is WelcomeActivity)
        val dialog = ShadowDialog.getLatestDialog() as ProtocolDialog
        assertTrue(dialog.isShowing)
        return dialog
    }

    @Test
    fun agreeingStoresItAndGoesOnToLogin() {
        val driver = AppDriver()
        welcome(driver).getBinding().actionOk.performClick()
        assertTrue(AppStoreUtils.isXieyiAgreed)
        assertTrue(driver.run(Duration.ofSeconds(2)) is LoginActivity)
    }

    @Test
    fun decliningClosesTheAppWithoutAgreeing() {
        val driver = AppDriver()
        welcome(driver).getBinding().actionNo.performClick()
        assertFalse(AppStoreUtils.isXieyiAgreed)
        // A null from run means no activity is left.
        assertNull(driver.run(Duration.ofSeconds(2)))
    }
}
