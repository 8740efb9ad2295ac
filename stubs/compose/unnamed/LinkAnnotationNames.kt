// Stand-in for Compose text's link annotation types, with only what ClickableLinkAnnotation.kt uses.
package unnamed

/** A link annotation: its click listener and its style. */
abstract class pf4 {
    abstract fun a(): t40?

    abstract fun b(): st7?
}

/** The style applied to a link. */
class st7

/** Listener triggered when a link is clicked. */
interface t40
