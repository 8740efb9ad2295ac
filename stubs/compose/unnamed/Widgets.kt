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
    /** No style: a divider drawn plain. */
    @JvmField val none: Any? = null

    /** A sign-in screen's footer (ComposeLambdaWrapper 2) as its restart calls it; what it shows is not known: it composes nothing. */
    @JvmStatic fun renderSignInFooter(onAction: Function1<*, *>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1020381117)
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? -> renderSignInFooter(onAction, c as Composer, changed or 1) }
    }

    /**
     * A countdown to until, as hours:minutes:seconds; onEnd runs once it reaches zero: (until, onEnd, modifier, composer,
     * changed, defaults). ComposeRecomposeLambda kind 2 composes it again.
     */
    @JvmStatic fun renderCountdown(until: java.time.Instant, onEnd: Function0<*>, modifier: Modifier3?, composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(-1745001017)
        val format: (Any?) -> String = { millis ->
            val seconds = (millis as Long) / 1000
            String.format(java.util.Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        }
        CountdownText.render(until, onEnd, format, modifier, null, UiHelpers.DEFAULT_STYLE, composer, 0, 0)
        composer.endRestartGroup()?.updateBlock = ComposeRecomposeLambda(until, onEnd, modifier, changed, defaults, 2)
    }

    @JvmField var cachedIconM: VectorIcon? = null
    @JvmField var cachedIconN: VectorIcon? = null

    @JvmStatic fun <T> mutableStateOf(value: T): SnapshotState<T> = SnapshotState(value)

    /** collectAsState: the flow's latest value as state. */
    @JvmStatic fun rememberStateFlow(flow: kotlinx.coroutines.flow.StateFlow<Any?>, composer: Composer) = StateCollectors.collect(flow, composer)

    // Colour science of the material colour utilities (CAM16 viewing conditions).
    /** The D65 white point in XYZ. */
    @JvmField val WHITE_POINT = floatArrayOf(95.047f, 100.0f, 108.883f)
    /** CAM16's matrix from XYZ to its RGB cone space. */
    @JvmField val XYZ_TO_RGB = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.002079f, 0.048952f, 0.953127f),
    )
    /** The relative luminance Y (0 to 100) of L* 50, the mid-grey background of the default viewing conditions. */
    @JvmStatic fun getLabEpsilonCube(): Float {
        val fy = (50f + 16f) / 116f
        val cube = fy * fy * fy
        return 100f * if (cube > 216f / 24389f) cube else (116f * fy - 16f) / (24389f / 27f)
    }
}
