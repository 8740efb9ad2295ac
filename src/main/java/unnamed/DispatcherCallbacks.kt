package unnamed

/** What opens the search screen from the discover screen (its host's callback). */
typealias OpenSearchAction = Function0<Unit>

/** A boolean parameter of an analytics event. */
typealias BooleanValue = BooleanParam
