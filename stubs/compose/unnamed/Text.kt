// Stand-in for Compose's Text as the Java-form code calls it (explicit composer, changed flags and a defaults mask): a Text node with its string.
package unnamed

import unnamed.expandableText as expandableTextOf

/** Text composables under the names the code calls them by; the style arguments are kept by nobody, as nothing is drawn. */
open class Text {
    companion object {
        /** The expandable text (UiComponentNames' expandableText), for Java callers. */
        @JvmStatic fun expandableText(modifier: Modifier3, onExpand: Function0<Unit>?, readMore: String, style: Any?, text: String, maxLines: Int,
                                      linkStyle: SpanLook, color: Long, composer: Composer, changed: Int) =
            expandableTextOf(modifier, onExpand, readMore, style, text, maxLines, linkStyle, color, composer, changed)
        /** (text, modifier, color, textAlign, overflow, maxLines, minLines, style, composer, changed, defaults); bit 2 of defaults: no modifier. */
        @JvmStatic fun label(text: String, modifier: Modifier3?, color: Long, textAlign: Any?, overflow: Int, maxLines: Int, minLines: Int,
                             style: Any?, composer: Composer, changed: Int, defaults: Int) {
            composer.startRestartGroup(-1181131217)
            // Only the text and modifier reach material3's Text here, so color, alignment,
            // overflow, line limits and style are ignored, unlike Compose's Text, which applies
            // each of them.
            androidx.compose.material3.Text(text, if (defaults and 2 != 0) Modifier3 else modifier ?: Modifier3)
            composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
                label(text, modifier, color, textAlign, overflow, maxLines, minLines, style, c as Composer, changed or 1, defaults)
            }
        }
        @JvmStatic fun Text(text: String, modifier: Modifier3?, color: Long, textAlign: Any?, overflow: Int, maxLines: Int, minLines: Int,
                            style: Any?, composer: Composer, changed: Int, defaults: Int) =
            label(text, modifier, color, textAlign, overflow, maxLines, minLines, style, composer, changed, defaults)
        @JvmStatic fun render(text: String, modifier: Modifier3?, color: Long, textAlign: Any?, overflow: Int, maxLines: Int, minLines: Int,
                              style: Any?, composer: Composer, changed: Int, defaults: Int) =
            label(text, modifier, color, textAlign, overflow, maxLines, minLines, style, composer, changed, defaults)
        @JvmStatic fun show(text: String, modifier: Modifier3?, color: Long, textAlign: Any?, overflow: Int, maxLines: Int, minLines: Int,
                            style: Any?, composer: Composer, changed: Int, defaults: Int) =
            label(text, modifier, color, textAlign, overflow, maxLines, minLines, style, composer, changed, defaults)
        @JvmStatic fun plainText(text: String, modifier: Modifier3?, color: Long, textAlign: Any?, overflow: Int, maxLines: Int, minLines: Int,
                                 style: Any?, composer: Composer, changed: Int, defaults: Int) =
            label(text, modifier, color, textAlign, overflow, maxLines, minLines, style, composer, changed, defaults)
        @JvmStatic fun text(text: String, modifier: Modifier3?, color: Long, textAlign: Any?, overflow: Int, maxLines: Int, minLines: Int,
                            style: Any?, composer: Composer, changed: Int, defaults: Int) =
            label(text, modifier, color, textAlign, overflow, maxLines, minLines, style, composer, changed, defaults)
        @JvmStatic fun Label(text: String, modifier: Modifier3?, color: Long, textAlign: Any?, overflow: Int, maxLines: Int, minLines: Int,
                             style: Any?, composer: Composer, changed: Int, defaults: Int) =
            label(text, modifier, color, textAlign, overflow, maxLines, minLines, style, composer, changed, defaults)

        /**
         * The full form: (text, modifier, color, fontSize, letterSpacing, fontStyle, fontFamily, lineHeight, overflow, softWrap,
         * maxLines, minLines, style, composer, changed, changed1, defaults); bit 2 of defaults: no modifier.
         */
        @JvmStatic fun text(text: String, modifier: Modifier3?, color: Long, fontSize: Long, letterSpacing: Long, fontStyle: Any?, fontFamily: Any?,
                            lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
                            composer: Composer, changed: Int, changed1: Int, defaults: Int) =
            label(text, modifier, color, null, overflow, maxLines, minLines, style, composer, changed, defaults and 2)
        /**
         * The full forms also drop font size, letter spacing, font style and family, line height
         * and soft wrap, which Compose's Text applies, and pass a null alignment.
         */
        @JvmStatic fun render(text: String, modifier: Modifier3?, color: Long, fontSize: Long, letterSpacing: Long, fontStyle: Any?, fontFamily: Any?,
                              lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
                              composer: Composer, changed: Int, changed1: Int, defaults: Int) =
            text(text, modifier, color, fontSize, letterSpacing, fontStyle, fontFamily, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
        @JvmStatic fun label(text: String, modifier: Modifier3?, color: Long, fontSize: Long, letterSpacing: Long, fontStyle: Any?, fontFamily: Any?,
                             lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
                             composer: Composer, changed: Int, changed1: Int, defaults: Int) =
            text(text, modifier, color, fontSize, letterSpacing, fontStyle, fontFamily, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
        @JvmStatic fun debugButton(text: String, modifier: Modifier3?, color: Long, fontSize: Long, letterSpacing: Long, fontStyle: Any?, fontFamily: Any?,
                                   lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
                                   composer: Composer, changed: Int, changed1: Int, defaults: Int) =
            text(text, modifier, color, fontSize, letterSpacing, fontStyle, fontFamily, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
    }
}

/** The Java code's other names of Text. */
class DebugButton : Text()
class StyledText : Text()

typealias Texts = Text.Companion
typealias TextWidgets = Text.Companion
typealias TextViews = Text.Companion
