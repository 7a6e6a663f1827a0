/*
 * Null-or-empty checks for arrays and collections, so callers treat a null container and an empty
 * one the same way.
 */
package com.welranor.camera.scan.util

/**
 * 扫码用的小工具
 */
object CameraXUtils {
    @JvmStatic
    fun isEmpty(array: Array<*>?): Boolean = array == null || array.isEmpty()

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()
}
