/*
 * Supplies a new RidingManage each time it is invoked as a factory.
 */
package com.pelmenix.ebike.module.main.utils

internal object RidingManageInstanceFactory : Function0<RidingManage> {
    override fun invoke(): RidingManage = RidingManage()
}
