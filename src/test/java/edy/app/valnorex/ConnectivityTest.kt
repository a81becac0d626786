/*
 * Runs the same offline-then-online check on MainActivity and ValnoRexActivity, passing lambdas
 * that start each activity and pick its ads container and banner. Network state is simulated
 * through Robolectric's ConnectivityManager shadow and a connectivity broadcast.
 */
package edy.app.valnorex

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import edy.app.valnorex.TestApp.app
import edy.app.valnorex.models.DBFRecord
import edy.app.valnorex.views.activities.MainActivity
import edy.app.valnorex.views.activities.ValnoRexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class ConnectivityTest {

    /**
     * Sets the shadow's active network, with null meaning offline, before broadcasting
     * CONNECTIVITY_ACTION, so receivers that query the manager on the broadcast see the new state;
     * settle then lets posted UI work run.
     */
    private fun network(connected: Boolean) {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(if (!connected) null else
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        TestApp.settle()
    }

    /** Offline at start: the notice shows and no banner; online again: the banner is in the ads container. */
    private fun check(start: () -> Activity, ads: (Activity) -> ViewGroup, banner: (Activity) -> Any) {
        network(false)
        val activity = start()
        assertEquals(activity.getString(R.string.internet_not_access), activity.findViewById<TextView>(R.id.snackbar_text).text.toString())
        assertEquals(0, ads(activity).childCount)
        network(true)
        assertEquals(1, ads(activity).childCount)
        // assertSame requires the activity's own banner instance, not a newly made view.
        assertSame(banner(activity), ads(activity).getChildAt(0))
    }

    @Test
    fun mainActivityFollowsTheNetwork() {
        // Storage is granted so MainActivity stays on its home screen rather than the permission
        // screen.
        TestApp.grantStorage()
        check({ TestApp.startMain() }, { (it as MainActivity).binding.ctt.ads }, { (it as MainActivity).banner.adView })
    }

    @Test
    fun viewerFollowsTheNetwork() {
        val record = DBFRecord(Uri.fromFile(TestApp.dbf(3)).toString(), 3, 1, 3)
        val intent = Intent(app, ValnoRexActivity::class.java).putExtra("dbf_record", record)
        // settle() after setup lets the viewer's posted startup work run before the offline
        // assertions.
        check({ Robolectric.buildActivity(ValnoRexActivity::class.java, intent).setup().get().also { TestApp.settle() } },
            { (it as ValnoRexActivity).binding.ctt.ads }, { (it as ValnoRexActivity).adView.adView })
    }
}
