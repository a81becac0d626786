package async

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.tools.async.ExecuteCoroutine
import com.google.gson.Gson
import dbf.DbfFile
import edy.app.valnorex.models.DBFRecord
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import settings.SettingsStore
import edy.app.tools.utils.AsyncCoroutine as CoroutineTask

/**
 * The viewer's task fragment. It reads the rows of the stored record's page off the main thread
 * and hands the activity a WebViewClient that gives the page those rows and reports
 * "KEY_WEBVIEW_FINISHED" once the page has finished. A file that cannot be read ends in a toast.
 */
class AsyncCoroutine(private var callback: TaskCallback? = null) : Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as TaskCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val json = SettingsStore.get(requireContext()).preferences.getString("KEY_MODEL_RECORDS", null)
        val record = Gson().fromJson(json, DBFRecord::class.java)
        val reader = RowsReader(requireContext().contentResolver)
        // Started through the main queue: a fragment restored after recreation is created inside
        // the new activity's onCreate, before its views exist, and a fast read would finish there.
        lifecycleScope.launch(Dispatchers.Main) { reader.ExecuteCoroutine(arrayOf(record)) }
    }

    private inner class RowsReader(private val resolver: ContentResolver) :
        CoroutineTask<DBFRecord, Unit, Result<String>>() {

        // The rows of the page as JSON: {"fields": [...], "rows": [[...], ...]}
        override fun BackgroundWork(vararg params: DBFRecord): Result<String> = runCatching {
            val record = params[0]
            val uri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) Uri.fromFile(File(record.path)) else Uri.parse(record.path)
            resolver.openInputStream(uri)!!.use { stream ->
                val dbf = DbfFile.read(stream)
                Gson().toJson(mapOf("fields" to dbf.fields, "rows" to dbf.rows(record.min, record.max)))
            }
        }

        override fun onPostExecute(result: Result<String>) {
            result.onSuccess { rows -> callback?.prepareWebView(RowsClient(rows)) }
                .onFailure { e -> callback?.showToast(e.message ?: e.toString()) }
            callback?.onTaskFinished()
        }
    }

    private inner class RowsClient(private val rows: String) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            view.evaluateJavascript("showRows($rows)", null)
            callback?.onEvent("KEY_WEBVIEW_FINISHED")
        }
    }
}
