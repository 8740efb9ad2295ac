package unnamed

/** Owner of the navigation to an actor's details (navigateToActorDetails; the graph's reference does the navigation). */
object TypeResolver
