/*
 * Walks the storage permission screen through three paths. A click once access is granted thanks
 * the user and navigates, and the all-files access settings screen is checked when it returns. A
 * denial shows a rationale snackbar whose action asks again. Permission state is switched through
 * TestApp.grantStorage, and results are fed back through the activity's Robolectric shadow.
 */
package edy.app.valnorex

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.google.android.material.snackbar.SnackbarContentLayout
import edy.app.valnorex.TestApp.nav
import edy.app.valnorex.TestApp.startMain
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PermissionFlowTest {

    private fun clickAllowOnceGranted(data: Uri?): Int {
        TestApp.grantStorage(false)
        val activity = startMain(data)
        // Granting only after start keeps the app on the permission screen, while the click then
        // finds access already granted.
        TestApp.grantStorage()
        activity.findViewById<View>(R.id.per).performClick()
        // Advancing the main looper clock by 600 ms lets delayed work posted by the click run
        // before the toast and destination are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(activity.getString(R.string.war_permission_thanks), ShadowToast.getTextOfLatestToast())
        return nav(activity).currentDestination!!.id
    }

    @Test
    fun grantedClickThanksAndOpensTheFileOrHome() {
        assertEquals(R.id.fdbf, clickAllowOnceGranted(Uri.parse("file:///sdcard/a.dbf")))
        assertEquals(R.id.fhome, clickAllowOnceGranted(null))
    }

    @Test
    fun allFilesAccessIsCheckedWhenItsSettingsScreenReturns() {
        TestApp.grantStorage(false)
        val activity = startMain()
        activity.findViewById<View>(R.id.per).performClick()
        // Pulls started-for-result intents until it reaches the all-files access settings one; if
        // none is found, first throws NoSuchElementException.
        val settings = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.action == Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION }
        val requested = shadowOf(activity).lastRequestedPermission.requestedPermissions
        assertEquals(1, requested.count { it == Manifest.permission.MANAGE_EXTERNAL_STORAGE })
        TestApp.grantStorage()
        // Even a cancelled result leads to the thanks toast and home, because access was granted
        // before the result arrives.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(activity.getString(R.string.war_permission_thanks), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.fhome, nav(activity).currentDestination!!.id)
    }

    @Test
    fun denialShowsRationaleWhoseOkAsksAgain() {
        TestApp.grantStorage(false)
        val activity = startMain()
        activity.findViewById<View>(R.id.per).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // Reports every requested permission as denied under the request's own code, as the system
        // dialog would on refusal.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        val bar = activity.findViewById<View>(R.id.snackbar_text).parent as SnackbarContentLayout
        assertEquals(activity.getString(R.string.war_permission_enable), bar.messageView.text.toString())
        bar.actionView.performClick()
        val again = shadowOf(activity).lastRequestedPermission
        assertNotNull(again)
        assertNotSame(request, again)
        // The action makes a new request for the same permissions; comparing sets ignores their
        // order.
        assertEquals(request.requestedPermissions.toSet(), again.requestedPermissions.toSet())
    }
}
