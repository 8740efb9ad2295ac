package unnamed

/*
 * The actor screen's action handler (DispatchLambda kind 0, which ActorScreens.actorStateContent remembers) under the
 * names it gives its parts: the screen's close callback, its text callback, the actor view model with its state and
 * actions, and the movie opener that gets a SelectionRequest.
 */

/** Closes the screen (the route's navigate-up). */
typealias CloseHandler = Function0<*>

/** Gets the text of a text action. */
typealias TextEventCallback = Function1<TextEvent, *>

/** The text that a text action carries, as the screen's text callback gets it. */
data class TextEvent(val text: String)

typealias ActionsViewModel = ActorViewModel
typealias UiAction = ActorScreenAction
typealias ActionsUiState = ActorState

/** Close the screen: only the close callback runs. */
object CloseScreen : ActorScreenAction

/** An action with text: the text callback gets it, then the view model. */
data class TextAction(val text: String) : ActorScreenAction

/** A movie of the actor chosen by its id: opened with the actor's movies once the actor is loaded. */
data class SelectAction(val value: String) : ActorScreenAction

/** What the movie opener gets: the actor's id, the actor's movies and the id of the movie chosen. */
data class SelectionRequest(val id: String, val options: List<Any?>, val value: String)

/** The loaded actor that a choice is made from: the actor's id and movies (null until they are loaded). */
class PendingSelection(val id: String, val options: List<Any?>?)

/** The actor a choice is made from, or null while none is loaded. */
val ActorState.pending: PendingSelection?
    get() = actor?.let { PendingSelection(it.id, movies) }
