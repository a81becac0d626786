package files

/**
 * File names from paths and URIs.
 */
object FileNameUtils {

    /** The last segment of a path or URI: the text after its last '/'. */
    @JvmStatic
    fun getFileName(path: String?): String = path?.substringAfterLast('/') ?: ""
}
