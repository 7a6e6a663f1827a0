/*
 * Declares an empty singleton object in the same package as ApiCommon.
 */
package com.pelmenix.ebike.common.mode

object ApiCommonUtils
