package edy.app.valnorex

import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import config.Permissions
import edy.app.valnorex.views.activities.MainActivity
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** Shared test helpers: DBF files, storage access, starting the app, letting it settle. */
object TestApp {
    val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** A DBF file with fields NAME (C 8) and QTY (N 4); row i is ("R<i>", i). */
    fun dbf(records: Int, version: Int = 0x03, name: String = "test.dbf"): File {
        val buf = ByteBuffer.allocate(32 + 64 + 1 + records * 13 + 1).order(ByteOrder.LITTLE_ENDIAN)
        buf.put(version.toByte()).put(byteArrayOf(126, 1, 1)).putInt(records).putShort(97).putShort(13).put(ByteArray(20))
        for ((field, type, length) in listOf(Triple("NAME", 'C', 8), Triple("QTY", 'N', 4))) {
            buf.put(field.toByteArray().copyOf(11)).put(type.code.toByte()).put(ByteArray(4)).put(length.toByte()).put(ByteArray(15))
        }
        buf.put(0x0D)
        for (i in 1..records) buf.put(" ${"R$i".padEnd(8)}${i.toString().padStart(4)}".toByteArray())
        buf.put(0x1A)
        return File(app.cacheDir, name).apply { writeBytes(buf.array()) }
    }

    /** Storage permissions and all-files access, granted or not. */
    fun grantStorage(granted: Boolean = true) {
        ShadowEnvironment.addExternalDir("sdcard")
        if (granted) shadowOf(app).grantPermissions(*Permissions.STORAGE_PERMISSION) else shadowOf(app).denyPermissions(*Permissions.STORAGE_PERMISSION)
        app.getSystemService(AppOpsManager::class.java).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid,
            app.packageName, if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED)
    }

    /** Starts MainActivity as the launcher or a VIEW intent would; the phone has shared storage. */
    fun startMain(data: Uri? = null): MainActivity {
        ShadowEnvironment.addExternalDir("sdcard")
        val intent = Intent(app, MainActivity::class.java).setData(data).setAction(Intent.ACTION_VIEW)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settle() }
    }

    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

    /** The visible texts under a view, in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper while background work (file reading) finishes. */
    fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
