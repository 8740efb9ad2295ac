// Stand-in for androidx.emoji2's EditText helper parts (text watcher, editable factory): they keep the text as typed and replace no emoji.
package unnamed

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.widget.EditText

typealias InputField = EditText

/** Watches a field's text; emoji are not replaced here, so the text stays as typed. */
class InputWatcher(@JvmField val field: EditText) : TextWatcher {
    @JvmField
    var enabled = true

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}

/** The editable factory shared by all fields: a plain spannable builder. */
class WatcherEditableFactory : Editable.Factory() {
    override fun newEditable(source: CharSequence?): Editable = SpannableStringBuilder(source ?: "")

    companion object {
        @JvmField
        val LOCK = Any()

        @Volatile
        @JvmField
        var instance: WatcherEditableFactory? = null

        @JvmField
        var watcherClass: Class<*>? = null
    }
}
