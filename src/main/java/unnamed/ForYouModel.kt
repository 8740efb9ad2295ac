package unnamed

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/** The user's profile attributes as the app sets them (the messaging profile's attributes). */
object UserAttributes {
    private val values = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun set(key: String, value: Any) {
        values[key] = value
    }

    @JvmStatic
    fun get(key: String): Any? = values[key]
}

/** The value of the "push_allowed" attribute: the user allowed notifications. */
class PushAllowedAttribute private constructor() {
    override fun toString(): String = "true"

    companion object {
        @JvmField
        val INSTANCE = PushAllowedAttribute()
    }
}

/** Whether the user allowed notifications when the for-you feed asked, kept on the device. */
class NotificationPrefs(context: Context) {
    private val preferences = context.getSharedPreferences("notification_prompt", Context.MODE_PRIVATE)

    fun setAllowed(allowed: Boolean) {
        preferences.edit().putBoolean("allowed", allowed).apply()
    }

    fun isAllowed(): Boolean? = if (preferences.contains("allowed")) preferences.getBoolean("allowed", false) else null
}

/** Where the for-you feed reports: [events] the analytics log, [notificationPrefs] the push answer. */
class ForYouTracking(@JvmField val events: AnalyticsLogger, @JvmField val notificationPrefs: NotificationPrefs)

/**
 * The for-you feed's state; [pushAllowed] is the answer to the push prompt (null while not
 * answered), [pendingMediaId] the media that waits for that answer.
 */
data class ForYouState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasError: Boolean = false,
    val items: List<*>? = null,
    val header: Any? = null,
    val selectedMediaId: String? = null,
    val pendingMediaId: String? = null,
    val pushAllowed: Boolean? = null,
    val error: Throwable? = null,
) {
    companion object {
        /**
         * Copies [state], keeping each field whose bit in [mask] is set: bits 0-6 the first seven
         * fields, bit 8 [pushAllowed], bit 9 [error] (bit 7 is not used).
         */
        @JvmStatic
        fun copyOf(
            state: ForYouState,
            isLoading: Boolean,
            isRefreshing: Boolean,
            hasError: Boolean,
            items: List<*>?,
            header: Any?,
            selectedMediaId: String?,
            pendingMediaId: String?,
            pushAllowed: Boolean?,
            error: Throwable?,
            mask: Int,
        ): ForYouState = ForYouState(
            if ((mask and 0x1) != 0) state.isLoading else isLoading,
            if ((mask and 0x2) != 0) state.isRefreshing else isRefreshing,
            if ((mask and 0x4) != 0) state.hasError else hasError,
            if ((mask and 0x8) != 0) state.items else items,
            if ((mask and 0x10) != 0) state.header else header,
            if ((mask and 0x20) != 0) state.selectedMediaId else selectedMediaId,
            if ((mask and 0x40) != 0) state.pendingMediaId else pendingMediaId,
            if ((mask and 0x100) != 0) state.pushAllowed else pushAllowed,
            if ((mask and 0x200) != 0) state.error else error,
        )
    }
}

/**
 * The for-you feed's view model as its push prompt (LambdaDispatcher kind 17) uses it: the answer
 * is tracked and kept, and an allowed answer opens the media that was waiting through [onOpenMedia].
 */
class ForYouViewModel(
    @JvmField val tracking: ForYouTracking,
    private val onOpenMedia: (String) -> Unit,
) : mvi.BaseViewModel<ForYouState, Nothing>(ForYouState(pushAllowed = tracking.notificationPrefs.isAllowed())) {
    fun openMedia(mediaId: String) {
        setState { copy(selectedMediaId = mediaId, pendingMediaId = null) }
        onOpenMedia(mediaId)
    }
}
