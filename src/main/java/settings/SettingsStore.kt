/*
 * Wraps the private preferences file named settings with one editor; get builds a new store from
 * the application context on every call.
 */
package settings

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's stored settings.
 */
class SettingsStore(context: Context) {

    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    @JvmField
    val editor: SharedPreferences.Editor = preferences.edit()

    companion object {
        fun get(context: Context) = SettingsStore(context.applicationContext)
    }
}
