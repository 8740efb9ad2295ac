package unnamed

/** A page of the settings screen (SuspendTaskLambda kind 10 shows it as DialogState.page). */
interface ControllerState

/** A page that starts the screen's stack: it has no way back. */
interface QueueableTask : ControllerState
