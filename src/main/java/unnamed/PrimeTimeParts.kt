package unnamed

import base.BaseViewModel
import giftdata.GiftsRepository
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.launch

/** The prime-time ticket's state: not yet claimable, claimable now, or claimed. */
enum class ClaimState { Before, Claimable, Claimed }

/** Actions by kind: 22 the claimed ticket's button, which does nothing. */
class IndexedAction(@JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            22 -> Unit
            else -> throw IllegalStateException("No action of kind $kind")
        }
    }
}

/**
 * The prime-time ticket as the gifts screen shows it: whether it can be taken now, when this app saw
 * it taken today (none if not), the end of today's window and how many episodes it opens.
 */
data class PrimeTimeTicket(
    val claimable: Boolean,
    val claimedAt: Instant?,
    val availableUntil: Instant?,
    val episodes: Int,
)

data class PrimeTimeUiState(val ticket: PrimeTimeTicket, val isLoading: Boolean)

/**
 * The prime-time ticket section: the ticket can be taken once a day while the daily window (UTC hours
 * startHour until endHour) is open. The timer that counts down to the window's end reloads the ticket.
 * A claim that fails calls [onFailure] (the gifts screen's error dialog) and reads the ticket again.
 */
class PrimeTimeViewModel(
    private val repository: GiftsRepository,
    private val clock: Clock = Clock.systemUTC(),
    private val onFailure: () -> Unit = {},
) : BaseViewModel<PrimeTimeUiState>(PrimeTimeUiState(PrimeTimeTicket(false, null, null, 0), true)), Component {

    init {
        load()
    }

    private fun ticketOf(config: PrimeTimeTicketConfig, takenAt: Instant?): PrimeTimeTicket {
        val now = Instant.now(clock)
        val today = now.atZone(ZoneOffset.UTC).toLocalDate()
        val hour = now.atZone(ZoneOffset.UTC).hour
        val open = hour >= config.startHour && hour < config.endHour
        val until = today.atStartOfDay(ZoneOffset.UTC).plusHours(config.endHour.toLong()).toInstant()
        return PrimeTimeTicket(
            claimable = open && !config.isTaken,
            claimedAt = if (config.isTaken) takenAt ?: state.ticket.claimedAt ?: now else null,
            availableUntil = until,
            episodes = config.episodes,
        )
    }

    /** Reads the ticket from the gift config; a failed read leaves the ticket as it was. */
    fun load() {
        setState { copy(isLoading = true) }
        viewModelScope.launch {
            val config = runCatching { repository.giftConfig().extras }.getOrNull()
            setState { copy(ticket = if (config != null) ticketOf(config, null) else ticket, isLoading = false) }
        }
    }

    /** Takes today's ticket while it is claimable. */
    fun claimPrimeTimeTicket() {
        if (!state.ticket.claimable) return
        viewModelScope.launch {
            runCatching { repository.applyPrimeTime() }
                .onSuccess { config -> setState { copy(ticket = ticketOf(config, Instant.now(clock))) } }
                .onFailure {
                    onFailure()
                    load()
                }
        }
    }

    /** The window's countdown ended: the ticket is read again. */
    fun onPrimeTimeTimerEnd() = load()

    /** As a part of the gifts screen: its owner dropped it, so its work stops. */
    override fun clear() = cancelJobs()
}

/** Formats a remaining time in milliseconds as h:mm:ss, or mm:ss when under an hour unless hours are always shown. */
class TimerFormatter private constructor() {
    fun timer(millis: Long, alwaysShowHours: Boolean): String {
        val total = maxOf(0L, millis) / 1000
        val hours = total / 3600
        val minutes = (total % 3600) / 60
        val seconds = total % 60
        return if (hours > 0 || alwaysShowHours) String.format(java.util.Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(java.util.Locale.US, "%02d:%02d", minutes, seconds)
    }

    /** The one-argument form that a bound reference to timer calls (hours only when needed). */
    fun timer(millis: Long): String = timer(millis, false)

    companion object {
        @JvmField val INSTANCE = TimerFormatter()
    }
}

/** A text that counts down to an instant once a second and tells onEnd when it is reached. */
object CountdownText {
    /** (until, onEnd, format, modifier, style, label, composer, changed, defaults); label gets the formatted remaining time. */
    @JvmStatic fun render(until: Instant, onEnd: Function0<*>, format: Function1<*, *>, modifier: Modifier3?, style: Any?,
                          label: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) {
        composer.startReplaceGroup(-1201871204)
        val remaining = androidx.compose.runtime.remember(until) { SnapshotState(until.toEpochMilli() - System.currentTimeMillis()) }
        androidx.compose.runtime.LaunchedEffect(until) {
            while (remaining.value > 0) {
                kotlinx.coroutines.delay(minOf(1000L, remaining.value))
                remaining.value = until.toEpochMilli() - System.currentTimeMillis()
            }
            onEnd.invoke()
        }
        @Suppress("UNCHECKED_CAST")
        val text = (format as Function1<Any?, Any?>).invoke(maxOf(0L, remaining.value)) as String
        invokeSlot3(label, text, composer, 0)
        composer.endGroup(false)
    }
}

/** The dropdown menu's layer block: scale and alpha from the animated values, grown from the transform origin. */
class DropDownLayerBlock(
    @JvmField val ownLayer: Boolean,
    @JvmField val expandedState: ExpandState,
    @JvmField val transformOrigin: OriginState,
    @JvmField val scale: androidx.compose.runtime.State<Float>,
    @JvmField val alpha: androidx.compose.runtime.State<Float>,
) : Function1<Any?, Unit> {
    override fun invoke(layer: Any?) {
        val properties = layer as? LayerProperties ?: return
        properties.scaleX = scale.value
        properties.scaleY = scale.value
        properties.alpha = alpha.value
        properties.transformOrigin = transformOrigin.value
    }
}

/** Contents by kind: 1 the dropdown menu's column, scrolling, with the menu's items. */
class DropDownContent(
    @JvmField val modifier: Modifier3,
    @JvmField val scrollState: MenuScrollState,
    @JvmField val content: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        when (kind) {
            1 -> emitNode("Column", modifier then ScrollElement(scrollState, true, false)) {
                invokeSlot3(content, ColumnScope.Instance, c, 0)
            }
            else -> throw IllegalStateException("No content of kind $kind")
        }
        return Unit
    }
}

/** How an entry is offered. */
enum class EntryMode { EXCLUSIVE }

/** What an entry carries besides its id (nothing yet). */
class EntryMetadata

/** A list entry: its id, how it is offered, its metadata, when it was made, and two flags (the only caller, a preview, leaves both false). */
data class ItemEntry(
    val id: String,
    val modes: List<EntryMode>,
    val metadata: EntryMetadata,
    val createdAt: Instant,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
)
