package helpers

import android.net.Uri

/**
 * Content URIs (API 29+) carry the document path encoded, as in "primary%3ADownload%2Fdata.dbf":
 * decoded, with the volume's ':' as a separator, the file name is the last segment again.
 */
object FileNameCompat {

    @JvmStatic
    fun normalize(path: String?): String = Uri.decode(path ?: "").replace(':', '/')
}
