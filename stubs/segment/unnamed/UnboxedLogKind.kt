// R8's helpers as LogMessage.kt (a copy of Segment analytics-kotlin's log message) calls them, on the served
// library's LogKind: R8 unboxed the message's kind to an int, the constant's ordinal + 1 (0 stands for null).
package unnamed

import com.segment.analytics.kotlin.core.platform.plugins.logger.LogKind

/** The ordinal of an unboxed enum constant (what its hashCode became). */
fun q19.x(unboxed: Int): Int = unboxed - 1

/** The text of an unboxed LogKind, as the boxed constant's toString gives it. */
fun hl1.x(unboxed: Int): String = LogKind.values()[unboxed - 1].toString()

/** One step of a data class's hashCode: the text's hash added to [hash], times [factor]. */
fun yr8.a(hash: Int, factor: Int, text: String?): Int = (hash + (text?.hashCode() ?: 0)) * factor
