package config

import android.Manifest

/**
 * The storage permissions the app asks for. MANAGE_EXTERNAL_STORAGE is all-files access, granted
 * through Settings on Android 11 and later.
 */
object Permissions {
    val STORAGE_PERMISSION = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.MANAGE_EXTERNAL_STORAGE
    )
}
