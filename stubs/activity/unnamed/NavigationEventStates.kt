// Stand-in for androidx.navigationevent's back-gesture state, as the app's InProgressState.kt extends it: the
// states' base (under the name `MiscUtils` that file gives it) and the back event that an in-progress state keeps. The
// stand-in's dispatcher hands on whole back events only (no gesture progress), so nothing makes these states.
package unnamed

/** The base of the back-gesture states (idle, in progress). */
abstract class MiscUtils

/** One back-gesture event, as an in-progress state keeps it. */
class ProgressEvent
