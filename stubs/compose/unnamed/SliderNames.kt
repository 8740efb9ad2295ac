// Stand-in for Material 3's slider pieces (SliderState, SliderColors, SliderDefaults.colors and Track) and the linear progress
// indicator as the Java-form code calls them: each emits a node that names its progress; nothing is measured or drawn.
package unnamed

/** A slider's position, 0 to 1. */
class SliderState(@JvmField var value: Float = 0f)

/** The slider's colours: thumb, active track (up to the thumb) and inactive track (after it). */
class SliderColors(@JvmField val thumbColor: Long, @JvmField val activeTrackColor: Long, @JvmField val inactiveTrackColor: Long)

object SliderDefaults {
    /**
     * (thumb, activeTrack, inactiveTrack, composer, defaults); the defaults bits are the real ten-argument ones: bit 0 the
     * thumb, bit 1 the active track, bit 3 the inactive track left out (the theme's primary, primary, surfaceVariant).
     */
    @JvmStatic fun colors(thumb: Long, activeTrack: Long, inactiveTrack: Long, composer: Composer, defaults: Int): SliderColors {
        val scheme = composer.consume(AppTheme.colors) as Dimens2
        return SliderColors(if (defaults and 1 != 0) scheme.primary else thumb, if (defaults and 2 != 0) scheme.primary else activeTrack,
            if (defaults and 8 != 0) scheme.surfaceVariant else inactiveTrack)
    }

    /**
     * Track: (state, modifier, enabled, colors, drawStopIndicator, drawTick, thumbTrackGapSize, trackInsideCornerSize, composer,
     * changed, defaults): a "SliderTrack" node named by the state's position.
     */
    fun b(state: SliderState, modifier: Modifier3?, enabled: Boolean, colors: SliderColors?, drawStopIndicator: Function2<*, *, *>?,
          drawTick: Any?, thumbTrackGapSize: Float, trackInsideCornerSize: Float, composer: Composer, changed: Int, defaults: Int) =
        emitNode("SliderTrack", (modifier ?: Modifier3) then SemanticsElement(description = "${Math.round(state.value * 100)}%"))
}

object ProgressIndicators {
    /** LinearProgressIndicator with a fixed progress (0 to 1): (progress, changed, color, composer, modifier). */
    @JvmStatic fun linearProgress(progress: Float, changed: Int, color: Long, composer: Composer, modifier: Modifier3?) =
        emitNode("LinearProgressIndicator", (modifier ?: Modifier3) then SemanticsElement(description = "${Math.round(progress * 100)}%"))
}
