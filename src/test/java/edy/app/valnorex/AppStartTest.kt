/*
 * Checks which screen MainActivity's navigation opens first, depending on storage permission and
 * the intent's data. It also checks that MyApplication.onCreate applies a saved theme preference
 * through AppCompatDelegate.
 */
package edy.app.valnorex

import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import edy.app.valnorex.TestApp.app
import edy.app.valnorex.TestApp.nav
import edy.app.valnorex.TestApp.startMain
import edy.app.valnorex.views.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun withoutPermissionsStartsOnPermissionScreenWithTheIntentData() {
        val nav = nav(startMain(Uri.parse("file:///sdcard/a.dbf")))
        assertEquals(R.id.fpermission, nav.currentDestination!!.id)
        // The intent's URI reaches the permission screen unchanged as its arg_intent string, and
        // PermissionFlowTest shows the file being opened once access is granted.
        assertEquals("file:///sdcard/a.dbf", nav.currentBackStackEntry!!.arguments!!.getString("arg_intent"))
    }

    @Test
    fun withPermissionsStartsHomeOrOnTheOpenedFile() {
        TestApp.grantStorage()
        assertEquals(R.id.fhome, nav(startMain()).currentDestination!!.id)
        // A real file from TestApp.dbf is needed, because the DBF screen reads it on arrival.
        val file = Uri.fromFile(TestApp.dbf(3)).toString()
        val nav = nav(startMain(Uri.parse(file)))
        assertEquals(R.id.fdbf, nav.currentDestination!!.id)
        assertEquals(file, nav.currentBackStackEntry!!.arguments!!.getString("filepath"))
    }

    @Test
    fun savedThemeIsAppliedAtStart() {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // commit() writes synchronously, so the preference is stored before onCreate reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.key_pref_theme), "Dark").commit()
        (app as MyApplication).onCreate()
        // Only the posted theme runnable runs: activities of earlier tests would be recreated next.
        looper.runOneTask()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The default night mode is static process state, so it is reset for later tests run in
        // the same process.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
}
