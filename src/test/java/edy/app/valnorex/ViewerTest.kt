/*
 * Robolectric tests of ValnoRexActivity. Each test passes a DBFRecord for a file built by
 * TestApp.dbf and lets background reading settle. It then checks the WebView page, the loading
 * view, the task fragment, or a toast.
 */
package edy.app.valnorex

import android.content.Intent
import android.net.Uri
import android.view.View
import async.AsyncCoroutine
import edy.app.valnorex.TestApp.app
import edy.app.valnorex.models.DBFRecord
import edy.app.valnorex.views.activities.ValnoRexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ViewerTest {

    /**
     * Returns the controller rather than the activity so a test can recreate it; settling after
     * setup lets file reading finish before any assertion.
     */
    private fun start(record: DBFRecord): ActivityController<ValnoRexActivity> {
        val intent = Intent(app, ValnoRexActivity::class.java).putExtra("dbf_record", record)
        return Robolectric.buildActivity(ValnoRexActivity::class.java, intent).setup().also { TestApp.settle() }
    }

    private fun view(record: DBFRecord): ValnoRexActivity = start(record).get()

    @Test
    fun showsExactlyTheRowsOfThePageAndHidesLoadingWhenFinished() {
        val path = Uri.fromFile(TestApp.dbf(450)).toString()
        // Of 450 rows, only rows 201 to 203 are expected in the page.
        val activity = view(DBFRecord(path, 450, 201, 203))
        val web = shadowOf(activity.binding.ctt.webView)
        assertEquals("file:///android_asset/app/index.html", web.lastLoadedUrl)
        assertEquals(View.VISIBLE, activity.binding.ctt.loadingView.visibility)
        // The page-finished callback is fired by hand, since the rows are only expected after it.
        web.webViewClient.onPageFinished(activity.binding.ctt.webView, web.lastLoadedUrl)
        // Row i is ("R<i>", i), so QTY arrives as a string, e.g. "201".
        assertEquals("showRows({\"fields\":[\"NAME\",\"QTY\"],\"rows\":[[\"R201\",\"201\"],[\"R202\",\"202\"],[\"R203\",\"203\"]]})",
            web.lastEvaluatedJavascript)
        assertEquals(View.GONE, activity.binding.ctt.loadingView.visibility)
    }

    @Test
    fun recreationKeepsTheOneTaskFragmentThatServesTheNewActivity() {
        val controller = start(DBFRecord(Uri.fromFile(TestApp.dbf(3)).toString(), 3, 1, 3)).recreate()
        TestApp.settle()
        val activity = controller.get()
        // After recreation, exactly one AsyncCoroutine fragment should remain.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is AsyncCoroutine })
        assertEquals("file:///android_asset/app/index.html", shadowOf(activity.binding.ctt.webView).lastLoadedUrl)
    }

    @Test
    fun unreadableFileEndsInAToast() {
        // This file is never written, so reading fails and the toast must name it.
        view(DBFRecord(Uri.fromFile(app.getFileStreamPath("missing.dbf")).toString(), 10, 1, 10))
        assertTrue(ShadowToast.getTextOfLatestToast().contains("missing.dbf"))
    }
}
