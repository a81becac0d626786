package dbf

import com.linuxense.javadbf.DBFReader
import java.io.BufferedInputStream
import java.io.InputStream

/**
 * The app's DBF validator and reader. The header's first byte names the DBF version; JavaDBF
 * reads the rest of the header and the records.
 */
class DbfFile private constructor(val version: String?, private val reader: DBFReader?) {

    /** The header's record count, or 0 when the file is not a DBF file. */
    val records: Int get() = reader?.recordCount ?: 0

    /** The field names, in the order of each row's values. */
    val fields: List<String> get() = reader?.let { r -> (0 until r.fieldCount).map { r.getField(it).name } } ?: emptyList()

    /**
     * The rows numbered [min] to [max], counted from 1, as text. Reading goes forward only, so
     * this is called once per file.
     */
    fun rows(min: Int, max: Int): List<List<String>> {
        val reader = reader ?: return emptyList()
        reader.skipRecords(min - 1)
        return (min..max).mapNotNull { reader.nextRecord()?.map { value -> value?.toString() ?: "" } }
    }

    companion object {
        private val VERSIONS = mapOf(
            0x02 to "FoxBASE", 0x03 to "dBASE III", 0x04 to "dBASE IV", 0x05 to "dBASE V",
            0x30 to "Visual FoxPro", 0x31 to "Visual FoxPro", 0x32 to "Visual FoxPro",
            0x43 to "dBASE IV SQL", 0x63 to "dBASE IV SQL", 0x83 to "dBASE III (memo)",
            0x8B to "dBASE IV (memo)", 0xCB to "dBASE IV SQL (memo)", 0xF5 to "FoxPro (memo)",
            0xFB to "FoxBASE"
        )

        /**
         * Reads the header. An unknown version byte gives a null version and no records; a header
         * cut short throws JavaDBF's DBFException.
         */
        @JvmStatic
        fun read(stream: InputStream): DbfFile {
            val input = BufferedInputStream(stream)
            input.mark(1)
            val version = VERSIONS[input.read()]
            input.reset()
            return DbfFile(version, version?.let { DBFReader(input) })
        }
    }
}
