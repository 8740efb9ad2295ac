package unnamed

/** The state of a watching-bonus level; a value the app does not know reads as OTHER. */
enum class LevelStatus(@JvmField val value: String) {
    LOCKED("locked"),
    AVAILABLE("available"),
    CLAIMED("claimed"),
    OTHER("other"),
}
