/*
 * Inserts committed text into an editing buffer, replacing the active composition if there is one
 * and otherwise the selection, then collapses the selection to a cursor placed relative to the
 * inserted text.
 */
package unnamed

class CommitTextCommand(
    val text: ChargeResult,
    val newCursorPosition: Int
) : EditCommand {
    constructor(text: String, newCursorPosition: Int)
        : this(ChargeResult(text), newCursorPosition)

    override fun apply(buffer: EditingBuffer) {
        val compStart = buffer.getCompositionStart()
        if (compStart != -1) {
            buffer.replace(compStart, buffer.getCompositionEnd(), text.text)
        } else {
            buffer.replace(buffer.getSelectionStart(), buffer.getSelectionEnd(), text.text)
        }

        val cursor = if (buffer.getSelectionStart() == buffer.getSelectionEnd()) {
            buffer.getSelectionEnd()
        } else {
            -1
        }

        // Positive values count from the end of the text and others from its start: if cursor is
        // 10 and the text is "abc", 1 gives 10, 2 gives 11 and 0 gives 7.
        val newPos = if (newCursorPosition > 0) {
            cursor + newCursorPosition - 1
        } else {
            cursor + newCursorPosition - text.text.length
        }
        // Clamping keeps the offset inside the buffer, so offsets past either end land on that
        // end.
        val bufferCursorPos = newPos.coerceIn(0, buffer.gapBuffer.length)
        buffer.setSelection(bufferCursorPos, bufferCursorPos)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CommitTextCommand) return false

        // Only the text string and the cursor offset decide equality, and hashCode is built from
        // the same two values.
        if (text.text != other.text.text) return false
        if (newCursorPosition != other.newCursorPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String =
        "CommitTextCommand(text='${text.text}', newCursorPosition=$newCursorPosition)"
}
