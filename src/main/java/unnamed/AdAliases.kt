package unnamed

/** AdManager's names for the graph's classes (bindings 28, 26's consent manager, 6). */
typealias InitializationState = InitState
typealias ConsentForm2 = ConsentManager
typealias CoroutineDispatchers = AppConfig

/** The episode-ad token request as AdManager names it. */
typealias EpisodeAdRequest = EpisodeAdInitRequest
