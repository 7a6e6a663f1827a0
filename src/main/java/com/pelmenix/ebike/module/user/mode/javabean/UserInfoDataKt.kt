/*
 * Adds a null-safe check for whether a user is a visitor.
 */
@file:JvmName("UserInfoDataKt")

package com.pelmenix.ebike.module.user.mode.javabean

fun UserInfoData?.isVisitor(): Boolean = this != null && this.visitorFlag == 1
