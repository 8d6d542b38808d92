/*
 * Reads and writes string and int values by key in one private preferences file, opened by name on
 * each call so that every caller sees the same store.
 */
package com.bytedance.android.libui.utils

import android.content.Context

/**
 * The app's own stored values, in one SharedPreferences file that every screen shares.
 */
object PreferenceUtils {

    private fun preferences(context: Context) =
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    /**
     * Returns defValue also when the stored string comes back null.
     */
    fun getString(context: Context, key: String, defValue: String): String =
        preferences(context).getString(key, defValue) ?: defValue

    fun putString(context: Context, key: String, value: String) {
        preferences(context).edit().putString(key, value).apply()
    }

    fun putInt(context: Context, key: String, value: Int) {
        preferences(context).edit().putInt(key, value).apply()
    }
}
