package com.pelmenix.ebike.common.utils.sdk

import com.welranor.utils.other.file.FileUtils
import com.pelmenix.ebike.libcore.utils.flavors.AppType
import com.pelmenix.ebike.libcore.utils.flavors.getCurrentAppType

object SdkKeyManage {
    private val tokens = mapOf(
        AppType.Pelmenix to SdkType(
            token = "YOUR_SDK_TOKEN",
        ),
    )

    private val appKeys = mapOf(
        AppType.Pelmenix to SdkType(
            appkey = "YOUR_APP_KEY_1"
        ),
        AppType.TOTEM to SdkType(
            appkey = "YOUR_APP_KEY_2"
        ),
        AppType.CNTD to SdkType(
            appkey = "YOUR_APP_KEY_3"
        ),
        AppType.Storck to SdkType(
            appkey = "YOUR_APP_KEY_4"
        ),
        AppType.Vonovia to SdkType(
            appkey = "YOUR_APP_KEY_5"
        ),
        AppType.IGO to SdkType(
            appkey = "YOUR_APP_KEY_6"
        ),
        AppType.Mixte to SdkType(
            appkey = "YOUR_APP_KEY_7"
        ),
        AppType.NEOMOUV to SdkType(
            appkey = "YOUR_APP_KEY_8"
        )
    )

    /**
     * Falls back to the Pelmenix token for app types without an entry; the !! relies on Pelmenix always
     * being in the map.
     */
    val token: String get() = (tokens[getCurrentAppType()] ?: tokens[AppType.Pelmenix]!!).token

    private val googleClientIdLazy = lazy {
        // Read on first access and cached for the process lifetime.
        FileUtils.getMetaData("GOOGLE_CLIENT_ID")
    }

    val googleClientId: String by googleClientIdLazy

    private val googleWebApiKeyLazy = lazy {
        FileUtils.getMetaData("MAPS_WEB_API_KEY")
    }

    val googleWebApiKey: String by googleWebApiKeyLazy

    /**
     * Resolved once at object initialisation, unlike token, so a later change of app type is not
     * reflected; unknown types use the Pelmenix key.
     */
    val appKey: String =
        appKeys[getCurrentAppType()]?.appkey ?: appKeys[AppType.Pelmenix]!!.appkey

    val fixedKey = "YOUR_FIXED_KEY"
}
