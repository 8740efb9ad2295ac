// Stand-in for Compose's top app bar scroll behaviour, nested scrolling and gradient brushes, under the names the actor screen (ActorScreens) and the reward row (RewardUi) call them by: nothing is measured or scrolled.
package unnamed

/** Brush.Companion's gradients. */
object Gradients {
    @JvmStatic fun vertical(colors: List<*>): Brush = Brush.verticalGradient(colors)
    @JvmStatic fun horizontal(colors: List<*>): Brush = Brush.horizontalGradient(colors)
}

/** A top app bar's scroll behaviour: the bar's state and the nested scroll connection the scrolling content reports to. */
class TopBarScrollBehavior(@JvmField val nestedScrollConnection: Any?)

/** The modifier that takes part in nested scrolling: the connection told of the scrolls of the content below it. */
data class NestedScrollElement(val connection: Any?, val dispatcher: Any?) : Modifier3.Element

object NestedScrolls {
    @JvmStatic fun nestedScroll(modifier: Modifier3, connection: Any?, dispatcher: Any?): Modifier3 = modifier then NestedScrollElement(connection, dispatcher)
}
