package tracking

import unnamed.AnalyticsLogger

/** What a view model tracks: its screens, clicks and events go to [analytics]. */
class AuthTracker(@JvmField val analytics: AnalyticsLogger)
