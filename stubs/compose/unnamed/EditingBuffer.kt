// Stand-in for Compose's text editing core: the buffer that IME edit commands change (text, selection, composition) and the commands MiscUtils sends.
package unnamed

/** An edit that an input method asks for, applied to the editing buffer. */
interface EditCommand {
    fun apply(buffer: EditingBuffer)
}

/** Takes an edit command to apply. */
fun interface CommandSink {
    fun invoke(command: EditCommand)
}

/** The text being edited, as characters that can be replaced in place. */
class TextBuffer(initial: String) : CharSequence {
    private val chars = StringBuilder(initial)

    override val length: Int get() = chars.length
    override fun get(index: Int): Char = chars[index]
    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = chars.subSequence(startIndex, endIndex)

    fun replace(start: Int, end: Int, text: String) {
        chars.replace(start, end, text)
    }

    override fun toString() = chars.toString()
}

/** The text, its selection and the composition (-1 when there is none) that edit commands change. */
class EditingBuffer(text: String, selectionStart: Int, selectionEnd: Int) {
    @JvmField val gapBuffer = TextBuffer(text)
    @JvmField val text: TextBuffer = gapBuffer
    private var selStart = selectionStart
    private var selEnd = selectionEnd
    @JvmField var compositionStart = -1
    @JvmField var compositionEnd = -1

    fun getSelectionStart(): Int = selStart
    fun getSelectionEnd(): Int = selEnd
    fun getCompositionStart(): Int = compositionStart
    fun getCompositionEnd(): Int = compositionEnd

    /** Replaces start..end with text; the cursor goes after the new text and the composition ends. */
    fun replace(start: Int, end: Int, text: String) {
        val from = minOf(start, end)
        val to = maxOf(start, end)
        gapBuffer.replace(from, to, text)
        selStart = from + text.length
        selEnd = selStart
        compositionStart = -1
        compositionEnd = -1
    }

    /** Removes start..end, moving the selection and composition with the text. */
    fun delete(start: Int, end: Int) {
        val from = minOf(start, end)
        val to = maxOf(start, end)
        gapBuffer.replace(from, to, "")
        fun shift(offset: Int) = if (offset <= from) offset else if (offset >= to) offset - (to - from) else from
        selStart = shift(selStart)
        selEnd = shift(selEnd)
        if (compositionStart != -1) {
            compositionStart = shift(compositionStart)
            compositionEnd = shift(compositionEnd)
            if (compositionStart == compositionEnd) {
                compositionStart = -1
                compositionEnd = -1
            }
        }
    }

    fun setSelection(start: Int, end: Int) {
        require(start in 0..gapBuffer.length && end in 0..gapBuffer.length) { "selection ($start, $end) is out of bounds" }
        selStart = start
        selEnd = end
    }

    fun setComposition(start: Int, end: Int) {
        require(start in 0..gapBuffer.length && end in 0..gapBuffer.length && start < end) { "composition ($start, $end) is invalid" }
        compositionStart = start
        compositionEnd = end
    }

    /** The composition as a packed range, or null when there is none. */
    fun composition(): PriceUtils? =
        if (compositionStart == -1) null else PriceUtils(BlockingUtils.packRange(compositionStart, compositionEnd))

    override fun toString() = gapBuffer.toString()
}

/** Moves the selection, clamped to the text. */
data class SetSelectionCommand(val start: Int, val end: Int) : EditCommand {
    override fun apply(buffer: EditingBuffer) {
        val length = buffer.gapBuffer.length
        buffer.setSelection(start.coerceIn(0, length), end.coerceIn(0, length))
    }
}

/** Deletes lengthBeforeCursor characters before the selection and lengthAfterCursor after it. */
data class DeleteSurroundingCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditCommand {
    init {
        require(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0) {
            "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were $lengthBeforeCursor and $lengthAfterCursor respectively."
        }
    }

    override fun apply(buffer: EditingBuffer) {
        val end = buffer.getSelectionEnd()
        buffer.delete(end, minOf(end + lengthAfterCursor, buffer.gapBuffer.length))
        val start = buffer.getSelectionStart()
        buffer.delete(maxOf(0, start - lengthBeforeCursor), start)
    }
}

/** Several commands applied in order, as one. */
class CompoundEditCommand(@JvmField val commands: Array<EditCommand>) : EditCommand {
    override fun apply(buffer: EditingBuffer) {
        for (command in commands) command.apply(buffer)
    }

    override fun toString() = "CompoundEditCommand(${commands.joinToString()})"
}

/** The classes of code points that a word-boundary edit looks at. */
object CharClasses {
    @JvmStatic fun isSpacing(codePoint: Int): Boolean = Character.isWhitespace(codePoint) && codePoint != '\n'.code
    @JvmStatic fun isLineBreak(codePoint: Int): Boolean = codePoint == '\n'.code || codePoint == '\r'.code
    @JvmStatic fun isPunctuation(codePoint: Int): Boolean = when (Character.getType(codePoint).toByte()) {
        Character.CONNECTOR_PUNCTUATION, Character.DASH_PUNCTUATION, Character.START_PUNCTUATION, Character.END_PUNCTUATION,
        Character.INITIAL_QUOTE_PUNCTUATION, Character.FINAL_QUOTE_PUNCTUATION, Character.OTHER_PUNCTUATION -> true
        else -> false
    }
}

/** A styled string read as text. */
typealias AnnotatedText = StyledString
