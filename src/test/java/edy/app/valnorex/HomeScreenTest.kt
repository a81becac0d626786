/*
 * Drives the home screen's file picker. Clicking the sta view must start an ACTION_OPEN_DOCUMENT
 * request, and the result fed back decides whether navigation moves to the DBF screen or stays
 * home. Back on home must finish the activity.
 */
package edy.app.valnorex

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import edy.app.valnorex.TestApp.nav
import edy.app.valnorex.TestApp.startMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    /** Picks through the home screen's file picker; returns where the app lands. */
    private fun pick(resultCode: Int, data: String?): Int {
        TestApp.grantStorage()
        val activity = startMain()
        activity.findViewById<View>(R.id.sta).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // A null data string sends no result Intent, as a cancelled picker does.
        shadowOf(activity).receiveResult(picker.intent, resultCode, data?.let { Intent().setData(Uri.parse(it)) })
        TestApp.settle()
        return nav(activity).currentDestination!!.id
    }

    @Test
    fun pickedDbfOpensTheDbfScreen() {
        // The upper-case .DBF extension still counts as a DBF file.
        assertEquals(R.id.fdbf, pick(Activity.RESULT_OK, "file:///sdcard/data.DBF"))
    }

    @Test
    fun otherPicksAndCancelStayHome() {
        assertEquals(R.id.fhome, pick(Activity.RESULT_OK, "file:///sdcard/notes.txt"))
        // Each pick call starts its own activity through startMain, so the two checks don't share
        // a screen.
        assertEquals(R.id.fhome, pick(Activity.RESULT_CANCELED, null))
    }

    @Test
    fun backOnHomeFinishesTheActivity() {
        TestApp.grantStorage()
        val activity = startMain()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
