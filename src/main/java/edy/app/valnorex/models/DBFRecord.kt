/*
 * Serializable value holding a path, a record count, and min and max values.
 */
package edy.app.valnorex.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DBFRecord(val path: String, val records: Int, val min: Int, val max: Int) : Serializable
