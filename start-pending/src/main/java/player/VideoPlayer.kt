package player

typealias VideoPlayer = unnamed.VideoPlayer
