/*
 * Brand checks all compare against getCurrentAppType(), so AppType.type is the single switch that
 * flips every one of them. Several checks group brands by market or feature, and isAltBrand
 * returns the same as isCustomFlavor: any brand other than Pelmenix.
 */
package com.pelmenix.ebike.libcore.utils.flavors

fun getCurrentAppType() = AppType.type

/**
 * The getter runs on every read, so the value is not cached here.
 */
val isCntd: Boolean get() = getCurrentAppType() == AppType.CNTD

val isPelmenix: Boolean get() = getCurrentAppType() == AppType.Pelmenix

val isNeomouv: Boolean get() = getCurrentAppType() == AppType.NEOMOUV

val isStorck: Boolean get() = getCurrentAppType() == AppType.Storck

/** 法语市场的品牌 */
fun isFrenchFlavor(): Boolean = getCurrentAppType() == AppType.NEOMOUV || getCurrentAppType() == AppType.Mixte

/** 德语优先的品牌 */
fun isGermanFirstFlavor(): Boolean = getCurrentAppType() == AppType.Storck || getCurrentAppType() == AppType.Vonovia

/** 定制品牌：主品牌以外的都是 */
fun isCustomFlavor(): Boolean = !isPelmenix

/** 其他品牌的外观 */
fun isAltBrand(): Boolean = isCustomFlavor()

/** 另一套骑行界面的品牌 */
fun isAlternateFlavor(): Boolean = isCntd || isNeomouv

/** 只用蓝牙、不带车联网盒子的品牌 */
fun isBleFlavor(): Boolean = isCntd || isStorck

/** 精简版：没有车辆设置的高级项 */
fun isLiteFlavor(): Boolean = getCurrentAppType() == AppType.IGO

/** 不显示新闻的品牌 */
fun isNewsHiddenFlavor(): Boolean = getCurrentAppType() == AppType.Vonovia

/** 第二品牌：发现页只显示部分内容 */
fun isSecondaryFlavor(): Boolean = getCurrentAppType() == AppType.TOTEM
