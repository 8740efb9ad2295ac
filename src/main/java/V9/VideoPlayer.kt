package V9

import kotlinx.coroutines.flow.Flow

/**
 * The app's video player as the shorts reach it: [playerCache] tells which media it holds ready,
 * by media id.
 */
interface VideoPlayer {
    val playerCache: Flow<Set<String>>
}
