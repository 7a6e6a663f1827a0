/*
 * Suspend callback that only calls manage.loadBikeBleInfo and returns its result.
 */
package com.pelmenix.ebike.module.main.utils

private class StartBikeBleInfoErrorLoad(
    private val manage: EBikeManage,
) : suspend () -> Unit {

    override suspend fun invoke() = manage.loadBikeBleInfo()
}
