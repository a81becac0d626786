package async

import android.webkit.WebViewClient

/**
 * What the viewer's task fragment reports to its activity.
 */
interface TaskCallback {
    fun onEvent(vararg values: String)

    fun onTaskFinished()

    fun prepareWebView(webViewClient: WebViewClient)

    fun showToast(str: String)
}
