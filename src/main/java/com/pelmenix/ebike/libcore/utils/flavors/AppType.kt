/*
 * Lists the app brands with numeric codes; the current brand is fixed to Pelmenix on first access.
 */
package com.pelmenix.ebike.libcore.utils.flavors

/**
 * 当前app类型
 */
enum class AppType(val code: Int) {
    Pelmenix(100), TOTEM(108), CNTD(109), NEOMOUV(111), Storck(113), Mixte(114), IGO(115), Vonovia(116);

    companion object {
        val type: AppType by lazy { Pelmenix }
    }
}
