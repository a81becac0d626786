/*
 * Opens DBF files written by TestApp.dbf in MainActivity and checks the DBF screen's summary, its
 * split of records into pages, the invalid view with its back button, the snackbar for a missing
 * path, and a page tap starting ValnoRexActivity with that page's record. The screen's binding is
 * reached through the nav host's current fragment, while the last two tests call DbfFile.read
 * directly.
 */
package edy.app.valnorex

import adapters.RecordAdapter
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.linuxense.javadbf.DBFException
import dbf.DbfFile
import edy.app.valnorex.TestApp.startMain
import edy.app.valnorex.models.DBFRecord
import edy.app.valnorex.views.activities.MainActivity
import edy.app.valnorex.views.activities.ValnoRexActivity
import edy.app.valnorex.views.fragments.DBFFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DbfScreenTest {

    /**
     * Storage is granted first, so startMain goes straight to the DBF screen for the file instead
     * of the permission screen.
     */
    private fun open(file: File): MainActivity {
        TestApp.grantStorage()
        return startMain(Uri.fromFile(file))
    }

    /**
     * The nav host's primary navigation fragment is the current destination; the cast throws if
     * any screen other than DBFFragment is showing.
     */
    private fun screen(activity: MainActivity) = (activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!
        .childFragmentManager.primaryNavigationFragment as DBFFragment).binding

    @Test
    fun showsSummaryAndPagesOfTwoHundred() {
        val file = TestApp.dbf(450, name = "sales.dbf")
        val activity = open(file)
        assertEquals(View.VISIBLE, screen(activity).contentView.visibility)
        val pages = (screen(activity).recyclerView.adapter as RecordAdapter).items
        val path = Uri.fromFile(file).toString()
        // 450 records in pages of 200 give three pages: 1 to 200, 201 to 400, and a short last
        // page 401 to 450.
        assertEquals(listOf(DBFRecord(path, 450, 1, 200), DBFRecord(path, 450, 201, 400), DBFRecord(path, 450, 401, 450)), pages)
        val texts = TestApp.texts(screen(activity).pagesCard)
        assertEquals(listOf("File: sales.dbf", "Version: dBASE III", "Records: 450"), texts)
    }

    @Test
    fun unknownVersionShowsTheInvalidViewWhoseButtonGoesBack() {
        TestApp.grantStorage()
        val activity = startMain()
        TestApp.nav(activity).navigate(R.id.fdbf, bundleOf("filepath" to Uri.fromFile(TestApp.dbf(5, version = 0x7F)).toString()))
        TestApp.settle()
        assertEquals(View.VISIBLE, screen(activity).invalidView.visibility)
        assertEquals(View.GONE, screen(activity).contentView.visibility)
        screen(activity).backButton.performClick()
        assertEquals(R.id.fhome, TestApp.nav(activity).currentDestination!!.id)
    }

    @Test
    fun missingFilePathIsShownInASnackbar() {
        TestApp.grantStorage()
        val activity = startMain()
        // The expected text is what toString() gives for a NullPointerException without a message.
        TestApp.nav(activity).navigate(R.id.fdbf, bundleOf("filepath" to null))
        TestApp.settle()
        assertEquals("java.lang.NullPointerException", activity.findViewById<TextView>(R.id.snackbar_text).text.toString())
    }

    @Test
    fun tappingAPageOpensTheViewerWithThatRecord() {
        val file = TestApp.dbf(450)
        val activity = open(file)
        val grid = screen(activity).recyclerView
        // Measuring and laying out the grid makes RecyclerView create its child views; child 1 is
        // the second page, records 201 to 400.
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 2000)
        grid.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ValnoRexActivity::class.java.name, started.component!!.className)
        assertEquals(DBFRecord(Uri.fromFile(file).toString(), 450, 201, 400), started.getSerializableExtra("dbf_record"))
    }

    @Test(expected = DBFException::class)
    fun truncatedHeaderIsRefused() {
        // Only the first 40 bytes are kept, and the reader must throw DBFException for them.
        DbfFile.read(TestApp.dbf(2).readBytes().copyOf(40).inputStream())
    }

    @Test
    fun notADbfFileHasNoVersion() {
        assertNull(DbfFile.read(TestApp.dbf(2, version = 0x7F).inputStream()).version)
    }
}
