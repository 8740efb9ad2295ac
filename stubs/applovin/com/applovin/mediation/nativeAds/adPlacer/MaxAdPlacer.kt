// Stand-in for AppLovin MAX: places native ads among a list's items; it keeps the positions it filled.
package com.applovin.mediation.nativeAds.adPlacer

class MaxAdPlacer {
    private val filledPositions = sortedSetOf<Int>()

    fun fill(position: Int) = synchronized(filledPositions) { filledPositions.add(position) }

    companion object {
        /** Clears the placed ads. */
        @JvmStatic
        fun c(placer: MaxAdPlacer) {
            synchronized(placer.filledPositions) { placer.filledPositions.clear() }
        }
    }
}
