package unnamed

/** What the activity is given to know the activity in front: the app's current-activity holder. */
typealias ActivityDependency = ActivityHolder
