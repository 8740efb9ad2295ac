package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The app's pieces that ContentLambda's cases build or read and that no file holds: a node's size
 * callback (case 6), a sheet's drag end (22), the player's seek bar (24), a content node's mode (12)
 * and the option lists of cases 27 and the default branch.
 */

/** Remembered callbacks by kind; 0 (case 6) writes the value it is handed (the node's size) into [state]. */
class StateUpdateLambda(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            state.value = value
            Unit
        }
        else -> throw IllegalStateException("No callback of kind $kind")
    }
}

/**
 * A sheet's drag ended ([offset] px, down positive): case 22 launches it. A drag down hides the
 * sheet, any other settles it partly expanded. [entry] is the sheet's destination.
 */
class SheetScrollTask(
    private val offset: Float,
    private val sheet: SheetController,
    private val entry: NavBackStackEntry,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (offset > 0f) sheet.position.value = SheetPosition.Hidden else sheet.partialExpand()
    }
}

/** Where the player seeks ([seekTo] takes the position the seek bar let go at), and whether the user is dragging its seek bar. */
class PlaybackState(@JvmField val seekTo: Function1<Any?, Any?>) {
    @JvmField var dragging = false
}

/**
 * Parameterless callbacks by kind; 29 (case 24) marks the start of a seek bar drag on its PlaybackState ([first]);
 * 19 gives the input method manager of the view a TypedHolder (kind 0) holds.
 */
class DispatchFunction0(@JvmField val first: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        19 -> ((first as TypedHolder).first as android.view.View).context
            .getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        29 -> {
            (first as PlaybackState).dragging = true
            Unit
        }
        else -> throw IllegalStateException("No callback of kind $kind")
    }
}

/** The player's seek bar (case 24's content): the progress, a tap that starts a drag, and the position a drag stops at. */
object SeekBars {
    @JvmStatic fun seekBar(progress: PlaybackProgress?, onSeekStop: Function1<Any?, Any?>, onSeekStart: Function0<*>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1745001124)
        val position = progress?.position ?: 0L
        val duration = progress?.duration ?: 0L
        Row {
            TextButton(onClick = { onSeekStart.invoke() }) { Text("$position / $duration") }
            TextButton(onClick = { onSeekStop.invoke(position) }) { Text("Seek") }
        }
        composer.endGroup(false)
    }
}

/** How a content node (case 12) is shown. */
class DisplayMode

/** The modifier element that carries a content node's [mode] (case 12). */
data class ModeModifier(@JvmField val mode: DisplayMode) : Modifier3.Element

/** A list of options and the selected one (case 27). */
class SelectionModel(@JvmField val options: List<*>, @JvmField val selected: Any?)

/** The player's tracks to choose from and the selected one (the default branch). */
class TrackSelection(@JvmField val options: List<*>, @JvmField val selected: Any?)
