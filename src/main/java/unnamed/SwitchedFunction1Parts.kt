package unnamed

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/** A key's consumer; [owner] is what it works for (its key handle). */
class KeyConsumer(@JvmField val owner: Any)

/** A key's result: a fresh result per key, holding nothing yet. */
class KeyResult

/** Holds one value as a field (what a registry's sync holder hands out). */
class InstanceHolder(@JvmField val instance: Any?)

/** The push prompt's view model: [analytics] is where its answer is reported and kept. */
class NotificationPromptViewModel(@JvmField val analytics: AnalyticsContext)

/** A movie's details with the user's own part ([user]: in my list, watched...). */
class Details(
    @JvmField val info: Any?,
    @JvmField val user: UserMovie?,
    @JvmField val extra: Any?,
    @JvmField val entries: List<*>?,
    @JvmField val labels: List<*>?,
    @JvmField val extras: Any?,
)

/** A movie screen's state; [details] is null until loaded. */
class MovieUserState(
    @JvmField val movieId: String?,
    @JvmField val isLoading: Boolean,
    @JvmField val isError: Boolean,
    @JvmField val error: Any?,
    @JvmField val details: Details?,
    @JvmField val episodes: List<*>?,
    @JvmField val selected: Any?,
) {
    companion object {
        /** Copies [state]; a set bit in [mask] keeps that field (bit 0 movieId, 1 isLoading, 2 isError, 3 error, 5 details, 6 episodes, 7 selected). */
        @JvmStatic
        fun copy(state: MovieUserState, movieId: String?, isLoading: Boolean, isError: Boolean, error: Any?, details: Details?, episodes: List<*>?, selected: Any?, mask: Int): MovieUserState =
            MovieUserState(
                if (mask and 0x1 != 0) state.movieId else movieId,
                if (mask and 0x2 != 0) state.isLoading else isLoading,
                if (mask and 0x4 != 0) state.isError else isError,
                if (mask and 0x8 != 0) state.error else error,
                if (mask and 0x20 != 0) state.details else details,
                if (mask and 0x40 != 0) state.episodes else episodes,
                if (mask and 0x80 != 0) state.selected else selected,
            )
    }
}

/** Gives file reads the coroutine [context] they run in. */
class CoroutineProvider(@JvmField val context: CoroutineContext)

/** A file's text as a flow: read once in [context] when collected. */
class FileFlow(private val context: CoroutineContext, private val file: File) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        val text = withContext(context + Dispatchers.IO) { if (file.exists()) file.readText() else "" }
        collector.emit(text)
    }
}

/**
 * A disposable effect's result, by kind: 10 clears a [ResultSlot]'s listener, 12 a [TaggedSlot]'s,
 * 13 dismisses the dialog.
 */
class CharSequenceWrapper(private val target: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            10 -> (target as ResultSlot).listener = null
            12 -> (target as TaggedSlot).listener = null
            13 -> (target as Dialog).dismiss()
        }
    }
}

/** What a [ResultSlot] belongs to (its callers read nothing of it). */
interface ResultOwner

/** A session's callback, as [SessionState] holds it (its callers read nothing of it). */
interface SessionCallback

/** A session's error status, as [SessionState] holds it (its callers read nothing of it). */
interface StatusInfo
