package config

import android.Manifest
import android.os.Build

/**
 * The storage permissions the app asks for. MANAGE_EXTERNAL_STORAGE is all-files access, granted
 * through Settings; it exists from Android 11 on, so only those versions list it.
 */
object Permissions {
    val STORAGE_PERMISSION = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE) else emptyArray()
}
