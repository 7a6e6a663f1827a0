/*
 * Private factory lambda that builds a new EBikeManage on every invocation.
 */
package com.pelmenix.ebike.module.main.utils

private val EBikeManageFactory: () -> EBikeManage = { EBikeManage() }
