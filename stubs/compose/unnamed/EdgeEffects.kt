// Stand-in for Compose foundation's edge-effect helpers: the platform EdgeEffect (stretch from API 31) and the older glow effect.
package unnamed

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect

object EdgeEffectCompat {
    /** A platform edge effect (a stretch effect from API 31). */
    @JvmStatic fun create(context: Context): EdgeEffect =
        if (Build.VERSION.SDK_INT >= 31) EdgeEffect(context, null) else EdgeEffect(context)

    /** How far the effect is stretched (0 before API 31). */
    @JvmStatic fun getDistance(effect: EdgeEffect): Float = if (Build.VERSION.SDK_INT >= 31) effect.distance else 0f
}

/** The glow edge effect of the platforms before API 31. */
class LegacyEdgeEffect(context: Context) : EdgeEffect(context)
