/*
 * Reads and writes single values of the SDK's shared preferences.
 */
package io.bidmachine.util

import android.content.SharedPreferences

object PreferenceUtils {
    @JvmStatic
    fun getLong(preferences: SharedPreferences, key: String, defaultValue: Long): Long =
        preferences.getLong(key, defaultValue)

    @JvmStatic
    fun putLong(preferences: SharedPreferences, key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }
}
