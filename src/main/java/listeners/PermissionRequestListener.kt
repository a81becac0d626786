package listeners

import android.view.View
import base.BasePermissionFragment

/**
 * The rationale's action: asks for the same permissions again.
 */
class PermissionRequestListener(
    private val fragment: BasePermissionFragment,
    private val permissions: Array<out String>?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.permissionLauncher.launch(arrayOf(*permissions.orEmpty()))
    }
}
