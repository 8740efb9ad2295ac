package analytics

/** The app's analytics, as the view models reach it. */
typealias AnalyticsRepository = unnamed.AnalyticsLogger
