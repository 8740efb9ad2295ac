// Stand-in for Compose's spline-based fling decay under the decompiled code's names: how far and how long a fling runs from its start velocity, on the friction and deceleration of FlingConstants.
package unnamed

/** A fling worked out from its start velocity: distance (px, unsigned) and duration (ms). */
class FlingInfo(@JvmField val initialVelocity: Float, @JvmField val distance: Float, @JvmField val duration: Long)

/** The share of a fling's distance covered, and its velocity relative to the mean, at a point of its time. */
class FlingPoint(@JvmField val distanceCoefficient: Float, @JvmField val velocityCoefficient: Float)

object FlingSpline {
    /**
     * The fling curve at progress (0..1 of its duration): a decelerating curve whose covered share
     * is 1 - (1 - t)^3, so the velocity falls from three times the mean to 0.
     */
    @JvmStatic fun at(progress: Float): FlingPoint {
        val t = progress.coerceIn(0f, 1f)
        val rest = 1f - t
        return FlingPoint(1f - rest * rest * rest, 3f * rest * rest)
    }
}

object FlingDefaults {
    @JvmField val FRICTION: Float = FlingConstants.friction
}

/** Works out flings on a screen of the given density with the given friction. */
class FlingCalculator(@JvmField val friction: Float, density: ScreenDensity) {
    /** Pixels a unit of friction stands for on this screen (gravity in inches per s² at 160 dpi). */
    @JvmField val physicalCoefficient: Float = density.density * 386.0878f * 160.0f * 0.84f

    /** The log of how far velocity is above what friction stops at once; the fling's duration and distance follow from it. */
    fun splineDeceleration(velocity: Float): Double =
        Math.log(INFLEXION * Math.abs(velocity) / (friction * physicalCoefficient).toDouble())

    fun flingInfo(velocity: Float): FlingInfo {
        val deceleration = splineDeceleration(velocity)
        val rate = FlingConstants.decelerationRate
        val distance = Math.exp(rate / (rate - 1.0) * deceleration) * friction * physicalCoefficient
        val duration = (Math.exp(deceleration / (rate - 1.0)) * 1000.0).toLong()
        return FlingInfo(velocity, distance.toFloat(), duration)
    }

    companion object {
        private const val INFLEXION = 0.35
    }
}
