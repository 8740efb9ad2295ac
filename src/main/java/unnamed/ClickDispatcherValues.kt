package unnamed

/*
 * The fixed values that ClickDispatcher's click handlers send, under the names that it uses.
 * Only the constants that it sends are here.
 */

/**
 * The debug screen's fixed actions (ClickDispatcher 0-7; LambdaDispatcher kind 15 handles them).
 * Only `a` is known from a caller: the top bar's "Delete" icon button, so CLEAR_DATA. Which of
 * the others is which is not known from the code; each sends a different action.
 */
object ConsentChoice {
    @JvmField val a: DebugEvent = DebugEvents.CLEAR_DATA
    @JvmField val b: DebugEvent = DebugEvents.COPY_USER_ID
    @JvmField val c: DebugEvent = DebugEvents.RELOAD
    @JvmField val d: DebugEvent = DebugEvents.EXPORT_LOGS
    @JvmField val e: DebugEvent = DebugEvents.SHOW_CONSENT_FORM
    @JvmField val f: DebugEvent = DebugEvents.RESET_CONSENT
    @JvmField val h: DebugEvent = DebugEvents.LOG_OUT
    @JvmField val j: DebugEvent = DebugEvents.RESET_APP

    /** The seventh constant (g), which EventDispatchAction sends for any other variant; which one it is is not known. */
    @JvmField val SEVENTH: DebugEvent = DebugEvents.DISMISS_DIALOG

    /**
     * What a yes/no callback sends whatever it hears (EventForwarder kind 17); which constant it is is
     * not known: the unlock dialog's opening, the one no other sender uses.
     */
    @JvmField val DEFAULT: DebugEvent = DebugEvents.OPEN_DIALOG
}

/*
 * The enums below are sent by ClickDispatcher 8-10, 14, 15, 23-28 and its default; nothing in the
 * program reads them yet, so they have only the constants that ClickDispatcher sends.
 */

/** ClickDispatcher 8-10. */
enum class ScreenMode { a, b, c }

/** ClickDispatcher 23-25; `a` is sent by a close icon button (ComposeLambdaWrapper 26). */
enum class StatusKind { a, b, c }

/** ClickDispatcher 26-28. */
enum class ResultKind { a, c, d }

/** ClickDispatcher 14. */
enum class ChoiceKind { a }

/** ClickDispatcher 15. */
enum class ChoiceFlag { a }

/** What ClickDispatcher sends for any other index. */
enum class DefaultAction { a }
