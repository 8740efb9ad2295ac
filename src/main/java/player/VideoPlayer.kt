package player

/** The app's one video player. */
typealias VideoPlayer = unnamed.VideoPlayer
