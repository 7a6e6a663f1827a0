package com.pelmenix.ebike.libcore.utils.flavors

fun getCurrentAppType() = AppType.type

val isCntd: Boolean get() = getCurrentAppType() == AppType.CNTD

val isPelmenix: Boolean get() = getCurrentAppType() == AppType.Pelmenix

val isNeomouv: Boolean get() = getCurrentAppType() == AppType.NEOMOUV

val isStorck: Boolean get() = getCurrentAppType() == AppType.Storck
