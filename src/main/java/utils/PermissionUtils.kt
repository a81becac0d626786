/*
 * Exposes Permissions.STORAGE_PERMISSION; each read returns that same array, not a copy.
 */
package utils

import config.Permissions

object PermissionUtils {
    val requestedPermissions get() = Permissions.STORAGE_PERMISSION
}
