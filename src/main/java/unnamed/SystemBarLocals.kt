package unnamed

/** What the bars drawn over a screen take of it: [bottom], the height (dp) that the bottom bar covers. */
class SystemBarInfo(@JvmField val bottom: Float)

/** The bars over the current screen: none until a screen with a bottom bar provides its height. */
object SystemBarLocals {
    @JvmField val LOCAL = CompositionLocal { SystemBarInfo(0.0f) }
}
