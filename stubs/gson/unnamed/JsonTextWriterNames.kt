// Stand-in for Gson's JSON writing under the merged code's names: the writer settings and a writer that puts one value as JSON text on a Writer (Gson's JsonWriter and type adapters do the work).
package unnamed

import com.google.gson.FormattingStyle
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonWriter
import java.io.Writer

/** How JSON text is written: indent (empty: compact), line separator, HTML escaping and leniency. */
class JsonWriterConfig(
    @JvmField val indent: String,
    @JvmField val lineSeparator: String,
    @JvmField val escapeHtml: Boolean,
    @JvmField val lenient: Boolean,
)

/** Writes values as JSON text to [out] with the given settings. */
class JsonTextWriter(
    @JvmField val out: Writer,
    indent: String,
    lineSeparator: String,
    escapeHtml: Boolean,
    lenient: Boolean,
) {
    private val writer = JsonWriter(out)
    private val gson = Gson()

    init {
        writer.setFormattingStyle(
            if (indent.isEmpty()) FormattingStyle.COMPACT else FormattingStyle.PRETTY.withIndent(indent).withNewline(lineSeparator)
        )
        writer.setHtmlSafe(escapeHtml)
        @Suppress("DEPRECATION")
        writer.setLenient(lenient)
        writer.serializeNulls = true
    }

    fun writeValue(value: Any?) {
        if (value == null) {
            writer.nullValue()
        } else {
            @Suppress("UNCHECKED_CAST")
            (gson.getAdapter(value.javaClass) as TypeAdapter<Any>).write(writer, value)
        }
    }

    /** Ends the text: everything written so far goes to [out]. */
    fun finish() {
        writer.flush()
    }
}
