package unnamed

/** The app's shapes as the composition provides them (LocalAppShapes), for Java callers. */
object AppShapesLocal {
    @JvmStatic fun currentShapes(composer: Composer): AppShapes = composer.consume(LocalAppShapes) as AppShapes
}

/**
 * Top bar action blocks by kind: (row scope, composer, changed). 2: ButtonContentLambda's gradient bar's action, a toggle
 * shown checked or not; tapping it sends NavigationEvents.SECOND to the screen's events (its navigation icon sends FIRST).
 */
class FlagLambda(@JvmField val checked: Boolean, @JvmField val onEvent: Function1<Any?, *>, @JvmField val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            2 -> androidx.compose.material3.IconButton({ onEvent.invoke(NavigationEvents.SECOND) }) {
                androidx.compose.material3.Icon(null, if (checked) "Checked" else "Not checked")
            }
            else -> throw IllegalStateException("No action block of kind $kind")
        }
        return Unit
    }
}
