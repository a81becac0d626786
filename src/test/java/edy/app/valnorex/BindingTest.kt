/*
 * Inflates fragment and item layouts through DataBindingUtil and checks that each generated
 * binding exposes the views the screens use. It then binds an AppViewModel holding a DBFModel to
 * the DBF file layout and checks the formatted texts. Inflation uses the app's theme and no
 * parent, so no activity is needed.
 */
package edy.app.valnorex

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.SavedStateHandle
import app.databinding.ContentViewerBinding
import app.databinding.DbfFileBinding
import app.databinding.DbfSummaryBinding
import app.databinding.DbfVersionBinding
import app.databinding.FragmentAboutBinding
import app.databinding.RecordItemBinding
import app.databinding.WebViewBinding
import app.viewmodel.AppViewModel
import edy.app.valnorex.TestApp.app
import edy.app.valnorex.models.DBFModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The activity layouts (they hold the navigation host) are bound in the screen tests. */
@RunWith(RobolectricTestRunner::class)
class BindingTest {

    private val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))

    /**
     * The binding type is chosen by the caller, so a type argument that doesn't match the layout's
     * generated binding fails with ClassCastException where the result is used.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(inflater, layout, null, false)

    @Test
    fun layoutsInflateIntoTheirBindingsWithTheirViews() {
        inflate<ContentViewerBinding>(R.layout.content_viewer).run { listOf(ads, webView, loadingView).forEach(::assertNotNull) }
        inflate<FragmentAboutBinding>(R.layout.fragment_about).run { assertNotNull(root) }
        inflate<DbfVersionBinding>(R.layout.fragment_home).run { listOf(titleView, actionButton).forEach(::assertNotNull) }
        inflate<WebViewBinding>(R.layout.fragment_legal).run { assertNotNull(webView) }
        inflate<DbfSummaryBinding>(R.layout.fragment_permission).run { listOf(titleView, actionButton, container).forEach(::assertNotNull) }
        inflate<RecordItemBinding>(R.layout.item_record).run { listOf(rootLayout, summaryView).forEach(::assertNotNull) }
        inflate<DbfFileBinding>(R.layout.fragment_dbf).run {
            listOf(backButton, contentView, loadingText, invalidView, progressBar, pagesCard, recyclerView).forEach(::assertNotNull)
        }
        // Reads the generated mapper directly: the fragment_dbf layout tag maps to its layout id,
        // and BR id 3 names the viewModel variable that the next test sets.
        val mapper = edy.app.valnorex.DataBinderMapperImpl()
        assertEquals(R.layout.fragment_dbf, mapper.getLayoutId("layout/fragment_dbf_0"))
        assertEquals("viewModel", mapper.convertBrIdToString(3))
    }

    @Test
    fun dbfFileBindingShowsTheModel() {
        val binding = inflate<DbfFileBinding>(R.layout.fragment_dbf)
        val viewModel = AppViewModel(SavedStateHandle())
        viewModel.updateModel(DBFModel().apply { version = "dBASE IV"; records = 7; filename = "a.dbf" })
        // The model is updated before the view model is bound. executePendingBindings then applies
        // the bindings at once instead of on the next frame; without it, the text views would
        // still show layout defaults.
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        assertEquals(listOf("File: a.dbf", "Version: dBASE IV", "Records: 7"),
            listOf(binding.selectedView, binding.versionView, binding.recordsView).map { it.text.toString() })
    }
}
