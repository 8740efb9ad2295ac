// Stand-in for Compose's material widgets as the Java-form code calls them (explicit composer and changed flags).
package unnamed

/** Icon buttons. */
object NavButtons {
    /** An icon button: tapping it runs onClick while enabled; the description names it. Bit 8 of defaults: no modifier given. */
    @JvmStatic fun iconButton(onClick: () -> Unit, icon: VectorIcon, description: String?, modifier: Modifier3?, enabled: Boolean,
                              composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(-1216345321)
        val mod = if (defaults and 8 != 0) Modifier3 else modifier ?: Modifier3
        androidx.compose.material3.IconButton(onClick, mod, enabled) {
            androidx.compose.material3.Icon(icon, description)
        }
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
            iconButton(onClick, icon, description, modifier, enabled, c as Composer, changed or 1, defaults)
        }
    }
}

/** Shared holders of the Compose code: icons built once, and state. */
object SharedUtils {
    @JvmField var cachedIconM: VectorIcon? = null
    @JvmField var cachedIconN: VectorIcon? = null

    @JvmStatic fun <T> mutableStateOf(value: T): SnapshotState<T> = SnapshotState(value)
}
