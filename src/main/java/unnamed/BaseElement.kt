package unnamed

/** An element with a name (PositionedBadge is one); [self] gives the element as its own type. */
abstract class BaseElement(@JvmField val name: String, @JvmField val flag: Boolean) {
    abstract fun self(): BaseElement
}

/** An element's status; it starts unknown. */
enum class Status2 { UNKNOWN }

/** An element's style; nothing reads a member of it. */
interface Style

/** The corner a badge sits in. */
enum class Corner { TOP_RIGHT }
