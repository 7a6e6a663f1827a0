/*
 * Converts a parameter map into a Bundle and attaches it to an ARouter Postcard. toBundle walks
 * each entry, skips nulls and stores each value with the first Bundle put method whose type test
 * matches, falling back to a JSON string. withParams calls toBundle, then either installs the
 * result or merges it into the existing extras, and returns the same Postcard for chaining.
 */
package com.welranor.core.mvvm

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

/**
 * 注入参数到Bundle
 */
fun Map<String, Any?>.toBundle(): Bundle {
    val bundle = Bundle()
    forEach {
        // Null values are dropped, so their keys are absent: id to 5, name to a, x to null yields
        // an int id, a string name and no x.
        if (it.value != null) {
            val value = it.value
            // The tests run in order and the first match wins: String is tested before
            // CharSequence, and Parcelable before Serializable, so a type that implements both is
            // stored as Parcelable.
            if (value is String) {
                bundle.putString(it.key, value)
            } else if (value is Int) {
                bundle.putInt(it.key, value)
            } else if (value is Long) {
                bundle.putLong(it.key, value)
            } else if (value is Boolean) {
                bundle.putBoolean(it.key, value)
            } else if (value is Byte) {
                bundle.putByte(it.key, value)
            } else if (value is Char) {
                bundle.putChar(it.key, value)
            } else if (value is Short) {
                bundle.putShort(it.key, value)
            } else if (value is Float) {
                bundle.putFloat(it.key, value)
            } else if (value is CharSequence) {
                bundle.putCharSequence(it.key, value)
            } else if (value is Parcelable) {
                bundle.putParcelable(it.key, value)
            } else if (value is Serializable) {
                bundle.putSerializable(it.key, value)
            } else if (value is Array<*>) {
                if (value.isNotEmpty()) {
                    when (value[0]) {
                        is Parcelable -> bundle.putParcelableArray(it.key, value as Array<Parcelable>)
                        is CharSequence -> bundle.putCharSequenceArray(it.key, value as Array<CharSequence>)
                    }
                }
            } else if (value is ArrayList<*>) {
                if (value.isNotEmpty()) {
                    when (value[0]) {
                        is Parcelable -> bundle.putParcelableArrayList(it.key, value as ArrayList<out Parcelable>)
                        is CharSequence -> bundle.putCharSequenceArrayList(it.key, value as ArrayList<CharSequence>)
                        is String -> bundle.putStringArrayList(it.key, value as ArrayList<String>)
                        is Int -> bundle.putIntegerArrayList(it.key, value as ArrayList<Int>)
                    }
                }
            } else if (value is SparseArray<*>) {
                bundle.putSparseParcelableArray(it.key, value as SparseArray<Parcelable>)
            } else if (value is ByteArray) {
                bundle.putByteArray(it.key, value)
            } else if (value is ShortArray) {
                bundle.putShortArray(it.key, value)
            } else if (value is CharArray) {
                bundle.putCharArray(it.key, value)
            } else if (value is FloatArray) {
                bundle.putFloatArray(it.key, value)
            } else if (value is Bundle) {
                bundle.putBundle(it.key, value)
            } else {
                // Only values that match none of the earlier tests reach this point; they are
                // stored as a JSON string under the same key, so the receiver must parse it back.
                val jsonService: SerializationService = ARouter.getInstance().navigation(SerializationService::class.java)
                bundle.putString(it.key, jsonService.object2Json(it.value))
            }
        }
    }
    return bundle
}

fun Postcard.withParams(params: Map<String, Any?>?): Postcard {
    val par = params?.toBundle()
    // Without extras, the built bundle is passed to with; otherwise putAll merges it, and keys
    // present in both take the new value.
    if (extras == null) {
        with(par)
    } else {
        // When params is null, par is null and run is skipped, so the existing extras stay
        // unchanged.
        par?.run { extras?.putAll(par) }
    }
    return this
}
