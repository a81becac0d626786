/*
 * Checks the ads behaviour of both activities and of AppUtils' ad logging under Robolectric. The
 * viewer loads its interstitial and later shows it purely according to how many times
 * AdRefreshTask runs, and MainActivity's banner is detached when the activity is destroyed.
 * TestApp.settle() follows each step that posts work, so the assertions see its effect.
 */
package edy.app.valnorex

import android.content.Intent
import android.net.Uri
import app.ui.tasks.AdRefreshTask
import app.util.AppUtils
import edy.app.valnorex.TestApp.app
import edy.app.valnorex.models.DBFRecord
import edy.app.valnorex.views.activities.MainActivity
import edy.app.valnorex.views.activities.ValnoRexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Test
    fun viewerLoadsAnInterstitialOnTheFifthRefreshAndShowsItOnTheTenth() {
        // Arguments are the file URI, its record count, and the first and last record of the page,
        // as the paging test in DbfScreenTest shows; here one page holds all three records.
        val record = DBFRecord(Uri.fromFile(TestApp.dbf(3)).toString(), 3, 1, 3)
        val activity = Robolectric.buildActivity(ValnoRexActivity::class.java,
            Intent(app, ValnoRexActivity::class.java).putExtra("dbf_record", record)).setup().get()
        TestApp.settle()
        // Clears the counter and any ad loaded during setup, so the run counts below start from a
        // known state.
        activity.interstitialShowing = 0
        activity.interstitialAd.interstitialAd = null
        val manager = activity.interstitialAd
        repeat(4) { AdRefreshTask(activity).run() }
        TestApp.settle()
        assertNull(manager.interstitialAd)
        AdRefreshTask(activity).run()
        TestApp.settle()
        assertNotNull(manager.interstitialAd)
        // Runs six to nine leave the loaded ad unshown; the tenth run below shows it, which
        // Robolectric records as the latest dialog.
        repeat(4) { AdRefreshTask(activity).run() }
        assertEquals(false, manager.shownState.value)
        AdRefreshTask(activity).run()
        assertEquals(true, manager.shownState.value)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun mainActivityDestroysItsBanner() {
        TestApp.grantStorage()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        TestApp.settle()
        val banner = controller.get().banner.adView
        assertNotNull(banner.parent)
        controller.pause().stop().destroy()
        assertNull(banner.parent)
    }

    @Test
    fun failuresAreReportedExceptCodeThree() {
        // Codes 0 to 4 are reported; of these, only code 3 leaves no entry under the
        // AdErrorReporter tag.
        for (code in 0..4) AppUtils.reportAdFailure(code, null, "failure $code")
        assertEquals(listOf("failure 0", "failure 1", "failure 2", "failure 4"), ShadowLog.getLogsForTag("AdErrorReporter").map { it.msg })
        AppUtils.logTestDeviceNotice(app, false)
        assertTrue(ShadowLog.getLogsForTag("Ads").last().msg.contains("setTestDeviceIds"))
    }
}
