// Stand-in for the string-template helpers of the Kotlin compiler's output, under the decompiled code's name.
package unnamed

object CommonHelpers {
    /** Appends value and the closing character, and gives the whole text. */
    @JvmStatic fun appendAndFinish(builder: StringBuilder, value: Float, end: Char): String = builder.append(value).append(end).toString()
}
