package unnamed

/**
 * The analytics context a list or prompt reports through. The item list only holds it; the
 * notification prompt logs to [tracker], sets the user attribute on what [syncHolder] holds (the
 * user attributes) and keeps its answer in [promptState].
 */
open class AnalyticsContext(
    @JvmField val tracker: AnalyticsLogger,
    @JvmField val syncHolder: InstanceHolder,
    @JvmField val promptState: NotificationPrefs,
)
