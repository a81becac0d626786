@file:JvmName("SnackbarUtils")

package utils

import android.view.View
import com.google.android.material.snackbar.Snackbar

fun makeSnackbar(view: View, text: CharSequence, duration: Int): Snackbar = Snackbar.make(view, text, duration)

/**
 * Shows text in a snackbar found from view and kept above anchor.
 */
@JvmName("show")
fun showSnackbar(view: View, anchor: View, text: CharSequence, duration: Int) {
    makeSnackbar(view, text, duration).setAnchorView(anchor).show()
}
