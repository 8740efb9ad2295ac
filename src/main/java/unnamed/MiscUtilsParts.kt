package unnamed

import java.time.Instant

/** Composable blocks by kind: 1 the default loading content, a progress indicator; 25 a top bar's title with its count beside it (ButtonContentLambda). */
class IndexedLambda @JvmOverloads constructor(@JvmField val kind: Int, @JvmField val title: String? = null, @JvmField val count: Int? = null) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            1 -> emitNode("CircularProgressIndicator", Modifier3 then SemanticsElement(description = "Loading"))
            25 -> androidx.compose.foundation.layout.Row {
                androidx.compose.material3.Text(title ?: "")
                if (count != null) androidx.compose.material3.Text(count.toString())
            }
            else -> throw IllegalStateException("No composable block of kind $kind")
        }
        return Unit
    }
}

/** The countdown's label by kind: 3 the remaining time and the number of episodes the ticket opens. */
class TimerLabel(@JvmField val episodes: Int, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(time: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            3 -> emitNode("Row", Modifier3) {
                androidx.compose.material3.Text(time as String)
                androidx.compose.material3.Text(episodes.toString())
            }
            else -> throw IllegalStateException("No timer label of kind $kind")
        }
        return Unit
    }
}

/** The content of the claimed ticket's button: a check mark. */
private val claimedButtonContent: Function3<Any?, Any?, Any?, Any?> = { _: Any?, _: Any?, _: Any? ->
    emitNode("Icon", Modifier3 then SemanticsElement(description = "Claimed"))
}

val ButtonContents.claimedContent: Function3<Any?, Any?, Any?, Any?> get() = claimedButtonContent

/**
 * The menu's header: while the menu is shown, a switch that is on when expanded and usable when enabled; switching it
 * hands the new value to onToggle.
 */
class MenuHeaderContent(
    @JvmField val expanded: Boolean,
    @JvmField val onToggle: Function1<*, *>,
    @JvmField val enabled: Boolean,
    @JvmField val showMenu: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        if (showMenu) {
            @Suppress("UNCHECKED_CAST")
            val toggle = onToggle as Function1<Any?, Any?>
            androidx.compose.material3.Switch(expanded, { value: Boolean -> toggle.invoke(value); Unit }, Modifier3, enabled)
        }
        return Unit
    }
}

/** The menu's footer by kind: 0 the pause switch, on while paused; switching it hands the new value to onToggle. */
class MenuFooterContent(
    @JvmField val onToggle: Function1<*, *>,
    @JvmField val isPaused: Boolean,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val toggle = onToggle as Function1<Any?, Any?>
                androidx.compose.material3.Switch(isPaused, { value: Boolean -> toggle.invoke(value); Unit })
            }
            else -> throw IllegalStateException("No menu footer of kind $kind")
        }
        return Unit
    }
}

// The prime-time section's and the countdown's restart blocks. They are functions under the block's name, so that the
// other restart blocks of that name (ComposeUtils' SectionRestart class) can stand beside them.

class TicketSectionRestart(val ticket: PrimeTimeViewModel, val modifier: UiModifier?, val changed: Int, val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        PrimeTimeTicketSection(ticket, modifier, composer as UiComposer, this.changed or 1)
        return Unit
    }
}

class CountdownRestart(val instant: Instant, val episodes: Int, val onEnd: Function0<*>, val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        CountdownTimer(instant, episodes, onEnd, composer as UiComposer, this.changed or 1)
        return Unit
    }
}

fun SectionRestart(ticket: PrimeTimeViewModel, modifier: UiModifier?, changed: Int, kind: Int): Function2<Any?, Any?, Any?> =
    TicketSectionRestart(ticket, modifier, changed, kind)

fun SectionRestart(instant: Instant, episodes: Int, onEnd: Function0<*>, changed: Int): Function2<Any?, Any?, Any?> =
    CountdownRestart(instant, episodes, onEnd, changed)
