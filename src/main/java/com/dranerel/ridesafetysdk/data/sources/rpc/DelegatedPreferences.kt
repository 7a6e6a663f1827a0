package com.dranerel.ridesafetysdk.data.sources.rpc

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.DeviceRegion
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedState
import kotlin.reflect.KProperty

/**
 * Simple delegated preferences implementation for specific type access.
 *
 * @param T A type of the delegated object.
 *
 * @property preferences A [SharedPreferences] to read and modify.
 * @property key A parameter key.
 * @property defaultValue A default value.
 * */
@SuppressLint("ApplySharedPref")
class DelegatedPreferences<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) {

    /**
     * The runtime type of defaultValue picks which typed getter runs, so a null default or an
     * unlisted type throws IllegalArgumentException.
     */
    private fun getPreference(key: String, defaultValue: Any?): Any? {
        return preferences.run {
            when (defaultValue) {
                is Boolean -> getBoolean(key, defaultValue)
                is Int -> getInt(key, defaultValue)
                is Long -> getLong(key, defaultValue)
                is Float -> getFloat(key, defaultValue)
                is String -> getString(key, defaultValue)
                is LedState -> LedState(getString(key, defaultValue.code).toString())
                is DeviceRegion -> DeviceRegion(getInt(key, defaultValue.code))
                else -> throw IllegalArgumentException("Unsupported preference type.")
            }
        }
    }

    /**
     * Writes go through commit, so each assignment blocks until the value is stored, which is why
     * ApplySharedPref is suppressed.
     */
    private fun setPreference(key: String, value: Any?): Unit =
        with(preferences.edit()) {
            when (value) {
                is Boolean -> putBoolean(key, value).commit()
                is Int -> putInt(key, value).commit()
                is Long -> putLong(key, value).commit()
                is Float -> putFloat(key, value).commit()
                is String -> putString(key, value).commit()
                is LedState -> putString(key, value.code).commit()
                is DeviceRegion -> putInt(key, value.code).commit()
                else -> throw IllegalArgumentException("Unsupported preference type.")
            }
            // Discards the Boolean result of commit, so a failed write is not reported to the
            // caller.
            return@with
        }

    /**
     * Reads an object from [SharedPreferences].
     *
     * @param thisRef A parent object.
     * @param property A property instance.
     * */

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Unchecked cast; T must match the runtime type of defaultValue or the failure surfaces at
        // the use site.
        return getPreference(key, defaultValue) as T
    }

    /**
     * Writes an object into [SharedPreferences].
     *
     * @param thisRef A parent object.
     * @param property A property instance.
     * @param value A value to write.
     * */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // A null value matches no branch and throws IllegalArgumentException.
        setPreference(key, value)
    }
}
