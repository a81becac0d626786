package base

import android.content.Intent
import android.os.Environment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Asks for runtime permissions and for Settings screens. When every requested permission is
 * granted, or all-files access is held when its Settings screen returns, the check is retried;
 * otherwise the denied ones get a rationale.
 */
abstract class BasePermissionFragment : Fragment() {

    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val denied = result.filterValues { granted -> !granted }.keys
            if (denied.isEmpty()) retryPermissionCheck() else showPermissionRationale(denied.toTypedArray())
        }

    // Launched for all-files access (Android 11 and later): once it is held, the check is retried.
    val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Environment.isExternalStorageManager()) retryPermissionCheck()
        }

    abstract fun showPermissionRationale(permissions: Array<out String>?)

    abstract fun retryPermissionCheck()
}
